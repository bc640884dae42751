/*
 * Shows a read-only, non-modal detail dialog for one goods or vehicle entry. The constructor
 * creates the value labels, then initDailog loads the entry's state and lays out the window.
 * showInfo turns the passed item into a GoodsVehicleState by key ID and goods flag, calls upSave
 * on it, and copies its fields into the shared labels, memo and QQ button. The button panel then
 * reads the same state to decide whether the map button is usable. The buttons open a map page,
 * launch a QQ chat link, or close the dialog.
 */
package com.braleria.wmClient;

import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.model.GoodsVehicleState;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 仅仅是显示内容，无法更新
 * 
 */
public class InfoShowDialog extends JDialog {

	/**
	 * The value labels are created once in the constructor, filled by setValue and placed by
	 * getLnkPanel and getInfoPanel. Both sides use the same instances, so replacing one would
	 * leave the shown label unchanged.
	 */
	private JLabel address;

	private JLabel companyName;

	private AGoodsCart item = null;

	private JLabel infoState;

	private JLabel lnkName;

	private JLabel qqState;

	private JLabel phone1;

	private JLabel mobile1;

	private JLabel mobile2;

	private JLabel phone2;

	private MemoEdit memo;

	private JLabel timeTitle;

	private JButton jButtonQQ;

	/**
	 * Built by showInfo from item and null until then. initButtonPanel and findGoogleMap both
	 * dereference it, so showInfo must run before the panels are built.
	 */
	private GoodsVehicleState m_stateItem = null;

	public InfoShowDialog(JFrame parent, AGoodsCart value) {
		// false makes the dialog non-modal, so the parent frame stays usable while it is open.
		super(parent, false);
		jButtonQQ = new JButton();
		address = new JLabel();
		companyName = new JLabel();
		lnkName = new JLabel();
		infoState = new JLabel();
		qqState = new JLabel();
		phone1 = new JLabel();
		mobile1 = new JLabel();
		mobile2 = new JLabel();
		phone2 = new JLabel();
		timeTitle = new JLabel("");

		memo = new MemoEdit();
		item = value;
		initDailog();
	}

	private void findGoogleMap() {
		// Appends each coordinate after an sp=S prefix to the configured base address. For
		// example, longitude 116.4 and latitude 39.9 give
		// base?service=external/GoogleMap&sp=S116.4&sp=S39.9.
		StringBuffer strBuf = new StringBuffer(GuiInitValue.getMyObject().getXHWWW())
		.append("?service=external/GoogleMap").append("&sp=S").append(
				m_stateItem.getLongitude()).append("&sp=S").append(
				m_stateItem.getLatitudinal());
		GuiUtil.RunHref(strBuf.toString());
	}

	private JPanel getCenter() {
		JPanel panel = new JPanel();
		// Null layout places every child with setBounds, stacking them vertically: memo from 20 to
		// 100, contact header at 100, contact panel from 120 to 180, info header at 180, info
		// panel from 200 to 290.
		panel.setLayout(null);
		JLabel title = new JLabel("信息内容");
		title.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		title.setBounds(10, 0, 300, 20);
		panel.add(title);
		// Display only; the memo's text was already set by setValue before this panel is built.
		memo.setEditable(false);
		memo.setBounds(10, 20, 390, 80);
		panel.add(memo);

		JLabel lnktitle = new JLabel("联系信息");
		lnktitle.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		lnktitle.setBounds(10, 100, 70, 20);
		panel.add(lnktitle);

		// timeTitle already holds the publish time from setValue and sits to the right of the
		// contact header on the same row.
		timeTitle.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		timeTitle.setBounds(200, 100, 200, 20);
		panel.add(timeTitle);
		JPanel lnkPanel = getLnkPanel();
		lnkPanel.setBounds(10, 120, 400, 60);
		panel.add(lnkPanel);

		JLabel infotitle = new JLabel("相关信息");
		infotitle.setFont(new java.awt.Font("宋体", Font.BOLD, 11));
		infotitle.setBounds(10, 180, 70, 20);
		panel.add(infotitle);
		JPanel infoPanel = getInfoPanel();
		infoPanel.setBounds(10, 200, 400, 90);
		panel.add(infoPanel);
		return panel;
	}

