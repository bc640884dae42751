/*
 * Applies one advertisement change to WM_ADVERTISING, chosen by the inherited operation state: an
 * insert under a newly allocated key, a full update, a delete by key, or a state-only change. The
 * statement text is built first, with the numeric values written into it. It is then prepared, and
 * in a second pass the text values are bound by position, with indexes that depend on the same
 * state. A new record needs setReturnModel to have been called first, because the new key is
 * written into the return model.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.GGItem;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SGGItem extends GGItem implements IServerModel {
  private QQReturnModel m_returnModel = null;
  public SGGItem() {
  }

  public void Save() throws Exception {
    Connection conn = DBConnect.getConn();
    StringBuffer strSQL = new StringBuffer();
    int state = getState();
    if (state == GuiUtil.NEWOPERATION) {
      //Save
      int keyID = DataUtil.getSystemKeyNextNo("WM_ADVERTISING", 0, conn, -1, -1);
      // the client learns the new row's key, to edit or delete it later
      m_returnModel.setUserDefine("idKey=" + keyID);
      // TITLE is placeholder 1, and INFO and PRICE are 2 and 3; typeID, AVAILABLYDAYS, cityID and
      // infoFileID are written into the text.
      strSQL.
          append(" insert into WM_ADVERTISING(IDADVERTISE,IDCOMPANY,idUser").
          append(",TITLE,typeID,AVAILABLYDAYS,cityID,infoFileID,INFO,PRICE)").
          append(" values (").
          append(keyID).append(",").append(getCompanyID()).
          append(",").append(getUserID())
          .append(",?,").
          append(getTypeID())
          .append(",").append(getLngDay()).append(",").append(getCityID()).
          append(",").
          append(getInfoFile())
          .append(",?,?").append(")");
    }
    else if (state == GuiUtil.UPDATEOPERATION) {
      // An update also sets ISACTIVE to 'N' and stamps INFOTIME, so the parameters run TITLE,
      // INFO, PRICE, INFOTIME, STATE as 1 to 5.
      strSQL.append(" update WM_ADVERTISING set ").
          append(" TITLE=?").
          append(",AVAILABLYDAYS=").append(getLngDay()).append(",infoFileID=")
          .append(getInfoFile()).
          append(" ,INFO=?,PRICE=?,INFOTIME=?,ISACTIVE='N',STATE=?").
          append(" where IDADVERTISE=").append(getKeyID());
    }
    else if (state == GuiUtil.DELETEOPERATION) {
      //Delete
      strSQL.append("delete from WM_ADVERTISING where IDADVERTISE=").
          append(getKeyID());

    }
    else if (state == GuiUtil.STATECHANGE) {
      // A state change has one placeholder, so STATE is parameter 1 here but parameter 5 in a full
      // update.
      strSQL.append(" update WM_ADVERTISING set ").
          append(" STATE=?").
          append(" where IDADVERTISE=")
          .append(getKeyID());

    }
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      pstmt = conn.prepareStatement(strSQL.toString());
      // Indexes 1 to 3 mean the same three values in the insert and the update, which lets both
      // share this block.
      if (state == GuiUtil.NEWOPERATION || state == GuiUtil.UPDATEOPERATION) {
        pstmt.setString(1, getTitle());
        pstmt.setString(2, getInfo());
        pstmt.setString(3, getPrice());
      }
      if(state == GuiUtil.UPDATEOPERATION){ 
        // INFOTIME gets the server's current time, not a value sent by the client.
        pstmt.setTimestamp(4,new Timestamp((new Date()).getTime()));
        pstmt.setString(5, String.valueOf(getInfoState()));
      }
      else if (state == GuiUtil.STATECHANGE) {
        pstmt.setString(1, String.valueOf(getInfoState()));
      }
      // A delete binds nothing; a state that matches no branch reaches this call with empty SQL
      // text.
      pstmt.executeUpdate();
    }
    catch (SQLException e) {
      Log.error("Save", e);
      // For a failed insert, the key has already been put into the return model.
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
