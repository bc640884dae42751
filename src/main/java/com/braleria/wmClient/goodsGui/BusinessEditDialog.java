/*
 * Edits one BusinessItem in a two-tab dialog. The first tab holds goods type, valid days, name and
 * details, and the second holds a document file picker. Each editor is added to m_edits under a
 * column name and reports changes through vetoableChange, which writes them straight into m_item;
 * getValue maps the same column names back to item fields. OK validates type, name and details,
 * then calls upSave, and disposes the dialog when asked to. OKNew and move swap in another item
 * from the owning BusinessModelDialog and reload the editors.
 */
package com.braleria.wmClient.goodsGui;

import com.braleria.wmClient.IWindow;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmClient.element.FileEditPanel;
import com.braleria.wmClient.element.IEditValue;
import com.braleria.wmClient.element.IntegerEdit;
import com.braleria.wmClient.element.MemoEdit;
import com.braleria.wmClient.element.StrEdit;
import com.braleria.wmClient.gui.AItemEditDailog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.BusinessItem;
import com.braleria.wmModel.mymodel.GoodsTypeItem;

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

public class BusinessEditDialog extends AItemEditDailog implements VetoableChangeListener,IWindow {
    private BusinessModelDialog m_dailog;   //对话框
    /**
     * Set true only after a successful upSave in OK. OKNew clears it again after saving, so isOK
     * reports only the latest save of the item now shown.
     */
    private boolean  m_isOK;   //保存是否成功
    private BusinessItem   m_item=null;


     public BusinessEditDialog(BusinessModelDialog parent,String title,BusinessItem   item) {
        super(parent, title);
        m_isOK=false;
        m_dailog=null;
        m_item=item;      //初始化数据
        m_dailog=parent;
        // The same 570-pixel width is used to center the file editor in getFilePanel.
        curPanel.setPreferredSize(new Dimension(570,350));
        initDialog();
      }

      protected boolean OK(boolean isSave)
      {
      	  // Cleared first so that a failed check or save leaves isOK false.
      	  m_isOK=false;
          try
          {
          	   //保存数据
          	   checkEditFieldValue("typeGoods",m_item.getTypeGoods());
              checkEditFieldValue("Name",m_item.getName());
              checkEditFieldValue("Info",m_item.getInfo());
              // Reached only when all three checks pass; an exception from upSave goes to the same
              // error box.
              m_item.upSave();
          }
          catch(Exception  ex)
          {
              JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息", JOptionPane.ERROR_MESSAGE);
              return false;
          }
          m_isOK=true;
          // With isSave false the dialog stays open, which OKNew needs so it can load the next
          // item.
          if (m_isOK&&isSave)
          {
          	    this.dispose();
          }
          return true;
      }

    
      protected void  OKNew()
      {
      	  // Saves the current item without closing; if that fails, nothing else happens and the
      	  // user stays on the same item.
      	  if (OK(false)==false) return;
      	  // Cleared after a successful save, so isOK is true again only if the next item is saved
      	  // as well.
      	  m_isOK=false;
          // goon advances the parent model and selects its table row; editValue and setEdit then
          // reload the editors with the returned item.
          m_item=m_dailog.goon();
          editValue();
          setEdit(true);


      }

      /**
      *检查数据正确性,函数由编辑控件调用
      *  @param name  字段名称
      *  @param value  字段数据
      */
      public boolean checkEditFieldValue(String name,Object value) throws Exception
      {
      	   // Each known field must hold more than blanks, so an empty or blank value is
      	   // rejected. Field names are compared ignoring case. A null value throws from
      	   // toString, and OK shows that like any other error.
      	   String message="";
 	     if (name.equalsIgnoreCase("name"))
	     {
	     	  if (value.toString().trim().length()==0)
		      {
		      	  message="【商情名称】不能为空！";
		      }
	     }

	     if (name.equalsIgnoreCase("Info"))
	     {
	     	  if (value.toString().trim().length()==0)
		      {
		      	  message="【详细说明】不能为空！";
		      }
	     }
	      if (name.equalsIgnoreCase("typeGoods"))
	     {
	     	  if (value.toString().trim().length()==0)
		      {
		      	  message="【所属分类】不能为空！";
		      }
	      }

	     // Example: a name of "   " trims to length 0, sets the message and throws. A field name
	     // not listed above leaves the message empty and returns true.
	     if (message.trim().length()>0) throw new Exception(message);
	     return true;
      	 
      }


