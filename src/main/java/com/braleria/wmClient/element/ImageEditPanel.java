/*
 * Places an ImageEdit above a row of select, clear and view image buttons, each forwarding a
 * command string to ImageEdit.actionPerformed(String). Column and setValue calls are delegated to
 * the inner ImageEdit so the panel can stand in as an IEditValue, while change events still come
 * from the ImageEdit.
 */
package com.braleria.wmClient.element;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

	public class ImageEditPanel extends JPanel implements IEditValue {
		private ImageEdit imageEdit = null;

		public ImageEditPanel(String tableName, String columnName) {
			this.setLayout(new BorderLayout());
			imageEdit = new ImageEdit(tableName, columnName);
			JPanel buts = addButs();
			this.add(imageEdit, BorderLayout.CENTER);
			this.add(buts, BorderLayout.SOUTH);
		}

		private JPanel addButs() {
			JPanel panel = new JPanel();
			panel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 0));
			JButton selectBut = new JButton("选择图片");
			JButton clearBut = new JButton("清除图片");
			JButton viewBut = new JButton("查看图片");
			selectBut.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The string must match a command ImageEdit compares case-insensitively;
					// "selectFile" opens the chooser and then validates the picked file.
					imageEdit.actionPerformed("selectFile");
				}
			});
			
			clearBut.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					imageEdit.actionPerformed("ClearFile");
				}
			});
			viewBut.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					imageEdit.actionPerformed("ViewFile");
				}
			});
			panel.add(selectBut);
			panel.add(clearBut);
			panel.add(viewBut);
			return panel;
		}

		public String getColumn() {
			return imageEdit.getColumn();
		}

		/**
		 * Vetoable-change listeners belong on this returned ImageEdit, since it is the component
		 * that fires them.
		 */
		public ImageEdit getImageEdit() {
			return imageEdit;
		}

		public void setValue(Object value) {
			imageEdit.setValue(value);
		}
	}
