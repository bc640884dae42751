/*
 * Builds a snapshot file of the advertisements in WM_ADVERTISING for one company and one type,
 * joined to aq_user for the poster's name. Save loads the rows with the inherited addField and
 * writes them through writerFile to GGModel.obj under the network data path. It then puts that
 * path into the return model, so setReturnModel must be called first. saveData writes each row's
 * getContent text as a "GGItem" record.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.GGItem;
import com.braleria.wmModel.ggModel.GGModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SGGModel extends GGModel implements IServerModel {
  private QQReturnModel m_returnModel = null;
  public SGGModel() {
    super();
  }

  /**
   * Load, write, then report: the file name reaches the return model only if both earlier steps
   * finish.
   */
  public void Save() throws Exception {
    String file = getSaveFile();
    loadData();
    writerFile(file);
    m_returnModel.setOutFileName(file);

  }

  /**
   * Network data path plus "/GGModel.obj", the same name SCarBusinessModel's getSaveFile builds.
   */
  public String getSaveFile() {
    String path = GuiUtil.getNetDataPath();
    return new
        StringBuffer().append(path).append(
        "/GGModel.obj").toString();
  }

  public String getSaveFileName() {
    return "";
  }

  /**
   * Only ten columns are read. Company and type are not selected; addField receives m_idCompany
   * and m_typeID, the values the query filters on, so they match every row.
   */
  private void loadData() throws Exception {
    String sql = new StringBuffer(
        "select IDADVERTISE,AVAILABLYDAYS,TITLE,STATE ").
        append(
        "  ,INFO,PRICE,b.name,INFOTIME,IDUSER,infoFileID").
        append(
        "  from WM_ADVERTISING  a join aq_user b on a.iduser=b.AR_USER_ID")
        .
        append(
        "  where a.IDCOMPANY=").append(m_idCompany).
        append("  and a.TYPEID=").append(m_typeID).toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {
        while (rs.next()) {
          int idKey = rs.getInt(1);
          int lngDays = rs.getInt(2);
          String title = rs.getString(3);
          String lnfoState = rs.getString(4);
          String info = rs.getString(5);
          String price = rs.getString(6);
          String userName = rs.getString(7);
          String editTime = rs.getString(8);
          int userID = rs.getInt(9);
          // 0 when infoFileID is NULL.
          int infoFile = rs.getInt(10);

          addField(idKey, m_idCompany, lngDays, m_typeID, lnfoState, title,
                   info, price, userName, editTime, userID, infoFile
              );
        }
      }
    }
    catch (SQLException e) {
      // SQL errors are wrapped unlogged; other exceptions are logged, and both carry code 1000.
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("load_RegionalModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }
  }

  /**
   * Rows are written in load order; each must be a GGItem, or the cast throws ClassCastException.
   */
  protected void saveData(PrintWriter pw) {
    Vector fields = rowVector;
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      GGItem item = (GGItem) (fields.get(i));
      String context = item.getContent();
      ATableModel.saveOneRowData("GGItem", context, pw);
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
