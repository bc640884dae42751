/*
 * Writes one goods posting to WM_GOODSINFO according to the inherited operation state. A new
 * operation allocates a key and inserts the full posting, an update changes only STATE, and a
 * delete removes the row by key. The SQL text is built first and then prepared, and the text
 * values are bound only for insert and update. Any exception, not just SQLException, is logged and
 * rethrown with code 1000.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.GoodsInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SGoodsInfo extends GoodsInfo  implements IServerModel {
  public SGoodsInfo() {
  }
  public void Save() throws Exception {
            Connection conn = DBConnect.getConn();
    StringBuffer strSQL = new StringBuffer();
    int state = getState();
    if (state == GuiUtil.NEWOPERATION) {
      //Save
      int keyID = DataUtil.getSystemKeyNextNo("WM_GOODSINFO", 0, conn, -1, -1);
      // Placeholders 1 to 7 are STARTLOCATION through PRICE. ISLONG is written as a quoted
      // getStringBoolean value, and AUTOINTERVAL, RESENDTIMES and AVAILABLYDAYS as numbers.
      // Placeholders 8 to 11 are STARTADDRESS, ENDADDRESS, GOODS and context.
      strSQL.append(" insert into WM_GOODSINFO(IDGOODSINFO,IDCOMPANY,idUser,STARTLOCATION")
          .append(",ENDLOCATION,typeGOODS,GOODSNUMBER,typeCAR,INFO,PRICE") 
          .append(",ISLONG,AUTOINTERVAL,RESENDTIMES") 
           .append(",AVAILABLYDAYS,STARTADDRESS,ENDADDRESS,GOODS,context) values (") .append(keyID).append(",").append(getCompanyID())
          .append(",").append(getUserID()) 
          .append(",?,?,?,?,?,?,?")
          .append(",'").append(GuiUtil.getStringBoolean(isLong())).append("',").append(getAuto()).append(",").append(getAuto2())
          .append(",").append(getAvaiablyDay())
          .append(",?,?,?,?)") ;
    }
    else if (state == GuiUtil.UPDATEOPERATION) {
      // An update here rewrites STATE only; no other field of the posting changes.
      strSQL.append(" update WM_GOODSINFO set ").append(" STATE=?")
          .append(" where IDGOODSINFO=") .append(getKeyID());
    }
    else if (state == GuiUtil.DELETEOPERATION) {
      //Delete
      strSQL.append("delete from WM_GOODSINFO where IDGOODSINFO=")
          .append(getKeyID());

    }
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      pstmt = conn.prepareStatement(strSQL.toString());
      if (state == GuiUtil.NEWOPERATION ){ 

        pstmt.setString(1, String.valueOf(getFormLocation()));
        pstmt.setString(2, String.valueOf(getToLocation()));
        pstmt.setString(3, getGoodsType());
        pstmt.setString(4,getGoodsNumber());
        pstmt.setString(5,getNeedCar());
        pstmt.setString(6,getInfo());
        pstmt.setString(7,getPrice());
        pstmt.setString(8,getStartAddress());
        pstmt.setString(9,getEndAddress());
        pstmt.setString(10,getGoods());
        // context, the last column of the insert, is bound from getMemo2.
        pstmt.setString(11,getMemo2());

      }
      else if (state == GuiUtil.UPDATEOPERATION) {
        // The update's single placeholder is the goods state as text.
        pstmt.setString(1, String.valueOf(getGoodsState()));
      }
      pstmt.executeUpdate();
    }
    catch (Exception e) {
      // Catches every Exception, so errors from key allocation or binding are also logged and
      // rethrown with code 1000.
      Log.error("Save", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      strSQL = null;
      DBUtil.closeRS(pstmt, rs, conn);
    }
  }

  public void setReturnModel(QQReturnModel value) {

  }
}
