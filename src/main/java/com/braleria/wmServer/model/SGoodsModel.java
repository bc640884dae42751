/*
 * Builds the list of goods records for one company, writes it to a file and reports the file path
 * to the caller. Save works out the path, loads rows from WM_GOODS joined with the user and goods
 * type tables into the inherited row list through addField, writes the list with writerFile and
 * puts the path in the return model. saveData hands each row's getContent text to
 * ATableModel.saveOneRowData under the tag GoodsItem.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.GoodsItem;
import com.braleria.wmModel.ggModel.GoodsModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SGoodsModel extends GoodsModel implements IServerModel {
    /**
     * Set through setReturnModel. Save needs it to report the file path.
     */
    private QQReturnModel m_returnModel = null;

    public void Save() throws Exception
    {
      String file = getSaveFile();
      // Rows are loaded before writerFile runs, so the file holds what the query just returned.
      loadData();
      writerFile(file);
      m_returnModel.setOutFileName(file);
    }

    public String getSaveFile() {
      // The file name is fixed. For a data path of /data the result is /data/GGModel.obj, whatever
      // the company.
      String path = GuiUtil.getNetDataPath();
      return new StringBuffer().append(path).append("/GGModel.obj").
          toString();
    }

     public String getSaveFileName() {
       return "";
     }

    private void loadData() throws Exception {
      // The inner joins drop any goods row whose user or goods type has no match. The three name
      // columns come from different tables: column 3 is the user's name, column 8 the goods type
      // name and column 9 the goods name.
      String sql = new StringBuffer("select GOODS_ID,idUser,b.name,INFOTIME,STATE")
          .append(",LNGDATE,a.WM_GOODS_TYPE_ID,c.name,a.NAME,SPECIFICATION,BAR_CODE")
          .append(",STARTLOCATION,PACKAGES,PRICE,FREIGHTCOST,SERVICE,INFO,PHOTOFILEID")
          .append(",INFOFILEID,keyWords")
          .append(
              "  from WM_GOODS  a join aq_user b on a.iduser=b.AR_USER_ID")
          .append(
              "  join WM_GOODS_TYPE c on a.WM_GOODS_TYPE_ID=c.GOODS_TYPE_ID")
          .append("  where a.IDCOMPANY=").append(m_idCompany).toString();
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      Connection conn = DBConnect.getConn();
      try {
        pstmt = conn.prepareStatement(sql);
        rs = pstmt.executeQuery();
        if (rs != null) {
          while (rs.next()) {
            int idKey = rs.getInt(1);
            int userID = rs.getInt(2);
            String userName = rs.getString(3);
            String editTime = rs.getString(4);
            String lnfoState = rs.getString(5);
            int lngDate = rs.getInt(6);
            int typeGoodsID = rs.getInt(7);
            String typeGoods = rs.getString(8);
            String name = rs.getString(9);
            String specification = rs.getString(10);
            String barcode = rs.getString(11);
            String startLocation = rs.getString(12);
            String packages = rs.getString(13);
            String price = rs.getString(14);
            String freightCost = rs.getString(15);
            String service = rs.getString(16);
            String info = rs.getString(17);
            // getInt yields 0 when a file id column is SQL NULL.
            int photoFile = rs.getInt(18);
            int infoFile = rs.getInt(19);
            String keyWords = rs.getString(20);
            addField(idKey, userID, userName, editTime, lnfoState, lngDate,
                     typeGoodsID,
                     typeGoods, name, specification, barcode, startLocation, packages,
                     price, freightCost, service, info, photoFile, infoFile,
                     keyWords);
          }
        }
      } catch (SQLException e) {
        // SQL errors are wrapped without being logged. Any other failure is logged under
        // SGoodsModel first.
        throw new SQLStatementException(e.getLocalizedMessage(),
                                        1000);
      } catch (Exception e) {
        Log.error("SGoodsModel", e);
        throw new SQLStatementException(e.getLocalizedMessage(),
                                        1000);
      } finally {
        sql = null;
        DBUtil.closeRS(pstmt, rs, null);
      }
    }

    protected void saveData(PrintWriter pw) {
      Vector fields = rowVector;
      int size = fields.size();
      for (int i = 0; i < size; i++) {
        // The cast requires every entry of rowVector to be a GoodsItem.
        GoodsItem item = (GoodsItem) fields.get(i);
        String context = item.getContent();
        ATableModel.saveOneRowData("GoodsItem", context, pw);
      }
    }

 public void setReturnModel(QQReturnModel value) {
   m_returnModel = value;
 }

 /**
  * Ignores the value, so setting a state on this list has no effect.
  */
 public void setState(int value) {}

}
