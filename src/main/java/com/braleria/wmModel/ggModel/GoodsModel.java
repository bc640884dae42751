/*
 * Keeps a Swing table of one company's goods posts on top of AItemTableModel, with the type set to
 * 0 by the constructor. Server replies become rows through addField, and addNew starts a post for
 * the current user. getText maps the six columns that are shown and that findValue searches.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.model.AItemTableModel;

/**
 * Table of one company's GoodsItem rows, loaded from the server ("GoodsModel").
 */
public class GoodsModel
    extends AItemTableModel<GoodsItem> {

  public GoodsModel() {
    this(0);
  }

  public GoodsModel(int idCompany) {
    super("GoodsItem", new String[] {"名称", "类别", "价格", "状态", "发布人", "发布时间"},
          new int[] {200, 100, 100, 60, 70, 140}, idCompany, 0);
  }

  /**
   * Appends one row read by the server (SGoodsModel).
   */
  public void addField(int idKey, int userID, String userName, String editTime,
                       String lnfoState, int lngDate, int typeGoodsID, String typeGoods,
                       String name, String specification, String barcode,
                       String startLocation, String packages, String price,
                       String freightCost, String service, String info, int photoFile,
                       int infoFile, String keyWords) {
    // The company is the model's own m_idCompany. Of the many fields, only name, type, price,
    // state, user and time reach the table.
    rowVector.add(new GoodsItem(idKey, m_idCompany, userID, userName, editTime, lnfoState,
                                lngDate, typeGoodsID, typeGoods, name, specification,
                                barcode, startLocation, packages, price, freightCost,
                                service, info, photoFile, infoFile, keyWords));
  }

  public GoodsItem addNew() {
    GoodsItem item = new GoodsItem();
    item.setCompanyID(m_idCompany);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setInfoState("发布");
    // addNewRow marks the item new, appends it to both row lists and moves the cursor to it: with
    // 4 rows shown, the new one becomes row 4.
    return addNewRow(item);
  }

  public String getTypeModel() {
    return "GoodsModel";
  }

  protected String getText(GoodsItem item, int col) {
    switch (col) {
      case 0: return item.getName();
      case 1: return item.getTypeGoods();
      case 2: return item.getPrice();
      case 3: return item.getInfoState();
      case 4: return item.getUserName();
      case 5: return item.getEditTime();
      default: return null;
    }
  }

  protected GoodsItem newItem() {
    return new GoodsItem();
  }
}
