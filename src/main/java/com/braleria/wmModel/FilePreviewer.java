package com.braleria.wmModel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * 图片预览: the file chooser's accessory; shows the selected picture scaled to fit 150x150.
 */
public class FilePreviewer extends JComponent implements PropertyChangeListener {

	private static final int SIZE = 150; // 预览大小

	private ImageIcon m_thumbnail = null; // 缩略图, null when nothing to show

	/**
	 * @param fc JFileChooser the chooser whose selection is previewed
	 */
	public FilePreviewer(JFileChooser fc) {
		setPreferredSize(new Dimension(SIZE, SIZE));
		fc.addPropertyChangeListener(this);
	}

	/**
	 * Loads the file as a thumbnail (none when it is null or not a picture) and repaints.
	 */
	public void loadImage(File f) {
		m_thumbnail = null;
		if (null != f && f.isFile()) {
			ImageIcon icon = new ImageIcon(f.getPath());
			int width = icon.getIconWidth();
			int height = icon.getIconHeight();
			if (width > 0 && height > 0) {
				if (width > SIZE || height > SIZE) {
					// keep the proportions: the longer side becomes SIZE
					if (width >= height) {
						m_thumbnail = new ImageIcon(icon.getImage().getScaledInstance(SIZE, -1,
								Image.SCALE_DEFAULT));
					} else {
						m_thumbnail = new ImageIcon(icon.getImage().getScaledInstance(-1, SIZE,
								Image.SCALE_DEFAULT));
					}
				} else {
					m_thumbnail = icon;
				}
			}
		}
		repaint();
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName())) {
			loadImage((File) e.getNewValue());
		}
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (null != m_thumbnail) {
			int x = (getWidth() - m_thumbnail.getIconWidth()) / 2;
			int y = (getHeight() - m_thumbnail.getIconHeight()) / 2;
			if (x < 0) {
				x = 0;
			}
			if (y < 0) {
				y = 0;
			}
			m_thumbnail.paintIcon(this, g, x, y);
		}
	}
}
