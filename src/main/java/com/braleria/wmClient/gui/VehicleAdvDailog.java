/*
 * Collects a vehicle-availability posting in a modal dialog and saves it as a VehicleInfo.
 * initDialog loads the region and parameter models, then initModel creates the VehicleInfo stamped
 * with the company and user IDs and the GuiUtil.NEWOPERATION state, and only then are the five
 * bordered blocks and the days, preview and re-send rows built. Every editor registered through
 * addEdit or getParaBox reports to vetoableChange. That method copies the value into the
 * VehicleInfo, refills the dependent region combos, keeps the day count and 天天发车 consistent, and
 * rewrites the preview from getMemo. 发布 calls upSave and closes only if it succeeds; 取消 just
 * disposes.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.AmountEdit;
import com.braleria.wmClient.element.CheckEdit;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.VehicleInfo;
import com.braleria.wmModel.mymodel.CompanyInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;
import com.braleria.wmModel.mymodel.ParaItem;
import com.braleria.wmModel.mymodel.ParaModel;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.RegionalModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * 发布车源信息: the vehicle twin of GoodsAdvDialog. Every field change goes into a VehicleInfo and
 * the read-only preview shows its getMemo(); 发布 saves it through upSave.
 */
public class VehicleAdvDailog extends JDialog implements VetoableChangeListener, IWindow {
	/**
	 * The city and town combos are fields because vetoableChange refills them when a province or
	 * city is chosen; the town combos are created with the mandatory flag false.
	 */
	private ComBox cityElement = new ComBox("city", true);
	private ComBox townElement = new ComBox("town", false);
	private ComBox tocityElement = new ComBox("tocity", true);
	private ComBox totownElement = new ComBox("totown", false);
	/**
	 * Kept as a field because the isLong branch reads the current count from it and writes the new
	 * one back.
	 */
	private IntegerEdit daysElement = new IntegerEdit("days", "", "");
	/**
	 * Preview box, filled only from m_vehicleInfo.getMemo(), never from user input.
	 */
	private MemoEdit infoElement = new MemoEdit("info", 500, "信息内容");
	/**
	 * Display-only copy of the chosen unit; the unit branch of vetoableChange is the only place
	 * that writes it.
	 */
	private StrEdit unit2Element = new StrEdit("Unit2", 33, null, "计量单位");
	/**
	 * Kept as a field so the days branch can clear the tick when a day count is typed.
	 */
	private CheckEdit saveCheck = new CheckEdit("isLong", "天天发车");
	/** The day count shown when 天天发车 was ticked, given back when it is cleared. */
	private int m_days = 0;

	/**
	 * Null until initDialog and initModel run; getPlacePanel, getParaBox and vetoableChange all
	 * need them set.
	 */
	private RegionalModel m_regionalModel = null;
	private ParaModel m_paraModel = null;
	private VehicleInfo m_vehicleInfo = null;
	private CompanyInfo companyInfo = null;

	/**
	 * Modal; shows itself and returns when closed.
	 */
	public VehicleAdvDailog(JFrame parent) {
		super(parent, true);
		initDialog();
	}

	private void OK() {
		// On failure the message is shown and the dialog stays open for another try.
		try {
			m_vehicleInfo.upSave();
			this.dispose();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * No field-specific checks; implementing IWindow makes StrEdit run the global keyword check.
	 */
	public boolean checkEditFieldValue(String name, Object value) throws Exception {
		return true;
	}

	/**
	 * Uses a null layout, so every child must be placed with setBounds, as addLabel and addEdit
	 * do.
	 */
	private JPanel newPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		return panel;
	}

	/**
	 * Right alignment puts the label text against the editor placed at its right edge; labels are
	 * 25 high, like the editors.
	 */
	private void addLabel(JPanel panel, String text, int x, int y, int width) {
		JLabel label = new JLabel(text);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		label.setBounds(x, y, width, 25);
		panel.add(label);
	}

	/**
	 * Registering this dialog is what routes the editor's reports to vetoableChange; any editor
	 * added with plain panel.add is not heard unless getParaBox registered it.
	 */
	private void addEdit(JPanel panel, JComponent edit, int x, int y, int width) {
		edit.addVetoableChangeListener(this);
		edit.setBounds(x, y, width, 25);
		panel.add(edit);
	}

	/**
	 * Clears the combo and adds the items. A non-editable ComBox selects the first item it gets and
	 * reports it, so the model follows what the combo shows.
	 */
	private void fill(ComBox box, Vector fields) {
		// Clears the old items first, so a refill replaces the list rather than appending to it.
		box.removeAllItems();
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			box.addItem(fields.get(i));
		}
	}

