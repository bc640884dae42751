/*
 * Shows a tabbed dialog for editing one car record, a CarInfo taken from a CarModelDialog parent.
 * Each tab builder creates absolutely positioned editors, adds them to m_edits, registers this
 * dialog as their listener and loads them from m_item. Edits flow back into m_item through
 * vetoableChange, and getValue reads the same fields back; both are keyed by the editor's column
 * name. Saving checks five required fields with checkEditFieldValue and then calls upSave. OKNew
 * and move swap m_item for another record from the parent and reload the editors through
 * editValue.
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
import com.braleria.wmModel.model.CarInfo;
import com.braleria.wmModel.mymodel.ImageDefItem;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Is the change listener of every editor it builds, so all field edits arrive in vetoableChange;
 * curPanel, m_edits, initDialog, editValue and setEdit are inherited rather than declared here.
 */
public class CarEditDialog extends AItemEditDailog implements VetoableChangeListener, IWindow {

    /**
     * Set true only after validation and upSave both succeed in OK; cleared at the start of every
     * OK call and again by OKNew once it opens the next record.
     */
    private boolean m_isOK = false;
    /**
     * The record every editor reads from and writes into; OKNew and move replace it, after which
     * edits go to the new object and no longer reach the old one.
     */
    private CarInfo m_item = null;
    /**
     * Parent dialog that supplies the record to edit next, through goon after a save and through
     * move for the navigation buttons.
     */
    private CarModelDialog m_modelDialog = null;

    /**
     * Both fields are stored before initDialog runs, so code reached from it can already read
     * m_item and m_modelDialog.
     */
    public CarEditDialog(CarModelDialog parent, String title, CarInfo item) {
        super(parent, title);
        m_modelDialog = parent;
        m_item = item;
        // The 570 width here is the same figure used to centre the image editors in getImagePanel
        // and getOwnerPanel, so change both together.
        curPanel.setPreferredSize(new Dimension(570, 450));
        initDialog();
    }