      /**
      *   初始化中心控件
      */

     private  JPanel  getBasePanel()
     {
     	 JPanel centerPanel = new JPanel();

		    // With no layout manager every control is placed by setBounds: labels are 80 wide at x
		    // 10 or 280, and editors sit to their right.
		    centerPanel.setLayout(null);
		    //所属分类
		    JLabel typeGoodsLabel = new JLabel("所属分类:");
		    typeGoodsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		    typeGoodsLabel.setBounds(10, 20, 80, 25);
		    centerPanel.add(typeGoodsLabel);
		    // The column names given to the editors in this method are the ones matched, ignoring
		    // case, by getValue and vetoableChange.
		    ComBox typeGoodsElement = new ComBox("typeGoods",false);
		    typeGoodsElement.setMandatory(true);
		    m_edits.add(typeGoodsElement);
	        // The options are the goods type fields from GuiInitValue's init info; vetoableChange
	        // takes the name and key only when the selected option is a GoodsTypeItem.
	        Vector items=GuiInitValue.getMyObject().getInitInfo().getGoodsType().getFields();
	        int size=items.size();
	        for (int i=0;i<size;i++)
	        {
	        	typeGoodsElement.addItem(items.get(i));

	        }

		    typeGoodsElement.addVetoableChangeListener(this);
		    typeGoodsElement.setBounds(90, 20, 180, 25);
		    typeGoodsElement.setValue(m_item.getTypeGoods());
		    centerPanel.add(typeGoodsElement);

		    //有效天数
		    JLabel lngDaysLabel = new JLabel("有效天数:");
		    lngDaysLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		    lngDaysLabel.setBounds(280, 20, 80, 25);
		    centerPanel.add(lngDaysLabel);
		    IntegerEdit lngDaysElement = new IntegerEdit("lngDays", "", "");
		    lngDaysElement.setMandatory(true);
		    m_edits.add(lngDaysElement);
		    // This default of 30 is replaced by the item's own day count a few lines below.
		    lngDaysElement.setValue(new Integer(30));

		    lngDaysElement.addVetoableChangeListener(this);
		    lngDaysElement.setBounds(360, 20, 180, 25);
		    lngDaysElement.setValue(new Integer(m_item.getLngDay()));
		    centerPanel.add(lngDaysElement);
     
	       //商情名称
		    JLabel nameLabel = new JLabel("商情名称:");
		    nameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		    nameLabel.setBounds(10, 60, 80, 25);
		    centerPanel.add(nameLabel);
		    StrEdit nameEdit = new StrEdit("name", 30, this, "商情名称");
		    nameEdit.setMandatory(true);
		    m_edits.add(nameEdit);
		    nameEdit.addVetoableChangeListener(this);
		    nameEdit.setBounds(90, 60, 450, 25);
		    nameEdit.setValue(m_item.getName());
		    centerPanel.add(nameEdit);
		




		    //详细说明
		    JLabel infoLabel = new JLabel("详细说明:");
		    infoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		    infoLabel.setBounds(10, 100, 80, 25);
		    centerPanel.add(infoLabel);
		    // The column "info" matches the "Info" checks elsewhere because names are compared
		    // ignoring case.
		    MemoEdit infoEdit =new  MemoEdit("info",500,"详细说明");
		    infoEdit.setMandatory(true);
		    m_edits.add(infoEdit);
		    infoEdit.setValue(m_item.getInfo());
		    infoEdit.addVetoableChangeListener(this);
		    infoEdit.setBounds(90, 100, 450, 170);
		    centerPanel.add(infoEdit);
   
     	
     	return centerPanel;
     	
     }
     protected JComponent  getCenter()
     {
     	JTabbedPane   jtab=new JTabbedPane();
        jtab.setTabPlacement(SwingConstants.TOP);

        jtab.addTab("基本信息",getBasePanel());
        jtab.addTab("说明文档",getFilePanel());
        return  jtab;
     }
     
      /**
      *   文件选择面板
      */