	/**
	 * A combo of the WM_PARA values of one type, listening before it is filled.
	 */
	private ComBox getParaBox(String column, int typeID, boolean mandatory) {
		ComBox box = new ComBox(column, mandatory);
		box.addVetoableChangeListener(this);
		// With the listener already in place, the first report made while filling reaches the
		// model; for the unit box, that report also sets the unit2Element mirror.
		fill(box, m_paraModel.getFields(typeID));
		return box;
	}

	/**
	 * An empty combo or no selection gives "", so the model never receives null here.
	 */
	private String getShortName(ComBox box) {
		Object selected = box.getSelectedItem();
		if (selected instanceof Regional)
			return ((Regional) selected).getShortName();
		return "";
	}

	/**
	 * From (preset to the company's province, city and town) and to (nothing chosen) regions. The
	 * listeners are added after the preset, which goes into the model directly.
	 */
	private JPanel getPlacePanel() {
		JPanel panel = newPanel();
		addLabel(panel, "出发城市:", 0, 0, 60);
		addLabel(panel, "到达城市:", 0, 27, 60);

		ComBox provinceElement = new ComBox("province", true);
		fill(provinceElement, m_regionalModel.getProvince());
		provinceElement.setValue(companyInfo.getProvince());

		// The first two characters key the city list and the first four the town list, the same
		// keys vetoableChange takes from a Regional's getCode(); for example, "110105" gives
		// getCity("11") and getTown("1101"). A shorter code leaves that list unfilled.
		String code = companyInfo.getRegionalCode();
		if (code.length() >= 2)
			fill(cityElement, m_regionalModel.getCity(code.substring(0, 2)));
		cityElement.setValue(companyInfo.getCity());
		if (code.length() >= 4)
			fill(townElement, m_regionalModel.getTown(code.substring(0, 4)));
		townElement.setValue(companyInfo.getTown());

		// Names are read back from what the combos actually show, so a company value absent from a
		// list is stored as "".
		m_vehicleInfo.setFromProvince(getShortName(provinceElement));
		m_vehicleInfo.setFromCity(getShortName(cityElement));
		m_vehicleInfo.setFromTown(getShortName(townElement));

		addEdit(panel, provinceElement, 60, 0, 130);
		addEdit(panel, cityElement, 190, 0, 130);
		addEdit(panel, townElement, 320, 0, 130);

		ComBox toProvinceElement = new ComBox("toProvince", true);
		fill(toProvinceElement, m_regionalModel.getProvince());
		// Clears the selection that filling left behind; no listener is attached yet, so the
		// destination stays unset in the model until the user picks it.
		toProvinceElement.setSelectedIndex(-1);
		addEdit(panel, toProvinceElement, 60, 27, 130);
		addEdit(panel, tocityElement, 190, 27, 130);
		addEdit(panel, totownElement, 320, 27, 130);
		return panel;
	}

	private JPanel getCarPanel() {
		JPanel panel = newPanel();
		addLabel(panel, "有:", 0, 0, 60);
		IntegerEdit needCarElement = new IntegerEdit("needCar", "", "");
		// Set before addEdit attaches the listener, so vetoableChange never sees this 1; needCar
		// reaches the model only when the user edits it.
		needCarElement.setValue(new Integer(1));
		addEdit(panel, needCarElement, 60, 0, 110);
		addLabel(panel, "辆", 170, 0, 20);

		// Placed with setBounds and panel.add, not addEdit, because getParaBox already registered
		// the listener; a second registration would run vetoableChange twice per change.
		ComBox typeCarElement = getParaBox("TypeCar", GuiUtil.PARA_TYPECART, true);
		typeCarElement.setBounds(190, 0, 130, 25);
		panel.add(typeCarElement);
		ComBox lengthElement = getParaBox("carLength", GuiUtil.PARA_CARLEN, true);
		lengthElement.setBounds(320, 0, 130, 25);
		panel.add(lengthElement);

		addLabel(panel, "车牌号:", 0, 27, 60);
		// Passing this as the window enables the global keyword check; checkEditFieldValue adds no
		// field-specific rule.
		addEdit(panel, new StrEdit("CarNo", 30, this, "车牌号"), 60, 27, 390);
		return panel;
	}

