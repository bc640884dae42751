/*
 * Builds a modal dialog for entering and publishing a freight goods listing. Each editable field
 * reports its edits to vetoableChange, which copies the new value into one GoodsInfo model and
 * rewrites the read-only preview from that model's memo. The constructors create the shared
 * components, then initDialog loads the regional and parameter models, creates the model with the
 * company's origin, and lays out six bordered panels plus the days, preview and repeat rows.
 * Province, city and town combos are chained, so a chosen province refills its city list and a
 * chosen city refills its town list. Publishing calls upSave and closes the dialog only when that
 * call returns without an exception, which isOK then reports.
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
import com.braleria.wmModel.model.GoodsInfo;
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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * Registers itself as the vetoable-change listener of every editable field it builds, and passes
 * itself to each StrEdit it creates in a panel.
 */
public class GoodsAdvDialog extends JDialog implements VetoableChangeListener, IWindow{
	private JPanel centerPanel = null;
	private JPanel curPanel = null;
	/**
	 * These city and town combos are fields rather than locals because setCitys, setTown,
	 * setToCitys and setToTown clear and refill them whenever a province or city is chosen.
	 */
	private ComBox cityElement;
	private ComBox tocityElement;
	private ComBox townElement;
	private ComBox totownElement;
	/**
	 * Kept as a field because the isLong branch reads the current count before a tick and writes 0
	 * or the restored count back into it.
	 */
	private IntegerEdit daysElement;
	/**
	 * Read-only preview, rewritten from the model's memo at the end of every vetoableChange call.
	 * It is never registered as a listener source, so its name, which equals "Info" when case is
	 * ignored, never reaches the Info branch.
	 */
	private MemoEdit infoElement;
	/**
	 * Field because the Unit branch writes the chosen unit's text into it.
	 */
	private StrEdit unit2Element;
	/**
	 * True only after upSave has returned normally in OK. Cancelling or closing the window leaves
	 * it false.
	 */
	private boolean m_isOK = false; 
	/**
	 * Field because the days branch unticks it, which keeps a typed day count and the long-term
	 * flag from both being set.
	 */
	private CheckEdit saveCheck;
	/** The day count shown when long-term was ticked, given back when it is cleared. */
	private int m_days = 0;
	
	private RegionalModel m_regionalModel = null;
	/**
	 * The single model every field writes into. It is created in initModel before any panel
	 * exists, because registering listeners and presetting values during panel setup may already
	 * call vetoableChange.
	 */
	private GoodsInfo m_goodsInfo = null;
	private ParaModel m_paraModel = null;
	private MyInitInfo myInfo;
	private CompanyInfo companyInfo;
    
    
    
