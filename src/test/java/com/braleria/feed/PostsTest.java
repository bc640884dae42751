package com.braleria.feed;

import static org.junit.Assert.assertEquals;

import com.braleria.DB.DBConnect;
import com.braleria.ServerTestBase;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.GoodsInfo;
import com.braleria.wmModel.model.GoodsVehicleState;
import com.braleria.wmModel.model.MyGoodsVehicle;
import com.braleria.wmModel.model.MyGoodsVehicleModel;
import com.braleria.wmModel.model.VehicleInfo;
import com.braleria.wmModel.mymodel.CompanyInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * 发布货源 / 发布车源 (GoodsInfo, VehicleInfo), 我发布的货源信息 / 我发布车源信息
 * (MyGoodsVehicleModel) with 成交 and 清除 (MyGoodsVehicle), and the poster's details
 * (GoodsVehicleState). Each test starts with a new company, so its lists hold only its own posts.
 */
public class PostsTest extends ServerTestBase {

	/**
	 * A goods post from the company's town to 北京, filled as GoodsAdvDialog fills it: the origin
	 * preset from the company, then each field the user sets followed by the preview (getMemo).
	 */
	static GoodsInfo goodsPost(String goods) {
		MyInitInfo me = GuiInitValue.getMyObject().getMyInitInfo();
		CompanyInfo company = me.getCompanyInfo();
		GoodsInfo post = new GoodsInfo();
		post.setFromCity(company.getCity());
		post.setFromProvince(company.getProvince());
		post.setFromTown(company.getTown());
		post.setCompanyID(me.getCompanyID());
		post.setUserID(me.getUserID());
		post.setState(GuiUtil.NEWOPERATION);
		post.getMemo();
		post.setToProvince("北京");
		post.setToCity("北京");
		post.setGoods(goods);
		post.getMemo();
		return post;
	}

	/** A vehicle post to 江苏南京, filled as VehicleAdvDailog fills it. */
	static VehicleInfo vehiclePost(String carNo, int runDays) {
		MyInitInfo me = GuiInitValue.getMyObject().getMyInitInfo();
		CompanyInfo company = me.getCompanyInfo();
		VehicleInfo post = new VehicleInfo();
		post.setCompanyID(me.getCompanyID());
		post.setUserID(me.getUserID());
		post.setState(GuiUtil.NEWOPERATION);
		post.setFromProvince(company.getProvince());
		post.setFromCity(company.getCity());
		post.setFromTown(company.getTown());
		post.setToProvince("江苏");
		post.setToCity("南京");
		post.setCarNo(carNo);
		post.setRunDay(runDays);
		post.getMemo();
		return post;
	}

	/** Opens 我发布的货源信息 (isGoods) or 我发布车源信息 as MyGoodsVehiceDialog does. */
	private static MyGoodsVehicleModel myPosts(MyInitInfo me, boolean isGoods) throws Exception {
		MyGoodsVehicleModel model = new MyGoodsVehicleModel(me.getCompanyID(), isGoods);
		model.upSave();
		return model;
	}

	/** 成交 / 清除 on a row, as MyGoodsVehiceDialog's buttons do. */
	private static void setState(MyGoodsVehicle row, String state) throws Exception {
		row.setState(GuiUtil.UPDATEOPERATION);
		row.setInfoState(state);
		row.upSave();
	}

	@Test
	public void goodsPostIsListedAndClosed() throws Exception {
		MyInitInfo me = newUser();
		GoodsInfo post = goodsPost(unique("钢材"));
		post.upSave();

		MyGoodsVehicleModel list = myPosts(me, true);
		assertEquals(1, list.getRowCount());
		assertEquals(post.getMemo2(), list.getField(0).getMemo());
		assertEquals("张三", list.getField(0).getFillUser());
		assertEquals("发布", list.getField(0).getInfoState());
		assertEquals(0, myPosts(me, false).getRowCount());

		setState(list.getField(0), "成交");
		assertEquals("成交", myPosts(me, true).getField(0).getInfoState());
	}

	@Test
	public void vehiclePostIsListedWithItsRunDaysAndCleared() throws Exception {
		MyInitInfo me = newUser();
		VehicleInfo post = vehiclePost(unique("粤A"), 3);
		post.upSave();

		MyGoodsVehicleModel list = myPosts(me, false);
		assertEquals(1, list.getRowCount());
		MyGoodsVehicle row = list.getField(0);
		assertEquals(post.getMemo2(), row.getMemo());
		assertEquals("发布", row.getInfoState());
		assertEquals(0, myPosts(me, true).getRowCount());
		// The run days have no reader in the program but the table the server keeps them in.
		PreparedStatement pstmt = DBConnect.getConn().prepareStatement(
				"select RUNDAYS from WM_VEHICLEINFO where IDVEHICLEINFO=?");
		pstmt.setInt(1, row.getKeyID());
		ResultSet rs = pstmt.executeQuery();
		rs.next();
		assertEquals(3, rs.getInt(1));
		pstmt.close();

		setState(row, "清除");
		assertEquals("清除", myPosts(me, false).getField(0).getInfoState());
	}

	/** InfoShowDialog.showInfo: the poster's details of a goods post and of a vehicle post. */
	@Test
	public void postersDetails() throws Exception {
		String account = unique("u");
		String company = unique("公司");
		register(account, "pw", company);
		MyInitInfo me = login(account, "pw");
		goodsPost(unique("钢材")).upSave();
		vehiclePost(unique("粤A"), 1).upSave();

		boolean[] kinds = {true, false};
		for (boolean isGoods : kinds) {
			GoodsVehicleState state = new GoodsVehicleState();
			state.setKeyID(myPosts(me, isGoods).getField(0).getKeyID());
			state.setGoods(isGoods);
			state.upSave();
			assertEquals(company, state.getCompanyName());
			assertEquals("广州市天河路1号", state.getAddress());
			assertEquals("张三", state.getLnkName());
			assertEquals("020-12345678", state.getPhone1());
			assertEquals("12345", state.getQQNo());
			assertEquals("发布", state.getInfoState());
		}
	}
}