	private JPanel getGoodsPanel() {
		JPanel panel = newPanel();
		addLabel(panel, "求货物:", 0, 0, 60);
		addEdit(panel, new StrEdit("goods", 200, this, "货物"), 60, 0, 390);

		ComBox goodsTypeElement = getParaBox("goodsType", GuiUtil.PARA_GOODSTYPE, true);
		goodsTypeElement.setBounds(60, 27, 130, 25);
		panel.add(goodsTypeElement);

		AmountEdit numberElement = new AmountEdit("number", "", "", 2);
		// Like needCar, this preset comes before the listener is registered, so the model's number
		// stays unset until the user edits the field.
		numberElement.setValue(new Integer(1));
		addEdit(panel, numberElement, 190, 27, 130);

		ComBox unitElement = getParaBox("unit", GuiUtil.PARA_UNIT, true);
		unitElement.setBounds(320, 27, 130, 25);
		panel.add(unitElement);
		return panel;
	}

	private JPanel getPricePanel() {
		JPanel panel = newPanel();
		addLabel(panel, "运费:", 0, 0, 60);
		addEdit(panel, new AmountEdit("price", "", "", 2), 60, 0, 110);
		addLabel(panel, "或", 170, 0, 20);
		addEdit(panel, new AmountEdit("price2", "", "", 2), 190, 0, 100);
		addLabel(panel, "元/", 290, 0, 30);

		// Read-only mirror of the chosen unit.
		unit2Element.setEnabled(false);
		unit2Element.setBackground(Color.GRAY);
		unit2Element.setBounds(320, 0, 130, 25);
		panel.add(unit2Element);

		addLabel(panel, "说明:", 0, 27, 60);
		addEdit(panel, new StrEdit("PriceInfo", 200, this, "价格说明"), 60, 27, 390);
		return panel;
	}

	private JPanel getInfoPanel() {
		JPanel panel = newPanel();
		// CheckEdit reports Boolean.valueOf(isSelected()) on each click, which is the Boolean that
		// the isCheck2 and isCheck3 branches cast to.
		addEdit(panel, new CheckEdit("isCheck2", "运价好商量"), 20, 0, 100);
		addEdit(panel, new CheckEdit("isCheck3", "今天订车，明天装货"), 120, 0, 190);

		ComBox otherElement = getParaBox("OtherMemo", GuiUtil.PARA_OTHERMEMO, true);
		otherElement.setBounds(320, 0, 130, 25);
		panel.add(otherElement);

		addEdit(panel, new StrEdit("Info", 200, this, "信息内容"), 60, 27, 390);
		return panel;
	}

