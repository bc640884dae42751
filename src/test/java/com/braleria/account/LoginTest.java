package com.braleria.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.braleria.DB.DBConnect;
import com.braleria.ServerTestBase;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.awt.Color;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/** 注册, 登录 and 退出: REGUSER and LOGIN as RegDialog, LoginDialog and ClientMain.dispose use them. */
public class LoginTest extends ServerTestBase {

	@Test
	public void registerThenLogInWithTheRightPasswordAWrongOneAndAnUnknownAccount() throws Exception {
		String account = unique("u");
		String company = unique("公司");
		register(account, "pw", company);

		MyInitInfo info = login(account, "pw");
		assertEquals(account, info.getMyInfo().getAccount());
		assertEquals("张三", info.getMyInfo().getName());
		assertEquals(company, info.getCompanyInfo().getName());
		assertEquals("广州", info.getCompanyInfo().getCity());
		assertTrue(info.getUserID() > 0);

		assertLoginRefused(account, "wrong", "密码错误!");
		assertLoginRefused(unique("nobody"), "pw", "无此帐号!");
	}

	/** A stored password the server cannot decrypt lets no password in, not even an empty one. */
	@Test
	public void aStoredPasswordThatCannotBeDecryptedRefusesAnEmptyPassword() throws Exception {
		String account = unique("u");
		register(account, "pw", unique("公司"));
		PreparedStatement pstmt = DBConnect.getConn().prepareStatement(
				"update aq_user set PASSWORD=? where ACCOUNTS=?");
		try {
			pstmt.setString(1, "x");
			pstmt.setString(2, account);
			assertEquals(1, pstmt.executeUpdate());
		} finally {
			pstmt.close();
		}
		assertLoginRefused(account, "", "密码错误!");
	}

	@Test
	public void registeringAnExistingAccountIsRefusedWithTheServersMessage() throws Exception {
		String account = unique("u");
		register(account, "pw", unique("公司"));
		try {
			register(account, "other", unique("公司"));
			fail("registered twice");
		} catch (Exception ex) {
			assertEquals("【" + account + "】已经有了，不能注册本账号!", ex.getMessage());
		}
		// The first registration's password still logs in.
		login(account, "pw");
	}

	@Test
	public void loggingOutSetsTheUserOfflineAndKeepsTheLocalSettings() throws Exception {
		MyInitInfo info = newUser();
		int userID = info.getUserID();
		assertEquals("在线", qqState(userID));
		int fontSize = info.getFontSize();
		Color bgColor = info.getBgColor();
		try {
			info.setSavePWD(true); // LoginDialog's 记住 and 自动登录
			info.setAutoLogin(true);
			info.setFontSize(18); // SystemSetDialog
			info.setBgColor(Color.YELLOW);

			// 退出系统 (ClientMain.dispose): LOGIN with exit=Y, then the local settings file.
			info.saveFile();
			assertEquals("离线", qqState(userID));

			// The next start (LoginDialog.main) reads them back.
			MyInitInfo next = new MyInitInfo();
			next.loadFile();
			assertEquals(info.getAccount(), next.getAccount());
			assertEquals("pw", next.getPWD());
			assertTrue(next.isSavePWD());
			assertTrue(next.isAutoLogin());
			assertEquals(18, next.getFontSize());
			assertEquals(Color.YELLOW, next.getBgColor());

			// With neither ticked, the password is not kept for the next start.
			info.setSavePWD(false);
			info.setAutoLogin(false);
			info.saveFile();
			next = new MyInitInfo();
			next.loadFile();
			assertEquals(info.getAccount(), next.getAccount());
			assertEquals("", next.getPWD());
		} finally {
			// The other tests share this MyInitInfo; the settings file would log the client in.
			info.setSavePWD(false);
			info.setAutoLogin(false);
			info.setFontSize(fontSize);
			info.setBgColor(bgColor);
			new File(GuiUtil.getInitFile()).delete();
		}
	}

	private static void assertLoginRefused(String account, String pwd, String message) {
		try {
			login(account, pwd);
			fail("logged in as " + account + "/" + pwd);
		} catch (Exception ex) {
			assertEquals(message, ex.getMessage());
		}
	}

	private static String qqState(int userID) throws Exception {
		PreparedStatement pstmt = DBConnect.getConn().prepareStatement(
				"select QQSTATE from aq_user where AR_USER_ID=?");
		try {
			pstmt.setInt(1, userID);
			ResultSet rs = pstmt.executeQuery();
			assertTrue(rs.next());
			return rs.getString(1);
		} finally {
			pstmt.close();
		}
	}
}
