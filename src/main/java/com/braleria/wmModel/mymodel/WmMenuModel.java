/*
 * Keeps menu items in a Vector and reads them back by row or by menu type. setFields stores the
 * caller's Vector itself, so any later edit through either reference shows in both.
 */
package com.braleria.wmModel.mymodel;

import java.io.Serializable;
import java.util.Vector;

public class WmMenuModel implements Serializable {
	protected Vector m_fields = new Vector();
	
	public WmMenuItem getField(int iRow){
		// A row of -1, or of 3 in a three-item list, gives null instead of an exception.
		if(iRow < m_fields.size()&&iRow>=0){
			return (WmMenuItem) m_fields.get(iRow);
		}
		return null;
	}
	public Vector getFields() {
		return m_fields;
	}
	
	public Vector getMenus(int typeMenu){
		Vector menus = new Vector(2);
		int size = m_fields.size();
		WmMenuItem item;
		for(int i=0;i<size;i++){
			item = (WmMenuItem) m_fields.get(i);
			if(item.getTypeMenu()==typeMenu){
				menus.add(item);
			}
		}
		return menus;
	}
	
	public void setFields(Vector value) {
		m_fields = value;
	}
	
}
