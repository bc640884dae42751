/*
 * Saves one business listing to WM_business according to getState(): insert, full update, delete,
 * or a change of STATE alone. Ids, type, day count and file ids are concatenated into the SQL
 * text, while name, info, edit time and state are bound as parameters. A new row's key comes from
 * DataUtil.getSystemKeyNextNo and is reported through the return model, so setReturnModel must
 * precede Save for inserts.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.BusinessItem;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SBusinessItem extends BusinessItem implements IServerModel {
    private QQReturnModel m_returnModel = null;

    @Override
    public void Save() throws Exception {
        Connection conn = DBConnect.getConn();
        StringBuffer strSQL = new StringBuffer();
        int iState = getState();
        int idKey;

        if (iState == GuiUtil.NEWOPERATION) {
            idKey = DataUtil.getSystemKeyNextNo("WM_business", 0, conn, -1, -1);
            // the client learns the new row's key, to edit or delete it later
            m_returnModel.setUserDefine("idKey=" + idKey);
            // Only NAME and INFO are placeholders, at positions 1 and 2; TYPE_ID, LNGDATE,
            // INFOFILEID, the goods type and cityID are written into the text as numbers.
            strSQL.append(
                    " insert into WM_business(IDKEY,IDCOMPANY,idUser").
                  append(",NAME,TYPE_ID,LNGDATE,INFOFILEID,WM_GOODS_TYPE_ID,cityID,INFO)")
                  .append(" values (")
                  .append(idKey).
                  append(",").append(getCompanyID()).append(",").append(
                          getUserID()).append(",?,")
                  .append(getTypeID()).append(",").
                  append(getLngDay()).append(",").append(getInfoFile()).
                  append(",").append(getTypeGoodsID()).append(",").
                  append(getCityID()).append(",?)");
        } else if (iState == GuiUtil.UPDATEOPERATION) {
            // An update stamps INFOTIME and resets ISACTIVE to 'N'; its placeholders run name,
            // INFO, INFOTIME, STATE as 1-4.
            strSQL.append(" update WM_business set ").
                    append(" name=?,LNGDATE=").
                    append(getLngDay())
                  .append(",INFOFILEID=").append(getInfoFile()).
                  append(",WM_GOODS_TYPE_ID=").append(getTypeGoodsID())
                  .append(",INFO=?").
                  append(",INFOTIME=?").
                  append(",ISACTIVE='N'").
                  append(",STATE=? where IDKEY=").append(getKeyID());
        } else if (iState == GuiUtil.DELETEOPERATION) {
            strSQL.append("delete from WM_business where IDKEY=").append(
                    getKeyID());
        }else if(iState == GuiUtil.STATECHANGE){
            // STATECHANGE touches only STATE, which is bound as parameter 1.
            strSQL.append(" update WM_business set ").
                          append(" STATE=? where IDKEY=").append(getKeyID());
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(strSQL.toString());
            if (iState == GuiUtil.NEWOPERATION ||
                iState == GuiUtil.UPDATEOPERATION) {
                // Positions 1 and 2 are name and info in both the insert and the update text, so
                // one block binds both.
                pstmt.setString(1, getName());
                pstmt.setString(2, getInfo());
            }
            if(iState == GuiUtil.UPDATEOPERATION){
                // The current server time in milliseconds becomes the INFOTIME value.
                pstmt.setTimestamp(3,new Timestamp((new Date()).getTime()));
                pstmt.setString(4, String.valueOf(getInfoState()));
            }
            if(iState == GuiUtil.STATECHANGE){
                // The info state is bound as its text through String.valueOf.
                pstmt.setString(1, String.valueOf(getInfoState()));
            }
            pstmt.executeUpdate();
        } catch (SQLException e) {
            Log.error("Save", e);
            DataUtil.clearPK(e, conn);
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } finally {
            strSQL = null;
            // The connection goes to closeRS along with the statement; rs is never set in this
            // method.
            DBUtil.closeRS(pstmt, rs, conn);
        }
    }


    public void setReturnModel(QQReturnModel model) {
        m_returnModel = model;
    }
}
