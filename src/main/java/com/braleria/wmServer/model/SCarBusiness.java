/*
 * Saves one used-car listing to WM_CARBUSINESS, choosing insert, full update, delete or a
 * STATE-only change from getState(). Numeric ids, region, day count and file ids are concatenated
 * into the SQL, while the descriptive fields are bound as parameters. The insert and update texts
 * order their placeholders differently, so each state binds its own index layout. For inserts the
 * new key from DataUtil.getSystemKeyNextNo is reported through the return model, which must be set
 * before Save.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.CarBusiness;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public class SCarBusiness extends CarBusiness implements IServerModel {
    private QQReturnModel m_returnModel = null;

    public void Save() throws Exception{
        Connection conn = DBConnect.getConn();
        StringBuffer strSQL = new StringBuffer();
        int iState = getState();
        int idKey;

        if (iState == GuiUtil.NEWOPERATION) {
            idKey = DataUtil.getSystemKeyNextNo("WM_CARBUSINESS", 0, conn, -1, -1);
            // the client learns the new row's key, to edit or delete it later
            m_returnModel.setUserDefine("idKey=" + idKey);

            // There are fifteen placeholders: TITLE through SPDATE at 1-6, info through
            // ATTESTATION at 7-13, and MILEAGE and EXHAUST at 14-15. REGIONALID, AVAILABLYDAYS,
            // the file ids and cityID are concatenated.
            strSQL.append(
                    " insert into WM_CARBUSINESS(IDKEY,IDCOMPANY,idUser,typeID").
            append(",TITLE,TYPECAR,COLOR,YEAR,GEAR_BOX,SPDATE,info,PRICE").
            append(",CARCONFIG,INSUREINFO,MAINTAININFO,YEARCHECK,ATTESTATION").
            append(",MILEAGE,EXHAUST,REGIONALID,AVAILABLYDAYS,PHOTOFILEID,INFOFILEID,cityID)")
            .append(" values (")
            .append(idKey).
            append(",").append(getCompanyID())
            .append(",").append(getUserID()).append(",").
            append(getTypeID())
            .append(",?,?,?,?,?,?")
            .append(",?,?,?,?,?,?,?")
            .append(",?,?,").append(getRegionalID()).append(",").
            append(getLngDay())
            .append(",").append(getPhotoFile())
            .append(",").append(getInfoFile()).append(",").
            append(getCityID()).append(")");
        } else if (iState == GuiUtil.UPDATEOPERATION) {
            // Here MILEAGE and EXHAUST come right after SPDATE at 7-8, info through ATTESTATION
            // follow at 9-15, then INFOTIME at 16 and STATE at 17; every update also resets
            // ISACTIVE to 'N'.
            strSQL.append(" update WM_CARBUSINESS set ").
            append(" TITLE=?")
            .append(",TYPECAR=?").append(",COLOR=?")
            .append(",YEAR=?").append(",GEAR_BOX=?")
            .append(",SPDATE=?").append(",MILEAGE=?")
            .append(",EXHAUST=?")
            .append(",REGIONALID=").append(getRegionalID())
            .append(",AVAILABLYDAYS=").append(getLngDay())
            .append(",PHOTOFILEID=").append(getPhotoFile())
            .append(
                    ",INFOFILEID=").append(getInfoFile())
            .append(",info=?").append(",PRICE=?").
            append(",CARCONFIG=?").
            append(",INSUREINFO=?").append(",MAINTAININFO=?").
            append(",YEARCHECK=?").append(",ATTESTATION=?").
            append(",INFOTIME=?").append(",ISACTIVE='N'")
            .append(",STATE=? where IDKEY=")
            .append(getKeyID());
        } else if (iState == GuiUtil.DELETEOPERATION) {
            strSQL.append("delete from WM_CARBUSINESS where IDKEY=").append(
                    getKeyID());
        } else if (iState == GuiUtil.STATECHANGE) {
            // Only STATE changes, through parameter 1; no other column is touched.
            strSQL.append(" update WM_CARBUSINESS set ").
                    append(" STATE=? where IDKEY=")
                    .append(getKeyID());
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(strSQL.toString());
            if (iState == GuiUtil.NEWOPERATION ||
                iState == GuiUtil.UPDATEOPERATION) {
                // Positions 1-6 hold the same columns in insert and update, so this block serves
                // both.
                pstmt.setString(1, String.valueOf(getTitle()));
                pstmt.setString(2, String.valueOf(getTypeCar()));
                pstmt.setString(3, String.valueOf(getColor()));
                pstmt.setString(4, String.valueOf(getYear()));
                pstmt.setString(5, String.valueOf(getGearBox()));
                pstmt.setString(6, String.valueOf(getSPDate()));
            }
            // Insert layout: info at 7 and mileage at 14, whereas the update block below puts
            // mileage at 7 and info at 9.
            if (iState == GuiUtil.NEWOPERATION) {
                pstmt.setString(7, getInfo());
                pstmt.setString(8, getPrice());
                pstmt.setString(9, getCarConfig());
                pstmt.setString(10, getInsureInfo());
                pstmt.setString(11, getMaintainInfo());
                pstmt.setString(12, getYearCheck());
                pstmt.setString(13, getAttestation());
                pstmt.setString(14, String.valueOf(getMileage()));
                pstmt.setString(15, String.valueOf(getExhaust()));
            }
            if (iState == GuiUtil.UPDATEOPERATION) {
                pstmt.setString(7, String.valueOf(getMileage()));
                pstmt.setString(8, String.valueOf(getExhaust()));
                pstmt.setString(9, getInfo());
                pstmt.setString(10, getPrice());
                pstmt.setString(11, getCarConfig());
                pstmt.setString(12, getInsureInfo());
                pstmt.setString(13, getMaintainInfo());
                pstmt.setString(14, getYearCheck());
                pstmt.setString(15, getAttestation());
                // INFOTIME gets the server's current time at the moment the update runs.
                pstmt.setTimestamp(16,new Timestamp((new Date()).getTime()));
                pstmt.setString(17, String.valueOf(getInfoState()));
            }
            if (iState == GuiUtil.STATECHANGE) {
                pstmt.setString(1, String.valueOf(getInfoState()));
            }
            pstmt.executeUpdate();
        } catch (SQLException e) {
            // Logged under the class name; then the exception and the connection go to
            // DataUtil.clearPK before the error is wrapped with code 1000.
            Log.error("SCarBusiness", e);
            DataUtil.clearPK(e, conn);
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } finally {
            strSQL = null;
            DBUtil.closeRS(pstmt, rs, conn);
        }

    }

    public void setReturnModel(QQReturnModel model) {
        m_returnModel = model;
    }
}
