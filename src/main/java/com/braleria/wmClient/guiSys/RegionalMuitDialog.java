/*
 * Lets the user pick regions from three linked lists: choosing a province loads its cities and
 * empties the towns, and choosing a city loads its towns. 添加 copies the most specific selection
 * into the result list, and 删除 removes the selected results. 确定 joins the results into m_result
 * and closes; 取消 closes with m_result left at "". initDialog shows the dialog modally, so
 * getResult is read after the constructor returns.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.RegionalModel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Modal choice of several regions (province, city or town). It shows itself in the constructor;
 * afterwards getResult() gives the chosen names joined by ",", or "" when cancelled.
 */
public class RegionalMuitDialog extends JDialog {
	/**
	 * Taken when the field is initialised, before the constructor calls initDialog, which fills
	 * the province list from it.
	 */
	private RegionalModel m_regionalModel = GuiInitValue.getMyObject().getInitInfo().getRegionInfo();
	private DefaultListModel provinceModel = new DefaultListModel();
	private DefaultListModel cityModel = new DefaultListModel();
	private DefaultListModel townModel = new DefaultListModel();
	private DefaultListModel resultModel = new DefaultListModel();
	private JList provinceList = new JList(provinceModel);
	private JList cityList = new JList(cityModel);
	private JList townList = new JList(townModel);
	private JList resultList = new JList(resultModel);
	/**
	 * Stays "" unless OK runs, so cancelling or closing the window yields "".
	 */
	private String m_result = "";

	/**
	 * isKeys is accepted for the callers but not used.
	 */
	public RegionalMuitDialog(JFrame parent, boolean isKeys) {
		super(parent, true);
		initDialog();
	}

	public RegionalMuitDialog(JDialog parent, boolean isKeys) {
		super(parent, true);
		initDialog();
	}

	/**
	 * The chosen region names joined by ","; "" when cancelled. Never null.
	 */
	public String getResult() {
		return m_result;
	}

	/**
	 * Adds the most specific region picked (town, else city, else province) under its short name,
	 * or its full name when it has none. A name already chosen is not added twice.
	 */
	private void addRegion() {
		Object selected = townList.getSelectedValue();
		if (selected == null)
			selected = cityList.getSelectedValue();
		if (selected == null)
			selected = provinceList.getSelectedValue();
		// Returns with no change when none of the three lists has a selection.
		if (!(selected instanceof Regional))
			return;
		Regional item = (Regional) selected;
		String name = item.getShortName();
		if (name == null || name.trim().length() == 0)
			name = item.getName();
		// The duplicate check compares names, so two regions sharing a name are kept once.
		if (!resultModel.contains(name))
			resultModel.addElement(name);
	}

	private void del() {
		int[] rows = resultList.getSelectedIndices();
		// Removes from the highest index down, because removing a lower row first would shift the
		// later ones; for example, with rows 1 and 3 selected, removing 1 first would move the old
		// row 3 to index 2.
		for (int i = rows.length - 1; i >= 0; i--) {
			resultModel.remove(rows[i]);
		}
	}

	private void OK() {
		StringBuffer buf = new StringBuffer();
		int size = resultModel.size();
		for (int i = 0; i < size; i++) {
			// Example: results "A" and "B" give "A,B"; an empty list gives "".
			if (i > 0)
				buf.append(",");
			buf.append(resultModel.get(i));
		}
		m_result = buf.toString();
		dispose();
	}

	private void fill(DefaultListModel model, Vector fields) {
		model.removeAllElements();
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			model.addElement(fields.get(i));
		}
	}

	private void addList(JPanel panel, String title, JList list, int x) {
		JLabel label = new JLabel(title);
		label.setBounds(x, 10, 110, 25);
		panel.add(label);
		JScrollPane jSP = new JScrollPane(list);
		// Each list is 110 wide, with its title at y 10 and its scroll area from y 35 to 275.
		jSP.setBounds(x, 35, 110, 240);
		panel.add(jSP);
	}

	private JButton addButton(JPanel panel, String text, int x, int y) {
		JButton but = new JButton(text);
		but.setBounds(x, y, 70, 25);
		panel.add(but);
		return but;
	}

	private void initDialog() {
		setTitle("选择地区");
		setResizable(false);
		JPanel panel = (JPanel) getContentPane();
		panel.setPreferredSize(new Dimension(560, 325));
		panel.setLayout(null);

		addList(panel, "省份", provinceList, 10);
		addList(panel, "城市", cityList, 125);
		addList(panel, "区县", townList, 240);
		addList(panel, "已选地区", resultList, 440);
		// The result list keeps JList's default multiple selection, so 删除 can remove several rows
		// at once.
		provinceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		cityList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		townList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		fill(provinceModel, m_regionalModel.getProvince());
		// A province shows its cities, a city its towns.
		provinceList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
					return;
				// The towns belong to the previous city, so they are emptied before the city list
				// is replaced.
				townModel.removeAllElements();
				Object province = provinceList.getSelectedValue();
				if (province instanceof Regional)
					fill(cityModel, m_regionalModel.getCity(((Regional) province).getCode()));
				else
					cityModel.removeAllElements();
			}
		});
		cityList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
					return;
				Object city = cityList.getSelectedValue();
				if (city instanceof Regional)
					fill(townModel, m_regionalModel.getTown(((Regional) city).getCode()));
				else
					townModel.removeAllElements();
			}
		});

		addButton(panel, "添加", 360, 100).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addRegion();
			}
		});
		addButton(panel, "删除", 360, 140).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				del();
			}
		});
		addButton(panel, "确定", 390, 290).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OK();
			}
		});
		addButton(panel, "取消", 470, 290).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});

		// Modal, so this call and the constructor return only after the dialog closes.
		GuiUtil.showCenterScreen(this);
	}
}
