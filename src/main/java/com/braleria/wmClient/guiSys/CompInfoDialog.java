/*
 * Builds a modal dialog that edits the shared CompanyInfo taken from GuiInitValue, spread over
 * eight tabs: two of text fields, region combo boxes and a memo, and six of file or image editors
 * keyed by an AS_COMPANY column name. Every editor registers the dialog as its
 * VetoableChangeListener, so each change flows into vetoableChange, which writes the new value
 * straight into m_model and marks it as updated. Choosing a province or city refills the next
 * combo box from m_regionalModel, which getBasePanel loads. The OK button reruns the
 * required-field checks against the model and calls upSave, closing only when both succeed; the
 * exit button just disposes.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.FileEditPanel;
import com.braleria.wmClient.element.ImageEditPanel;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.CompanyInfo;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.RegionalModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * <p>
 * 公司信息维护对话框
 * </p>
 * 
 */
public class CompInfoDialog extends JDialog implements VetoableChangeListener,
		IWindow {

	/**
	 * Built in the constructor rather than in getBasePanel, because setCitys must reach it from
	 * vetoableChange to refill it whenever a province is chosen.
	 */
	private ComBox cityElement;// 市

	private JPanel curPanel = null;// 当前界面

	/**
	 * Read once, when the dialog is built; vetoableChange writes into this same object as each
	 * field changes, so closing with the exit button, which only disposes, leaves those edits in
	 * the object.
	 */
	private CompanyInfo m_model = GuiInitValue.getMyObject().getMyInitInfo()
			.getCompanyInfo();// 初始化值

	/**
	 * Stays null until getBasePanel assigns it; setCitys and setTown read it, so region events can
	 * only be handled after the base tab is built.
	 */
	private RegionalModel m_regionalModel = null;// 维护省市县

	/**
	 * Refilled by setTown whenever a city is chosen.
	 */
	private ComBox townElement;// 县区

	/**
	 * 公司信息维护
	 * 
	 * @param parent
	 *            主窗口
	 */
	public CompInfoDialog(ClientMain parent) {
		super(parent, true);
		// Both region combo boxes must exist before initPanel runs, since getBasePanel adds them
		// to the layout and registers the dialog on them.
		cityElement = new ComBox("city", true);
		townElement = new ComBox("town", true);
		setTitle("公司信息维护");
		setResizable(false);
		initPanel();
		GuiUtil.showCenterScreen(this);
	}
/**
 * 编辑过程中的输入的检查，是否有错误的输入产生
 */
	public boolean checkEditFieldValue(String name, Object value)
			throws Exception {
		// At most one of the checks below matches a given name, so message holds at most one
		// error; a name that matches none of them simply returns true.
		String message = "";
		// Only the optional CarID may be left empty; the "不能为空" checks below reject empty or
		// all-whitespace text. A null value throws here from toString(), so callers must pass
		// non-null values.
		if (value.toString().length() == 0 && name.equalsIgnoreCase("CarID")) { return true; }
		if (name.equalsIgnoreCase("keyWords")) {
			String text = value.toString();
			if (text.trim().length() == 0) {
				message = "【关键字】不能为空";
			}
		}
		if (name.equalsIgnoreCase("info")) {
			String text = value.toString();
			if (text.trim().length() == 0) {
				message = "【主要业务】不能为空";
			}
		}
		if (name.equalsIgnoreCase("Phone")) {
			String text = value.toString();
			if (text.trim().length() == 0) {
				message = "【电话】不能为空";
			}
		}
		if (name.equalsIgnoreCase("principal")) {
			String text = value.toString();
			if (text.trim().length() == 0) {
				message = "【负责人】不能为空";
			}
		}
		// Ignoring case lets this match the editor named "address" in getBasePanel as well as the
		// "Address" name that isOK passes.
		if (name.equalsIgnoreCase("Address")) {
			String text = value.toString();
			if (text.trim().length() == 0) {
				message = "【地址】不能为空";
			}
		}

		// Reached only with non-empty text; for example a 16-character value fails, while 15 or 18
		// characters pass, and the characters themselves are not checked.
		if (name.equalsIgnoreCase("CarID")) {
			String text = value.toString();
			if ((text.length() != 15) && (text.length() != 18)) {
				message = "【身份证号】格式是15位或18位";
			}
		}
		// Errors are reported by throwing, so a caller such as isOK stops at the first failing
		// field.
		if (message.trim().length() > 0) {
			throw new Exception(message);
		}
		return true;
	}
/**
 * 获取基本信息的界面
 * @return
 */
	private JPanel getBasePanel() {
		// Absolute layout: each label sits at x = 20 + 250*col, y = 20 + 40*row, with its editor
		// 80 pixels further right; for example row 2, col 1 puts the label at (270, 100) and the
		// field at (350, 100).
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(null);
		int row = 0;
		int col = 0;
		JLabel nameLabel = new JLabel("公司名称:");
		nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nameLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(nameLabel);

		// Name and type are shown as plain labels, so they cannot be edited; no editor in this
		// dialog uses the Name or typeCompany names that vetoableChange handles.
		JLabel nameElement = new JLabel();
		nameElement.setText(m_model.getName());
		nameElement.setBounds(100 + 250 * col, 20 + 40 * row, 150, 25);
		centerPanel.add(nameElement);
		col = 1;

		JLabel typeCompanyLabel = new JLabel("公司类别:");
		typeCompanyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		typeCompanyLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(typeCompanyLabel);

		JLabel typeCompanyElement = new JLabel();
		typeCompanyElement.setText(m_model.getTypeCompany());
		typeCompanyElement.setBounds(100 + 250 * col, 20 + 40 * row, 150, 25);
		centerPanel.add(typeCompanyElement);

		row++;
		col = 0;
		JLabel phoneLabel = new JLabel("电话:");
		phoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		phoneLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(phoneLabel);

		StrEdit phoneElement = new StrEdit("Phone", 30, this, "电话");

		phoneElement.addVetoableChangeListener(this);
		phoneElement.setValue(m_model.getPhone1());
		// 400 pixels wide, so the phone field spans both columns and nothing else is placed in
		// this row.
		phoneElement.setBounds(100 + col * 250, 20 + 40 * row, 400, 25);
		centerPanel.add(phoneElement);
		row++;
		col = 0;
		JLabel principalLabel = new JLabel("负责人:");
		principalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		principalLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(principalLabel);

		StrEdit principalElement = new StrEdit("principal", 30, this, "负责人");
		principalElement.addVetoableChangeListener(this);
		principalElement.setValue(m_model.getPrincipal());
		principalElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		principalElement.setMandatory(true);
		centerPanel.add(principalElement);
		col = 1;
		JLabel Mobile1Label = new JLabel("手机:");
		Mobile1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		Mobile1Label.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(Mobile1Label);

		StrEdit Mobile1Element = new StrEdit("Mobile", 30, this, "手机");
		Mobile1Element.addVetoableChangeListener(this);
		Mobile1Element.setValue(m_model.getMobile1());
		Mobile1Element.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(Mobile1Element);
		row++;
		col = 0;
		// Assigned before the province box is filled and registered, because the province and city
		// branches of vetoableChange read it through setCitys and setTown.
		m_regionalModel = GuiInitValue.getMyObject().getInitInfo()
				.getRegionInfo();
		JLabel provinceLabel = new JLabel("所在的省份:");
		provinceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		provinceLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(provinceLabel);

		ComBox provinceElement = new ComBox("province", true);

		// Province choices are added before the listener is registered and before setValue
		// preselects the stored province.
		Vector fields = m_regionalModel.getProvince();
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			provinceElement.addItem(fields.get(i));
		}
		provinceElement.addVetoableChangeListener(this);
		provinceElement.setValue(m_model.getProvince());
		provinceElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(provinceElement);

		col = 1;

		JLabel cityLabel = new JLabel("做在的城市:");
		cityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		cityLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(cityLabel);

		// The city box has no items yet; only setCitys fills it, when a province event arrives.
		cityElement.addVetoableChangeListener(this);
		cityElement.setValue(m_model.getCity());
		cityElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(cityElement);

		row++;
		col = 0;
		JLabel townLabel = new JLabel("所在的县区市:");
		townLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		townLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(townLabel);

		townElement.addVetoableChangeListener(this);
		townElement.setValue(m_model.getTown());
		townElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(townElement);
		
		col++;
		JButton butElement = new JButton("地图标注");
		butElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(butElement);
		butElement.setEnabled(false);
		// The map button stays disabled for a companyID of 0 or below, since setGooglMap places
		// that ID in the map URL.
		if(m_model.getCompanyID()>0){
			butElement.setEnabled(true);
		}
		butElement.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				setGooglMap();
			}
		});
		
		row++;
		col = 0;
		JLabel addressLabel = new JLabel("公司地址:");
		addressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		addressLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(addressLabel);

		StrEdit addressElement = new StrEdit("address", 100, this, "公司地址");
		addressElement.addVetoableChangeListener(this);
		addressElement.setValue(m_model.getAddress());
		addressElement.setBounds(100 + col * 250, 20 + 40 * row, 400, 25);
		centerPanel.add(addressElement);
		row++;
		col = 0;
		JLabel keyWordsLabel = new JLabel("关键字:");
		keyWordsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		keyWordsLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(keyWordsLabel);
		StrEdit keyWordsElement = new StrEdit("keyWords", 100, this, "关键字");
		keyWordsElement.addVetoableChangeListener(this);
		keyWordsElement.setValue(m_model.getKeyWords());
		keyWordsElement.setBounds(100 + col * 250, 20 + 40 * row, 400, 25);
		centerPanel.add(keyWordsElement);

		row++;
		col = 0;
		JLabel infoLabel = new JLabel("公司主要业务:");
		infoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		infoLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(infoLabel);

		// Named "info", which vetoableChange stores as the business text and checkEditFieldValue
		// requires to be non-blank.
		MemoEdit infoElement = new MemoEdit("info", 500, "公司主要业务");
		infoElement.addVetoableChangeListener(this);
		infoElement.setValue(m_model.getBusienss());
		infoElement.setBounds(100 + col * 250, 20 + 40 * row, 400, 75);
		centerPanel.add(infoElement);
		return centerPanel;
	}
