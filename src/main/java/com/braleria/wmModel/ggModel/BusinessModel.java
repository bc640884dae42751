package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.model.AItemTableModel;

/**
 * Table of one company's BusinessItem rows of one type, loaded from the server
 * ("BusinessModel").
 */
public class BusinessModel
    extends AItemTableModel<BusinessItem> {

  public BusinessModel() {
    this(0, 0);
  }

  public BusinessModel(int idCompany, int typeID) {
    super("BusinessItem", new String[] {"名称", "类别", "状态", "发布人", "发布时间"},
          new int[] {250, 100, 60, 70, 140}, idCompany, typeID);
  }

  /**
   * Appends one row read by the server (SBusinessModel).
   */
  public void addField(int idKey, int lngDays, String lnfoState, String name,
                       String info, int typeGoodsID, String userName, String editTime,
                       int userID, String typeGoods, int infoFile) {
    rowVector.add(new BusinessItem(idKey, m_idCompany, lngDays, m_typeID, lnfoState,
                                   name, info, typeGoodsID, userName, editTime, userID,
                                   typeGoods, infoFile));
  }

  public BusinessItem addNew() {
    BusinessItem item = new BusinessItem();
    item.setCompanyID(m_idCompany);
    item.setTypeID(m_typeID);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setInfoState("发布");
    return addNewRow(item);
  }

  public String getTypeModel() {
    return QQConstant.BusinessModel;
  }

  protected String getText(BusinessItem item, int col) {
    switch (col) {
      case 0: return item.getName();
      case 1: return item.getTypeGoods();
      case 2: return item.getInfoState();
      case 3: return item.getUserName();
      case 4: return item.getEditTime();
      default: return null;
    }
  }

  protected BusinessItem newItem() {
    return new BusinessItem();
  }
}
