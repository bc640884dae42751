/*
 * Shows a modal, read-only dialog with the same layout as the detail dialog, built only from the
 * passed item. Only the memo and the publish time come from the item; every other value label is
 * created empty and exists only as a local in its panel method. The constructor stores the item
 * before building and centering the window, because getCenter reads it. The only button closes the
 * dialog.
 */
package com.braleria.wmClient;

import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.AGoodsCart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 仅仅是显示内容，无法更新
 * 
 */
public class QQShowDialog extends JDialog {

	/**
	 * Read by getCenter for the memo and the time, so it must be set before initDailog runs.
	 */
	private AGoodsCart item = null;

	public QQShowDialog(JFrame parent, AGoodsCart value) {
		// true makes the dialog modal, blocking input to the parent frame until it is closed.
		super(parent, true);
		item = value;
		initDailog();
	}

	/**
	 * Leaves item null and builds no content, so the title, layout and size stay at the JDialog
	 * defaults.
	 */
	public QQShowDialog() {
	}

	private JPanel getCenter() {
		JPanel panel = new JPanel();
		// Null layout with the same fixed positions as the detail dialog: memo from 20 to 100,
		// contact header at 100, contact panel from 120 to 180, info header at 180, info panel
		// from 200 to 290.
		panel.setLayout(null);
		JLabel title = new JLabel("信息内容");
		title.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		title.setBounds(10,0,300,20);
		panel.add(title);
		MemoEdit memo = new MemoEdit();
		memo.setEditable(false);
		// The memo text is set here at build time, since no field keeps the memo for later use.
		memo.setValue(item.getMemo());
		memo.setBounds(10,20,390,80);
		panel.add(memo);
		
		JLabel lnktitle = new JLabel("联系信息");
		lnktitle.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		lnktitle.setBounds(10,100,70,20);
		panel.add(lnktitle);
		
		// The publish time is fixed into the label text at build time. A null time shows as the
		// text null after the prefix, because StringBuffer.append writes null as text.
		JLabel timeTitle = new JLabel(new StringBuffer().append("发布时间 ").append(
				item.getDatatime()).toString());
		timeTitle.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		timeTitle.setBounds(200,100,200,20);
		panel.add(timeTitle);
		JPanel lnkPanel = getLnkPanel();
		lnkPanel.setBounds(10,120,400,60);
		panel.add(lnkPanel);
		
		JLabel infotitle = new JLabel("相关信息");
		infotitle.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		infotitle.setBounds(10,180,70,20);
		panel.add(infotitle);
		JPanel infoPanel = getInfoPanel();
		infoPanel.setBounds(10,200,400,90);
		panel.add(infoPanel);
		return panel;
	}
	
	
	private JPanel getInfoPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(1));

		JLabel companyNametitle = new JLabel("发布单位：");
		companyNametitle.setBounds(10,0,70,25);
		panel.add(companyNametitle);
		// No text is ever given to these value labels, and no reference outlives this method, so
		// they show blank.
		JLabel companyName = new JLabel();
		companyName.setBounds(80,0,120,25);
		panel.add(companyName);
		JLabel lnkNametitle = new JLabel("联系人：");
		lnkNametitle.setBounds(210,0,70,25);
		panel.add(lnkNametitle);
		JLabel lnkName = new JLabel();
		lnkName.setBounds(270,0,120,25);
		panel.add(lnkName);

		JLabel infoStatetitle = new JLabel("信息状态：");
		infoStatetitle.setBounds(10,30,70,25);
		panel.add(infoStatetitle);
		JLabel infoState = new JLabel();
		infoState.setBounds(80,30,120,25);
		panel.add(infoState);
		JLabel qqStatetitle = new JLabel("在线状态:");
		qqStatetitle.setBounds(210,30,70,25);
		panel.add(qqStatetitle);
		JLabel qqState = new JLabel();
		qqState.setBounds(270,30,120,25);
		panel.add(qqState);
		
		JLabel addresstitle = new JLabel("详细地址：");
		// Unlike in the detail dialog, the address title here is 70 pixels wide and the address
		// value 120.
		addresstitle.setBounds(10,60,70,25);
		panel.add(addresstitle);
		JLabel address = new JLabel();
		address.setBounds(100,60,120,25);
		panel.add(address);

		return panel;
	}
	
	
	

	private JPanel getLnkPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder(1));

		JLabel phone1title = new JLabel("联系电话1:");
		phone1title.setBounds(10,0,70,25);
		panel.add(phone1title);
		// The phone and mobile value labels stay empty for the same reason as in getInfoPanel.
		JLabel phone1 = new JLabel();
		phone1.setBounds(80,0,120,25);
		panel.add(phone1);
		JLabel mobile1title = new JLabel("手机1:");
		mobile1title.setBounds(210,0,70,25);
		panel.add(mobile1title);
		JLabel mobile1 = new JLabel();
		mobile1.setBounds(270,0,120,25);
		panel.add(mobile1);

		JLabel phone2title = new JLabel("联系电话2:");
		phone2title.setBounds(10,30,70,25);
		panel.add(phone2title);
		JLabel phone2 = new JLabel();
		phone2.setBounds(80,30,120,25);
		panel.add(phone2);
		JLabel mobile2title = new JLabel("手机2:");
		mobile2title.setBounds(210,30,70,25);
		panel.add(mobile2title);
		JLabel mobile2 = new JLabel();
		mobile2.setBounds(270,30,120,25);
		panel.add(mobile2);
		return panel;
	}
	
	
	private JPanel initButtonPanel(){
		JButton jButtonOK = new JButton("退出");
		JPanel panel = new JPanel();
		// The single exit button is right-aligned with 10-pixel gaps.
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		jButtonOK.setMnemonic(KeyEvent.VK_K);
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	QQShowDialog.this.isOK();
            }
        });
		panel.add(jButtonOK);
		return panel;
	}
	
	private void initDailog() {
		this.setTitle("即时通讯");
		this.setResizable(false);
		initPanel();
		GuiUtil.showCenterScreen(this);
	}

	private void initPanel() {
		JPanel curPanel = (JPanel) this.getContentPane();
		// Same 420 by 330 content size as the detail dialog, matching the fixed child bounds in
		// getCenter.
		curPanel.setPreferredSize(new Dimension(420, 330));
		curPanel.setLayout(new BorderLayout());
		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		curPanel.add(getCenter(), BorderLayout.CENTER);
	}

	private void isOK() {
		dispose();
	}

}
