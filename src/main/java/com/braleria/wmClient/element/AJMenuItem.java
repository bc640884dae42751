package com.braleria.wmClient.element;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

	/**
	 * Menu item defined by the server (a WmMenuItem): the text is the title plus "(X)", the name
	 * is the item's name, X is the mnemonic. A click opens the item's link in the browser when it
	 * is a link, otherwise runs it as a local program. With no item the entry stays disabled.
	 */
	public class AJMenuItem extends JMenuItem implements ActionListener {
		private WmMenuItem m_item;

		public AJMenuItem(WmMenuItem item, char mnemonic) {
			m_item = item;
			String title = (null == item) ? "" : item.getTitle();
			this.setText(new StringBuffer().append(title).append("(").append(mnemonic)
					.append(")").toString());
			this.setMnemonic(mnemonic);
			if (null == item) {
				this.setEnabled(false);
				return;
			}
			this.setName(item.getName());
			this.addActionListener(this);
		}

		/**
		 * The server's item, null when the server has none for this entry.
		 */
		public WmMenuItem getItem() {
			return m_item;
		}

		public void actionPerformed(ActionEvent e) {
			String href = m_item.getExtendsHref();
			if (m_item.isHerf()) {
				GuiUtil.RunHref(href);
				return;
			}
			// Run like the calculator item: exec failures are dropped.
			try {
				Runtime.getRuntime().exec(href);
			} catch (Exception ex) {
			}
		}
	}
