/*
 * Shows a modal registration form that collects account, personal, contact, region and company
 * details into a RegInfo model. The constructor builds the whole form, and initCenter places
 * labelled edits and combo boxes on a fixed-position grid, each registered with this dialog as a
 * vetoable-change listener. Every edit then reports its changes through vetoableChange, which
 * copies the new value into m_model by property name; picking a province also refills the city
 * combo. checkEditFieldValue checks single values using the same names, while the OK button runs
 * checkNeedInput on the whole model, calls upSave and closes, leaving isTrue to report whether
 * saving succeeded.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.PasswordEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.ParaItem;
import com.braleria.wmModel.mymodel.RegInfo;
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
import javax.swing.SwingConstants;

/**
 * 用户注册界面
 */
public class RegDialog extends JDialog implements VetoableChangeListener, IWindow {
    /**
     * The dialog's content pane, taken over in initPanel; it holds the field grid in the centre
     * and the buttons in the south.
     */
    private JPanel curPanel = null;
    /**
     * Null-layout panel built by initCenter, so every label and edit in it is placed by absolute
     * bounds.
     */
    private JPanel centerPanel = null;
    /**
     * 保存数据项
     */
    private RegInfo m_model = new RegInfo();
    /**
     * Kept as a field because setCitys refills it whenever a province is picked; it has no items
     * until then, and its name "city" routes its events in vetoableChange.
     */
    private ComBox cityElement = new ComBox("city", true); //相关城市
    /**
     * Loaded in initCenter from the shared init info; setCitys reads it, so it must be set before
     * any province event arrives.
     */
    private RegionalModel m_regionalModel = null; //相关的区域信息
    /**
     * Set true only after checkNeedInput and upSave both succeed, and read through isTrue once the
     * dialog has closed.
     */
    private boolean m_isOK = false;

    /**
     * Modal child of the given dialog. The fields are reset before initDailog builds the whole
     * form, and m_regionalModel is replaced again inside initCenter during construction.
     */
    public RegDialog(JDialog frame) {
        super(frame, true);
        m_regionalModel = null;
        m_isOK = false;
        initDailog();
    }

    /**
     * Validates one value by its edit name, matched ignoring case. An empty string passes at once,
     * leaving required-field checks to checkNeedInput; curFieldValue must not be null, since
     * toString is called on it. Names with no branch, and email, always pass. A failure is thrown
     * as an Exception carrying the message rather than returned as false, so the caller gets the
     * text to show.
     */
    public boolean checkEditFieldValue(String curFieldName, Object curFieldValue) throws Exception {
        String fieldValue = "";
        String error = "";
        if (curFieldValue.toString().length() == 0) {
            return true;
        }
        if (curFieldName.equalsIgnoreCase("account")) {
            fieldValue = curFieldValue.toString();
            // Six or more characters pass: "abcdef" is accepted, "abcde" is rejected.
            if (fieldValue.length() < 6) {
                error = "【账号】必需大于五个字符";
            } 
        } else if (curFieldName.equalsIgnoreCase("cardID")) {
            fieldValue = curFieldValue.toString();
            try {
                // The parse is used only as a numeric test; the parsed value is discarded.
                Double.parseDouble(fieldValue);
            } catch (Exception e) {
                error = "【身份证号】必须是数字";
            }
            // Only lengths 15 and 18 pass. This check runs even when parsing already failed and
            // overwrites that message: for "12345X" the parse fails, then length 6 replaces the
            // numeric message with the length message.
            if (fieldValue.length() != 15 && fieldValue.length() != 18) {
                error = "【身份证号】格式是15位或18位";
            }
        } else if (curFieldName.equalsIgnoreCase("pwd")) {
            fieldValue = curFieldValue.toString();
            if (fieldValue.length() < 5) {
                error = "【密码】必需大于五个字符";
            }
        } else if (curFieldName.equalsIgnoreCase("Phone")) {
            fieldValue = curFieldValue.toString();
            try {
                Double.parseDouble(fieldValue);
            } catch (Exception e) {
                error = "【联系电话】必须是数字";
            }
            // Length is measured after trimming, so surrounding spaces do not count toward the
            // seven needed.
            if (fieldValue.trim().length() < 7) {
                error = "【联系电话】必需大于六个字符";
            }
        } else if (curFieldName.equalsIgnoreCase("Mobile")) {
            fieldValue = curFieldValue.toString();
            try {
                Double.parseDouble(fieldValue);
            } catch (Exception e) {
                error = "【手机】必须是数字";
            }
            // Exactly eleven characters pass after trimming; a mobile number is validated here
            // when entered, although checkNeedInput does not require one.
            if (fieldValue.trim().length() != 11) {
                error = "【手机】必需等于11位";
            }
        } else if (curFieldName.equalsIgnoreCase("qqNo")) {
            fieldValue = curFieldValue.toString();
            try {
                Double.parseDouble(fieldValue);
            } catch (Exception e) {
                error = "【QQ号】必须是数字";
            }
            if (fieldValue.trim().length() < 7) {
                error = "【QQ号】必需大于6位";
            }
        } else if (curFieldName.equalsIgnoreCase("email")) {
        } else if (curFieldName.equalsIgnoreCase("companyname")) {
            fieldValue = curFieldValue.toString();
            if (fieldValue.trim().length() < 7) {
                error = "【公司名称】必需大于6位";
            }
        } else if (curFieldName.equalsIgnoreCase("companyAddress")) {
            fieldValue = curFieldValue.toString();
            // Twelve or more trimmed characters pass.
            if (fieldValue.trim().length() < 12) {
                error = "【公司地址】必需大于12位";
            }
        }
        if (error.trim().length() > 0) {
            throw new Exception(error);
        }
        return true;
    }

