/*
 * Keeps per-user client settings in one Serializable object: login account and password,
 * auto-login and save-password flags, a roll flag, three colors, a font size and two FindItem
 * entries. The constructor fills the defaults. Each getter or setter reads or writes one field
 * directly, with no checks.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.clientPro.FindItem;

import java.awt.Color;
import java.io.Serializable;

public class MyBaseInfo implements Serializable {
	private String m_account = ""; // 保存登录的用户帐号
	private String m_pwd = ""; // 保存登录的用户的密码
	private boolean m_autoLogin = false; // 是否自动登陆
	private boolean m_savePWDUser = false; // 是否保存密码用户
	private Color m_bgColor; // 背景颜色
	private Color m_forColor; // 字体颜色
	private boolean m_isRoll;
	private Color m_keysColor; // 关键字颜色
	private int m_fontSize; // 字体大小
	private FindItem m_finItem1;
	private FindItem m_finItem2;

	public MyBaseInfo() {
		// Auto-login is off and roll is on. The two FindItem objects are built with their own
		// labels. Account and password start as "" from the field initializers.
		m_autoLogin = false;
		m_isRoll = true; // 默认值为滚动
		m_finItem1 = new FindItem("查询方式1");
		m_finItem2 = new FindItem("查询方式2");

		// ==============================================================================
		// 定义特殊数据的默认值
		// ==============================================================================
		m_bgColor = Color.white;
		m_forColor = Color.black;
		m_keysColor = Color.RED;
		m_fontSize = 15;
	}

	public String getAccount() {

		return this.m_account;
	}

	public Color getBgColor() {

		return this.m_bgColor;
	}

	public FindItem getFindItem1() {
		return this.m_finItem1;
	}

	public FindItem getFindItem2() {
		return this.m_finItem2;
	}

	public int getFontSize() {

		return this.m_fontSize;
	}

	/**
	 * @return the forColor
	 */
	public Color getForColor() {

		return this.m_forColor;
	}

	public Color getKeysColor() {

		return this.m_keysColor;
	}

	public String getPWD() {

		return this.m_pwd;
	}

	public boolean isAutoLogin() {

		return this.m_autoLogin;
	}

	public boolean isRoll() {

		return this.m_isRoll;
	}

	public boolean isSavePWDUser() {

		return this.m_savePWDUser;
	}

	public void setAccount(String aAccount) {

		this.m_account = aAccount;
	}

	public void setAutoLogin(boolean aAutoLogin) {

		this.m_autoLogin = aAutoLogin;
	}

	public void setBgColor(Color aBgColor) {

		// No null check: a null color is stored and later returned as null.
		this.m_bgColor = aBgColor;
	}

	/**
	 * @param finItem1
	 *            the m_finItem1 to set
	 */
	public void setFindItem1(FindItem finItem1) {
		// Stores the given reference as is, so null is accepted and later changes to that FindItem
		// show through getFindItem1.
		this.m_finItem1 = finItem1;
	}

	/**
	 * @param finItem2
	 *            the m_finItem2 to set
	 */
	public void setFindItem2(FindItem finItem2) {
		this.m_finItem2 = finItem2;
	}

	public void setFontSize(int aFontSize) {

		this.m_fontSize = aFontSize;
	}

	/**
	 * @param forColor
	 *            the forColor to set
	 */
	public void setForColor(Color forColor) {

		this.m_forColor = forColor;
	}

	/**
	 * @param keysColor
	 *            关键字颜色
	 */
	public void setKeysColor(Color keysColor) {

		this.m_keysColor = keysColor;
	}

	public void setPWD(String aPwd) {

		this.m_pwd = aPwd;
	}

	public void setRoll(boolean aIsRoll) {

		this.m_isRoll = aIsRoll;
	}

	public void setSavePWDUser(boolean aSavePWDUser) {

		this.m_savePWDUser = aSavePWDUser;
	}

}
