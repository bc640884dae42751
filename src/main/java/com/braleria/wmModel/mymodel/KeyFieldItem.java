/*
 * Holds one key text in its name field, read from and written as "name=" text. toString returns
 * that name, which KeyFieldModel.checkValue searches for inside input values.
 */
package com.braleria.wmModel.mymodel;

public class KeyFieldItem implements java.io.Serializable {
    private String m_name = "";
    public KeyFieldItem(){
        
    }
    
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
     * Only the "name=" key is recognised, with the text starting at index 5. A content string
     * containing "###" is split first, so only the piece starting with "name=" is kept.
     */
    private void explainField(String value) {
        if (value.startsWith("name" + "=")) {
            this.m_name = value.substring(5);
        } 
    }
    
    public String getContent(){
        StringBuffer ReturnValue = new StringBuffer();
        ReturnValue.append("name" + "=").append(m_name);
        return ReturnValue.toString();
    }
    public String getName(){
        return this.m_name;
    }
    
    public String toString(){
        return m_name;
    }
    
    public void setName(String name){
        m_name = name;
    }
}