    /**
     * Checks that each required model value is non-empty and that the company type is non-zero.
     * All checks run in order and each failure overwrites error, so when several are missing only
     * the message of the last one in this sequence is thrown. For example, an empty account
     * together with an empty company address reports only the address.
     */
    private void checkNeedInput() throws Exception {
        String error = "";
        if (m_model.getAccount().trim().length() == 0) {
            error = "【账号】必需填写";
        }
        if (m_model.getNickName().trim().length() == 0) {
            error = "【昵称】必需填写";
        }
        if (m_model.getName().trim().length() == 0) {
            error = "【真实姓名】必需填写";
        }
        if (m_model.getCarID().trim().length() == 0) {
            error = "【身份证号】必需填写";
        }
        if (m_model.getPWD().trim().length() == 0) {
            error = "【密码】必需填写";
        }
        if (m_model.getPhone1().trim().length() == 0) {
            error = "【联系电话】必需填写";
        }
        if (m_model.getQQNo().trim().length() == 0) {
            error = "【QQ号】必需填写";
        }
        if (m_model.getProvince().trim().length() == 0) {
            error = "【所在的省份】必需填写";
        }
        if (m_model.getCity().trim().length() == 0) {
            error = "【做在的城市】必需填写";
        }
        // A company type of zero is reported as not filled in.
        if (m_model.getCompanyType() == 0) {
            error = "【公司类型】必需填写";
        }
        if (m_model.getCompanyName().trim().length() == 0) {
            error = "【公司名称】必需填写";
        }
        if (m_model.getCompanyAddress().trim().length() == 0) {
            error = "【公司地址】必需填写";
        }
        if (error.trim().length() > 0) {
            throw new Exception(error);
        }
    }

    /**
     * Returns the same model object that vetoableChange writes into, so the caller sees every edit
     * made in the form.
     */
    public RegInfo getModel() {
        return this.m_model;
    }

