/*
 * Writes one goods record to WM_GOODS as an insert, a full update, a delete or a state-only
 * update, chosen by getState(). Save builds the SQL text first, writing numeric fields straight
 * into it and leaving text fields as placeholders. It then prepares that text, binds the
 * placeholders for the same state and runs one executeUpdate. A new row draws its key from the
 * system key sequence before the insert and reports it through the return model, so setReturnModel
 * must be called before such a Save.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.GoodsItem;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SGoodsItem extends GoodsItem implements IServerModel {
    /**
     * Reply object shared with the caller. It stays null until setReturnModel is called, and Save
     * only writes to it.
     */
    private QQReturnModel m_returnModel = null;

    public void Save() throws Exception {
        Connection conn = DBConnect.getConn();
        StringBuffer strSQL = new StringBuffer();
        int state = getState();
        if (state == GuiUtil.NEWOPERATION) {
            // The key is taken before the SQL is built because it goes into the insert text
            // itself. A key of 57 gives the reply text idKey=57.
            int keyID = DataUtil.getSystemKeyNextNo("WM_GOODS", 0, conn, -1, -1);
            // the client learns the new row's key, to edit or delete it later
            m_returnModel.setUserDefine("idKey=" + keyID);
            strSQL.append(" insert into WM_GOODS(GOODS_ID,IDCOMPANY,idUser,NAME")
                  .append(",WM_GOODS_TYPE_ID,LNGDATE,PRICE,FREIGHTCOST")
                  .append(",SPECIFICATION,BAR_CODE,SERVICE,STARTLOCATION,PACKAGES")
                  .append(",PHOTOFILEID,INFOFILEID,keyWords,INFO) values (")
                  .append(keyID).append(",").append(getCompanyID()).append(",")
                  .append(getUserID()).append(",?,")
                  .append(getTypeGoodsID()).append(",").append(getLngDate())
                  .append(",?,?,?,?,?,?,?,")
                  .append(getPhotoFile()).append(",").append(getInfoFile())
                  .append(",?,?)");
        } else if (state == GuiUtil.UPDATEOPERATION) {
            // An edit rewrites the editable columns, stamps INFOTIME and sets ISACTIVE to 'N'.
            strSQL.append(" update WM_GOODS set ")
                  .append(" NAME=?")
                  .append(",WM_GOODS_TYPE_ID=").append(getTypeGoodsID())
                  .append(",LNGDATE=").append(getLngDate())
                  .append(",PHOTOFILEID=").append(getPhotoFile())
                  .append(",PRICE=?,FREIGHTCOST=?,SPECIFICATION=?,BAR_CODE=?")
                  .append(",SERVICE=?,STARTLOCATION=?,keyWords=?,PACKAGES=?")
                  .append(",INFOFILEID=").append(getInfoFile())
                  .append(" ,info=?,INFOTIME=?,ISACTIVE='N',STATE=?")
                  .append(" where GOODS_ID=")
                  .append(getKeyID());
        } else if (state == GuiUtil.DELETEOPERATION) {
            strSQL.append("delete from WM_GOODS where GOODS_ID=")
                  .append(getKeyID());
        } else if (state == GuiUtil.STATECHANGE) {
            // A state change touches only the STATE column and leaves every other stored field as
            // it was.
            strSQL.append(" update WM_GOODS set ")
            .append(" STATE=?")
            .append(" where GOODS_ID=").append(getKeyID());
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(strSQL.toString());
            // Placeholder numbers follow the order of the question marks in the insert: name is 1,
            // the seven columns from PRICE to PACKAGES are 2 to 8, keyWords is 9 and INFO is 10.
            if (state == GuiUtil.NEWOPERATION) {
                pstmt.setString(1, textValue(getName()));
                pstmt.setString(2, textValue(getPrice()));
                pstmt.setString(3, textValue(getFreightCost()));
                pstmt.setString(4, textValue(getSpecification()));
                pstmt.setString(5, textValue(getBarcode()));
                pstmt.setString(6, textValue(getService()));
                pstmt.setString(7, textValue(getStartLocation()));
                pstmt.setString(8, textValue(getPackages()));
                pstmt.setString(9, textValue(getKeyWords()));
                pstmt.setString(10, getInfo());
            } else if (state == GuiUtil.UPDATEOPERATION) {
                pstmt.setString(1, textValue(getName()));
                pstmt.setString(2, textValue(getPrice()));
                pstmt.setString(3, textValue(getFreightCost()));
                pstmt.setString(4, textValue(getSpecification()));
                pstmt.setString(5, textValue(getBarcode()));
                pstmt.setString(6, textValue(getService()));
                pstmt.setString(7, textValue(getStartLocation()));
                // The update text lists keyWords before PACKAGES, the reverse of the insert, so
                // keyWords is 8 and packages is 9 here. Any change to either statement's column
                // order must be matched in these bindings.
                pstmt.setString(8, textValue(getKeyWords()));
                pstmt.setString(9, textValue(getPackages()));
                pstmt.setString(10, getInfo());
                // INFOTIME takes the server clock at the moment of saving, not a value held by the
                // item.
                pstmt.setTimestamp(11, new Timestamp(new Date().getTime()));
                pstmt.setString(12, textValue(getInfoState()));
            } else if (state == GuiUtil.STATECHANGE) {
                pstmt.setString(1, textValue(getInfoState()));
            }
            pstmt.executeUpdate();

        } catch (SQLException e) {
            // The failure is logged and handed to clearPK with the connection, then rethrown
            // wrapped with code 1000, so callers see SQLStatementException rather than
            // SQLException.
            Log.error("Save", e);
            DataUtil.clearPK(e, conn);
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } finally {
            strSQL = null;
            DBUtil.closeRS(pstmt, rs, conn);
        }
    }

    // Text columns store the value as it reads when written out, and SQL NULL for null.
    private static String textValue(Object value) {
        return value == null ? null : String.valueOf(value);
    }

      public void setReturnModel(QQReturnModel value) {
          m_returnModel = value;
      }
}
