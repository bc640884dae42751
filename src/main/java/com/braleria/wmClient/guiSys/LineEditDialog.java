/*
 * Builds a modal form that edits one LineInfo in place and saves it. Each input widget registers
 * this dialog as a VetoableChangeListener, and vetoableChange copies each new value into m_item by
 * matching the widget's property name, so the model follows the form as the user edits. The two
 * city fields are read-only and are filled through a RegionalMuitDialog opened by their "..."
 * buttons. The OK button calls upSave on m_item and closes the dialog only when that succeeds,
 * recording the outcome in m_isOK for the caller to read through isOK().
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.LineInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pv.jfcx.JPVCurrency;
import pv.jfcx.JPVEdit;

/**
 * 编辑界面元素框
 */
public class LineEditDialog extends JDialog implements VetoableChangeListener, IWindow {

    /**
     * Null-layout panel holding every label and input; initCenter builds it and initPanel places
     * it in the centre of the content pane.
     */
    private JPanel centerPanel = null;

    /**
     * Content pane cast to JPanel; initPanel gives it a BorderLayout.
     */
    private JPanel curPanel = null;

    /**
     * Kept as a field, unlike most inputs, because startCitys writes the chosen cities into it
     * after the form is built; its property name "fromCitys" is the key vetoableChange matches on.
     */
    private StrEdit fromCitysElement = new StrEdit("fromCitys", 50, this, "起点城市");

    /**
     * False until OK saves without an exception; stays false when the dialog is closed with the
     * exit button or when a save fails.
     */
    private boolean m_isOK;

    /** 当前的对象 */
    private LineInfo m_item = null;

    /**
     * A field for the same reason as fromCitysElement: endCitys updates its text after
     * construction.
     */
    private StrEdit toCitysElement = new StrEdit("toCitys", 30, this, "终点城市");

    /**
     * 构造函数
     * 
     * @param parent 父窗体
     * @param line
     *          当前的专线信息
     */
    public LineEditDialog(JDialog parent, LineInfo line) {

        super(parent, true);

        // The caller's object itself is stored, not a copy, so every value vetoableChange writes
        // is visible to the caller even if the dialog is closed without saving.
        this.m_item = line;
        setTitle("维护物流专线信息");
        setResizable(false);

        // initPanel reads m_item to fill the inputs, so the assignment above must come first.
        initPanel();

        GuiUtil.showCenterScreen(this);
    }

    /**
     * 退出对话框
     */
    private void OK() {
        // 保存起来
        boolean isSaved = false;

        try {
            isSaved = false;
            // Marks m_item for an update before saving; vetoableChange and LineInfoDialog.update
            // set the same marker.
            m_item.setState(GuiUtil.UPDATEOPERATION);
            m_item.upSave();
            isSaved = true;
        } catch (Exception ex) {
            // On failure the message is shown and the dialog stays open with the entered values,
            // so the user can correct them and press OK again.
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
        }
        m_isOK = isSaved;

        // Only a successful save closes the dialog, after which isOK() returns true.
        if (m_isOK) {
            dispose();
        }
    }

    /**
     * 检测字段值的合法性
     * 
     * @param name
     *            字段名
     * @param value
     *            字段值
     * @return 是否接受
     * @exception Exception
     *                字段值不合法
     */
    public boolean checkEditFieldValue(String name, Object value) throws Exception {

        String message = "";
        // An empty value is accepted for every field name, so mandatory checks are not made here.
        if (value.toString().length() == 0)
            return true;

        // Only a field named cardID, compared without case, is checked: a 15- or 18-character
        // value passes, while a 16-character value sets the message and the method throws an
        // Exception carrying it. Any other name returns true.
        if (name.equalsIgnoreCase("cardID")) { // 身份证
            String cardID = value.toString();
            if ((cardID.length() != 15) && (cardID.length() != 18))
                message = "【身份证号】格式是15位或18位";
        }

        if (message.trim().length() > 0)
            throw new Exception(message);

        return true;
    }

