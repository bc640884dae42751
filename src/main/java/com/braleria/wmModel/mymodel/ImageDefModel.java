/*
 * Keeps the list of ImageDefItem settings and looks one up by table and column name.
 */
package com.braleria.wmModel.mymodel;

import java.util.Vector;

public class ImageDefModel implements java.io.Serializable {
	protected Vector m_fields;
	public ImageDefModel() {
		m_fields = new Vector();
	}
	
	public ImageDefItem getField(int pos){
		if(pos >= m_fields.size() || pos < 0)
			return null;
		return (ImageDefItem)m_fields.get(pos);
	}
	
	public Vector getFields(){
		return m_fields;
	}

        /**
         * Scans in list order and returns the first item whose table and column both match
         * ignoring case, or null when none does. Every element must be an ImageDefItem, or the
         * cast throws ClassCastException.
         */
        public ImageDefItem getImageDef(String tableName,String columName){
            int nCount = this.m_fields.size();
            for(int i = 0; i < nCount;i++){
                ImageDefItem tItem = (ImageDefItem)m_fields.get(i);
                if(tItem.getTableName().equalsIgnoreCase(tableName)){
                    if(tItem.getColumn().equalsIgnoreCase(columName)){
                        return tItem;
                    }
                }
            }
            return null;
        }

	public void setFields(Vector fields){
		m_fields = fields;
	}
}