/**
 * 获取身份证件的界面
 * @return
 */
	private JPanel getCarIDPanel() {
		// Same layout as the other image tabs: the 400x300 editor is centred with x = (570 - 400)
		// / 2 = 85, and the panel is 300 + 50 = 350 high to leave room below the image.
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		ImageEditPanel imageEditPanel = new ImageEditPanel("AS_COMPANY",
				"CARDIDFILEID");
		imageEditPanel.getImageEdit().addVetoableChangeListener(this);
		// The stored file ID is boxed as the editor value; changes come back as "CARDIDFILEID"
		// events, which vetoableChange hands to addSaveBeforeObj.
		imageEditPanel.getImageEdit().setValue(
				new Integer(m_model.getCarIDFile()));
		imageEditPanel.getImageEdit().setIcon(null);
		imageEditPanel.getImageEdit().setSize(400, 300);
		int x = (570 - imageEditPanel.getImageEdit().getWidth()) / 2;
		imageEditPanel.setBounds(x, 20,
				imageEditPanel.getImageEdit().getWidth(), imageEditPanel
						.getImageEdit().getHeight() + 50);
		Panel.add(imageEditPanel);
		return Panel;
	}
/**
 * 获取扩展的信息界面
 * @return
 */
	private JPanel getExtendsPanel() {
		// Uses the same row and column grid as getBasePanel.
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(null);
		int row = 0;
		int col = 0;
		JLabel shortNameLabel = new JLabel("公司简称:");
		shortNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		shortNameLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(shortNameLabel);

		StrEdit shortNameElement = new StrEdit("ShortName", 30, this, "公司简称");
		shortNameElement.addVetoableChangeListener(this);
		shortNameElement.setValue(m_model.getShortName());
		shortNameElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		shortNameElement.setMandatory(true);
		centerPanel.add(shortNameElement);
		col = 1;
		JLabel faxLabel = new JLabel("传真:");
		faxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		faxLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(faxLabel);

		StrEdit faxElement = new StrEdit("fax", 30, this, "传真");
		faxElement.addVetoableChangeListener(this);
		faxElement.setValue(m_model.getFax());
		faxElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(faxElement);
		row++;
		col = 0;
		JLabel postLabel = new JLabel("邮编:");
		postLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		postLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(postLabel);

		StrEdit postElement = new StrEdit("post", 30, this, "邮编");
		postElement.addVetoableChangeListener(this);
		postElement.setValue(m_model.getPost());
		postElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(postElement);
		col = 1;
		JLabel wwwLabel = new JLabel("公司网站:");
		wwwLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		wwwLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(wwwLabel);

		StrEdit wwwElement = new StrEdit("www", 30, this, "公司网站");
		wwwElement.addVetoableChangeListener(this);
		wwwElement.setValue(m_model.getWWW());
		wwwElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(wwwElement);
		row++;
		col = 0;
		JLabel emailLabel = new JLabel("邮箱:");
		emailLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		emailLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(emailLabel);

		StrEdit emailElement = new StrEdit("email", 30, this, "邮箱");
		emailElement.addVetoableChangeListener(this);
		emailElement.setValue(m_model.getEmail());
		emailElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		emailElement.setMandatory(true);
		centerPanel.add(emailElement);
		row++;
		col = 0;
		JLabel caridLabel = new JLabel("身份证号:");
		caridLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		caridLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(caridLabel);

		// Optional: isOK never checks it, and checkEditFieldValue accepts it empty but otherwise
		// requires 15 or 18 characters.
		StrEdit carIDElement = new StrEdit("CarID", 30, this, "身份证号");
		carIDElement.addVetoableChangeListener(this);
		carIDElement.setValue(m_model.getCarID());
		carIDElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(carIDElement);

		col = 1;
		JLabel taxLabel = new JLabel("税务登记号:");
		taxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		taxLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(taxLabel);

		StrEdit taxNoElement = new StrEdit("taxNo", 30, this, "税务登记号");
		taxNoElement.addVetoableChangeListener(this);
		taxNoElement.setValue(m_model.getTaxCode());
		taxNoElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(taxNoElement);
		row++;
		col = 0;
		JLabel jyNoLabel = new JLabel("营业执照号:");
		jyNoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		jyNoLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(jyNoLabel);

		StrEdit jyNoElement = new StrEdit("jyNo", 30, this, "营业执照号");
		jyNoElement.addVetoableChangeListener(this);
		jyNoElement.setValue(m_model.getJYNo());
		jyNoElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		jyNoElement.setMandatory(true);
		centerPanel.add(jyNoElement);
		col = 1;
		JLabel orgnNoLabel = new JLabel("组织机构代码:");
		orgnNoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		orgnNoLabel.setBounds(20 + 250 * col, 20 + 40 * row, 80, 25);
		centerPanel.add(orgnNoLabel);

		StrEdit orgnNoElement = new StrEdit("orgnNo", 30, this, "组织机构代码");
		orgnNoElement.addVetoableChangeListener(this);
		orgnNoElement.setValue(m_model.getOrgnNo());
		orgnNoElement.setBounds(100 + col * 250, 20 + 40 * row, 150, 25);
		centerPanel.add(orgnNoElement);

		return centerPanel;
	}
