/*
 * Keeps a Swing table of one company's storage posts of one type on top of AItemTableModel. Rows
 * arrive through addField, and addNew starts a post stamped with the company, the type and the
 * current user. getText gives the six column texts used both for display and by findValue.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.model.AItemTableModel;

/**
 * Table of one company's StoreItem rows of one type (1 求租, 2 出租), loaded from the server
 * ("SStoreModel").
 */
public class StoreModel
    extends AItemTableModel<StoreItem> {

  public StoreModel() {
    this(0, 0);
  }

  public StoreModel(int idCompany, int typeID) {
    super("StoreItem", new String[] {"名称", "类型", "价格", "状态", "发布人", "发布时间"},
          new int[] {200, 80, 100, 60, 70, 140}, idCompany, typeID);
  }

  /**
   * Appends one row read by the server (SStoreModel).
   */
  public void addField(int idKey, int idcompany, int lngDays, int typeID,
                       String lnfoState, String name, String typeStore, String price,
                       String userName, String editTime, int userID, String address,
                       String capability, String area, String service, double longitude,
                       double latitudinal, int photoFile, int infoFile) {
    // This row keeps the company and type ids passed in with the reply rather than this model's
    // m_idCompany and m_typeID.
    rowVector.add(new StoreItem(idKey, idcompany, lngDays, typeID, lnfoState, name,
                                typeStore, price, userName, editTime, userID, address,
                                capability, area, service, longitude, latitudinal,
                                photoFile, infoFile));
  }

  public StoreItem addNew() {
    StoreItem item = new StoreItem();
    item.setCompanyID(m_idCompany);
    item.setTypeID(m_typeID);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setInfoState("发布");
    return addNewRow(item);
  }

  public String getTypeModel() {
    return QQConstant.SStoreModel;
  }

  protected String getText(StoreItem item, int col) {
    switch (col) {
      case 0: return item.getName();
      case 1: return item.getTypeStore();
      case 2: return item.getPrice();
      case 3: return item.getInfoState();
      case 4: return item.getUserName();
      case 5: return item.getEditTime();
      // Any other column gives null, including -1 from findValue for an unknown title. findValue
      // treats null as empty text, so a non-empty search then matches no row.
      default: return null;
    }
  }

  protected StoreItem newItem() {
    return new StoreItem();
  }
}
