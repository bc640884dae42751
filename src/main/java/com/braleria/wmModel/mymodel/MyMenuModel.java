/*
 * Keeps an ordered Vector of MyMenuItem entries. addField wraps a bare name in a new item, and
 * getField returns null rather than throwing for any index outside 0 to size minus one.
 */
package com.braleria.wmModel.mymodel;

import java.io.Serializable;
import java.util.Vector;

public class MyMenuModel implements Serializable {
	protected Vector m_fields;

	public MyMenuModel() {
		m_fields = new Vector();
	}

	public void addField(String initData) {
		MyMenuItem item = new MyMenuItem();
		item.setName(initData);
		m_fields.add(item);
	}

	public MyMenuItem getField(int iPos) {
		if ((iPos >= m_fields.size()) || (iPos < 0)) {
			return null;
		}
		return (MyMenuItem) m_fields.get(iPos);
	}

	public Vector getFields() {
		return m_fields;
	}

	public void setFields(Vector value) {
		this.m_fields = value;
	}
}
