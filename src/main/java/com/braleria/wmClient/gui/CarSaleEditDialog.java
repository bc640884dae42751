/*
 * Edits one car-sale record (a CarBusiness held in m_item) in a dialog with four tabs: basic
 * fields, longer descriptive notes, a photo and an attached document. Every edit control is filled
 * from the item when its panel is built, and it registers this dialog as its vetoable-change
 * listener, so vetoableChange copies each user change straight into the current item and marks it
 * for update. OK checks the mandatory fields through checkEditFieldValue and then calls upSave.
 * OKNew and move replace m_item with another record from the parent dialog and refresh the
 * controls, so every method works on whichever item is current at the time.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.DateEdit;
import com.braleria.wmClient.element.FileEditPanel;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.ImageEditPanel;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.CarBusiness;
import com.braleria.wmModel.mymodel.ImageDefItem;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.RegionalModel;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Keeps the parent dialog so it can ask it for other records, and keeps the region model and the
 * city box so that a change of province can refill the city list.
 */
public class CarSaleEditDialog  extends AItemEditDailog    implements
		VetoableChangeListener,IWindow 
{
/**
 * Created as a field rather than inside getBasePanel because setCitys must be able to clear and
 * refill it later, from both getValue and vetoableChange.
 */
private ComBox cityElement = new ComBox("city",true);
/**
 * Assigned in getBasePanel, so setCitys can only work after the basic panel has been built.
 */
private RegionalModel m_regionalModel=null;
private CarBusinessDailog m_dailog=null;
/**
 * True only after the last OK attempt passed every check and upSave returned without throwing.
 */
private boolean m_isOK = false;

/**
 * The record being edited; vetoableChange writes into it and getValue reads from it, and OKNew and
 * move replace it.
 */
private CarBusiness m_item=null;
	
	
/**
 * m_item and m_dailog are assigned before initDialog runs, so any code that initDialog reaches
 * already sees the item to edit.
 */
public CarSaleEditDialog(CarBusinessDailog parent, String caption,CarBusiness item)
{
	super(parent,caption);
	m_item=item;
	m_dailog=parent;
	// The width of 570 matches the constant that getFilePanel and getImagePanel use to centre
	// their controls horizontally.
	curPanel.setPreferredSize(new Dimension(570, 450));
	initDialog();
}

/**
 * Checks the fields in order; the first empty one throws, and its message is shown while the
 * method returns false. When isSave is false, success still returns true without closing the
 * dialog, which lets OKNew carry on with a new record.
 */
protected boolean OK(boolean isSave)
{
	// Cleared first, so a failed attempt never leaves an earlier success reported through isOK.
	m_isOK = false;
	try
	{
			checkEditFieldValue("Title",m_item.getTitle());
			checkEditFieldValue("typeCar",m_item.getTypeCar());
			checkEditFieldValue("price",m_item.getPrice());
			checkEditFieldValue("color",m_item.getColor());
			checkEditFieldValue("mileage",m_item.getMileage());
			// Reached only after all five checks pass; an exception thrown by upSave goes to the
			// same error box.
			m_item.upSave();
			m_isOK = true;
	}
	catch (Exception ex)
	{
		// The dialog shows the exception's localized message under an error title.
		JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
		return false;
	}
	// The dialog closes only when saving was requested and succeeded.
	if(m_isOK && isSave)dispose();
	return true;
}

/**
 * Saves without closing, then loads the record that the parent's goon returns and shows it in the
 * controls. If the save fails, the current item and its values stay on screen.
 */
protected void OKNew()
{
	if(!OK(false))
	{
		return;
	}
	// The newly loaded record has not been saved yet, so the flag is cleared again.
	m_isOK = false;
	m_item=m_dailog.goon();
	editValue();
	setEdit(true);
}

/**
 * 检查字段值
 * @param name
 * @param value
 * @return
 * @throws Exception
 */
public boolean checkEditFieldValue(String name,Object value)
		throws Exception 
{
	// Each name that matches, ignoring case, can set the message; names with no branch always
	// pass. value must be non-null, because toString is called on it.
	String message="";
	if (name.equalsIgnoreCase("Title"))
	{
		// An empty or blank value is rejected as empty.
		if (value.toString().trim().length()==0)
			message = "【标题】不能为空！";
	}
	if (name.equalsIgnoreCase("typeCar"))
	{
		if (value.toString().trim().length()==0)
			message = "【车辆类型】不能为空！";
	}
	if (name.equalsIgnoreCase("color"))
	{
		if (value.toString().trim().length()==0)
			message = "【颜色】不能为空！";
	}
	if (name.equalsIgnoreCase("price"))
	{
		if (value.toString().trim().length()==0)
			message = "【价格】不能为空！";
	}
	if (name.equalsIgnoreCase("mileage"))
	{
		if (value.toString().trim().length()==0)
			message = "【里程】不能为空！";
	}
	// A non-blank message is turned into an exception, and OK shows that exception's text to the
	// user.
	if (message.trim().length() > 0)
		throw new Exception(message);
	return true;
}



/**
 * Uses absolute positions: labels sit at x=10 and x=260, controls at x=90 and x=340, and rows are
 * 40 px apart starting at y=20. Each control gets the listener, is added to m_edits and is then
 * given the item's current value.
 */
private JPanel getBasePanel()
{
	JPanel centerPanel=new JPanel();
	centerPanel.setLayout(null);
	
	JLabel titleLabel=new JLabel("标题:");
	titleLabel.setHorizontalAlignment(JLabel.RIGHT);
	titleLabel.setBounds(10,20,80,25);
	centerPanel.add(titleLabel);
	StrEdit titleElement=new StrEdit("Title", 30,this,"标题");
	titleElement.addVetoableChangeListener(this);
	titleElement.setBounds(90,20,160,25);
	centerPanel.add(titleElement);
	titleElement.setMandatory(true);
	m_edits.add(titleElement);
	titleElement.setValue(m_item.getTitle());
	
	JLabel typeCarLabel=new JLabel("车辆类型:");
	typeCarLabel.setHorizontalAlignment(JLabel.RIGHT);
	typeCarLabel.setBounds(260,20,80,25);
	centerPanel.add(typeCarLabel);
	StrEdit typeCarEdit=new StrEdit("typeCar", 30,this,"车辆类型");
	typeCarEdit.setMandatory(true);
	typeCarEdit.addVetoableChangeListener(this);
	typeCarEdit.setBounds(340,20,160,25);
	centerPanel.add(typeCarEdit);
	m_edits.add(typeCarEdit);
	typeCarEdit.setValue(m_item.getTypeCar());	
	
	JLabel colorLabel=new JLabel("颜色:");
	colorLabel.setHorizontalAlignment(JLabel.RIGHT);
	colorLabel.setBounds(10,60,80,25);
	centerPanel.add(colorLabel);
	StrEdit CorlorElement=new StrEdit("color", 30,this,"颜色");
	CorlorElement.setMandatory(true);
	CorlorElement.addVetoableChangeListener(this);
	CorlorElement.setBounds(90,60,160,25);
	centerPanel.add(CorlorElement);
	m_edits.add(CorlorElement);
	CorlorElement.setValue(m_item.getColor());	
	
	JLabel priceLabel=new JLabel("价格:");
	priceLabel.setHorizontalAlignment(JLabel.RIGHT);
	priceLabel.setBounds(260,60,80,25);
	centerPanel.add(priceLabel);
	StrEdit priceEdit=new StrEdit("price", 30,this,"价格");
	priceEdit.setMandatory(true);
	priceEdit.addVetoableChangeListener(this);
	priceEdit.setBounds(340,60,160,25);
	centerPanel.add(priceEdit);
	m_edits.add(priceEdit);
	priceEdit.setValue(m_item.getPrice());	
	
	JLabel yearLabel=new JLabel("使用年限:");
	yearLabel.setHorizontalAlignment(JLabel.RIGHT);
	yearLabel.setBounds(10,100,80,25);
	centerPanel.add(yearLabel);
	StrEdit yearElement=new StrEdit("year", 30,this,"使用年限");
	yearElement.addVetoableChangeListener(this);
	// Any value set on this control is replaced by the item's year a few lines below.
	yearElement.setValue("2年");
	yearElement.setBounds(90,100,160,25);
	centerPanel.add(yearElement);
	m_edits.add(yearElement);
	yearElement.setValue(m_item.getYear());	
	
	JLabel mileageLabel=new JLabel("里程:");
	mileageLabel.setHorizontalAlignment(JLabel.RIGHT);
	mileageLabel.setBounds(260,100,80,25);
	centerPanel.add(mileageLabel);
	StrEdit mileageElement=new StrEdit("mileage", 30,this,"里程");
	mileageElement.setMandatory(true);
	mileageElement.setValue("1万公里");
	mileageElement.addVetoableChangeListener(this);
	mileageElement.setBounds(340,100,160,25);
	centerPanel.add(mileageElement);
	m_edits.add(mileageElement);
	mileageElement.setValue(m_item.getMileage());	
	
	JLabel exhaustLabel=new JLabel("排气量:");
	exhaustLabel.setHorizontalAlignment(JLabel.RIGHT);
	exhaustLabel.setBounds(10,140,80,25);
	centerPanel.add(exhaustLabel);
	StrEdit exhaustElement=new StrEdit("exhaust", 30,this,"排气量");
	exhaustElement.addVetoableChangeListener(this);
	exhaustElement.setValue("2.5L");
	exhaustElement.setBounds(90,140,160,25);
	centerPanel.add(exhaustElement);
	m_edits.add(exhaustElement);
	exhaustElement.setValue(m_item.getExhaust());		
	

	JLabel lngDaysLabel=new JLabel("有效天数:");
	lngDaysLabel.setHorizontalAlignment(JLabel.RIGHT);
	lngDaysLabel.setBounds(260,140,80,25);
	centerPanel.add(lngDaysLabel);
	IntegerEdit lngDaysElement=new IntegerEdit("lngDay","","");
	// The default of 30 is replaced by the item's lngDay at the end of this block.
	lngDaysElement.setValue(new Integer(30));
	lngDaysElement.addVetoableChangeListener(this);
	lngDaysElement.setBounds(340,140,160,25);
	centerPanel.add(lngDaysElement);
	m_edits.add(lngDaysElement);
	lngDaysElement.setValue(new Integer(m_item.getLngDay()));	
	
	// The region model is stored here so that setCitys can look up the cities for a province
	// later.
	m_regionalModel=GuiInitValue.getMyObject().getInitInfo().getRegionInfo();
	JLabel provinceLabel=new JLabel("所在省份:");
	provinceLabel.setHorizontalAlignment(JLabel.RIGHT);
	provinceLabel.setBounds(10,180,80,25);
	centerPanel.add(provinceLabel);
	ComBox provinceElement=new ComBox("province",true);
	// Every province in the model is added to the box, in the order the model returns them.
	Vector fields=m_regionalModel.getProvince();
	int size=fields.size();
	for (int i=0;i<size;i++)
	{
		provinceElement.addItem(fields.get(i));
	}
	provinceElement.addVetoableChangeListener(this);
	// The company's province is replaced by the item's own province a few lines below.
	provinceElement.setValue(GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getProvince());
	provinceElement.setBounds(90,180,160,25);
	centerPanel.add(provinceElement);
	m_edits.add(provinceElement);
	provinceElement.setValue(m_item.getProvince());	
	
	JLabel cityLabel=new JLabel("做在的城市:");
	cityLabel.setHorizontalAlignment(JLabel.RIGHT);
	cityLabel.setBounds(260,180,80,25);
	centerPanel.add(cityLabel);
	cityElement.addVetoableChangeListener(this);
	// Likewise, the company's city is replaced by the item's city.
	cityElement.setValue(GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getCity());
	cityElement.setBounds(340,180,160,25);
	centerPanel.add(cityElement);
	m_edits.add(cityElement);
	cityElement.setValue(m_item.getCity());
	
	JLabel boxLabel=new JLabel("变速箱:");
	boxLabel.setHorizontalAlignment(JLabel.RIGHT);
	boxLabel.setBounds(10,220,80,25);
	centerPanel.add(boxLabel);
	StrEdit boxElement=new StrEdit("gear_box", 30,this,"变速箱");
	boxElement.addVetoableChangeListener(this);
	boxElement.setBounds(90,220,160,25);
	centerPanel.add(boxElement);
	m_edits.add(boxElement);
	boxElement.setValue(m_item.getGearBox());	
	
	JLabel spDateLabel=new JLabel("上牌时间:");
	spDateLabel.setHorizontalAlignment(JLabel.RIGHT);
	spDateLabel.setBounds(260,220,80,25);
	centerPanel.add(spDateLabel);
	DateEdit spDateElement=new DateEdit("spDate", "","",this);
	spDateElement.addVetoableChangeListener(this);
	spDateElement.setBounds(340,220,160,25);
	centerPanel.add(spDateElement);
	m_edits.add(spDateElement);
	spDateElement.setValue(m_item.getSPDate());	
	
	return centerPanel;
}

/**
 * Tab order: basic info, extended info, image file, then description document; each panel is
 * built, and so reads m_item, when this runs.
 */
protected JComponent getCenter()
{
	JTabbedPane  jtab=new JTabbedPane();
	jtab.setTabPlacement(JTabbedPane.TOP);	
	jtab.addTab("基本信息",getBasePanel());
	jtab.addTab("扩展信息",getExtendPanel());
	jtab.addTab("图片文件",getImagePanel());
	jtab.addTab("说明文档",getFilePanel());
	return jtab;
}

/**
 * Every note field is 410 px wide and 50 px high, with rows 60 px apart; the last one is 80 px
 * high so it can show more text.
 */
private JPanel getExtendPanel()
{
	JPanel centerPanel=new JPanel();
	centerPanel.setLayout(null);
	JLabel insureLabel=new JLabel("保险情况:");
	insureLabel.setHorizontalAlignment(JLabel.RIGHT);
	insureLabel.setBounds(10,20,80,25);
	centerPanel.add(insureLabel);
	MemoEdit insureEdit=new MemoEdit("insure",500,"保险情况");
	insureEdit.addVetoableChangeListener(this);
	insureEdit.setBounds(90,20,410,50);
	centerPanel.add(insureEdit);
	m_edits.add(insureEdit);
	insureEdit.setValue(m_item.getInsureInfo());
	
	JLabel maintainLabel=new JLabel("维修情况:");
	maintainLabel.setHorizontalAlignment(JLabel.RIGHT);
	maintainLabel.setBounds(10,80,80,25);
	centerPanel.add(maintainLabel);
	MemoEdit maintainEdit=new MemoEdit("maintain",500,"维修情况");
	maintainEdit.addVetoableChangeListener(this);
	maintainEdit.setBounds(90,80,410,50);
	centerPanel.add(maintainEdit);
	m_edits.add(maintainEdit);
	maintainEdit.setValue(m_item.getMaintainInfo());
	
	JLabel yearCheckLabel=new JLabel("年检情况:");
	yearCheckLabel.setHorizontalAlignment(JLabel.RIGHT);
	yearCheckLabel.setBounds(10,140,80,25);
	centerPanel.add(yearCheckLabel);
	MemoEdit yearCheckEdit=new MemoEdit("yearCheck",500,"年检情况");
	yearCheckEdit.addVetoableChangeListener(this);
	yearCheckEdit.setBounds(90,140,410,50);
	centerPanel.add(yearCheckEdit);
	m_edits.add(yearCheckEdit);
	yearCheckEdit.setValue(m_item.getYearCheck());
	
	JLabel attestationLabel=new JLabel("认证情况:");
	attestationLabel.setHorizontalAlignment(JLabel.RIGHT);
	attestationLabel.setBounds(10,200,80,25);
	centerPanel.add(attestationLabel);
	MemoEdit attestationEdit=new MemoEdit("attestation",500,"认证情况");
	attestationEdit.addVetoableChangeListener(this);
	attestationEdit.setBounds(90,200,410,50);
	centerPanel.add(attestationEdit);
	m_edits.add(attestationEdit);
	attestationEdit.setValue(m_item.getAttestation());
	
	JLabel carConfigLabel=new JLabel("车辆配置:");
	carConfigLabel.setHorizontalAlignment(JLabel.RIGHT);
	carConfigLabel.setBounds(10,260,80,25);
	centerPanel.add(carConfigLabel);
	MemoEdit carConfigEdit=new MemoEdit("carConfig",500,"车辆配置");
	carConfigEdit.addVetoableChangeListener(this);
	carConfigEdit.setBounds(90,260,410,50);
	centerPanel.add(carConfigEdit);
	m_edits.add(carConfigEdit);
	carConfigEdit.setValue(m_item.getCarConfig());
	
	JLabel infoLabel=new JLabel("其他说明:");
	infoLabel.setHorizontalAlignment(JLabel.RIGHT);
	infoLabel.setBounds(10,320,80,25);
	centerPanel.add(infoLabel);
	MemoEdit infoEdit=new MemoEdit("info",500,"其他说明");
	infoEdit.addVetoableChangeListener(this);
	infoEdit.setBounds(90,320,410,80);
	centerPanel.add(infoEdit);
	m_edits.add(infoEdit);
	infoEdit.setValue(m_item.getInfo());
	return centerPanel;
}

/**
 * Fixes the inner edit at 500x15, so left = (570-500)/2 = 35 and the panel is 15+50 = 65 px high.
 */
private JPanel getFilePanel()
{
	JPanel Panel=new JPanel();
	Panel.setLayout(null);
	
	FileEditPanel infoFileEdit = new FileEditPanel("WM_CARBUSINESS","INFOFILEID","说明文档");
	infoFileEdit.getImageEdit().addVetoableChangeListener(this);
	infoFileEdit.getImageEdit().setValue(new Integer(m_item.getInfoFile()));
	infoFileEdit.getImageEdit().setSize(500, 15);
	int left=(570-infoFileEdit.getImageEdit().getWidth())/2;
	infoFileEdit.setBounds(left, 20, infoFileEdit.getImageEdit().getWidth(),infoFileEdit.getImageEdit().getHeight()+50);
	// The document id is given to both the inner edit and the surrounding panel.
	infoFileEdit.setValue(new Integer(m_item.getInfoFile()));
	m_edits.add(infoFileEdit);
	Panel.add(infoFileEdit);
	return Panel;	
}

/**
 * Sizes the image control from the image definition registered for this table and column, or uses
 * 300x200 when there is none; with the default, left = (570-300)/2 = 135.
 */
private JPanel getImagePanel()
{
	JPanel Panel=new JPanel();
	Panel.setLayout(null);
//设置图片控件的显示大小
	ImageDefItem item = GuiInitValue.getMyObject().getInitInfo().
			getImageDef().getImageDef("WM_CARBUSINESS","PHOTOFILEID");	
	
	ImageEditPanel photoFileEdit = new ImageEditPanel("WM_CARBUSINESS","PHOTOFILEID");
	photoFileEdit.getImageEdit().addVetoableChangeListener(this);
	photoFileEdit.getImageEdit().setValue(new Integer(m_item.getPhotoFile()));
	// The icon is cleared after the id is set.
	photoFileEdit.getImageEdit().setIcon(null);
	if(item!=null)
	{
		photoFileEdit.getImageEdit().setSize(item.getWidth(), item.getHeight());
	}
	else
	{
		photoFileEdit.getImageEdit().setSize(300, 200);
	}	
	int left=(570-photoFileEdit.getImageEdit().getWidth())/2;
	photoFileEdit.setBounds(left, 20, photoFileEdit.getImageEdit().getWidth(),photoFileEdit.getImageEdit().getHeight()+50);
	m_edits.add(photoFileEdit);
	Panel.add(photoFileEdit);
	return Panel;	
}


/**
 * 取控件对应的实体数据
 * @param comp
 * @return
 */
protected Object getValue(IEditValue comp)
{
	// Finds the item's value by the control's column name, ignoring case; an unknown name gives an
	// empty string.
	String name=comp.getColumn();
	Object value = "";
	if (name.equalsIgnoreCase("Title"))
	{
		value = m_item.getTitle();
	}
	else if (name.equalsIgnoreCase("lngDay"))
	{
		value = new Integer(m_item.getLngDay());
	}
	else if (name.equalsIgnoreCase("Info"))
	{
		value =  m_item.getInfo();
	}
	else if (name.equalsIgnoreCase("price"))
	{
		value =  m_item.getPrice();
	}
	else if (name.equalsIgnoreCase("province"))
	{
		value =  m_item.getProvince();
		// As a side effect, the city list is refilled from the first two characters of the region
		// code, e.g. "ABCD" gives "AB"; codes shorter than two characters leave the list
		// unchanged.
		String regionCode=m_item.getRegionCode();
		if(regionCode.length()>=2)
		{
			setCitys(regionCode.substring(0,2));
		}	
	}
	else if (name.equalsIgnoreCase("city"))
	{
		value=m_item.getCity();
	}
	else if (name.equalsIgnoreCase("typeCar"))
	{
		value = m_item.getTypeCar();
	}
	else if (name.equalsIgnoreCase("color"))
	{
		value = m_item.getColor();
	}
	else if (name.equalsIgnoreCase("year"))
	{
		value = m_item.getYear();
	}
	else if (name.equalsIgnoreCase("mileage"))
	{
		value = m_item.getMileage();
	}
	else if (name.equalsIgnoreCase("exhaust"))
	{
		value = m_item.getExhaust();
	}
	else if (name.equalsIgnoreCase("carConfig"))
	{
		value = m_item.getCarConfig();
	}
	else if (name.equalsIgnoreCase("attestation"))
	{
		value = m_item.getAttestation();
	}
	else if (name.equalsIgnoreCase("yearCheck"))
	{
		value = m_item.getYearCheck();
	}
	else if (name.equalsIgnoreCase("maintain"))
	{
		value = m_item.getMaintainInfo();
	}
	else if (name.equalsIgnoreCase("insure"))
	{
		value = m_item.getInsureInfo();
	}
	else if (name.equalsIgnoreCase("spDate"))
	{
		value = m_item.getSPDate();
	}
	else if (name.equalsIgnoreCase("gear_box"))
	{
		value = m_item.getGearBox();
	}	
	else if (name.equalsIgnoreCase("photoFileID"))
	{
		value = new Integer(m_item.getPhotoFile());
	}
	else if (name.equalsIgnoreCase("infoFileID"))
	{
		value = new Integer(m_item.getInfoFile());
	}
	return value;
}

/**
 * Lets the caller find out whether the last OK saved the item.
 */
public boolean isOK()
{
	return m_isOK;
}

/**
 * The parent picks the record from the move type; the controls are then refreshed and editing is
 * turned on again.
 */
protected void move(int type)
{
	m_item=m_dailog.move(type);
	editValue();
	setEdit(true);
}


/**
 * Clears the box first, so cities from the previous province never stay in the list.
 */
private void setCitys(String code)
{
	cityElement.removeAllItems();
	Vector fields=m_regionalModel.getCity(code);
	int size=fields.size();
	for (int i=0;i<size;i++)
	{
		cityElement.addItem(fields.get(i));
	}	
}

/**
 * Never vetoes; it copies each new value into the current item under the property name, ignoring
 * case.
 */
public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
{
	String name=e.getPropertyName();
	Object value = e.getNewValue();
	// The item is marked for update before the name is matched, so even a property with no branch
	// below marks it.
	m_item.setState(GuiUtil.UPDATEOPERATION);
	if (name.equalsIgnoreCase("Title"))
	{
		// String.valueOf stores a null new value as the four-character text "null", which then
		// passes the emptiness check in checkEditFieldValue.
		m_item.setTitle(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("lngDay"))
	{
		// Text that is not an integer throws NumberFormatException here, not a veto.
		m_item.setLngDay(Integer.parseInt(value.toString()));
	}
	else if (name.equalsIgnoreCase("Info"))
	{
		m_item.setInfo(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("price"))
	{
		m_item.setPrice(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("province"))
	{
		// Province and city both write the region name and id, so whichever was picked last
		// decides them; a province pick also reloads the city list from its code.
		if (value instanceof Regional)
		{
			Regional item = (Regional) value;
			m_item.setRegional(item.getName());
			m_item.setRegionalID(item.getKeyID());
			setCitys(item.getCode());
		}	
	}
	else if (name.equalsIgnoreCase("city"))
	{
		if (value instanceof Regional)
		{
			Regional item = (Regional) value;
			m_item.setRegional(item.getName());
			m_item.setRegionalID(item.getKeyID());
		}			
	}
	else if (name.equalsIgnoreCase("typeCar"))
	{
		m_item.setTypeCar(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("color"))
	{
		m_item.setColor(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("year"))
	{
		m_item.setYear(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("mileage"))
	{
		m_item.setMileage(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("exhaust"))
	{
		m_item.setExhaust(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("carConfig"))
	{
		m_item.setCarConfig(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("attestation"))
	{
		m_item.setAttestation(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("yearCheck"))
	{
		m_item.setYearCheck(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("maintain"))
	{
		m_item.setMaintainInfo(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("insure"))
	{
		m_item.setInsureInfo(String.valueOf(value));
	}
	else if (name.equalsIgnoreCase("spDate"))
	{
		// Values that are not Dates are ignored; a Date is stored as text such as "2020-03-05".
		if (value instanceof Date)
		{
			Date date = (Date) value;
			SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
			m_item.setSPDate(dataFormat.format(date));
		}			
	}	
	else if (name.equalsIgnoreCase("gear_box"))
	{
		m_item.setGear_box(String.valueOf(value));
	}	
	else if (name.equalsIgnoreCase("PHOTOFILEID"))
	{
		// File ids are not set on the item directly; the new value is queued through
		// addSaveBeforeObj.
		m_item.addSaveBeforeObj(value);
	}	
	else if (name.equalsIgnoreCase("INFOFILEID"))
	{
		m_item.addSaveBeforeObj(value);
	}		
}


}
