/*
 * Keeps a Swing table of one company's own vehicles on top of AItemTableModel, with the type set
 * to 0 by the constructor. Server rows come in through addField, and addNew starts a vehicle for
 * the current user. getText maps the seven columns, and moveOut(int) deletes by displayed row.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.QQConstant;

/**
 * Table of one company's CarInfo rows (its own vehicles), loaded from the server ("CarModel").
 */
public class CarModel
    extends AItemTableModel<CarInfo> {

  public CarModel() {
    this(0);
  }

  public CarModel(int idCompany) {
    super("CarInfo",
          new String[] {"车牌号", "车型", "司机", "司机手机", "状态", "维护人", "维护时间"},
          new int[] {80, 80, 70, 100, 60, 70, 140}, idCompany, 0);
  }

  /**
   * Appends one row read by the server (SCarModel).
   */
  public void addField(int idkey, String state, int userID, String userName,
                       String editTime, String typeCar, String carNo, String weight,
                       String carLen, String runNo, String trafficNo, String drive,
                       String driverMobile, String driveNo, String driver2,
                       String dirverMobile2, String driverNo2, String carOwner,
                       String OwnerLnk, String OwnerCarID, String OwnerAddr,
                       String InsuranceInfo, String memo, String qq, int photoFile,
                       int carIDPhotoFile, String ownerMobile) {
    // Only plate, type, driver, driver phone, state, user and time of these fields are shown, and
    // the company is taken from the model.
    CarInfo item = new CarInfo(idkey, m_idCompany, state, userID, userName, editTime,
                               typeCar, carNo, weight, carLen, runNo, trafficNo, drive,
                               driverMobile, driveNo, driver2, dirverMobile2, driverNo2,
                               carOwner, OwnerLnk, OwnerCarID, OwnerAddr, InsuranceInfo,
                               memo, qq, photoFile, carIDPhotoFile, ownerMobile);
    rowVector.add(item);
  }

  public CarInfo addNew() {
    CarInfo item = new CarInfo();
    item.setCompanyID(m_idCompany);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setLineState("发布");
    return addNewRow(item);
  }

  public String getTypeModel() {
    return QQConstant.CarModel;
  }

  protected String getText(CarInfo item, int col) {
    switch (col) {
      case 0: return item.getCarNo();
      case 1: return item.getTypeCar();
      case 2: return item.getDrive();
      case 3: return item.getDriveMobile();
      case 4: return item.getLineState();
      case 5: return item.getUserName();
      case 6: return item.getEditTime();
      default: return null;
    }
  }

  /**
   * Removes the displayed row, as moveOut(item) does.
   */
  public void moveOut(int row) {
    // getField makes the row current first, so moveOut's cursor step leaves the cursor on the row
    // before. Removing row 2 leaves the cursor on 1, and removing row 0 leaves it at -1. An
    // out-of-range row gives null, which matches nothing and changes nothing.
    moveOut(getField(row));
  }

  protected CarInfo newItem() {
    return new CarInfo();
  }
}
