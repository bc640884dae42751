/*
 * Changes the state of one goods or vehicle listing. Save picks WM_GOODSINFO or WM_VEHICLEINFO by
 * isGoods() and updates only STATE on the row with the item's key. Any failure is logged and
 * rethrown as SQLStatementException with code 1000.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.MyGoodsVehicle;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SMyGoodsVehicle extends MyGoodsVehicle implements IServerModel {

    public void Save() throws Exception {
        Connection conn = DBConnect.getConn();
        StringBuffer strSQL = new StringBuffer();
        if(isGoods()) {
            strSQL.append(" update WM_GOODSINFO set STATE=?")
                    .append(" where IDGOODSINFO=").append(getKeyID());
        }else{
            strSQL.append(" update WM_VEHICLEINFO set STATE=?")
                    .append(" where IDVEHICLEINFO=").append(getKeyID());
        }


        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(strSQL.toString());
            // The state is bound as a parameter, while the key is written into the SQL text.
            pstmt.setString(1, textValue(getInfoState()));
            pstmt.executeUpdate();
        } catch (Exception e) {
            Log.error("Save", e);
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } finally {
            strSQL = null;
            DBUtil.closeRS(pstmt, rs, conn);
        }
    }

    // Text columns store the value as it reads when written out.
    private static String textValue(Object value) {
        return String.valueOf(value);
    }

     /**
      * Ignores the value, since this save reports nothing back to the caller.
      */
     public void setReturnModel(QQReturnModel value) {
     }
}
