/*
 * Writes one address-book entry to WM_ADDRESSLIST, choosing insert, update or delete from
 * getState(). Save builds the SQL text with numeric ids concatenated into it and text fields left
 * as placeholders. It then binds the text fields in one fixed order that both insert and update
 * follow. For a new row the key comes from DataUtil.getSystemKeyNextNo and is reported through the
 * return model, so setReturnModel must be called before Save on an insert. Any SQL failure is
 * logged and rethrown as SQLStatementException with code 1000.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.mymodel.AddressList;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SAddressList extends AddressList implements IServerModel {
    /**
     * Set by setReturnModel; Save reads it only on the insert path.
     */
    private QQReturnModel m_returnModel = null;

    public void Save() throws Exception {
        Connection conn = DBConnect.getConn();
        StringBuffer strSQL = new StringBuffer();
        int iState = getState();
        int idKey;

        if (iState == GuiUtil.NEWOPERATION) {
            idKey = DataUtil.getSystemKeyNextNo("WM_ADDRESSLIST", 0, conn, -1, -1);
            // the client learns the new row's key, to edit or delete it later
            m_returnModel.setUserDefine("idKey=" + idKey);
            // The insert has 26 placeholders: 19 for NAME through COMPANYADDRESS, then the photo
            // id as a quoted literal, then 7 for USERDEF1-6 and INFO, matching setString indexes
            // 1-26 below.
            strSQL.append(
                    " insert into WM_ADDRESSLIST(IDKEY,IDCOMPANY,idUser").
                  append(",REGIONID,NAME,MOBILE,QQ,phone,MAIL,DUTY,FAMILYS,AVOCATION");
            strSQL.append(
                    ",STRONG,HOMEPHONE,ADDRESS,COMPANY,PHONE1,PHONE2,FAX,WWW");
            strSQL.append(
                    ",POST,COMPANYEAMIL,COMPANYADDRESS,PHOTOFILEID,USERDEF1").
                  append(",USERDEF2,USERDEF3,USERDEF4,USERDEF5,USERDEF6,INFO)")
                  .append(" values (")
                  .append(idKey).
                  append(",").append(getCompanyID()).append(",").append(getUserID()).
                  append(",").append(getRegionID()).
                  append(",?,?,?,?,?,?,?,?").
                  append(",?,?,?,?,?,?,?,?").
                  append(",?,?,?").
                  append(",'").append(getPhotoFile()).append("',?,?,?,?,?,?,?)");
        } else if (iState == GuiUtil.UPDATEOPERATION) {
            // The update keeps the insert's 26-placeholder order, with PHOTOFILEid and REGIONID
            // concatenated, and adds STATE as the 27th placeholder; only the row with this IDKEY
            // changes.
            strSQL.append(" update WM_ADDRESSLIST set ").append(
                    " PHOTOFILEid=").append(getPhotoFile()).append(",REGIONID=")
                  .append(getRegionID())
                  .append(",NAME=?,MOBILE=?,QQ=?,phone=?,MAIL=?,DUTY=?,FAMILYS=?,AVOCATION=?")
                  .append(",STRONG=?,HOMEPHONE=?,ADDRESS=?,COMPANY=?,PHONE1=?,PHONE2=?,FAX=?,WWW=?")
                  .append(",POST=?,COMPANYEAMIL=?,COMPANYADDRESS=?").
                  append(",USERDEF1=?").append(",USERDEF2=?").append(",USERDEF3=?")
                  .append(",USERDEF4=?")
                  .append(",USERDEF5=?").append(",USERDEF6=?").append(",INFO=?").
                  append(",STATE=? where IDKEY=").append(getKeyID());
        } else if (iState == GuiUtil.DELETEOPERATION) {
            // Delete has no placeholders, so none of the binds below apply to it.
            strSQL.append("delete from WM_ADDRESSLIST where IDKEY=").append(
                    getKeyID());
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(strSQL.toString());
            // Indexes 1-26 follow the column order written in both statements; adding or moving a
            // column means changing the SQL text and these indexes together.
            if (iState == GuiUtil.NEWOPERATION ||
                iState == GuiUtil.UPDATEOPERATION) {
                pstmt.setString(1, getName());
                pstmt.setString(2, getMobile());
                pstmt.setString(3, getQQ());
                pstmt.setString(4, getPhone());
                pstmt.setString(5, getMail());
                pstmt.setString(6, getDuty());
                pstmt.setString(7, getFamilys());
                pstmt.setString(8, getAvocation());
                pstmt.setString(9, getStrong());
                pstmt.setString(10, getHomePhone());
                pstmt.setString(11, getAddress());
                pstmt.setString(12, getCompany());
                pstmt.setString(13, getPhone1());
                pstmt.setString(14, getPhone2());
                pstmt.setString(15, getFax());
                pstmt.setString(16, getWWW());
                pstmt.setString(17, getPost());
                pstmt.setString(18, getCompanyEmail());
                pstmt.setString(19, getCompanyAddress());
                pstmt.setString(20, getUserDef1());
                pstmt.setString(21, getUserDef2());
                pstmt.setString(22, getUserDef3());
                pstmt.setString(23, getUserDef4());
                pstmt.setString(24, getUserDef5());
                pstmt.setString(25, getUserDef6());
                pstmt.setString(26, getInfo());
            }
            if (iState == GuiUtil.UPDATEOPERATION) {
                // STATE appears only in the update text, so index 27 exists only there; the line
                // state is bound as its text through String.valueOf.
                pstmt.setString(27, String.valueOf(getLineState()));
            }
            pstmt.executeUpdate();
        } catch (SQLException e) {
            Log.error("Save", e);
            // The caught exception and the connection go to DataUtil.clearPK before the wrapped
            // exception is thrown.
            DataUtil.clearPK(e, conn);
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } finally {
            strSQL = null;
            // Unlike the list loaders, Save passes its connection to closeRS; rs is never assigned
            // here and stays null.
            DBUtil.closeRS(pstmt, rs, conn);
        }
    }



    public void setReturnModel(QQReturnModel model) {
        m_returnModel = model;
    }
}