     private  JPanel  getFilePanel()
     {
     	 JPanel Panel = new JPanel();

		    Panel.setLayout(null);
		    //说明文档
            FileEditPanel infoFileEdit = new FileEditPanel("WM_BUSINESS", "INFOFILEID", "说明文档");
		    // Only the inner image editor has this dialog as a listener, so file changes reach
		    // vetoableChange through it under the INFOFILEID column.
		    infoFileEdit.getImageEdit().addVetoableChangeListener(this);
		    infoFileEdit.getImageEdit().setValue(new Integer(m_item.getInfoFile()));
		    infoFileEdit.getImageEdit().setSize(500,15);

            // Centers the editor within the 570-pixel width set in the constructor; a 500-pixel
            // editor gives (570 - 500) / 2 = 35.
            int left=((570-infoFileEdit.getImageEdit().getWidth())/2);

		    // The panel is as wide as the editor and 50 pixels taller; after the setSize above
		    // that is 15 + 50 = 65.
		    infoFileEdit.setBounds(left, 20,
		    	infoFileEdit.getImageEdit().getWidth(), infoFileEdit.getImageEdit().getHeight()+50);
		    infoFileEdit.setValue(new Integer(m_item.getInfoFile()));
		    m_edits.add(infoFileEdit);
		    Panel.add(infoFileEdit);

     	
     	return Panel;
     	
     }


     /**
      * Returns the item's value for an editor's column, with names compared ignoring case. Integer
      * fields are boxed, and a column that matches none of the names gets an empty string.
      */
     protected Object  getValue(IEditValue comp)
     {
           String name=comp.getColumn();
           Object value="";
           if (name.equalsIgnoreCase("name"))
           {
           	 value=m_item.getName();
           }
           else
           if (name.equalsIgnoreCase("lngDays"))
           {
           	 value=new Integer(m_item.getLngDay());
           }
          else
           if (name.equalsIgnoreCase("Info"))
           {
           	 value=m_item.getInfo();
           }
           else
            if (name.equalsIgnoreCase("typeGoods"))
           {
           	 value=m_item.getTypeGoods();
           }
           else
           if (name.equalsIgnoreCase("INFOFILEID"))
           {
           	 value=new Integer(m_item.getInfoFile());
           }
           
           return  value;
     }   


	/**
	* 返回是否保存成功
	*/
	public boolean isOK()
	{
	return  m_isOK;	
	}
	
	
	   protected void  move(int type)
       {
           // The parent moves its model and selects the matching row, and the item it returns
           // becomes the one edited here.
           m_item=m_dailog.move(type);
          editValue();
          setEdit(true);
       }


	/**
	* 处理值域改变事件,自动更新控件
	* @param e  特征值改变事件
	*/
	public void vetoableChange(PropertyChangeEvent e)
		throws PropertyVetoException
	{
	 String  name=e.getPropertyName();
	 Object  value=e.getNewValue();
	 // Every change, whatever its property name, marks the item UPDATEOPERATION and replaces any
	 // earlier state such as NEWOPERATION.
	 m_item.setState(GuiUtil.UPDATEOPERATION);
	 if (name.equalsIgnoreCase("name")) 
	 {
	    m_item.setName(String.valueOf(value));
	 }
	 else
	 if (name.equalsIgnoreCase("lngDays"))
	 {
	 	   // A value that is not an integer string throws NumberFormatException, which is not a
	 	   // veto and passes to the caller.
	 	   m_item.setLngDay(Integer.parseInt(value.toString()));
	 }
	 else
		 if (name.equalsIgnoreCase("Info")) 
		 {
		    m_item.setInfo(String.valueOf(value));
		  }
		 else
			 if (name.equalsIgnoreCase("typeGoods")) 
			 {
				 // A GoodsTypeItem sets both the type name and its key. Any other value only sets
				 // the ID to 0 and leaves the old type name in place.
				 if (value instanceof GoodsTypeItem) 
				 {
					GoodsTypeItem  item=(GoodsTypeItem)(value);
					m_item.setTypeGoods(item.getName());
					m_item.setTypeGoodsID(item.getKeyID());
				 }
				 else m_item.setTypeGoodsID(0); 
		     }
		     else
			      if (name.equalsIgnoreCase("INFOFILEID"))
	          {
		 	   // The file value is not set on any item field here; it is handed to
		 	   // addSaveBeforeObj instead.
		 	   m_item.addSaveBeforeObj(value);
		      }


    
    }



}
