package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.model.ATableModel;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * Table of the company's freight lines (LineInfo), part of MyInitInfo. It is never sent itself:
 * MyInitInfo reads and writes its rows under the tag "LineInfo", and each line is saved alone.
 */
public class LineModel
    extends ATableModel
    implements Serializable, IQTablemodel {

  protected Vector rowVector = new Vector(10);
  private int[] width = {
      120, 150, 150, 100, 60};
  private String[] titles = {
      "线路名称", "起运地", "目的地", "价格", "状态"};

  public LineModel() {
  }

  /**
   * Appends one row read by the server (SMyInitInfo).
   */
  public void addField(int idLine, int idcompany, int lngCount, String Name,
                       String fromCitys, String toCitys, String mainCar, int lngCart,
                       String mainGoods, String price, String memo, String lineState,
                       String keywords) {
    LineInfo item = new LineInfo();
    item.setLineID(idLine);
    item.setCompanyID(idcompany);
    item.setLngCount(lngCount);
    item.setName(Name);
    item.setFormCitys(fromCitys);
    item.setToCitys(toCitys);
    item.setMainCar(mainCar);
    item.setLngCart(lngCart);
    item.setMainGoods(mainGoods);
    item.setPrice(price);
    item.setMemo(memo);
    item.setLineState(lineState);
    item.setKeyWords(keywords);
    rowVector.add(item);
  }

  /**
   * Returns a new line of the user's company. It is not added: the caller adds it once saved.
   */
  public LineInfo addNew() {
    LineInfo item = new LineInfo();
    item.setCompanyID(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID());
    item.setState(GuiUtil.NEWOPERATION);
    return item;
  }

  /**
   * Removes the row, refreshes the table and returns the removed line (null when out of range).
   */
  public LineInfo delItem(int row) {
    LineInfo item = getField(row);
    if (item != null) {
      rowVector.remove(row);
      fireTableDataChanged();
    }
    return item;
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

  public LineInfo getField(int row) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    return (LineInfo) rowVector.get(row);
  }

  /**
   * The first line with this id, or null.
   */
  public LineInfo getFieldID(int lineID) {
    for (int i = 0; i < rowVector.size(); i++) {
      LineInfo item = (LineInfo) rowVector.get(i);
      if (item.getLineID() == lineID) {
        return item;
      }
    }
    return null;
  }

  /**
   * Returns the live vector, not a copy: MyInitInfo and LineInfoDialog add rows through it.
   */
  public Vector getFields() {
    return rowVector;
  }

  public int getRowCount() {
    if (null == rowVector) {
      return 0;
    }
    return rowVector.size();
  }

  public Object getValueAt(int row, int col) {
    LineInfo item = getField(row);
    if (item == null) {
      return null;
    }
    switch (col) {
      case 0: return item.getName();
      case 1: return item.getFormCitys();
      case 2: return item.getToCitys();
      case 3: return item.getPrice();
      case 4: return item.getLineState();
      default: return null;
    }
  }

  public int getWidth(int col) {
    if (col < 0 || col >= width.length) {
      return 0;
    }
    return width[col];
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  public int isMuit(int value) {
    return 0;
  }
}