	/**
	 * Both constructors create the same shared components before initDialog runs, because
	 * initModel writes to infoElement and the panel builders place the city, town, unit, days and
	 * check fields.
	 */
	public GoodsAdvDialog(JDialog parent){
		super(parent,true);
		myInfo = GuiInitValue.getMyObject().getMyInitInfo();
		companyInfo = myInfo.getCompanyInfo();


		infoElement = new MemoEdit("info",500,"信息内容");
		
		cityElement = new ComBox("city",true);
		townElement = new ComBox("town",false);
		
		tocityElement = new ComBox("tocity",true);
		totownElement = new ComBox("totown",false);
		
		unit2Element = new StrEdit("Unit2",33,null,"计量单位");
		saveCheck = new CheckEdit("isLong","长期货源");
		
		daysElement = new IntegerEdit("days","",""); 

		initDialog();
	}
	/**
	 * Same setup as the JDialog constructor but owned by a frame. Passing true to super makes both
	 * forms modal.
	 */
	public GoodsAdvDialog(JFrame parent){
		super(parent,true);
		
		myInfo = GuiInitValue.getMyObject().getMyInitInfo();
		companyInfo = myInfo.getCompanyInfo();
		
		
		infoElement = new MemoEdit("info",500,"信息内容");
		
		cityElement = new ComBox("city",true);
		townElement = new ComBox("town",false);
		
		tocityElement = new ComBox("tocity",true);
		totownElement = new ComBox("totown",false);
		
		unit2Element = new StrEdit("Unit2",33,null,"计量单位");
		saveCheck = new CheckEdit("isLong","长期货源");
		
		daysElement = new IntegerEdit("days","",""); 

		
		
		initDialog();
	}
	private void OK(){
		// Reset first, so a retry that fails after an earlier attempt still reports false.
		m_isOK = false;
		try{
			m_goodsInfo.upSave();
			m_isOK = true;
		}catch(Exception ex){
			// On failure the exception's message is shown and the dialog stays open, so the user
			// can correct the fields and press publish again.
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
		}

		if(m_isOK) {
			this.dispose();
		}
		
	}
	/**
	 * Accepts any empty value. Only the name "cardID" is checked, and its value must be 15 or 18
	 * characters long. For example, 16 characters throws an Exception carrying the message, and
	 * every other name returns true.
	 */
	public boolean checkEditFieldValue(String name, Object value) throws Exception {
		String message = "";
		
		// An empty string returns here before any name is compared.
		if (value.toString().length()==0) return true;
		if (name.equalsIgnoreCase("cardID")) {
			String cardID = value.toString();
			if (cardID.length()!=15 && cardID.length()!=18) {
				message = "【身份证号】格式是15位或18位";
			}
			
		}
		if (message.trim().length()>0) {
			throw new Exception(message);
		}else {
			return true;
		}
	}
	
	private JPanel getFromPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		ComBox provinceElement = new ComBox("province",true);
		// The province list is filled before the listener is added, so adding items does not reach
		// vetoableChange. Only the setValue below can.
		Vector fields = m_regionalModel.getProvince();
		int size = fields.size();
		for(int i=0;i<size;i++){
			provinceElement.addItem(fields.get(i));
		}
		// The listener is added before the company's province is preset, so if setValue fires a
		// change, the province branch records it and refills the city list.
		provinceElement.addVetoableChangeListener(this);
		provinceElement.setValue(companyInfo.getProvince());

		provinceElement.setBounds(60,0,130,25);
		panel.add(provinceElement);
		
		
		// The leading characters of the company's regional code select the lists to preload. For
		// example, code "123456" loads cities for "12" here and towns for "1234" below.
		String code = companyInfo.getRegionalCode();
		fields = new Vector(2);
		// If the code is too short, the list stays empty and the combo is left cleared.
		if(code.length()>=2){
			fields = m_regionalModel.getCity(code.substring(0,2));
		}
		

		// setting the province above has already filled this list: fill it once
		cityElement.removeAllItems();
		size = fields.size();
		for(int i=0;i<size;i++){
			cityElement.addItem(fields.get(i));
		}
		// Listening before presetting the company's city lets the city branch store it and refill
		// the town list, if setValue fires.
		cityElement.addVetoableChangeListener(this);
		cityElement.setValue(companyInfo.getCity());
		cityElement.setBounds(190,0,130,25);
		panel.add(cityElement);

		code = companyInfo.getRegionalCode();
		fields = new Vector(2);
		if(code.length()>=4){
			fields = m_regionalModel.getTown(code.substring(0,4));
		}
		

		
		
		// setting the city above has already filled this list: fill it once
		townElement.removeAllItems();
		size = fields.size();
		for(int i=0;i<size;i++){
			townElement.addItem(fields.get(i));
		}
		// Same order as the city combo, so the preset town can reach the model through the town
		// branch.
		townElement.addVetoableChangeListener(this);
		townElement.setValue(companyInfo.getTown());

		townElement.setBounds(320,0,130,25);
		panel.add(townElement);
		
