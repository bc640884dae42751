/*
 * Holds a flat Vector of Regional entries and derives the region tree from code lengths. Codes of
 * 2 characters are provinces, 4 characters cities and 6 characters towns. Cities and towns are
 * further filtered by starting with the given code, and entries with a null code are skipped.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.QQConstant;

import java.io.Serializable;
import java.util.Vector;

public class RegionalModel implements Serializable {
	protected Vector m_fields;

	public RegionalModel() {
		m_fields = new Vector();
	}

	/**
	 * With code "44", "4401" is kept, while "44" (too short) and "440101" (too long) are not.
	 */
	public Vector getCity(String code) {
		Vector cities = new Vector();
		int len = m_fields.size();
		for (int i = 0; i < len; i++) {
			Regional regional = (Regional) m_fields.get(i);
			if (null != regional.getCode() && regional.getCode().length() == 4
					&& regional.getCode().startsWith(code)) { // 获得城市
				cities.add(regional);
			}
		}
		return cities;
	}

	public Regional getField(int iPos) {
		if ((iPos >= m_fields.size()) || (iPos < 0)) {
			return null;
		}
		return (Regional) m_fields.get(iPos);
	}

	public Vector getFields() {
		return m_fields;
	}

	public Vector getProvince() {
		Vector provinces = new Vector();
		int len = m_fields.size();
		for (int i = 0; i < len; i++) {
			Regional regional = (Regional) m_fields.get(i);
			if (null != regional.getCode() && regional.getCode().length() == 2) { // 获得省份
				provinces.add(regional);
			}
		}
		return provinces;
	}

	/**
	 * Only the prefix is checked, so passing a province code such as "44" returns the towns of all
	 * its cities. Passing a city code such as "4401" narrows the result to that city's towns.
	 */
	public Vector getTown(String code) {
		Vector towns = new Vector();
		int len = m_fields.size();
		for (int i = 0; i < len; i++) {
			Regional regional = (Regional) m_fields.get(i);
			if (null != regional.getCode() && regional.getCode().length() == 6
					&& regional.getCode().startsWith(code)) { // 获得城镇
				towns.add(regional);
			}
		}
		return towns;
	}

	public String getTypeModel() {
		return QQConstant.REGIONAL; // 地域信息编号：REGIONAL
	}// 返回单据代码

	public void setFields(Vector value) {
		this.m_fields = value;
	}
}
