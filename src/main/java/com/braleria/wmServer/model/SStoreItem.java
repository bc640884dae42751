/*
 * Writes one storehouse record to WM_STOREHOUSE as an insert, a full update, a delete or a
 * state-only update, picked by getState(). Numeric fields such as coordinates, days, city and file
 * ids are written into the SQL text, and text fields are bound to placeholders afterwards. A new
 * row draws its key from the system key sequence and reports it through the return model, so
 * setReturnModel has to be called first.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.StoreItem;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SStoreItem extends StoreItem implements IServerModel {
    private QQReturnModel m_returnModel = null;

    public void Save() throws Exception {
        Connection conn = DBConnect.getConn();
        StringBuffer strSQL = new StringBuffer();
        int state = getState();
        if (state == GuiUtil.NEWOPERATION) {
            // The key is drawn before the SQL is built because it is part of the insert text.
            int keyID = DataUtil.getSystemKeyNextNo("WM_STOREHOUSE", 0, conn, -1, -1);
            // the client learns the new row's key, to edit or delete it later
            m_returnModel.setUserDefine("idKey=" + keyID);
            strSQL.append(" insert into WM_STOREHOUSE(IDSTOREHOUSE,IDCOMPANY,idUser")
                  .append(",typeID,AVAILABLYDAYS,LONGITUDE,LATITUDINAL,NAME,TYPEHOUSE")
                  .append(",ADDRESS,CAPABILITY,AREA,PHOTOFILEid,INFOFILEid,cityID,SEVICE,PRICE) values (")
                  .append(keyID).append(",").append(getCompanyID()).append(",")
                  .append(getUserID())
                  .append(",").append(getTypeID())
                  .append(",").append(getLngDay()).append(",")
                  .append(getLongitude())
                  .append(",").append(getLatitudinal())
                  .append(",?,?,?,?,?,").append(getPhotoFile()).append(",").append(
                getInfoFile())
                  .append(",").append(getCityID()).append(",?,?)");
        } else if (state == GuiUtil.UPDATEOPERATION) {
            // An edit rewrites the editable columns, sets ISACTIVE to 'N' and stamps INFOTIME with
            // the server clock.
            strSQL.append(" update WM_STOREHOUSE set ")
                  .append("AVAILABLYDAYS=").append(getLngDay())
                  .append(",LONGITUDE=").append(getLongitude())
                  .append(",LATITUDINAL=").append(getLatitudinal())
                  .append(",NAME=?,TYPEHOUSE=?,ADDRESS=?,CAPABILITY=?,AREA=?")
                  .append(",PHOTOFILEid=").append(getPhotoFile())
                  .append(",INFOFILEid=").append(getInfoFile())
                  .append(",cityID=").append(getCityID())                  
                  .append(",SEVICE=?,PRICE=?,INFOTIME=?,ISACTIVE='N', STATE=?")
                  .append(" where IDSTOREHOUSE=").append(getKeyID());
        } else if (state == GuiUtil.DELETEOPERATION) {
            strSQL.append("delete from WM_STOREHOUSE where IDSTOREHOUSE=").append(
                getKeyID());
        }else if (state == GuiUtil.STATECHANGE){
            strSQL.append(" update WM_STOREHOUSE set ")
            .append(" STATE=?")
            .append(" where IDSTOREHOUSE=").append(getKeyID());
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(strSQL.toString());
            // Insert and update put the same seven text placeholders first, in the same order:
            // NAME through AREA, then SEVICE and PRICE. That lets one block bind 1 to 7 for both.
            if (state == GuiUtil.NEWOPERATION ||
                state == GuiUtil.UPDATEOPERATION) {
                pstmt.setString(1, textValue(getName()));
                pstmt.setString(2, textValue(getTypeStore()));
                pstmt.setString(3, textValue(getAddress()));
                pstmt.setString(4, textValue(getCapability()));
                pstmt.setString(5, textValue(getArea()));
                // Service and price are bound as the getters return them, not through textValue.
                pstmt.setString(6, getService());
                pstmt.setString(7, getPrice());
            }
            // Only the update has two more placeholders, INFOTIME as 8 and STATE as 9. Delete
            // binds nothing.
            if (state == GuiUtil.UPDATEOPERATION) {
                pstmt.setTimestamp(8, new Timestamp(new Date().getTime()));
                pstmt.setString(9, textValue(getInfoState()));
            } else if (state == GuiUtil.STATECHANGE) {
                // A state change has a single placeholder, so the state is number 1 here.
                pstmt.setString(1, textValue(getInfoState()));
            }
            pstmt.executeUpdate();

        } catch (SQLException e) {
            // Failures are logged and handed to clearPK with the connection, then rethrown as
            // SQLStatementException with code 1000.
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
