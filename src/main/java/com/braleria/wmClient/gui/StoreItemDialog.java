/*
 * Edits one StoreItem record for a StoreModelDialog parent, whose model type id picks the form:
 * under type id 1 only the base panel is shown, with expectation wording and without the name,
 * address and map controls, and otherwise a tabbed pane adds photo and document tabs. Every editor
 * goes into m_edits and reports edits through vetoableChange, which copies the new value into
 * m_item and marks it for update, while getValue maps an editor's column back to the item's
 * current value. OK checks the required fields with checkEditFieldValue and then saves with
 * upSave; OKNew and move replace m_item with a record from the parent and reload the editors.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.FileEditPanel;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.ImageEditPanel;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.StoreItem;
import com.braleria.wmModel.mymodel.ImageDefItem;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class StoreItemDialog extends AItemEditDailog implements VetoableChangeListener,IWindow {
    /**
     * Parent dialog: its model's type id switches the form and the validation wording, and it
     * hands out the next record in OKNew and move.
     */
    private StoreModelDialog m_dailog = null;
    /**
     * True only after the last OK call saved successfully; OKNew sets it back to false once the
     * save is done.
     */
    private boolean m_isOK = false;
    private StoreItem m_item = null;
    
    public StoreItemDialog(StoreModelDialog parent,String title,StoreItem item) {
        super(parent,title);
        m_item = item;
        m_dailog = parent;
        // Set before initDialog builds the content; the widest editors end at x 510, inside the
        // 550 width.
        curPanel.setPreferredSize(new Dimension(550,450));
        initDialog();
    }
    /**
     * Any failure, a validation message or an exception from upSave, is shown and returns false
     * with m_isOK still false. On success the dialog closes only when isSave is true; OKNew passes
     * false to keep it open.
     */
    protected boolean OK(boolean isSave) {
        m_isOK = false;
        try {
            // 求租 (type 1) has no name editor
            if (m_dailog.getMoel().getTypeID() == 2)
               this.checkEditFieldValue("Name",m_item.getName());
            this.checkEditFieldValue("TypeStore",m_item.getTypeStore());
            this.checkEditFieldValue("price",m_item.getPrice());
            this.checkEditFieldValue("capability",m_item.getCapability());
            this.checkEditFieldValue("area",m_item.getArea());
            if (m_dailog.getMoel().getTypeID() == 2)
               this.checkEditFieldValue("address",m_item.getAddress());
            m_item.upSave();
            m_isOK = true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this,
                ex.getLocalizedMessage(),
                "错误信息", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (m_isOK && isSave)
            this.dispose();
        return true;
    }
    protected void OKNew() {
        // Stops on a failed save so the current record and its edits stay in the form; otherwise
        // the parent's goon supplies the record that replaces m_item, and the editors are
        // refreshed and enabled for it.
        if (!OK(false)) return;
        m_isOK = false;
        m_item = m_dailog.goon();
        editValue(); 
        this.setEdit(true);
    }
    /**
     * A value counts as empty when its string form is empty or blank. Under type id 1 the
     * messages use the expectation wording. Each call matches one name, and a non-empty message is thrown as an Exception.
     */
    public boolean checkEditFieldValue(String name, Object value) throws Exception {
        // Stays empty unless a check matches, so an unknown name or a non-empty value passes. A
        // null value fails in toString with a NullPointerException, which OK also catches and
        // shows.
        String message = "";
        if (name.equalsIgnoreCase("Name")) {
           if (value.toString().trim().length() == 0)
              message = "【仓库名称】不能为空！";
        }
        if (name.equalsIgnoreCase("TypeStore")) {
            if (value.toString().trim().length() == 0) {
               message = "【仓库类型】不能为空！";
               if (m_dailog.getMoel().getTypeID() == 1)
                   message = "【期望仓库】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("price")) {
            // Example: an empty price under type id 1 first gets the 价格说明 message, then the 期望价格
            // message replaces it.
            if (value.toString().trim().length() == 0) {
               message = "【价格说明】不能为空！";
               if (m_dailog.getMoel().getTypeID() == 1)
                   message = "【期望价格】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("capability")) {
            if (value.toString().trim().length() == 0) {
               message = "【容量】不能为空！";
               if (m_dailog.getMoel().getTypeID() == 1)
                   message = "【期望容量】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("area")) {
            if (value.toString().trim().length() == 0) {
               message = "【面积】不能为空！";
               if (m_dailog.getMoel().getTypeID() == 1)
                   message = "【期望面积】不能为空！";
            }
        }
        if (name.equalsIgnoreCase("address")) {
            if (value.toString().trim().length() == 0)
               message = "【具体地址】不能为空！";
        }
        if (message.trim().length() > 0)
            throw new Exception(message);
        return true;
    }
    private JPanel getBasePanel() {
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(null);
        // Under type id 1 the labels switch to the expectation wording, and the name, address and
        // map controls are kept off the panel.
        boolean isNeed = (m_dailog.getMoel().getTypeID() == 1)? true:false;
        JLabel typeLabel = new  JLabel("仓库类型:");
        if (isNeed) typeLabel = new JLabel("期望仓库:");
        typeLabel.setHorizontalAlignment(JLabel.RIGHT);
        typeLabel.setBounds(10,20,60,25);
        centerPanel.add(typeLabel);
        StrEdit typeElement = new  StrEdit("typeStore",30,this,"期望仓库");
        typeElement.addVetoableChangeListener(this);
        typeElement.setBounds(70,20,180,25);
        typeElement.setMandatory(true);
        centerPanel.add(typeElement);
        m_edits.add(typeElement);
        typeElement.setValue(m_item.getTypeStore());
        
        JLabel nameLabel = new  JLabel("仓库名称:");
        nameLabel.setHorizontalAlignment(JLabel.RIGHT);
        nameLabel.setBounds(270,20,60,25);
        if (!isNeed) centerPanel.add(nameLabel);
        StrEdit nameElement = new  StrEdit("name",30,this,"仓库名称");
        nameElement.addVetoableChangeListener(this);
        nameElement.setBounds(330,20,180,25);
        nameElement.setMandatory(true);
        if (!isNeed) centerPanel.add(nameElement);
        // The name editor joins m_edits even when it is not on the panel, so it still holds the
        // item's name set below, though the user cannot see it.
        m_edits.add(nameElement);
        nameElement.setValue(m_item.getName());
        
        JLabel capabilityLabel = new  JLabel("容量:");
        if (isNeed) capabilityLabel = new JLabel("期望容量:");
        capabilityLabel.setHorizontalAlignment(JLabel.RIGHT);
        capabilityLabel.setBounds(10,60,60,25);
        centerPanel.add(capabilityLabel);
        StrEdit capabilityElement = new  StrEdit("capability",30,this,"容量");
        capabilityElement.addVetoableChangeListener(this);
        capabilityElement.setBounds(70,60,180,25);
        capabilityElement.setMandatory(true);
        centerPanel.add(capabilityElement);
        m_edits.add(capabilityElement);
        capabilityElement.setValue(m_item.getCapability());
        
        JLabel areaLabel = new  JLabel("面积:");
        if (isNeed) areaLabel = new JLabel("期望面积:");
        areaLabel.setHorizontalAlignment(JLabel.RIGHT);
        areaLabel.setBounds(270,60,60,25);
        centerPanel.add(areaLabel);
        StrEdit areaElement = new  StrEdit("area",30,this,"面积");
        areaElement.addVetoableChangeListener(this);
        areaElement.setBounds(330,60,180,25);
        areaElement.setMandatory(true);
        centerPanel.add(areaElement);
        m_edits.add(areaElement);
        areaElement.setValue(m_item.getArea());
        
        JLabel serviceLabel = new  JLabel("具体服务:");
        if (isNeed) serviceLabel = new JLabel("期望服务:");
        serviceLabel.setHorizontalAlignment(JLabel.RIGHT);
        serviceLabel.setBounds(10,100,60,25);
        centerPanel.add(serviceLabel);
        MemoEdit serviceEdit = new MemoEdit("service",1000,"服务");
        serviceEdit.addVetoableChangeListener(this);
        serviceEdit.setBounds(70,100,440,100);
        centerPanel.add(serviceEdit);
        m_edits.add(serviceEdit);
        serviceEdit.setValue(m_item.getService());
        
        // The price label keeps one wording for both types, while validation under type id 1 uses
        // the expectation message.
        JLabel priceLabel =  new JLabel("价格说明:");
        priceLabel.setHorizontalAlignment(JLabel.RIGHT);
        priceLabel.setBounds(10,210,60,25);
        centerPanel.add(priceLabel); 
        MemoEdit priceEdit = new MemoEdit("price",500,"价格说明");
        priceEdit.setMandatory(true);
        priceEdit.addVetoableChangeListener(this);
        priceEdit.setBounds(70,210,440,80);
        centerPanel.add(priceEdit);
        m_edits.add(priceEdit);
        priceEdit.setValue(m_item.getPrice());
        
        JLabel lngDayLabel = new  JLabel("有效天数:");
        lngDayLabel.setHorizontalAlignment(JLabel.RIGHT);
        lngDayLabel.setBounds(10,300,60,25);
        centerPanel.add(lngDayLabel);
        // Shows the item's day count from getLngDay; edits come back through vetoableChange, which
        // parses them with Integer.parseInt.
        IntegerEdit lngDayElement = new IntegerEdit("lngDay","","");
        lngDayElement.setValue(new Integer(m_item.getLngDay()));
        lngDayElement.addVetoableChangeListener(this);
        lngDayElement.setBounds(70,300,180,25);
        centerPanel.add(lngDayElement);
        m_edits.add(lngDayElement);
        lngDayElement.setValue(new Integer(m_item.getLngDay()));
        
        JLabel addressLabel = new  JLabel("具体地址:");
        addressLabel.setHorizontalAlignment(JLabel.RIGHT);
        addressLabel.setBounds(10,340,60,25);
        if (!isNeed)
            centerPanel.add(addressLabel);
        MemoEdit addressEdit = new MemoEdit("address",500,"具体地址");
        addressEdit.setMandatory(true);
        addressEdit.addVetoableChangeListener(this);
        addressEdit.setBounds(70,340,440,50);
        if (!isNeed)
            centerPanel.add(addressEdit);
        m_edits.add(addressEdit);
        addressEdit.setValue(m_item.getAddress());
        
        JButton but = new JButton("地图标注");
        but.setEnabled(false);
        // The map button is usable only for an item with a positive key id, since setGooglMap puts
        // that id into the address it opens.
        if (m_item.getKeyID() > 0)
            but.setEnabled(true);
        but.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        setGooglMap();
                    }
                });            
        but.setBounds(320,300,100,25);
        if (!isNeed)
           centerPanel.add(but);
        return centerPanel;
    }

    /**
     * Type id 1 gets the base panel alone; any other id gets the tabbed pane with photo and
     * document tabs.
     */
    protected JComponent getCenter() {
        if (m_dailog.getMoel().getTypeID() == 1)
        	return getBasePanel();
    	return getTab();
    }
    private JPanel getFilePanel() {
        JPanel Panel = new JPanel();
        Panel.setLayout(null);
        FileEditPanel infoFileEdit = new FileEditPanel("WM_STOREHOUSE","INFOFILEID","说明文档");
        infoFileEdit.getImageEdit().addVetoableChangeListener(this);
        infoFileEdit.getImageEdit().setValue(new Integer(m_item.getInfoFile()));
        infoFileEdit.getImageEdit().setSize(500,15);
        // Centres the 500-wide document editor in a 570-wide area: (570 - 500) / 2 = 35. The panel
        // is the editor's height plus 50 tall.
        int left = (570-infoFileEdit.getImageEdit().getWidth())/2;
        infoFileEdit.setBounds(left,20,infoFileEdit.getImageEdit().getWidth(),
                                    infoFileEdit.getImageEdit().getHeight()+50);
        infoFileEdit.setValue(new Integer(m_item.getInfoFile()));
        m_edits.add(infoFileEdit);
        Panel.add(infoFileEdit);       
        return Panel;
    }
    private JPanel getImagePanel() {
        JPanel Panel = new JPanel();
        Panel.setLayout(null);
        // The photo size comes from the image definition for the WM_STOREHOUSE table's PHOTOFILEID
        // column, falling back to 300 by 200 when none is found; with the fallback the left edge
        // is (570 - 300) / 2 = 135.
        ImageDefItem item = GuiInitValue.getMyObject().getInitInfo().getImageDef().getImageDef("WM_STOREHOUSE","PHOTOFILEID");
        ImageEditPanel photoFileEdit = new ImageEditPanel("WM_STOREHOUSE","PHOTOFILEID");
        photoFileEdit.getImageEdit().addVetoableChangeListener(this);
        photoFileEdit.getImageEdit().setValue(new Integer(m_item.getPhotoFile()));
        photoFileEdit.getImageEdit().setIcon(null);
        if (item != null)
            photoFileEdit.getImageEdit().setSize(item.getWidth(),item.getHeight());
        else
            photoFileEdit.getImageEdit().setSize(300,200);
        int left = (570-photoFileEdit.getImageEdit().getWidth())/2;
        photoFileEdit.setBounds(left,20,photoFileEdit.getImageEdit().getWidth(),
                                    photoFileEdit.getImageEdit().getHeight()+50);
        m_edits.add(photoFileEdit);
        Panel.add(photoFileEdit);       
        return Panel;
    }
    private JTabbedPane getTab() {
        JTabbedPane jtab = new JTabbedPane();
        jtab.setTabPlacement(JTabbedPane.TOP);
        jtab.addTab("基本信息",getBasePanel());
        jtab.addTab("图片文件",getImagePanel());
        jtab.addTab("说明文档",getFilePanel());
        return jtab;
    }
    
    /**
     * Maps an editor's column to the matching field of m_item, ignoring case, so the editor column
     * "name" matches "Name"; int fields are boxed as Integer, and an unmatched column yields an
     * empty string.
     */
    protected Object getValue(IEditValue comp) {
        String name = comp.getColumn();
        Object value = "";
        if (name.equalsIgnoreCase("Name"))
            value = m_item.getName();
        else if (name.equalsIgnoreCase("lngDay"))
            value = new Integer(m_item.getLngDay());
         else if (name.equalsIgnoreCase("TypeStore"))
            value = m_item.getTypeStore();
         else if (name.equalsIgnoreCase("price"))
            value = m_item.getPrice();
         else if (name.equalsIgnoreCase("capability"))
            value = m_item.getCapability();
         else if (name.equalsIgnoreCase("area"))
            value = m_item.getArea();
         else if (name.equalsIgnoreCase("service"))
            value = m_item.getService();
         else if (name.equalsIgnoreCase("address"))
            value = m_item.getAddress();
         else if (name.equalsIgnoreCase("PHOTOFILEID"))
            value = new Integer(m_item.getPhotoFile());
         else if (name.equalsIgnoreCase("INFOFILEID"))
            value = new Integer(m_item.getInfoFile());
        return value;
    }

     public boolean isOK() { return m_isOK; }
     protected void move(int type) {
         // The parent moves by type and returns the record now current, which replaces m_item
         // before the editors are refreshed.
         m_item = m_dailog.move(type);
         editValue();
         this.setEdit(true);
     }
     private void  setGooglMap() {
         // Builds the address from the base returned by getXHWWW followed by sp parameters, each
         // value prefixed with S; for key id 12 the tail is "&sp=S12".
         StringBuffer  strBuf = new StringBuffer(GuiInitValue.getMyObject().getXHWWW()).append("?service=external/GoogleMap")
                        .append("&sp=SWM_STOREHOUSE")
                        .append("&sp=SIDSTOREHOUSE")
                        .append("&sp=S").append((long) m_item.getKeyID());
         // Coordinates are added only when the longitude is positive, longitude first and then
         // latitude.
         if (m_item.getLongitude() > 0) {
             strBuf.append("&sp=S").append(m_item.getLongitude())
                   .append("&sp=S").append(m_item.getLatitudinal());
         }                    
         GuiUtil.RunHref(strBuf.toString());
     } 

     /**
      * Never throws PropertyVetoException, so every change is accepted, and m_item is marked for
      * update even for a property it does not store. A lngDay value that is not a whole number
      * makes Integer.parseInt throw NumberFormatException out of this listener. Photo and document
      * file ids are not written to fields but passed to addSaveBeforeObj.
      */
     public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
         String name = e.getPropertyName();
         Object value = e.getNewValue();
         m_item.setState(GuiUtil.UPDATEOPERATION);
         if (name.equalsIgnoreCase("Name"))
             m_item.setName(String.valueOf(value));
          else if (name.equalsIgnoreCase("lngDay"))
             m_item.setLngDay(Integer.parseInt(value.toString()));
          else if (name.equalsIgnoreCase("TypeStore"))
             m_item.setTypeStore(String.valueOf(value));
          else if (name.equalsIgnoreCase("price"))
             m_item.setPrice(String.valueOf(value));
          else if (name.equalsIgnoreCase("capability"))
             m_item.setCapability(String.valueOf(value));
          else if (name.equalsIgnoreCase("area"))
             m_item.setArea(String.valueOf(value));
          else if (name.equalsIgnoreCase("service"))
             m_item.setService(String.valueOf(value));
          else if (name.equalsIgnoreCase("address"))
             m_item.setAddress(String.valueOf(value));
          else if (name.equalsIgnoreCase("PHOTOFILEID"))
             m_item.addSaveBeforeObj(value);
          else if (name.equalsIgnoreCase("INFOFILEID"))
             m_item.addSaveBeforeObj(value);
     }
}
