/*
 * Holds the advertising entries of one column in a Vector and gives index access to them.
 */
package com.braleria.wmModel.model;

import java.io.Serializable;
import java.util.Vector;

/**
 *
 * <p>Description:广告栏栏目</p>
 *
 */

public class AdColumnModel
    implements Serializable {
  protected Vector m_fields = new Vector();
  public AdColumnModel() {
  }

  public AdColumnItem getField(int value) {
    // An index outside 0..size-1 returns null instead of throwing.
    if (value < m_fields.size() && value>=0) {
      return (AdColumnItem) m_fields.get(value);
    }
    return null;
  }

  public Vector getFields() {
    return m_fields;
  }

  /**
   * Stores the given Vector itself, so changes made through either reference are shared.
   */
  public void setFields(Vector value) {
    m_fields = value;
  }
}
