/*
 * A combo box edit control that reports each user action as a vetoable property change named after
 * its column. The change carries the typed text when the box is editable and the selected item
 * otherwise. setValue selects by index for an Integer, by case-insensitive text match for other
 * values, and clears the selection on null or empty input.
 */
package com.braleria.wmClient.element;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;

	public class ComBox extends JComboBox implements IEditValue,
			ActionListener {
		private String m_columnName;
		private Object oldValue = null;
		private String m_text = "";

		/**
		 * Mandatory boxes start pink and others white; setMandatory can later only turn a box
		 * pink, never back to white.
		 */
		public ComBox(String columnName, boolean mandatory) {
			this.setOpaque(true);
			this.m_columnName = columnName;
			this.addActionListener(this);
			if (mandatory) {
				setBackground(Color.PINK);
			} else {
				setBackground(Color.WHITE);
			}
		}

		public ComBox() {
			this("String", false);
		}

		public void actionPerformed(ActionEvent e) {
			try {
				if (this.isEditable()) {
					String command = e.getActionCommand();
					// An empty action command keeps the previous m_text, so typed text is not
					// wiped by a blank command.
					if (command.length() > 0)
						m_text = command;
					// A veto thrown by a listener skips the oldValue update below and is
					// swallowed.
					this.fireVetoableChange(m_columnName, null, m_text);
				} else {
					this.fireVetoableChange(m_columnName, null, getValue());
				}
				oldValue = this.getSelectedItem();
			} catch (PropertyVetoException pve) {
			}
		}

		public String getColumn() {
			return m_columnName;
		}

		public Object getValue() {
			if (this.isEditable())
				return m_text;
			return this.getSelectedItem();
		}

		public void setColumnName(String columnName) {
			m_columnName = columnName;
		}

		public void setMandatory(boolean mandatory) {
			if (mandatory) {
				setBackground(Color.PINK);
			}
		}

		public void setValue(Object value) {
			if (null == value || value.toString().length() == 0) {
				super.setSelectedIndex(-1);
			} else {
				if (value instanceof Integer) {
					try {
						// JComboBox throws for an index outside -1 to size-1; that is ignored here
						// and the prior selection stays.
						super.setSelectedIndex((Integer) value);
					} catch (Exception ex) {
					}
				} else {
					int size = this.getItemCount();
					// Editable boxes ignore non-Integer values, and their selection stays as it
					// was.
					if (this.isEditable()) {
						return;
					}
					// Cleared first so an unmatched value ends with nothing selected; e.g. "abc"
					// selects item "ABC", while "x" with no match leaves the box empty.
					this.setSelectedItem(null);
					for (int i = 0; i < size; i++) {
						if (null != this.getItemAt(i)) {
							if (this.getItemAt(i).toString().equalsIgnoreCase(
									value.toString())) {
								this.setSelectedItem(this.getItemAt(i));
								return;
							}
						}
					}
				}
			}
		}
	}
