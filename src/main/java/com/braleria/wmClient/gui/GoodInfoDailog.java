/*
 * Shows a modal form for publishing a cargo offer and collects the entries into one GoodsInfo
 * record before saving it. The constructors build the location, memo and unit widgets. initDialog
 * then loads the regional and parameter models, seeds the record with the company's own place and
 * IDs in initModel, and lays out the form in initPanel. Every input control reports edits to
 * vetoableChange, which copies the value into the record, refills the dependent city or town lists
 * and regenerates the read-only info text from the record. The publish button saves the record
 * through OK, and a caller reads isOK afterwards to learn whether the save went through.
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

/**
 * @功能描述:发布货源信息
 */
public class GoodInfoDailog extends JDialog implements VetoableChangeListener,IWindow {
    /**
     * 信息内容
     */
    private MemoEdit infoElement;

    /**
     * 货源
     */
    private GoodsInfo m_goodsInfo;

    /**
     * Content pane of the dialog, holding the form in the centre and the buttons at the bottom.
     */
    private JPanel curPanel = null;

    /**
     * Form area with no layout manager; each control is placed by setBounds on a grid of columns
     * at x 80, 210 and 340 and rows from y 20 down to y 310.
     */
    private JPanel centerPanel = null;

    /**
     * Result flag read by isOK; it becomes true only after a successful save in OK, so cancelling
     * or closing leaves it false.
     */
    private boolean m_isOK = false;

    /**
     * Region lists that fill the province, city and town choices; initDialog loads them before any
     * list is built.
     */
    private RegionalModel m_regionalModel = null;
    /**
     * Parameter lists that feed the goods type, unit, vehicle, note and repeat choices.
     */
    private ParaModel m_paraModel = null;

    /**
     * Start-up info of the current user; it supplies the company and user IDs put on the record.
     */
    private MyInitInfo myInfo;

    /**
     * Company profile whose province, city, town and region code give the default departure place.
     */
    private CompanyInfo companyInfo;

    /**
     * The departure city and town lists are fields rather than locals because vetoableChange
     * refills them when a province or city is picked.
     */
    private ComBox cityElement;

    private ComBox townElement;

    /**
     * The destination city and town lists start empty and are filled only once a destination
     * province, then a city, is chosen.
     */
    private ComBox tocityElement;
    private ComBox totownElement;
    /**
     * Read-only field after the "元/" label that echoes the chosen unit, so the second price reads
     * as a price per unit; it starts as "吨".
     */
    private StrEdit unit2Element;
    /**
     * GoodInfoDailog construct comment.
     * @param owner javax.swing.JDialog
     */
    public GoodInfoDailog(JDialog owner) {
        // Both constructors open a modal dialog and differ only in owner type, so any change to
        // the widget setup has to be made in both.
        super(owner, true);
        m_goodsInfo = null;
        myInfo = GuiInitValue.getMyObject().getMyInitInfo();
        companyInfo = myInfo.getCompanyInfo();

        String code = "";
        String name = "info";
        String dispName = "信息内容";
        int size = 500;
        infoElement = new MemoEdit(name, size, dispName);

        name = "city";
        cityElement = new ComBox(name, true);
        name = "town";

        townElement = new ComBox(name, false);

        name = "tocity";
        tocityElement = new ComBox(name, true);
        name = "totown";

        totownElement = new ComBox(name, false);
        name = "Unit2";
        dispName = null;
        code = "";
        size = 33; //长度
        unit2Element = new StrEdit(name, size, null, code);
        // initDialog runs last because it places the elements created above and writes into the
        // memo element.
        initDialog();
    }

