/*
 * Builds the login dialog and the client's startup entry point, both working on the one shared
 * MyInitInfo settings object. The dialog fills its account, password and two checkboxes from those
 * settings, and the checkboxes write their changes straight back. Pressing OK copies the typed
 * account and password into the settings, calls upSave and setInitData, enables the main window's
 * menus and disposes the dialog. If any of that fails, the error is shown and the dialog stays
 * open. The register button opens RegDialog and copies a successful registration's account and
 * password into the fields.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.element.CheckEdit;
import com.braleria.wmClient.element.PasswordEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientRun.ClientTaskManager;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pv.jfcx.JPVEdit;

public class LoginDialog extends JDialog {
	private JPanel curPanel = null;
	private StrEdit accountElement;
	private PasswordEdit pwdElement;
	private CheckEdit saveCheck;
	private CheckEdit autoCheck;

	private JPanel centerPanel = null;

	/**
	 * The shared settings object from GuiInitValue, fetched by both constructors before the fields
	 * are built. initCenter, the checkbox listeners and isOK all read or write it, so edits here
	 * change the program-wide values.
	 */
	private MyInitInfo m_initInfo = null;

	/**
	 * Passing true makes the dialog modal over the main window, so that window takes no input
	 * while the dialog is open.
	 */
	public LoginDialog(ClientMain parent) {
		super(parent, true);
		m_initInfo = GuiInitValue.getMyObject().getMyInitInfo();
		accountElement = new StrEdit("account", 30, null, "");
		pwdElement = new PasswordEdit("pwd", 30, null);
		saveCheck = new CheckEdit("savePWD", "记住用户与密码");
		autoCheck = new CheckEdit("autoLogin", "自动登录");
		// initDailog must come after the four fields are created, because initCenter places them
		// and fills them.
		initDailog();
	}

	public LoginDialog() {
		super();
		m_initInfo = GuiInitValue.getMyObject().getMyInitInfo();
		accountElement = new StrEdit("account", 30, null, "");
		pwdElement = new PasswordEdit("pwd", 30, null);
		saveCheck = new CheckEdit("savePWD", "记住用户与密码");
		autoCheck = new CheckEdit("autoLogin", "自动登录");
		// The program's first window: closing it without logging in ends the program.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		initDailog();
	}

	private JPanel initButtonPanel() {
		JButton jButtonOK = new JButton("确定");

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		jButtonOK.setMnemonic('K');
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				isOK();
			}
		});
		panel.add(jButtonOK);
		JButton jButtonReg = new JButton("注册");
		jButtonReg.setMnemonic('K');
		jButtonReg.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				regDailog();
			}
		});
		panel.add(jButtonReg);
		return panel;
	}

	private void initCenter() {
		centerPanel = new JPanel();
		centerPanel.setLayout(null);

		int row = 0;
		int col = 0;
		JLabel accountLabel = new JLabel();
		accountLabel.setText("账号:");
		accountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		// Absolute layout, since centerPanel has no layout manager. x is 70 plus 250 per column
		// and y is 120 plus 40 per row, so row 1 gives y 160, just under the account row at 120.
		accountLabel.setBounds(70 + 250 * col, 120 + 40 * row, 80, 25);
		centerPanel.add(accountLabel);

		accountElement.setValue(m_initInfo.getAccount());
		accountElement.setBounds(150 + 250 * col, 120 + 40 * row, 150, 25);
		centerPanel.add(accountElement);

		row = 1;
		col = 0;
		JLabel pwdLabel = new JLabel();
		pwdLabel.setText("密码:");
		pwdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		pwdLabel.setBounds(70 + 250 * col, 120 + 40 * row, 80, 25);
		centerPanel.add(pwdLabel);

		pwdElement.setValue(m_initInfo.getPWD());
		pwdElement.setBounds(150 + col * 250, 120 + 40 * row, 150, 25);
		centerPanel.add(pwdElement);
		row = 2;
		col = 0;
		// The checkbox state goes into m_initInfo as soon as it changes, not only on OK. Values
		// that are not Boolean are ignored.
		saveCheck.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				Object value = ((CheckEdit) evt.getSource()).getValue();
				if (value instanceof Boolean) {
					m_initInfo.setSavePWD((Boolean) value);
				}
			}
		});
		autoCheck.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				Object value = ((CheckEdit) evt.getSource()).getValue();
				if (value instanceof Boolean) {
					m_initInfo.setAutoLogin((Boolean) value);
				}
			}
		});
		// The listeners are attached before the stored values are set, so if setValue raises a
		// change event, the same saved value is simply written back.
		saveCheck.setValue(new Boolean(m_initInfo.isSavePWD()));
		saveCheck.setBounds(100 + col * 250, 120 + 40 * row, 120, 25);
		centerPanel.add(saveCheck);

		autoCheck.setValue(new Boolean(m_initInfo.isAutoLogin()));
		autoCheck.setBounds(220 + col * 250, 120 + 40 * row, 100, 25);
		centerPanel.add(autoCheck);

	}

	private void initDailog() {
		setTitle("用户登录");
		setResizable(false);
		initPanel();
		GuiUtil.showCenterScreen(this);
	}

	private void initPanel() {
		curPanel = (JPanel) getContentPane();
		curPanel.setPreferredSize(new Dimension(420, 320));
		curPanel.setLayout(new BorderLayout());
		initCenter();
		curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
		curPanel.add(centerPanel, BorderLayout.CENTER);
	}

	private void isOK() {
		boolean isOK = false;
		try {
			m_initInfo.setAccount(accountElement.getText());
			m_initInfo.setPWD(pwdElement.getText());
			// The account and password are stored first so that upSave and setInitData see the
			// typed values.
			m_initInfo.upSave();
			m_initInfo.setInitData();
			ClientMain.getMyObject().setMenuEnable();
			isOK = true;
		} catch (Exception ex) {
			// Any exception leaves isOK false, so the dialog stays open and the user can try
			// again.
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
		}

		if (isOK) {
			this.dispose();
		}
	}

	public static void main(String[] args) {
		try {

			// Startup order: change the font, clear the user's temp data, load the settings file,
			// set up the model and start the task timer, all before any login attempt.
			GuiUtil.changeFont();
			GuiUtil.delUserTempData();
			GuiInitValue.getMyObject().getMyInitInfo().loadFile();
			GuiInitValue.getMyObject().initModel();
			ClientTaskManager.getMyObject().Timer_start();
			MyInitInfo initInfo = GuiInitValue.getMyObject().getMyInitInfo();
			// With auto-login the dialog is skipped and the stored account and password are used
			// as loaded. If the server refuses them, the reason is shown and the dialog opens.
			if (initInfo.isAutoLogin()) {
				try {
					initInfo.upSave();
					initInfo.setInitData();
					ClientMain.getMyObject().show();
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(null, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
					new LoginDialog();
				}
			} else {
				new LoginDialog();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "网络有问题，检查后重新登录！", "错误信息", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
	}

	private void regDailog() {
		RegDialog dialog = new RegDialog(this);

		// The fields are filled only when RegDialog reports success; otherwise the values already
		// typed stay.
		boolean isTrue = dialog.isTrue();
		if (isTrue) {
			String account = dialog.getModel().getAccount();
			String pwd = dialog.getModel().getPWD();
			accountElement.setText(account);
			pwdElement.setText(pwd);
		}
	}

}
