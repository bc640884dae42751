/*
 * One region entry with a key id, name, code and short name, parsed from and written to
 * "###"-separated key=value text. RegionalModel groups these entries into provinces, cities and
 * towns by the length and prefix of the code.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.QQConstant;

import java.io.Serializable;

public class Regional implements Serializable {

	private String m_code = ""; // 代码
	private int m_idKey;
	private String m_name = ""; // 名称
	private String m_shortName = ""; // 简称

	public Regional() {
		m_idKey = 0;
	}

	/**
	 * Null or blank content keeps the defaults. For example, "code=44###Name=x###idKey=5" sets the
	 * code, then the name, then key 5.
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
	 * The key is "idKey=" with a capital K, unlike ParaItem's "idkey=". Matching is
	 * case-sensitive, and a non-numeric idKey throws NumberFormatException out of explainContent.
	 */
	private void explainField(String field) {
		if (field.startsWith("idKey=")) { // KEY
			m_idKey = Integer.parseInt(field.substring(6));
		} else if (field.startsWith("Name=")) { // 名称
			m_name = field.substring(5);
		} else if (field.startsWith("code=")) { // 代码
			m_code = field.substring(5);
		} else if (field.startsWith("shortName=")) { // 简称
			m_shortName = field.substring(10);
		}
	}

	public String getCode() { // 获得代码
		return m_code;
	}

	/**
	 * Writes the same four keys that explainField reads, so the text round-trips even though the
	 * order differs.
	 */
	public String getContent() {
		StringBuffer bf = new StringBuffer();
		String nextFlag = "###";
		bf.append("code=").append(m_code); // 代码
		bf.append(nextFlag).append("Name=").append(m_name); // 名称
		bf.append(nextFlag).append("idKey=").append(m_idKey); // KEY ID
		bf.append(nextFlag).append("shortName=").append(m_shortName); // 简称
		return bf.toString();
	}

	public int getKeyID() { // 获得KEY ID
		return m_idKey;
	}

	public String getName() { // 获得名字
		return m_name;
	}

	public String getShortName() {
		return m_shortName;
	}

	public String getTypeModel() {
		return QQConstant.REGIONAL; // 地域信息编号：REGIONAL
	}// 返回单据代码

	public void setCode(String value) { // 设置代码
		this.m_code = value;
	}

	public void setKeyID(int value) {
		m_idKey = value;
	}

	public void setName(String value) { // 设置名称
		this.m_name = value;
	}

	public void setShortName(String value) { // 简称
		this.m_shortName = value;
	}

	public String toString() {
		return m_name;
	}
}
