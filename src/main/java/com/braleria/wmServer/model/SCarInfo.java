/*
 * Writes one driver-and-vehicle record to WM_MYCARLIB, with the action picked by the operation
 * state inherited from CarInfo. A new operation allocates a key and inserts; an update rewrites
 * the text columns, the photo ids and STATE; a delete removes the row by key. The SQL text is
 * built first, with the ids and photo file ids written straight into it. It is then prepared, and
 * the text values are bound by position only for insert and update. A new-record Save needs
 * setReturnModel to have been called first, since the allocated key is written into the return
 * model.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.CarInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SCarInfo extends CarInfo implements IServerModel {
  private QQReturnModel m_returnModel = null;
  public SCarInfo() {
  }

  public void Save() throws Exception {

    Connection conn = DBConnect.getConn();
    StringBuffer strSQL = new StringBuffer();
    int state = getState();
    // If the state matches none of the three operations, strSQL stays empty and prepareStatement
    // gets an empty string.
    if (state == GuiUtil.NEWOPERATION) {

      // The key is drawn from the system key sequence for WM_MYCARLIB before the insert and goes
      // into the SQL text, so the database does not generate it.
      int keyID = DataUtil.getSystemKeyNextNo("WM_MYCARLIB", 0, conn, -1, -1);
      // the client learns the new row's key, to edit or delete it later
      m_returnModel.setUserDefine("idKey=" + keyID);
      // TYPECAR through OWNEMOBILE are placeholders, PHOTOFILEID and CARIDPHOTOFILEID are numbers
      // written into the text, and INFO is the last placeholder, so the memo binds after the owner
      // mobile.
      strSQL.append(
          " insert into WM_MYCARLIB(IDMYCARLIB,IDCOMPANY,idUser").append(
          ",TYPECAR,CARNO,CARWEIGHT,CARLEN,RUNNO,TRAFFICNO,DRIVER").append(
          ",DRIVERMOBILE,DIRIVENO,DIRIVE2,DRIVE2MOBILE,DIRVE2NO").append(
          ",CAROWNER,OWNELNKINFO,OWNERCARDID,ADDRESS,INSURANCEINFO").append(
          ",qq,OWNEMOBILE,PHOTOFILEID,CARIDPHOTOFILEID,INFO)").
          append(" values( ").
          append(keyID).append(",").append(getCompanyID()).append(",").
          append(getUserID()).
          append(",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,").
          append(getPhontoFile()).append(",").append(getCarIDPhotoFile())
          .append(",").append("?)");
    }
    else if (state == GuiUtil.UPDATEOPERATION) {

      // The same text columns as the insert, followed by STATE as parameter 21; the photo ids and
      // the row key are written into the text.
      strSQL.append(" update WM_MYCARLIB set ").
          append("TYPECAR=?,CARNO=?,CARWEIGHT=?,CARLEN=?,RUNNO=?").
          append(",TRAFFICNO=?,DRIVER=?,DRIVERMOBILE=?,DIRIVENO=?").
          append(",DIRIVE2=?,DRIVE2MOBILE=?,DIRVE2NO=?,CAROWNER=?").
          append(",OWNELNKINFO=?,OWNERCARDID=?,ADDRESS=?").
          append(",INSURANCEINFO=?,qq=?,OWNEMOBILE=?,PHOTOFILEID=").append(
          getPhontoFile()).append(",").
          append("CARIDPHOTOFILEID=")
          .append(getCarIDPhotoFile()).append(",INFO=?,STATE=?")
          .append(" where IDMYCARLIB=").append(getKeyID());

    }
    else if (state == GuiUtil.DELETEOPERATION) {
      // A delete has no placeholders, so nothing is bound before executeUpdate.
      strSQL.append("delete from WM_MYCARLIB where IDMYCARLIB=").append(
          getKeyID());
    }

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      pstmt = conn.prepareStatement(strSQL.toString());
      if (state == GuiUtil.NEWOPERATION || state == GuiUtil.UPDATEOPERATION) {
        // insert and update bind the same text columns in the same order
        pstmt.setString(1, getTypeCar());
        pstmt.setString(2, getCarNo());
        pstmt.setString(3, getWeight());
        pstmt.setString(4, getCarLen());
        pstmt.setString(5, getRunNo());
        pstmt.setString(6, getTrafficNo());
        pstmt.setString(7, getDrive());
        pstmt.setString(8, getDriveMobile());
        pstmt.setString(9, getDriveNo());
        pstmt.setString(10, getDrive2());
        pstmt.setString(11, getDrive2Mobile());
        pstmt.setString(12, getDriveNo2());
        pstmt.setString(13, getCarOwner());
        pstmt.setString(14, getOwnerLnk());
        pstmt.setString(15, getOwnerCardID());
        pstmt.setString(16, getOwnerAddr());
        pstmt.setString(17, getInsuranceInfo());
        pstmt.setString(18, getQQ());
        pstmt.setString(19, getOwnerMobile());
        pstmt.setString(20, getMemo());
        if (state == GuiUtil.UPDATEOPERATION) {
          // Only the update has a 21st placeholder; the insert ends at INFO.
          pstmt.setString(21, String.valueOf(getLineState()));
        }
      }
      pstmt.executeUpdate();
    }
    catch (SQLException e) {
      Log.error("Save", e);
      // Logs the error, hands it with the connection to DataUtil.clearPK, then rethrows it with
      // code 1000. For a failed insert, the key has already been put into the return model.
      DataUtil.clearPK(e, conn);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      strSQL = null;
      DBUtil.closeRS(pstmt, rs, conn);
    }
  }

  public void setReturnModel(QQReturnModel value) {
    m_returnModel = value;
  }
}
