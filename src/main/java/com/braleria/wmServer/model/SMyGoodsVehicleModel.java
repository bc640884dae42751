/*
 * Exports all goods listings or all vehicle listings of one company to a file and reports the file
 * path. The caller sets the company with setCompanyID and the kind with setGoods before calling
 * Save. loadData reads id, text, user name, edit time and state from WM_GOODSINFO or
 * WM_VEHICLEINFO into the inherited rows. writerFile then writes them, and the path goes to the
 * return model.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmModel.model.MyGoodsVehicle;
import com.braleria.wmModel.model.MyGoodsVehicleModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SMyGoodsVehicleModel extends MyGoodsVehicleModel implements IServerModel {
  private QQReturnModel m_returnModel = null;

  public void Save() throws Exception
  {
    String file = getSaveFile();
    setGoods(m_isGoods);
    loadData();
    writerFile(file);
    m_returnModel.setOutFileName(file);
  }

  public String getSaveFile() {
    String path = GuiUtil.getNetDataPath();
    // The name is fixed under the network data directory and is the same for goods and vehicle
    // exports.
    return new StringBuffer().append(path).append(
        "/MyGoodsVehicle.obj").
        toString();
  }

  public String getSaveFileName() {
    return "";
  }

  private void loadData() throws Exception {
    String sql =
      new StringBuffer(
        "select a.IDGOODSINFO,a.CONTEXT,b.NAME,a.INFOTIME,a.state ")
        .append(
        "  from WM_GOODSINFO a join aq_user b on a.iduser=b.ar_user_id")
        .append(
        "  where a.IDCOMPANY=").append(m_idCompany).toString();
    // Both queries return the same five columns, so the reading loop below serves either table.
    if(!m_isGoods) {
      sql =
          new StringBuffer("select a.IDVEHICLEINFO,a.CONTEXT,b.NAME,a.INFOTIME,a.state ")
          .append(
              "  from WM_VEHICLEINFO a join aq_user b on a.iduser=b.ar_user_id")
          .append("  where a.IDCOMPANY=").append(m_idCompany).toString();
    }
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {
        int idkey = 0;
        String memo = "";
        String fillUser = "";
        String infoState = "";
        while (rs.next()) {
          idkey = rs.getInt(1);
          memo = rs.getString(2);
          fillUser = rs.getString(3);
          infoState = rs.getString(5);
          // addField takes the edit time before the user name, unlike the column order of the
          // query.
          String editTime = rs.getString(4);
          addField(idkey, m_isGoods, memo, editTime, fillUser, infoState);
        }
      }
    } catch (SQLException e) {
      throw new SQLStatementException(e.getLocalizedMessage(),
                                      1000);
    } catch (Exception e) {
      Log.error("load_RegionalModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(),
                                      1000);
    } finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }
  }

  /**
   * Each row's getContent text is passed on under the tag MyGoodsVehicle. The cast requires every
   * entry to be a MyGoodsVehicle.
   */
  protected void saveData(PrintWriter pw) {
    Vector fields = rowVector;
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      MyGoodsVehicle item = (MyGoodsVehicle) fields.get(i);
      String context = item.getContent();
      ATableModel.saveOneRowData("MyGoodsVehicle", context, pw);
    }
  }

  public void setReturnModel(QQReturnModel value) {
    m_returnModel = value;
  }

  /**
   * The company id is written into the query text, so it must be set before Save.
   */
  public void setCompanyID(int value){
      m_idCompany = value;
  }

  public void setState(int value) {
  }

    public void setGoods(boolean value) {
        m_isGoods = value;
    }

}
