/*
 * Presents a list of AGoodsCart rows as a four-column read-only table with fixed titles, column
 * widths and String column classes. Rows live in rowVector: addField appends to it, setDataVector
 * replaces it, and getField and getValueAt read it by index. readField and saveData carry rows to
 * and from a stored form, with each row held as one AGoodsCart entry containing that row's
 * getContent text.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.commModel.ITableHeight;

import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JLabel;

import org.w3c.dom.NamedNodeMap;

/**
 * <p>Title: 物流模块</p>
 *
 * <p>Description: 物流设计与开发</p>
 */

public class AGoodsCarModel extends ATableModel implements IQTablemodel, ITableHeight {
    /**
     * Each of the four entries resolves the String class through class$ on first use and caches it
     * in the static field, so later lookups reuse the cached Class.
     */
    private Class[] classModel = {
            class$java$lang$String == null
                    ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String,
            class$java$lang$String == null
                    ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String,
            class$java$lang$String == null
                    ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String,
            class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) :
                    class$java$lang$String};
    protected Vector rowVector;
    private String[] titles = {"车/货", "发布城市", "信息",
                              "QQ在线"};
    /**
     * Its length, 4, is what getColumnCount reports, and titles and classModel are indexed in step
     * with it.
     */
    private int[] width = {50, 70, 700, 70};

    public AGoodsCarModel() {
        rowVector = new Vector(100);
    }

    /**
     * The new row goes after any rows already present, and no table-change notice is sent here.
     */
    public void addField(int idkey, boolean isGoods, String memo,
                         String qqNo, String City, boolean isLong, int idUser,
                         String toCity, String fromCity) {
        AGoodsCart field = new AGoodsCart(idkey, isGoods, memo, qqNo, City,
                                    isLong, idUser, toCity, fromCity);
        rowVector.add(field);
    }

    // Loads a class by name
    static Class class$(String className) {
        // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the field
        // initialisers that call this need no try block.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    protected void finalize() throws java.lang.Throwable {
        rowVector = null;
        width = null;
        classModel = null;
        titles = null;
        super.finalize();
    }

    public int getAlign(int column) {
        return JLabel.LEFT;
    }

    public Class getColumnClass(int columnIndex) {
        if (columnIndex < 0 || columnIndex > width.length) {
            return class$java$lang$Object == null
                    ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object;
        }
        return classModel[columnIndex];
    }

    /**
     * Reports 0 when rowVector is null, as after finalize, and 4 otherwise.
     */
    public int getColumnCount() {
        if (null == rowVector) {
            return 0;
        }
        return width.length;
    }

    public String getColumnName(int column) {
        if (column < 0 || column > width.length) {
            return "";
        }
        return titles[column];
    }

    /**
     * 返回指定行的对象，越界时返回 null
     */
    public AGoodsCart getField(int value) {
        // Rows outside 0 to size-1 give null, which covers every row when the list is empty.
        if (value < 0 || value > (rowVector.size() - 1)) {
            return null;
        }

        return (AGoodsCart) rowVector.get(value);
    }

    public Vector getFields() {
        return rowVector;
    }

    /**
     * The row must exist, since getField gives null for any other index.
     */
    public int getHeight(int row) {
        return getField(row).getHeight();
    }

    public int getRowCount() {
        if (null == rowVector) {
            return 0;
        }
        return rowVector.size();
    }

    /**
     * Column 0 gives the goods value, 1 the city, 2 the getMemo2 text and 3 the QQ number; other
     * columns, and rows that are not AGoodsCart, give null.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex > (rowVector.size() - 1)) {
            return null;
        }

        Object row = rowVector.get(rowIndex);
        if (! (row instanceof AGoodsCart)) {
            return null;
        }

        AGoodsCart fieldItem = (AGoodsCart) row;

        if (0 == columnIndex) {
            return fieldItem.getGoods();
        }

        if (1 == columnIndex) {
            return fieldItem.getCity();
        }

        if (2 == columnIndex) {
            return fieldItem.getMemo2();
        }

        if (3 == columnIndex) {
            return fieldItem.getQQNo();
        }

        return null;
    }

    public int getWidth(int column) {
        if (column < 0 || column > width.length) {
            return 0;
        }
        return width[column];
    }

    /**
     * startRow must be at least 0, since getField gives null for a negative row; each row from
     * startRow to the end has getMemo2 called, with the result discarded.
     */
    public void initHeight(int startRow) {
        int close = rowVector.size();
        for (int i = startRow; i < close; i++) {
            getField(i).getMemo2();
        }
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public int isMuit(int col) {
        if (2 == col) {
            return 1;
        }

        if (3 == col) { //qq
            return 2;
        }
        return 0;
    }

    /**
     * Only the first attribute is read, and a row is built from it only if its name is AGoodsCart
     * in any letter case. The row is added only after parsing succeeds, so an exception from
     * explainContent is swallowed and that row is dropped.
     */
    protected void readField(NamedNodeMap ndm) {
        String fieldName = ndm.item(0).getNodeName();
        String content = ndm.item(0).getNodeValue();
        try {
          if (fieldName.equalsIgnoreCase("AGoodsCart")) {
            AGoodsCart item = new AGoodsCart();
            item.explainContent(content);
            rowVector.add(item);
          }
        } catch (Exception ex) {
        }
    }

    /**
     * Writes rows in list order under the name AGoodsCart, the name readField accepts.
     */
    protected void saveData(PrintWriter pw) {
        Vector fields = rowVector;
        int size = fields.size();
        AGoodsCart item;
        for (int i = 0; i < size; i++) {
          item = (AGoodsCart) fields.get(i);
          saveOneRowData("AGoodsCart", item.getContent(), pw);
        }
    }

    /**
     * Keeps the caller's vector itself rather than a copy, so later changes to it show in the
     * table.
     */
    public void setDataVector(Vector vector) {
        rowVector = vector;
        fireTableDataChanged();
    }

    // caches Class info
    static Class class$java$lang$Object;

    // caches Class info
    static Class class$java$lang$String;
}
