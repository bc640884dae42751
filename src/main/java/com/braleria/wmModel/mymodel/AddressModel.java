/*
 * Keeps a Swing table of one company's address book on top of AItemTableModel, with the type set
 * to 0. The server fills contacts through addField, and addNew starts a contact for the current
 * user. getText picks six of each contact's fields as columns, and remove drops a deleted contact
 * through moveOut.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.model.AItemTableModel;

/**
 * Table of one company's AddressList rows (通讯录), loaded from the server ("AddressModel").
 */
public class AddressModel
    extends AItemTableModel<AddressList> {

  public AddressModel() {
    this(0);
  }

  public AddressModel(int idCompany) {
    super("AddressList", new String[] {"姓名", "手机", "QQ", "电话", "单位", "城市"},
          new int[] {80, 100, 80, 100, 200, 80}, idCompany, 0);
  }

  /**
   * Appends one row read by the server (SAddressModel).
   */
  public void addField(int idKey, int idUser, String userName, String EditTime,
                       String state, String province, String city, String name,
                       String Mobile, String QQ, String phone, String mail, String duty,
                       int photoFile, String familys, String avocation, String strong,
                       String homePhone, String address, String company, String phone1,
                       String phone2, String fax, String www, String post,
                       String companyEamil, String companyAddress, String info,
                       String userDef1, String userDef2, String userDef3, String userDef4,
                       String userDef5, String userDef6, String regionCode, int regionID) {
    // Of the many fields kept on each contact, the table shows only name, mobile, QQ, phone,
    // company and city. The company id is the model's own.
    rowVector.add(new AddressList(idKey, m_idCompany, idUser, userName, EditTime, state,
                                  province, city, name, Mobile, QQ, phone, mail, duty,
                                  photoFile, familys, avocation, strong, homePhone,
                                  address, company, phone1, phone2, fax, www, post,
                                  companyEamil, companyAddress, info, userDef1, userDef2,
                                  userDef3, userDef4, userDef5, userDef6, regionCode,
                                  regionID));
  }

  public AddressList addNew() {
    AddressList item = new AddressList();
    item.setCompanyID(m_idCompany);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setLineState("发布");
    return addNewRow(item);
  }

  public String getTypeModel() {
    return QQConstant.AddressModel;
  }

  protected String getText(AddressList item, int col) {
    switch (col) {
      case 0: return item.getName();
      case 1: return item.getMobile();
      case 2: return item.getQQ();
      case 3: return item.getPhone();
      case 4: return item.getCompany();
      // These six cases follow the constructor's title order. findValue on 城市 reads case 5, and
      // with 包含 and the value 州 it keeps every contact whose city text contains that character.
      case 5: return item.getCity();
      default: return null;
    }
  }

  protected AddressList newItem() {
    return new AddressList();
  }

  /**
   * Removes a deleted contact, as moveOut does.
   */
  public void remove(AddressList item) {
    // The cursor drops by one when the contact is at or before the current row. A contact that is
    // not shown is still taken out of m_allRows.
    moveOut(item);
  }
}