		// Typed text reaches the model as its start address through the fromAddress branch.
		StrEdit fromAddressElement = new StrEdit("fromAddress",200,this,"出发地址");
		fromAddressElement.addVetoableChangeListener(this);
		fromAddressElement.setBounds(60,27,390,25);
		panel.add(fromAddressElement);
		
		JLabel fromLabel = new JLabel("出发城市:");
		fromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		fromLabel.setBounds(0,0,60,25);
		panel.add(fromLabel);
		
		JLabel fromAddressLabel = new JLabel("详细地址:");
		fromAddressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		fromAddressLabel.setBounds(0,27,60,25);
		panel.add(fromAddressLabel);

		return panel;
	}
	private JPanel getGoodsPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		JLabel haveLabel = new JLabel("有货物:");
		haveLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		haveLabel.setBounds(0,0,60,25);
		panel.add(haveLabel);

		// Its value is stored in the model as the goods description.
		StrEdit goodsElement = new StrEdit("goods",200,this,"货物");
		goodsElement.addVetoableChangeListener(this);
		goodsElement.setBounds(60,0,390,25);
		panel.add(goodsElement);
		
		ComBox goodsTypeElement = new ComBox("goodsType",true);
		Vector fields = m_paraModel.getFields(GuiUtil.PARA_GOODSTYPE);
		// Here the listener is added before the items, so a selection made while the list fills
		// also reaches the goodsType branch.
		goodsTypeElement.addVetoableChangeListener(this);
		int size = fields.size();
		for(int i=0;i<size;i++){
			goodsTypeElement.addItem(fields.get(i));
		}
		goodsTypeElement.setBounds(60,27,130,25);
		panel.add(goodsTypeElement);
		
		AmountEdit numberlElement = new AmountEdit("number","","",2);
		numberlElement.addVetoableChangeListener(this);
		// Defaults the quantity to 1. The number branch casts the value to Double.
		numberlElement.setValue(new Integer(1));
		numberlElement.setBounds(190,27,130,25);
		panel.add(numberlElement);
		
		// The name "unit" matches the "Unit" branch because names are compared ignoring case. That
		// branch also copies the text into the read-only unit field of the price panel.
		ComBox unitElement = new ComBox("unit",true);
		fields = m_paraModel.getFields(GuiUtil.PARA_UNIT);
		unitElement.addVetoableChangeListener(this);
		size = fields.size();
		for(int i=0;i<size;i++){
			unitElement.addItem(fields.get(i));
		}
		unitElement.setBounds(320,27,130,25);
		panel.add(unitElement);
		return panel;
	}
		
		private JPanel getInfoPanel(){
			JPanel panel = new JPanel();
			panel.setLayout(null);
			panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			
			// The checkbox names isCheck1 to isCheck3 map one-to-one onto setCheck1 to setCheck3
			// in vetoableChange.
			CheckEdit Check1 = new CheckEdit("isCheck1","价高急走");
			Check1.setBounds(20,0,80,25);
			Check1.addVetoableChangeListener(this);
			panel.add(Check1);

			CheckEdit Check2 = new CheckEdit("isCheck2","运价好商量");
			Check2.setBounds(90,0,90,25);
			Check2.addVetoableChangeListener(this);
			panel.add(Check2);
			
			CheckEdit Check3 = new CheckEdit("isCheck3","今天订车，明天装货");
			Check3.setBounds(170,0,150,25);
			Check3.addVetoableChangeListener(this);
			panel.add(Check3);
			
			
			// The chosen entry is stored with toString() through the OtherMemo branch.
			ComBox otherElement = new ComBox("OtherMemo",true);
			Vector fields = m_paraModel.getFields(GuiUtil.PARA_OTHERMEMO);
			otherElement.addVetoableChangeListener(this);
			int size = fields.size();
			for(int i=0;i<size;i++){
				otherElement.addItem(fields.get(i));
			}
			otherElement.setBounds(320,0,130,25);
			panel.add(otherElement);

			// Goes to setInfo2 in the model. It is the only source of the name "Info", since
			// infoElement is never listened to.
			StrEdit InfoElement2 = new StrEdit("Info",200,this,"信息内容");
			InfoElement2.addVetoableChangeListener(this);
			InfoElement2.setBounds(60,27,390,25);
			panel.add(InfoElement2);
			
			return panel;
	}
	private JPanel getNeedCarPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		JLabel needLabel = new JLabel("求:");
		needLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		needLabel.setBounds(0,0,60,25);
		panel.add(needLabel);
		
		// Defaults to 1 vehicle. The needCar branch casts the value to Integer and stores its int
		// value.
		IntegerEdit needCarlElement = new IntegerEdit("needCar","",""); 
		needCarlElement.addVetoableChangeListener(this);
		needCarlElement.setValue(new Integer(1));
		needCarlElement.setBounds(60,0,110,25);
		panel.add(needCarlElement);

		JLabel liangLabel = new JLabel("辆");
		liangLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		liangLabel.setBounds(170,0,20,25);
		panel.add(liangLabel);
		
		// The vehicle type and length combos store their selection as a string through the TypeCar
		// and carLength branches.
		ComBox TypeCarElement = new ComBox("TypeCar",true);
		Vector fields = m_paraModel.getFields(GuiUtil.PARA_TYPECART);
		TypeCarElement.addVetoableChangeListener(this);
		int size = fields.size();
		for(int i=0;i<size;i++){
			TypeCarElement.addItem(fields.get(i));
		}
		TypeCarElement.setBounds(190,0,130,25);
		panel.add(TypeCarElement);

		
		ComBox lengthElement = new ComBox("carLength",true);
		fields = m_paraModel.getFields(GuiUtil.PARA_CARLEN);
		lengthElement.addVetoableChangeListener(this);
		size = fields.size();
		for(int i=0;i<size;i++){
			lengthElement.addItem(fields.get(i));
		}
		lengthElement.setBounds(320,0,130,25);
		panel.add(lengthElement);

		
		JLabel userCarLabel = new JLabel("要求:");
		userCarLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		userCarLabel.setBounds(0,27,60,25);
		panel.add(userCarLabel);

		// Its property name "userCar" routes the text to setUserInfo.
		StrEdit useCarElement = new StrEdit("userCar",200,this,"要求");
		useCarElement.addVetoableChangeListener(this);
		useCarElement.setBounds(60,27,390,25);
		panel.add(useCarElement);
		
		
		
		return panel;
	}
	private JPanel getPricePanel(){
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		JLabel costLabel = new JLabel("运费:");
		costLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		costLabel.setBounds(0,0,60,25);
		panel.add(costLabel);
		
		// The price and price2 branches cast the value to Double, so both edits must report Double
		// values.
		AmountEdit priceElement = new AmountEdit("price","","",2);
		priceElement.addVetoableChangeListener(this);
		priceElement.setBounds(60,0,110,25);
		panel.add(priceElement);

		JLabel orLabel = new JLabel("或");
		orLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		orLabel.setBounds(170,0,20,25);
		panel.add(orLabel);
		
		AmountEdit price2Element = new AmountEdit("price2","","",2);
		price2Element.addVetoableChangeListener(this);
		price2Element.setBounds(190,0,100,25);
		panel.add(price2Element);
		
		JLabel yuanLabel = new JLabel("元/");
		yuanLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		yuanLabel.setBounds(290,0,30,25);
		panel.add(yuanLabel);
		
		// Read-only mirror of the unit chosen in the goods panel
		unit2Element.setEnabled(false);
		unit2Element.setBackground(Color.GRAY);
		// This initial text is only shown. The model's unit changes only when the Unit branch
		// runs.
		unit2Element.setText("吨");
		unit2Element.setBounds(320,0,130,25);
		panel.add(unit2Element);

		JLabel priceInfoLabel = new JLabel("说明:");
		priceInfoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		priceInfoLabel.setBounds(0,27,60,25);
		panel.add(priceInfoLabel);

		StrEdit priceInfoElement = new StrEdit("PriceInfo",200,this,"价格说明");
		priceInfoElement.addVetoableChangeListener(this);
		priceInfoElement.setBounds(60,27,390,25);
		panel.add(priceInfoElement);
		
		
		
		return panel;
	}
	
	private JPanel getToPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		JLabel toLabel = new JLabel("到达城市:");
		toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		toLabel.setBounds(0,0,60,25);
		panel.add(toLabel);

		
		// The city and town listeners come first: the first province added fills their lists.
		tocityElement.addVetoableChangeListener(this);
		totownElement.addVetoableChangeListener(this);
		// The name "toProvince" matches the "toprovince" branch because names are compared
		// ignoring case. Unlike the origin, no destination is preset from the company.
		ComBox toProvinceElement = new ComBox("toProvince",true);
		Vector fields = m_regionalModel.getProvince();
		toProvinceElement.addVetoableChangeListener(this);
		int size = fields.size();
		for(int i=0;i<size;i++){
			toProvinceElement.addItem(fields.get(i));
			
		}
		toProvinceElement.setBounds(60,0,130,25);
		panel.add(toProvinceElement);

		tocityElement.setBounds(190,0,130,25);
		panel.add(tocityElement);

		totownElement.setBounds(320,0,130,25);
		panel.add(totownElement);

		JLabel toAddressLabel = new JLabel("详细地址:");
		toAddressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		toAddressLabel.setBounds(0,27,60,25);
		panel.add(toAddressLabel);

		StrEdit toAddressElement = new StrEdit("toAddress",200,this,"到达详细地址");
		toAddressElement.addVetoableChangeListener(this);
		toAddressElement.setBounds(60,27,390,25);
		panel.add(toAddressElement);

		return panel;
	}
	private JPanel initButtonPanel(){
		JPanel panel = new JPanel();
		// The buttons are right-aligned with a 10-pixel gap and sit in the SOUTH slot of the
		// content pane.
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT,10,0));
	
		JButton jButtonOK = new JButton("发布");
		jButtonOK.setMnemonic(KeyEvent.VK_K);
		// Publishing goes through OK, which saves and closes only on success.
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OK();
			}
		});
		panel.add(jButtonOK);

		JButton jButtonCancel = new JButton("取消");
		jButtonCancel.setMnemonic(KeyEvent.VK_K);
		// Closes without saving and leaves m_isOK false.
		jButtonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				GoodsAdvDialog.this.dispose();
			}
		});
		panel.add(jButtonCancel);
		
		return panel;
	}
	private void initCenter(){
		centerPanel = new JPanel();
		// A null layout means every panel is positioned by the absolute bounds given below.
		centerPanel.setLayout(null);

		JPanel panel = getFromPanel();
		// The six section panels are each 55 high and are stacked 70 pixels apart, starting at 20,
		// 90, 160, 230, 300 and 370.
		panel.setBounds(20,20,455,55);
		centerPanel.add(panel);
		
		panel = getToPanel();
		panel.setBounds(20,90,455,55);
		centerPanel.add(panel);
		
		
		panel = getGoodsPanel();
		panel.setBounds(20,160,455,55);
		centerPanel.add(panel);

		panel = getNeedCarPanel();
		panel.setBounds(20,230,455,55);
		centerPanel.add(panel);

		panel = getPricePanel();
		panel.setBounds(20,300,455,55);
		centerPanel.add(panel);

		panel = getInfoPanel();
		panel.setBounds(20,370,455,55);
		centerPanel.add(panel);

		JLabel daysLabel = new JLabel("有效天数:");
		daysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		daysLabel.setBounds(20,440,60,25);
		centerPanel.add(daysLabel);
		
		daysElement.addVetoableChangeListener(this);
		// The default of 2 days is set after the days listener but before saveCheck's listener is
		// added. If this setValue fires the days branch, the saveCheck reset made there cannot yet
		// reach the isLong branch.
		daysElement.setValue(new Integer(2));
		daysElement.setBounds(80,440,110,25);
		centerPanel.add(daysElement);
		

		saveCheck.setBounds(200,440,130,25);
		saveCheck.addVetoableChangeListener(this);
		centerPanel.add(saveCheck);
		

		JLabel contentLabel = new JLabel("信息内容:");
		contentLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		contentLabel.setBounds(20,480,60,25);
		centerPanel.add(contentLabel);
		
		// The preview can't be edited and only changes through setText calls made from the model's
		// memo.
		infoElement.setEditable(false);
		infoElement.setBackground(Color.GRAY);
		infoElement.setBounds(80,480,390,75);
		centerPanel.add(infoElement);

		JLabel autoLabel = new JLabel("自动重发:");
		autoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		autoLabel.setBounds(20,570,60,25);
		centerPanel.add(autoLabel);
		
		ComBox autoElement = new ComBox("auto",false);
		// The repeat-mode and repeat-size values are cast to ParaItem in the auto and auto2
		// branches, and only the key ID is stored.
		Vector fields = m_paraModel.getFields(GuiUtil.PARA_REPMODE);
		autoElement.addVetoableChangeListener(this);
		int size = fields.size();
		for(int i=0;i<size;i++){
			autoElement.addItem(fields.get(i));
		}
		autoElement.setBounds(80,570,130,25);
		centerPanel.add(autoElement);

		ComBox auto2Element = new ComBox("auto2",false);
		fields = m_paraModel.getFields(GuiUtil.PARA_REPSIZE);
		auto2Element.addVetoableChangeListener(this);
		size = fields.size();
		for(int i=0;i<size;i++){
			auto2Element.addItem(fields.get(i));
		}
		auto2Element.setBounds(210,570,130,25);
		centerPanel.add(auto2Element);


		

	}
	private void initDialog() {
		this.setTitle("发布复杂货源信息");
		this.setResizable(false);
		// Both models must be loaded before initModel and initPanel, because the panel builders
		// read province, city, town and parameter lists from them.
		m_regionalModel = GuiInitValue.getMyObject().getInitInfo().getRegionInfo();
		m_paraModel = GuiInitValue.getMyObject().getInitInfo().getParaInfo();
		
		// The model is built before the panels because panel setup may already call
		// vetoableChange, which writes into m_goodsInfo.
		initModel();
		initPanel();
		GuiUtil.showCenterScreen(this);
	}
	private void initModel(){
		// The origin defaults to the company's own province, city and town, matching the
		// selections preset in getFromPanel. The destination is set as its combos fill.
		m_goodsInfo = new GoodsInfo();
		
		m_goodsInfo.setFromCity(companyInfo.getCity());
		m_goodsInfo.setFromProvince(companyInfo.getProvince());
		
		m_goodsInfo.setFromTown(companyInfo.getTown());
		// The company and user IDs come from the logged-in user's init info, not from any field.
		m_goodsInfo.setCompanyID(myInfo.getCompanyID());
		m_goodsInfo.setUserID(myInfo.getUserID());
		// Marks the record as a new entry for upSave.
		m_goodsInfo.setState(GuiUtil.NEWOPERATION);
		// Shows the first preview before the user edits anything.
		infoElement.setText(m_goodsInfo.getMemo());
	}
	private void initPanel(){
		curPanel = (JPanel)this.getContentPane();
		// The size is fixed at 500 by 640 because setResizable(false) was called, and the center
		// panel uses absolute bounds that fit inside it.
		curPanel.setPreferredSize(new Dimension(500, 640));
		curPanel.setLayout(new BorderLayout());
		
		// initCenter assigns centerPanel, so it must run before centerPanel is added to the
		// content pane.
		this.initCenter();
		curPanel.add(this.initButtonPanel(),BorderLayout.SOUTH);
		curPanel.add(centerPanel,BorderLayout.CENTER);
	}
	/**
	 * Callers read this after the modal dialog closes. It is true only after a successful save.
	 */
	public boolean isOK(){
		return m_isOK;
	}
	/**
	 * Clears the list, then reloads the cities under the province code. An empty result leaves the
	 * combo empty, and the list is not merged with the previous one.
	 */
	private void setCitys(String code){
		cityElement.removeAllItems();
		Vector fields = m_regionalModel.getCity(code);
		int size = fields.size();
		for(int i=0;i<size;i++){
			cityElement.addItem(fields.get(i));
		}
	
	}
	/**
	 * Same as setCitys but for the destination city combo.
	 */
	private void setToCitys(String code){
		tocityElement.removeAllItems();
		Vector fields = m_regionalModel.getCity(code);
		int size = fields.size();
		for(int i=0;i<size;i++){
			tocityElement.addItem(fields.get(i));
		}
		
	}
	/**
	 * Reloads the destination towns for the city code given by the tocity branch.
	 */
	private void setToTown(String code){
		totownElement.removeAllItems();
		Vector fields = m_regionalModel.getTown(code);
		int size = fields.size();
		for(int i=0;i<size;i++){
			totownElement.addItem(fields.get(i));
		}
	}
	/**
	 * Reloads the origin towns for the city code given by the city branch.
	 */
	private void setTown(String code){
		townElement.removeAllItems();
		Vector fields = m_regionalModel.getTown(code);
		int size = fields.size();
		for(int i=0;i<size;i++){
			townElement.addItem(fields.get(i));
		}
	}
	// Copies each edited field into the goods model and refreshes the preview text
	public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException{
		// Each field's name selects one branch, compared ignoring case. Unknown names only refresh
		// the preview. No branch throws PropertyVetoException, so no edit is ever vetoed.
		String name = e.getPropertyName();
		Object value = e.getNewValue();
		
		if(name.equalsIgnoreCase("PriceInfo")) {
			m_goodsInfo.setPriceInfo(String.valueOf(value));
		}else if(name.equalsIgnoreCase("Info")){
			m_goodsInfo.setInfo2(String.valueOf(value));
		
		}else if(name.equalsIgnoreCase("userCar")){
			m_goodsInfo.setUserInfo(String.valueOf(value));
		}else if(name.equalsIgnoreCase("days")){
			// The days value must be an Integer. Typing a day count also clears the long-term flag
			// in the model and unticks saveCheck.
			m_goodsInfo.setAvailablyDay((Integer)value);
			m_goodsInfo.setLong(false);
			saveCheck.setValue(Boolean.FALSE);
			
		}else if(name.equalsIgnoreCase("goods")) {
			m_goodsInfo.setGoods(String.valueOf(value));
		}else if(name.equalsIgnoreCase("toAddress")){
			m_goodsInfo.setEndAddress(String.valueOf(value));
		}else if(name.equalsIgnoreCase("fromAddress")){
			m_goodsInfo.setStartAddress(String.valueOf(value));
		}else if(name.equalsIgnoreCase("province")) {
			// Values that are not Regional objects, such as an empty selection after a list is
			// cleared, are ignored. The model keeps its previous province and the city list is not
			// refilled.
			if(value instanceof Regional){
				Regional item = (Regional)value;
				m_goodsInfo.setFromProvince(item.getShortName());
				setCitys(item.getCode());
			}
		}else if(name.equalsIgnoreCase("city")) {
			if(value instanceof Regional){
				Regional item = (Regional)value;
				
				m_goodsInfo.setFromCity(item.getShortName());
				setTown(item.getCode());
			}
			
		}else if(name.equalsIgnoreCase("town")) {
			if(value instanceof Regional){
				Regional item = (Regional)value;
				m_goodsInfo.setFromTown(item.getShortName());
			}
		}else if(name.equalsIgnoreCase("toprovince")) {
			if(value instanceof Regional){
				Regional item = (Regional)value;
				
				m_goodsInfo.setToProvince(item.getShortName());
				// Picking a destination province stores its short name and reloads the destination
				// cities from its code. Picking a city in turn reloads its towns.
				setToCitys(item.getCode());
			}
		}else if(name.equalsIgnoreCase("tocity")) {
			if(value instanceof Regional){
				Regional item = (Regional)value;
				
				m_goodsInfo.setToCity(item.getShortName());
				setToTown(item.getCode());
			}
			
		}else if(name.equalsIgnoreCase("totown")) {
			if(value instanceof Regional){
				Regional item = (Regional)value;
				m_goodsInfo.setToTown(item.getShortName());
			}
		}else if(name.equalsIgnoreCase("goodsType")){
			m_goodsInfo.setGoodsType(String.valueOf(value));
		}else if(name.equalsIgnoreCase("TypeCar")) {
			m_goodsInfo.setTypeCar(String.valueOf(value));
		}else if(name.equalsIgnoreCase("carLength")) {
			m_goodsInfo.setCarLength(String.valueOf(value));
		}else if(name.equalsIgnoreCase("Unit")) {
			m_goodsInfo.setUnit(String.valueOf(value));
			// Keeps the price panel's unit label in step with the chosen unit.
			unit2Element.setText(String.valueOf(value));
		}else if(name.equalsIgnoreCase("number")){
			m_goodsInfo.setNumber((Double)value);
		}else if(name.equalsIgnoreCase("needCar")) {
			m_goodsInfo.setNeedCar(((Integer)value).intValue());
		}else if(name.equalsIgnoreCase("auto")) {
			// The repeat combos must hold ParaItem entries, because only their key ID is sent to
			// the model.
			ParaItem para  =(ParaItem)value;
			m_goodsInfo.setAuto(para.getKeyID());
		}else if(name.equalsIgnoreCase("auto2")) {
			ParaItem para  =(ParaItem)value;
			m_goodsInfo.setAuto2(para.getKeyID());
		}else if(name.equalsIgnoreCase("price")){
			m_goodsInfo.setPrice1((Double)value);
		}else if(name.equalsIgnoreCase("price2")){
			m_goodsInfo.setPrice2((Double)value);
		}else if(name.equalsIgnoreCase("isLong")){
			// Ticking this checkbox sets the validity days to 0 in both the model and the days
			// field, and clearing it gives back the day count from before the tick. The days branch
			// undoes the long-term flag, so the two settings exclude each other.
			Boolean isLong = (Boolean)value;
			// Worked example: if the field shows 5 and the box is ticked, m_days becomes 5 and the
			// field and model get 0. Clearing the box puts 5 back.
			if(isLong.booleanValue()) m_days = ((Integer)daysElement.getValue()).intValue();
			int days = isLong.booleanValue() ? 0 : m_days;
			m_goodsInfo.setLong(isLong);
			m_goodsInfo.setAvailablyDay(days);
			daysElement.setValue(new Integer(days));
		}else if(name.equalsIgnoreCase("isCheck1")){
			m_goodsInfo.setCheck1((Boolean)value);
		}else if(name.equalsIgnoreCase("isCheck2")){
			m_goodsInfo.setCheck2((Boolean)value);
		}else if(name.equalsIgnoreCase("isCheck3")){
			m_goodsInfo.setCheck3((Boolean)value);
		}else if(name.equalsIgnoreCase("OtherMemo")){
			m_goodsInfo.setOtherMemo(value.toString());
		}
		
		

		// Runs after every branch, so the preview always reflects the model after the latest edit.
		infoElement.setText(m_goodsInfo.getMemo());
	}
	
}
