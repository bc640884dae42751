/*
 * A date input field built on JPVDateLongPlus that fires a vetoable change carrying its current
 * value, keyed by column name, after every key release and on focus loss. Its input verifier asks
 * the owning IWindow to check the value before focus may leave. When that check throws, the
 * exception message is shown in an error dialog and focus is kept. Optional min and max strings
 * set the widget's date limits, and null or "0" means no limit on that side.
 */
package com.braleria.wmClient.element;

import com.braleria.wmClient.IWindow;
import com.braleria.wmModel.GuiUtil;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import pv.jfcx.JPVDateLongPlus;

	public class DateEdit extends JPVDateLongPlus implements KeyListener,
			FocusListener, IEditValue {
		private boolean isMessage;

		public DateEdit() {
			this("DateEdit", null, null, null);
		}

		public DateEdit(String columnName, String maxValue, String minValue,
				IWindow iWindow) {
			super();
			isMessage = false;
			this.setOpaque(true);
			this.setValue(null);
			this.setText("");
			m_iWindow = iWindow;
			// The blank replacement passes the null checks below but fails the trimmed-length
			// test, so no limit is set; e.g. maxValue "0" leaves the upper side open.
			if (null == maxValue || maxValue.trim().equalsIgnoreCase("0")) {
				maxValue = " ";
			}
			if (null == minValue || minValue.trim().equalsIgnoreCase("0")) {
				minValue = " ";
			}
			m_columnName = columnName;
			this.setSelectionForeground(Color.pink);
			this.setInputVerifier(new CInputVerifier(this));

			if (null != minValue && minValue.trim().length() > 0) {
				// Any exception while converting the limit string leaves that side unbounded.
				try {
					Date limit = new Date();
					java.sql.Timestamp minVal = GuiUtil.getDate(minValue);
					limit.setTime(minVal.getTime());
					super.setLowerLimit(limit);
				} catch (Exception ex) {
				}
			}
			if (null != maxValue && maxValue.trim().length() > 0) {
				try {
					Date limit = new Date();
					java.sql.Timestamp maxVal = GuiUtil.getDate(maxValue);
					limit.setTime(maxVal.getTime());
					super.setUpperLimit(limit);
				} catch (Exception ex) {
				}
			}
			this.addKeyListener(this);
			this.addActionListener(this);
			this.addFocusListener(this);
			super.setShowCentury(true);
			super.setFormat(2);
			super.setMonthFormat(0);
			super.setSeparator("-"); // 分隔符
			super.setShowDOW(4); // 显示星期几
			super.setUseLocale(true); // 使用Locale
			super.setLeadingZero(true); // 使用前导零
			super.setCloseOnDoubleClick(false);
			super.setSelectionOnFocus(1);
		}

		private IWindow m_iWindow = null;

		private String m_columnName;

		private boolean m_mandatory = false;

		private boolean checkLostFocus() {
			// Read-only fields and fields without an IWindow pass without any check.
			if (!this.getEditable())
				return true;
			try {
				if (m_iWindow == null)
					return true;
				// While the error dialog below is showing, isMessage makes any nested verification
				// pass instead of opening a second dialog.
				if (isMessage)
					return true;
				// A false result keeps focus without any message; only a thrown exception produces
				// the dialog.
				return m_iWindow.checkEditFieldValue(m_columnName, super
						.getValue());
			} catch (Exception ex) {
				isMessage = true;
				JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
						"错误信息", JOptionPane.ERROR_MESSAGE);
				isMessage = false;
				return false;
			}
		}

		protected void finalize() throws Throwable {
			m_iWindow = null;
			super.finalize();
		}

		public void focusGained(FocusEvent e) {
		}

		/**
		 * Vetoes from listeners are ignored here, so blocking the focus change is left to the
		 * input verifier.
		 */
		public void focusLost(FocusEvent e) {
			try {
				this.fireVetoableChange(m_columnName, null, super.getValue());
			} catch (Exception ex) {
			}
		}

		public String getColumn() {
			return m_columnName;
		}

		public String getDisplay() {
			return super.getText();
		}

		public void keyPressed(KeyEvent e) {
		}

		/**
		 * This runs on every key release, so listeners see intermediate values while the user
		 * types.
		 */
		public void keyReleased(KeyEvent e) {
			try {
				this.fireVetoableChange(m_columnName, null, super.getValue());
			} catch (Exception ex) {
			}
		}

		public void keyTyped(KeyEvent e) {
		}

		public void setMandatory(boolean mandatory) {
			m_mandatory = mandatory;
			if (m_mandatory) {
				this.setBackground(Color.PINK);
			}
		}

		/**
		 * Routes Swing's focus-leave verification to checkLostFocus; a disabled field is accepted
		 * without checking.
		 */
		static class CInputVerifier extends InputVerifier {
			private final DateEdit dateEdit;

			CInputVerifier(DateEdit dateEdit) {
				this.dateEdit = dateEdit;
			}

			public boolean verify(JComponent input) {
				if (dateEdit.isEnabled())
					return dateEdit.checkLostFocus();
				return true;
			}
		}
	}
