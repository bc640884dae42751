/*
 * Modal dialog that collects one search condition: a field chosen from the caller's titles, one of
 * two match conditions and a free-text value. Each control reports changes to vetoableChange,
 * which copies the new value into m_name, m_math or m_value. The caller reads them through
 * getFieldName, getMath and getValue, and checks isOK to see whether the dialog was confirmed. The
 * panels are built inside the constructor, so the titles are stored before initPanel runs.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FindDialog  extends JDialog implements  VetoableChangeListener, IWindow  {
	private JPanel curPanel = null;
	private boolean m_isOK = false;
	private String m_name;
	private String m_math;
	private String m_value;
	/**
	 * Field titles offered in the name combo; at least one is needed because the first becomes the
	 * default.
	 */
	private String [] m_titls = null;
	
	/**
	 * Creates new form
	 */
	public FindDialog(JDialog parent, String [] titles) {
		super(parent, true);
		m_name = "";
		m_math = "";
		m_value = "";
		m_titls = titles;
		this.setTitle("查询");
		this.setResizable(false);
		initPanel();
		GuiUtil.showCenterScreen(this);
	
	}


	
	/**
	 * Marks the dialog accepted, and with isSave true also disposes it; the cancel button skips
	 * this, so isOK stays false after cancelling.
	 */
	private void OK(boolean isSave){
		m_isOK = false;
		try{
			m_isOK = true;
		} catch(Exception ex){
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
		}
	
		if(m_isOK && isSave){
			this.dispose();
		}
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
		// At most one branch can match, since the names are distinct. An empty or blank value is
		// rejected. A null value throws NullPointerException.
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
		JPanel Panel = new JPanel();
		// Null layout, so every component below is placed by setBounds in absolute pixels inside
		// the 300 by 130 content area.
		Panel.setLayout(null);
		
		JLabel nameLabel = new JLabel("字段名称:");
		nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		nameLabel.setBounds(10, 20, 80, 25);
		Panel.add(nameLabel);

		ComBox nameElement = new ComBox("name",false);
		// A null titles array fails here with NullPointerException.
		int size = m_titls.length;
		for(int i = 0; i < size; i++)
		nameElement.addItem(m_titls[i]);
		
		nameElement.addVetoableChangeListener(this);
		nameElement.setBounds(90, 20, 180, 25);
		Panel.add(nameElement);

		JLabel mathsLabel = new JLabel("条件:");
		mathsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		mathsLabel.setBounds(10, 60, 80, 25);
		Panel.add(mathsLabel);

		ComBox mathsElement = new ComBox("maths",false);
		mathsElement.addItem("等于");
		mathsElement.addItem("包含");
		// Seeds the results with the first item of each combo so the getters return a usable
		// condition even if no change event arrives; an empty titles array throws
		// ArrayIndexOutOfBoundsException here.
		m_name = m_titls[0];
		m_math = "等于";
		mathsElement.addVetoableChangeListener(this);
		mathsElement.setBounds(90, 60, 80, 25);
		Panel.add(mathsElement);
		
		// The value editor shares the condition row, starting at x 170, where the 80-wide combo
		// placed at x 90 ends.
		StrEdit valueEdit = new StrEdit("value",30,this,"");
		valueEdit.addVetoableChangeListener(this);
		valueEdit.setBounds(170, 60, 100, 25);
		Panel.add(valueEdit);

		return Panel;
	}
	
	public String getFieldName(){
		return m_name;
	}

	public String getMath(){
		return m_math;
	}
	
	public String getValue(){
		return m_value;
	}
	
	private JPanel initButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));

		JButton jButtonOK = new JButton();
		jButtonOK.setText("确定");
		jButtonOK.setMnemonic('K');
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OK(true);
			}
		});
		panel.add(jButtonOK);

		JButton jButtonCancel = new JButton();
		jButtonCancel.setText("退出");
		jButtonCancel.setMnemonic('K');
		jButtonCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	FindDialog.this.dispose();                     
            }
        });
		panel.add(jButtonCancel);

		return panel;
	}

	private void initPanel() {
		// The content pane itself is the root panel: buttons go south and the fields fill the
		// center.
		curPanel = (JPanel) this.getContentPane();
		curPanel.setPreferredSize(new Dimension(300, 130));
		curPanel.setLayout(new BorderLayout());

		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		curPanel.add(getBasePanel(), BorderLayout.CENTER);
	}

	public boolean isOK() {
		return m_isOK;
	}
	
	/**
	 * Never vetoes; it only records the latest value per control, matched by the column name each
	 * control was created with. The combo values go through toString, so a null there throws
	 * NullPointerException, while the text value goes through String.valueOf and a null becomes
	 * the text "null".
	 */
	public void vetoableChange(PropertyChangeEvent e)
			throws PropertyVetoException {
		String name = e.getPropertyName();
		Object value = e.getNewValue();

		if (name.equalsIgnoreCase("name")) {
			m_name = value.toString();
			 
		} else if (name.equalsIgnoreCase("maths")) {
			m_math =  value.toString();
		} else if (name.equalsIgnoreCase("value")) {
			m_value =  String.valueOf(value);
		} 
	}

}