    /**
     * GoodInfoDailog construct comment.
     * @param owner javax.swing.JFrame
     */
    public GoodInfoDailog(JFrame owner) {
        super(owner, true);
        m_goodsInfo = null;
        myInfo = GuiInitValue.getMyObject().getMyInitInfo();
        companyInfo = myInfo.getCompanyInfo();

        String code = "";
        String name = "info";
        String dispName = "信息内容";
        int size = 500;
        infoElement = new MemoEdit(name, size, dispName);

        name = "city";
        cityElement = new ComBox(name, true);
        name = "town";

        townElement = new ComBox(name, false);

        name = "tocity";
        tocityElement = new ComBox(name, true);
        name = "totown";

        totownElement = new ComBox(name, false);
        name = "Unit2";
        dispName = null;
        code = "";
        size = 33; //长度
        unit2Element = new StrEdit(name, size, null, code);
        initDialog();
    }

    /**
     * Saves the record built from the form; on success it closes the dialog with isOK true, and on
     * any exception it shows the message in an error box and keeps the dialog open so the user can
     * correct the entries.
     */
    private void OK() {
        //提交货源信息
        m_isOK = false;

        try {
            m_goodsInfo.upSave();
            m_isOK = true;
        } catch (Exception ex1) {

            JOptionPane.showMessageDialog(GoodInfoDailog.this,
                ex1.getLocalizedMessage(), "错误信息",
                JOptionPane.ERROR_MESSAGE);
        }

        // Disposing only on success means an error leaves every entered value in place for another
        // attempt.
        if (m_isOK == true) {
            this.dispose();
        }
    }

    /**
    * 校验编辑字段的值
    * @param name
    * @param value
    * @return
    */
    @Override
    public boolean checkEditFieldValue(String name, Object value)
        throws Exception {
        // Validation hook from IWindow: it returns true when the value is acceptable and otherwise
        // throws an Exception whose text explains the problem.
        String message = "";

        // An empty value is always accepted, so blank fields skip every check below.
        if (value.toString().length() == 0) {
            return true;
        }

        // The field name is compared case-insensitively, so "cardid" matches as well.
        if (name.equalsIgnoreCase("cardID")) { //身份证号

            String cardID = value.toString();

            // Only the length is tested: a 15- or 18-character value passes, while a 16-character
            // value sets the message and is rejected below. The characters themselves are not
            // checked.
            if ((cardID.length() != 15) && (cardID.length() != 18)) {
                message = "【身份证号】格式是15位或18位";
            }
        }

        // A collected message becomes an exception; an empty message falls through to true.
        if (message.trim().length() > 0) {
            throw new Exception(message);
        }

        return true;
    }

