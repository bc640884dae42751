/*
 * Keeps a Swing table of car-trade posts for one company and one type, built on AItemTableModel.
 * The server fills rows through addField. addNew starts a new post stamped with the company, the
 * type and the current user. getText supplies the six column texts that both getValueAt and
 * findValue read. The no-argument constructor sets company and type to 0 until explainContent
 * parses them from the "iCompany=...###typeID=..." text.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.model.AItemTableModel;

/**
 * Table of one company's CarBusiness rows of one type (1 买车, 2 卖车), loaded from the server
 * ("CarBusinessModel").
 */
public class CarBusinessModel
    extends AItemTableModel<CarBusiness> {

  public CarBusinessModel() {
    this(0, 0);
  }

  public CarBusinessModel(int idCompany, int typeID) {
    // The six titles and six widths must line up with getText's cases 0 to 5, because findValue
    // looks a title up in this array and passes its index to getText.
    super("CarBusiness", new String[] {"标题", "车型", "价格", "状态", "发布人", "发布时间"},
          new int[] {200, 80, 100, 60, 70, 140}, idCompany, typeID);
  }

  /**
   * Appends one row read by the server (SCarBusinessModel).
   */
  public void addField(int idKey, int lngDays, String lnfoState, String title,
                       String info, String price, String userName, String editTime,
                       int userID, String typeCar, String color, String year,
                       String mileage, String exhaust, String gear_box, String insureInfo,
                       String maintainInfo, int photoFile, int infoFile, int idRegional,
                       String regional, String province, String city, String regionCode) {
    // The company and type come from this model, not from the reply. The row goes into rowVector
    // only; findValue filters m_allRows, which proReturnValue refills by copying rowVector.
    rowVector.add(new CarBusiness(idKey, m_idCompany, lngDays, m_typeID, lnfoState,
                                  title, info, price, userName, editTime, userID,
                                  typeCar, color, year, mileage, exhaust, gear_box,
                                  insureInfo, maintainInfo, photoFile, infoFile,
                                  idRegional, regional, province, city, regionCode));
  }

  public CarBusiness addNew() {
    CarBusiness item = new CarBusiness();
    item.setCompanyID(m_idCompany);
    item.setTypeID(m_typeID);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setInfoState("发布");
    return addNewRow(item);
  }

  public String getTypeModel() {
    return QQConstant.CarBusinessModel;
  }

  protected String getText(CarBusiness item, int col) {
    switch (col) {
      case 0: return item.getTitle();
      case 1: return item.getTypeCar();
      case 2: return item.getPrice();
      case 3: return item.getInfoState();
      case 4: return item.getUserName();
      case 5: return item.getEditTime();
      default: return null;
    }
  }

  protected CarBusiness newItem() {
    return new CarBusiness();
  }
}
