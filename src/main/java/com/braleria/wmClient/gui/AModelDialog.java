package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.ATableModel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pv.jfcx.JPVTableView;

/**
 * Modal list dialog: a table over an ATableModel and a row of buttons below it. The constructor
 * builds the table and the buttons but does not show the dialog; a subclass loads its model and
 * then calls setTabelModel, which shows it.
 */
public abstract class AModelDialog extends JDialog {
	/** Selected table row, -1 when none. */
	protected int selectRow = -1;
	protected JPVTableView table = new JPVTableView();
	protected JButton butUpdate = new JButton("修改");
	protected JButton butDel = new JButton("删除");
	protected JButton butState = new JButton("发布");
	protected JButton butCancel = new JButton("取消发布");

	public AModelDialog(JFrame parent, String title) {
		super(parent, title, true);
		setResizable(false);
		initPanel();
	}

	protected abstract void addNew();

	protected abstract void updateLine();

	protected abstract void del();

	protected abstract void updateState();

	protected abstract void cancelState();

	protected void exit() {
		dispose();
	}

	/**
	 * Absolute layout, about 800 by 610: the table at the top and the buttons that setButs places
	 * at y 570.
	 */
	private void initPanel() {
		JPanel panel = (JPanel) getContentPane();
		panel.setPreferredSize(new Dimension(800, 610));
		panel.setLayout(null);

		initTable();
		JScrollPane jSP = new JScrollPane();
		jSP.setViewportView(table);
		jSP.setBounds(20, 10, 760, 540);
		panel.add(jSP);

		setButs(panel);
	}

	/**
	 * Read-only rows, one selected at a time; a selection change updates selectRow and the
	 * buttons.
	 */
	private void initTable() {
		table.setRowHeight(25);
		table.setEditable(false);
		table.setBackground2Delta(1);
		JTable jTable = table.getTable();
		jTable.setRowSelectionAllowed(true);
		jTable.setColumnSelectionAllowed(false);
		jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.addRowSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
					return;
				selectRow = table.getTable().getSelectedRow();
				setEditState();
			}
		});
	}

	/**
	 * Default buttons, 60 by 25 at y 570 from x 420: 新增, 修改, 删除, 发布, 取消发布, 退出.
	 */
	protected void setButs(JPanel panel) {
		JButton butNew = new JButton("新增");
		butNew.setBounds(420, 570, 60, 25);
		panel.add(butNew);
		butNew.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addNew();
			}
		});

		butUpdate.setBounds(480, 570, 60, 25);
		panel.add(butUpdate);
		butUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				updateLine();
			}
		});

		butDel.setBounds(540, 570, 60, 25);
		panel.add(butDel);
		butDel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				del();
			}
		});

		butState.setBounds(600, 570, 60, 25);
		panel.add(butState);
		butState.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				updateState();
			}
		});

		butCancel.setBounds(660, 570, 60, 25);
		panel.add(butCancel);
		butCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cancelState();
			}
		});

		JButton butExit = new JButton("退出");
		butExit.setBounds(720, 570, 60, 25);
		panel.add(butExit);
		butExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exit();
			}
		});
		setEditState();
	}

	/**
	 * The row buttons are enabled only while a row is selected.
	 */
	protected void setEditState() {
		boolean isSelect = selectRow > -1;
		butUpdate.setEnabled(isSelect);
		butDel.setEnabled(isSelect);
		butState.setEnabled(isSelect);
		butCancel.setEnabled(isSelect);
	}

	/**
	 * Puts the loaded model into the table and shows the dialog (modal: returns when it closes).
	 * Subclasses call it last in their constructors.
	 */
	protected void setTabelModel(ATableModel model) {
		JTable jTable = table.getTable();
		jTable.setModel(model);
		GuiUtil.initTable(jTable, model);
		GuiUtil.showCenterScreen(this);
	}
}
