/*
 * Rebuilds the address list sent to clients. Save loads every entry visible to one company from
 * the database into rowVector through the inherited addField. It then passes the path from
 * getSaveFile to the inherited writerFile and reports that path through the return model.
 * setReturnModel must therefore be called before Save. saveData turns each row into text through
 * ATableModel.saveOneRowData, and setState does nothing because each Save rereads the whole list.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmModel.mymodel.AddressList;
import com.braleria.wmModel.mymodel.AddressModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SAddressModel extends AddressModel implements IServerModel {
    /**
     * Receives the output file name at the end of Save; stays null until setReturnModel is called.
     */
    private QQReturnModel m_returnModel = null;


    public void Save() throws Exception {
        String fileName = getSaveFile();
        //先从数据库读取数据到本地内存
        loadData();
        //再存储到新的文件去
        writerFile(fileName);
        // Reports the full path built by getSaveFile, not the empty string from getSaveFileName.
        m_returnModel.setOutFileName(fileName);

    }

    /**
     * Joins the network data path and /GGModel.obj; for example, a path of /data gives
     * /data/GGModel.obj.
     */
    public String getSaveFile() {
        String path = GuiUtil.getNetDataPath();
        return (new StringBuffer()).append(path).append(
                "/GGModel.obj").toString();
    }

    public String getSaveFileName() {
        return "";
    }

    private void loadData() throws Exception {
        // The inner joins to aq_user and v_ba_regional drop entries whose user or region has no
        // match. The where clause keeps shared entries (IDCOMPANY -1) plus the company's own, so
        // m_idCompany 7 gives "a.IDCOMPANY=-1 or a.IDCOMPANY=7".
        String sql = (new StringBuffer(
                "select IDKEY,IDUSER,b.name,INFOTIME,STATE")).append(
                ",a.NAME,a.MOBILE,a.QQ,a.phone,a.MAIL,DUTY,FAMILYS").
                append(",AVOCATION,STRONG,HOMEPHONE,ADDRESS,COMPANY,a.PHONE1,a.PHONE2")
                .append(
                        ",FAX,WWW,POST,COMPANYEAMIL,COMPANYADDRESS,USERDEF1,USERDEF2").
                append(",USERDEF3,USERDEF4,USERDEF5,USERDEF6,INFO,PHOTOFILEID").
                append(",c.PROVINCE,c.CITY,c.code,a.regionID").
                append(
                        " from WM_ADDRESSLIST  a join aq_user b on a.iduser=b.AR_USER_ID").
                append(" join v_ba_regional c on a.regionID=c.REGIONAL_ID").
                append(" where a.IDCOMPANY=-1 or a.IDCOMPANY=").append(
                        m_idCompany).toString();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Connection conn = DBConnect.getConn();
        try {
            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    // Columns are read by position, so indexes 1-36 must match the select list:
                    // b.name at 3 is the user's name and a.NAME at 6 is the entry's name.
                    int idKey = rs.getInt(1);
                    int idUser = rs.getInt(2);
                    String userName = rs.getString(3);
                    String EditTime = rs.getString(4);
                    String state = rs.getString(5);
                    String name = rs.getString(6);
                    String Mobile = rs.getString(7);
                    String QQ = rs.getString(8);
                    String phone = rs.getString(9);
                    String mail = rs.getString(10);
                    String duty = rs.getString(11);
                    String familys = rs.getString(12);
                    String avocation = rs.getString(13);
                    String strong = rs.getString(14);
                    String homePhone = rs.getString(15);
                    String address = rs.getString(16);
                    String company = rs.getString(17);
                    String phone1 = rs.getString(18);
                    String phone2 = rs.getString(19);
                    String fax = rs.getString(20);
                    String www = rs.getString(21);
                    String post = rs.getString(22);
                    String companyEamil = rs.getString(23);

                    String companyAddress = rs.getString(24);

                    String userDef1 = rs.getString(25);
                    String userDef2 = rs.getString(26);
                    String userDef3 = rs.getString(27);
                    String userDef4 = rs.getString(28);
                    String userDef5 = rs.getString(29);
                    String userDef6 = rs.getString(30);
                    String info = rs.getString(31);
                    int photoFile = rs.getInt(32);
                    String province = rs.getString(33);
                    String city = rs.getString(34);
                    String regionCode = rs.getString(35);
                    int regionID = rs.getInt(36);
                    // addField takes its arguments in a different order from the query, with
                    // province and city before name and photoFile after duty; most arguments are
                    // Strings, so a swap here would still compile.
                    addField(idKey, idUser, userName, EditTime, state, province,
                             city, name, Mobile,
                             QQ, phone, mail, duty, photoFile, familys,
                             avocation, strong, homePhone,
                             address, company, phone1, phone2, fax, www, post,
                             companyEamil,
                             companyAddress, info, userDef1, userDef2,
                             userDef3, userDef4, userDef5,
                             userDef6, regionCode, regionID);

                }
            }
        } catch (SQLException e) {
            // SQL errors are rethrown without logging; only other exceptions are logged, under
            // load_RegionalModel.
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } catch (Exception e) {
            Log.error("load_RegionalModel", e);
            throw new SQLStatementException(e.getLocalizedMessage(),
                                            1000);
        } finally {
            sql = null;
            // Null is passed for the connection here, unlike in the Save methods of the
            // single-item models.
            DBUtil.closeRS(pstmt, rs, null);
        }
    }

    /**
     * Every element of rowVector must be an AddressList or the cast throws; each row's getContent
     * text is written with the tag AddressList, in row order.
     */
    protected void saveData(PrintWriter pw) {
        Vector fields = rowVector;
        int size = fields.size();
        AddressList item;
        String context;
        for (int i = 0; i < size; i++) {
            item = (AddressList) fields.get(i);
            context = item.getContent();
            ATableModel.saveOneRowData("AddressList", context,
                                       pw);
        }
    }

    public void setReturnModel(QQReturnModel returnModel) {
        m_returnModel = returnModel;
    }

    public void setState(int state) {

    }
}
