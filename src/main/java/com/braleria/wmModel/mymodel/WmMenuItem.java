/*
 * One entry of the shared menu model: title, name, required level, link, menu type, link and line
 * flags, and a per-user permission flag. All fields except the permission round-trip through
 * "###"-separated key=value text. m_myCanUser is not read by explainField or written by
 * getContent. MyInitInfo clears m_myCanUser on every item when a login reply arrives and sets it
 * on the items the user's level reaches.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.GuiUtil;

import java.io.Serializable;

public class WmMenuItem implements Serializable {
	private String m_hrefExtends; // 链接
	private boolean m_isHref; // 是否链接
	private boolean m_isLine; // 是否空一行
	/**
	 * MyInitInfo.initDataOther enables the item when this value is less than or equal to the
	 * user's level.
	 */
	private int m_lngLevel; // 级别
	/**
	 * Starts false and changes only through setMyCanUser.
	 */
	private boolean m_myCanUser; // 是否允许用户使用
	private String m_name = ""; // 名称
	private String m_title = ""; // 标题
	private int m_typeMenu;// 菜单类型

	public WmMenuItem() {
		m_hrefExtends = "";

		m_lngLevel = 0;
		m_typeMenu = 0;
		m_isHref = false;
		m_isLine = false;

		m_myCanUser = false;
	}

	/**
	 * Null or blank content keeps the defaults. Each field before a ### goes to explainField and
	 * the remainder goes last, so "Name=a###lngLevel=2" sets the name, then level 2.
	 */
	public void explainContent(String content) throws Exception {
		if (content == null)
			return;
		if (content.trim().length() == 0)
			return;
		String rest = content.trim();
		String nextFlag = "###";

		while (rest.indexOf(nextFlag) > 0) {
			int num = rest.indexOf(nextFlag);
			String field = rest.substring(0, num);
			rest = rest.substring(num + nextFlag.length());
			explainField(field);
		}
		explainField(rest);
	}

	/**
	 * Prefixes are case-sensitive, and href= fills m_hrefExtends. isHref= and isLine= values are
	 * read with GuiUtil.getBoolean, while getContent writes them with GuiUtil.getStringBoolean.
	 * lngLevel= and typeMenu= throw NumberFormatException on non-digits.
	 */
	private void explainField(String field) {
		if (field.startsWith("lngLevel=")) { // 级别
			m_lngLevel = Integer.parseInt(field.substring(9));
		} else if (field.startsWith("Name=")) { // 名称
			m_name = field.substring(5);
		} else if (field.startsWith("title=")) { // 标题
			m_title = field.substring(6);
		} else if (field.startsWith("href=")) { // 链接
			m_hrefExtends = field.substring(5);
		} else if (field.startsWith("typeMenu=")) { // 菜单类型
			m_typeMenu = Integer.parseInt(field.substring(9));
		} else if (field.startsWith("isHref=")) { // 是否链接
			m_isHref = GuiUtil.getBoolean(field.substring(7));
		} else if (field.startsWith("isLine=")) { // 是否空一行
			m_isLine = GuiUtil.getBoolean(field.substring(7));
		}
	}

	/**
	 * Writes every key that explainField reads, title first; order does not matter on reading
	 * because each field is matched by its prefix.
	 */
	public String getContent() {
		StringBuffer bf = new StringBuffer();
		String nextFlag = "###";
		bf.append("title=").append(m_title); // 标题
		bf.append(nextFlag).append("Name=").append(m_name); // 名称
		bf.append(nextFlag).append("lngLevel=").append(m_lngLevel); // 级别
		bf.append(nextFlag).append("href=").append(m_hrefExtends); // 链接
		bf.append(nextFlag).append("typeMenu=").append(m_typeMenu); // 菜单类型
		bf.append(nextFlag).append("isHref=").append(
				GuiUtil.getStringBoolean(m_isHref)); // 是否链接
		bf.append(nextFlag).append("isLine=").append(
				GuiUtil.getStringBoolean(m_isLine)); // 是否空一行
		return bf.toString();
	}

	public String getExtendsHref() { // 获得链接
		return m_hrefExtends;
	}

	public int getLngLevel() {
		return m_lngLevel;
	}

	public String getName() {
		return m_name;
	}

	public String getTitle() {
		return m_title;
	}

	public int getTypeMenu() {
		return m_typeMenu;
	}

	public boolean isHerf() {
		return m_isHref;
	}

	public boolean isLine() {
		return m_isLine;
	}

	public boolean isMyCanUser() {
		return m_myCanUser;
	}

	public void setExtendsHref(String value) {
		m_hrefExtends = value;
	}

	public void setHref(boolean value) {
		m_isHref = value;
	}

	public void setLine(boolean value) {
		m_isLine = value;
	}

	public void setLngLevel(int value) {
		m_lngLevel = value;
	}

	public void setMyCanUser(boolean value) {
		m_myCanUser = value;
	}

	public void setName(String value) {
		m_name = value;
	}

	public void setTitle(String value) {
		m_title = value;
	}

	public void setTypeMenu(int value) {
		m_typeMenu = value;
	}

	public String toString() {
		return m_name;
	}

}
