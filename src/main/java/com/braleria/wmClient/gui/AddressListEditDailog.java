/*
 * A dialog that edits one address-list record (AddressList) across five tabs: personal, company,
 * extension, related notes and an image. Each editor is kept in m_edits and sends its changes to
 * vetoableChange, which marks m_item as updated and writes the new value into the field that
 * matches the editor's column name. getValue answers the other way, giving m_item's value for an
 * editor's column. OK checks the three mandatory fields and calls upSave. OKNew and move then swap
 * in another record from the model dialog, refresh the editors and pick the edit mode from its
 * company id. The province and city combo boxes are linked through the shared cityElement, whose
 * list is rebuilt from a region code.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.ImageEditPanel;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.AddressList;
import com.braleria.wmModel.mymodel.ImageDefItem;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.RegionalModel;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * 通讯录记录的编辑窗口
 */
public class AddressListEditDailog extends AItemEditDailog implements VetoableChangeListener, IWindow
{
	/**
	 * Held as a field rather than a local like the other editors, because setToCitys and move must
	 * reach the city list after the tab is built.
	 */
	private ComBox cityElement=new ComBox("city", false);

	/**
	 * Set true only after upSave returns in OK. OK clears it at the start and OKNew clears it
	 * after loading the next record, so isOK is true only when the latest save succeeded and no
	 * record has replaced that one.
	 */
	private boolean m_isOK = false;
	/**
	 * The record being edited. OKNew and move replace it, so every handler reads whichever record
	 * is current rather than the one passed to the constructor.
	 */
	private AddressList m_item = null;
	/**
	 * 省市区的数据模型
	 */
	private RegionalModel m_regionalModel = GuiInitValue.getMyObject().getInitInfo().getRegionInfo(); // 省市区的数据模型
	/**
	 * Supplies the following record through goon and a neighbouring one through move. It is
	 * dereferenced in OKNew and move, so it must be set before either of them runs.
	 */
	private AddressModelDialog m_modelDialog = null;;


	public AddressListEditDailog(JDialog parent, String title, AddressList item, boolean isEdit,
			AddressModelDialog modelDialog)
	{
		// The record and model dialog are stored before setEdit and initDialog run, so the panel
		// builders below, which all read m_item, see the right record.
		super(parent, title);
		m_item = item;
		m_modelDialog = modelDialog;
		setEdit(isEdit);
		// The width of 570 is the same one getImagePanel uses to centre the picture, so change
		// both together.
		curPanel.setPreferredSize(new Dimension(570, 500)); 
		initDialog();

	}

