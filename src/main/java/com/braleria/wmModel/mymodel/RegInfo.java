/*
 * Extends MyInfo with company and region fields for a registering user, in the same "###"
 * key=value text format. explainField offers each field to MyInfo first and then checks the
 * prefixes here. getContent appends its fields after the text built by MyInfo's getTempContent.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.QQConstant;

public class RegInfo extends MyInfo {

	protected String m_companyAddress; // 公司地址
	protected String m_companyname = " "; // 公司名称
	// 地域信息
	protected String m_city;
	protected String m_province;
	protected String m_town;

	protected int m_regional_id; // 地域ID

	/**
	 * Defaults are a single space, which getContent writes out unchanged until a value is parsed
	 * or set.
	 */
	public RegInfo() {
		m_companyAddress = " ";
		m_province = " "; // 省份
		m_city = " "; // 城市
		m_town = " ";
		m_regional_id = 0; // 地区代码
	}

	/**
	 * companyType= fills m_companyType, a field inherited from MyInfo. Key lengths give the
	 * substring offsets: "regional_id=" is 12 characters, so "regional_id=4401" yields 4401.
	 * Numeric keys throw NumberFormatException on non-digits.
	 */
	protected void explainField(String field) {
		super.explainField(field);
		if (field.startsWith("companyType=")) { // 公司类型
			m_companyType = Integer.parseInt(field.substring(12));
		} else if (field.startsWith("companyname=")) {
			m_companyname = field.substring(12);
		} else if (field.startsWith("companyAddress=")) {
			m_companyAddress = field.substring(15);
		} else if (field.startsWith("regional_id=")) {
			m_regional_id = Integer.parseInt(field.substring(12));
		} else if (field.startsWith("province=")) {
			m_province = field.substring(9);
		} else if (field.startsWith("city=")) {
			m_city = field.substring(5);
		} else if (field.startsWith("town=")) {
			m_town = field.substring(5);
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

	/**
	 * getTempContent returns a StringBuffer, so each field here is appended after MyInfo's part
	 * with a leading ###. The keys match those in explainField, so the text parses back.
	 */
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
		return QQConstant.REGUSER; // 地域信息编号：REGUSER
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
