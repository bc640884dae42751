/*
 * Looks up the current state and contact details behind one goods or vehicle listing and returns
 * them to the caller as text. Save picks the goods or vehicle table by m_isGoods and joins the
 * listing's user and that user's company. It copies the first matching row into the inherited
 * fields, then puts getContent() into the return model, which setReturnModel must have supplied.
 */
package com.braleria.wmServer.model;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.GoodsVehicleState;
import com.braleria.wmServer.commodel.IServerModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SGoodsVehicleState extends GoodsVehicleState implements IServerModel {
  private QQReturnModel m_model = null;

  public void Save() throws Exception {
    String sql =
        new StringBuffer("select a.state,b.qq,b.QQSTATE,b.NAME,b.PHONE")
        .append(", b.PHONE2,b.MOBILE, b.MOBILE2,c.name,c.COMPANYADDRESS,c.LONGITUDE,c.LATITUDINAL ").append(
          " from WM_GOODSINFO a join aq_user b on a.iduser=b.ar_user_id")
        .append(
          " join as_company c on b.IDCOMPANY=c.IDCOMPANY").append(
                " where a.IDGOODSINFO=").append(m_idKey).toString();
    // Both queries read the same twelve columns in the same order, so the row is copied the same
    // way for either table.
    if(!m_isGoods){
      sql =
          new StringBuffer("select a.state,b.qq,b.QQSTATE,b.NAME,b.PHONE")
          .append(", b.PHONE2,b.MOBILE, b.MOBILE2,c.name,c.COMPANYADDRESS")
          .append(",c.LONGITUDE,c.LATITUDINAL ").append(
             " from WM_VEHICLEINFO a join aq_user b on a.iduser=b.ar_user_id")
          .append(
          " join as_company c on b.IDCOMPANY=c.IDCOMPANY").append(
                  " where a.IDVEHICLEINFO=").append(m_idKey).toString();
    }
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      // Only the first row is read. With no match, the fields keep the values they already held,
      // and those are still returned.
      if(rs.next()){
        m_infoState = rs.getString(1);
        m_qqNo = rs.getString(2);
        m_qqState = rs.getString(3);
        m_lnkName = rs.getString(4);
        m_phone1 = rs.getString(5);
        m_phone2 = rs.getString(6);
        m_mobile1 = rs.getString(7);
        m_mobile2 = rs.getString(8);
        m_companyName = rs.getString(9);
        m_address = rs.getString(10);
        // getDouble gives 0.0 when the company has no stored coordinates.
        m_longitude = rs.getDouble(11);
        m_latitudinal = rs.getDouble(12);
      }
      setReturnValue();
    } catch (SQLException e) {
      throw new SQLStatementException(e.getLocalizedMessage(),
                                      1000);
    } catch (Exception e) {
      Log.error("SGoodsVehicleState", e);
      throw new SQLStatementException(e.getLocalizedMessage(),
                                      1000);
    } finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }
  }

  public void setReturnModel(QQReturnModel value) {
    m_model = value;
  }

  private void setReturnValue(){
    m_model.setUserDefine(getContent());
  }

}