    /**
     * Opens RegionalMuitDialog and reads its result. A blank or whitespace-only result leaves both
     * m_item and the field unchanged; a non-blank result is written to m_item directly as well as
     * shown in the read-only field.
     */
    private void endCitys() {
        RegionalMuitDialog dialog = new RegionalMuitDialog(this, false);
        String citys = dialog.getResult();
        if (citys.trim().length() > 0) {
            m_item.setToCitys(citys);
            toCitysElement.setText(citys);
        }
    }

    /**
     * Right-aligned row, 10 px between buttons, holding the save and exit buttons.
     */
    private javax.swing.JPanel initButtonPanel() {
        JButton jButtonOK = new JButton("确定");

        javax.swing.JPanel panel = new javax.swing.JPanel();

        panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 10, 0));

        jButtonOK.setMnemonic('K');
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OK();
            }
        });

        panel.add(jButtonOK);

        JButton jButtonCancel = new JButton("退出");
        jButtonCancel.setMnemonic('K');
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Closes without calling upSave, so m_isOK stays false, but values already copied
                // into m_item by vetoableChange remain there.
                dispose();
            }
        });

        panel.add(jButtonCancel);

        return panel;
    }

    /**
     * 初始化中间面板
     */
    private void initCenter() {

        centerPanel = new JPanel();
        // With no layout manager every component is placed by setBounds. Labels sit at x = 20 +
        // col*250 and inputs at x = 100 + col*250, on y = 20 + row*40; for row 3, col 1 the label
        // lands at (270, 140) and the input at (350, 140).
        centerPanel.setLayout(null);

        int row = 0;
        int col = 0;

        JLabel nameLabel = new JLabel("专线名称:");
        nameLabel.setHorizontalAlignment(JLabel.RIGHT);
        nameLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(nameLabel);

        // The property name "Name" must match its branch in vetoableChange, and the same holds for
        // every other element name in this method.
        StrEdit nameElement = new StrEdit("Name", 30, this, "专线名称");
        ((JComponent) nameElement).addVetoableChangeListener(this);
        nameElement.setValue(m_item.getName());
        ((Component) nameElement).setBounds(100 + col * 250, 20 + row * 40, 400, 25);
        nameElement.setMandatory(true);
        centerPanel.add(nameElement);

        row++;
        col = 0;
        JLabel fromCitysLabel = new JLabel("启点城市:");
        fromCitysLabel.setHorizontalAlignment(JLabel.RIGHT);
        fromCitysLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(fromCitysLabel);

        ((JPVEdit) fromCitysElement).setEditable(false);
        ((JComponent) fromCitysElement).setForeground(Color.GRAY);
        ((JComponent) fromCitysElement).addVetoableChangeListener(this);
        fromCitysElement.setValue(m_item.getFormCitys());
        ((Component) fromCitysElement).setBounds(100 + col * 250, 20 + row * 40, 360, 25);
        fromCitysElement.setMandatory(true);
        centerPanel.add(fromCitysElement);
        // The field above is read-only and grey, so this button, which calls startCitys, is the
        // way its value gets set. It sits at x = 100 + 360 = 460, right after the 360-wide field,
        // so the pair ends at 500 like the 400-wide name field.
        JButton fromCitysBut = new JButton("...");

        fromCitysBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startCitys();
            }
        });

        fromCitysBut.setBounds(100 + col * 250 + 360, 20 + row * 40, 40, 25);
        centerPanel.add(fromCitysBut);

        row++;
        col = 0;
        JLabel toCitysLabel = new JLabel("终点城市:");
        toCitysLabel.setHorizontalAlignment(JLabel.RIGHT);
        toCitysLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(toCitysLabel);

        ((JPVEdit) toCitysElement).setEditable(false);
        ((JComponent) toCitysElement).setForeground(Color.GRAY);
        ((JComponent) toCitysElement).addVetoableChangeListener(this);
        // Unlike the start cities, this field is not marked mandatory.
        toCitysElement.setValue(m_item.getToCitys());
        ((Component) toCitysElement).setBounds(100 + col * 250, 20 + row * 40, 360, 25);
        centerPanel.add(toCitysElement);
        JButton toCitysBut = new JButton("...");

        toCitysBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                endCitys();
            }
        });

        toCitysBut.setBounds(100 + col * 250 + 360, 20 + row * 40, 40, 25);
        centerPanel.add(toCitysBut);

        row++;
        col = 0;
        JLabel mainCarLabel = new JLabel("主要车型:");
        mainCarLabel.setHorizontalAlignment(JLabel.RIGHT);
        mainCarLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(mainCarLabel);

        ComBox mainCarElement = new ComBox("mainCar", true);
        // A leading empty item gives a blank choice; the remaining items come from the
        // GuiUtil.PARA_TYPECART parameter list in the loaded init data.
        mainCarElement.addItem("");

        // 增加初始值
        Vector fields = GuiInitValue.getMyObject().getInitInfo().getParaInfo().getFields(GuiUtil.PARA_TYPECART);
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            mainCarElement.addItem(fields.get(i));
        }

        mainCarElement.addVetoableChangeListener(this);
        mainCarElement.setValue(m_item.getMainCar());
        mainCarElement.setBounds(100 + col * 250, 20 + row * 40, 150, 25);
        centerPanel.add(mainCarElement);

        // col = 1 puts the vehicle count on the same row as mainCar, 250 px to the right.
        col = 1;
        JLabel lngCartLabel = new JLabel("车辆数:");
        lngCartLabel.setHorizontalAlignment(JLabel.RIGHT);
        lngCartLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(lngCartLabel);

        // The stored int is shown through its String form, and vetoableChange turns the new value
        // back into an int with Integer.parseInt.
        IntegerEdit lngCartElement = new IntegerEdit("lngCart", "", "");

        ((JComponent) lngCartElement).addVetoableChangeListener(this);
        ((JPVCurrency) lngCartElement).setValue(String.valueOf(m_item.getLngCart()));
        ((Component) lngCartElement).setBounds(100 + col * 250, 20 + row * 40, 150, 25);
        centerPanel.add(lngCartElement);

        row++;
        col = 0;
        JLabel mainGoodsLabel = new JLabel("主要运输货物:");
        mainGoodsLabel.setHorizontalAlignment(JLabel.RIGHT);
        mainGoodsLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(mainGoodsLabel);

        StrEdit mainGoodsElement = new StrEdit("mainGoods", 30, this, "主要运输货物");

        ((JComponent) mainGoodsElement).addVetoableChangeListener(this); // 加入字段变化监听

        ((JPVEdit) mainGoodsElement).setValue(m_item.getMainGoods());
        ((Component) mainGoodsElement).setBounds(100 + col * 250, 20 + row * 40, 150, 25);
        mainGoodsElement.setMandatory(true);
        centerPanel.add(mainGoodsElement);

        col = 1;
        JLabel lineStateLabel = new JLabel("专线状态:");
        lineStateLabel.setHorizontalAlignment(JLabel.RIGHT);
        lineStateLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(lineStateLabel);

        ComBox lineStateElement = new ComBox("lineState", true);
        // Same pattern as mainCar, filled from GuiUtil.PARA_LINESTATE; the fields Vector and size
        // are reused.
        lineStateElement.addItem("");
        fields = GuiInitValue.getMyObject().getInitInfo().getParaInfo().getFields(GuiUtil.PARA_LINESTATE);
        size = fields.size();
        for (int i = 0; i < size; i++) {
            lineStateElement.addItem(fields.get(i));
        }

        lineStateElement.addVetoableChangeListener(this);
        lineStateElement.setValue(m_item.getLineState());
        lineStateElement.setBounds(100 + col * 250, 20 + row * 40, 150, 25);
        centerPanel.add(lineStateElement);

        row++;
        col = 0;
        JLabel priceLabel = new JLabel("价格说明:");
        priceLabel.setHorizontalAlignment(JLabel.RIGHT);
        priceLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(priceLabel);

        MemoEdit priceElement = new MemoEdit("price", 300, "价格说明");
        priceElement.addVetoableChangeListener(this);

        priceElement.setValue(m_item.getPrice());
        // This memo is 70 px tall, close to two 40 px rows.
        priceElement.setBounds(100 + col * 250, 20 + row * 40, 400, 70);
        centerPanel.add(priceElement);

        // Row is raised twice because price starts at y = 220 and ends at 290; keywords therefore
        // go to row 7, y = 300.
        row++;
        row++;
        col = 0;
        JLabel keyWordsLabel = new JLabel("关键字:");
        keyWordsLabel.setHorizontalAlignment(JLabel.RIGHT);
        keyWordsLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(keyWordsLabel);

        StrEdit keyWordsElement = new StrEdit("keyWords", 300, this, "关键字");
        ((JComponent) keyWordsElement).addVetoableChangeListener(this);
        ((JPVEdit) keyWordsElement).setValue(m_item.getkeyWords());
        ((Component) keyWordsElement).setBounds(100 + col * 250, 20 + row * 40, 400, 25);
        centerPanel.add(keyWordsElement);

        row++;
        col = 0;
        JLabel memoLabel = new JLabel("经营说明:");
        memoLabel.setHorizontalAlignment(JLabel.RIGHT);
        memoLabel.setBounds(20 + col * 250, 20 + row * 40, 80, 25);
        centerPanel.add(memoLabel);

        MemoEdit memoElement = new MemoEdit("memo", 500, "经营说明");
        memoElement.addVetoableChangeListener(this);
        memoElement.setValue(m_item.getMemo());
        // The last input, on row 8 at y = 340, ends at y = 410 of the centre panel.
        memoElement.setBounds(100 + col * 250, 20 + row * 40, 400, 70);
        centerPanel.add(memoElement);
    }

    /**
     * 初始化面板
     */
    private void initPanel() {

        curPanel = (JPanel) this.getContentPane();

        curPanel.setPreferredSize(new java.awt.Dimension(550, 450));
        curPanel.setLayout(new BorderLayout());

        // initCenter must run before centerPanel is added below, since centerPanel stays null
        // until initCenter creates it.
        initCenter();

        curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
        curPanel.add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * LineInfoDialog.add reads this right after constructing the dialog to decide whether to add
     * the new line to the model.
     */
    public boolean isOK() {
        return m_isOK;
    }

    private void startCitys() {
        RegionalMuitDialog dialog = new RegionalMuitDialog(this, false);
        String citys = dialog.getResult();
        if (citys.trim().length() > 0) {
            m_item.setFormCitys(citys);
            ((JPVEdit) fromCitysElement).setText(citys);
        }
    }

    /**
     * 字段值改变时调用接口
     * 
     * @param e
     *            改变事件
     * 
     * @exception PropertyVetoException
     *                抛出改变错误
     */
    public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {

        String name = e.getPropertyName();
        Object value = e.getNewValue();

        // Any change to any field marks m_item for update. Names are matched without case; a name
        // with no branch below changes nothing further. The method never throws
        // PropertyVetoException itself, so no change is rejected here.
        m_item.setState(GuiUtil.UPDATEOPERATION);

        // Example: entering 5 in the vehicle count delivers property "lngCart" with value "5",
        // which becomes setLngCart(5).
        if (name.equalsIgnoreCase("Name"))
            m_item.setName(String.valueOf(value));
        else if (name.equalsIgnoreCase("fromCitys"))
            m_item.setFormCitys(String.valueOf(value));
        else if (name.equalsIgnoreCase("toCitys"))
            m_item.setToCitys(String.valueOf(value));
        else if (name.equalsIgnoreCase("mainCar"))
            m_item.setMainCar(String.valueOf(value));
        else if (name.equalsIgnoreCase("lngCart"))
            m_item.setLngCart(Integer.parseInt(value.toString()));
        else if (name.equalsIgnoreCase("mainGoods"))
            m_item.setMainGoods(String.valueOf(value));
        else if (name.equalsIgnoreCase("price"))
            m_item.setPrice(String.valueOf(value));
        else if (name.equalsIgnoreCase("memo"))
            m_item.setMemo(String.valueOf(value));
        else if (name.equalsIgnoreCase("lineState"))
            m_item.setLineState(String.valueOf(value));
        else if (name.equalsIgnoreCase("keyWords"))
            m_item.setKeyWords(String.valueOf(value));
    }
}
