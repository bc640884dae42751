/*
 * A Swing table model that lists goods or vehicle postings as rows of MyGoodsVehicle objects, with
 * four read-only text columns. Rows are added through addField or built from stored nodes in
 * readField, and the JTable reads them back through getRowCount and getValueAt. Two filter values,
 * the company id and the goods flag, travel as a "###"-joined key=value string: getContent writes
 * it and explainContent reads it back. upSave hands the whole model to ClientPro, and
 * proReturnValue reloads rows from the file named in the returned QQReturnModel.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.ClientPro;
import com.braleria.wmModel.commModel.IModule;
import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.commModel.ITableHeight;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.JLabel;

import org.w3c.dom.NamedNodeMap;

public class MyGoodsVehicleModel
    extends ATableModel
    implements Serializable, IQTablemodel, ITableHeight, IModule {

  /**
   * Holds the rows in insertion order; getRowCount, getField and getValueAt all index into it, and
   * getValueAt and getField cast its entries to MyGoodsVehicle.
   */
  protected Vector rowVector = new Vector(10);
  private Class[] classModel = {
      String.class,
      String.class,
      String.class,
      String.class};

  /**
   * The length of width sets the column count, and classModel and titles are read with the same
   * column index, so the three arrays must keep the same length (four here).
   */
  private int[] width = {
      300, 70, 60, 140};
  private String[] titles = {
      "信息", "发布人", "当前状态", "发布时间"};
  /**
   * Goods flag and company id: set by the second constructor or by explainContent, and serialized
   * by getContent.
   */
  protected boolean m_isGoods = true;
  protected int m_idCompany = 0;

  public MyGoodsVehicleModel() {

  }

  public MyGoodsVehicleModel(int idcompany, boolean isGoods) {
    m_idCompany = idcompany;
    m_isGoods = isGoods;
  }

  public void ChangeTableModel() {
    this.fireTableDataChanged();
  }

  public void addField(int idkey, boolean isGoods, String memo, String editTime,
                       String fillUser, String infoState
                       ) {
    com.braleria.wmModel.model.MyGoodsVehicle field = new com.braleria.wmModel.model.MyGoodsVehicle(idkey,
        isGoods, memo,
        editTime, fillUser, infoState);
    rowVector.add(field);
  }

  /**
   * Splits the trimmed text on "###" and hands each piece to explainField; the last piece, after
   * the final separator, is parsed after the loop. For example, "iCompany=5###isGoods=x" yields
   * "iCompany=5", which sets m_idCompany to 5, and then "isGoods=x". Null or blank input changes
   * nothing.
   */
  public void explainContent(String value) throws Exception {
    if (value == null || value.trim().length() == 0) {
      return;
    }
    String content = value.trim();
    String split = "###";
    String field;
    while (true) {
      if (content.indexOf(split) > 0) {
        int index = content.indexOf(split);
        field = content.substring(0, index);
        content = content.substring(index + split.length());
        explainField(field);
      }
      else {
        break;
      }
    }
    explainField(content);
  }

  /**
   * substring(9) and substring(8) skip exactly the length of the "iCompany=" and "isGoods="
   * prefixes. A field with any other key is ignored, and a non-numeric company id throws
   * NumberFormatException out through explainContent.
   */
  private void explainField(String field) {
    if (field.startsWith("iCompany=")) {
      m_idCompany = Integer.parseInt(field.substring(9));
      return;
    }
    else if (field.startsWith("isGoods=")) {
      m_isGoods = GuiUtil.getBoolean(field.substring(8));
      return;
    }
  }

  protected void finalize() throws Throwable {
    rowVector = null;
    width = null;
    classModel = null;
    titles = null;
    super.finalize();
  }

  public int getAlign(int col) {
    return JLabel.LEFT;
  }

  public Class getColumnClass(int col) {
    if (col < 0 || col >= this.width.length) {
      return Object.class;
    }
    return classModel[col];
  }

  public int getColumnCount() {
    if (null == rowVector) {
      return 0;
    }
    return width.length;
  }

  public String getColumnName(int col) {
    if (col < 0 || col >= this.width.length) {
      return "";
    }
    return titles[col];
  }

  /**
   * Produces the text that explainContent parses, so the keys here must match the prefixes checked
   * in explainField.
   */
  public String getContent() {
    StringBuffer content = new StringBuffer();
    String split = "###";
    content.append("iCompany=").append(m_idCompany);
    content.append(split).append("isGoods=").append(GuiUtil.getStringBoolean(
        m_isGoods));
    return content.toString();
  }

  /**
   * getField 获取指定一项内容
   * @param value int
   * @return MyGoodsVehicle
   */
  public com.braleria.wmModel.model.MyGoodsVehicle getField(int value) {
    // On an empty list size() - 1 is -1, so every index returns null.
    if (value < 0 || value > rowVector.size() - 1) {
      return null;
    }
    return (com.braleria.wmModel.model.MyGoodsVehicle) rowVector.get(value);
  }

  public Vector getFields() {
    return rowVector;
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

  public String getTypeModel() {
    return QQConstant.MYGOODSVEHICLEMODEL;
  }

  /**
   * 获取指定单元格的的值
   * @param row int
   * @param col int
   * @return Object
   */
  public Object getValueAt(int row, int col) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    Object rowItem = rowVector.get(row);
    // Columns map to memo, fill user, info state and edit time in that order, matching the order
    // of titles; any other column, or a row that is not a MyGoodsVehicle, gives null.
    if (rowItem instanceof com.braleria.wmModel.model.MyGoodsVehicle) {
      com.braleria.wmModel.model.MyGoodsVehicle fieldItem = (com.braleria.wmModel.
          model.MyGoodsVehicle)
          rowItem;
      if (0 == col) {
        return fieldItem.getMemo();
      }
      else if (1 == col) {
        return fieldItem.getFillUser();
      }
      else if (2 == col) {
        return fieldItem.getInfoState();
      }
      else if (3 == col) {
        return fieldItem.getEditTime();
      }
      else {
        return null;
      }
    }
    return null;
  }

  public int getWidth(int col) {
    if (col < 0 || col >= width.length) {
      return 0;
    }
    return width[col];
  }

  /**
   * 判断是否可以编辑
   * @param rowIndex int
   * @param columnIndex int
   * @return boolean
   */
  public boolean isCellEditable(int rowIndex,
                                int columnIndex) {
    return false;
  }

  public int isMuit(int value) {
    return 0;
  }

  /**
   * explainFile comes from ATableModel; it is given the input file name carried by the returned
   * model.
   */
  public void proReturnValue(QQReturnModel value) throws Exception {
    explainFile(value.getInFileName());
  }

  /**
   * Only the first attribute of the node is examined. When its name is MyGoodsVehicle (in any
   * case), its value is parsed into a new row and appended to rowVector. If parsing throws, that
   * row is not added.
   */
  protected void readField(NamedNodeMap nnm) {
    String name = nnm.item(0).getNodeName(); //节点名字
    String value = nnm.item(0).getNodeValue(); //节点值
    try {
      if (name.equalsIgnoreCase("MyGoodsVehicle")) {
        com.braleria.wmModel.model.MyGoodsVehicle item = new com.braleria.wmModel.model.MyGoodsVehicle();
        item.explainContent(value);
        this.getFields().add(item);
      }
    }
    catch (Exception ex) {
    }
  }

/**
 * Passes this model to ClientPro.execPro, which receives the model itself.
 */
public void upSave() throws Exception {
    new ClientPro().execPro(this);

}

}