/**
 * 获取文件信息上传的界面
 * @return
 */
	private JPanel getFilePanel() {
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		// The file editor is 500 wide and 15 high, giving x = (570 - 500) / 2 = 35 and a panel
		// height of 15 + 50 = 65.
		FileEditPanel fileEditPanel = new FileEditPanel("AS_COMPANY", "INFOFILEID","说明文档");
		fileEditPanel.getImageEdit().addVetoableChangeListener(this);
		fileEditPanel.getImageEdit().setValue(
				new Integer(m_model.getInfoFile()));
		fileEditPanel.getImageEdit().setSize(500, 15);
		int x = (570 - fileEditPanel.getImageEdit().getWidth()) / 2;
		fileEditPanel.setBounds(x, 20,
				fileEditPanel.getImageEdit().getWidth(), fileEditPanel
						.getImageEdit().getHeight() + 50);
		// The stored file ID is set on the panel itself as well as on its inner editor.
		fileEditPanel.setValue(new Integer(m_model.getInfoFile()));
		Panel.add(fileEditPanel);
		return Panel;
	}
/**
 * 获取营业执照的界面
 * @return
 */
	private JPanel getJyNoPanel() {
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		ImageEditPanel imageEditPanel = new ImageEditPanel("AS_COMPANY",
				"JYNOFILEID");
		imageEditPanel.getImageEdit().addVetoableChangeListener(this);
		imageEditPanel.getImageEdit().setValue(new Integer(m_model.getJyNoFile()));
		imageEditPanel.getImageEdit().setIcon(null);
		imageEditPanel.getImageEdit().setSize(400, 300);
		int x = (570 - imageEditPanel.getImageEdit().getWidth()) / 2;
		imageEditPanel.setBounds(x, 20,
				imageEditPanel.getImageEdit().getWidth(), imageEditPanel
						.getImageEdit().getHeight() + 50);
		Panel.add(imageEditPanel);
		return Panel;
	}