    /**
     * Builds the right-aligned button row. OK runs isOK, which closes the dialog only on success,
     * while exit disposes at once without validating or saving, leaving m_isOK as it was.
     */
    private JPanel initButtonPanel() {
        JButton jButtonOK = new JButton("确定");
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        jButtonOK.setMnemonic('K');
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                isOK();
            }
        });
        btnPanel.add(jButtonOK);
        JButton jButtonCancel = new JButton("退出");
        jButtonCancel.setMnemonic('K');
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        btnPanel.add(jButtonCancel);
        return btnPanel;
    }

    /**
     * Lays out a two-column grid with absolute bounds: labels at x = 20 + col*250, editors at x =
     * 100 + col*250, both at y = 20 + row*40 and 25 pixels high. For row 3, column 1 the label
     * sits at (270, 140) and the edit at (350, 140). Each editor is named after the property that
     * vetoableChange and checkEditFieldValue match, is registered with this dialog as a listener,
     * and is seeded from m_model before being added.
     */
    private void initCenter() {
        int rowIndex = 0;
        int colIndex = 0;
        centerPanel = new JPanel();
        centerPanel.setLayout(null);
        JLabel jLabelAccount = new JLabel("账号:");
        jLabelAccount.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelAccount.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelAccount);
        StrEdit jStrEditAccount = new StrEdit("account", 30, this, "账号");
        jStrEditAccount.addVetoableChangeListener(this);
        jStrEditAccount.setValue(m_model.getAccount());
        jStrEditAccount.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditAccount.setMandatory(true);
        centerPanel.add(jStrEditAccount);
        colIndex = 1;
        JLabel jLabelPWD = new JLabel("密码:");
        jLabelPWD.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelPWD.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelPWD);
        PasswordEdit jPasswordEditPWD = new PasswordEdit("pwd", 30, this);
        jPasswordEditPWD.addVetoableChangeListener(this);
        jPasswordEditPWD.setValue(m_model.getPWD());
        jPasswordEditPWD.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jPasswordEditPWD.setMandatory(true);
        centerPanel.add(jPasswordEditPWD);
        rowIndex = 1;
        colIndex = 0;
        JLabel jLabelName = new JLabel("真实姓名:");
        jLabelName.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelName.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelName);
        StrEdit jStrEditName = new StrEdit("Name", 30, this, "真实姓名");
        jStrEditName.addVetoableChangeListener(this);
        jStrEditName.setValue(m_model.getName());
        jStrEditName.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditName.setMandatory(true);
        centerPanel.add(jStrEditName);
        colIndex = 1;
        JLabel jLabelCarID = new JLabel("身份证号:");
        jLabelCarID.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelCarID.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelCarID);
        StrEdit jStrEditCarID = new StrEdit("cardID", 30, this, "身份证号");
        jStrEditCarID.addVetoableChangeListener(this);
        jStrEditCarID.setValue(m_model.getCarID());
        jStrEditCarID.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditCarID.setMandatory(true);
        centerPanel.add(jStrEditCarID);
        rowIndex = 2;
        colIndex = 0;
        JLabel jLabelNickName = new JLabel("昵称:");
        jLabelNickName.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelNickName.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelNickName);
        StrEdit jStrEditNickName = new StrEdit("nickName", 30, this, "昵称");
        jStrEditNickName.addVetoableChangeListener(this);
        jStrEditNickName.setValue(m_model.getNickName());
        jStrEditNickName.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditNickName.setMandatory(true);
        centerPanel.add(jStrEditNickName);
        colIndex = 1;
        JLabel jLabelJob = new JLabel("职务:");
        jLabelJob.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelJob.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelJob);
        // Job, mobile and email get no setMandatory call, matching their absence from
        // checkNeedInput.
        StrEdit jStrEditJob = new StrEdit("job", 30, this, "职务");
        jStrEditJob.addVetoableChangeListener(this);
        jStrEditJob.setValue(m_model.getJob());
        jStrEditJob.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        centerPanel.add(jStrEditJob);
        rowIndex = 3;
        colIndex = 0;
        JLabel jLabelPhone = new JLabel("联系电话:");
        jLabelPhone.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelPhone.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelPhone);
        StrEdit jStrEditPhone = new StrEdit("Phone", 30, this, "联系电话");
        jStrEditPhone.addVetoableChangeListener(this);
        jStrEditPhone.setValue(m_model.getPhone1());
        jStrEditPhone.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditPhone.setMandatory(true);
        centerPanel.add(jStrEditPhone);
        colIndex = 1;
        JLabel jLabelMobile1 = new JLabel("手机:");
        jLabelMobile1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelMobile1.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelMobile1);
        StrEdit jStrEditMobile1 = new StrEdit("Mobile", 30, this, "手机");
        jStrEditMobile1.addVetoableChangeListener(this);
        jStrEditMobile1.setValue(m_model.getMobile1());
        jStrEditMobile1.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        centerPanel.add(jStrEditMobile1);
        rowIndex = 4;
        colIndex = 0;
        JLabel jLabelQQNo = new JLabel("QQ号:");
        jLabelQQNo.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelQQNo.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelQQNo);
        StrEdit jStrEditQQNo = new StrEdit("qqNo", 30, this, "QQ号");
        jStrEditQQNo.addVetoableChangeListener(this);
        jStrEditQQNo.setValue(m_model.getQQNo());
        jStrEditQQNo.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditQQNo.setMandatory(true);
        centerPanel.add(jStrEditQQNo);
        colIndex = 1;
        JLabel jLabelEmail = new JLabel("邮箱:");
        jLabelEmail.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelEmail.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelEmail);
        StrEdit jStrEditEmail = new StrEdit("email", 30, this, "邮箱");
        jStrEditEmail.addVetoableChangeListener(this);
        jStrEditEmail.setValue(m_model.getEmail());
        jStrEditEmail.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        centerPanel.add(jStrEditEmail);
        rowIndex = 5;
        colIndex = 0;
        // Region data comes from the shared init info; it must be loaded here before the province
        // combo is filled and before setCitys can run.
        m_regionalModel = GuiInitValue.getMyObject().getInitInfo().getRegionInfo();
        JLabel jLabelProvince = new JLabel("所在的省份:");
        jLabelProvince.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelProvince.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelProvince);
        ComBox jComboProvince = new ComBox("province", true); //相关省份
        // Provinces are added before the listener is attached, and setValue then selects the
        // province stored in the model.
        Vector infos = m_regionalModel.getProvince();
        int infoCount = infos.size();
        for (int i = 0; i < infoCount; i++) {
            jComboProvince.addItem(infos.get(i));
        }
        jComboProvince.addVetoableChangeListener(this);
        jComboProvince.setValue(m_model.getProvince());
        jComboProvince.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        centerPanel.add(jComboProvince);
        colIndex = 1;
        JLabel jLabelCity = new JLabel("做在的城市:");
        jLabelCity.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelCity.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelCity);
        // The city combo starts empty; setCitys fills it after a province is chosen.
        cityElement.addVetoableChangeListener(this);
        cityElement.setValue(m_model.getCity());
        cityElement.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        centerPanel.add(cityElement);
        rowIndex = 6;
        colIndex = 0;
        JLabel jLabelCompanyType = new JLabel("公司类型:");
        jLabelCompanyType.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelCompanyType.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelCompanyType);
        ComBox jComboCompType = new ComBox("compType", true);
        // Company types come from the parameter info under GuiUtil.PARA_TPECOMPANY, and
        // vetoableChange casts each selected item to ParaItem.
        infos = GuiInitValue.getMyObject().getInitInfo().getParaInfo().getFields(GuiUtil.PARA_TPECOMPANY);
        infoCount = infos.size();
        // listened to before the items are added: the first item, shown selected, is also the
        // model's company type until another is picked
        jComboCompType.addVetoableChangeListener(this);
        for (int i = 0; i < infoCount; i++) {
            jComboCompType.addItem(infos.get(i));
        }
        jComboCompType.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        centerPanel.add(jComboCompType);
        colIndex = 1;
        JLabel jLabelCompanyName = new JLabel("公司名称:");
        jLabelCompanyName.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelCompanyName.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelCompanyName);
        StrEdit jStrEditCompanyName = new StrEdit("companyname", 30, this, "公司名称");
        jStrEditCompanyName.addVetoableChangeListener(this);
        jStrEditCompanyName.setValue(m_model.getCompanyName());
        jStrEditCompanyName.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 150, 25);
        jStrEditCompanyName.setMandatory(true);
        centerPanel.add(jStrEditCompanyName);
        rowIndex = 7;
        colIndex = 0;
        JLabel jLabelCompanyAddress = new JLabel("公司地址:");
        jLabelCompanyAddress.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelCompanyAddress.setBounds(20 + colIndex * 250, 20 + rowIndex * 40, 80, 25);
        centerPanel.add(jLabelCompanyAddress);
        // Built with 300 where the other edits use 30, and 400 pixels wide so it spans both
        // columns on the last row: 100 + 400 ends at x 500, inside the 540-pixel pane.
        StrEdit jStrEditCompanyAddress = new StrEdit("companyAddress", 300, this, "公司地址");
        jStrEditCompanyAddress.addVetoableChangeListener(this);
        jStrEditCompanyAddress.setValue(m_model.getCompanyAddress());
        jStrEditCompanyAddress.setBounds(100 + colIndex * 250, 20 + rowIndex * 40, 400, 25);
        jStrEditCompanyAddress.setMandatory(true);
        centerPanel.add(jStrEditCompanyAddress);
    }

    /**
     * Fixes the window size, sets the registration title and builds the content, then hands the
     * dialog to GuiUtil.showCenterScreen.
     */
    private void initDailog() {
        this.setTitle("用户注册");
        this.setResizable(false);
        initPanel();
        GuiUtil.showCenterScreen(this);
    }

    /**
     * The 540 by 370 preferred size fits the last grid row, which ends at y 325, above the button
     * strip. initCenter must run before the centre panel is added, because it is what creates
     * centerPanel.
     */
    private void initPanel() {
        curPanel = (JPanel) getContentPane();
        curPanel.setPreferredSize(new Dimension(540, 370));
        curPanel.setLayout(new BorderLayout());
        initCenter();
        curPanel.add(this.initButtonPanel(), BorderLayout.SOUTH);
        curPanel.add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * Confirms the form: required fields are checked first, then the model saves itself with
     * upSave. Any exception from either step, including a validation message, is shown in an error
     * box, and the dialog stays open with m_isOK false; only full success disposes it.
     */
    private void isOK() {
        boolean bCanExit = false;
        try {
            checkNeedInput();
            m_model.upSave();
            m_isOK = true;
            bCanExit = true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
            m_isOK = false;
        }
        if (bCanExit) {
            this.dispose();
        }
    }

    /**
     * True once the form was confirmed and saved; false if the dialog was closed with exit or
     * never confirmed successfully.
     */
    public boolean isTrue() {
        return m_isOK;
    }

    /**
     * Replaces the city list with the cities that m_regionalModel returns for the given province
     * code. The old items are removed first, so cities from two provinces never mix in the combo.
     */
    private void setCitys(String parentCode) {
        cityElement.removeAllItems();
        Vector infos = m_regionalModel.getCity(parentCode);
        int infoCount = infos.size();
        for (int i = 0; i < infoCount; i++) {
            cityElement.addItem(infos.get(i));
        }
    }

    /**
     * Receives every edit's change and copies the new value into m_model by property name, matched
     * ignoring case. The model state is set to an update operation on every event, even for names
     * with no branch. No branch throws, so every change is accepted. Text values are stored
     * through String.valueOf, so a null new value is stored as the text "null".
     */
    @Override
    public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
        String changeElementName = e.getPropertyName();
        Object changeElementObj = e.getNewValue();
        m_model.setState(GuiUtil.UPDATEOPERATION);
        if (changeElementName.equalsIgnoreCase("account")) {
            m_model.setAccount(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("nickName")) {
            m_model.setNickName(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("Name")) {
            m_model.setName(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("cardID")) {
            m_model.setCardID(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("pwd")) {
            m_model.setPWD(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("province")) {
            // Values that are not Regional, such as null, are ignored and leave province and region
            // unchanged.
            if (changeElementObj instanceof Regional) {
                Regional item = (Regional) changeElementObj;
                m_model.setProvince(item.getName());
                m_model.setRegionID(item.getKeyID());
                // A province pick sets the region key and reloads the city list; a later city pick
                // replaces the region key with the city's own, so the model holds whichever of the
                // two was picked last.
                setCitys(item.getCode());
            }
        } else if (changeElementName.equalsIgnoreCase("city")) {
            if (changeElementObj instanceof Regional) {
                Regional item = (Regional) changeElementObj;
                // The city is stored as the item's string form, while the province above is stored
                // through getName.
                m_model.setCity(String.valueOf(changeElementObj));
                m_model.setRegionID(item.getKeyID());
            }
        } else if (changeElementName.equalsIgnoreCase("Phone")) {
            m_model.setPhone1(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("Mobile")) {
            m_model.setMobile1(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("qqNo")) {
            m_model.setQQNo(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("job")) {
            m_model.setJob(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("email")) {
            m_model.setEmail(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("compType")) {
            // A null selection leaves the company type unchanged; any other value is cast to
            // ParaItem and its key is stored.
            if (null != changeElementObj) {
                ParaItem typeObj = (ParaItem) changeElementObj;
                m_model.setCompanyType(typeObj.getKeyID());
            }
        } else if (changeElementName.equalsIgnoreCase("companyname")) {
            m_model.setCompanyName(String.valueOf(changeElementObj));
        } else if (changeElementName.equalsIgnoreCase("companyAddress")) {
            m_model.setCompanyAddress(String.valueOf(changeElementObj));
        }
    }
}
