/*
 * Holds one goods type as a key number, a name and a code, converted to and from "###"-separated
 * key=value text. InitInfo.readField builds these from content strings and appends them to
 * GoodsTypeModel.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.QQConstant;

import java.io.Serializable;

public class GoodsTypeItem implements Serializable{
    private String m_code = "";
    private String m_name = "";
    private int m_idkey = 0;

    public void explainContent(String value) throws Exception {
        if (value == null || value.trim().length() == 0) {
            return;
        }
        value = value.trim();
        String SplitFlag = "###";
        int pos = value.indexOf(SplitFlag);

        while (pos > 0) {
            String fieldString = value.substring(0, pos);
            value = value.substring(pos + SplitFlag.length());
            this.explainField(fieldString);
            pos = value.indexOf(SplitFlag);
        }
        explainField(value);
    }

    /**
     * Keys include their "=", so the offsets are key length plus one: 5 for "code=" and "Name=",
     * and 6 for "idkey=". The name key is matched with a capital N, as getContent writes it. An
     * unknown key is ignored, and a non-numeric idkey throws NumberFormatException.
     */
    private void explainField(String value) {
        if (value.startsWith("code" + "=")) {
            this.m_code = (value.substring(5));
        } else if (value.startsWith("Name" + "=")) {
            this.m_name = (value.substring(5));
        } else if (value.startsWith("idkey" + "=")) {
            m_idkey = Integer.parseInt(value.substring(6));
        }
    }

    public String getCode() {
        return m_code;
    }
    
    /**
     * Key 3, name A and code 01 give "idkey=3###Name=A###code=01". explainContent reads the pairs
     * back in any order.
     */
    public String getContent() {
        StringBuffer ReturnValue = new StringBuffer();
        String SplitFlag = "###";

        ReturnValue.append("idkey" + "=").append(this.m_idkey);
        ReturnValue.append(SplitFlag).append("Name" + "=").append(this.m_name);
        ReturnValue.append(SplitFlag).append("code" + "=").append(this.m_code);
        return ReturnValue.toString();
    }

    public int getKeyID() {
        return m_idkey;
    }

    public String getName() {
        return m_name;
    }

    public String getTypeModel() {
        return QQConstant.REGIONAL;
    }

    public void setCode(String value) {
        m_code = value;
    }
    
    public void setKeyID(int value) {
        m_idkey = value;
    }

    public void setName(String value) {
        m_name = value;
    }

    public String toString() {
        return m_name;
    }
}
