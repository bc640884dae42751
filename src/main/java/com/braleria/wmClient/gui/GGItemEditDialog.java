/*
 * Edit form for one GGItem, opened by GGModelDialog. Each change event from the edit controls is
 * written straight into m_item by vetoableChange, which also marks the item for update. OK checks
 * the title and info and then saves through upSave. OKNew saves without closing, fetches the next
 * item from the parent with goon and reloads the controls, and move does the same for navigation.
 * getValue maps each control's column name back to the matching field of the current item.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.FileEditPanel;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.GGItem;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class GGItemEditDialog extends AItemEditDailog
		implements  VetoableChangeListener, IWindow  {

	private GGModelDialog m_dailog = null;
	private boolean m_isOK = false;
	/**
	 * Item being edited; OKNew and move replace it, after which the controls are reloaded for the
	 * parent's current item.
	 */
	private GGItem m_item = null;
	
	/**
	 * Creates new form
	 */
	public GGItemEditDialog(GGModelDialog parent,String title, GGItem item) {
		 super(parent,title);
	
		m_dailog = parent;
		// Both fields are assigned before initDialog runs, since getBasePanel and getFilePanel
		// read m_item and the navigation methods call back into m_dailog.
		m_item = item;
		
		curPanel.setPreferredSize(new Dimension(550, 450));
		initDialog();
	
	}

	/**
	 * Only title and info are checked; the price text and day count are saved as they are. On a
	 * failed check or save the error is shown, m_isOK stays false, false is returned and the
	 * dialog stays open. With isSave false, a successful save also leaves it open.
	 */
	protected boolean OK( boolean isSave) {
		m_isOK = false;
		try {
			checkEditFieldValue("Title", m_item.getTitle());
			checkEditFieldValue("Info", m_item.getInfo());
			m_item.upSave();
			
			m_isOK = true;
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
					"错误信息", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (m_isOK && isSave) {
			this.dispose();
		}
		return true;
	}

		/**
		 * Save-and-continue: stops if the save fails, otherwise clears m_isOK, takes the next item
		 * from the parent list and refreshes the controls for it.
		 */
		protected void OKNew(){
		if (!OK( false))
			return;
		m_isOK = false;
		m_item = m_dailog.goon();
		editValue();
		setEdit(true);
	}
	

	/**
	 * 检查字段值允许与不允许
	 * 
	 * @param name
	 *            字段名
	 * @param value
	 *            字段值
	 */
	public boolean checkEditFieldValue(String name, Object value)
			throws Exception {
		// An empty or blank value is rejected; a null value throws NullPointerException.
		String message = "";
		
		if (name.equalsIgnoreCase("Title")) {
			if (value.toString().trim().length() == 0)
				message = "【标题】不能为空！";
		}

		if (name.equalsIgnoreCase("Info")) {
			if (value.toString().trim().length() == 0)
				message = "【具体信息】不能为空！";
		}
		
		if (name.equalsIgnoreCase("price")) {
			if (value.toString().trim().length() == 0)
				message = "【价格信息】不能为空！";
		}
		
		if (message.trim().length() > 0) {
			throw new Exception(message); // 未通过
		} else {
			return true;
		}
	}

	/**
	 * 初始化面板的结构
	 */
	private JPanel getBasePanel() {
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(null);
	
		JLabel titleLabel = new JLabel("标题:");
		titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		titleLabel.setBounds(20, 20, 80, 25);
		centerPanel.add(titleLabel);

		StrEdit titleElement = new StrEdit("Title",
				30,this,"标题");
		titleElement.addVetoableChangeListener(this);
		titleElement.setBounds(100, 20, 400, 25);
		titleElement.setMandatory(true);  //必填字段
		centerPanel.add(titleElement);
		m_edits.add(titleElement);
	 
		titleElement.setValue(m_item.getTitle()); //初始化
	
		JLabel infoLabel = new JLabel("具体信息:");
		infoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		infoLabel.setBounds(20, 60, 80, 25);
		centerPanel.add(infoLabel);

		MemoEdit infoEdit = new MemoEdit("Info", 1000,
				"具体信息");
		infoEdit.setMandatory(true);
		infoEdit.addVetoableChangeListener(this);// 添加事件控制类的临界属性控制处理
		infoEdit.setBounds(100, 60, 400, 180);
		centerPanel.add(infoEdit);
		m_edits.add(infoEdit);
		
		infoEdit.setValue(m_item.getInfo()); //初始化
		
		int rowOffset = 0;
		
		// Type IDs 4 and 5 have no price field. Otherwise rowOffset moves the days row down by 110: the
		// price box height of 100 plus a 10 gap, so y goes from 250 to 360.
		if (m_item.getTypeID() != 4 && m_item.getTypeID() != 5){
		  rowOffset = 110;
		
	    JLabel priceLabel = new JLabel("价格说明:");
        priceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        priceLabel.setBounds(20, 250, 80, 25);
        centerPanel.add(priceLabel);

        MemoEdit priceEdit = new MemoEdit("price",
                500,    "价格说明");

        priceEdit.addVetoableChangeListener(this);//添加事件控制类的临界属性控制处理
        priceEdit.setBounds(100, 250, 400, 100);
        centerPanel.add(priceEdit);
        m_edits.add(priceEdit);
        
        priceEdit.setValue(m_item.getPrice());
		}

        JLabel lngDayLabel = new JLabel("有效天数:");
        lngDayLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lngDayLabel.setBounds(20, 250 + rowOffset, 80, 25);
        centerPanel.add(lngDayLabel);

        IntegerEdit lngDayElement = new IntegerEdit("lngDay",
        		"","");
        lngDayElement.addVetoableChangeListener(this);
        lngDayElement.setBounds(100, 250 + rowOffset, 400, 25);
        centerPanel.add(lngDayElement);
        m_edits.add(lngDayElement);
        
        // The day count is passed to the IntegerEdit boxed as an Integer.
        lngDayElement.setValue(new Integer(m_item.getLngDay()));
        
		return centerPanel;
	}

	/**
	 * The form's center is a two-tab pane: the basic fields, and the description file.
	 */
	protected JComponent getCenter() {
		return getTab();
	}
	
	private JPanel getFilePanel() {
        JPanel Panel = new JPanel();
        Panel.setLayout(null);
       
     // 界面的说明
        FileEditPanel  infoFileEdit = new FileEditPanel("WM_ADVERTISING","INFOFILEID","说明文档");
        infoFileEdit.getImageEdit().addVetoableChangeListener(this);
        infoFileEdit.getImageEdit().setValue(new Integer(m_item.getInfoFile()));
        infoFileEdit.getImageEdit().setSize(500, 15);
        // The image edit is forced to 500 by 15, so left = (570 - 500) / 2 = 35 centers it in a
        // 570-wide tab, and the bounds become 500 wide and 15 + 50 = 65 high.
        int left = (570 - infoFileEdit.getImageEdit().getWidth())/2;
        infoFileEdit.setBounds(left, 20, infoFileEdit.getImageEdit().getWidth(), 
        		infoFileEdit.getImageEdit().getHeight() + 50);
        infoFileEdit.setValue(new Integer(m_item.getInfoFile()));
        m_edits.add(infoFileEdit);
        Panel.add(infoFileEdit);
       
     
        return Panel;
    }

	private JTabbedPane getTab() {
		JTabbedPane jtab = new JTabbedPane();
		jtab.setTabPlacement(JTabbedPane.TOP);
		jtab.addTab("基本信息", getBasePanel());
		jtab.addTab("说明文档", getFilePanel());
		
		return jtab;
	}

	protected Object getValue(IEditValue comp) {
		String name = comp.getColumn();
		// An unmatched column name yields the empty string.
		Object value = "";
		
		if (name.equalsIgnoreCase("Title")) {
			value = m_item.getTitle();
		} else if (name.equalsIgnoreCase("lngDay")) {
			value = new Integer(m_item.getLngDay());
		} else 	if (name.equalsIgnoreCase("Info")) {
			value = m_item.getInfo();
		} else if (name.equalsIgnoreCase("price")) {
			value = m_item.getPrice();
		} else if (name.equalsIgnoreCase("INFOFILEID")) {
			value = new Integer(m_item.getInfoFile());
		}
		
		return value;
	}
	
	public boolean isOK() {
		return m_isOK;
	}

	/**
	 * Moves the parent's cursor by type, using the model's own meaning of type, and reloads the
	 * controls for the item it lands on.
	 */
	protected void move(int type){
		   m_item = m_dailog.move(type);
		   editValue();
		setEdit(true);
	}

	public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
		String name = e.getPropertyName();
		Object value = e.getNewValue();
  
	    // Set on every event before the column is matched, so any edit, even of an unlisted
	    // column, flags the item as an update for the next upSave.
	    m_item.setState(GuiUtil.UPDATEOPERATION);
		if (name.equalsIgnoreCase("Title")) {
	    	m_item.setTitle(String.valueOf(value));
		} else 	if (name.equalsIgnoreCase("lngDay")) {
			// A non-numeric day value makes parseInt throw NumberFormatException; this is not a
			// veto, and it propagates to the control that fired the event.
			m_item.setLngDay(Integer.parseInt(value.toString()));
		} else if (name.equalsIgnoreCase("Info")) {
			m_item.setInfo(String.valueOf(value));
		} else if (name.equalsIgnoreCase("price")) {
			m_item.setPrice(String.valueOf(value));
		}  else if (name.equalsIgnoreCase("INFOFILEID")) {
			// The file value is not stored in an item field; it is queued on the item through
			// addSaveBeforeObj.
			m_item.addSaveBeforeObj(value);
		}
	}


}
