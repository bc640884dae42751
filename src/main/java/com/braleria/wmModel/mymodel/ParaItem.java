package com.braleria.wmModel.mymodel;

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
		if (xmlStr.startsWith("code=")) { // 代码
			m_code = xmlStr.substring(5);
		} else if (xmlStr.startsWith("Name=")) { // 名称
			m_name = xmlStr.substring(5);
		} else if (xmlStr.startsWith("typeID=")) { // 种类
			String temp = xmlStr.substring(7);
			m_typeID = Integer.parseInt(temp);
		} else if (xmlStr.startsWith("idkey=")) { // KEY ID
			String temp = xmlStr.substring(6);
			m_idkey = Integer.parseInt(temp);
		}
	}

	public String getCode() { // 获得代码
		return m_code;
	}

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
		return "REGIONAL"; // 地域信息编号：REGIONAL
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
