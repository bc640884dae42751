/*
 * A button that holds an ImageAndFile reference to an html, htm, mht or mhtml document and shows
 * its file name as its text. Commands from the button itself or from a surrounding panel all go
 * through actionPerformed(String). selectFile opens a chooser and validates type, size and
 * content, ClearFile resets the key to 0, and ViewFile opens the file with GuiUtil.runFile.
 * Selecting or clearing fires a vetoable change whose new value is the ImageAndFile object itself,
 * and setValue loads a file by its integer primary key.
 */
package com.braleria.wmClient.element;

import com.braleria.wmModel.FileChooserUtil;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ImageAndFile;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JOptionPane;

	public class FileEdit extends JButton implements ActionListener {
		private String m_columnName = "";

		private ImageAndFile m_fileValue;

		private String m_title = "";
		private String m_selectFile = "选择文件";

		public FileEdit(String tableName, String columnName) {
			super();
			this.setOpaque(true);
			this.m_columnName = columnName;
			this.setEnabled(true);
			m_fileValue = new ImageAndFile(m_columnName, tableName, false);
			// A plain click on the button therefore views the file rather than choosing one.
			this.setActionCommand("ViewFile");
			this.addActionListener(this);
			this.setText(m_selectFile);
		}

		public FileEdit() {
			this("String", "");
		}

		public void actionPerformed(String command) {
			boolean isUpdate = false;
			if (command.equalsIgnoreCase("ClearFile")) {
				m_fileValue.setKeyValue(0); // 清除键值
				isUpdate = true;
				this.setText(m_selectFile);
			}
			if (command.equalsIgnoreCase("selectFile")) {
				String fileUrl = m_fileValue.getfileUrl();
				FileChooserUtil fileChoose = new FileChooserUtil(this, false,
						fileUrl);
				// A cancelled chooser returns null and leaves the current file and text untouched.
				if (null != fileChoose.fileName()) {
					boolean isCheck = this.checkValue(fileChoose.fileName()); // 检查文件类型、大小和内容
					if (isCheck == false)
						return;
					m_fileValue.setFileUrl(fileChoose.fileName());
					isUpdate = true;
					this.setText(m_fileValue.getFile().getName());
				}
			}
			if (command.equalsIgnoreCase("ViewFile")) {
				if (m_fileValue.getFile() != null) {
					GuiUtil.runFile(m_fileValue.getFile().getAbsolutePath());
				}
			}
			// A veto is swallowed; the file reference has already changed by this point and is not
			// restored.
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

		/**
		 * The suffix match is case-sensitive, so "a.HTML" is rejected while "a.mhtml" passes
		 * through the last test.
		 */
		private void checkFileType(String fileName) throws Exception {
			boolean isTrue = false;
			if (fileName.endsWith(".html")) {
				isTrue = true;
			}
			if (fileName.endsWith(".htm")) {
				isTrue = true;
			}
			if (fileName.endsWith(".mht")) {
				isTrue = true;
			}
			if (fileName.endsWith(".mhtml")) {
				isTrue = true;
			}
			if (isTrue == false) {
				throw new Exception("请选择【html,htm,mht,mhtml】类型的文件");
			}
		}

		private boolean checkValue(String fileName) {
			try {
				// An empty name is accepted without any type, size or content check.
				if (fileName.trim().length() <= 0)
					return true;
				this.checkFileType(fileName);
				File file = new File(fileName);
				// The limit is 500 * 1024 = 512000 bytes; a path that does not exist has length 0
				// and passes this test.
				if (file.length() > 500 * 1024)
					throw new Exception("选择的文件应小于500KB！");
				// 用关键字段检查文件内容
				String souce = readFile(fileName);
				// The key-field checker rejects content by throwing, and its message reaches the
				// error dialog below.
				GuiInitValue.getMyObject().getInitInfo().getKeyFields()
						.checkValue(souce, fileName);
				return true;
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
						"错误信息", JOptionPane.ERROR_MESSAGE);
				return false;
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

		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			// The text is reset from the loaded file path on every repaint, so any text set
			// elsewhere is replaced at the next paint.
			this.setText(m_fileValue.getLoadFileUrl());
		}

		@SuppressWarnings("resource")
		private String readFile(String sourceFile) {
			String sourcecontent = "";
			try {
				InputStream fileStream = new FileInputStream(sourceFile);
				// Content is decoded as GB2312 whatever the file's own encoding, and is read in
				// chunks of up to 1024 * 1024 characters.
				InputStreamReader reader = new InputStreamReader(fileStream, "gb2312");
				int size = 1024 * 1024;
				char buffer[] = new char[size];

				if (fileStream == null) {
					System.out.println("源模板文件不存在");
				}
				int bytesRead = 0;
				while (true) {
					bytesRead = reader.read(buffer, 0, size);
					if (bytesRead == -1)
						break;
					sourcecontent += new String(buffer, 0, bytesRead);
				}
				reader.close();
				fileStream.close();
				reader = null;
				fileStream = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return sourcecontent;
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
				this.setText(m_selectFile);
			} else {
				// A non-numeric value throws NumberFormatException out of this method.
				m_fileValue.setValue(Integer.parseInt(value.toString())); // 主键
				this.updateUI();
			}
			// The change fires only for a non-blank value whose text differs from the
			// ImageAndFile's text, and only while the button is enabled.
			if (value != null && value.toString().trim().length() != 0
					&& !value.toString().trim().equalsIgnoreCase(getValue().toString().trim())) {
				try {
					if (this.isEnabled()) {
						this.fireVetoableChange(m_columnName, null, this
								.getValue());
					}
				} catch (PropertyVetoException pve) {
				}
			}
		}
	}
