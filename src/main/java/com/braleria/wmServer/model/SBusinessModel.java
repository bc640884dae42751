/*
 * Rebuilds the list of business listings for one company and listing type. Save loads the matching
 * rows from WM_business into rowVector and passes the path from getSaveFile to the inherited
 * writerFile. It then reports that path through the return model, which must be set first.
 * saveData writes each row as text tagged BusinessItem, and setState is empty because every Save
 * rereads the list.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.BusinessItem;
import com.braleria.wmModel.ggModel.BusinessModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SBusinessModel extends BusinessModel implements IServerModel {
    private QQReturnModel m_returnModel = null;
    
    public void Save() throws Exception{
        String fileName = getSaveFile();
        //先从数据库读取数据到本地内存
        loadData();
        //再存储到新的文件去
        writerFile(fileName);
        m_returnModel.setOutFileName(fileName);
    }



    
    public String getSaveFile(){
        String path = GuiUtil.getNetDataPath();
        // Appends /GGModel.obj to the network data path, the same name that SAddressModel builds.
        return (new StringBuffer()).append(path).append("/GGModel.obj").toString();
    }
    public String getSaveFileName() {
        return "";
    }

    private void loadData()throws Exception{
        // Both filters are concatenated ints, so m_idCompany 3 and m_typeID 5 give "where
        // a.IDCOMPANY=3 and a.TYPE_ID=5". The inner joins drop listings whose user or goods type
        // has no match.
        String sql = (new StringBuffer("select IDKEY,IDUSER,b.name,INFOTIME,LNGDATE")).append(",STATE ,WM_GOODS_TYPE_ID,c.name,a.name,INFO,infoFileID")
                      .append("  from WM_business  a join aq_user b on a.iduser=b.AR_USER_ID")
                      .append("  join WM_GOODS_TYPE c on a.WM_GOODS_TYPE_ID=c.GOODS_TYPE_ID")
                      .append("  where a.IDCOMPANY=").append(m_idCompany)
                      .append("  and a.TYPE_ID=").append(m_typeID)
                      .toString();

        
        
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Connection conn = DBConnect.getConn();
        try {
            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    // Columns are read by position: c.name at 8 is the goods type name and a.name
                    // at 9 is the listing's own name.
                    int idKey   = rs.getInt(1);
                    int userID  = rs.getInt(2);
                    String userName = rs.getString(3);
                    String editTime = rs.getString(4);
                    int lngDays   = rs.getInt(5);
                    String lnfoState= rs.getString(6);
                    int typeGoodsID = rs.getInt(7);
                    String typeGoods = rs.getString(8);
                    String name = rs.getString(9);
                    String info = rs.getString(10);
                    int infoFile = rs.getInt(11);

                    // addField's argument order differs from the select list; for example, lngDays
                    // comes second and userID ninth.
                    addField(idKey,lngDays,lnfoState,name, info, 
                    typeGoodsID,userName, editTime, 
                    userID,typeGoods,infoFile);

                }

            }
        } catch (SQLException e) {
            // As in SAddressModel, SQL errors skip the log and only other exceptions are logged.
            throw new SQLStatementException(e.getLocalizedMessage(),1000);
        } catch (Exception e){
            Log.error("load_BusinessModel", e);
            throw new SQLStatementException(e.getLocalizedMessage(),1000);
        }finally{
            sql = null;
            DBUtil.closeRS(pstmt, rs, null);
        }
    }

    
    /**
     * rowVector must hold only BusinessItem objects, or the cast throws ClassCastException; rows
     * are written in index order.
     */
    protected void saveData(PrintWriter pw){
        Vector fields = rowVector;
        int size = fields.size();
        BusinessItem item;
        String context;
        for(int i=0;i<size;i++){
            item = (BusinessItem)fields.get(i);
            context = item.getContent();
            ATableModel.saveOneRowData("BusinessItem", context, pw);
        }
    }

    public void setReturnModel(QQReturnModel returnModel){
         this.m_returnModel = returnModel;
    }

    public void setState(int state) {
         
    }
}
