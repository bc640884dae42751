/*
 * Updates one aq_user row from the model's profile fields, picking the row by its key id. Eleven
 * text fields are bound in a loop, then business info, birthday and password at positions 12 to
 * 14, while the line id and key id are appended straight into the SQL. setReturnModel stores
 * nothing, so Save reports nothing back.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.model.Util.Secure;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.mymodel.MyInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * <p>Server表</p>
 *
 */
public class SMyInfo extends MyInfo implements IServerModel
{
  public SMyInfo() {
  }

  public void Save() throws Exception {

    Connection conn = DBConnect.getConn();
    StringBuffer strSQL = new StringBuffer();
    // Parameter positions follow this column order: NICKNAME is 1 through MOBILE2 at 11, then
    // MYBUSINESS 12, BRITHDAY 13 and PASSWORD 14; idLine in between is a literal, not a parameter.
    strSQL.append(" update aq_user set ").
        append(" NICKNAME=?,").
        append("name=?,").
        append("JOB=?,").
        append("CARDID=?,").
        append("SEX=?,").
        append("PHONE=?,").
        append("MOBILE=?,").
        append("QQ=?,").
        append("EMAIL=?,").
        append("PHONE2=?,").
        append("MOBILE2=?,").
        append("idLine=").append(this.getLineID()).append(",").
        append("MYBUSINESS=?").append(",").
        append("BRITHDAY=?").append(",").
        append("PASSWORD=?").append(" where ar_user_id=").append(this.getKeyID());

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      pstmt = conn.prepareStatement(strSQL.toString());
      Object[] values = {this.getNickName(), this.getName(), this.getJob(),
          this.getCarID(), this.getSex(), this.getPhone1(), this.getMobile1(),
          this.getQQNo(), this.getEmail(), this.getPhone2(), this.getMobile2()};
      // The array order must match positions 1 to 11 above; a null getter result becomes SQL null.
      for (int i = 0; i < values.length; i++) {
        pstmt.setString(i + 1, values[i] == null ? null : String.valueOf(values[i]));
      }
      pstmt.setString(12,this.getInfo());
      // A missing birthday is stored as null; otherwise the date's milliseconds become a
      // Timestamp.
      if(null != this.getBrithday())
      {
        pstmt.setTimestamp(13,new Timestamp(this.getBrithday().getTime()));
      }
      else{
        pstmt.setNull(13,Types.TIME);
      }
      // The password from getPWD goes through Secure.encrypt first, and every Save rewrites this
      // column.
      pstmt.setString(14,Secure.encrypt(this.getPWD()));
      pstmt.executeUpdate();
    }
    catch (Exception e) {
      Log.error("update_aq_user", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      // Also passes the connection taken from DBConnect.getConn to closeRS.
      DBUtil.closeRS(pstmt, rs, conn);
    }
  }

  /**
   * Left empty, so this class keeps no return model.
   */
  public void setReturnModel(QQReturnModel value) {

  }
}
