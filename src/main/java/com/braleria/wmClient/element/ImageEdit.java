/*
 * A button that previews an image referenced by an ImageAndFile, shrunk to fit inside the button
 * and centred. Commands arrive through actionPerformed(String) from the button or a surrounding
 * panel: selectFile picks and validates a jpg, gif or png of at most 500 KB, ClearFile resets the
 * key to 0, and ViewFile opens the file externally. Selecting, clearing or setValue drops bufImage
 * and calls updateUI, so the next paintComponent reloads from the file path and rescales.
 * Selecting or clearing then fires a vetoable change carrying the ImageAndFile object.
 */
package com.braleria.wmClient.element;

import com.braleria.wmModel.FileChooserUtil;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ImageAndFile;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JOptionPane;

	public class ImageEdit extends JButton implements ActionListener {
		/**
		 * Null means the image is reloaded from the file on the next paint; otherwise it holds the
		 * last scaled copy.
		 */
		private BufferedImage bufImage; // 缓存图片

		/**
		 * Holds the image at its decoded size; each repaint scales from this copy rather than from
		 * bufImage, so repeated paints do not shrink it again.
		 */
		private BufferedImage originalBufImage; // 原始图片缓存

		private Graphics2D bufImageG;

		private Image image;

		private double scaleX = 1;

		private double scaleY = 1;

		private String m_columnName = "";

		private ImageAndFile m_fileValue;
		private String m_selectFile = "选择文件";

		public ImageEdit(String tableName, String columnName) {
			super();
			m_columnName = columnName;
			this.setEnabled(true);
			m_fileValue = new ImageAndFile(m_columnName, tableName, true);
			this.addActionListener(this);
			// A plain click views the image rather than choosing a new one.
			this.setActionCommand("ViewFile");
		}

		public ImageEdit() {
			this("String", "String");
		}

		public void actionPerformed(String command) {
			boolean isUpdate = false;
			if (command.equalsIgnoreCase("ClearFile")) {
				m_fileValue.setKeyValue(0);
				bufImage = null;
				this.updateUI();
				isUpdate = true;
			}
			if (command.equalsIgnoreCase("selectFile")) {
				String fileUrl = m_fileValue.getfileUrl();
				FileChooserUtil fileChoose = new FileChooserUtil(this, true,
						fileUrl);
				// A cancelled chooser yields null, which skips both the check and the update
				// below.
				if (null != fileChoose.fileName()) {
					boolean isCheck = this.checkFile(fileChoose.fileName());
					if (isCheck == false)
						return;
				}
				if (null != fileChoose.fileName()) {
					bufImage = null;
					m_fileValue.setFileUrl(fileChoose.fileName());
					this.updateUI();
					isUpdate = true;
				}
			} else if (command.equalsIgnoreCase("ViewFile")) {
				if (m_fileValue.getFile() != null) {
					GuiUtil.runFile(m_fileValue.getFile().getAbsolutePath());
				}
			}
			if (isUpdate) {
				try {
					isUpdate = false;
					this.fireVetoableChange(m_columnName, null, this.getValue());
				} catch (PropertyVetoException pve) {
				}
			}
		}

		public void actionPerformed(ActionEvent e) {
			actionPerformed(e.getActionCommand());
		}

		private void applyFilter() {
			if (bufImage == null) {
				loadImage();
			}
			if (bufImage == null) {
				return;
			}
			// The smaller of the two axis ratios is used and capped at 1, so images are only ever
			// shrunk; e.g. a 400x200 image in a 200x200 button gives scaleX 0.5, scaleY 1.0 and
			// scale 0.5.
			scaleX = getWidth() * 1.0 / image.getWidth(null);
			scaleY = getHeight() * 1.0 / image.getHeight(null);
			double scale = scaleX;
			if (scaleY < scaleX) {
				scale = scaleY;
			}
			if (scale > 1.0) {
				scale = 1.0;
			}
			// The buffer is sized with the separate axis ratios while the transform uses the
			// single scale; in the example the buffer is 200x200, the drawn image is 200x100 and
			// the rest stays transparent.
			BufferedImage filteredBufImage = new BufferedImage((int) (image
					.getWidth(this) * scaleX), (int) (image.getHeight(this)
					* scaleY), BufferedImage.TYPE_INT_ARGB);
			AffineTransform transform = new AffineTransform();
			transform.setToScale(scale, scale);
			AffineTransformOp imageOp = new AffineTransformOp(transform, null);
			imageOp.filter(originalBufImage, filteredBufImage);
			bufImage = filteredBufImage;
		}

		private boolean checkFile(String fileName) {
			try {
				this.checkFileType(fileName);
				File file = new File(fileName);
				// The limit is 500 * 1024 = 512000 bytes; a path that does not exist has length 0
				// and passes.
				if (file.length() > 500 * 1024)
					throw new Exception("选择图片过大，图片大小应小于500*400，请重新选择！");
				return true;
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
						"错误信息", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		private void checkFileType(String fileName) throws Exception {
			boolean isTrue = false;
			// Suffix tests are case-sensitive, so "photo.JPG" is rejected.
			if (fileName.endsWith(".jpg")) {
				isTrue = true;
			}
			if (fileName.endsWith(".gif")) {
				isTrue = true;
			}
			if (fileName.endsWith(".png")) {
				isTrue = true;
			}
			if (isTrue == false) {
				throw new Exception("请选择【jpg,gif,png】类型的文件");
			}
		}

		protected void finalize() throws Throwable {
			m_fileValue = null;
			super.finalize();
		}

		public String getColumn() {
			return m_columnName;
		}

		public Object getValue() {
			return m_fileValue;
		}

		/**
		 * Waits on MediaTracker until decoding ends, so width and height are known before the
		 * buffer is made. A blank or missing path, or a file that cannot be decoded, leaves
		 * bufImage null.
		 */
		private void loadImage() {
			String backImage = m_fileValue.getLoadFileUrl();
			File file = new File(backImage);
			if (null != backImage && backImage.trim().length() != 0
					&& file.exists()) {
				// createImage, not the cached getImage: a file downloaded again under the same name
				// must show its new content
				image = getToolkit().createImage(backImage);
				MediaTracker mt = new MediaTracker(this);
				mt.addImage(image, 0);
				try {
					mt.waitForAll();
				} catch (Exception ex) {
				}
				// On a decode error bufImage stays null, and paintComponent then shows no image
				// and an empty text.
				if (mt.isErrorAny())
					return;
				originalBufImage = new BufferedImage(image.getWidth(this),
						image.getHeight(this), BufferedImage.TYPE_INT_ARGB);
				bufImage = originalBufImage;
				bufImageG = bufImage.createGraphics();
				bufImageG.drawImage(image, 0, 0, this);
			}
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			applyFilter();
			if (bufImage != null) {
				Graphics2D g2 = (Graphics2D) g;
				// Centres the scaled buffer within the button's current size.
				g2.drawImage(bufImage, (this.getWidth() - bufImage.getWidth())
						/ 2, (this.getHeight() - bufImage.getHeight()) / 2,
						this);
				// With an image shown, the text is the m_selectFile label; with none, the text is
				// empty.
				this.setText(m_selectFile);
			} else {
				this.setText("");
			}
		}

		/**
		 * setValue 按主键值将文件值载入进来。
		 * 
		 * @param value
		 *            Object
		 */
		public void setValue(Object value) {
			if (value == null || value.toString().trim().length() <= 0) {
				m_fileValue.setKeyValue(0);
				this.updateUI();
			} else {
				// A non-numeric value throws NumberFormatException out of this method; dropping
				// bufImage makes the next paint load the newly keyed file.
				m_fileValue.setValue(Integer.parseInt(value.toString())); // 主键
				bufImage = null;
				this.updateUI();
			}
			// No event is fired for blank input or for a value equal to the ImageAndFile's text,
			// and none while the button is disabled.
			if (value == null || value.toString().trim().length() == 0
					|| value.toString().trim().equalsIgnoreCase(getValue().toString().trim())) {
				return;
			}
			try {
				if (this.isEnabled()) {
					this.fireVetoableChange(m_columnName, null, this.getValue());
				}
			} catch (PropertyVetoException pve) {
			}
		}
	}
