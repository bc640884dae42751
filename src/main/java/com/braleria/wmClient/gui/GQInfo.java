/*
 * Modal dialog owned by the given frame that only stores the sale flag and adds no components.
 */
package com.braleria.wmClient.gui;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class GQInfo extends JDialog {
	private boolean m_isSale = true;
	public GQInfo(boolean isSale, JFrame frame){
		super(frame,true);
		m_isSale = isSale;
	}
}
