/*
 * Builds a user's start-up data on the server at login, or marks the user offline at logout. Save
 * branches on m_exit. For a logout it runs updateOutState. Otherwise loadData checks the account
 * and password and records the login, then loadReturnValue fills the inherited models (personal
 * info, company, lines, cart, menus, ads). After that the file name from getSaveFile is handed to
 * writerFile, and saveData writes the filled models as tagged rows. The login loaders share the
 * connection opened in loadData, apart from loadAdColumn, which opens its own.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.BundleData;
import com.braleria.model.Util.Log;
import com.braleria.model.Util.Secure;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmModel.model.AdColumnItem;
import com.braleria.wmModel.mymodel.LineInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;
import com.braleria.wmModel.mymodel.MyMenuItem;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * 初始化的数据<br>
 * 包括：<br>
 * 个人信息<br>
 * 公司信息<br>
 * 线路信息<br>
 * 购物车信息<br>
 * 菜单信息<br>
 * 广告信息<br>
 */
public class SMyInitInfo extends MyInitInfo implements IServerModel {
    /**
     * Supplies the client IP for the login and logout updates and receives the output file name in
     * Save. It stays null until setReturnModel is called, so that call has to come before Save.
     */
    private QQReturnModel m_returnModel = null;

    /**
     * With m_exit "Y" (in any case) the user is only marked offline and no file is produced. Any
     * other value runs the full login load first, so getSaveFile sees the account that loadMyInfo
     * copied into m_myInfo.
     */
    public void Save() throws Exception {

        if (m_exit.equalsIgnoreCase("Y")) {
            updateOutState();
        } else {
            loadReturnValue();
            String file = getSaveFile();

            writerFile(file);
            m_returnModel.setOutFileName(file);
        }
    }

    /**
     * Wraps one ad row into an AdColumnItem and appends it to the shared ad model, so a second
     * load adds to whatever the model already holds.
     */
    private void addColumnField(String qqNo, String companyName, String phone, String url) {

        AdColumnItem field = new AdColumnItem();
        field.setQQNo(qqNo);
        field.setCompanyName(companyName);
        field.setPhone(phone);
        field.setUrl(url);

        m_adColumnModel.getFields().add(field);
    }

    /**
     * 得到城市ID
     * 
     * @param value 地区编码
     * @param conn
     * @return 城市ID
     * @throws Exception
     */
    private int getCityID(String value, Connection conn) throws Exception {

        // Cuts the regional code to its first four characters, so "3301020" is looked up as
        // "3301", while a code of four characters or fewer is used whole. The result is that row's
        // regional_id, or 0 when no row matches.
        String code = "";

        if (value.trim().length() >= 4) {
            code = value.substring(0, 4);
        } else {
            code = value;
        }

        String sql = new StringBuffer("select regional_id from ba_regional")
                .append(" where code=?").toString();

        PreparedStatement pstmt = null;
        int cityID = 0;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, code);
            rs = pstmt.executeQuery();

