/*
 * Persists one vehicle-information record to WM_VEHICLEINFO, choosing insert, update or delete
 * from the model's state. Save first builds the statement text for that state. It then binds
 * string placeholders under a matching state check, executes the statement, and closes it together
 * with the connection. Numbers and the ISLONG flag are written into the text, while free-text
 * fields go through parameters.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.VehicleInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SVehiceInfo extends VehicleInfo implements IServerModel {
	public SVehiceInfo() {
		super();
	}
	public void Save()throws Exception
	{
    Connection conn=DBConnect.getConn();
		StringBuffer strSQL = new StringBuffer();
		int state = this.getState();
		if (state == GuiUtil.NEWOPERATION) {
			// A new row takes its key from the system key sequence for WM_VEHICLEINFO before the
			// insert runs.
			int keyID = DataUtil.getSystemKeyNextNo("WM_VEHICLEINFO", 0, conn,
													-1, -1);
			// The ISLONG flag is quoted, so that column receives whatever string
			// GuiUtil.getStringBoolean returns, while AUTOINTERVAL, RESENDTIMES, AVAILABLYDAYS and
			// RUNDAYS go in as bare numbers.
			strSQL.append(
			" insert into WM_VEHICLEINFO(IDVEHICLEINFO,IDCOMPANY,idUser,STARTLOCATION")
					.append(
					",ENDLOCATION,GOODSinfo,GOODSNUMBER,CARinfo,INFO,PRICE")
					.append(",ISLONG,AUTOINTERVAL,RESENDTIMES").append(
					",AVAILABLYDAYS,CARNO,context,RUNDAYS) values (")
					.append(keyID).append(",").append(this.getCompanyID()).
					append(",")
					.append(this.getUserID()).append(","). //user id;
					append("?,")
					.append("?,?,?,?,?,?")
					.append(",'").append(GuiUtil.getStringBoolean(this.isLong())).append(
					"',")
					.append(this.getAuto()).append(",").append(this.getAuto2())
					.append(",").append(this.getAvaiablyDay()).append(",?,?")
					.append(",").append(this.getRunDay()).append(")");
		}
		else if (state == GuiUtil.UPDATEOPERATION) {
			// An update changes only STATE; every other column keeps its inserted value.
			strSQL.append(" update WM_VEHICLEINFO set ")
					.append(" STATE=?")
					.append(" where IDVEHICLEINFO=")
					.append(this.getKeyID());
		}
		else if (state == GuiUtil.DELETEOPERATION) {
			strSQL.append("delete from WM_VEHICLEINFO where IDVEHICLEINFO=")
					.append(this.getKeyID());
		}
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement(strSQL.toString());
			if (state == GuiUtil.NEWOPERATION) {
				// Indexes follow placeholder order: 1 is STARTLOCATION, 2 to 7 are ENDLOCATION
				// through PRICE, 8 is CARNO and 9 is context; the inlined columns between them
				// take no index.
				pstmt.setString(1,this.getFormLocation());
				pstmt.setString(2,this.getToLocation());
				pstmt.setString(3,this.getGoodsType());
				pstmt.setString(4,this.getGoodsNumber());
				pstmt.setString(5,this.getNeedCar());
				pstmt.setString(6,this.getInfo());
				pstmt.setString(7,this.getPrice());
				pstmt.setString(8,this.getCarNo());
				pstmt.setString(9,this.getMemo2());
			}
			else if (state == GuiUtil.UPDATEOPERATION) {
				pstmt.setString(1,this.getVehicleState());
			}
			pstmt.executeUpdate();
		} catch (Exception e) {
			// Any failure is logged and rethrown as an SQLStatementException with code 1000.
			Log.error("Save",e);
			throw new SQLStatementException(e.getLocalizedMessage(),1000);
		} finally {
			strSQL = null;
			// The connection is handed to closeRS along with the statement, so it is closed after
			// every save.
			DBUtil.closeRS(pstmt, rs,conn);
		}
	}
	public void setReturnModel(QQReturnModel value)
	{

	}
}
