package com.braleria.wmModel.mymodel;

import java.io.Serializable;

public class MyMenuItem implements Serializable {
	private String m_name = ""; // 名称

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
		if (xmlStr.startsWith("Name=")) { // 名称
			m_name = xmlStr.substring(5);
		}
	}

	public String getContent() {
		StringBuffer bf = new StringBuffer();
		String nextFlag = "###";
		bf.append("Name=").append(m_name); // 名称
		return bf.toString();
	}

	public String getName() {
		return m_name;
	}

	public void setName(String value) {
		m_name = value;
	}

	public String toString() {
		return m_name;
	}
}