    /**
     * 判断是否需要进行保存操作。
     *
     * @param isSave
     */
    protected boolean OK(boolean isSave) {
        // Cleared first so that a failed check or a failed upSave leaves isOK reporting false.
        m_isOK = false;
        // Checks run in order and the first blank field throws, so later fields are not checked
        // and only one error message is shown at a time.
        try {
            //类型
            checkEditFieldValue("typeCar", m_item.getTypeCar());
            //车牌号
            checkEditFieldValue("CarNo", m_item.getCarNo());
            //驾驶员
            checkEditFieldValue("drive", m_item.getDrive());
            //司机手机
            checkEditFieldValue("driverMobile", m_item.getDriveMobile());
            //驾驶证号
            checkEditFieldValue("driveNo", m_item.getDriveNo());

            // Reached only when all five required fields are non-blank; an exception thrown by
            // upSave itself is caught and shown the same way as a validation error.
            m_item.upSave();
            m_isOK = true;
        } catch (Exception ex) {
            // The message comes from the exception, e.g. the text built in checkEditFieldValue;
            // the dialog stays open and false stops OKNew from moving on.
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // With isSave false, as OKNew passes, a successful save keeps the dialog open for the next
        // record.
        if (m_isOK && isSave) {
            this.dispose();
        }
        return true;
    }

    /**
     * 执行保存操作，并开始新的对象输入。
     */
    protected void OKNew() {
        // Saves without closing; if validation or saving fails, the method returns before the
        // record is swapped, so the user's input stays on screen.
        if (!OK(false)) {
            return;
        }
        // Reset after the successful save, so isOK reads false while the new record is open even
        // though the previous one was stored.
        m_isOK = false;
        // goon on the parent returns the record to edit next; editValue then reloads the editors
        // from the new m_item.
        m_item = m_modelDialog.goon();
        editValue();
        // A negative company ID opens the record with setEdit(false), any other value with
        // setEdit(true); move applies the same rule.
        if (m_item.getCompanyID() < 0) {
            setEdit(false);
        } else {
            setEdit(true);
        }
    }

    /**
     * Only typeCar, CarNo, drive, driverMobile and driveNo are checked, matched ignoring case; any
     * other name returns true. Blank means empty after trim, e.g. "   " for CarNo sets that
     * field's message. The method either returns true or throws, never returns false, so callers
     * detect failure only by catching.
     */
    public boolean checkEditFieldValue(String name, Object value) throws Exception {
        String message = "";
        if (name.equalsIgnoreCase("typeCar")) {
            // An empty or blank value is rejected. value must be non-null, because toString() is
            // called on it.
            if (value.toString().trim().length() == 0) {
                message = "【车型】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("CarNo")) {
            if (value.toString().trim().length() == 0) {
                message = "【车牌号】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("drive")) {
            if (value.toString().trim().length() == 0) {
                message = "【驾驶员】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("driverMobile")) {
            if (value.toString().trim().length() == 0) {
                message = "【司机手机】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("driveNo")) {
            if (value.toString().trim().length() == 0) {
                message = "【驾驶证号】不能为空！";
            }
        }
        // The message stays empty unless one check failed; since the five names differ, at most
        // one branch can have set it.
        if (message.trim().length() > 0) {
            throw new Exception(message);
        }
        return true;
    }

    private JPanel getBasePanel() {
        JPanel centerPanel = new JPanel();
        // Grid used on this tab: labels at x 10 and 280, 80 wide; editors at x 90 and 360, 180
        // wide; rows 40 px apart from y 20, e.g. the fourth row sits at y 140.
        centerPanel.setLayout(null); //设置layout形式为绝对布局

        JLabel typeCarLabel = new JLabel("车型:");
        typeCarLabel.setHorizontalAlignment(JLabel.RIGHT);
        typeCarLabel.setBounds(10, 20, 80, 25);
        centerPanel.add(typeCarLabel);
        // The column string given to each editor is the name getValue and vetoableChange match on,
        // so a rename must be made in all three places.
        ComBox typeCarElement = new ComBox("typeCar", false);
        // Mandatory flags go on the same five fields that OK passes to checkEditFieldValue; keep
        // the two lists in step.
        typeCarElement.setMandatory(true);
        m_edits.add(typeCarElement);
        // Choices come from the parameter list stored under GuiUtil.PARA_TYPECART.
        Vector items = GuiInitValue.getMyObject().getInitInfo().getParaInfo().getFields(GuiUtil.PARA_TYPECART);
        // An empty first entry lets the type stay unselected, which OK then rejects as a blank
        // typeCar.
        typeCarElement.addItem("");
        int size = items.size();
        for (int i = 0; i < size; i++) {
            typeCarElement.addItem(items.get(i));
        }
        typeCarElement.addVetoableChangeListener(this);
        typeCarElement.setBounds(90, 20, 180, 25);
        centerPanel.add(typeCarElement);
        typeCarElement.setValue(m_item.getTypeCar());

        JLabel carNoLabel = new JLabel("车牌号:");
        carNoLabel.setHorizontalAlignment(JLabel.RIGHT);
        carNoLabel.setBounds(280, 20, 80, 25);
        centerPanel.add(carNoLabel);
        StrEdit carNoEdit = new StrEdit("CarNo", 30, this, "车牌号");
        carNoEdit.setMandatory(true);
        m_edits.add(carNoEdit);
        carNoEdit.addVetoableChangeListener(this);
        carNoEdit.setBounds(360, 20, 180, 25);
        centerPanel.add(carNoEdit);
        carNoEdit.setValue(m_item.getCarNo());

        JLabel weightLabel = new JLabel("载重量:");
        weightLabel.setHorizontalAlignment(JLabel.RIGHT);
        weightLabel.setBounds(10, 60, 80, 25);
        centerPanel.add(weightLabel);

        StrEdit weightElement = new StrEdit("weight", 30, this, "载重量");
        m_edits.add(weightElement);
        weightElement.addVetoableChangeListener(this);
        weightElement.setBounds(90, 60, 180, 25);
        centerPanel.add(weightElement);
        weightElement.setValue(m_item.getWeight());

        JLabel carLenLabel = new JLabel("车辆长度:");
        carLenLabel.setHorizontalAlignment(JLabel.RIGHT);
        carLenLabel.setBounds(280, 60, 80, 25);
        centerPanel.add(carLenLabel);
        StrEdit carLenEdit = new StrEdit("carLen", 30, this, "车辆长度");
        m_edits.add(carLenEdit);
        carLenEdit.addVetoableChangeListener(this);
        carLenEdit.setBounds(360, 60, 180, 25);
        centerPanel.add(carLenEdit);
        carLenEdit.setValue(m_item.getCarLen());

        JLabel runNoLabel = new JLabel("运营证号:");
        runNoLabel.setHorizontalAlignment(JLabel.RIGHT);
        runNoLabel.setBounds(10, 100, 80, 25);
        centerPanel.add(runNoLabel);
        StrEdit runNoElement = new StrEdit("runNo", 30, this, "运营证号");
        m_edits.add(runNoElement);
        runNoElement.addVetoableChangeListener(this);
        runNoElement.setBounds(90, 100, 180, 25);
        centerPanel.add(runNoElement);
        runNoElement.setValue(m_item.getRunNo());

        JLabel trafficNoLabel = new JLabel("行驶证号:");
        trafficNoLabel.setHorizontalAlignment(JLabel.RIGHT);
        trafficNoLabel.setBounds(280, 100, 80, 25);
        centerPanel.add(trafficNoLabel);
        StrEdit trafficNoElement = new StrEdit("trafficNo", 30, this, "行驶证号");
        m_edits.add(trafficNoElement);
        trafficNoElement.addVetoableChangeListener(this);
        trafficNoElement.setBounds(360, 100, 180, 25);
        centerPanel.add(trafficNoElement);
        trafficNoElement.setValue(m_item.getTrafficNo());

        JLabel driveLabel = new JLabel("驾驶员:");
        driveLabel.setHorizontalAlignment(JLabel.RIGHT);
        driveLabel.setBounds(10, 140, 80, 25);
        centerPanel.add(driveLabel);
        StrEdit driveElement = new StrEdit("drive", 30, this, "驾驶员");
        driveElement.setMandatory(true);
        m_edits.add(driveElement);
        driveElement.addVetoableChangeListener(this);
        driveElement.setBounds(90, 140, 180, 25);
        centerPanel.add(driveElement);
        driveElement.setValue(m_item.getDrive());

        JLabel driver2Label = new JLabel("副驾驶员:");
        driver2Label.setHorizontalAlignment(JLabel.RIGHT);
        driver2Label.setBounds(280, 140, 80, 25);
        centerPanel.add(driver2Label);
        StrEdit driver2Element = new StrEdit("driver2", 30, this, "副驾驶员");
        m_edits.add(driver2Element);
        driver2Element.addVetoableChangeListener(this);
        driver2Element.setBounds(360, 140, 180, 25);
        centerPanel.add(driver2Element);
        driver2Element.setValue(m_item.getDrive2());

        JLabel driverMobileLabel = new JLabel("司机手机:");
        driverMobileLabel.setHorizontalAlignment(JLabel.RIGHT);
        driverMobileLabel.setBounds(10, 180, 80, 25);
        centerPanel.add(driverMobileLabel);
        StrEdit driverMobileElement = new StrEdit("driverMobile", 30, this, "司机手机");
        driverMobileElement.setMandatory(true);
        m_edits.add(driverMobileElement);
        driverMobileElement.addVetoableChangeListener(this);
        driverMobileElement.setBounds(90, 180, 180, 25);
        centerPanel.add(driverMobileElement);
        driverMobileElement.setValue(m_item.getDriveMobile());

        JLabel dirverMobile2Label = new JLabel("副司机手机:");
        dirverMobile2Label.setHorizontalAlignment(JLabel.RIGHT);
        dirverMobile2Label.setBounds(280, 180, 80, 25);
        centerPanel.add(dirverMobile2Label);
        // The column spelling "dirverMobile2" is matched exactly (ignoring case) in getValue and
        // vetoableChange, so it must be kept as is.
        StrEdit dirverMobile2Element = new StrEdit("dirverMobile2", 30, this, "副司机手机");
        m_edits.add(dirverMobile2Element);
        dirverMobile2Element.addVetoableChangeListener(this);
        dirverMobile2Element.setBounds(360, 180, 180, 25);
        centerPanel.add(dirverMobile2Element);
        dirverMobile2Element.setValue(m_item.getDrive2Mobile());

        JLabel driveNoLabel = new JLabel("驾驶证号:");
        driveNoLabel.setHorizontalAlignment(JLabel.RIGHT);
        driveNoLabel.setBounds(10, 220, 80, 25);
        centerPanel.add(driveNoLabel);
        StrEdit driveNoElement = new StrEdit("driveNo", 30, this, "驾驶证号");
        driveNoElement.setMandatory(true);
        m_edits.add(driveNoElement);
        driveNoElement.addVetoableChangeListener(this);
        driveNoElement.setBounds(90, 220, 180, 25);
        centerPanel.add(driveNoElement);
        driveNoElement.setValue(m_item.getDriveNo());

        JLabel driveNo2Label = new JLabel("副驾驶证号:");
        driveNo2Label.setHorizontalAlignment(JLabel.RIGHT);
        driveNo2Label.setBounds(280, 220, 80, 25);
        centerPanel.add(driveNo2Label);
        StrEdit driveNo2Element = new StrEdit("driveNo2", 30, this, "副驾驶证号");
        m_edits.add(driveNo2Element);
        driveNo2Element.addVetoableChangeListener(this);
        driveNo2Element.setBounds(360, 220, 180, 25);
        centerPanel.add(driveNo2Element);
        driveNo2Element.setValue(m_item.getDriveNo2());

        // Last row of this tab, placed in the left column only, at y 260.
        JLabel qqLabel = new JLabel("联系QQ:");
        qqLabel.setHorizontalAlignment(JLabel.RIGHT);
        qqLabel.setBounds(10, 260, 80, 25);
        centerPanel.add(qqLabel);
        StrEdit qqElement = new StrEdit("qq", 30, this, "联系QQ");
        m_edits.add(qqElement);
        qqElement.addVetoableChangeListener(this);
        qqElement.setBounds(90, 260, 180, 25);
        centerPanel.add(qqElement);
        qqElement.setValue(m_item.getQQ());

        return centerPanel;
    }

    /**
     * Tabs are built in this order, and each builder appends its editors to m_edits while it runs,
     * so m_edits follows tab order.
     */
    protected JComponent getCenter() {
        JTabbedPane jtab = new JTabbedPane();

        jtab.setTabPlacement(JTabbedPane.TOP);
        jtab.addTab("基本信息", getBasePanel());
        jtab.addTab("车主信息", getCompanyPanel());
        jtab.addTab("相关记录", getInfoPanel());
        jtab.addTab("车辆图片", getImagePanel());
        jtab.addTab("车主图片", getOwnerPanel());
        return jtab;
    }

    //车辆车主信息面板
    private JPanel getCompanyPanel() {

        // Uses the same label and editor grid as the base tab; OwnerLnk and OwnerAddr are 450
        // wide, from x 90 to 540, the right edge of the right column (360 + 180).
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(null); //设置layout形式为绝对布局

        //车主信息
        JLabel carOwnerLabel = new JLabel("车主:");
        carOwnerLabel.setHorizontalAlignment(JLabel.RIGHT);
        carOwnerLabel.setBounds(10, 20, 80, 25);
        centerPanel.add(carOwnerLabel);
        StrEdit carOwnerElement = new StrEdit("carOwner", 30, this, "车主");
        m_edits.add(carOwnerElement);
        carOwnerElement.addVetoableChangeListener(this);
        carOwnerElement.setBounds(90, 20, 180, 25);
        centerPanel.add(carOwnerElement);
        carOwnerElement.setValue(m_item.getCarOwner());

        //车主手机信息
        JLabel OwnerMobileLabel = new JLabel("车主手机:");
        OwnerMobileLabel.setHorizontalAlignment(JLabel.RIGHT);
        OwnerMobileLabel.setBounds(280, 20, 80, 25);
        centerPanel.add(OwnerMobileLabel);
        StrEdit OwnerMobileElement = new StrEdit("OwnerMobile", 30, this, "车主手机");
        m_edits.add(OwnerMobileElement);
        OwnerMobileElement.addVetoableChangeListener(this);
        OwnerMobileElement.setBounds(360, 20, 180, 25);
        centerPanel.add(OwnerMobileElement);
        OwnerMobileElement.setValue(m_item.getOwnerMobile());
        //车主联系方式
        JLabel OwnerLnkLabel = new JLabel("联系方式:");
        OwnerLnkLabel.setHorizontalAlignment(JLabel.RIGHT);
        OwnerLnkLabel.setBounds(10, 60, 80, 25);
        centerPanel.add(OwnerLnkLabel);
        StrEdit OwnerLnkElement = new StrEdit("OwnerLnk", 30, this, "联系方式");
        m_edits.add(OwnerLnkElement);
        OwnerLnkElement.addVetoableChangeListener(this);
        OwnerLnkElement.setBounds(90, 60, 450, 25);
        centerPanel.add(OwnerLnkElement);
        OwnerLnkElement.setValue(m_item.getOwnerLnk());
        //身份证号
        JLabel OwnerCarIDLabel = new JLabel("身份证号:");
        OwnerCarIDLabel.setHorizontalAlignment(JLabel.RIGHT);
        OwnerCarIDLabel.setBounds(10, 100, 80, 25);
        centerPanel.add(OwnerCarIDLabel);
        StrEdit OwnerCarIDElement = new StrEdit("OwnerCarID", 30, this, "身份证号");
        m_edits.add(OwnerCarIDElement);
        OwnerCarIDElement.addVetoableChangeListener(this);
        OwnerCarIDElement.setBounds(90, 100, 180, 25);
        centerPanel.add(OwnerCarIDElement);
        OwnerCarIDElement.setValue(m_item.getOwnerCardID());
        //车主地址
        JLabel OwnerAddrLabel = new JLabel("车主地址:");
        OwnerAddrLabel.setHorizontalAlignment(JLabel.RIGHT);
        OwnerAddrLabel.setBounds(10, 140, 80, 25);
        centerPanel.add(OwnerAddrLabel);
        // The address editor is given 300 where the other text editors get 30.
        StrEdit OwnerAddrElement = new StrEdit("OwnerAddr", 300, this, "车主地址");
        m_edits.add(OwnerAddrElement);
        OwnerAddrElement.addVetoableChangeListener(this);
        OwnerAddrElement.setBounds(90, 140, 450, 25);
        centerPanel.add(OwnerAddrElement);
        OwnerAddrElement.setValue(m_item.getOwnerAddr());

        JLabel InsuranceInfoLabel = new JLabel("保险情况:");
        InsuranceInfoLabel.setHorizontalAlignment(JLabel.RIGHT);
        InsuranceInfoLabel.setBounds(10, 180, 80, 25);
        centerPanel.add(InsuranceInfoLabel);
        MemoEdit InsuranceInfoEdit = new MemoEdit("InsuranceInfo", 500, "保险情况");
        m_edits.add(InsuranceInfoEdit);
        InsuranceInfoEdit.addVetoableChangeListener(this);
        // The insurance memo is 50 px tall, twice a normal row, and ends at the same right edge as
        // the wide fields above it.
        InsuranceInfoEdit.setBounds(90, 180, 450, 50);
        centerPanel.add(InsuranceInfoEdit);
        InsuranceInfoEdit.setValue(m_item.getInsuranceInfo());

        return centerPanel;
    }

    private JPanel getImagePanel() {
        // Size comes from the image definition for table "WM_MYCARLIB" and column "PHOTOFILEID";
        // without one the editor falls back to 300 by 200.
        JPanel Panel = new JPanel();
        Panel.setLayout(null); //设置layout形式为绝对布局
        //照片
        ImageDefItem item = GuiInitValue.getMyObject().getInitInfo().getImageDef().getImageDef("WM_MYCARLIB", "PHOTOFILEID");
        ImageEditPanel photoFileEdit = new ImageEditPanel("WM_MYCARLIB", "PHOTOFILEID");
        photoFileEdit.getImageEdit().addVetoableChangeListener(this);
        // The stored photo file ID is handed over boxed as an Integer, matching what getValue
        // returns for PHOTOFILEID.
        photoFileEdit.getImageEdit().setValue(new Integer(m_item.getPhontoFile()));
        photoFileEdit.getImageEdit().setIcon(null);
        if (item != null) {
            photoFileEdit.getImageEdit().setSize(item.getWidth(), item.getHeight());
        } else {
            photoFileEdit.getImageEdit().setSize(300, 200);
        }
        m_edits.add(photoFileEdit);
        //居中放置
        int left = (570 - photoFileEdit.getImageEdit().getWidth()) / 2;
        // The component is made 50 px taller than the image itself.
        photoFileEdit.setBounds(left, 20, photoFileEdit.getImageEdit().getWidth(), photoFileEdit.getImageEdit().getHeight() + 50);
        Panel.add(photoFileEdit);
        m_edits.add(photoFileEdit);
        return Panel;
    }

    private JPanel getInfoPanel() {
        // A single memo for the "memo" column, 510 by 400, fills this tab.
        JPanel Panel = new JPanel();
        Panel.setLayout(null); //设置layout形式为绝对布局

        MemoEdit memoEdit = new MemoEdit("memo", 500, "相关记录");
        memoEdit.addVetoableChangeListener(this);
        memoEdit.setValue(m_item.getMemo());

        memoEdit.setBounds(20, 20, 510, 400);
        m_edits.add(memoEdit);
        Panel.add(memoEdit);
        memoEdit.setValue(m_item.getMemo());
        return Panel;
    }

    private JPanel getOwnerPanel() {
        JPanel Panel = new JPanel();
        Panel.setLayout(null); //设置layout形式为绝对布局
        //身份证照片
        ImageDefItem item = GuiInitValue.getMyObject().getInitInfo().getImageDef().getImageDef("WM_MYCARLIB", "CARIDPHOTOFILEID");
        ImageEditPanel carIDPhotoFileEdit = new ImageEditPanel("WM_MYCARLIB", "CARIDPHOTOFILEID");
        carIDPhotoFileEdit.getImageEdit().addVetoableChangeListener(this);
        carIDPhotoFileEdit.getImageEdit().setValue(new Integer(m_item.getCarIDPhotoFile()));
        carIDPhotoFileEdit.getImageEdit().setIcon(null);
        if (item != null) {
            carIDPhotoFileEdit.getImageEdit().setSize(item.getWidth(), item.getHeight());
        } else {
            carIDPhotoFileEdit.getImageEdit().setSize(300, 200);
        }
        //居中放置
        int left = (570 - carIDPhotoFileEdit.getImageEdit().getWidth()) / 2;
        carIDPhotoFileEdit.setBounds(left, 20, carIDPhotoFileEdit.getImageEdit().getWidth(), carIDPhotoFileEdit.getImageEdit().getHeight() + 50);
        m_edits.add(carIDPhotoFileEdit);
        Panel.add(carIDPhotoFileEdit);
        return Panel;
    }

    /**
     * Mirrors vetoableChange: the component's column picks the matching getter on the current
     * m_item, so after move or OKNew the new record's values are returned. Unknown names yield "".
     * The two photo columns return Integer to match how their editors were loaded.
     */
    protected Object getValue(IEditValue comp) {
        String name = comp.getColumn();
        Object value = "";
        if (name.equalsIgnoreCase("typeCar")) {
            value = m_item.getTypeCar();
        } else if (name.equalsIgnoreCase("CarNo")) {
            value = m_item.getCarNo();
        } else if (name.equalsIgnoreCase("weight")) {
            value = m_item.getWeight();
        } else if (name.equalsIgnoreCase("carLen")) {
            value = m_item.getCarLen();
        } else if (name.equalsIgnoreCase("runNo")) {
            value = m_item.getRunNo();
        } else if (name.equalsIgnoreCase("trafficNo")) {
            value = m_item.getTrafficNo();
        } else if (name.equalsIgnoreCase("drive")) {
            value = m_item.getDrive();
        } else if (name.equalsIgnoreCase("driverMobile")) {
            value = m_item.getDriveMobile();
        } else if (name.equalsIgnoreCase("memo")) {
            value = m_item.getMemo();
        } else if (name.equalsIgnoreCase("driver2")) {
            value = m_item.getDrive2();
        } else if (name.equalsIgnoreCase("dirverMobile2")) {
            value = m_item.getDrive2Mobile();
        } else if (name.equalsIgnoreCase("driveNo")) {
            value = m_item.getDriveNo();
        } else if (name.equalsIgnoreCase("driveNo2")) {
            value = m_item.getDriveNo2();
        } else if (name.equalsIgnoreCase("carOwner")) {
            value = m_item.getCarOwner();
        } else if (name.equalsIgnoreCase("OwnerLnk")) {
            value = m_item.getOwnerLnk();
        } else if (name.equalsIgnoreCase("OwnerCarID")) {
            value = m_item.getOwnerCardID();
        } else if (name.equalsIgnoreCase("OwnerAddr")) {
            value = m_item.getOwnerAddr();
        } else if (name.equalsIgnoreCase("InsuranceInfo")) {
            value = m_item.getInsuranceInfo();
        } else if (name.equalsIgnoreCase("qq")) {
            value = m_item.getQQ();
        } else if (name.equalsIgnoreCase("CARIDPHOTOFILEID")) {
            value = new Integer(m_item.getCarIDPhotoFile());
        } else if (name.equalsIgnoreCase("PHOTOFILEID")) {
            value = new Integer(m_item.getPhontoFile());
        } else if (name.equalsIgnoreCase("OwnerMobile")) {
            value = m_item.getOwnerMobile();
        }

        return value;
    }

    private JPanel initButtonPanel() {
        JPanel panel = new JPanel();
        // Buttons line up from the right with a 2 px horizontal gap and no vertical gap.
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        JButton jButtonOK = new JButton("保存并关闭");
        jButtonOK.setMnemonic(KeyEvent.VK_K);
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Save and close: OK(true) disposes the dialog only when validation and upSave
                // succeed.
                OK(true);
            }
        });
        panel.add(jButtonOK);
        JButton jButtonOKNew = new JButton("保存并继续");
        jButtonOKNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Save and continue: OKNew saves, then loads the next record from the parent.
                OKNew();
            }
        });
        panel.add(jButtonOKNew);