	/**
	 * 
	 * <p>
	 * 校验并保存当前记录，isSave 为真时保存成功后关闭窗口
	 * </p>
	 * 
	 * @return boolean 是否保存成功
	 */
	protected boolean OK(boolean isSave)
	{

		// Cleared first, so a failed attempt never leaves an earlier success visible through isOK.
		m_isOK = false;
		try
		{
			// The checks run in the order name, mobile, phone. The first empty field throws, so
			// the user sees only that field's message and upSave is skipped.
			checkEditFieldValue("name", m_item.getName());
			checkEditFieldValue("Mobile", m_item.getMobile());
			checkEditFieldValue("phone", m_item.getPhone());
			// Reached only when all three checks pass. An exception from the save is reported the
			// same way and leaves m_isOK false.
			m_item.upSave();
			m_isOK = true;
		}
		catch (Exception ex)
		{
			// Any failure, whether from validation or from the save, is shown in an error box. The
			// method then returns false and the window stays open on the same record.
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// With isSave false, as OKNew calls it, the window stays open even after a successful
		// save, so the next record can be loaded into it.
		if (m_isOK && isSave)
		{
			dispose();
		}
		// True means the record passed the checks and upSave returned without an exception.
		return true;
	}

	/**
	 * Save and continue: the current record is saved without closing the dialog. On failure the
	 * method returns at once, and the dialog keeps the unsaved record and its error.
	 */
	protected void OKNew()
	{
		if (!OK(false))
			return;
		// The success flag belonged to the record just saved, so it is cleared before another
		// record takes its place.
		m_isOK = false;
		// goon gives the next record to edit, and editValue then refreshes the editors from it.
		m_item = m_modelDialog.goon();
		editValue();
		// A company id below zero turns editing off and any other id turns it on. For example, -1
		// gives setEdit(false) and 0 gives setEdit(true).
		if (m_item.getCompanyID() < 0)
		{
			setEdit(false);
		}
		else
		{
			setEdit(true);
		}
	}



	/**
	 * 
	 * <p>
	 * 检查页面上的编辑框是否可以正常校验通过。
	 * <ul>
	 * <li>主要检查编辑框，判断值是否可以正常保存到数据库当中去</li>
	 * </ul>
	 * </p>
	 * 
	 * @param name
	 *            控件名称
	 * @param value
	 *            输入值
	 * @return boolean 是否成功
	 */
	public boolean checkEditFieldValue(String name, Object value) throws Exception
	{
		// Each branch rejects an empty or blank value.
		// The method never returns false; it either returns true or throws.
		String message = "";

		// Names are compared ignoring case and must match the column names given to the StrEdit
		// editors ("name", "Mobile", "phone").
		if (name.equalsIgnoreCase("name"))
		{
			if (value.toString().trim().length() == 0)
			{
				message = "【姓名】不能为空！";
			}
		}
		if (name.equalsIgnoreCase("Mobile"))
		{
			if (value.toString().trim().length() == 0)
			{
				message = "【手机号】不能为空！";
			}
		}
		if (name.equalsIgnoreCase("phone"))
		{
			if (value.toString().trim().length() == 0)
			{
				message = "【电话】不能为空！";
			}
		}


		// Example: a name of "   " trims to length 0, so the name message is set and an Exception
		// carrying it is thrown. Any other column name leaves the message empty and returns true.
		if (message.trim().length() > 0)
			throw new Exception(message);
		return true;
	}

	/**
	 * 
	 * <p>
	 * 个人信息页面
	 * </p>
	 * 
	 * @return JPanel
	 */
	private JPanel getBasePanel()
	{
		// The layout is absolute (null), so only setBounds places each component. Labels sit at x
		// 10 or 280 (80 wide) and single-line editors at x 90 or 360 (180 wide), in rows 40 px
		// apart. The memo editors span 450 px from x 90, in rows 60 px apart.
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		// 姓名
		JLabel nameLabel = new JLabel("姓名:");
		nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nameLabel.setBounds(10, 20, 80, 25);
		Panel.add(nameLabel);
		// "name" is the key that getValue, vetoableChange and checkEditFieldValue all match, so
		// renaming a column means changing every one of those places.
		StrEdit nameElement = new StrEdit("name", 30, this, "姓名");
		// The editors marked mandatory (name, Mobile, phone) are the same three fields that OK
		// validates before saving.
		nameElement.setMandatory(true);
		nameElement.setValue(m_item.getName());
		nameElement.addVetoableChangeListener(this);
		nameElement.setBounds(90, 20, 180, 25);
		Panel.add(nameElement);
		// Every editor goes into m_edits, the list kept by the superclass for this dialog's
		// editors.
		m_edits.add(nameElement);
		// 手机号
		JLabel mobileLabel = new JLabel("手机号:");
		mobileLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		mobileLabel.setBounds(280, 20, 80, 25);
		Panel.add(mobileLabel);
		StrEdit mobileEdit = new StrEdit("Mobile", 30, this, "手机号");
		mobileEdit.setMandatory(true);
		mobileEdit.setValue(m_item.getMobile());
		mobileEdit.addVetoableChangeListener(this);
		mobileEdit.setBounds(360, 20, 180, 25);
		Panel.add(mobileEdit);
		m_edits.add(mobileEdit);
		// QQ
		JLabel qqLabel = new JLabel("QQ:");
		qqLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		qqLabel.setBounds(10, 60, 80, 25);
		Panel.add(qqLabel);
		StrEdit qqElement = new StrEdit("QQ", 30, this, "QQ");
		qqElement.addVetoableChangeListener(this);
		qqElement.setValue(m_item.getQQ());
		qqElement.setBounds(90, 60, 180, 25);
		Panel.add(qqElement);
		m_edits.add(qqElement);
		// 邮箱
		JLabel mailLabel = new JLabel("邮箱:");
		mailLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		mailLabel.setBounds(280, 100, 80, 25);
		Panel.add(mailLabel);
		StrEdit mailEdit = new StrEdit("mail", 30, this, "邮箱");
		mailEdit.setValue(m_item.getMail());
		mailEdit.addVetoableChangeListener(this);
		mailEdit.setBounds(360, 100, 180, 25);
		Panel.add(mailEdit);
		m_edits.add(mailEdit);
		// 职务
		JLabel dutyLabel = new JLabel("职务:");
		dutyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dutyLabel.setBounds(10, 100, 80, 25);
		Panel.add(dutyLabel);
		StrEdit dutyElement = new StrEdit("duty", 30, this, "职务");
		dutyElement.setValue(m_item.getDuty());
		dutyElement.addVetoableChangeListener(this);
		dutyElement.setBounds(90, 100, 180, 25);
		Panel.add(dutyElement);
		m_edits.add(dutyElement);
		// 电话
		JLabel phoneLabel = new JLabel("电话:");
		phoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		phoneLabel.setBounds(280, 60, 80, 25);
		Panel.add(phoneLabel);
		StrEdit phoneEdit = new StrEdit("phone", 30, this, "电话");
		phoneEdit.setMandatory(true);
		phoneEdit.setValue(m_item.getPhone());
		phoneEdit.addVetoableChangeListener(this);
		phoneEdit.setBounds(360, 60, 180, 25);
		Panel.add(phoneEdit);
		m_edits.add(phoneEdit);
		
		// 家庭成员
		JLabel familysLabel = new JLabel("家庭成员:");
		familysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		familysLabel.setBounds(10, 140, 80, 25);
		Panel.add(familysLabel);
		MemoEdit familysEdit = new MemoEdit("familys", 500, "家庭成员");
		familysEdit.setValue(m_item.getFamilys());
		familysEdit.addVetoableChangeListener(this);
		familysEdit.setBounds(90, 140, 450, 50);
		Panel.add(familysEdit);
		m_edits.add(familysEdit);
		// 特长
		JLabel strongLabel = new JLabel("特长:");
		strongLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		strongLabel.setBounds(10, 200, 80, 25);
		Panel.add(strongLabel);
		MemoEdit strongoEdit = new MemoEdit("strong", 500, "特长");
		strongoEdit.setValue(m_item.getStrong());
		strongoEdit.addVetoableChangeListener(this);
		strongoEdit.setBounds(90, 200, 450, 50);
		Panel.add(strongoEdit);
		m_edits.add(strongoEdit);
		// 爱好
		JLabel avocationLabel = new JLabel("爱好:");
		avocationLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		avocationLabel.setBounds(10, 260, 80, 25);
		Panel.add(avocationLabel);
		MemoEdit avocationEdit = new MemoEdit("avocation", 500, "爱好");
		avocationEdit.setValue(m_item.getAvocation());
		avocationEdit.addVetoableChangeListener(this);
		avocationEdit.setBounds(90, 260, 450, 50);
		Panel.add(avocationEdit);
		m_edits.add(avocationEdit);
		// 其他联系方式
		JLabel homePhoneLabel = new JLabel("其他联系方式:");
		homePhoneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		homePhoneLabel.setBounds(10, 320, 80, 25);
		Panel.add(homePhoneLabel);
		MemoEdit homePhoneEdit = new MemoEdit("homePhone", 500, "其他联系方式");
		homePhoneEdit.setValue(m_item.getHomePhone());
		homePhoneEdit.addVetoableChangeListener(this);
		homePhoneEdit.setBounds(90, 320, 450, 50);
		Panel.add(homePhoneEdit);
		m_edits.add(homePhoneEdit);
		// 家庭地址
		JLabel addressLabel = new JLabel("家庭地址:");
		addressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		addressLabel.setBounds(10, 380, 80, 25);
		Panel.add(addressLabel);
		MemoEdit addressEdit = new MemoEdit("address", 500, "家庭地址");
		addressEdit.setValue(m_item.getAddress());
		addressEdit.addVetoableChangeListener(this);
		addressEdit.setBounds(90, 380, 450, 50);
		Panel.add(addressEdit);
		m_edits.add(addressEdit);
		return Panel;
	}

	
	protected JComponent getCenter()
	{
		// The tab order is also the order in which each builder adds its editors to m_edits.
		JTabbedPane jtab = new JTabbedPane();
		jtab.setTabPlacement(SwingConstants.TOP);
		jtab.addTab("个人信息", getBasePanel());
		jtab.addTab("公司信息", getCompanyPanel());
		jtab.addTab("扩展信息", getUserPanel());
		jtab.addTab("相关记录", getInfoPanel());
		jtab.addTab("图片", getImagePanel());
		return jtab;
	}
	
	
	private JPanel getCompanyPanel()
	{
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		// 省份
		JLabel provinceLabel = new JLabel("省份:");
		provinceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		provinceLabel.setBounds(10, 20, 80, 25);
		Panel.add(provinceLabel);
		// The province box lists every entry from getProvince.
		ComBox provinceElement = new ComBox("province", false);
		Vector fields = m_regionalModel.getProvince();
		int size = fields.size();
		for (int i = 0; i < size; i++)
		{
			provinceElement.addItem(fields.get(i));
		}
		// The listener is registered before setValue, so selecting the stored province can pass
		// through vetoableChange, which rebuilds the city list from the province's code.
		provinceElement.addVetoableChangeListener(this);
		provinceElement.setValue(m_item.getProvince());
		provinceElement.setBounds(90, 20, 180, 25);
		Panel.add(provinceElement);
		m_edits.add(provinceElement);

		// 城市
		JLabel cityLabel = new JLabel("城市:");
		cityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		cityLabel.setBounds(280, 20, 80, 25);
		Panel.add(cityLabel);
		// The first two characters of the stored region code select the province's cities. For
		// example, "110105" gives getCity("11"). A code shorter than two characters keeps the
		// empty Vector, so the city list ends up empty.
		String code = m_item.getRegionalCode();
		fields = new Vector(2);
		if (code.length() >= 2)
		{
			fields = m_regionalModel.getCity(code.substring(0, 2));
		}
		// setting the province above has already filled this list: fill it once
		cityElement.removeAllItems();
		size = fields.size();
		for (int i = 0; i < size; i++)
		{
			cityElement.addItem(fields.get(i));
		}
		// As with the province, the listener is attached before the stored city is selected.
		cityElement.addVetoableChangeListener(this);
		cityElement.setValue(m_item.getCity());
		cityElement.setBounds(360, 20, 180, 25);
		Panel.add(cityElement);
		m_edits.add(cityElement);

		// 公司名称
		JLabel companyLabel = new JLabel("公司名称:");
		companyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		companyLabel.setBounds(10, 60, 80, 25);
		Panel.add(companyLabel);
		StrEdit companyElement = new StrEdit("company", 30, this, "公司名称");
		companyElement.setValue(m_item.getCompany());
		companyElement.addVetoableChangeListener(this);
		companyElement.setBounds(90, 60, 180, 25);
		Panel.add(companyElement);
		m_edits.add(companyElement);

		// 公司网址
		JLabel wwwLabel = new JLabel("公司网址:");
		wwwLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		wwwLabel.setBounds(280, 60, 80, 25);
		Panel.add(wwwLabel);
		StrEdit wwwEdit = new StrEdit("www", 30, this, "公司网址");
		wwwEdit.setValue(m_item.getWWW());
		wwwEdit.addVetoableChangeListener(this);
		wwwEdit.setBounds(360, 60, 180, 25);
		Panel.add(wwwEdit);
		m_edits.add(wwwEdit);

		// 电话1
		JLabel phone1Label = new JLabel("电话1:");
		phone1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		phone1Label.setBounds(10, 100, 80, 25);
		Panel.add(phone1Label);
		StrEdit phone1Element = new StrEdit("phone1", 30, this, "电话1");
		phone1Element.setValue(m_item.getPhone1());
		phone1Element.addVetoableChangeListener(this);
		phone1Element.setBounds(90, 100, 180, 25);
		Panel.add(phone1Element);
		m_edits.add(phone1Element);
		// 电话2
		JLabel phone2Label = new JLabel("电话2:");
		phone2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		phone2Label.setBounds(280, 100, 80, 25);
		Panel.add(phone2Label);
		StrEdit phone2Element = new StrEdit("phone2", 30, this, "电话2");
		phone2Element.setValue(m_item.getPhone2());
		phone2Element.addVetoableChangeListener(this);
		phone2Element.setBounds(360, 100,180, 25);
		Panel.add(phone2Element);
		m_edits.add(phone2Element);
		// 传真
		JLabel faxLabel = new JLabel("传真:");
		faxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		faxLabel.setBounds(10, 140, 80, 25);
		Panel.add(faxLabel);
		StrEdit faxElement = new StrEdit("fax", 30, this, "传真");
		faxElement.setValue(m_item.getFax());
		faxElement.addVetoableChangeListener(this);
		faxElement.setBounds(90, 140, 180, 25);
		Panel.add(faxElement);
		m_edits.add(faxElement);


		// 公司邮箱
		JLabel EamilLabel = new JLabel("公司邮箱:");
		EamilLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		EamilLabel.setBounds(280, 140, 80, 25);
		Panel.add(EamilLabel);
		// The column key "companyEamil" is matched character for character in getValue and
		// vetoableChange.
		StrEdit EamilElement = new StrEdit("companyEamil", 30, this, "公司邮箱");
		EamilElement.setValue(m_item.getCompanyEmail());
		EamilElement.addVetoableChangeListener(this);
		EamilElement.setBounds(360, 140,180, 25);
		Panel.add(EamilElement);
		m_edits.add(EamilElement);
				
		// 邮编
		JLabel postLabel = new JLabel("邮编:");
		postLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		postLabel.setBounds(10, 180, 80, 25);
		Panel.add(postLabel);
		StrEdit postElement = new StrEdit("post", 30, this, "邮编");
		postElement.setValue(m_item.getPost());
		postElement.addVetoableChangeListener(this);
		postElement.setBounds(90, 180, 180, 25);
		Panel.add(postElement);
		m_edits.add(postElement);
		//公司地址
		JLabel companyAddressLabel = new JLabel("公司地址:");
		companyAddressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		companyAddressLabel.setBounds(10, 220, 80, 25);
		Panel.add(companyAddressLabel);
		// The company address is a MemoEdit like the others but only 25 px tall, one row high.
		MemoEdit companyAddressEdit = new MemoEdit("companyAddress", 500, "公司地址");
		companyAddressEdit.setValue(m_item.getCompanyAddress());
		companyAddressEdit.addVetoableChangeListener(this);
		companyAddressEdit.setBounds(90, 220, 450, 25);
		Panel.add(companyAddressEdit);
		m_edits.add(companyAddressEdit);
		return Panel;
	}

	
	
	private JPanel getImagePanel()
	{
		JPanel Panel = new JPanel();
		Panel.setLayout(null);

		//获得图片的说明
		ImageDefItem item = GuiInitValue.getMyObject().getInitInfo().getImageDef().getImageDef("WM_ADDRESSLIST",
				"PHOTOFILEID");
		// The image definition for table WM_ADDRESSLIST and column PHOTOFILEID, fetched just
		// above, sets the editor size. Without a definition the size falls back to 300 x 200.
		ImageEditPanel photoFileEdit = new ImageEditPanel("WM_ADDRESSLIST", "PHOTOFILEID");
		photoFileEdit.getImageEdit().addVetoableChangeListener(this);
		// The photo file id is wrapped as an Integer, the same type getValue returns for
		// PHOTOFILEID.
		photoFileEdit.getImageEdit().setValue(new Integer(m_item.getPhotoFile()));
		photoFileEdit.getImageEdit().setIcon(null);
		if (item != null)
		{
			photoFileEdit.getImageEdit().setSize(item.getWidth(), item.getHeight());
		}
		else
		{
			photoFileEdit.getImageEdit().setSize(300, 200);
		}

		// The picture is centred in the 570-px dialog width. For example, a width of 300 gives
		// (570 - 300) / 2 = 135, so the panel sits at x 135. The panel is 50 px taller than the
		// image to leave room below it.
		int left = (570 - photoFileEdit.getImageEdit().getWidth()) / 2;
		photoFileEdit.setBounds(left, 20, photoFileEdit.getImageEdit().getWidth(), photoFileEdit.getImageEdit().getHeight() + 50);
		m_edits.add(photoFileEdit);
		//				 图片
		Panel.add(photoFileEdit);
		return Panel;
	}
	
	
	/**
	 * 相关记录
	 */
	private JPanel getInfoPanel()
	{
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		// A single large memo (510 x 400) with no label fills the tab.
		MemoEdit infoEdit = new MemoEdit("info", 500, "相关记录");
		infoEdit.addVetoableChangeListener(this);
		infoEdit.setValue(m_item.getInfo());
		infoEdit.setBounds(20, 20, 510, 400);
		m_edits.add(infoEdit);
		Panel.add(infoEdit);
		return Panel;
	}
	
	/**
	 * 用户自定义的字段
	 */
	private JPanel getUserPanel()
	{
		// Six extension memos on the same grid as the memo fields of the first tab, starting at y
		// 20 with rows 60 px apart.
		JPanel Panel = new JPanel();
		Panel.setLayout(null);
		// 扩展 1
		JLabel userDef1Label = new JLabel("扩展1:");
		userDef1Label.setHorizontalAlignment(SwingConstants.RIGHT);
		userDef1Label.setBounds(10, 20, 80, 25);
		Panel.add(userDef1Label);
		MemoEdit userDef1Edit = new MemoEdit("userDef1", 500, "扩展1");
		userDef1Edit.setValue(m_item.getUserDef1());
		userDef1Edit.addVetoableChangeListener(this);
		userDef1Edit.setBounds(90, 20, 450, 50);
		Panel.add(userDef1Edit);
		m_edits.add(userDef1Edit);
		
		// 扩展 2
		JLabel userDef2Label = new JLabel("扩展2:");
		userDef2Label.setHorizontalAlignment(SwingConstants.RIGHT);
		userDef2Label.setBounds(10, 80, 80, 25);
		Panel.add(userDef2Label);
		MemoEdit userDef2Edit = new MemoEdit("userDef2", 500, "扩展2");
		userDef2Edit.setValue(m_item.getUserDef2());
		userDef2Edit.addVetoableChangeListener(this);
		userDef2Edit.setBounds(90, 80, 450, 50);
		Panel.add(userDef2Edit);
		m_edits.add(userDef2Edit);

		// 扩展3
		JLabel userDef3Label = new JLabel("扩展3:");
		userDef3Label.setHorizontalAlignment(SwingConstants.RIGHT);
		userDef3Label.setBounds(10, 140, 80, 25);
		Panel.add(userDef3Label);
		MemoEdit userDef3Edit = new MemoEdit("userDef3", 500, "扩展3");
		userDef3Edit.setValue(m_item.getUserDef3());
		userDef3Edit.addVetoableChangeListener(this);
		userDef3Edit.setBounds(90, 140, 450, 50);
		Panel.add(userDef3Edit);
		m_edits.add(userDef3Edit);

		// 扩展4
		JLabel userDef4Label = new JLabel("扩展4:");
		userDef4Label.setHorizontalAlignment(SwingConstants.RIGHT);
		userDef4Label.setBounds(10, 200, 80, 25);
		Panel.add(userDef4Label);
		MemoEdit userDef4Edit = new MemoEdit("userDef4", 500, "扩展4");
		userDef4Edit.setValue(m_item.getUserDef4());
		userDef4Edit.addVetoableChangeListener(this);
		userDef4Edit.setBounds(90, 200, 450, 50);
		Panel.add(userDef4Edit);
		m_edits.add(userDef4Edit);

		// 扩展5
		JLabel userDef5Label = new JLabel("扩展5:");
		userDef5Label.setHorizontalAlignment(SwingConstants.RIGHT);
		userDef5Label.setBounds(10, 260, 80, 25);
		Panel.add(userDef5Label);
		MemoEdit userDef5Edit = new MemoEdit("userDef5", 500, "扩展5");
		userDef5Edit.setValue(m_item.getUserDef5());
		userDef5Edit.addVetoableChangeListener(this);
		userDef5Edit.setBounds(90, 260, 450, 50);
		Panel.add(userDef5Edit);
		m_edits.add(userDef5Edit);

		// 扩展6
		JLabel userDef6Label = new JLabel("扩展6:");
		userDef6Label.setHorizontalAlignment(SwingConstants.RIGHT);
		userDef6Label.setBounds(10, 320, 80, 25);
		Panel.add(userDef6Label);
		MemoEdit userDef6Edit = new MemoEdit("userDef6", 500, "扩展6");
		userDef6Edit.setValue(m_item.getUserDef6());
		userDef6Edit.addVetoableChangeListener(this);
		userDef6Edit.setBounds(90, 320, 450, 50);
		Panel.add(userDef6Edit);
		m_edits.add(userDef6Edit);

		return Panel;
	}
	
	protected Object getValue(IEditValue comp)
	{
		// Maps the editor's column name to the value stored in m_item. An unknown column falls
		// through and gets an empty string.
		String name = comp.getColumn();
		Object value = "";

		if (name.equalsIgnoreCase("name"))
		{
			value = m_item.getName();
		}
		else if (name.equalsIgnoreCase("Mobile"))
		{
			value = m_item.getMobile();
		}
		else if (name.equalsIgnoreCase("QQ"))
		{
			value = m_item.getQQ();
		}
		else if (name.equalsIgnoreCase("mail"))
		{
			value = m_item.getMail();
		}
		else if (name.equalsIgnoreCase("duty"))
		{
			value = m_item.getDuty();
		}
		else if (name.equalsIgnoreCase("familys"))
		{
			value = m_item.getFamilys();
		}
		else if (name.equalsIgnoreCase("avocation"))
		{
			value = m_item.getAvocation();
		}
		else if (name.equalsIgnoreCase("strong"))
		{
			value = m_item.getStrong();
		}
		else if (name.equalsIgnoreCase("homePhone"))
		{
			value = m_item.getHomePhone();
		}
		else if (name.equalsIgnoreCase("address"))
		{
			value = m_item.getAddress();
		}
		else if (name.equalsIgnoreCase("PHOTOFILEID"))
		{
			// Returned as an Integer to match the value type the image editor was given in
			// getImagePanel.
			value = new Integer(m_item.getPhotoFile());
		}
		else if (name.equalsIgnoreCase("info"))
		{
			value = m_item.getInfo();
		}
		else if (name.equalsIgnoreCase("province"))
		{
			// Besides returning the province, this branch rebuilds the city list from the stored
			// code's two-character prefix. Refreshing the province editor therefore resets the
			// city choices to the record's province.
			value = m_item.getProvince();
			String code = m_item.getRegionalCode();
			if (code.length() >= 2)
			{
				setToCitys(code.substring(0, 2));
			}
		}
		else if (name.equalsIgnoreCase("city"))
		{
			// Returns only the stored city and relies on the list that the province branch has
			// already rebuilt.
			value = m_item.getCity();
		}
		else if (name.equalsIgnoreCase("company"))
		{
			value = m_item.getCompany();
		}
		else if (name.equalsIgnoreCase("phone1"))
		{
			value = m_item.getPhone1();
		}
		else if (name.equalsIgnoreCase("phone2"))
		{
			value = m_item.getPhone2();
		}
		else if (name.equalsIgnoreCase("fax"))
		{
			value = m_item.getFax();
		}
		else if (name.equalsIgnoreCase("www"))
		{
			value = m_item.getWWW();
		}
		else if (name.equalsIgnoreCase("post"))
		{
			value = m_item.getPost();
		}
		else if (name.equalsIgnoreCase("companyEamil"))
		{
			value = m_item.getCompanyEmail();
		}
		else if (name.equalsIgnoreCase("companyAddress"))
		{
			value = m_item.getCompanyAddress();
		}
		else if (name.equalsIgnoreCase("userDef1"))
		{
			value = m_item.getUserDef1();
		}
		else if (name.equalsIgnoreCase("userDef2"))
		{
			value = m_item.getUserDef2();
		}
		else if (name.equalsIgnoreCase("userDef3"))
		{
			value = m_item.getUserDef3();
		}
		else if (name.equalsIgnoreCase("userDef4"))
		{
			value = m_item.getUserDef4();
		}
		else if (name.equalsIgnoreCase("userDef5"))
		{
			value = m_item.getUserDef5();
		}
		else if (name.equalsIgnoreCase("userDef6"))
		{
			value = m_item.getUserDef6();
		}
		else if (name.equalsIgnoreCase("phone"))
		{
			value = m_item.getPhone();
		}

		return value;
	}

	/**
	 * Reports whether the latest OK succeeded; see m_isOK for when it is cleared.
	 */
	public boolean isOK()
	{
		return m_isOK;
	}

	protected void move(int type)
	{
		// type is passed unchanged to the model dialog, which returns the record to show.
		m_item = m_modelDialog.move(type);
		// Refilling the city list selects its first city; with the listener attached that would
		// replace the stored city, so it listens again only to take the stored city, as on opening.
		cityElement.removeVetoableChangeListener(this);
		editValue();
		cityElement.addVetoableChangeListener(this);
		// Listening again before setValue matches the order used when the tab is first built.
		cityElement.setValue(m_item.getCity());
		// Edit mode follows the same rule as in OKNew: a company id below zero disables editing.
		if (m_item.getCompanyID() < 0)
		{
			setEdit(false);
		}
		else
		{
			setEdit(true);
		}
	}
	private void setToCitys(String code)
	{
		// Cleared first, so cities of a previously chosen province never stay in the list.
		cityElement.removeAllItems();

		// code is a province code; the callers pass either a chosen province's getCode() or the
		// stored region code's two-character prefix.
		Vector fields = m_regionalModel.getCity(code);
		int size = fields.size();
		for (int i = 0; i < size; i++)
		{
			cityElement.addItem(fields.get(i));
		}

	}

	/**
	 * Every change is accepted: this method raises no veto itself and only copies the new value
	 * into m_item.
	 */
	public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
	{
		String name = e.getPropertyName();
		Object value = e.getNewValue();
		// The record is marked UPDATEOPERATION before the column is matched, so even a property
		// name that no branch handles still marks it updated.
		m_item.setState(GuiUtil.UPDATEOPERATION);

		if (name.equalsIgnoreCase("name"))
		{
			m_item.setName(value.toString());
		}
		else if (name.equalsIgnoreCase("Mobile"))
		{
			m_item.setMobile(value.toString());
		}
		else if (name.equalsIgnoreCase("phone"))
		{
			m_item.setPhone(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("QQ"))
		{
			m_item.setQQ(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("mail"))
		{
			m_item.setMail(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("duty"))
		{
			m_item.setDuty(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("familys"))
		{
			m_item.setFamilys(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("avocation"))
		{
			m_item.setAvocation(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("strong"))
		{
			m_item.setStrong(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("homePhone"))
		{
			m_item.setHomePhone(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("address"))
		{
			m_item.setAddress(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("PHOTOFILEID"))
		{
			// The photo value is not stored through a setter. It is handed to addSaveBeforeObj on
			// the record instead.
			m_item.addSaveBeforeObj(value);
		}
		else if (name.equalsIgnoreCase("info"))
		{
			m_item.setInfo(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("province"))
		{
			// Only a Regional selection is applied. Any other value, null included, fails
			// instanceof and leaves the record unchanged.
			if (value instanceof Regional)
			{
				Regional item = (Regional) value;
				// The stored province text is the Regional's string form, while its key and code
				// go into the region id and the region code.
				m_item.setProvince(String.valueOf(value));
				// The region id is set from the province here. A later city selection overwrites
				// it with the city's key, so the id follows the most specific level picked. The
				// code follows the province, so the city list is rebuilt from it when reopened.
				m_item.setRegionID(item.getKeyID());
				m_item.setRegionalCode(item.getCode());
				// Choosing a province refills the city list with that province's cities, so the
				// city box never offers cities from another province.
				setToCitys(item.getCode());
			}
		}
		else if (name.equalsIgnoreCase("city"))
		{
			// A city selection replaces the region id with the city's key but leaves the region
			// code at the province, which getCompanyPanel and getValue use to rebuild the city
			// list.
			if (value instanceof Regional)
			{
				Regional item = (Regional) value;
				m_item.setCity(String.valueOf(value));
				m_item.setRegionID(item.getKeyID());
			}
		}
		else if (name.equalsIgnoreCase("company"))
		{
			// The remaining branches copy the new value as text into the field named by the
			// column.
			m_item.setCompany(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("phone1"))
		{
			m_item.setPhone1(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("phone2"))
		{
			m_item.setPhone2(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("fax"))
		{
			m_item.setFax(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("www"))
		{
			m_item.setWWW(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("post"))
		{
			m_item.setPost(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("companyEamil"))
		{
			m_item.setCompanyEmail(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("companyAddress"))
		{
			m_item.setCompanyAddress(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("userDef1"))
		{
			m_item.setUserDef1(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("userDef2"))
		{
			m_item.setUserDef2(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("userDef3"))
		{
			m_item.setUserDef3(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("userDef4"))
		{
			m_item.setUserDef4(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("userDef5"))
		{
			m_item.setUserDef5(String.valueOf(value));
		}
		else if (name.equalsIgnoreCase("userDef6"))
		{
			m_item.setUserDef6(String.valueOf(value));
		}
		
	
	}

}
