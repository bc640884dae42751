/*
 * Holds the key field items and checks strings against their texts.
 */
package com.braleria.wmModel.mymodel;

import java.util.Vector;

public class KeyFieldModel implements java.io.Serializable {

    protected Vector m_fields;

    public KeyFieldModel() {
        m_fields = new Vector();
    }

    public KeyFieldItem getField(int pos) {
        if (pos >= m_fields.size() || pos < 0) {
            return null;
        }
        return (KeyFieldItem) m_fields.get(pos);
    }

    public Vector getFields() {
        return m_fields;

    }

    public void setFields(Vector fields) {
        m_fields = fields;
    }

    /**
     * Tests each element's toString text as a case-sensitive substring of tValue and throws on the
     * first hit, with a message naming tFName and the matched text; an item abc against the value
     * xabcx throws. An item with empty text matches every value, since indexOf("") returns 0.
     */
    public void checkValue(String tValue, String tFName) throws Exception {
        int nCount = this.m_fields.size();
        for (int i = 0; i < nCount; i++) {
            String tKeyText = m_fields.get(i).toString();
            if (tValue.indexOf(tKeyText) > -1) {
                String tMessage = "在【" + tFName + "】中包含了非法字符串【" + tKeyText + "】，数据将还原";
                throw new Exception(tMessage);
            }
        }
    }
}
