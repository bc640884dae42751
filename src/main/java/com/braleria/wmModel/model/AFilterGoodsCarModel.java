package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.commModel.ITableHeight;

import java.util.Vector;

/**
 * <p>Title: 物流模块</p>
 *
 * <p>Description: 物流设计与开发</p>
 */

public class AFilterGoodsCarModel extends AGoodsCarModel implements IQTablemodel,
    ITableHeight {
  /**
   * Rows actually shown. This is either rowVector itself or a deduplicated list built from it.
   */
  protected Vector fields;
  private boolean m_isFilter = false;

  public AFilterGoodsCarModel() {
    // unfiltered: the rows shown are rowVector itself, as after filterRep(false)
    fields = rowVector;
  }

  /**
   * With isDeal true, only the first row for each key ID is kept, in rowVector order. With false,
   * rowVector is shown as is. A call with the current state does nothing. Example: key IDs 5, 8, 5
   * show as 5, 8.
   */
  public void filterRep(boolean isDeal) {
    if (m_isFilter == isDeal) {
      return;
    }
    m_isFilter = isDeal;

    // fields may be the same vector as rowVector, so never clear it in place
    fields = new Vector(100);
    if (!isDeal) {
      fields = rowVector;
      return;
    }
    AGoodsCart item;
    int size = rowVector.size();
    for (int i = 0; i < size; i++) {
      item = (AGoodsCart) rowVector.get(i);
      if (isHave(item)) {
        continue;
      }
      fields.add(item);
    }

  }

  protected void finalize() throws Throwable {
    fields = null;
    super.finalize();
  }

  /**
   * 返回指定行的对象，越界时返回 null
   */
  public AGoodsCart getField(int value) {
    if (value < 0 || value > (fields.size() - 1)) {
      return null;
    }

    return (AGoodsCart) fields.get(value);
  }

  /**
   * row must be in range, because getField returns null otherwise.
   */
  public int getHeight(int row) {
    return getField(row).getHeight();
  }

  public int getRowCount() {
    if (null == fields) {
      return 0;
    }
    return fields.size();
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    if (rowIndex < 0 || rowIndex > (fields.size() - 1)) {
      return null;
    }

    Object row = fields.get(rowIndex);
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

    // The QQ status text is stored on the item, so GuiUtil.isLine is called only while the item's
    // title is blank.
    if (3 == columnIndex) {
      String qqTitle = fieldItem.getQQTitle();
      if (qqTitle.trim().length() == 0) {
        qqTitle = "QQ离线";
        boolean isLine = GuiUtil.isLine(fieldItem.getQQNo());

        if (isLine) {
          qqTitle = "QQ在线";
        }
        fieldItem.setQQTitle(qqTitle);
      }
      return qqTitle;
    }
    return null;
  }

  private boolean isHave(AGoodsCart item) {
    AGoodsCart shown;
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      shown = (AGoodsCart) fields.get(i);
      if (shown.getKeyID() != item.getKeyID()) {
        continue;
      }
      return true;
    }
    return false;
  }

  /**
   * fields receives a copy of every row, in order and without deduplication, so the filter is off.
   */
  public void setDataVector(Vector vector) {
    rowVector = vector;
    m_isFilter = false;
    // fields may be the old rowVector or this one, so never clear it in place
    fields = new Vector(100);

    int size = rowVector.size();
    for (int i = 0; i < size; i++) {
      fields.add(rowVector.get(i));
    }
    fireTableDataChanged();
  }
}
