package com.braleria.wmModel.mymodel;

public class RegInfo extends MyInfo {

	protected String m_companyAddress; // 公司地址
	protected String m_companyname = " "; // 公司名称
	// 地域信息
	protected String m_city;
	protected String m_province;
	protected String m_town;

	protected int m_regional_id; // 地域ID

	public RegInfo() {
		m_companyAddress = " ";
		m_province = " "; // 省份
		m_city = " "; // 城市
		m_town = " ";
		m_regional_id = 0; // 地区代码
	}

	protected void explainField(String xmlStr) {
		super.explainField(xmlStr);
		if (xmlStr.startsWith("companyType=")) { // 公司类型
			String temp = xmlStr.substring(12);
			m_companyType = Integer.parseInt(temp);
		} else if (xmlStr.startsWith("companyname=")) {
			m_companyname = xmlStr.substring(12);
		} else if (xmlStr.startsWith("companyAddress=")) {
			m_companyAddress = xmlStr.substring(15);
		} else if (xmlStr.startsWith("regional_id=")) {
			String temp = xmlStr.substring(12);
			m_regional_id = Integer.parseInt(temp);
		} else if (xmlStr.startsWith("province=")) {
			m_province = xmlStr.substring(9);
		} else if (xmlStr.startsWith("city=")) {
			m_city = xmlStr.substring(5);
		} else if (xmlStr.startsWith("town=")) {
			m_town = xmlStr.substring(5);
		}
	}

	public String getCity() {
		return m_city;
	}

	public String getCompanyAddress() {
		return m_companyAddress;
	}

	public String getCompanyName() {
		return m_companyname;
	}

	public String getContent() {
		StringBuffer bf = getTempContent();
		String nextFlag = "###";
		bf.append(nextFlag).append("companyname=").append(m_companyname); // 公司名称
		bf.append(nextFlag).append("companyAddress=").append(m_companyAddress);
		bf.append(nextFlag).append("companyType=").append(m_companyType); // 公司类型
		bf.append(nextFlag).append("regional_id=").append(m_regional_id);
		bf.append(nextFlag).append("province=").append(m_province);// 省份
		bf.append(nextFlag).append("city=").append(m_city); // 城市
		bf.append(nextFlag).append("town=").append(m_town);
		return bf.toString();
	}

	public String getProvince() {
		return m_province;
	}

	public int getRegionID() {
		return m_regional_id;
	}

	public String getTypeModel() {
		return "REGUSER"; // 地域信息编号：REGUSER
	}

	public void setCity(String value) {
		m_city = value;
	}

	public void setCompanyAddress(String value) {
		m_companyAddress = value;
	}

	public void setCompanyName(String value) {
		m_companyname = value;
	}

	public void setProvince(String value) {
		m_province = value;
	}

	public void setRegionID(int value) {
		this.m_regional_id = value;
	}

}