    /**
     * @return javax.swing.JPanel
     */
    private JPanel initButtonPanel() {
        JPanel panel = new JPanel();
        // The buttons are right-aligned with a 10-pixel gap between them.
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));

        JButton jButtonOK = new JButton();
        jButtonOK.setText("发布");
        jButtonOK.setMnemonic('K');
        // The publish button hands off to OK, which closes the dialog only when the save succeeds.
        jButtonOK.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    OK();
                }
            });
        panel.add(jButtonOK);

        JButton jButtonCancel = new JButton();

        jButtonCancel.setText("取消");
        jButtonCancel.setMnemonic('K');
        // Cancel closes without saving and without touching m_isOK, so isOK stays false.
        jButtonCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    GoodInfoDailog.this.dispose();
                }
            });
        panel.add(jButtonCancel);

        return panel;
    }

    /**
     * Builds every input control, fills each choice list from the regional or parameter model,
     * registers this dialog as the listener and places the control at fixed bounds. It relies on
     * m_regionalModel, m_paraModel and m_goodsInfo having been set by initDialog and initModel.
     */
    private void initCenter() {
        centerPanel = new JPanel();
        // With a null layout, positions come only from the setBounds calls, so moving a control
        // means editing its coordinates.
        centerPanel.setLayout(null);

        //出发城市
        JLabel fromLabel = new JLabel("出发城市:");
        fromLabel.setHorizontalAlignment(JLabel.RIGHT);
        fromLabel.setBounds(20, 20, 60, 25);
        centerPanel.add(fromLabel);

        Vector fields;
        int size;

        // ComBox 省份
        String name = "province";
        ComBox provinceElement = new ComBox(name, true);
        fields = m_regionalModel.getProvince();
        size = fields.size();

        for (int i = 0; i < size; i++) {
            provinceElement.addItem(fields.get(i));
        }

        provinceElement.addVetoableChangeListener(this);
        provinceElement.setValue(companyInfo.getProvince());
        provinceElement.setBounds(80, 20, 130, 25);
        centerPanel.add(provinceElement);

        // ComBox 城市
        String code = companyInfo.getRegionalCode();
        // Starts as an empty list, so a region code shorter than two characters leaves the city
        // list empty.
        fields = new Vector(2);

        // The first two characters of the region code select the province's cities; for a code
        // such as "123456" this asks for getCity("12").
        if (code.length() >= 2) {
            fields = m_regionalModel.getCity(code.substring(0, 2));
        }

        size = fields.size();

        for (int i = 0; i < size; i++) {
            cityElement.addItem(fields.get(i));
        }

        cityElement.addVetoableChangeListener(this);
        cityElement.setValue(companyInfo.getCity());
        cityElement.setBounds(210, 20, 130, 25);
        centerPanel.add(cityElement);

        // ComBox 乡镇
        code = companyInfo.getRegionalCode();
        fields = new Vector(2);

        // Towns are looked up by the first four characters, so "123456" gives getTown("1234"); a
        // code shorter than four characters leaves the town list empty.
        if (code.length() >= 4) {
            fields = m_regionalModel.getTown(code.substring(0, 4));
        }

        size = fields.size();

        for (int i = 0; i < size; i++) {
            townElement.addItem(fields.get(i));
        }

        townElement.addVetoableChangeListener(this);
        townElement.setValue(companyInfo.getTown());
        townElement.setBounds(340, 20, 130, 25);
        centerPanel.add(townElement);

        //至城市
        JLabel toLabel = new JLabel("到达城市:");
        toLabel.setHorizontalAlignment(JLabel.RIGHT);
        toLabel.setBounds(20, 60, 60, 25);
        centerPanel.add(toLabel);

        name = "toProvince";

        // The destination province gets no default value, so the destination city and town lists
        // stay empty until the user picks one.
        ComBox toProvinceElement = new ComBox(name, true);
        fields = m_regionalModel.getProvince();
        size = fields.size();

        for (int i = 0; i < size; i++) {
            toProvinceElement.addItem(fields.get(i));
        }

        toProvinceElement.addVetoableChangeListener(this);
        toProvinceElement.setBounds(80, 60, 130, 25);
        centerPanel.add(toProvinceElement);

        // The destination city and town combos are filled later by setToCitys and setToTown.
        tocityElement.addVetoableChangeListener(this);
        tocityElement.setBounds(210, 60, 130, 25);
        centerPanel.add(tocityElement);

        totownElement.addVetoableChangeListener(this);
        totownElement.setBounds(340, 60, 130, 25);
        centerPanel.add(totownElement);

        JLabel haveLabel = new JLabel("有:");
        haveLabel.setHorizontalAlignment(JLabel.RIGHT);
        haveLabel.setBounds(20, 87, 60, 25);
        centerPanel.add(haveLabel);

        name = "goodsType";

        ComBox goodsTypeElement = new ComBox(name, true);
        // Goods types come from the parameter model, and vetoableChange stores the string form of
        // the chosen item.
        fields = m_paraModel.getFields(GuiUtil.PARA_GOODSTYPE);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            goodsTypeElement.addItem(fields.get(i));
        }

        goodsTypeElement.addVetoableChangeListener(this);
        goodsTypeElement.setBounds(80, 87, 130, 25);
        centerPanel.add(goodsTypeElement);

        //数量
        name = "number";

        // Quantity starts at 1; vetoableChange casts its changes to Double.
        AmountEdit numberlElement = new AmountEdit(name, "", "", 2);
        numberlElement.addVetoableChangeListener(this);
        numberlElement.setValue(new Integer(1));
        numberlElement.setBounds(210, 87, 130, 25);
        centerPanel.add(numberlElement);

        //单位    
        name = "unit";

        ComBox unitElement = new ComBox(name, true);
        fields = m_paraModel.getFields(GuiUtil.PARA_UNIT);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            unitElement.addItem(fields.get(i));
        }

        unitElement.addVetoableChangeListener(this);
        unitElement.setBounds(340, 87, 130, 25);
        centerPanel.add(unitElement);

        JLabel needLabel = new JLabel("求:");
        needLabel.setHorizontalAlignment(JLabel.RIGHT);
        needLabel.setBounds(20, 114, 60, 25);
        centerPanel.add(needLabel);

        //求车
        name = "needCar";

        // Vehicle count starts at 1; vetoableChange unboxes its changes from Integer.
        IntegerEdit needCarlElement = new IntegerEdit(name, "", "");
        needCarlElement.addVetoableChangeListener(this);
        needCarlElement.setValue(new Integer(1));
        needCarlElement.setBounds(80, 114, 110, 25);
        centerPanel.add(needCarlElement);

        JLabel liangLabel = new JLabel("辆");
        liangLabel.setHorizontalAlignment(JLabel.RIGHT);
        liangLabel.setBounds(190, 114, 20, 25);
        centerPanel.add(liangLabel);

        name = "TypeCar";

        ComBox TypeCarElement = new ComBox(name, true);
        fields = m_paraModel.getFields(GuiUtil.PARA_TYPECART);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            TypeCarElement.addItem(fields.get(i));
        }

        TypeCarElement.addVetoableChangeListener(this);
        TypeCarElement.setBounds(210, 114, 130, 25);
        centerPanel.add(TypeCarElement);

        name = "carLength";

        ComBox lengthElement = new ComBox(name, true);
        fields = m_paraModel.getFields(GuiUtil.PARA_CARLEN);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            lengthElement.addItem(fields.get(i));
        }

        lengthElement.addVetoableChangeListener(this);
        lengthElement.setBounds(340, 114, 130, 25);
        centerPanel.add(lengthElement);

        //复选框1，2，3                             
        name = "isCheck1";

        // Three independent flags for urgency, negotiable price and next-day loading; each is
        // stored on the record as a Boolean.
        CheckEdit Check1 = new CheckEdit(name, "价高急走");
        Check1.setBounds(40, 141, 80, 25);
        Check1.addVetoableChangeListener(this);
        centerPanel.add(Check1);

        name = "isCheck2";

        CheckEdit Check2 = new CheckEdit(name, "运价好商量");
        Check2.setBounds(110, 141, 90, 25);
        Check2.addVetoableChangeListener(this);
        centerPanel.add(Check2);

        name = "isCheck3";

        CheckEdit Check3 = new CheckEdit(name, "今天订车，明天装货");
        Check3.setBounds(190, 141, 150, 25);
        Check3.addVetoableChangeListener(this);
        centerPanel.add(Check3);

        name = "OtherMemo";

        ComBox otherElement = new ComBox(name, true);
        fields = m_paraModel.getFields(GuiUtil.PARA_OTHERMEMO);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            otherElement.addItem(fields.get(i));
        }

        otherElement.addVetoableChangeListener(this);
        otherElement.setBounds(340, 141, 130, 25);
        centerPanel.add(otherElement);

        JLabel costLabel = new JLabel("运费:");
        costLabel.setHorizontalAlignment(JLabel.RIGHT);
        costLabel.setBounds(20, 168, 60, 25);
        centerPanel.add(costLabel);

        //运费
        name = "price";

        // Two price fields: a lump freight in price and, after "或", a rate per unit in price2,
        // which the unit field beside it labels.
        AmountEdit priceElement = new AmountEdit(name, "", "", 2);
        priceElement.addVetoableChangeListener(this);
        priceElement.setBounds(80, 168, 110, 25);
        centerPanel.add(priceElement);

        JLabel orLabel = new JLabel("或");
        orLabel.setHorizontalAlignment(JLabel.RIGHT);
        orLabel.setBounds(190, 168, 20, 25);
        centerPanel.add(orLabel);

        name = "price2";

        AmountEdit price2Element = new AmountEdit(name, "", "", 2);
        price2Element.addVetoableChangeListener(this);
        price2Element.setBounds(210, 168, 100, 25);
        centerPanel.add(price2Element);

        JLabel yuanLabel = new JLabel("元/");
        yuanLabel.setHorizontalAlignment(JLabel.RIGHT);
        yuanLabel.setBounds(310, 168, 30, 25);
        centerPanel.add(yuanLabel);

        // Disabled and grey because it only mirrors the unit chosen in the goods row;
        // vetoableChange rewrites its text.
        unit2Element.setEnabled(false);
        unit2Element.setBackground(Color.GRAY);
        unit2Element.setText("吨");
        unit2Element.setBounds(340, 168, 130, 25);
        centerPanel.add(unit2Element);

        //信息内容
        JLabel contentLabel = new JLabel("信息内容:");
        contentLabel.setHorizontalAlignment(JLabel.RIGHT);
        contentLabel.setBounds(20, 205, 60, 25);
        centerPanel.add(contentLabel);

        // The info text is not edited directly; it is regenerated from the record after every
        // change.
        infoElement.setEditable(false);
        infoElement.setBackground(Color.GRAY);
        infoElement.setBounds(80, 205, 390, 75);
        centerPanel.add(infoElement);

        //自动重发
        JLabel autoLabel = new JLabel("自动重发:");
        autoLabel.setHorizontalAlignment(JLabel.RIGHT);
        autoLabel.setBounds(20, 310, 60, 25);
        centerPanel.add(autoLabel);

        name = "auto";

        // Repeat-publish mode and repeat count hold ParaItem entries, and vetoableChange stores
        // the key ID of each item rather than its text.
        ComBox autoElement = new ComBox(name, false);
        fields = m_paraModel.getFields(GuiUtil.PARA_REPMODE);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            autoElement.addItem(fields.get(i));
        }

        autoElement.addVetoableChangeListener(this);
        autoElement.setBounds(80, 310, 130, 25);
        centerPanel.add(autoElement);

        name = "auto2";

        ComBox auto2Element = new ComBox(name, false);
        fields = m_paraModel.getFields(GuiUtil.PARA_REPSIZE);
        size = fields.size();

        for (int i = 0; i < size; i++) {
            auto2Element.addItem(fields.get(i));
        }

        auto2Element.addVetoableChangeListener(this);
        auto2Element.setBounds(210, 310, 130, 25);
        centerPanel.add(auto2Element);

        name = "isLong";

        // Marks the offer as long-term; the value is stored through setLong.
        CheckEdit saveCheck = new CheckEdit(name, "长期货源");
        saveCheck.setBounds(340, 310, 130, 25);
        saveCheck.addVetoableChangeListener(this);
        centerPanel.add(saveCheck);
    }

    /**
     * The order is fixed: the models must be loaded before initPanel fills the lists, and
     * initModel must create the record before initPanel attaches listeners that write into it.
     */
    private void initDialog() {
        this.setTitle("发布货源信息");
        this.setResizable(false);

        //获取model
        m_regionalModel = GuiInitValue.getMyObject().getInitInfo()
                                      .getRegionInfo();
        m_paraModel = GuiInitValue.getMyObject().getInitInfo().getParaInfo();

        initModel();
        initPanel();
        GuiUtil.showCenterScreen(this);
    }

    private void initModel() {
        // Creates a new record for each dialog, flagged as a new operation and pre-filled with the
        // company's departure place and the current company and user IDs. The departure fields are
        // therefore set even if the user never touches them.
        m_goodsInfo = new GoodsInfo();
        m_goodsInfo.setFromCity(companyInfo.getCity());
        m_goodsInfo.setFromProvince(companyInfo.getProvince());
        m_goodsInfo.setFromTown(companyInfo.getTown());

        m_goodsInfo.setState(GuiUtil.NEWOPERATION);

        m_goodsInfo.setCompanyID(myInfo.getCompanyID());
        m_goodsInfo.setUserID(myInfo.getUserID());

        //更新信息内容
        // The memo is read only after the fields above are set, so the first text shown already
        // reflects the default departure place.
        infoElement.setText(m_goodsInfo.getMemo());
    }

    private void initPanel() {
        curPanel = (JPanel) this.getContentPane();

        // A preferred size of 500 by 380 fits the widest row, which ends at x 470, and the last
        // row, which ends at y 335, above the button bar.
        curPanel.setPreferredSize(new Dimension(500, 380));
        curPanel.setLayout(new BorderLayout());
        // initCenter must run before the centre panel is added, since initCenter is what creates
        // centerPanel.
        initCenter();
        curPanel.add(initButtonPanel(), BorderLayout.SOUTH);
        curPanel.add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * @return boolean
     */
    public boolean isOK() {
        // True only if the last publish attempt saved; callers check it after the modal dialog
        // closes.
        return m_isOK;
    }

    /**
     * 按省份编码填充出发城市
     * @param code
     */
    private void setCitys(java.lang.String code) {
        // Clears the list first so the previous province's cities do not remain, then adds each
        // city the regional model returns for the province code.
        cityElement.removeAllItems();

        Vector fields = m_regionalModel.getCity(code);
        int size = fields.size();
        Object value;

        for (int i = 0; i < size; i++) {
            value = fields.get(i);
            cityElement.addItem(value);
        }
    }

    /**
     * 按省份编码填充到达城市
     * @param code
     */
    private void setToCitys(java.lang.String code) {
        // Same refill as setCitys, but for the destination city list.
        tocityElement.removeAllItems();

        Vector fields = m_regionalModel.getCity(code);
        int size = fields.size();
        Object value;

        for (int i = 0; i < size; i++) {
            value = fields.get(i);
            tocityElement.addItem(value);
        }
    }

    /**
     * 按城市编码填充到达城镇
     * @param code
     */
    private void setToTown(java.lang.String code) {
        // Refills the destination towns by city code when a destination city is picked.
        totownElement.removeAllItems();

        Vector fields = m_regionalModel.getTown(code);
        int size = fields.size();
        Object value;

        for (int i = 0; i < size; i++) {
            value = fields.get(i);
            totownElement.addItem(value);
        }
    }

    /**
     * 按城市编码填充出发城镇
     * @param code
     */
    private void setTown(java.lang.String code) {
        // Refills the departure towns by city code when a departure city is picked.
        townElement.removeAllItems();

        Vector fields = m_regionalModel.getTown(code);
        int size = fields.size();
        Object value;

        for (int i = 0; i < size; i++) {
            value = fields.get(i);
            townElement.addItem(value);
        }
    }

    /**
     * @param event
     * @throws java.beans.PropertyVetoException
     */
    @Override
    public void vetoableChange(PropertyChangeEvent event)
        throws PropertyVetoException {
        // Dispatches on the control's name, compared case-insensitively, so "Unit" here matches
        // the control named "unit" and "toprovince" matches "toProvince".
        String name = event.getPropertyName();
        Object value = event.getNewValue();

        //以下赋值
        if (name.equalsIgnoreCase("province")) { //出发省份

            // The instanceof check ignores any value that is not a Regional, null included, so a
            // cleared list leaves the record unchanged.
            if (value instanceof Regional) {
                Regional item = (Regional) value;
                // The record keeps the short name, while the region code drives the refill of the
                // city list.
                m_goodsInfo.setFromProvince(item.getShortName()); //string
                // Picking a province refills only the city list; the town list keeps its earlier
                // entries until a city is picked.
                setCitys(item.getCode()); //code
            }
        } else if (name.equalsIgnoreCase("city")) { //出发城市

            if (value instanceof Regional) {
                Regional item = (Regional) value;
                m_goodsInfo.setFromCity(item.getShortName()); //string
                setTown(item.getCode()); //code
            }
        } else if (name.equalsIgnoreCase("town")) { //出发城镇

            if (value instanceof Regional) {
                Regional item = (Regional) value;
                m_goodsInfo.setFromTown(item.getShortName()); //string
            }
        } else if (name.equalsIgnoreCase("toprovince")) { //到达省份

            if (value instanceof Regional) {
                Regional item = (Regional) value;
                m_goodsInfo.setToProvince(item.getShortName()); //string
                setToCitys(item.getCode()); //code
            }
        } else if (name.equalsIgnoreCase("tocity")) { //到达城市

            if (value instanceof Regional) {
                Regional item = (Regional) value;
                m_goodsInfo.setToCity(item.getShortName()); //string
                setToTown(item.getCode()); //code
            }
        } else if (name.equalsIgnoreCase("totown")) { //到达城镇

            if (value instanceof Regional) {
                Regional item = (Regional) value;
                m_goodsInfo.setToTown(item.getShortName());
            }
        } else if (name.equalsIgnoreCase("goodsType")) { //类别
            // Parameter choices are stored by their string form.
            m_goodsInfo.setGoodsType(String.valueOf(value));
        } else if (name.equalsIgnoreCase("TypeCar")) { //车类别
            m_goodsInfo.setTypeCar(String.valueOf(value));
        } else if (name.equalsIgnoreCase("carLength")) { //车长
            m_goodsInfo.setCarLength(String.valueOf(value));
        } else if (name.equalsIgnoreCase("Unit")) { //单位
            // The unit is also echoed into unit2Element, so the per-unit price label follows the
            // selection.
            m_goodsInfo.setUnit(String.valueOf(value));
            unit2Element.setText(String.valueOf(value));
        } else if (name.equalsIgnoreCase("number")) { //数量
            // Numeric values are cast straight to the boxed type each setter takes: Double for
            // quantity and prices, and Integer for vehicle count.
            m_goodsInfo.setNumber((Double) value);
        } else if (name.equalsIgnoreCase("needCar")) { //需要车数
            m_goodsInfo.setNeedCar(((Integer) value).intValue());
        } else if (name.equalsIgnoreCase("auto")) { //自动重发
            // Repeat settings store the key ID of the ParaItem, not its text.
            ParaItem para = (ParaItem) value;
            m_goodsInfo.setAuto(para.getKeyID());
        } else if (name.equalsIgnoreCase("auto2")) { //自动重发天数
            ParaItem para = (ParaItem) value;
            m_goodsInfo.setAuto2(para.getKeyID());
        } else if (name.equalsIgnoreCase("price")) { //运费
            m_goodsInfo.setPrice1((Double) value);
        } else if (name.equalsIgnoreCase("price2")) { //运费
            m_goodsInfo.setPrice2((Double) value);
        } else if (name.equalsIgnoreCase("isLong")) { //长期货源
            // The check boxes deliver Boolean values.
            m_goodsInfo.setLong((Boolean) value);
        } else if (name.equalsIgnoreCase("isCheck1")) { //复选框1
            m_goodsInfo.setCheck1((Boolean) value);
        } else if (name.equalsIgnoreCase("isCheck2")) { //复选框2
            m_goodsInfo.setCheck2((Boolean) value);
        } else if (name.equalsIgnoreCase("isCheck3")) { //复选框3
            m_goodsInfo.setCheck3((Boolean) value);
        } else if (name.equalsIgnoreCase("OtherMemo")) { //其它备注
            m_goodsInfo.setOtherMemo(value.toString());
        }

        // Runs after every event, matched or not, so the read-only info text always shows the memo
        // built from the record's current state. No branch throws PropertyVetoException itself, so
        // no edit is vetoed here.
        infoElement.setText(m_goodsInfo.getMemo());
    }
}
