package com.braleria.wmClient.gui;

import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmModel.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal editor of one record, with save and navigation buttons. The constructor only prepares
 * curPanel and m_edits; a subclass sets its own fields and then calls initDialog, which builds
 * the content from getCenter and shows the dialog.
 */
public abstract class AItemEditDailog extends JDialog {
	/** The content pane (BorderLayout). */
	protected JPanel curPanel;
	/** The IEditValue editors of the record. */
	protected Vector m_edits = new Vector();
	private boolean m_isEdit = true;
	private JButton m_butOK;
	private JButton m_butOKNew;

	public AItemEditDailog(JDialog parent, String title) {
		super(parent, title, true);
		setResizable(false);
		curPanel = (JPanel) getContentPane();
		curPanel.setLayout(new BorderLayout());
	}

	/** Builds the editors (adding them to m_edits) and returns the centre component. */
	protected abstract JComponent getCenter();

	/** The record's value for the editor's column. */
	protected abstract Object getValue(IEditValue comp);

	/** Checks and saves the record; closes the dialog on success when isSave is true. */
	protected abstract boolean OK(boolean isSave);

	/** Saves the record and goes on with the next one. */
	protected abstract void OKNew();

	/** Goes to another record: 1 first, 2 previous, 3 next, 4 last. */
	protected abstract void move(int type);

	/**
	 * Lays out the centre and the buttons, applies the edit flag (it may have been set before
	 * the editors existed) and shows the dialog; modal, so it returns when the dialog closes.
	 */
	protected void initDialog() {
		curPanel.add(getCenter(), BorderLayout.CENTER);
		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		setEdit(m_isEdit);
		GuiUtil.showCenterScreen(this);
		// the records were edited in place: the list below shows them again
		getOwner().repaint();
	}

	/**
	 * Reloads every editor from the current record.
	 */
	protected void editValue() {
		int size = m_edits.size();
		for (int i = 0; i < size; i++) {
			IEditValue edit = (IEditValue) m_edits.get(i);
			edit.setValue(getValue(edit));
		}
	}

	/**
	 * Enables or disables the editors and the two save buttons. The flag is kept, so a call made
	 * before initDialog takes effect there.
	 */
	protected void setEdit(boolean isEdit) {
		m_isEdit = isEdit;
		int size = m_edits.size();
		for (int i = 0; i < size; i++) {
			setCompEnabled((Component) m_edits.get(i), isEdit);
		}
		if (m_butOK != null) {
			m_butOK.setEnabled(isEdit);
			m_butOKNew.setEnabled(isEdit);
		}
	}

	/**
	 * Panels (image and file editors) pass the flag on to their buttons.
	 */
	private void setCompEnabled(Component comp, boolean isEdit) {
		comp.setEnabled(isEdit);
		if (comp instanceof JPanel) {
			Component[] comps = ((JPanel) comp).getComponents();
			for (int i = 0; i < comps.length; i++) {
				setCompEnabled(comps[i], isEdit);
			}
		}
	}

	/**
	 * 保存并关闭, 保存并继续, the four move arrows and 退出, right-aligned.
	 */
	private JPanel initButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));

		m_butOK = new JButton("保存并关闭");
		m_butOK.setMnemonic(KeyEvent.VK_K);
		m_butOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OK(true);
			}
		});
		panel.add(m_butOK);

		m_butOKNew = new JButton("保存并继续");
		m_butOKNew.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OKNew();
			}
		});
		panel.add(m_butOKNew);

		panel.add(getMoveButton("/images/top.gif", "第一条", 1));
		panel.add(getMoveButton("/images/pro.gif", "上一条", 2));
		panel.add(getMoveButton("/images/next.gif", "下一条", 3));
		panel.add(getMoveButton("/images/bottom.gif", "最后一条", 4));

		JButton butExit = new JButton("退出");
		butExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});
		panel.add(butExit);
		return panel;
	}

	/**
	 * A 16 by 16 arrow button calling move(type); without its image it keeps the tooltip only.
	 */
	private JButton getMoveButton(String image, String tip, final int type) {
		JButton but = new JButton();
		URL url = AItemEditDailog.class.getResource(image);
		if (url != null) {
			but.setIcon(new ImageIcon(url));
		}
		but.setToolTipText(tip);
		but.setPreferredSize(new Dimension(16, 16));
		but.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				move(type);
			}
		});
		return but;
	}
}