	private JPanel initButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));

		JButton jButtonOK = new JButton("发布");
		jButtonOK.setMnemonic(KeyEvent.VK_K);
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OK();
			}
		});
		panel.add(jButtonOK);

		JButton jButtonCancel = new JButton("取消");
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				VehicleAdvDailog.this.dispose();
			}
		});
		panel.add(jButtonCancel);
		return panel;
	}

	/**
	 * Absolute layout: blocks 55 high, 70 apart from y 20, then days, preview and re-send rows.
	 */
	private JPanel initCenter() {
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(null);

		JPanel panel = getPlacePanel();
		panel.setBounds(20, 20, 455, 55);
		centerPanel.add(panel);

		panel = getCarPanel();
		panel.setBounds(20, 90, 455, 55);
		centerPanel.add(panel);

		panel = getGoodsPanel();
		panel.setBounds(20, 160, 455, 55);
		centerPanel.add(panel);

		panel = getPricePanel();
		panel.setBounds(20, 230, 455, 55);
		centerPanel.add(panel);

		panel = getInfoPanel();
		panel.setBounds(20, 300, 455, 55);
		centerPanel.add(panel);

		addLabel(centerPanel, "有效天数:", 20, 370, 60);
		// Validity defaults to 2 days, as in the model.
		daysElement.setValue(new Integer(2));
		addEdit(centerPanel, daysElement, 80, 370, 110);
		// Both editors listen, and each branch updates the other editor; the days branch clears
		// the tick through CheckEdit.setValue, which does not report, so no isLong event follows.
		addEdit(centerPanel, saveCheck, 200, 370, 90);

		addLabel(centerPanel, "运行天数:", 290, 370, 60);
		IntegerEdit runDayElement = new IntegerEdit("runDay", "", "");
		runDayElement.setValue(new Integer(1));
		// The preset 1 is also set before registration and is not reported.
		addEdit(centerPanel, runDayElement, 350, 370, 120);

		addLabel(centerPanel, "信息内容:", 20, 410, 60);
		// Preview only: replaced from the model after every change.
		infoElement.setEditable(false);
		infoElement.setBackground(Color.GRAY);
		infoElement.setBounds(80, 410, 390, 75);
		// Added with panel.add, not addEdit. Its column "info" would match the case-insensitive
		// "Info" branch, and any report would overwrite the user's Info text with the preview.
		centerPanel.add(infoElement);

		addLabel(centerPanel, "自动重发:", 20, 500, 60);
		// Both re-send combos report a ParaItem, which vetoableChange stores by its key ID.
		ComBox autoElement = getParaBox("auto", GuiUtil.PARA_REPMODE, false);
		autoElement.setBounds(80, 500, 130, 25);
		centerPanel.add(autoElement);
		ComBox auto2Element = getParaBox("auto2", GuiUtil.PARA_REPSIZE, false);
		auto2Element.setBounds(210, 500, 130, 25);
		centerPanel.add(auto2Element);
		return centerPanel;
	}

	/**
	 * The model is made before the panels, since filling the combos already reports to it.
	 */
	private void initDialog() {
		this.setTitle("发布车源信息");
		this.setResizable(false);
		// Both models must be loaded here: getPlacePanel and getParaBox read them while the panels
		// are built.
		m_regionalModel = GuiInitValue.getMyObject().getInitInfo().getRegionInfo();
		m_paraModel = GuiInitValue.getMyObject().getInitInfo().getParaInfo();
		initModel();

		JPanel curPanel = (JPanel) this.getContentPane();
		curPanel.setPreferredSize(new Dimension(500, 570));
		curPanel.setLayout(new BorderLayout());
		curPanel.add(initCenter(), BorderLayout.CENTER);
		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		// The first preview is drawn after all panels exist, so it includes the region presets
		// that getPlacePanel wrote straight into the model without any report.
		infoElement.setText(m_vehicleInfo.getMemo());

		GuiUtil.showCenterScreen(this);
	}

	private void initModel() {
		MyInitInfo myInfo = GuiInitValue.getMyObject().getMyInitInfo();
		companyInfo = myInfo.getCompanyInfo();
		// companyInfo, set just above, supplies the region presets in getPlacePanel; the IDs and
		// state are written before any editor reports.
		m_vehicleInfo = new VehicleInfo();
		m_vehicleInfo.setCompanyID(myInfo.getCompanyID());
		m_vehicleInfo.setUserID(myInfo.getUserID());
		m_vehicleInfo.setState(GuiUtil.NEWOPERATION);
	}

	/**
	 * Copies each edited field into the vehicle model and refreshes the preview.
	 */
	public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
		// Property names are compared ignoring case. No branch throws a veto, so every edit is
		// accepted as typed.
		String name = e.getPropertyName();
		Object value = e.getNewValue();

		if (name.equalsIgnoreCase("province")) {
			// A new province resets city and town; refilling the city list reports its first city.
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_vehicleInfo.setFromProvince(item.getShortName());
				// Cleared before the refill, because the refill reports the first city (and,
				// through the city branch, its first town), which sets them again; an empty city
				// list leaves them empty.
				m_vehicleInfo.setFromCity("");
				m_vehicleInfo.setFromTown("");
				townElement.removeAllItems();
				fill(cityElement, m_regionalModel.getCity(item.getCode()));
			}
		} else if (name.equalsIgnoreCase("city")) {
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_vehicleInfo.setFromCity(item.getShortName());
				m_vehicleInfo.setFromTown("");
				fill(townElement, m_regionalModel.getTown(item.getCode()));
			}
		} else if (name.equalsIgnoreCase("town")) {
			// A null or non-Regional value, such as a cleared selection, leaves the model
			// unchanged.
			if (value instanceof Regional)
				m_vehicleInfo.setFromTown(((Regional) value).getShortName());
		} else if (name.equalsIgnoreCase("toProvince")) {
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_vehicleInfo.setToProvince(item.getShortName());
				m_vehicleInfo.setToCity("");
				m_vehicleInfo.setToTown("");
				totownElement.removeAllItems();
				fill(tocityElement, m_regionalModel.getCity(item.getCode()));
			}
		} else if (name.equalsIgnoreCase("tocity")) {
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_vehicleInfo.setToCity(item.getShortName());
				m_vehicleInfo.setToTown("");
				fill(totownElement, m_regionalModel.getTown(item.getCode()));
			}
		} else if (name.equalsIgnoreCase("totown")) {
			if (value instanceof Regional)
				m_vehicleInfo.setToTown(((Regional) value).getShortName());
		} else if (name.equalsIgnoreCase("needCar")) {
			m_vehicleInfo.setNeedCar(((Integer) value).intValue());
		} else if (name.equalsIgnoreCase("TypeCar")) {
			m_vehicleInfo.setTypeCar(String.valueOf(value));
		} else if (name.equalsIgnoreCase("carLength")) {
			m_vehicleInfo.setCarLength(String.valueOf(value));
		} else if (name.equalsIgnoreCase("CarNo")) {
			m_vehicleInfo.setCarNo(String.valueOf(value));
		} else if (name.equalsIgnoreCase("goods")) {
			m_vehicleInfo.setGoods(String.valueOf(value));
		} else if (name.equalsIgnoreCase("goodsType")) {
			m_vehicleInfo.setGoodsType(String.valueOf(value));
		} else if (name.equalsIgnoreCase("number")) {
			m_vehicleInfo.setNumber((Double) value);
		} else if (name.equalsIgnoreCase("unit")) {
			m_vehicleInfo.setUnit(String.valueOf(value));
			// Keeps the read-only unit shown beside the price equal to the chosen unit.
			unit2Element.setText(String.valueOf(value));
		} else if (name.equalsIgnoreCase("price")) {
			m_vehicleInfo.setPrice1((Double) value);
		} else if (name.equalsIgnoreCase("price2")) {
			m_vehicleInfo.setPrice2((Double) value);
		} else if (name.equalsIgnoreCase("PriceInfo")) {
			m_vehicleInfo.setPriceInfo2(String.valueOf(value));
		} else if (name.equalsIgnoreCase("isCheck2")) {
			m_vehicleInfo.setCheck2((Boolean) value);
		} else if (name.equalsIgnoreCase("isCheck3")) {
			m_vehicleInfo.setCheck3((Boolean) value);
		} else if (name.equalsIgnoreCase("OtherMemo")) {
			m_vehicleInfo.setOtherMemo(value.toString());
		} else if (name.equalsIgnoreCase("Info")) {
			m_vehicleInfo.setInfo2(String.valueOf(value));
		} else if (name.equalsIgnoreCase("days")) {
			// Days and 天天发车 exclude each other, as in GoodsAdvDialog.
			m_vehicleInfo.setAvailablyDay((Integer) value);
			m_vehicleInfo.setLong(false);
			// CheckEdit.setValue fires no event, so this does not re-enter the isLong branch.
			saveCheck.setValue(Boolean.FALSE);
		} else if (name.equalsIgnoreCase("isLong")) {
			// Ticking sets the days to 0; clearing gives back the day count from before the tick.
			if (((Boolean) value).booleanValue()) m_days = ((Integer) daysElement.getValue()).intValue();
			// Example: with 5 days, ticking stores 5 in m_days and sets the days to 0 in both the
			// model and the field; clearing the tick restores 5.
			int days = ((Boolean) value).booleanValue() ? 0 : m_days;
			m_vehicleInfo.setLong((Boolean) value);
			m_vehicleInfo.setAvailablyDay(days);
			daysElement.setValue(new Integer(days));
		} else if (name.equalsIgnoreCase("runDay")) {
			m_vehicleInfo.setRunDay((Integer) value);
		} else if (name.equalsIgnoreCase("auto")) {
			// Stores the item's key ID, unlike the other parameter combos, which store
			// String.valueOf of the item.
			m_vehicleInfo.setAuto(((ParaItem) value).getKeyID());
		} else if (name.equalsIgnoreCase("auto2")) {
			m_vehicleInfo.setAuto2(((ParaItem) value).getKeyID());
		}

		// Runs after every report, including names that no branch handles, so the preview always
		// matches the model.
		infoElement.setText(m_vehicleInfo.getMemo());
	}
}