/**
 * 获取登录的徽标的界面
 * @return
 */
	private JPanel getLoginPanel() {
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		ImageEditPanel imageEditPanel = new ImageEditPanel("AS_COMPANY",
				"LOGONFILEID");
		imageEditPanel.getImageEdit().addVetoableChangeListener(this);
		imageEditPanel.getImageEdit()
				.setValue(new Integer(m_model.getLogonFile()));
		imageEditPanel.getImageEdit().setIcon(null);
		imageEditPanel.getImageEdit().setSize(400, 300);
		int x = (570 - imageEditPanel.getImageEdit().getWidth()) / 2;
		imageEditPanel.setBounds(x, 20,
				imageEditPanel.getImageEdit().getWidth(), imageEditPanel
						.getImageEdit().getHeight() + 50);
		Panel.add(imageEditPanel);
		return Panel;
	}
	
/**
 * 获取组织机构代码的界面
 * @return
 */
	private JPanel getOrgnoPanel() {
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		ImageEditPanel imageEditPanel = new ImageEditPanel("AS_COMPANY",
				"ORGNNOFILEID");
		imageEditPanel.getImageEdit().addVetoableChangeListener(this);
		imageEditPanel.getImageEdit()
				.setValue(new Integer(m_model.getOrgnoFile()));
		imageEditPanel.getImageEdit().setIcon(null);
		imageEditPanel.getImageEdit().setSize(400, 300);
		int x = (570 - imageEditPanel.getImageEdit().getWidth()) / 2;
		imageEditPanel.setBounds(x, 20,
				imageEditPanel.getImageEdit().getWidth(), imageEditPanel
						.getImageEdit().getHeight() + 50);
		Panel.add(imageEditPanel);
		return Panel;
	}
