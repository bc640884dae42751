/*
 * Writes a company's profile back to its as_company row in one update keyed by the company ID.
 * Save builds the statement with text fields as placeholders, and with file IDs, coordinates and
 * region inlined as values. It then binds the sixteen strings in order, runs the update, and
 * closes the statement and connection. Failures are logged and rethrown as SQLStatementException
 * with code 1000.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.mymodel.CompanyInfo;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class SCompanyInfo extends CompanyInfo implements IServerModel {
	public SCompanyInfo() {
	}
	public void Save() throws Exception
	{
		Connection conn=DBConnect.getConn();
		StringBuffer strSQL=new StringBuffer();
		// The six file IDs, coordinates and region are written as literal values and take no
		// parameter index; this is why CARDID is parameter 14 although it follows them in the
		// column list. If no row has this idCompany, nothing is updated and no error is raised.
		strSQL.append(
				" update as_company set ").
				append(" SHORTNAME=?").
				append(",COMPANYTEL=?").
				append(",COMPANYTAX=?").
				append(",COMPANYADDRESS=?").
				append(",COMPANY_URL=?").
				append(",COMPANY_POST=?").
				append(",COMPANY_PRINCIPAL=?").
				append(",COMPANY_MOBILE=?").
				append(",COMPANY_EMAIL=?").
				append(",QQNO=?").
				append(",ORGNNO=?").
				append(",JYNO=?").
				append(",TAXINFO=?").
				append(",JYNOFILEID=").append(this.getJyNoFile()).
				append(",ORGNNOFILEID=").append(this.getOrgnoFile()).
				append(",TAXINFOFILEID=").append(this.getTaxFile()).
				append(",infoFILEID=").append(this.getInfoFile()).
				append(",CARDIDFILEID=").append(this.getCarIDFile()).
				append(",LOGONFILEID=").append(this.getLogonFile()).
				append(",CARDID=?").
				append(",BUSINESS=?").
				append(",KEYWORDS=?").
				append(",LONGITUDE=").append(this.getLongitude()).
				append(",LATITUDINAL=").append(this.getLatitudianl()).
				append(",REGIONAL_ID=").append(this.getRegionalID()).
				append(" where idCompany=").append(this.getCompanyID());
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		try{
			pstmt=conn.prepareStatement(strSQL.toString());
			// Index n binds the n-th question mark: 1 to 13 run from SHORTNAME to TAXINFO, and 14
			// to 16 are CARDID, BUSINESS and KEYWORDS.
			pstmt.setString(1,this.getShortName());
			pstmt.setString(2,this.getPhone1());
			pstmt.setString(3,this.getFax());
			pstmt.setString(4,this.getAddress());
			pstmt.setString(5,this.getWWW());
			pstmt.setString(6,this.getPost());
			pstmt.setString(7,this.getPrincipal());
			pstmt.setString(8,this.getMobile1());
			pstmt.setString(9,this.getEmail());
			pstmt.setString(10,this.getQQNo());
			pstmt.setString(11,this.getOrgnNo());
			pstmt.setString(12,this.getJYNo());
			pstmt.setString(13,this.getTaxCode());
			pstmt.setString(14,this.getCarID());
			pstmt.setString(15,this.getBusienss());
			pstmt.setString(16,this.getKeyWords());
			pstmt.executeUpdate();
		}catch (Exception e)
		{
			Log.error("update_as_company", e);
			throw new SQLStatementException(e.getLocalizedMessage(),1000);
		}finally
		{
			// rs is never assigned; it is passed only to fit the closeRS signature.
			DBUtil.closeRS(pstmt,rs,conn);
		}
	}
	public void setReturnModel(QQReturnModel value)
	{

	}
}
