/*
 * One typed parameter (type id, name, code and key id), read from and written to "###"-separated
 * key=value text. ParaModel filters lists of these items by type id.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.QQConstant;

public class ParaItem implements java.io.Serializable {
	private String m_code; // 代码
	private int m_idkey;
	private String m_name; // 名称
	private int m_typeID = 0;// 参数类型

	public ParaItem() {

		m_name = "";
		m_code = "";
		m_idkey = 0;
	}

	/**
	 * Null or blank content leaves the defaults. Each field before a ### goes to explainField and
	 * the remainder goes last; for example, "typeID=3###Name=abc" sets type 3, then name abc.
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
	 * Prefixes are case-sensitive, so "Name=" matches but "name=" is ignored. A non-numeric typeID
	 * or idkey value throws NumberFormatException out of explainContent.
	 */
	private void explainField(String field) {
		if (field.startsWith("code=")) { // 代码
			m_code = field.substring(5);
		} else if (field.startsWith("Name=")) { // 名称
			m_name = field.substring(5);
		} else if (field.startsWith("typeID=")) { // 种类
			m_typeID = Integer.parseInt(field.substring(7));
		} else if (field.startsWith("idkey=")) { // KEY ID
			m_idkey = Integer.parseInt(field.substring(6));
		}
	}

	public String getCode() { // 获得代码
		return m_code;
	}

	/**
	 * Writes typeID first, a different order from explainField's checks. Order does not matter on
	 * reading because each field is matched by its own prefix.
	 */
	public String getContent() {
		StringBuffer bf = new StringBuffer();
		String nextFlag = "###";

		bf.append("typeID=").append(m_typeID); // 种类
		bf.append(nextFlag).append("Name=").append(m_name); // 名称
		bf.append(nextFlag).append("code=").append(m_code); // 代码
		bf.append(nextFlag).append("idkey=").append(m_idkey); // KEY ID
		return bf.toString();
	}

	public int getKeyID() { // 获得KEY ID
		return m_idkey;
	}

	public String getName() {
		return m_name;
	}

	public int getTypeID() { // 获取种类
		return m_typeID;
	}

	public String getTypeModel() {
		return QQConstant.REGIONAL; // 地域信息编号：REGIONAL
	}// 返回单据代码

	public void setCode(String value) {
		m_code = value;
	}

	public void setKeyID(int value) {
		m_idkey = value;
	}

	public void setName(String value) {
		m_name = value;
	}

	public void setTypeID(int value) {
		m_typeID = value;
	}

	public String toString() {
		return m_name;
	}
}
