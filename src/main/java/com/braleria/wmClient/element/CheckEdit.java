package com.braleria.wmClient.element;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import javax.swing.JCheckBox;

	/**
	 * Check box editor. A user click reports the new state (a Boolean) as a vetoable change named
	 * by its column; a veto is swallowed. setValue reports nothing.
	 */
	public class CheckEdit extends JCheckBox implements IEditValue,
			ActionListener {
		private String m_columnName;

		public CheckEdit(String columnName, String label) {
			super(label);
			this.setOpaque(true);
			this.m_columnName = columnName;
			this.addActionListener(this);
		}

		public void actionPerformed(ActionEvent e) {
			try {
				this.fireVetoableChange(m_columnName, null, getValue());
			} catch (PropertyVetoException pve) {
			}
		}

		public String getColumn() {
			return m_columnName;
		}

		/**
		 * The state as a Boolean.
		 */
		public Object getValue() {
			return Boolean.valueOf(this.isSelected());
		}

		/**
		 * Boolean.TRUE ticks the box; anything else, null included, clears it.
		 */
		public void setValue(Object value) {
			this.setSelected(Boolean.TRUE.equals(value));
		}
	}
