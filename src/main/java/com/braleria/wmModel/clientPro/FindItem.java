package com.braleria.wmModel.clientPro;

import java.io.Serializable;

/**
 * <p>Title: FindItem</p>
 * <p>Description: 查询方式：出发地、目的地、关键词、标题和车/货源（null 为全部）。
 * 多个值以字符串保存，不为 null</p>
 */
public class FindItem implements Serializable {
	private String m_title = ""; // 查询标题
	private String m_starts = ""; // 出发地
	private String m_tos = ""; // 目的地
	private String m_keys = ""; // 关键词
	private Boolean m_isGoods = null; // TRUE 货源，FALSE 车源，null 全部

	public FindItem() {
	}

	/**
	 * @param title 查询标题，例如“查询方式1”
	 */
	public FindItem(String title) {
		setTitle(title);
	}

	public String getKeys() {
		return m_keys;
	}

	public String getStarts() {
		return m_starts;
	}

	public String getTitle() {
		return m_title;
	}

	public String getTos() {
		return m_tos;
	}

	/**
	 * @return TRUE 货源，FALSE 车源，null 全部
	 */
	public Boolean isGoods() {
		return m_isGoods;
	}

	/**
	 * @param value TRUE 货源，FALSE 车源，null 全部
	 */
	public void setGoods(Boolean value) {
		m_isGoods = value;
	}

	public void setKeys(String value) {
		m_keys = (value == null) ? "" : value;
	}

	public void setStarts(String value) {
		m_starts = (value == null) ? "" : value;
	}

	public void setTitle(String value) {
		m_title = (value == null) ? "" : value;
	}

	public void setTos(String value) {
		m_tos = (value == null) ? "" : value;
	}

	/**
	 * 下拉框中显示标题
	 */
	public String toString() {
		return m_title;
	}
}