        // Icons are loaded from the classpath under /images.
        Image topImage = getToolkit().getImage(this.getClass().getResource("/images/top.gif"));
        ImageIcon TopIcon = new ImageIcon(topImage);
        JButton butTop = new JButton(TopIcon);
        // The 16 by 16 size keeps the four navigation buttons small and square.
        butTop.setPreferredSize(new Dimension(16, 16));
        butTop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Codes 1 to 4 follow the icons top, pro, next and bottom; what each code selects
                // is decided by the parent's move.
                move(1);
            }
        });
        panel.add(butTop);
        Image proImage = getToolkit().getImage(this.getClass().getResource("/images/pro.gif"));
        ImageIcon proIcon = new ImageIcon(proImage);
        JButton butPro = new JButton(proIcon);
        butPro.setPreferredSize(new Dimension(16, 16));
        butPro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                move(2);
            }
        });
        panel.add(butPro);
        Image nextImage = getToolkit().getImage(this.getClass().getResource("/images/next.gif"));
        ImageIcon nextIcon = new ImageIcon(nextImage);
        JButton butNext = new JButton(nextIcon);
        butNext.setPreferredSize(new Dimension(16, 16));
        butNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                move(3);
            }
        });
        panel.add(butNext);
        Image bottomImage = getToolkit().getImage(this.getClass().getResource("/images/bottom.gif"));
        ImageIcon bottomIcon = new ImageIcon(bottomImage);
        JButton butBottom = new JButton(bottomIcon);

        butBottom.setPreferredSize(new Dimension(16, 16));
        butBottom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                move(4);
            }
        });
        panel.add(butBottom);
        JButton jButtonCancel = new JButton("退出");
        jButtonCancel.setMnemonic(KeyEvent.VK_K);
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Closes without upSave, although edits made so far have already been copied into
                // m_item by vetoableChange.
                dispose();
            }
        });
        panel.add(jButtonCancel);
        return panel;
    }

    /**
     * Reads true only after a plain OK succeeded; OK starts by clearing it and OKNew clears it
     * after moving on.
     */
    public boolean isOK() {
        return m_isOK;
    }

    /**
     * Switches records without saving the current one; edits remain in the old CarInfo object but
     * upSave is not called for it.
     */
    protected void move(int type) {
        m_item = m_modelDialog.move(type);
        editValue();
        if (m_item.getCompanyID() < 0) {
            setEdit(false);
        } else {
            setEdit(true);
        }
    }

    /**
     * Keyed by the event's property name, which is the editor's column. No branch here vetoes a
     * change, so every edit is accepted.
     */
    public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
        String name = e.getPropertyName();
        Object value = e.getNewValue();
        //修改状态
        m_item.setState(GuiUtil.UPDATEOPERATION);
        // Null, or the literal text "null" in any case such as "NULL", is stored as an empty
        // string.
        if (value == null || value.toString().equalsIgnoreCase("null")) {
            value = "";
        }
        if (name.equalsIgnoreCase("typeCar")) {
            m_item.setTypeCar(value.toString());
        } else if (name.equalsIgnoreCase("CarNo")) {
            m_item.setCarNo(value.toString());
        } else if (name.equalsIgnoreCase("weight")) {
            m_item.setWeight(String.valueOf(value));
        } else if (name.equalsIgnoreCase("carLen")) {
            m_item.setCarLen(String.valueOf(value));
        } else if (name.equalsIgnoreCase("runNo")) {
            m_item.setRunNo(String.valueOf(value));
        } else if (name.equalsIgnoreCase("trafficNo")) {
            m_item.setTrafficNo(String.valueOf(value));
        } else if (name.equalsIgnoreCase("drive")) {
            m_item.setDrive(String.valueOf(value));
        } else if (name.equalsIgnoreCase("driverMobile")) {
            m_item.setDriveMobile(String.valueOf(value));
        } else if (name.equalsIgnoreCase("memo")) {
            m_item.setMemo(String.valueOf(value));
        } else if (name.equalsIgnoreCase("driver2")) {
            m_item.setDrive2(String.valueOf(value));
        } else if (name.equalsIgnoreCase("dirverMobile2")) {
            m_item.setDrive2Mobile(String.valueOf(value));
        } else if (name.equalsIgnoreCase("driveNo")) {
            m_item.setDriveNo(String.valueOf(value));
        } else if (name.equalsIgnoreCase("driveNo2")) {
            m_item.setDriveNo2(String.valueOf(value));
        } else if (name.equalsIgnoreCase("carOwner")) {
            m_item.setCarOwner(String.valueOf(value));
        } else if (name.equalsIgnoreCase("OwnerLnk")) {
            m_item.setOwnerLnk(String.valueOf(value));
        } else if (name.equalsIgnoreCase("OwnerCarID")) {
            m_item.setOwnerCardID(String.valueOf(value));
        } else if (name.equalsIgnoreCase("OwnerAddr")) {
            m_item.setOwnerAddr(String.valueOf(value));
        } else if (name.equalsIgnoreCase("InsuranceInfo")) {
            m_item.setInsuranceInfo(String.valueOf(value));
        } else if (name.equalsIgnoreCase("qq")) {
            m_item.setQQ(String.valueOf(value));
        } else if (name.equalsIgnoreCase("CARIDPHOTOFILEID")) {
            // The photo IDs go to addSaveBeforeObj as received instead of through a setter; no
            // setter for the photo fields is called here.
            m_item.addSaveBeforeObj(value);
        } else if (name.equalsIgnoreCase("PHOTOFILEID")) {
            m_item.addSaveBeforeObj(value);
        } else if (name.equalsIgnoreCase("OwnerMobile")) {
            m_item.setOwnerMobile(String.valueOf(value));
        } 
    }
}
