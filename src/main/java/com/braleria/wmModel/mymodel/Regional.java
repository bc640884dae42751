package com.braleria.wmModel.mymodel;

import java.io.Serializable;

public class Regional implements Serializable {

	private String m_code = ""; // 代码
	private int m_idKey;
	private String m_name = ""; // 名称
	private String m_shortName = ""; // 简称

	public Regional() {
		m_idKey = 0;
	}

	public void explainContent(String xmlStr) throws Exception {
		if (xmlStr == null)
			return;
		if (xmlStr.trim().length() == 0)
			return;
		String temp = xmlStr.trim();
		String nextFlag = "###";
		while (temp.indexOf(nextFlag) > 0) {
			int num = temp.indexOf(nextFlag);
			String tempSave = temp.substring(0, num);
			temp = temp.substring(num + nextFlag.length());
			explainField(tempSave);
		}
		explainField(temp);
	}

	private void explainField(String xmlStr) {
		if (xmlStr.startsWith("idKey=")) { // KEY
			String temp = xmlStr.substring(6);
			m_idKey = Integer.parseInt(temp);
		} else if (xmlStr.startsWith("Name=")) { // 名称
			m_name = xmlStr.substring(5);
		} else if (xmlStr.startsWith("code=")) { // 代码
			m_code = xmlStr.substring(5);
		} else if (xmlStr.startsWith("shortName=")) { // 简称
			m_shortName = xmlStr.substring(10);
		}
	}

	public String getCode() { // 获得代码
		return m_code;
	}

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
		return "REGIONAL"; // 地域信息编号：REGIONAL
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
