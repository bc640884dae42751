/*
 * Holds a Vector of ParaItem entries and returns filtered lists from it. getFields(int) keeps the
 * items of one type id, and getKeyWords keeps those whose type equals any of the four GuiUtil
 * constants it tests. Both build a new Vector, so adding to or removing from a result leaves
 * m_fields unchanged, though the items themselves are shared.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.GuiUtil;

import java.io.Serializable;
import java.util.Vector;

public class ParaModel implements Serializable {
	protected Vector m_fields;

	public ParaModel() {
		m_fields = new Vector();
	}

	public ParaItem getField(int iPos) {
		if ((iPos >= m_fields.size()) || (iPos < 0)) {
			return null;
		}
		return (ParaItem) m_fields.get(iPos);
	}

	public Vector getFields() {
		return m_fields;
	}

	public Vector getFields(int typeID) { // 获得某种类型的全部参数
		int len = m_fields.size();
		// Returns an empty Vector, not null, when no item matches.
		Vector values = new Vector(2);
		for (int i = 0; i < len; i++) {
			ParaItem para = (ParaItem) m_fields.get(i);
			if (para.getTypeID() == typeID) {
				values.add(para);
			}
		}
		return values;
	}

	public Vector getKeyWords() {
		int len = m_fields.size();
		Vector values = new Vector(2);
		for (int i = 0; i < len; i++) {
			ParaItem para = (ParaItem) m_fields.get(i);
			if (para.getTypeID() == GuiUtil.PARA_TYPECART
					|| para.getTypeID() == GuiUtil.PARA_CARLEN
					|| para.getTypeID() == GuiUtil.PARA_GOODSTYPE
					|| para.getTypeID() == GuiUtil.PARA_OTHERMEMO) {
				values.add(para);
			}
		}
		return values;
	}

	public void setFields(Vector value) {
		this.m_fields = value;
	}
}
