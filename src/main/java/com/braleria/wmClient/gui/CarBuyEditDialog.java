/*
 * Edits one car purchase request (a CarBusiness item) in a form dialog. getCenter lays out
 * labelled fields, loads each from the item, adds it to m_edits and registers this dialog as its
 * vetoable listener. vetoableChange then copies each edited value back into the item and marks it
 * for update. OK checks four required fields with checkEditFieldValue and saves through upSave.
 * OKNew and move swap in another item from the parent CarBusinessDailog and refresh the fields.
 * The province and city boxes share m_regionalModel, and picking a province refills the city list
 * through setCitys.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.CarBusiness;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.RegionalModel;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CarBuyEditDialog extends
        AItemEditDailog
        implements VetoableChangeListener, IWindow {

    /**
     * True only after the last OK call saved successfully; the parent reads it through isOK.
     */
    private boolean m_isOK;
    /**
     * Kept as a field, not a local in getCenter, because setCitys refills it whenever the province
     * changes.
     */
    private ComBox cityElement;
    /**
     * The item currently shown; OKNew and move replace it, so every read goes through this field.
     */
    private CarBusiness m_item;
    /**
     * Filled in getCenter from the global init info; setCitys depends on it being set.
     */
    private RegionalModel m_regionalModel;
    private CarBusinessDailog m_dailog;

    /**
     * Creates the edit dialog for a car purchase request.
     */
    public CarBuyEditDialog(CarBusinessDailog parent,
            String title, CarBusiness item) {
        // The item and parent are assigned before initDialog, which is the last step of
        // construction.
        super(parent, title);
        m_isOK = false;
        cityElement = new ComBox("city", true);
        m_regionalModel = null;
        m_dailog = null;
        m_item = null;
        m_item = item;
        m_dailog = parent;
        curPanel.setPreferredSize(new Dimension(570, 350));
        initDialog();
    }

    /**
     * With isSave true a successful save also closes the dialog; OKNew passes false so the dialog
     * stays open for the next item.
     */
    protected boolean OK(boolean isSave) {
        // Reset first so that a failed check or save leaves isOK false.
        m_isOK = false;
        try {
            checkEditFieldValue("Title", m_item.getTitle());
            checkEditFieldValue("typeCar", m_item.getTypeCar());
            checkEditFieldValue("price", m_item.getPrice());
            checkEditFieldValue("color", m_item.getColor());
            // Reached only if all four required fields are non-blank, because checkEditFieldValue
            // throws otherwise.
            m_item.upSave();
            m_isOK = true;
        } catch (Exception ex) {
            // Shows the message from a failed check or a failed upSave, and the dialog stays open.
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                    "错误信息", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (m_isOK && isSave) {
            dispose();
        }
        return true;
    }

    protected void OKNew() {
        if (!OK(false)) {
            return;
        }
        // Cleared again because a new item is about to be shown and has not been saved yet.
        m_isOK = false;
        // The parent supplies the next item, which is then shown and made editable.
        m_item = m_dailog.goon();
        editValue();
        setEdit(true);
    }

    /**
     * Names match without regard to case, and names not listed here always pass. Empty or blank
     * text counts as empty. The value must not be null, since toString is called on it.
     */
    public boolean checkEditFieldValue(String name, Object value) throws Exception {
        // Stays empty when the value passes, and then nothing is thrown.
        String message = "";
        if (name.equalsIgnoreCase("Title")) {
            if (value.toString().trim().length() == 0) {
                message = "【标题】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("typeCar")) {
            if (value.toString().trim().length() == 0) {
                message = "【期望车辆类型】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("price")) {
            if (value.toString().trim().length() == 0) {
                message = "【期望价格】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("color")) {
            if (value.toString().trim().length() == 0) {
                message = "【颜色要求】不能为空！";
            }
        }
        // For example, name "PRICE" with value "  " matches "price", trims to length 0 and sets
        // the price message, which is then thrown.
        if (message.trim().length() > 0) {
            throw new Exception(message);
        }
        return true;
    }

    /**
     * Uses absolute positioning: labels at x 10 and 260, fields at x 90 and 340, and rows 40
     * pixels apart starting at y 20.
     */
    protected JComponent getCenter() {
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(null);
        JLabel titleLabel = new JLabel("标题:");
        titleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        titleLabel.setBounds(10, 20, 80, 25);
        centerPanel.add(titleLabel);
        StrEdit titleElement =
                new StrEdit("Title", 30, this, "标题");
        // Title, type, colour and price are the four fields marked mandatory, and they are also
        // the four that OK checks.
        titleElement.setMandatory(true);
        titleElement.addVetoableChangeListener(this);
        titleElement.setBounds(90, 20, 160, 25);
        centerPanel.add(titleElement);
        // Registered in m_edits so that the inherited edit logic can reach every field.
        m_edits.add(titleElement);
        titleElement.setValue(m_item.getTitle());

        JLabel typeCarLabel = new JLabel("期望车辆类型:");
        typeCarLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        typeCarLabel.setBounds(260, 20, 80, 25);
        centerPanel.add(typeCarLabel);
        StrEdit typeCarEdit =
                new StrEdit("typeCar", 30, this, "期望车辆类型");
        typeCarEdit.setMandatory(true);
        typeCarEdit.addVetoableChangeListener(this);
        typeCarEdit.setBounds(340, 20, 160, 25);
        centerPanel.add(typeCarEdit);
        m_edits.add(typeCarEdit);
        typeCarEdit.setValue(m_item.getTypeCar());
        JLabel colorLabel =
                new JLabel("颜色要求:");
        colorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        colorLabel.setBounds(10, 60, 80, 25);
        centerPanel.add(colorLabel);
        StrEdit CorlorElement =
                new StrEdit("color", 30, this, "颜色要求");
        CorlorElement.setMandatory(true);

        CorlorElement.addVetoableChangeListener(this);
        CorlorElement.setBounds(90, 60, 160, 25);
        centerPanel.add(CorlorElement);
        m_edits.add(CorlorElement);
        CorlorElement.setValue(m_item.getColor());
        JLabel priceLabel =
                new JLabel("期望价格:");
        priceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        priceLabel.setBounds(260, 60, 80, 25);
        centerPanel.add(priceLabel);
        StrEdit priceEdit =
                new StrEdit("price", 30, this, "期望价格");
        priceEdit.setMandatory(true);

        priceEdit.addVetoableChangeListener(this);
        priceEdit.setBounds(340, 60, 160, 25);
        centerPanel.add(priceEdit);
        m_edits.add(priceEdit);
        priceEdit.setValue(m_item.getPrice());
        JLabel yearLabel =
                new JLabel("使用年限要求:");
        yearLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        yearLabel.setBounds(10, 100, 80, 25);
        centerPanel.add(yearLabel);

        StrEdit yearElement;
        yearElement =
                new StrEdit("year", 30, this, "使用年限要求");
        yearElement.addVetoableChangeListener(this);
        // This preset is replaced by the item's year at the end of this block.
        yearElement.setValue("2年");
        yearElement.setBounds(90, 100, 160, 25);
        centerPanel.add(yearElement);
        m_edits.add(yearElement);
        yearElement.setValue(m_item.getYear());

        JLabel mileageLabel =
                new JLabel("里程要求:");
        mileageLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        mileageLabel.setBounds(260, 100, 80, 25);
        centerPanel.add(mileageLabel);

        StrEdit mileageElement =
                new StrEdit("mileage", 30, this, "里程要求");
        // This preset is replaced by the item's mileage below.
        mileageElement.setValue("少于1万公里");
        mileageElement.addVetoableChangeListener(this);
        mileageElement.setBounds(340, 100, 160, 25);
        centerPanel.add(mileageElement);
        m_edits.add(mileageElement);
        mileageElement.setValue(m_item.getMileage());
        JLabel exhaustLabel = new JLabel("排气量要求:");
        exhaustLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        exhaustLabel.setBounds(10, 140, 80, 25);
        centerPanel.add(exhaustLabel);

        StrEdit exhaustElement =
                new StrEdit("exhaust", 30, this, "排气量要求");
        exhaustElement.addVetoableChangeListener(this);
        // This preset is replaced by the item's exhaust value below.
        exhaustElement.setValue("2.5L");
        exhaustElement.setBounds(90, 140, 160, 25);
        centerPanel.add(exhaustElement);
        m_edits.add(exhaustElement);
        exhaustElement.setValue(m_item.getExhaust());
        JLabel lngDaysLabel = new JLabel("有效天数:");
        lngDaysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lngDaysLabel.setBounds(260, 140, 80, 25);
        centerPanel.add(lngDaysLabel);

        // Its column name "lngDay" is the key that getValue and vetoableChange match on.
        IntegerEdit lngDaysElement = new IntegerEdit("lngDay", "", "");

        lngDaysElement.setValue(new Integer(30));
        lngDaysElement.addVetoableChangeListener(this);

        lngDaysElement.setBounds(340, 140, 160, 25);
        centerPanel.add(lngDaysElement);
        m_edits.add(lngDaysElement);
        // The item's int is wrapped in an Integer before it goes to the edit.
        lngDaysElement.setValue(new Integer(m_item.getLngDay()));
        // Stored in a field so that setCitys can look up cities later.
        m_regionalModel =
                GuiInitValue.getMyObject().getInitInfo().getRegionInfo();
        JLabel provinceLabel = new JLabel("所在省份:");
        provinceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        provinceLabel.setBounds(10, 180, 80, 25);
        centerPanel.add(provinceLabel);

        ComBox provinceElement = new ComBox("province", true);
        // Each province entry from the regional model is added as a combo item, in the model's
        // order.
        Vector fields = m_regionalModel.getProvince();
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            provinceElement.addItem(fields.get(i));
        }
        provinceElement.addVetoableChangeListener(this);

        // The company's province is preset first; the item's province replaces it below.
        provinceElement.setValue(GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getProvince());

        provinceElement.setBounds(90, 180, 160, 25);
        centerPanel.add(provinceElement);
        m_edits.add(provinceElement);
        provinceElement.setValue(m_item.getProvince());

        JLabel cityLabel = new JLabel("做在的城市:");
        cityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        cityLabel.setBounds(260, 180, 80, 25);
        centerPanel.add(cityLabel);
        // This box has no items at this point; it is filled only through setCitys.
        cityElement.addVetoableChangeListener(this);

        cityElement.setValue(GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getCity());

        cityElement.setBounds(340, 180, 160, 25);
        centerPanel.add(cityElement);
        m_edits.add(cityElement);
        cityElement.setValue(m_item.getCity());

        JLabel infoLabel = new JLabel("其他要求:");
        infoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        infoLabel.setBounds(10, 220, 80, 25);
        centerPanel.add(infoLabel);

        MemoEdit infoEdit =
                new MemoEdit("info", 500, "其他要求");
        infoEdit.addVetoableChangeListener(this);
        // The memo spans both columns (410 wide) and is 100 high, which fills the lower part of
        // the panel.
        infoEdit.setBounds(90, 220, 410, 100);
        centerPanel.add(infoEdit);
        m_edits.add(infoEdit);
        infoEdit.setValue(m_item.getInfo());
        return centerPanel;
    }

    /**
     * Maps a field's column name, ignoring case, to the item's current value; unknown names give
     * an empty string.
     */
    protected Object getValue(IEditValue comp) {
        String name = comp.getColumn();
        Object value = "";
        if (name.equalsIgnoreCase("Title")) {
            value = m_item.getTitle();
        } else if (name.equalsIgnoreCase("lngDay")) {
            value = new Integer(m_item.getLngDay());
        } else if (name.equalsIgnoreCase("Info")) {
            value = m_item.getInfo();

        } else if (name.equalsIgnoreCase("price")) {
            value = m_item.getPrice();

        } else if (name.equalsIgnoreCase("province")) {
            // Besides returning the value, this case refills the city list so that it matches the
            // item's province.
            value = m_item.getProvince();
            // the first two digits of the region code identify the province
            String regionCode = m_item.getRegionCode();
            // For example, a code "3201" gives "32"; a code shorter than two characters leaves the
            // city list unchanged.
            if (regionCode.length() >= 2) {
                setCitys(regionCode.substring(0, 2));
            }
        } else if (name.equalsIgnoreCase("city")) {
            value = m_item.getCity();
        } else if (name.equalsIgnoreCase("typeCar")) {
            value = m_item.getTypeCar();

        } else if (name.equalsIgnoreCase("color")) {
            value = m_item.getColor();

        } else if (name.equalsIgnoreCase("year")) {
            value = m_item.getYear();

        } else if (name.equalsIgnoreCase("mileage")) {
            value = m_item.getMileage();

        } else if (name.equalsIgnoreCase("exhaust")) {
            value = m_item.getExhaust();

        } else if (name.equalsIgnoreCase("carConfig")) {
            value = m_item.getCarConfig();
        } else if (name.equalsIgnoreCase("attestation")) {
            value = m_item.getAttestation();
        } else if (name.equalsIgnoreCase("yearCheck")) {
            value = m_item.getYearCheck();
        } else if (name.equalsIgnoreCase("maintain")) {
            value = m_item.getMaintainInfo();
        } else if (name.equalsIgnoreCase("insure")) {
            value = m_item.getInsureInfo();

        } else if (name.equalsIgnoreCase("spDate")) {
            value = m_item.getSPDate();
        } else if (name.equalsIgnoreCase("gear_box")) {
            value = m_item.getGearBox();
        } else if (name.equalsIgnoreCase("photoFile")) {
            // The int file values are wrapped in Integer, like lngDay.
            value = new Integer(m_item.getPhotoFile());
        } else if (name.equalsIgnoreCase("infoFile")) {
            value = new Integer(m_item.getInfoFile());
        }
        return value;
    }

    public boolean isOK() {
        return m_isOK;
    }

    /**
     * Passes the navigation type to the parent, then shows the item it returns as editable.
     */
    protected void move(int type) {
        m_item = m_dailog.move(type);
        editValue();
        setEdit(true);
    }

    /**
     * Clears the city box, then adds each city that m_regionalModel lists for the given province
     * code.
     */
    private void setCitys(String code) {
        cityElement.removeAllItems();
        Vector fields = m_regionalModel.getCity(code);
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            cityElement.addItem(fields.get(i));
        }
    }

    /**
     * Never vetoes; every change is copied straight into m_item.
     */
    public void vetoableChange(PropertyChangeEvent e) throws
            PropertyVetoException {
        String name = e.getPropertyName();
        Object value = e.getNewValue();
        // Set for every event, including property names that no branch below handles.
        m_item.setState(GuiUtil.UPDATEOPERATION);
        if (name.equalsIgnoreCase("Title")) {
            m_item.setTitle(String.valueOf(value));
        } else if (name.equalsIgnoreCase("lngDay")) {
            // Parses the text form of the value; text that is not a number throws
            // NumberFormatException.
            m_item.setLngDay(Integer.parseInt(value.toString()));
        } else if (name.equalsIgnoreCase("Info")) {
            m_item.setInfo(String.valueOf(value));
        } else if (name.equalsIgnoreCase("price")) {
            m_item.setPrice(String.valueOf(value));

        } else if (name.equalsIgnoreCase("province")) {
            // Values that are not Regional are ignored, so the item keeps its previous region.
            if (value instanceof Regional) {
                Regional item = (Regional) value;
                m_item.setRegional(item.getName());
                m_item.setRegionalID(item.getKeyID());
                // A new province refills the city list with that province's cities.
                setCitys(item.getCode());

            }
        } else if (name.equalsIgnoreCase("city")) {
            if (value instanceof Regional) {
                Regional item = (Regional) value;
                // Writes the same regional name and ID fields as the province branch, so whichever
                // box changed last decides the stored region.
                m_item.setRegional(item.getName());
                m_item.setRegionalID(item.getKeyID());

            }
        } else if (name.equalsIgnoreCase("typeCar")) {
            m_item.setTypeCar(String.valueOf(value));

        } else if (name.equalsIgnoreCase("color")) {
            m_item.setColor(String.valueOf(value));

        } else if (name.equalsIgnoreCase("year")) {
            m_item.setYear(String.valueOf(value));

        } else if (name.equalsIgnoreCase("mileage")) {
            m_item.setMileage(String.valueOf(value));

        } else if (name.equalsIgnoreCase("exhaust")) {
            m_item.setExhaust(String.valueOf(value));
        }
    }
}