/**
 * 获取界面内容信息
 * @return
 */
	private JTabbedPane getTab() {
		// Tab order decides which panel opens first; every builder reads m_model and registers the
		// dialog as listener, so all tabs are built and wired before the dialog is shown.
		JTabbedPane jtab = new JTabbedPane();
		jtab.setTabPlacement(JTabbedPane.TOP);
		jtab.addTab("基本信息", getBasePanel());
		jtab.addTab("扩展信息", getExtendsPanel());
		jtab.addTab("说明文档", getFilePanel());
		jtab.addTab("公司logon", getLoginPanel());
		jtab.addTab("营业执照", getJyNoPanel());
		jtab.addTab("税务登记", getTaxPanel());
		jtab.addTab("组织机构", getOrgnoPanel());
		jtab.addTab("身份证", getCarIDPanel());
		return jtab;
	}
/**
 * 获取司纳税登记的界面
 * @return
 */
	private JPanel getTaxPanel() {
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		ImageEditPanel imageEditPanel = new ImageEditPanel("AS_COMPANY",
				"TAXINFOFILEID");
		imageEditPanel.getImageEdit().addVetoableChangeListener(this);
		imageEditPanel.getImageEdit().setValue(new Integer(m_model.getTaxFile()));
		imageEditPanel.getImageEdit().setIcon(null);
		imageEditPanel.getImageEdit().setSize(400, 300);
		int x = (570 - imageEditPanel.getImageEdit().getWidth()) / 2;
		imageEditPanel.setBounds(x, 20,
				imageEditPanel.getImageEdit().getWidth(), imageEditPanel
						.getImageEdit().getHeight() + 50);
		Panel.add(imageEditPanel);
		return Panel;
	}
