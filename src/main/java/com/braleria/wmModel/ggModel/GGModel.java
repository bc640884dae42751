package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.model.AItemTableModel;

/**
 * Table of one company's GGItem rows of one type, loaded from the server ("SGGmodel").
 */
public class GGModel
    extends AItemTableModel<GGItem> {

  public GGModel() {
    this(0, 0);
  }

  public GGModel(int idCompany, int typeID) {
    super("GGItem", new String[] {"标题", "价格", "状态", "发布人", "发布时间"},
          new int[] {300, 100, 60, 70, 140}, idCompany, typeID);
  }

  /**
   * Appends one row read by the server (SGGModel).
   */
  public void addField(int idKey, int idcompany, int lngDays, int typeID,
                       String lnfoState, String title, String info, String price,
                       String userName, String editTime, int userID, int infoFile) {
    rowVector.add(new GGItem(idKey, idcompany, lngDays, typeID, lnfoState, title,
                             info, price, userName, editTime, userID, infoFile));
  }

  public GGItem addNew() {
    GGItem item = new GGItem();
    item.setCompanyID(m_idCompany);
    item.setTypeID(m_typeID);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setInfoState("发布");
    return addNewRow(item);
  }

  public String getTypeModel() {
    return QQConstant.SGGmodel;
  }

  protected String getText(GGItem item, int col) {
    switch (col) {
      case 0: return item.getTitle();
      case 1: return item.getPrice();
      case 2: return item.getInfoState();
      case 3: return item.getUserName();
      case 4: return item.getEditTime();
      default: return null;
    }
  }

  protected GGItem newItem() {
    return new GGItem();
  }
}
