/*
 * Builds a server-side snapshot of one company's storehouses of one type and writes it to a shared
 * file. Save first resolves the target path. It then fills the inherited row list from the
 * WM_STOREHOUSE query through addField, writes the file, and reports the path through the return
 * model. setReturnModel must therefore be called before Save. saveData turns each loaded StoreItem
 * into one tagged row of that file.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.ggModel.StoreItem;
import com.braleria.wmModel.ggModel.StoreModel;
import com.braleria.wmModel.model.ATableModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SStoreModel extends StoreModel implements IServerModel{
	/**
	 * Set by setReturnModel; Save dereferences it only after the file is written, so a null here
	 * makes Save fail with the file already on disk.
	 */
	private QQReturnModel m_returnModel=null;
	public SStoreModel() {
	}

	public void Save() throws Exception
	{
		String file=getSaveFile();
		// Rows are added before writing, so the file holds the result of this query.
		loadData();
		this.writerFile(file);
		m_returnModel.setOutFileName(file);
	}
	public String getSaveFile()
	{
		String path=GuiUtil.getNetDataPath();
		// For example, a net data path of /srv/net yields /srv/net/GGModel.obj; the name does not
		// depend on company or type.
		return new StringBuffer().append(path).append(
				"/GGModel.obj").toString();
	}
	public String getSaveFileName()
	{
		return "";
	}
	private void loadData() throws Exception
	{
		// The column order here fixes the read indexes below: position 3 is the storehouse name
		// and position 7 is the user's name from aq_user, so reordering columns means changing the
		// reads too.
		String sql =
				new StringBuffer(
						"select IDSTOREHOUSE,AVAILABLYDAYS,a.NAME,STATE ")
				.append(
						"  ,TYPEHOUSE,PRICE,b.name,INFOTIME,IDUSER,ADDRESS, CAPABILITY")
				.append(
						"  ,AREA,SEVICE,LONGITUDE,LATITUDINAL,PHOTOFILEID, INFOFILEID")
				.append("  from WM_STOREHOUSE  a join aq_user b on a.iduser=b.AR_USER_ID")
				.append("  where a.IDCOMPANY=").append(m_idCompany).append(
				"  and a.TYPEID=").append(this.m_typeID).toString();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
    Connection conn = DBConnect.getConn();
		try {
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					int idKey = rs.getInt(1);
					int lngDays = rs.getInt(2);
					String name = rs.getString(3);
					String lnfoState = rs.getString(4);
					String typeStore = rs.getString(5);
					String price = rs.getString(6);
					String userName = rs.getString(7);
					String editTime = rs.getString(8);
					int userID = rs.getInt(9);
					String address = rs.getString(10);
					String capability = rs.getString(11);
					String area = rs.getString(12);
					String service = rs.getString(13);
					double longitude = rs.getDouble(14);
					double latitudinal = rs.getDouble(15);
					int photoFile = rs.getInt(16);
					int infoFile = rs.getInt(17);
					// The company and type come from the model, not from the row, because the
					// where clause already limits the query to those two values.
					addField(idKey, m_idCompany, lngDays, m_typeID, lnfoState,
							 name, typeStore, price, userName, editTime, userID,
							 address, capability, area, service, longitude,
							 latitudinal, photoFile, infoFile);
				}
			}
		}catch(SQLException e)
		{
			// SQL errors are rethrown under code 1000 without logging; other failures are logged
			// first and then rethrown the same way.
			throw new SQLStatementException(e.getLocalizedMessage(),1000);
		}catch(Exception e)
		{
			Log.error("load_SStoreModel", e);
			throw new SQLStatementException(e.getLocalizedMessage(),1000);

		}finally
		{
			sql = null;
			// Null is passed for the connection, so only the statement and result set are closed
			// here.
			DBUtil.closeRS(pstmt, rs,null);
		}
	}

	protected void saveData(PrintWriter pw) {
			// Each element is cast to StoreItem, so any other type in rowVector throws
			// ClassCastException.
			Vector fields = rowVector;
			int size = fields.size();
			for (int i = 0; i < size; i++) {
				StoreItem item = (StoreItem) fields.get(i);
				String context=item.getContent();
				ATableModel.saveOneRowData("StoreItem", context, pw);
			}
	}
	public void setState(int value)
	{

	}
	public void setReturnModel(QQReturnModel value)
	{
		this.m_returnModel=value;
	}
}
