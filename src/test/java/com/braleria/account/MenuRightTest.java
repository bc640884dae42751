/*
 * Checks that the menu rights LOGIN hands back follow the wm_menuuser rows of the user's TYPEUSER,
 * and that a second LOGIN as another account replaces the first account's data. giveRights writes
 * the rights straight into the database before the login, because LOGIN is where the client reads
 * them. menuItem reads the shared start menu model, which a login updates in place. myMenus reads
 * the fixed named items of the returned MyInitInfo.
 */
package com.braleria.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braleria.DB.DBConnect;
import com.braleria.ServerTestBase;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientRun.ClientRunModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.mymodel.LineInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;
import com.braleria.wmModel.mymodel.MyMenuItem;
import com.braleria.wmModel.mymodel.WmMenuItem;
import com.braleria.wmModel.mymodel.WmMenuModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

/**
 * Menu rights after LOGIN (wm_menuuser by the user's TYPEUSER), and 系统 > 用户登录 as another user.
 */
public class MenuRightTest extends ServerTestBase {

	@Test
	public void aRightInWmMenuuserComesBackAsTheMenuItemsRight() throws Exception {
		String account = unique("u");
		register(account, "pw", unique("公司"));
		// Rights must be in the database before LOGIN, since that request is what brings them to
		// the client.
		giveRights(account, "Car_find", "Sys_My_Line");

		MyInitInfo info = login(account, "pw");
		// A server-defined item (wm_menu) and a fixed named item (MyInitInfo's my-menus).
		assertTrue(menuItem("Car_find").isMyCanUser());
		assertFalse(menuItem("Car_update").isMyCanUser());
		assertEquals("[Car_find, Sys_My_Line]", myMenus(info).toString());
	}

	@Test
	public void aSecondLoginAsAnotherUserReplacesTheFirstLoginsData() throws Exception {
		String first = unique("u");
		register(first, "pw", unique("公司"));
		giveRights(first, "Car_find", "Sys_My_Line");
		MyInitInfo info = login(first, "pw");
		// Counted now so the second login can be checked to leave the ad columns at the same size
		// rather than adding to them.
		int ads = info.getAdColumnModel().getFields().size();
		LineInfo line = info.getLineModel().addNew();
		line.setName("广州-上海");
		line.upSave();
		// upSave stores the line on the server; adding it to the fields keeps the client's model
		// in step.
		info.getLineModel().getFields().add(line);
		info.getMyInfo().setLineID(line.getLineID());
		info.getMyInfo().setBrithday(new Date());
		info.getMyInfo().setState(GuiUtil.UPDATEOPERATION);
		info.getMyInfo().upSave();
		info = login(first, "pw");
		assertEquals("广州-上海", info.getMyInfo().getLine());

		String second = unique("u");
		register(second, "pw", unique("公司"));
		giveRights(second, "Car_update", "Sys_My_Info");
		info = login(second, "pw");

		assertEquals(second, info.getMyInfo().getAccount());
		// None of the first account's line, line name or birthday may survive into the second
		// account's data.
		assertEquals(0, info.getLineModel().getRowCount());
		assertEquals("", info.getMyInfo().getLine());
		assertNull(info.getMyInfo().getBrithday());
		assertFalse(menuItem("Car_find").isMyCanUser());
		assertTrue(menuItem("Car_update").isMyCanUser());
		assertEquals("[Car_update, Sys_My_Info]", myMenus(info).toString());
		assertEquals(ads, info.getAdColumnModel().getFields().size());
		// The start rows are this login's feed rows only: none of them twice.
		Vector rows = ClientRunModel.getStartData();
		HashSet distinct = new HashSet();
		for (int i = 0; i < rows.size(); i++) {
			distinct.add(((AGoodsCart) rows.get(i)).getContent());
		}
		assertEquals(rows.size(), distinct.size());
	}

	/** Gives the account a user type of its own whose wm_menuuser rows are these names. */
	private static void giveRights(String account, String... names) throws Exception {
		Connection conn = DBConnect.getConn();
		// The type is derived from the user's own id: for example, user 42 gets type 1000042, so
		// no other account shares these rights.
		PreparedStatement pstmt = conn.prepareStatement(
				"update aq_user set TYPEUSER=1000000+AR_USER_ID where ACCOUNTS=?");
		pstmt.setString(1, account);
		assertEquals(1, pstmt.executeUpdate());
		pstmt.close();
		for (String name : names) {
			// The next id is max plus one, read in the same statement; coalesce makes the first
			// row in an empty table get id 1.
			pstmt = conn.prepareStatement("insert into wm_menuuser(idmenuuser,menuname,typeuser)"
					+ " select coalesce(max(idmenuuser),0)+1,?,"
					+ "(select TYPEUSER from aq_user where ACCOUNTS=?) from wm_menuuser");
			pstmt.setString(1, name);
			pstmt.setString(2, account);
			pstmt.executeUpdate();
			pstmt.close();
		}
	}

	/**
	 * A missing name throws AssertionError, so the test fails there rather than on a null.
	 */
	private static WmMenuItem menuItem(String name) {
		WmMenuModel menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel();
		for (int i = 0; i < menus.getFields().size(); i++) {
			if (menus.getField(i).getName().equals(name)) {
				return menus.getField(i);
			}
		}
		throw new AssertionError("no menu item " + name);
	}

	private static Vector myMenus(MyInitInfo info) {
		Vector names = new Vector();
		for (int i = 0; i < info.getMyMenus().getFields().size(); i++) {
			names.add(((MyMenuItem) info.getMyMenus().getFields().get(i)).getName());
		}
		return names;
	}
}