	private JPanel getInfoPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		// Two rows of title and value pairs 30 pixels apart, followed by an address row, all at
		// fixed pixel positions.
		panel.setBorder(BorderFactory.createEtchedBorder(1));

		JLabel companyNametitle = new JLabel("发布单位：");
		companyNametitle.setBounds(10, 0, 70, 25);
		panel.add(companyNametitle);
		companyName.setBounds(80, 0, 120, 25);
		panel.add(companyName);

		JLabel lnkNametitle = new JLabel("联系人：");
		lnkNametitle.setBounds(210, 0, 70, 25);
		panel.add(lnkNametitle);
		lnkName.setBounds(270, 0, 120, 25);
		panel.add(lnkName);

		JLabel infoStatetitle = new JLabel("信息状态：");
		infoStatetitle.setBounds(10, 30, 70, 25);
		panel.add(infoStatetitle);
		infoState.setBounds(80, 30, 120, 25);
		panel.add(infoState);

		JLabel qqStatetitle = new JLabel("在线状态:");
		qqStatetitle.setBounds(210, 30, 70, 25);
		panel.add(qqStatetitle);
		qqState.setBounds(270, 30, 120, 25);
		panel.add(qqState);

		JLabel addresstitle = new JLabel("详细地址：");
		addresstitle.setBounds(10, 60, 90, 25);
		panel.add(addresstitle);
		// The address value gets 320 pixels, where the other values get 120, and its title gets 90
		// instead of 70.
		address.setBounds(100, 60, 320, 25);
		panel.add(address);