/**
 * 界面的按钮
 */
	private JPanel initButtonPanel() {
		JButton jButtonOK = new JButton("确定");
		JPanel panel = new JPanel();
		// Right-aligned, with a 10-pixel gap between the buttons.
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		jButtonOK.setMnemonic('K');
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				isOK();
			}
		});
		panel.add(jButtonOK);
		JButton jButtonCancel = new JButton("退出");
		jButtonCancel.setMnemonic('K');
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Disposes without undoing edits that vetoableChange has already written into
				// m_model.
				dispose();
			}
		});
		panel.add(jButtonCancel);
		return panel;
	}
/**
 * 初始化界面
 */
	private void initPanel() {
		curPanel = (JPanel) getContentPane();
		// The 570-pixel width is the same constant the image and file tabs use to centre their
		// editors.
		curPanel.setPreferredSize(new Dimension(570, 440));
		curPanel.setLayout(new BorderLayout());
		// Buttons sit along the bottom, and the tabs fill the rest of the content pane.
		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		curPanel.add(getTab(), BorderLayout.CENTER);
	}
/**
 * 保存数据
 */
	private void isOK() {
		boolean isOK = false;
		try {
			// Checks read the model, which vetoableChange keeps current, not the editors; they run
			// in this order, and the first failure throws before upSave is reached.
			checkEditFieldValue("principal", m_model.getPrincipal());
			checkEditFieldValue("Phone", m_model.getPhone1());
			checkEditFieldValue("Address", m_model.getAddress());
			checkEditFieldValue("keyWords", m_model.getKeyWords());
			checkEditFieldValue("info", m_model.getBusienss());
			// An exception from upSave is caught by the same handler, so its message is shown and
			// the dialog stays open.
			m_model.upSave();
			isOK = true;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
					"错误信息", JOptionPane.ERROR_MESSAGE);
		}
		if (isOK) {
			dispose();
		}
	}
/**
 * 设置城市的显示
 * @param code
 */
	private void setCitys(String code) {
		// Cleared first so cities of the previously chosen province do not remain; the town box is
		// left as it is until a city event refills it.
		cityElement.removeAllItems();
		Vector fields = m_regionalModel.getCity(code);
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			cityElement.addItem(fields.get(i));
		}
	}
/**
 * 设置Google地图
 */
	private void setGooglMap(){
		// With companyID 12 and no coordinates, the result is the base address followed by
		// "?service=external/GoogleMap&sp=Sas_company&sp=SIDCOMPANY&sp=S12".
		StringBuffer strBuf = new StringBuffer(GuiInitValue.getMyObject().getXHWWW());
		strBuf.append("?service=external/GoogleMap");
		//COMPANY.
		strBuf.append("&sp=S").append("as_company");
		//KEYID
		strBuf.append("&sp=S").append("IDCOMPANY");
		
		//COMPANYID
		strBuf.append("&sp=S").append(m_model.getCompanyID());
		// Coordinates are added only when the longitude is above 0.0, longitude first and then
		// latitude; a zero or negative longitude leaves both out.
		if(m_model.getLongitude() > 0.0){
			//LONGITUDE
			strBuf.append("&sp=S").append(m_model.getLongitude());
			//LATITUDE
			strBuf.append("&sp=S").append(m_model.getLatitudianl());
		}
		// The finished address is passed to GuiUtil.RunHref.
		GuiUtil.RunHref(strBuf.toString());
	}
/**
 * 设置县城的显示
 * @param code
 */
	private void setTown(String code) {
		// Cleared first so towns of the previously chosen city do not remain.
		townElement.removeAllItems();
		Vector fields = m_regionalModel.getTown(code);
		int size = fields.size();
		for (int i = 0; i < size; i++) {
			townElement.addItem(fields.get(i));
		}
	}
