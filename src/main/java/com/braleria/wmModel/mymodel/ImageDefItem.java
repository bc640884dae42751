/*
 * Holds a display width and height for one column of a table, serialized as "###"-separated
 * key=value pairs. Width and height start at 200 and keep that value when the content string has
 * no such key.
 */
package com.braleria.wmModel.mymodel;

public class ImageDefItem implements java.io.Serializable {
    private String m_tableName = "";
    private String m_column = "";
    private int m_width = 200;
    private int m_height = 200;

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
     * Offsets are key length plus one, so "column=img" yields "img" from index 7 and "width=320"
     * yields 320 from index 6. A non-numeric size throws NumberFormatException.
     */
    private void explainField(String value) {
        if (value.startsWith("column" + "=")) {
            this.m_column = (value.substring(7));
        } else if (value.startsWith("tableName" + "=")) {
            this.m_tableName = (value.substring(10));
        } else if (value.startsWith("height" + "=")) {
            m_height = Integer.parseInt(value.substring(7));
        } else if (value.startsWith("width" + "=")) {
            m_width = Integer.parseInt(value.substring(6));
        }
    }

    public String getColumn() {
        return m_column;
    }

    /**
     * Writes height first and width last, for example
     * "height=200###tableName=T###column=C###width=200". explainField does not depend on that
     * order.
     */
    public String getContent() {
        StringBuffer ReturnValue = new StringBuffer();
        String SplitFlag = "###";

        ReturnValue.append("height" + "=").append(this.m_height);
        ReturnValue.append(SplitFlag).append("tableName" + "=").append(
                this.m_tableName);
        ReturnValue.append(SplitFlag).append("column" + "=").append(
                this.m_column);
        ReturnValue.append(SplitFlag).append("width" + "=").append(this.m_width);

        return ReturnValue.toString();
    }

    public int getHeight() {
        return m_height;
    }

    public String getTableName() {
        return m_tableName;
    }

    public int getWidth() {
        return m_width;
    }

    public void setColumn(String value) {
        m_column = value;
    }

    public void setHeight(int value) {
        m_height = value;
    }

    public void setTableName(String value) {
        m_tableName = value;
    }

    public void setWidth(int value) {
        m_width = value;
    }

    /**
     * Returns only the table name, so items for two different columns of one table print alike.
     */
    public String toString() {
        return this.m_tableName;
    }

}
