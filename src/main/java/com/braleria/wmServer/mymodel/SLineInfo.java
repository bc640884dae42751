/*
 * Saves one line record to WM_LINE, choosing insert, update or delete from the model's state. An
 * insert first draws a new key from DataUtil and reports it through the return model set by
 * setReturnModel. Insert and update bind the same ten text parameters in one loop, while the keys,
 * company id and city id are appended straight into the SQL. The connection, statement and result
 * set are handed to DBUtil.closeRS in the finally block.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.mymodel.LineInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * <p>Server表</p>
 *
 */
public class SLineInfo extends LineInfo implements IServerModel
{
  /**
   * Used only on insert to carry the new key back; null until setReturnModel is called.
   */
  private QQReturnModel m_returnModel = null;

  public SLineInfo() {
  }

  public void Save() throws Exception {
    Connection conn = DBConnect.getConn();
    StringBuffer strSQL = new StringBuffer();
    int state = this.getState();
    // Any state other than new, update or delete leaves the SQL empty, and prepareStatement then
    // receives an empty string.
    if (state == GuiUtil.NEWOPERATION) {
      //取新KEYID号码
      int keyID = DataUtil.getSystemKeyNextNo("WM_LINE", 0, conn, -1, -1);
      // the client learns the new line's key, to edit or delete it later
      m_returnModel.setUserDefine("idLine=" + keyID);
      // The ten question marks line up with LINENAME through STATE, e.g. parameter 1 is the name
      // and parameter 10 the line state; cityID follows as a literal.
      strSQL.append(" insert into WM_LINE(IDLINE,IDCOMPANY,LINENAME,STARTLOCATION").
          append(",ENDLOCATION,MAINCAR,CARCOUNT,MAINGOODS,INFO,PRICE,keyWords,STATE,cityID) values (").
          append(keyID).append(",").
          append(this.getCompanyID()).append(",").
          append("?,?,?,?,?,?,?,?,?,?,").
          append(this.getCityID()).append(")");
    } //新增
    else if (state == GuiUtil.UPDATEOPERATION) {
      // Same ten-parameter order as the insert, so one binding loop serves both; the row is chosen
      // by the line id.
      strSQL.append(" update WM_LINE set ").
          append(" LINENAME=?,").
          append("STARTLOCATION=?,").
          append("ENDLOCATION=?,").
          append("MAINCAR=?,").
          append("CARCOUNT=?,").
          append("MAINGOODS=?,").
          append("INFO=?,").
          append("PRICE=?,").
          append("keyWords=?,").
          append("STATE=? where idline=").
          append(this.getLineID());
    } //修改

    else if (state == GuiUtil.DELETEOPERATION) {
      // Binds no parameters, so the binding step below is skipped for a delete.
      strSQL.
          append("delete from wm_line where idline=").
          append(this.getLineID());
    }
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {

      pstmt = conn.prepareStatement(strSQL.toString());
      if (state == GuiUtil.NEWOPERATION || state == GuiUtil.UPDATEOPERATION) {
        // insert and update bind the text columns in the same order
        Object[] values = {this.getName(), this.getFormCitys(), this.getToCitys(),
            this.getMainCar(), this.getLngCart(), this.getMainGoods(),
            this.getMemo(), this.getPrice(), this.getkeyWords(), this.getLineState()};
        for (int i = 0; i < values.length; i++) {
          // Each value is sent as text through String.valueOf, so numbers such as the car count or
          // price travel as strings; a null getter result is bound as SQL null.
          pstmt.setString(i + 1, values[i] == null ? null : String.valueOf(values[i]));
        }
      }
      pstmt.executeUpdate();
    }
    catch (Exception e) {
      Log.error("Save", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      strSQL = null;
      // Also receives the connection, unlike the loaders in SInitInfo.
      DBUtil.closeRS(pstmt, rs, conn);
    }
  }

  public void setReturnModel(QQReturnModel value) {
    m_returnModel = value;
  }
}
