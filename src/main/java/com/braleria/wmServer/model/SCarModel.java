/*
 * Builds a snapshot file of every WM_MYCARLIB vehicle record for one company, joined to aq_user
 * for the editing user's name. Save loads the rows into the inherited rowVector through addField.
 * It then writes them with the inherited writerFile to CarModel.obj under the network data path
 * and reports that path through the return model, which must be set with setReturnModel first.
 * saveData writes each row's getContent text as a "CarInfo" record, the same record type SCarInfo
 * saves one at a time.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmModel.model.CarInfo;
import com.braleria.wmModel.model.CarModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SCarModel extends CarModel implements IServerModel {
  /**
   * Null until setReturnModel is called; Save writes the output file name into it.
   */
  private QQReturnModel m_returnModel = null;
  public SCarModel() {
    super();
  }

  /**
   * Loading comes before writing, and the name is reported only after both have finished without
   * an exception.
   */
  public void Save() throws Exception {
    String file = getSaveFile();
    loadData();
    writerFile(file);
    m_returnModel.setOutFileName(file);

  }

  /**
   * The network data path followed by "/CarModel.obj".
   */
  public String getSaveFile() {
    String path = GuiUtil.getNetDataPath();
    return new
        StringBuffer().append(path).append(
        "/CarModel.obj").toString();
  }

  /**
   * Returns an empty string; Save takes its path from getSaveFile.
   */
  public String getSaveFileName() {
    return "";
  }

  /**
   * Filters only on m_idCompany, so every vehicle of the company is loaded whatever its state or
   * user. The select order fixes the indexes read below; for example INFO is column 23 and a.qq is
   * column 24.
   */
  private void loadData() throws Exception {
    String sql = new StringBuffer(
        "select IDMYCARLIB,IDUSER,b.name,INFODATETIME ").
        append(
        ",STATE,TYPECAR,CARNO,CARWEIGHT,CARLEN,RUNNO,TRAFFICNO,DRIVER").
        append(
        ",DRIVERMOBILE,DIRIVENO,DIRIVE2,DRIVE2MOBILE,DIRVE2NO,CAROWNER").
        append(
        ",OWNELNKINFO,OWNERCARDID,ADDRESS,INSURANCEINFO,INFO,a.qq").
        append(
        ",a.OWNEMOBILE,PHOTOFILEID,CARIDPHOTOFILEID ").
        append(
        " from WM_MYCARLIB  a join aq_user b on a.iduser=b.AR_USER_ID").
        append(" where a.IDCOMPANY=").append(m_idCompany).toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          int idkey = rs.getInt(1);
          int userID = rs.getInt(2);
          String userName = rs.getString(3);
          String editTime = rs.getString(4);
          // STATE is read as a string, while SCarInfo stores it as String.valueOf of its line
          // state.
          String state = rs.getString(5);
          String typeCar = rs.getString(6);
          String carNo = rs.getString(7);
          String weight = rs.getString(8);
          String carLen = rs.getString(9);
          String runNo = rs.getString(10);
          String trafficNo = rs.getString(11);
          String drive = rs.getString(12);
          String driverMobile = rs.getString(13);
          String driveNo = rs.getString(14);
          String driver2 = rs.getString(15);
          String dirverMobile2 = rs.getString(16);
          String driverNo2 = rs.getString(17);
          String carOwner = rs.getString(18);
          String OwnerLnk = rs.getString(19);
          String OwnerCarID = rs.getString(20);
          String OwnerAddr = rs.getString(21);
          String InsuranceInfo = rs.getString(22);
          String memo = rs.getString(23);
          String qq = rs.getString(24);
          String ownerMobile = rs.getString(25);
          // getInt gives 0 when a photo file id is NULL.
          int photoFile = rs.getInt(26);
          int carIDPhotoFile = rs.getInt(27);
          // The argument order differs from the select order: state comes before userID, and
          // ownerMobile, read as column 25, is passed last after the two photo ids.
          addField(idkey,
                   state, userID, userName, editTime, typeCar, carNo, weight, carLen,
                   runNo, trafficNo, drive, driverMobile, driveNo, driver2,
                   dirverMobile2, driverNo2, carOwner, OwnerLnk, OwnerCarID,
                   OwnerAddr, InsuranceInfo, memo, qq, photoFile, carIDPhotoFile,
                   ownerMobile

              );
        }
      }
    }
    catch (SQLException e) {
      // SQL errors are wrapped with code 1000 without logging; other failures are logged under
      // "load_RegionalModel" and wrapped the same way.
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("load_RegionalModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      sql = null;
      // Only the statement and result set are handed to closeRS; the connection argument is null.
      DBUtil.closeRS(pstmt, rs, null);
    }
  }

  /**
   * Writes the rows in rowVector order; each must be a CarInfo, or the cast throws
   * ClassCastException.
   */
  protected void saveData(PrintWriter pw) {
    Vector fields = rowVector;
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      CarInfo item = (CarInfo) (fields.get(i));
      String context = item.getContent();
      ATableModel.saveOneRowData("CarInfo", context, pw);
    }
  }

  public void setReturnModel(QQReturnModel value) {
    m_returnModel = value;
  }

  /**
   * Ignores its argument.
   */
  public void setState(int value) {

  }
}
