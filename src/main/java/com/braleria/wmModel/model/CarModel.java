package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.ClientPro;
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
 * Table of one company's CarInfo rows (its own vehicles), loaded from the server ("CarModel").
 * Its own settings travel as "iCompany=..." text.
 */
public class CarModel
    extends ATableModel
    implements Serializable, IQTablemodel, ITableHeight, IModule {

  /** The displayed rows; findValue filters them out of m_allRows. */
  protected Vector rowVector = new Vector(10);
  /** Every row loaded or added, whatever the filter. */
  protected Vector m_allRows = new Vector(10);
  private int[] width = {
      80, 80, 70, 100, 60, 70, 140};
  private String[] titles = {
      "车牌号", "车型", "司机", "司机手机", "状态", "维护人", "维护时间"};
  protected int m_idCompany = 0;
  /** The current row of the cursor, -1 when none. */
  protected int m_curRow = -1;

  public CarModel() {
  }

  public CarModel(int idCompany) {
    m_idCompany = idCompany;
  }

  /**
   * Appends one row read by the server (SCarModel).
   */
  public void addField(int idkey, String state, int userID, String userName,
                       String editTime, String typeCar, String carNo, String weight,
                       String carLen, String runNo, String trafficNo, String drive,
                       String driverMobile, String driveNo, String driver2,
                       String dirverMobile2, String driverNo2, String carOwner,
                       String OwnerLnk, String OwnerCarID, String OwnerAddr,
                       String InsuranceInfo, String memo, String qq, int photoFile,
                       int carIDPhotoFile, String ownerMobile) {
    CarInfo item = new CarInfo(idkey, m_idCompany, state, userID, userName, editTime,
                               typeCar, carNo, weight, carLen, runNo, trafficNo, drive,
                               driverMobile, driveNo, driver2, dirverMobile2, driverNo2,
                               carOwner, OwnerLnk, OwnerCarID, OwnerAddr, InsuranceInfo,
                               memo, qq, photoFile, carIDPhotoFile, ownerMobile);
    // The CarInfo constructor does not keep its idcompany argument.
    item.setCompanyID(m_idCompany);
    rowVector.add(item);
  }

  /**
   * Appends a new item of this company, makes it the current row and returns it.
   */
  public CarInfo addNew() {
    CarInfo item = new CarInfo();
    item.setCompanyID(m_idCompany);
    item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
    item.setState(GuiUtil.NEWOPERATION);
    // the server stores a new row as published (the table's default): an edit keeps that
    item.setLineState("发布");
    rowVector.add(item);
    m_allRows.add(item);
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
      CarInfo item = (CarInfo) m_allRows.get(i);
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
    return content.toString();
  }

  public CarInfo getCurField() {
    return getField(m_curRow);
  }

  public int getCurRow() {
    return m_curRow;
  }

  /**
   * Returns the row and makes it the current one; null when out of range.
   */
  public CarInfo getField(int row) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    m_curRow = row;
    return (CarInfo) rowVector.get(row);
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

  public String getTypeModel() {
    return "CarModel";
  }

  public Object getValueAt(int row, int col) {
    if (row < 0 || row > rowVector.size() - 1) {
      return null;
    }
    return getText((CarInfo) rowVector.get(row), col);
  }

  private String getText(CarInfo item, int col) {
    switch (col) {
      case 0: return item.getCarNo();
      case 1: return item.getTypeCar();
      case 2: return item.getDrive();
      case 3: return item.getDriveMobile();
      case 4: return item.getLineState();
      case 5: return item.getUserName();
      case 6: return item.getEditTime();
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
  public CarInfo goOn() {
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
  public CarInfo move(int type) {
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
  public void moveOut(CarInfo item) {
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
   * Removes the displayed row, as moveOut(item) does.
   */
  public void moveOut(int row) {
    moveOut(getField(row));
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
      if (name.equalsIgnoreCase("CarInfo")) {
        CarInfo item = new CarInfo();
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
