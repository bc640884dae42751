/*
 * Edits one goods record in a three-tab dialog: basic fields, a photo and an information file.
 * Every edit widget goes into m_edits and reports its changes through vetoableChange, which copies
 * each new value straight into m_item and marks the item as updated. getValue maps a column name
 * back to the item's current value. OK validates the title, info and price already held in m_item,
 * saves the item with upSave and marks it as loaded. OKNew and move replace m_item with the record
 * that the parent GoodsModelDialog supplies, then reload the widgets with editValue.
 */
package com.braleria.wmClient.goodsGui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.FileEditPanel;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.ImageEditPanel;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmClient.gui.AItemEditDailog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.GoodsItem;
import com.braleria.wmModel.mymodel.GoodsTypeItem;
import com.braleria.wmModel.mymodel.ImageDefItem;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class GoodsItemEditDialog extends AItemEditDailog
	implements VetoableChangeListener,IWindow{
	
	/**
	 * Parent list dialog; it supplies the next record in OKNew and the moved record in move.
	 */
	private GoodsModelDialog m_dailog;
	
	/**
	 * Set only by a successful OK; the parent reads it through isOK to decide whether a new row is
	 * kept.
	 */
	private boolean m_isOK = false;   
    
   /**
    * The record being edited; OKNew and move replace it, so every later edit event writes into the
    * new record.
    */
   private GoodsItem m_item = null;   
	
	public GoodsItemEditDialog(GoodsModelDialog parent,String title,GoodsItem item){
		super(parent,title);
		m_dailog = parent; 
		m_item = item;
		// The width is fixed at 570; the photo and file tabs centre their editors against this
		// same 570.
		curPanel.setPreferredSize(new Dimension(570,450));//较置控制面板的尺寸
        initDialog();
    }
	
	/**
	 * On a validation or upSave failure it shows the exception text and returns false. On success
	 * it returns true whether or not the dialog closes: isSave true disposes the dialog, false
	 * keeps it open for OKNew.
	 */
	protected boolean OK(boolean isSave){
		// Cleared first, so a failed attempt leaves isOK false even if an earlier save succeeded.
		m_isOK = false;
	 try{
	    // Validation reads m_item, not the widgets, so it relies on vetoableChange having already
	    // copied each edit into the item.
	    checkEditFieldValue("Title",m_item.getName());
	    checkEditFieldValue("Info",m_item.getInfo());
	    checkEditFieldValue("price",m_item.getPrice());
	 
	 
	    // The state changes to the loaded value only after upSave returns; if upSave throws, the
	    // item keeps its update state.
	    m_item.upSave();
         m_item.setState(GuiUtil.LOADOPERATION);
                      //将dataModel中的状态置为“正常”         
         m_isOK=true;
     }catch(Exception ex){
            JOptionPane.showMessageDialog(this,ex.getLocalizedMessage()	
            ,"错误信息",JOptionPane.ERROR_MESSAGE); 
     	return false;
     }
     
     if(m_isOK&&isSave)
     	dispose();
     
     return true;
	}
	
	/**
	 * Saves without closing, then asks the parent for the next record; if the save fails, the
	 * current record stays in the dialog.
	 */
	protected void OKNew(){
	           
        if(!OK(false))
           return;
               // Reset so that isOK reports false for the fresh record until that record is saved
               // in turn.
               m_isOK = false;
               m_item  = m_dailog.goon(); 
               // editValue reloads the widgets from the new m_item before editing is enabled
               // again.
               editValue();
               setEdit(true);
	}
	
	/**
	 * Throws with a user message when a required field is empty or blank. Names are compared
	 * ignoring case, and any other name passes. value must not be null, since toString is called
	 * on it.
	 */
	public boolean checkEditFieldValue(String name,Object value)throws Exception{
           String message = "";
           
           // Only one name can match per call, so message holds at most one text. For example,
           // name "TITLE" with value "  " trims to length 0 and throws the title message.
           if(name.equalsIgnoreCase("Title")){  
              if (value.toString().trim().length()==0)
                 message = "【标题】不能为空！"; 
            }
           
           if(name.equalsIgnoreCase("Info")){  
              if (value.toString().trim().length()==0)
                  message = "【其他说明】不能为空！"; 
            }
           
           if(name.equalsIgnoreCase("price")){  
               if (value.toString().trim().length()==0)
                   message = "【价格信息】不能为空！"; 
             }
           
           if(message.trim().length()>0){
              throw new Exception(message);
           }
           return true;
   }
	
	/**
	 * Lays out fixed positions: labels at x 10 or 280 (80 wide) and editors at x 90 or 360 (180
	 * wide), with the first rows 40 pixels apart from y 20; the memo and keyword editors span 450
	 * pixels. Each editor is registered in m_edits and gets this as its change listener before its
	 * value is loaded from m_item, so any event the editor raises while loading goes through
	 * vetoableChange.
	 */
	private JPanel getBasePanel(){
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(null);
		
		JLabel typeGoodsLabel = new JLabel("所属分类:");
		typeGoodsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		typeGoodsLabel.setBounds(10,20,80,25);
		centerPanel.add(typeGoodsLabel);
		ComBox typeGoodsElement =new ComBox("typeGoods",false);
		// Category choices come from the shared initial data; the item's stored category is then
		// selected with setValue.
		Vector items=GuiInitValue.getMyObject().getInitInfo().getGoodsType().getFields();
		int size = items.size();
		for(int i=0;i<size;i++)
			typeGoodsElement.addItem(items.get(i));
		typeGoodsElement.addVetoableChangeListener(this);
		typeGoodsElement.setBounds(90,20,180,25);
        centerPanel.add(typeGoodsElement);
        m_edits.add(typeGoodsElement);
        typeGoodsElement.setValue(m_item.getTypeGoods());
           
        JLabel nameLabel = new JLabel("商品名称:");
        nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        nameLabel.setBounds(280,20,80,25);
        centerPanel.add(nameLabel);
        StrEdit nameEdit = new StrEdit("name", 30, this, "商品名称");
        nameEdit.addVetoableChangeListener(this);
        nameEdit.setBounds(360,20,180,25);
        centerPanel.add(nameEdit);
        m_edits.add(nameEdit);
        nameEdit.setValue(m_item.getName());
        
        JLabel specificationLabel = new JLabel("规格种类:");
        specificationLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        specificationLabel.setBounds(10,60,80,25);
        centerPanel.add(specificationLabel);
        StrEdit specificationElement = new StrEdit("specification", 30, this, "规格种类");
        specificationElement.addVetoableChangeListener(this);
        specificationElement.setBounds(90,60,180,25);
        centerPanel.add(specificationElement);
        m_edits.add(specificationElement);
        specificationElement.setValue(m_item.getSpecification());
        
        JLabel barcodeLabel = new JLabel("条形码:");
        barcodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        barcodeLabel.setBounds(280,60,80,25);
        centerPanel.add(barcodeLabel);
        StrEdit barcodeEdit = new StrEdit("barcode", 30, this, "条形码");
        barcodeEdit.addVetoableChangeListener(this);
        barcodeEdit.setBounds(360,60,180,25);
        centerPanel.add(barcodeEdit);
        m_edits.add(barcodeEdit);
        barcodeEdit.setValue(m_item.getBarcode());  
        
        JLabel priceLabel = new JLabel("价格:");
        priceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        priceLabel.setBounds(10,100,80,25);
        centerPanel.add(priceLabel);
        StrEdit priceElement = new StrEdit("price", 30, this, "价格");
        priceElement.addVetoableChangeListener(this);
        priceElement.setBounds(90,100,180,25);
        centerPanel.add(priceElement);
        m_edits.add(priceElement);
        priceElement.setValue(m_item.getPrice());
        
        JLabel freightCostLabel = new JLabel("运费:");
        freightCostLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        freightCostLabel.setBounds(280,100,80,25);
        centerPanel.add(freightCostLabel);
        StrEdit freightCostElement = new StrEdit("freightCost", 30, this, "运费");
        freightCostElement.addVetoableChangeListener(this);
        freightCostElement.setBounds(360,100,180,25);
        centerPanel.add(freightCostElement);
        m_edits.add(freightCostElement);
        freightCostElement.setValue(m_item.getFreightCost());

        
        JLabel lngDaysLabel = new JLabel("有效天数:");
        lngDaysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lngDaysLabel.setBounds(10,140,80,25);
        centerPanel.add(lngDaysLabel);
        IntegerEdit	lngDaysElement = new IntegerEdit("lngDays","","");
        // This default of 30 is overwritten at once by the item's own day count below.
        lngDaysElement.setValue(new Integer(30));
        lngDaysElement.addVetoableChangeListener(this);
        lngDaysElement.setBounds(90,140,180,25);
        centerPanel.add(lngDaysElement);
        m_edits.add(lngDaysElement);
        lngDaysElement.setValue(new Integer(m_item.getLngDate()));
        
        JLabel startLocationLabel = new JLabel("产地:");
        startLocationLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        startLocationLabel.setBounds(280,140,80,25);
        centerPanel.add(startLocationLabel);
        StrEdit startLocationElement = new StrEdit("startLocation", 30, this, "产地");
        startLocationElement.addVetoableChangeListener(this);
        startLocationElement.setBounds(360,140,180,25);
        centerPanel.add(startLocationElement);
        m_edits.add(startLocationElement);
        startLocationElement.setValue(m_item.getStartLocation());
        
       
        JLabel serviceLabel = new JLabel("售后服务:");
        serviceLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        serviceLabel.setBounds(10,180,80,25);
        centerPanel.add(serviceLabel);
        MemoEdit serviceEdit =
        	new MemoEdit("service",500,"售后服务");
        serviceEdit.addVetoableChangeListener(this);
        serviceEdit.setBounds(90,180,450,50);
        centerPanel.add(serviceEdit);
        m_edits.add(serviceEdit);
        serviceEdit.setValue(m_item.getService());
        
        JLabel packagesLabel = new JLabel("包装清单:");
        packagesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        packagesLabel.setBounds(10,240,80,25);
        centerPanel.add(packagesLabel);
        MemoEdit packagesEdit = new MemoEdit("packages",500,"包装清单");
        packagesEdit.addVetoableChangeListener(this);
        packagesEdit.setBounds(90,240,450,50);
        centerPanel.add(packagesEdit);
        m_edits.add(packagesEdit);
        packagesEdit.setValue(m_item.getPackages());
       
        JLabel keyWordsLabel = new JLabel("关键字:");
        keyWordsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        keyWordsLabel.setBounds(10,300,80,25);
        centerPanel.add(keyWordsLabel);
        StrEdit keyWordsEdit = new StrEdit("keywords", 50, this, "关键字");
        keyWordsEdit.addVetoableChangeListener(this);
        keyWordsEdit.setBounds(90,300,450,25);
        centerPanel.add(keyWordsEdit);
        m_edits.add(keyWordsEdit);
        keyWordsEdit.setValue(m_item.getKeyWords());
        
        JLabel infoLabel = new JLabel("其他说明:");
        infoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        infoLabel.setBounds(10,330,80,25);
        centerPanel.add(infoLabel);
        MemoEdit infoEdit = new MemoEdit("info",500,"其他说明");
        infoEdit.addVetoableChangeListener(this);
        infoEdit.setBounds(90,330,450,90);
        centerPanel.add(infoEdit);
        m_edits.add(infoEdit);
        infoEdit.setValue(m_item.getInfo());
        
        return centerPanel;
	}
	
	/**
	 * Tabs run in the order basic info, photo, information file, and each builder adds its editors
	 * to m_edits.
	 */
	protected JComponent getCenter(){
		JTabbedPane jtab = new JTabbedPane();
		
		jtab.setTabPlacement(JTabbedPane.TOP);
		jtab.addTab("基本信息",getBasePanel());
		jtab.addTab("图片文件",getImagePanel());
		jtab.addTab("说明文档",getFilePanel());
			
		return jtab;
	}
			
			/**
			 * The inner editor is fixed at 500 wide, so left is (570 - 500) / 2 = 35, which
			 * centres it; the panel is 50 pixels taller than the editor.
			 */
			private JPanel getFilePanel(){
				JPanel Panel = new JPanel();
		                Panel.setLayout(null);
		                FileEditPanel infoFileEdit = new FileEditPanel("WM_GOODS","INFOFILEID","说明文档");
		                infoFileEdit.getImageEdit().addVetoableChangeListener(this);
		                infoFileEdit.getImageEdit().setValue(new Integer(m_item.getInfoFile()));
		                infoFileEdit.getImageEdit().setSize(500,15);
		                
		                int left=(570-infoFileEdit.getImageEdit().getWidth())/2;
		                infoFileEdit.setBounds(left,20,
				             infoFileEdit.getImageEdit().getWidth(),
				             infoFileEdit.getImageEdit().getHeight()+50);
		                // The file id is set both on the inner editor and on the panel itself.
		                infoFileEdit.setValue(new Integer(m_item.getInfoFile()));            
		                m_edits.add(infoFileEdit);
		                Panel.add(infoFileEdit);
		                
				return Panel;
			}	
			
			/**
			 * The photo editor takes its size from the image definition for WM_GOODS/PHOTOFILEID,
			 * or 300 by 200 when there is none. At width 300 the left edge is (570 - 300) / 2 =
			 * 135.
			 */
			private JPanel getImagePanel(){
				JPanel Panel = new JPanel();
		                Panel.setLayout(null);
		                ImageDefItem item = 
		                	GuiInitValue.getMyObject().getInitInfo().getImageDef().getImageDef(
		                		"WM_GOODS","PHOTOFILEID");
		                //个人上传文件处理
		                ImageEditPanel photoFileEdit = new ImageEditPanel("WM_GOODS","PHOTOFILEID");
		                
		                photoFileEdit.getImageEdit().addVetoableChangeListener(this);
		                photoFileEdit.getImageEdit().setValue(new Integer(m_item.getPhotoFile()));
		                photoFileEdit.getImageEdit().setIcon(null);
		                if(item!=null){
		                  photoFileEdit.getImageEdit().setSize(item.getWidth(),
		                	          item.getHeight());
		                }else{
		                 photoFileEdit.getImageEdit().setSize(300,200);
		                }
		                
		                int left=(570-photoFileEdit.getImageEdit().getWidth())/2;
		                photoFileEdit.setBounds(left,20,
				             photoFileEdit.getImageEdit().getWidth(),
				             photoFileEdit.getImageEdit().getHeight()+50);
		                
		                //增加编辑文件到指定的编辑模块中
		                m_edits.add(photoFileEdit);
		                Panel.add(photoFileEdit);
		                
				return Panel;
			}
			
			/**
			 * Column names are compared ignoring case, so the memo column "info" matches "Info";
			 * an unknown column yields an empty string. Day count and file ids come back boxed as
			 * Integer.
			 */
			protected Object getValue(IEditValue comp){
				String name=comp.getColumn();
				Object value="";
				if(name.equalsIgnoreCase("name")){
                     value=m_item.getName();
              }else if(name.equalsIgnoreCase("lngDays")){
                    value=new Integer(m_item.getLngDate());
              }else if(name.equalsIgnoreCase("Info")){	
                     value=m_item.getInfo();
              }else if(name.equalsIgnoreCase("price")){	
              	value=m_item.getPrice();
              }else if(name.equalsIgnoreCase("specification")){	
              	value=m_item.getSpecification();
              }else if(name.equalsIgnoreCase("barcode")){	
              	value=m_item.getBarcode();
              }else if(name.equalsIgnoreCase("freightCost")){	
              	value=m_item.getFreightCost();
              }else if(name.equalsIgnoreCase("service")){	
              	value=m_item.getService();
              }else if(name.equalsIgnoreCase("packages")){	
              	value=m_item.getPackages();
              }else if(name.equalsIgnoreCase("startLocation")){	
              	value=m_item.getStartLocation();
              }else if(name.equalsIgnoreCase("typeGoods")){	
              	value=m_item.getTypeGoods();
              }else if(name.equalsIgnoreCase("INFOFILEID")){	
              	value=new Integer(m_item.getInfoFile());
              }else if(name.equalsIgnoreCase("PHOTOFILEID")){	
              	value=new Integer(m_item.getPhotoFile());
              }else if(name.equalsIgnoreCase("keywords")){	
              	value=m_item.getKeyWords();
              }
              return value;
						          
			}
			
			/**
			 * True only after the latest OK succeeded and before OKNew fetched another record.
			 */
			public boolean isOK(){
				return m_isOK;
			}
	
			/**
			 * type is passed to the parent, which moves its model and selects the matching table
			 * row; the widgets are then reloaded from the returned record.
			 */
			protected void move(int type){
		        m_item = m_dailog.move(type);
		        editValue();
			setEdit(true);
			    }
			
			/**
			 * Called for every editor change, and it never vetoes. The item is marked as updated
			 * before the name is checked, so even an unmatched name changes its state.
			 */
			public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException{
				String name=e.getPropertyName();
	            Object value=e.getNewValue();
	            m_item.setState(GuiUtil.UPDATEOPERATION);
	               
	            if(name.equalsIgnoreCase("name")){
	               // String.valueOf turns a null new value into the text "null".
	               m_item.setName(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("lngDays")){  
	               // Parsed from the value's text form; a non-numeric value throws
	               // NumberFormatException out of the listener.
	               m_item.setLngDate(Integer.parseInt(value.toString()));
	            }else if(name.equalsIgnoreCase("Info")){ 
	               m_item.setInfo(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("price")){	
	            	   m_item.setPrice(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("specification")){	
	            	   m_item.setSpecification(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("barcode")){	
	        	      m_item.setBarcode(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("freightCost")){
	        	      m_item.setFreightCost(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("service")){
	        	      m_item.setService(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("packages")){
	        	      m_item.setPackages(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("startLocation")){	
	               m_item.setStartLocation(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("keywords")){	
	               m_item.setKeyWords(String.valueOf(value));
	            }else if(name.equalsIgnoreCase("typeGoods")){	
	            	   // A GoodsTypeItem sets both the name and the key id; any other value sets
	            	   // only the id, to 0, and leaves the old name.
	            	   if(value instanceof GoodsTypeItem){
	            		   GoodsTypeItem item = (GoodsTypeItem)value;
	                   m_item.setTypeGoods(item.getName());
	                   m_item.setTypeGoodsID(item.getKeyID());
	               }else{
	            	   m_item.setTypeGoodsID(0); 
	               }	              
	            }else if(name.equalsIgnoreCase("InfoFileID")){	
	                   // File ids are not stored in an item field; the new value is handed to the
	                   // item through addSaveBeforeObj.
	                   m_item.addSaveBeforeObj(value);
	            }else if(name.equalsIgnoreCase("PhotoFileID")){	
	               m_item.addSaveBeforeObj(value);	               
	            }
	        }
}
