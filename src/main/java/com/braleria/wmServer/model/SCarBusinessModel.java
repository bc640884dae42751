/*
 * Builds a snapshot file of the car business listings for one company and one type. Save runs a
 * query joining WM_CARBUSINESS, aq_user and v_ba_regional, and adds one CarBusiness row per result
 * through the inherited addField. It then writes the rows with the inherited writerFile to a file
 * under the network data path and puts that file name into the return model. saveData turns each
 * loaded row's getContent text into a "CarBusiness" record. setReturnModel must be called before
 * Save, because Save's last step writes into that model.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.CarBusiness;
import com.braleria.wmModel.ggModel.CarBusinessModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SCarBusinessModel extends CarBusinessModel implements IServerModel {
  /**
   * Null until setReturnModel is called, so a Save before that call throws at its final step,
   * after the file has already been written.
   */
  private QQReturnModel m_returnModel = null;
  public SCarBusinessModel() {
    super();
  }
  /**
   * The order matters: rows are loaded before writerFile runs, and the file name is reported only
   * if both steps return without throwing, so a failed query or write leaves the return model
   * untouched.
   */
  public void Save() throws Exception {
    String file = getSaveFile();
    loadData();
    writerFile(file);
    m_returnModel.setOutFileName(file);
  }

  /**
   * Gives the network data path followed by "/GGModel.obj", the same name SGGModel's getSaveFile
   * builds.
   */
  public String getSaveFile() {
    String path = GuiUtil.getNetDataPath();
    return new StringBuffer().append(path).append(
        "/GGModel.obj").toString();
  }

  /**
   * Returns an empty string; the path Save actually uses comes from getSaveFile.
   */
  public String getSaveFileName() {
    return "";
  }

  /**
   * The position of each column in this select list is the index read below, so adding or
   * reordering a column means renumbering every later rs.get call. m_idCompany and m_typeID are
   * inherited fields written straight into the SQL text.
   */
  private void loadData() throws Exception {
    String sql = new StringBuffer(
        "select idkey,AVAILABLYDAYS,TITLE,STATE ").
        append(",INFO,PRICE,b.name,INFOTIME,IDUSER,TYPECAR,COLOR,YEAR,MILEAGE")
        .
        append(
            ",EXHAUST,GEAR_BOX,INSUREINFO,MAINTAININFO ,photoFileID,infoFileID")
        .append(
            ",a.REGIONALID,c.name,c.PROVINCE,c.CITY,c.CODE").append(
            ",SPDATE,CARCONFIG,YEARCHECK,ATTESTATION").append(
        " from WM_CARBUSINESS  a join aq_user b on a.iduser=b.AR_USER_ID").
        append(
            " join v_ba_regional c on a.REGIONALID=c.REGIONAL_ID").
        append("  where a.IDCOMPANY=").append(m_idCompany).
        append("  and a.TYPEID=").append(m_typeID).toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if(rs != null) {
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
          String typeCar = rs.getString(10);
          String color = rs.getString(11);
          String year = rs.getString(12);
          String mileage = rs.getString(13);
          String exhaust = rs.getString(14);
          String gear_box = rs.getString(15);
          String insureInfo = rs.getString(16);
          String maintainInfo = rs.getString(17);
          // getInt returns 0 for a SQL NULL, so a listing with no photo or info file comes back
          // with 0 in these ids.
          int photoFile = rs.getInt(18);
          int infoFile = rs.getInt(19);
          int idRegional = rs.getInt(20);
          String regional = rs.getString(21);
          String province = rs.getString(22);
          String city = rs.getString(23);
          String regionCode = rs.getString(24);
          // The lines after this rely on addField having appended the new row to the end of
          // rowVector.
          addField(idKey, lngDays, lnfoState, title, info,  price, userName, editTime, userID, typeCar, color, year, mileage, exhaust, gear_box, insureInfo, maintainInfo, photoFile, infoFile ,idRegional , regional ,province  ,city ,regionCode 
                    );
          // the sale dialog's 上牌时间 and notes, which addField has no parameters for
          CarBusiness item = rowVector.lastElement();
          item.setSPDate(rs.getString(25));
          item.setCarConfig(rs.getString(26));
          item.setYearCheck(rs.getString(27));
          item.setAttestation(rs.getString(28));
        }
      }
    }
    catch (SQLException e) {
      // SQL errors are rethrown as SQLStatementException with code 1000 without being logged; any
      // other exception is logged first and then wrapped the same way.
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("SCarBusinessModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    finally {
      sql = null;
      // Passes null where the single-record savers pass the connection, so only the statement and
      // result set go to closeRS.
      DBUtil.closeRS(pstmt, rs, null);
    }
  }

  /**
   * Writes the rows in rowVector in load order; each element must be a CarBusiness, or the cast
   * throws ClassCastException.
   */
  protected void saveData(PrintWriter pw) {
    Vector fields = rowVector;
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      CarBusiness item = (CarBusiness) (fields.get(i));
      String context = item.getContent();
      ATableModel.saveOneRowData("CarBusiness", context, pw);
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
