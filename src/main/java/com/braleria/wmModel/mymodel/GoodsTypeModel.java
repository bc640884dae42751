/*
 * Holds the ordered list of GoodsTypeItem objects. getField returns null for an index outside the
 * list, and getFields hands out the live Vector that InitInfo.readField appends to.
 */
package com.braleria.wmModel.mymodel;

import java.io.Serializable;
import java.util.Vector;

public class GoodsTypeModel implements Serializable {
    protected Vector m_fields;
    
    public GoodsTypeModel() {
        m_fields = new Vector();
    }

    public GoodsTypeItem getField(int pos){
        if(pos >= m_fields.size() || pos < 0)
                return null;
        return (GoodsTypeItem)m_fields.get(pos);
    }
    

    public Vector getFields(){
            return m_fields;
    }

    public void setFields(Vector fields){
            m_fields = fields;
    }
    
}