            if (rs != null && rs.next()) {
                cityID = rs.getInt(1);
            }
        } catch (SQLException e) {
            // Both kinds of failure are rethrown as SQLStatementException with code 1000, the same
            // form every loader here uses, so callers deal with one exception type.
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            Log.error("loadMyInfo", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            // Only the statement and result set are handed over for closing; the connection was
            // passed in by the caller and is given here as null.
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }
        return cityID;
    }

    /**
     * Builds "<net data path>/<account>.obj", so account "abc" gives ".../abc.obj". The account
     * comes from m_myInfo, which is filled only once loadMyInfo has run.
     */
    public String getSaveFile() {

        String path = GuiUtil.getNetDataPath();
        String account = m_myInfo.getAccount();

        return new StringBuffer().append(path).append("/")
                .append(account).append(".obj").toString();
    }

    /**
     * 广告数据 <br>
     * 
     * @throws Exception
     */
    private void loadAdColumn() throws Exception {

        // The city ID comes from the company that loadCompanyInfo loaded, so this method must run
        // after it. If that loader found no row, the ID is whatever the company model already
        // held.
        int cityID = this.getCompanyInfo().getCityID();

        StringBuffer sql = new StringBuffer(
                "select a.QQNO,a.title,a.PHONE,a.URL ")
                .append(" from WM_TEMP_ADCOLUMN a  ").append(" where IDCITY=")
                .append(cityID);

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // Opens its own connection rather than using the one loadData passes to the other loaders.
        Connection conn = DBConnect.getConn();

        try {
            pstmt = conn.prepareStatement(sql.toString());
            rs = pstmt.executeQuery();

            if (rs != null) {
                // Every ad row for the city is appended through addColumnField, in query order.
                while (rs.next()) {
                    String qqNo = rs.getString(1);
                    String companyName = rs.getString(2);
                    String phone = rs.getString(3);
                    String url = rs.getString(4);

                    addColumnField(qqNo, companyName, phone, url);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            Log.error("SAdColumnModel", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }
    }

    /**
     * 获取公司信息
     * 
     * @throws Exception
     */
    private void loadCompanyInfo(Connection conn, int idCompany)
            throws Exception {

        // The 32 selected columns are read back by position below, so adding or moving a column
        // here means shifting every index after it. The join to v_ba_regional supplies province,
        // city, town and regional code.
        String sql = new StringBuffer()

        .append("select COMPANY_TYPE_ID,a.NAME,a.SHORTNAME,a.CODE")
                .append(
                        ",COMPANYTEL,COMPANYTAX,COMPANYADDRESS,COMPANY_URL,COMPANY_POST")
                .append(
                        ",COMPANY_PRINCIPAL,COMPANY_MOBILE,COMPANY_EMAIL,QQNO,a.BUSINESS")
                .append(",b.PROVINCE,b.CITY,b.TOWN,b.code,b.REGIONAL_ID,LONGITUDE")
                .append(
                        ",LATITUDINAL,ORGNNO,JYNO,TAXINFO,ORGNNOFILEID,TAXINFOFILEID")
                .append(
                        ",JYNOFILEID,infoFileID,keyWords,CARDID,CARDIDFILEID,LOGONFILEID ")

                .append(" from as_company  a join v_ba_regional b on a.REGIONAL_ID=b.REGIONAL_ID")

                .append(" where a.IDCOMPANY=").append(idCompany).toString();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // The company ID is set before the query. It is therefore kept even when no row
            // matches, and in that case every other field is left as it was.
            m_companyInfo.setCompanyID(idCompany);

            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();

            if (rs != null && rs.next()) {
                m_companyInfo.setTypeCompany(rs.getString(1));

                m_companyInfo.setName(rs.getString(2));
                m_companyInfo.setShortName(rs.getString(3));

                m_companyInfo.setCode(rs.getString(4));
                m_companyInfo.setPhone1(rs.getString(5));

                m_companyInfo.setFax(rs.getString(6));
                m_companyInfo.setAddress(rs.getString(7));

                m_companyInfo.setWWW(rs.getString(8));
                m_companyInfo.setPost(rs.getString(9));

                m_companyInfo.setPrincipal(rs.getString(10));
                m_companyInfo.setMobile1(rs.getString(11));

                m_companyInfo.setEmail(rs.getString(12));
                m_companyInfo.setQQNo(rs.getString(13));
                m_companyInfo.setBusienss(rs.getString(14));

                m_companyInfo.setProvince(rs.getString(15));
                m_companyInfo.setCity(rs.getString(16));
                m_companyInfo.setTown(rs.getString(17));

                m_companyInfo.setRegionalCode(rs.getString(18));
                m_companyInfo.setRegionalID(rs.getInt(19));

                // Derives the city ID from the regional code just read (column 18) with a second
                // query on the same connection, while this result set is still open.
                int cityID = getCityID(m_companyInfo.getRegionalCode(), conn);
                m_companyInfo.setCityID(cityID);

                m_companyInfo.setLongitude(rs.getDouble(20));
                m_companyInfo.setLatitudinal(rs.getDouble(21));

                m_companyInfo.setOrgnNo(rs.getString(22));
                m_companyInfo.setJYNo(rs.getString(23));
                m_companyInfo.setTaxCode(rs.getString(24));

                m_companyInfo.setOrgnoFile(rs.getInt(25));
                m_companyInfo.setTaxFile(rs.getInt(26));
                m_companyInfo.setJyNoFile(rs.getInt(27));

                m_companyInfo.setInfoFile(rs.getInt(28));
                m_companyInfo.setKeyWords(rs.getString((29)));

                m_companyInfo.setCarID(rs.getString(30));
                m_companyInfo.setCarIDFile(rs.getInt(31));

                m_companyInfo.setLogonFile(rs.getInt(32));
            }
        } catch (SQLException e) {
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            Log.error("loadMyInfo", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }

    }

    /**
     * 验证账号，读入初始化信息<br>
     * 
     * @throws Exception
     */
    private void loadData() throws Exception {

        // This connection is handed to every loader reached from here and is closed in this
        // method's finally block.
        Connection conn = DBConnect.getConn();

        // 验证账号是否存在，同时同容取出相应数据 //
        String sql = new StringBuffer(
                "select a.PASSWORD,a.AR_USER_ID,a.IDCOMPANY")

        .append(" from aq_user a")

                .append(" where a.isActive='Y' and upper(ACCOUNTS)=upper(?)")
                .toString();

        String pwd = "";
        boolean isHaveRecord = false;

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        int companyID = 0;

        try {
            pstmt = conn.prepareStatement(sql);
            // Account matching ignores case, and only active users qualify.
            pstmt.setString(1, String.valueOf(m_account));
            rs = pstmt.executeQuery();

            if (rs != null && rs.next()) {
                isHaveRecord = true;

                String pwdDB = rs.getString(1);

                try {
                    pwd = Secure.decrypt(pwdDB);
                } catch (Exception ex) {
                }
                // decrypt gives "" for a stored password it cannot decrypt: that matches no password
                if (pwd.length() == 0) {
                    pwd = null;
                }

                // Kept on the instance because updateInState and updateOutState build their SQL
                // from it.
                m_userID = rs.getInt(2);
                companyID = rs.getInt(3);
            }

            // The first failing check wins. A missing account gives the no-account message and
            // skips the password test. That test compares the entered password with the decrypted
            // one, ignoring case, and a null decrypted password never matches.
            String message = "";
            if (!isHaveRecord) {
                message = BundleData.getString("无此帐号!");
            }

            if (!m_pwd.equalsIgnoreCase(pwd) && !m_pwd.equalsIgnoreCase(pwd)
                    && message.trim().length() == 0) {
                message = BundleData.getString("密码错误!");
            }

            if (message.trim().length() != 0) {
                // The message is thrown as an SQLException so that the catch below wraps it into
                // SQLStatementException code 1000, like every other failure.
                throw new SQLException(message);
            }

            // 更新数据库，报告上线信息 //
            updateInState(conn);

            // The return data is loaded only after both checks have passed and the online state
            // has been written.
            loadReturnValue(conn, m_userID, companyID);
        } catch (SQLException e) {
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            e.printStackTrace();
            Log.error("checkPWD", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            // Unlike the loaders, this passes conn for closing, which ends the connection they all
            // shared.
            DBUtil.closeRS(pstmt, rs, conn);
        }
    }

    /**
     * 线路信息<br>
     * 
     * @throws Exception
     */
    private void loadLineInfo(Connection conn, int idCompany) throws Exception {

        // Lines are selected by company ID, so every line of the user's company is loaded, not
        // just the user's own line.
        String sql = new StringBuffer()
                .append(
                        "select IDLINE,IDCOMPANY,LNGCOUNT,STATE,LINENAME")
                .append(
                        ",STARTLOCATION,ENDLOCATION,MAINCAR,CARCOUNT,MAINGOODS,INFO")
                .append(",PRICE,keywords").append(" from WM_LINE")
                .append(" where IDCOMPANY=").append(idCompany).toString();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // Sets the same company ID that loadCompanyInfo sets, so the order of the two loaders
            // does not change it.
            m_companyInfo.setCompanyID(idCompany);

            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();

            if (rs != null) {
                while (rs.next()) {
                    int idLine = rs.getInt(1);
                    int idcompany = rs.getInt(2);
                    int lngCount = rs.getInt(3);

                    String lineState = rs.getString(4);
                    String Name = rs.getString(5);
                    String fromCitys = rs.getString(6);

                    String toCitys = rs.getString(7);
                    String mainCar = rs.getString(8);
                    int lngCart = rs.getInt(9);

                    String mainGoods = rs.getString(10);
                    String memo = rs.getString(11);
                    String price = rs.getString(12);
                    String keywords = rs.getString(13);

                    // The argument order differs from the column order: price comes before memo,
                    // and the state is passed near the end. Match addField's parameters when
                    // changing either list.
                    m_lineInfo
                            .addField(idLine, idcompany, lngCount, Name,
                                    fromCitys, toCitys, mainCar, lngCart,
                                    mainGoods, price, memo, lineState, keywords);
                }
            }
        } catch (SQLException e) {
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            Log.error("loadLineInfo", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }
    }

    /**
     * 获取我的信息<br>
     * 
     * @throws Exception
     * @param conn
     */
    private void loadMyInfo(Connection conn, int userID, int idCompany)
            throws Exception {

        // Joins WM_PARA on LEVELID to get the level's display name (column 15), reading only the
        // row for the given user ID.
        String sql = new StringBuffer("select NICKNAME,LEVELID,a.NAME,JOB")
                .append(",CARDID,SEX")
                .append(",PHONE,MOBILE,QQ,EMAIL,PHONE2,MOBILE2,MYBUSINESS")

                .append(",BRITHDAY")

                .append(" ,b.name,a.idLine,a.TYPEUSER ")
                .append(
                        " from aq_user a join WM_PARA b on a.LEVELID=b.IDPARA ")

                .append(" where Ar_USER_ID=").append(userID).toString();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // Account and password are taken from this object's own fields, not from the query,
            // and PWD2 gets the same password. These IDs are set even when no row matches.
            m_myInfo.setAccount(this.getAccount());
            m_myInfo.setPWD(this.getPWD());
            m_myInfo.setPWD2(this.getPWD());
            m_myInfo.setCompanyID(idCompany);
            m_myInfo.setKeyID(userID);

            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();

            if (rs != null && rs.next()) {
                m_myInfo.setNickName(rs.getString(1));

                m_myInfo.setLevelID(rs.getInt(2));
                m_myInfo.setName(rs.getString(3));
                m_myInfo.setJob(rs.getString(4));
                m_myInfo.setCardID(rs.getString(5));

                m_myInfo.setSex(rs.getString(6));
                m_myInfo.setPhone1(rs.getString(7));
                m_myInfo.setMobile1(rs.getString(8));

                m_myInfo.setQQNo(rs.getString(9));
                m_myInfo.setEmail(rs.getString(10));
                m_myInfo.setPhone2(rs.getString(11));

                m_myInfo.setMobile2(rs.getString(12));
                m_myInfo.setInfo(rs.getString(13));

                // The birthday is first read as a string only to test for SQL NULL. A null
                // birthday leaves the model's birthday unchanged instead of setting a null date.
                Object brithdayText = rs.getString(14);

                if (null != brithdayText) {
                    Date brithday = rs.getDate(14);
                    m_myInfo.setBrithday(brithday);
                }

                m_myInfo.setUserLevel(rs.getString(15));
                m_myInfo.setLineID(rs.getInt(16));
                // 用户类型 //
                m_myInfo.setCompanyType(rs.getInt(17));
            }
        } catch (SQLException e) {
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            Log.error("loadMyInfo", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }
    }

    /**
     * 获取我的菜单信息<br>
     * 
     * @throws Exception
     * @param conn
     */
    private void loadMyMenu(Connection conn, int level) throws Exception {

        // The level argument is the TYPEUSER value that loadMyInfo stored as the company type.
        // Each menu name for that type is appended to m_myMenus.
        String sql = new StringBuffer(
                " select menuname from wm_menuuser where typeuser=")
                .append(level).toString();

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();

            while (rs.next()) {

                String Name = rs.getString(1);
                m_myMenus.addField(Name);
            }
        } catch (SQLException e) {
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } catch (Exception e) {
            Log.error("loadMyMenu", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            sql = null;
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }
    }

    /**
     * 根据账号信息得到返回值<br>
     * 
     * @param conn
     * @param userID
     * @param companyID
     * @throws Exception
     */
    private void loadReturnValue(Connection conn, int userID, int companyID)
            throws Exception {

        // 读取数据库 //
        loadMyInfo(conn, userID, companyID);

        // The order matters: loadMyMenu needs the company type filled by loadMyInfo, and
        // loadAdColumn needs the city ID filled by loadCompanyInfo.
        loadCompanyInfo(conn, companyID);

        loadLineInfo(conn, companyID);

        loadMyMenu(conn, m_myInfo.getCompanyType());

        loadAdColumn();

        // 购物车数据 //
        String initDataFileName = "Data1_500.obj";
        // The cart data comes from a fixed file under the data path, not from the database. When
        // that file is missing, m_initData keeps its current contents.
        String oldFile = new StringBuffer().append(GuiUtil.getDataPath())
                .append("/").append(initDataFileName).toString();

        File file = new File(oldFile);

        if (file.exists()) {
            m_initData.explainFile(oldFile);
        }
    }

    /**
     * Returns true whenever loading succeeds; any failure comes out of loadData as an exception
     * instead of false.
     */
    public boolean loadReturnValue() throws Exception {

        loadData();

        return true;
    }

    /**
     * Writes the models in a fixed order: one MyInfo row, one CompanyInfo row, then one row for
     * each line, cart item, menu entry and ad. Each row is tagged with its section name, so
     * changing a tag or the order changes the file layout.
     */
    public void saveData(PrintWriter pw) {

        // 我的个人信息 //
        String context = m_myInfo.getContent();

        saveOneRowData("MyInfo", context, pw);

        // 企业信息 //
        context = m_companyInfo.getContent();

        saveOneRowData("CompanyInfo", context, pw);

        // 公司线路信息 //
        Vector fields = m_lineInfo.getFields();

        int size = fields.size();

        for (int i = 0; i < size; i++) {

            LineInfo item = m_lineInfo.getField(i);

            context = item.getContent();

            saveOneRowData("LineInfo", context, pw);
        }

        // 购物车信息 //
        fields = m_initData.getFields();

        size = fields.size();

        for (int i = 0; i < size; i++) {

            AGoodsCart item = m_initData.getField(i);

            context = item.getContent();

            saveOneRowData("AGoodsCarModel", context, pw);
        }

        // 我的菜单 //
        fields = m_myMenus.getFields();

        size = fields.size();

        for (int i = 0; i < size; i++) {

            MyMenuItem item = m_myMenus.getField(i);

            context = item.getContent();

            saveOneRowData("MyMenuItem", context, pw);
        }

        // 广告信息 //
        fields = this.m_adColumnModel.getFields();

        size = fields.size();

        for (int i = 0; i < size; i++) {

            AdColumnItem item = m_adColumnModel.getField(i);

            context = item.getContent();

            saveOneRowData("AdColumn", context, pw);
        }
    }

    /**
     * 保存一笔数据 <br>
     * 
     * @param name 行数据名字
     * @param value 数据
     * @param pw 写文件指针
     */
    private static void saveOneRowData(String name, String value, PrintWriter pw) {
        // the table models' writer, which escapes the value
        ATableModel.saveOneRowData(name, value, pw);
    }

    public void setReturnModel(QQReturnModel value) {

        m_returnModel = value;
    }

    /**
     * 更新用户状态为在线
     * 
     * @param conn
     * @throws Exception
     */
    private void updateInState(Connection conn)

            throws Exception {

        // The user ID is appended into the SQL text, while time, IP and port are bound as
        // parameters. The time is the server's current clock.
        StringBuffer strSQL = new StringBuffer();

        strSQL
                .append(
                        " update aq_user set inDate=?,IPADDRESS=?,port=?,QQSTATE='在线' where ar_user_id=")
                .append(m_userID);

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(strSQL.toString());

            pstmt.setTimestamp(1,
                    new Timestamp(new java.util.Date().getTime()));

            // The IP is the client's, as reported by m_returnModel; the port comes from the
            // inherited model.
            pstmt.setString(2, m_returnModel.getCurIP());
            pstmt.setString(3, getPort());

            pstmt.executeUpdate();
            DBUtil.closeRS(pstmt, rs, conn);

            // After the user row is marked online, a wm_log row records the same event with the
            // client IP.
            StringBuffer strSql2 = new StringBuffer(
                    "insert into wm_log(idUser,state,IPADDRESS) values(")
                    .append(m_userID).append(",'在线',?)");

            pstmt = conn.prepareStatement(strSql2.toString());
            pstmt.setString(1, m_returnModel.getCurIP());

            pstmt.executeUpdate();
        } catch (Exception e) {
            Log.error("updateInState", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            DBUtil.closeRS(pstmt, rs, (Connection) null);
        }
    }

    /**
     * 更新用户状态为离线
     * 
     * @throws Exception
     */
    public void updateOutState()

            throws Exception {

        // Opens its own connection because loadData does not run on the logout path. For the same
        // reason, m_userID must already hold the user's ID when Save runs with m_exit "Y".
        Connection conn = DBConnect.getConn();

        StringBuffer strSQL = new StringBuffer();

        // Mirrors updateInState: it stamps outDate with the server time and sets the offline
        // state, then writes a matching wm_log row with the client IP.
        strSQL.append(" update aq_user set outDate=? ,QQSTATE='离线' where ar_user_id=")
                .append(m_userID);

        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            pstmt = conn.prepareStatement(strSQL.toString());

            pstmt.setTimestamp(1,
                    new Timestamp(new java.util.Date().getTime()));

            pstmt.executeUpdate();
            DBUtil.closeRS(pstmt, rs, conn);

            StringBuffer strSql2 = new StringBuffer(
                    "insert into wm_log(idUser,state,IPADDRESS) values(")
                    .append(m_userID).append(",'离线',?)");

            pstmt = conn.prepareStatement(strSql2.toString());
            pstmt.setString(1, m_returnModel.getCurIP());

            pstmt.executeUpdate();
        } catch (Exception e) {
            Log.error("updateOutState", e);
            throw new SQLStatementException(e.getLocalizedMessage(), 1000);
        } finally {
            DBUtil.closeRS(pstmt, rs, conn);
        }
    }
}
