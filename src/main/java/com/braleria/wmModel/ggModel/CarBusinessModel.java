package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.ClientPro;
import com.braleria.wmModel.commModel.IModule;
import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.commModel.ITableHeight;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.ATableModel;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.JLabel;

import org.w3c.dom.NamedNodeMap;

/**
 * Table of one company's CarBusiness rows of one type (1 买车, 2 卖车), loaded from the server
 * ("CarBusinessModel").
 * Its own settings travel as "iCompany=...###typeID=..." text.
 */
public class CarBusinessModel
    extends ATableModel
    implements Serializable, IQTablemodel, ITableHeight, IModule {

  protected Vector rowVector = new Vector(10);
  private int[] width = {
      200, 80, 100, 60, 70, 140};
  private String[] titles = {
      "标题", "车型", "价格", "状态", "发布人", "发布时间"};
  protected int m_idCompany = 0;
  protected int m_typeID = 0;
  /** The current row of the cursor, -1 when none. */
  protected int m_curRow = -1;

  public CarBusinessModel() {
  }

  public CarBusinessModel(int idCompany, int typeID) {
    m_idCompany = idCompany;
    m_typeID = typeID;
  }

  /**
   * Appends one row read by the server (SCarBusinessModel).
   */
  public void addField(int idKey, int lngDays, String lnfoState, String title,
                       String info, String price, String userName, String editTime,
                       int userID, String typeCar, String color, String year,
                       String mileage, String exhaust, String gear_box, String insureInfo,
                       String maintainInfo, int photoFile, int infoFile, int idRegional,
                       String regional, String province, String city, String regionCode) {
    rowVector.add(new CarBusiness(idKey, m_idCompany, lngDays, m_typeID, lnfoState,
                                  title, info, price, userName, editTime, userID,
                                  typeCar, color, year, mileage, exhaust, gear_box,
                                  insureInfo, maintainInfo, photoFile, infoFile,
                                  idRegional, regional, province, city, regionCode));
  }

  /**
   * Appends a new item of this company and type, makes it the current row and returns it.
   */
  public CarBusiness addNew() {
    CarBusiness item = new CarBusiness();
    item.setCompanyID(m_idCompany);
    item.setTypeID(m_typeID);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    item.setState(GuiUtil.NEWOPERATION);
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setInfoState("发布");
    rowVector.add(item);
    m_curRow = rowVector.size() - 1;
    fireTableRowsInserted(m_curRow, m_curRow);
    return item;
  }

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

  private void explainField(String split1) {
    if (split1.startsWith("iCompany=")) {
      m_idCompany = Integer.parseInt(split1.substring(9));
    }
    else if (split1.startsWith("typeID=")) {
      m_typeID = Integer.parseInt(split1.substring(7));
    }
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

  public CarBusiness getCurField() {
    return getField(m_curRow);
  }

  public int getCurRow() {
    return m_curRow;
  }

  /**
   * Returns the row and makes it the current one; null when out of range.
   */
  public CarBusiness getField(int row) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    m_curRow = row;
    return (CarBusiness) rowVector.get(row);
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

  public int getTypeID() {
    return m_typeID;
  }

  public String getTypeModel() {
    return "CarBusinessModel";
  }

  public Object getValueAt(int row, int col) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    CarBusiness item = (CarBusiness) rowVector.get(row);
    switch (col) {
      case 0: return item.getTitle();
      case 1: return item.getTypeCar();
      case 2: return item.getPrice();
      case 3: return item.getInfoState();
      case 4: return item.getUserName();
      case 5: return item.getEditTime();
      default: return null;
    }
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
  public CarBusiness goOn() {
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
  public CarBusiness move(int type) {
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
  public void moveOut(CarBusiness item) {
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
    fireTableDataChanged();
  }

  protected void readField(NamedNodeMap nnm) {
    String name = nnm.item(0).getNodeName();
    String value = nnm.item(0).getNodeValue();
    try {
      if (name.equalsIgnoreCase("CarBusiness")) {
        CarBusiness item = new CarBusiness();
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
