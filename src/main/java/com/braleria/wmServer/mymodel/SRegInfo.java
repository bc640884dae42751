/*
 * Registers a new user account on the server. Save opens one connection and calls isHaveAccount,
 * which rejects the request when an active account of the same name exists. It then resolves the
 * company ID with getCompanyID, which creates the company row when the name is not found. Finally
 * it takes the next aq_user key and inserts the user with an encrypted password. Every failure is
 * logged and rethrown as SQLStatementException with code 1000.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.model.Util.Secure;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.mymodel.RegInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SRegInfo extends RegInfo implements IServerModel {

    public SRegInfo() {
    }

    /*
     * 存储用户数据
     */

    public void Save() throws Exception {

        // The same connection is passed to both checks that run before the insert.
        Connection conn = DBConnect.getConn();

        // 验证是否有此账号 //
        isHaveAccount(conn);

        int companyID = getCompanyID(conn);

        StringBuffer strSQL = new StringBuffer();

        // The new user's key comes from the system key sequence for "aq_user" and is written into
        // the SQL text, while the user fields are bound as parameters.
        int userID = DataUtil.getSystemKeyNextNo("aq_user", 0, conn, -1, -1);

        // Only the encrypted form is stored; SMyInitInfo decrypts it at login to compare
        // passwords.
        String encryptedPwd = Secure.encrypt(this.getPWD());

        strSQL.append(
                " insert into aq_user(AR_USER_ID,IDCOMPANY,ACCOUNTS").append(
                ",PASSWORD,NICKNAME")

        .append(",NAME,JOB,CARDID,PHONE,MOBILE").append(",QQ,EMAIL,TYPEUSER)")

                .append(" values (") .append(userID)
                .append(",").append(companyID)
                .append(",?,?,?,?,?,?,?,?,?,?,?)");

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(strSQL.toString());

            // For a null value String.valueOf yields the text "null", and that text is what gets
            // stored.
            pstmt.setString(1, String.valueOf(this.getAccount()));
            pstmt.setString(2, String.valueOf(encryptedPwd));
            pstmt.setString(3, String.valueOf(this.getNickName()));
            pstmt.setString(4, String.valueOf(this.getName()));
            pstmt.setString(5, String.valueOf(this.getJob()));
            pstmt.setString(6, String.valueOf(this.getCarID()));
            pstmt.setString(7, String.valueOf(this.getPhone1()));
            pstmt.setString(8, String.valueOf(this.getMobile1()));
            pstmt.setString(9, String.valueOf(this.getQQNo()));
            pstmt.setString(10, String.valueOf(this.getEmail()));
            // The company type is bound with setObject, so the driver picks the SQL type from the
            // Java value.
            pstmt.setObject(11, this.getCompanyType());

            pstmt.executeUpdate();
        } catch (Exception e) {
            Log.error("Save", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            strSQL = null;

            DBUtil.closeRS(pstmt, rs, conn);
        }
    }

    /**
     * 按公司名称取得公司ID，没有则新增公司
     * 
     * @param conn
     * @return 公司ID
     * @throws Exception
     */
    private int getCompanyID(Connection conn) throws Exception {

        // 0 means "not found" and makes the code below create a new company.
        int companyID = 0;

        String sql = new StringBuffer()
                .append("select idcompany from as_company ")

                .append(" where upper(name)=upper(?)")
                .toString();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(sql);
            // The name is trimmed and uppercased before it is compared with the uppercased stored
            // name, so " Acme " matches a stored "ACME".
            pstmt.setString(1, this.m_companyname.trim().toUpperCase());
            rs = pstmt.executeQuery();

            if (rs != null) {
                if (rs.next()) {
                    companyID = rs.getInt(1);
                }
            }

            DBUtil.closeRS(pstmt, rs, conn);

            // A new company gets the next "as_company" key and is inserted with the registration's
            // name, address, type and region. The stored name is the untrimmed one.
            if (companyID == 0) {
                companyID = DataUtil.getSystemKeyNextNo("as_company", 0, conn,
                        -1, -1);

                StringBuffer strSQL = new StringBuffer();

                strSQL.append(
                        " insert into as_company(idCompany,name,COMPANYADDRESS")
                        .append(
                                ",COMPANY_URLCODE,COMPANY_TYPE_ID,REGIONAL_ID)")

                        .append(" values (").append(companyID).append(",?,?,?,?,?)");

                pstmt = conn.prepareStatement(strSQL.toString());

                pstmt.setString(1, String.valueOf(this.m_companyname));
                pstmt.setString(2, String.valueOf(this.m_companyAddress));
                pstmt.setString(3, String.valueOf(this.m_companyname));
                pstmt.setObject(4, this.m_companyType);
                pstmt.setObject(5, this.m_regional_id);

                pstmt.executeUpdate();
            }
        } catch (Exception e) {
            Log.error("getCompanyID", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;

            DBUtil.closeRS(pstmt, rs, conn);
        }

        return companyID;
    }

    /**
     * 账号已存在时抛出异常
     * 
     * @param conn
     * @throws Exception
     */
    private void isHaveAccount(Connection conn) throws Exception {
        // 验证账号是否存在 //
        String sql = new StringBuffer(
                "select a.PASSWORD from aq_user a")

                .append(
                        " where a.isActive='Y' and upper(ACCOUNTS)=upper(?)")
                .toString();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(sql);
            // Only active accounts are checked, ignoring case, so an inactive account with the
            // same name does not block registration.
            pstmt.setString(1, String.valueOf(this.m_account));
            rs = pstmt.executeQuery();

            if (rs != null && rs.next()) {

                String message = new StringBuffer().append("【")
                        .append(this.m_account).append("】已经有了，不能注册本账号!")
                        .toString();

                // The message names the account; the catch below rewraps it as
                // SQLStatementException code 1000 carrying that text.
                throw new Exception(message);
            }
        } catch (Exception e) {
            Log.error("isHaveAccount", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;

            DBUtil.closeRS(pstmt, rs, conn);
        }
    }

    /**
     * Nothing from the return model is kept by this class.
     */
    @Override
    public void setReturnModel(QQReturnModel value) {

    }
}
