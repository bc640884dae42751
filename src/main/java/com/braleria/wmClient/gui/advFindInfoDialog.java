/*
 * A modal dialog that edits a FindItem: start cities, end cities, keywords, a goods/vehicle filter
 * and, in set mode, a title plus a choice between two search items. Each input element registers
 * this dialog as its vetoable-change listener, and vetoableChange copies each reported value
 * straight into m_findItem, so the item changes as the elements report edits rather than on
 * confirm. The two "..." buttons open RegionalMuitDialog and write its result into the item and
 * the field. Confirming sets the flag read by isOK() and disposes; the exit button disposes
 * without setting it.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmClient.guiSys.RegionalMuitDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.FindItem;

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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class advFindInfoDialog
    extends JDialog
    implements VetoableChangeListener, IWindow {

    /**
     * Created by initCenter with a null layout, so every child is placed by absolute setBounds; it
     * stays null until initCenter runs.
     */
    private JPanel centerPanel = null;
    private JPanel curPanel = null;

    /**
     * The first constructor argument of each element ("fromCitys", "toCitys", "KeysWord", "title",
     * and "All" for the combo box) is the string vetoableChange matches case-insensitively, so
     * renaming one here means renaming it there too.
     */
    private StrEdit fromCitysElement = new StrEdit("fromCitys", 50, this, "启点城市");
    private StrEdit toCitysElement = new StrEdit("toCitys", 30, this, "终点城市");
    private StrEdit keysElement = new StrEdit("KeysWord", 50, this, "关键字");
    private ComBox comboxyn = new ComBox("All", true);
    private StrEdit titleElement = new StrEdit("title", 50, this, "查询标题");
    /**
     * Starts false and becomes true only through OK(), so closing by the exit button leaves it
     * false.
     */
    private boolean m_isOK = false;
    /**
     * The item every edit is written into; choosing an entry in the "Type" combo replaces this
     * reference, so after that it is no longer the item passed to the constructor.
     */
    private FindItem m_findItem = null;
    /**
     * When true, initCenter adds the type/title row, shifts the other rows down and fills the
     * fields from the item.
     */
    private boolean m_isSet = false;

    /**
     *
     * @param pop JDialog
     * @param item FindItem
     * @param isSet boolean
     */
    public advFindInfoDialog(JDialog pop, FindItem item, boolean isSet) {
        // The parent is a dialog, and modal is true; the item and mode are stored before
        // initPanel, which reads both.
        super(pop, true);
        this.setTitle("高级查询");
        m_findItem = item;
        m_isSet = isSet;
        this.setResizable(false);
        initPanel();
        // Runs last, after the whole content pane is built.
        GuiUtil.showCenterScreen(this);
    }

    /**
     * Same steps as the JDialog constructor, for a frame parent.
     */
    public advFindInfoDialog(JFrame pop, FindItem item, boolean isSet) {
        super(pop, true);
        this.setTitle("高级查询");
        this.setResizable(false);
        m_findItem = item;
        m_isSet = isSet;
        initPanel();
        GuiUtil.showCenterScreen(this);
    }

    /**
     * Resets the flag, sets it, then disposes only when it is true; isOK() therefore reports true
     * after this button was pressed.
     */
    private void OK() {
        m_isOK = false;
        try {
            m_isOK = true;
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息",
                                          JOptionPane.ERROR_MESSAGE);
        }
        if (m_isOK == true) {
            this.dispose();
        }
    }

    /**
     * 
     * @param name String
     * @param value Object
     * @return boolean
     * @throws Exception
     */
    public boolean checkEditFieldValue(String name, Object value) throws
        Exception {
        // Accepts any non-empty value unless the name is "cardID" (any case), whose text must be
        // exactly 15 or 18 characters; a failure is thrown as an Exception carrying the message.
        String message = "";
        // Empty values always pass. value must not be null, since toString() is called on it.
        if (value.toString().length() == 0) {
            return true;
        }
        if (name.equalsIgnoreCase("cardID")) {
            String cardID = value.toString();
            // For example, a 16-character value sets the message and the check below throws; an
            // 18-character value leaves the message empty and returns true.
            if (cardID.length() != 15 && cardID.length() != 18) {
                message = "【身份证号】格式是15位或18位";
            }
        }
        if (message.trim().length() > 0) {
            throw new Exception(message);
        }
        return true;
    }

    /**
     * The item takes the picker's result even when it is blank, while the end-city field is
     * overwritten only by a non-blank result and otherwise keeps its previous text.
     */
    private void endCitys() {
        RegionalMuitDialog regionalDialog = new RegionalMuitDialog(this, false);
        String tos = regionalDialog.getResult();
        m_findItem.setTos(tos);
        if (tos.trim().length() > 0) {
            toCitysElement.setText(tos);
        }
    }

    /**
     * Both buttons sit right-aligned with 10-pixel gaps; the exit button disposes directly and
     * leaves m_isOK unchanged.
     */
    private JPanel initButtonPanel() {
        JButton jButtonOK = new JButton("确定");
        JPanel jPanelButton = new JPanel();
        jPanelButton.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        jButtonOK.setMnemonic(KeyEvent.VK_K);
        jButtonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OK();
            }
        });
        jPanelButton.add(jButtonOK);
        JButton jButtonCancel = new JButton("退出");
        jButtonCancel.setMnemonic(KeyEvent.VK_K);
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        jPanelButton.add(jButtonCancel);
        return jPanelButton;
    }

    private void initCenter() {
        centerPanel = new JPanel();
        centerPanel.setLayout(null);
        JLabel label = null;
        JLabel label2 = null;
        JLabel fromCitysLabel = null;
        JLabel toCitysLabel = null;
        // vertical offset of the rows below the optional type/title row
        int rowOffset = 0;

        // In set mode the type combo and title field occupy the row at y=10, and every row below
        // shifts down by 20.
        if (m_isSet) {
            rowOffset = 20;
            label = new JLabel("查询种类:");
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            label.setBounds(20, 10, 80, 25);
            centerPanel.add(label);

            ComBox comboxAll = new ComBox("Type", true);
            FindItem itemOne = GuiInitValue.getMyObject().getMyInitInfo().
                getFindItem2();
            // The combo offers the caller's item first and the second find item from GuiInitValue;
            // selecting one reaches vetoableChange as "Type" with the FindItem itself as the new
            // value.
            comboxAll.addItem(m_findItem);
            comboxAll.addItem(itemOne);
            comboxAll.addVetoableChangeListener(this);
            comboxAll.setBounds(100, 10, 150, 25);
            centerPanel.add(comboxAll);

            label2 = new JLabel("查询标题:");
            label2.setHorizontalAlignment(SwingConstants.RIGHT);
            label2.setBounds(250, 10, 80, 25);
            centerPanel.add(label2);
            titleElement.setEditable(true);
            titleElement.addVetoableChangeListener(this);
            titleElement.setBounds(330, 10, 150, 25);
            centerPanel.add(titleElement);
        }

        label = new JLabel("多个城市或关键字用逗号分开");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        // Each row's y is its base plus rowOffset; for example the start-city row sits at 50
        // without set mode and at 70 with it.
        label.setBounds(100, 20 + rowOffset, 180, 25);
        centerPanel.add(label);

        fromCitysLabel = new JLabel("启点城市:");
        fromCitysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fromCitysLabel.setBounds(20, 50 + rowOffset, 80, 25);
        centerPanel.add(fromCitysLabel);
        fromCitysElement.setEditable(true);
        fromCitysElement.setForeground(Color.GRAY);
        fromCitysElement.addVetoableChangeListener(this);
        fromCitysElement.setBounds(100, 50 + rowOffset, 360, 25);
        fromCitysElement.setMandatory(true);
        centerPanel.add(fromCitysElement);
        JButton but1 = new JButton("...");
        but1.addActionListener(new java.awt.event.ActionListener() {
            /**
             *
             * @param evt ActionEvent
             */
            public void actionPerformed(ActionEvent evt) {
                startCitys();
            }
        });
        but1.setBounds(460, 50 + rowOffset, 40, 25);
        centerPanel.add(but1);

        toCitysLabel = new JLabel("终点城市:");
        toCitysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        toCitysLabel.setBounds(20, 90 + rowOffset, 80, 25);
        centerPanel.add(toCitysLabel);
        toCitysElement.setEditable(true);
        toCitysElement.setForeground(Color.GRAY);
        toCitysElement.addVetoableChangeListener(this);
        toCitysElement.setBounds(100, 90 + rowOffset, 360, 25);
        centerPanel.add(toCitysElement);
        JButton but2 = new JButton("...");
        but2.addActionListener(new java.awt.event.ActionListener() {
            /**
             *
             * @param evt ActionEvent
             */
            public void actionPerformed(ActionEvent evt) {
                endCitys();
            }
        });
        but2.setBounds(460, 90 + rowOffset, 40, 25);
        centerPanel.add(but2);

        label = new JLabel("关键字:");
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setBounds(20, 130 + rowOffset, 80, 25);
        centerPanel.add(label);
        keysElement.setEditable(true);
        keysElement.addVetoableChangeListener(this);
        keysElement.setBounds(100, 130 + rowOffset, 150, 25);
        centerPanel.add(keysElement);

        label2 = new JLabel("货源/车源:");
        label2.setHorizontalAlignment(SwingConstants.RIGHT);
        label2.setBounds(250, 130 + rowOffset, 80, 25);
        centerPanel.add(label2);
        // The order 全部, 货源, 车源 fixes the indices 0, 1, 2 that setValue selects, so reordering
        // these items breaks that mapping.
        Vector vect = new Vector(3);
        vect.add("全部");
        vect.add("货源");
        vect.add("车源");
        int size = 3;
        for (int i = 0; i < size; i++) {
            comboxyn.addItem(vect.get(i));
        }
        comboxyn.addVetoableChangeListener(this);
        comboxyn.setBounds(330, 130 + rowOffset, 150, 25);
        centerPanel.add(comboxyn);

        // Runs only after comboxyn has its three items, because setValue selects by index in it.
        if (m_isSet) {
            this.setValue();
        }
    }

    private void initPanel() {
        // The content pane is 550 by 220 with the centre panel filling the middle and the buttons
        // along the bottom.
        curPanel = (JPanel) this.getContentPane();
        curPanel.setPreferredSize(new Dimension(550, 220));
        curPanel.setLayout(new BorderLayout());

        // initCenter must run before the add below, because it is what creates centerPanel.
        initCenter();
        curPanel.add(initButtonPanel(), "South");
        curPanel.add(centerPanel, "Center");
    }

    public boolean isOK() {
        return m_isOK;
    }

    private void setValue() {
        fromCitysElement.setValue(m_findItem.getStarts());
        toCitysElement.setValue(m_findItem.getTos());
        keysElement.setValue(m_findItem.getKeys());
        titleElement.setValue(m_findItem.getTitle());
        // Read before selecting "全部", which reports itself and clears the goods flag.
        Boolean isGoods = m_findItem.isGoods();
        comboxyn.setSelectedIndex(0);
        // A null flag stays at 全部; TRUE selects 货源 (index 1) and FALSE selects 车源 (index 2), the
        // inverse of the mapping in vetoableChange.
        if (null != isGoods) {
            if (isGoods.booleanValue() == true) {
                comboxyn.setSelectedIndex(1);
            }
            else {
                comboxyn.setSelectedIndex(2);
            }
        }
    }

    /**
     * The item takes the picker's result even when blank, while the start-city field is
     * overwritten only by a non-blank result.
     */
    private void startCitys() {
        RegionalMuitDialog regionalDialog = new RegionalMuitDialog(this, false);
        String starts = regionalDialog.getResult();
        m_findItem.setStarts(starts);
        if (starts.trim().length() > 0) {
            fromCitysElement.setText(starts);
        }
    }

    /**
     * vetoableChange
     *
     * @param e PropertyChangeEvent
     * @throws PropertyVetoException
     */
    public void vetoableChange(PropertyChangeEvent e) throws
        PropertyVetoException {
        // Never vetoes a change: it only routes each new value by property name into the current
        // item.
        String name = e.getPropertyName();
        Object value = e.getNewValue();
        if (name.equalsIgnoreCase("All")) {
            // "货源" and "车源" set the goods flag; "全部" clears it.
            String selected = String.valueOf(value);
            if (selected.equalsIgnoreCase("全部")) {
                m_findItem.setGoods(null);
            }
            if (selected.equalsIgnoreCase("车源")) {
                m_findItem.setGoods(Boolean.FALSE);
            }
            if (selected.equalsIgnoreCase("货源")) {
                m_findItem.setGoods(Boolean.TRUE);
            }
        }
        else if (name.equalsIgnoreCase("fromCitys")) {
            // Each text value is stored as its String.valueOf form.
            m_findItem.setStarts(String.valueOf(value));
        }
        else if (name.equalsIgnoreCase("toCitys")) {
            m_findItem.setTos(String.valueOf(value));
        }
        else if (name.equalsIgnoreCase("KeysWord")) {
            m_findItem.setKeys(String.valueOf(value));
        }
        else if (name.equalsIgnoreCase("title")) {
            m_findItem.setTitle(String.valueOf(value));
        }
        else if (name.equalsIgnoreCase("Type")) {
            // Swaps the edited item for the chosen one and reloads every field from it, so later
            // edits go to the newly chosen item.
            m_findItem = (FindItem) value;
            this.setValue();
        }
    }

}