		return panel;
	}

	private JPanel getLnkPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		// Each row pairs a phone on the left with a mobile on the right, so the two rows give
		// phone1/mobile1 and phone2/mobile2.
		panel.setBorder(BorderFactory.createEtchedBorder(1));

		JLabel phone1title = new JLabel("联系电话1:");
		phone1title.setBounds(10, 0, 70, 25);
		panel.add(phone1title);
		phone1.setBounds(80, 0, 120, 25);
		panel.add(phone1);

		JLabel mobile1title = new JLabel("手机1:");
		mobile1title.setBounds(210, 0, 70, 25);
		panel.add(mobile1title);
		mobile1.setBounds(270, 0, 120, 25);
		panel.add(mobile1);

		JLabel phone2title = new JLabel("联系电话2:");
		phone2title.setBounds(10, 30, 70, 25);
		panel.add(phone2title);
		phone2.setBounds(80, 30, 120, 25);
		panel.add(phone2);

		JLabel mobile2title = new JLabel("手机2:");
		mobile2title.setBounds(210, 30, 70, 25);
		panel.add(mobile2title);
		mobile2.setBounds(270, 30, 120, 25);
		panel.add(mobile2);
		return panel;
	}

	private JPanel initButtonPanel() {
		JPanel panel = new JPanel();
		// Buttons are right-aligned with 5-pixel gaps.
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
		JButton jButtonMap = new JButton("地理位置");
		jButtonMap.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				InfoShowDialog.this.findGoogleMap();
			}
		});
		// The map button's enabled state is set only here, from m_stateItem at build time. A later
		// showInfo call does not update it.
		panel.add(jButtonMap);

		//没有经纬度信息就不启动
		if (m_stateItem.getLongitude() == 0)
			jButtonMap.setEnabled(false);

		Image image = getToolkit().getImage(
				this.getClass().getResource("/images/qq.gif"));
		ImageIcon icon = new ImageIcon(image);
		jButtonQQ.setIcon(icon);
		// 禁用状态的图象
		try {
			// Any NullPointerException while loading the disabled icon is ignored, which leaves
			// the button with only its normal icon.
			Image image2 = getToolkit().getImage(
					this.getClass().getResource("/images/qqdis.gif"));
			ImageIcon icon2 = new ImageIcon(image2);
			jButtonQQ.setDisabledIcon(icon2);
		} catch (NullPointerException ex) {
		}

		jButtonQQ.setMnemonic(KeyEvent.VK_K);
		// The QQ button has an icon and no text, so it gets a fixed 60 by 25 size.
		jButtonQQ.setPreferredSize(new Dimension(60, 25));
		jButtonQQ.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				InfoShowDialog.this.lnkQQ();
			}
		});
		panel.add(jButtonQQ);

		JButton jButtonOK = new JButton("退出");
		jButtonOK.setMnemonic(KeyEvent.VK_K);
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				InfoShowDialog.this.isOK();
			}
		});
		panel.add(jButtonOK);
		return panel;
	}

	private void initDailog() {
		this.setTitle("信息详情");
		this.setResizable(false);
		// showInfo must run before initPanel, because it creates m_stateItem, which
		// initButtonPanel dereferences. It also fills the labels that getCenter then places.
		this.showInfo(item);
		initPanel();
		GuiUtil.showCenterScreen(this);
	}

	private void initPanel() {
		JPanel curPanel = (JPanel) this.getContentPane();
		// 420 by 330 fits the fixed child bounds used in getCenter, and resizing is turned off in
		// initDailog.
		curPanel.setPreferredSize(new Dimension(420, 330));
		curPanel.setLayout(new BorderLayout());
		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		curPanel.add(getCenter(), BorderLayout.CENTER);
	}

	private void isOK() {
		dispose();
	}

	private void lnkQQ() {
		// String.valueOf turns a null number into the text null before it is encoded.
		String qqno = item.getQQNo();

		try {
			// The QQ number is URL-encoded as UTF-8 and inserted as the Uin parameter of the chat
			// link.
			String url = new StringBuffer()
					.append("http://wpa.qq.com/msgrd?V=1&Uin=")
					.append(java.net.URLEncoder.encode(String.valueOf(qqno), "UTF-8"))
					.append("&Site=示例站点&Menu=no").toString();
			// rundll32 with url.dll,FileProtocolHandler hands the URL to the Windows default
			// handler. Any exception from exec, including on systems without rundll32, is
			// swallowed without feedback.
			String[] cmd = new String[] { "rundll32",
					"url.dll,FileProtocolHandler", url };
			Runtime.getRuntime().exec(cmd);
		} catch (Exception ex) {
		}
	}

	/**
	 * Fills contact and state fields from m_stateItem, and the memo and publish time from item.
	 * Both must already be set by showInfo.
	 */
	private void setValue() {

		address.setText(m_stateItem.getAddress());
		companyName.setText(m_stateItem.getCompanyName());
		lnkName.setText(m_stateItem.getLnkName());
		infoState.setText(m_stateItem.getInfoState());
		qqState.setText(m_stateItem.getQQState());
		phone1.setText(m_stateItem.getPhone1());
		mobile1.setText(m_stateItem.getMobile1());
		mobile2.setText(m_stateItem.getMobile2());
		phone2.setText(m_stateItem.getPhone2());
		memo.setValue(item.getMemo());

		timeTitle.setText(new StringBuffer().append("发布时间 ").append(item.getDatatime())
				.toString());

		// The QQ button is enabled only when GuiUtil.isLine returns true for the item's QQ number.
		boolean isLine = GuiUtil.isLine(item.getQQNo());
		jButtonQQ.setEnabled(isLine);
	}

	/**
	 * Public, so the dialog can be pointed at another item. It replaces item and builds a fresh
	 * state keyed by the item's key ID and goods flag. If upSave throws, the stack trace is
	 * printed and setValue still runs with whatever the state holds.
	 */
	public void showInfo(AGoodsCart value) {
		item = value;
		m_stateItem = new GoodsVehicleState();
		m_stateItem.setKeyID(item.getKeyID());
		m_stateItem.setGoods(item.isGoods());
		try {
			m_stateItem.upSave();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setValue();
	}
}
