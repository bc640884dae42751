/*
 * Wraps a FileEdit with a row of select, clear and view buttons beneath it, each forwarding a
 * command string to FileEdit.actionPerformed(String). Column and setValue calls are delegated to
 * the inner control so a window can treat the panel as an IEditValue, while change events still
 * come from the FileEdit.
 */
package com.braleria.wmClient.element;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

	public class FileEditPanel extends JPanel implements IEditValue {
		private FileEdit fileEdit = null;

		public FileEditPanel(String tableName, String columnName, String title) {
			this.setLayout(new BorderLayout());
			fileEdit = new FileEdit(tableName, columnName);
			JPanel buts = addButs();
			this.add(fileEdit, BorderLayout.CENTER);
			this.add(buts, BorderLayout.SOUTH);
		}

		private JPanel addButs() {
			JPanel panel = new JPanel();
			panel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 0));
			JButton selectBut = new JButton("选择文件");
			JButton clearBut = new JButton("清除文件");
			JButton viewBut = new JButton("查看文件");
			selectBut.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// These strings must match the commands FileEdit compares case-insensitively,
					// or the click does nothing.
					fileEdit.actionPerformed("selectFile");
				}
			});
			
			clearBut.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					fileEdit.actionPerformed("ClearFile");
				}
			});
			viewBut.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					fileEdit.actionPerformed("ViewFile");
				}
			});
			panel.add(selectBut);
			panel.add(clearBut);
			panel.add(viewBut);
			return panel;
		}

		public String getColumn() {
			return fileEdit.getColumn();
		}

		/**
		 * Vetoable-change listeners belong on this returned FileEdit, since it is the component
		 * that fires them.
		 */
		public FileEdit getImageEdit() {
			return fileEdit;
		}

		public void setValue(Object value) {
			fileEdit.setValue(value);
		}
	}
