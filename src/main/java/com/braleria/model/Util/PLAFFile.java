package com.braleria.model.Util;

import java.awt.GraphicsEnvironment;

import javax.swing.UIManager;

/**
 * Title:        PLAFFile
 * Description:  look and feel
 */
public class PLAFFile {

	/**
	 * Sets the system look and feel, unless headless; quiet.
	 */
	public static void initProperties() {
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}
}
