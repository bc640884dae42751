package com.braleria.wmClient.element;

import com.braleria.wmClient.IWindow;

import java.awt.event.ActionEvent;

	/**
	 * Fixed-choice combo box: the items come from a comma list (either "," or "，"). A user choice
	 * reports the selected String as a vetoable change named by its column; setValue reports
	 * nothing.
	 */
	public class ChoiceEdit extends ComBox {
		/** True while setValue runs, so the selection change it causes is not reported. */
		private boolean m_setting = false;

		/**
		 * The window is taken for the callers' signature; the choice needs no check.
		 */
		public ChoiceEdit(String columnName, boolean mandatory, String choices,
				IWindow iWindow) {
			super(columnName, mandatory);
			if (null != choices) {
				String[] items = choices.replace('，', ',').split(",");
				for (int i = 0; i < items.length; i++) {
					if (items[i].trim().length() > 0)
						this.addItem(items[i].trim());
				}
			}
		}

		public void actionPerformed(ActionEvent e) {
			if (m_setting)
				return;
			super.actionPerformed(e);
		}

		/**
		 * Selects the item equal to value (ignoring case); null or "" selects nothing.
		 */
		public void setValue(Object value) {
			m_setting = true;
			try {
				super.setValue(value);
			} finally {
				m_setting = false;
			}
		}
	}