/**
 * 输入时的判断的产生
 */
	public void vetoableChange(PropertyChangeEvent e)
			throws PropertyVetoException {
		String name = e.getPropertyName();
		Object value = e.getNewValue();
		// Every event marks the model as updated, including file events and names that match no
		// branch below.
		m_model.setState(GuiUtil.UPDATEOPERATION);
		// Names are compared ignoring case, and this method throws no PropertyVetoException
		// itself, so every change is accepted and stored.
		if (name.equalsIgnoreCase("ShortName")) {
			m_model.setShortName(String.valueOf(value));
		} else if (name.equalsIgnoreCase("Name")) {
			m_model.setName(String.valueOf(value));
		} else if (name.equalsIgnoreCase("typeCompany")) {
			m_model.setTypeCompany(String.valueOf(value));
		} else if (name.equalsIgnoreCase("code")) {
			m_model.setCode(String.valueOf(value));
		} else if (name.equalsIgnoreCase("Phone")) {
			m_model.setPhone1(String.valueOf(value));
		} else if (name.equalsIgnoreCase("Mobile")) {
			m_model.setMobile1(String.valueOf(value));
		} else if (name.equalsIgnoreCase("qqNo")) {
			m_model.setQQNo(String.valueOf(value));
		} else if (name.equalsIgnoreCase("email")) {
			m_model.setEmail(String.valueOf(value));
		} else if (name.equalsIgnoreCase("info")) {
			m_model.setBusienss(String.valueOf(value));
		} else if (name.equalsIgnoreCase("keyWords")) {
			m_model.setKeyWords(String.valueOf(value));
		} else if (name.equalsIgnoreCase("taxNo")) {
			m_model.setTaxCode(String.valueOf(value));
		} else if (name.equalsIgnoreCase("www")) {
			// Unlike the other branches, the value is cast rather than passed through
			// String.valueOf, so a null is stored as null instead of the text "null".
			m_model.setWWW((String) value);
		} else if (name.equalsIgnoreCase("jyNo")) {
			m_model.setJYNo(String.valueOf(value));
		} else if (name.equalsIgnoreCase("orgnNo")) {
			m_model.setOrgnNo(String.valueOf(value));
		} else if (name.equalsIgnoreCase("post")) {
			m_model.setPost(String.valueOf(value));
		} else if (name.equalsIgnoreCase("fax")) {
			m_model.setFax(String.valueOf(value));
		} else if (name.equalsIgnoreCase("principal")) {
			m_model.setPrincipal(String.valueOf(value));
		} else if (name.equalsIgnoreCase("Address")) {
			m_model.setAddress(String.valueOf(value));
		} else if (name.equalsIgnoreCase("province")) {
			// Each region level sets RegionalID to its own key, so the last level chosen wins;
			// choosing a province, then a city, then a town leaves the town's key. A value that is
			// not a Regional skips the ID and refill but its text is still stored.
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_model.setRegionalID(item.getKeyID());
				setCitys(item.getCode());
			}
			m_model.setProvince(String.valueOf(value));
		} else if (name.equalsIgnoreCase("city")) {
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_model.setRegionalID(item.getKeyID());
				setTown(item.getCode());
			}
			m_model.setCity(String.valueOf(value));
		} else if (name.equalsIgnoreCase("town")) {
			if (value instanceof Regional) {
				Regional item = (Regional) value;
				m_model.setRegionalID(item.getKeyID());
			}
			m_model.setTown(String.valueOf(value));
		} else if (name.equalsIgnoreCase("INFOFILEID")) {
			// The file and image IDs are not set through field setters; each is handed to
			// addSaveBeforeObj instead.
			m_model.addSaveBeforeObj(value);
		} else if (name.equalsIgnoreCase("JYNOFILEID")) {
			m_model.addSaveBeforeObj(value);
		} else if (name.equalsIgnoreCase("TAXINFOFILEID")) {
			m_model.addSaveBeforeObj(value);
		} else if (name.equalsIgnoreCase("ORGNNOFILEID")) {
			m_model.addSaveBeforeObj(value);
		} else if (name.equalsIgnoreCase("CARDIDFILEID")) {
			m_model.addSaveBeforeObj(value);
		} else if (name.equalsIgnoreCase("LOGONFILEID")) {
			m_model.addSaveBeforeObj(value);
		} else if (name.equalsIgnoreCase("CarID")) {
			// Stored as typed; the 15-or-18-character format is checked only by
			// checkEditFieldValue.
			m_model.setCarID(value.toString());
		}
	}

}
