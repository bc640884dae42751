package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.ClientPro;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.IModule;
import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.commModel.ITableHeight;
import com.braleria.wmModel.commModel.QQReturnModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;

import org.w3c.dom.NamedNodeMap;

/**
 * Table of one company's T rows (of one type where the list has types), loaded from the server;
 * the subclass gives the columns, the RowData tag and the row texts.
 * Its own settings travel as "iCompany=...###typeID=..." text.
 */
public abstract class AItemTableModel<T extends CAModel>
    extends ATableModel
    implements Serializable, IQTablemodel, ITableHeight, IModule {

  /** The displayed rows; findValue filters them out of m_allRows. */
  protected Vector<T> rowVector = new Vector<T>(10);
  /** Every row loaded or added, whatever the filter. */
  protected Vector<T> m_allRows = new Vector<T>(10);
  /** The RowData attribute name of one row in the server's reply file. */
  private String m_tag;
  private int[] width;
  private String[] titles;
  protected int m_idCompany = 0;
  protected int m_typeID = 0;
  /** The current row of the cursor, -1 when none. */
  protected int m_curRow = -1;

  protected AItemTableModel(String tag, String[] titles, int[] width, int idCompany,
                            int typeID) {
    m_tag = tag;
    this.titles = titles;
    this.width = width;
    m_idCompany = idCompany;
    m_typeID = typeID;
  }

  /**
   * Appends a new item of this company (and type), makes it the current row and returns it.
   */
  public abstract T addNew();

  /**
   * Marks the item new, appends it, makes it the current row and returns it (for addNew).
   */
  protected T addNewRow(T item) {
    item.setState(GuiUtil.NEWOPERATION);
    rowVector.add(item);
    m_allRows.add(item);
    m_curRow = rowVector.size() - 1;
    fireTableRowsInserted(m_curRow, m_curRow);
    return item;
  }

  /**
   * A blank item, filled by readField from the server's reply.
   */
  protected abstract T newItem();

  /**
   * The text of the item in column col, null for no column.
   */
  protected abstract String getText(T item, int col);

  public void explainContent(String value) throws Exception {
    if (value == null || value.trim().length() == 0) {
      return;
    }
    String content = value.trim();
    String split = "###";
    while (content.indexOf(split) > 0) {
      int index = content.indexOf(split);
      explainField(content.substring(0, index));
      content = content.substring(index + split.length());
    }
    explainField(content);
  }

  private void explainField(String field) {
    if (field.startsWith("iCompany=")) {
      m_idCompany = Integer.parseInt(field.substring(9));
    }
    else if (field.startsWith("typeID=")) {
      m_typeID = Integer.parseInt(field.substring(7));
    }
  }

  /**
   * Shows only the rows whose column title "等于" (equals) or "包含" (contains) value; an empty
   * value shows every row again.
   */
  public void findValue(String title, String math, String value) {
    int col = Arrays.asList(titles).indexOf(title);
    rowVector.clear();
    m_curRow = -1;
    for (int i = 0; i < m_allRows.size(); i++) {
      T item = m_allRows.get(i);
      String text = getText(item, col);
      text = (text == null) ? "" : text;
      if (value == null || value.trim().length() == 0
          || ("等于".equals(math) && text.equals(value))
          || ("包含".equals(math) && text.indexOf(value) >= 0)) {
        rowVector.add(item);
      }
    }
    fireTableDataChanged();
  }

  public int getAlign(int col) {
    return JLabel.LEFT;
  }

  public Class getColumnClass(int col) {
    return String.class;
  }

  public int getColumnCount() {
    // DefaultTableModel's constructor calls this before rowVector is set.
    if (null == rowVector) {
      return 0;
    }
    return width.length;
  }

  public String getColumnName(int col) {
    if (col < 0 || col >= width.length) {
      return "";
    }
    return titles[col];
  }

  public String getContent() {
    StringBuffer content = new StringBuffer();
    content.append("iCompany=").append(m_idCompany);
    content.append("###typeID=").append(m_typeID);
    return content.toString();
  }

  public T getCurField() {
    return getField(m_curRow);
  }

  public int getCurRow() {
    return m_curRow;
  }

  /**
   * Returns the row and makes it the current one; null when out of range.
   */
  public T getField(int row) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    m_curRow = row;
    return rowVector.get(row);
  }

  public String getFileName() {
    return "";
  }

  public String getFileOperation() {
    return "";
  }

  public int getHeight(int value) {
    return 25;
  }

  public int getRowCount() {
    if (null == rowVector) {
      return 0;
    }
    return rowVector.size();
  }

  public int getState() {
    return 0;
  }

  /**
   * The column names, offered by FindDialog.
   */
  public String[] getTitles() {
    return titles;
  }

  public int getTypeID() {
    return m_typeID;
  }

  public Object getValueAt(int row, int col) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    return getText(rowVector.get(row), col);
  }

  public int getWidth(int col) {
    if (col < 0 || col >= width.length) {
      return 0;
    }
    return width[col];
  }

  /**
   * "保存并继续": starts the next new item, as addNew does.
   */
  public T goOn() {
    return addNew();
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  public int isMuit(int value) {
    return 0;
  }

  /**
   * Moves the cursor: 1 first, 2 previous, 3 next, 4 last, clamped at the ends.
   */
  public T move(int type) {
    int row = m_curRow;
    if (type == 1) {
      row = 0;
    }
    else if (type == 2) {
      row--;
    }
    else if (type == 3) {
      row++;
    }
    else if (type == 4) {
      row = rowVector.size() - 1;
    }
    getField(Math.max(0, Math.min(row, rowVector.size() - 1)));
    return getCurField();
  }

  /**
   * Removes the item from the table and keeps the cursor on the same item, or the one before.
   */
  public void moveOut(T item) {
    m_allRows.remove(item);
    int row = rowVector.indexOf(item);
    if (row < 0) {
      return;
    }
    rowVector.remove(row);
    if (m_curRow >= row) {
      m_curRow--;
    }
    fireTableDataChanged();
  }

  /**
   * Replaces the rows with those in the server's reply file.
   */
  public void proReturnValue(QQReturnModel value) throws Exception {
    rowVector.clear();
    m_curRow = -1;
    explainFile(value.getInFileName());
    m_allRows.clear();
    m_allRows.addAll(rowVector);
    fireTableDataChanged();
  }

  protected void readField(NamedNodeMap nnm) {
    String name = nnm.item(0).getNodeName();
    String value = nnm.item(0).getNodeValue();
    try {
      if (name.equalsIgnoreCase(m_tag)) {
        T item = newItem();
        item.explainContent(value);
        rowVector.add(item);
      }
    }
    catch (Exception ex) {
    }
  }

  public void upSave() throws Exception {
    new ClientPro().execPro(this);
  }
}
