/*
 * Lists the business records for one company and type in a table backed by a BusinessModel, and
 * runs new, edit, delete and two status changes from buttons. New and edit open a
 * BusinessEditDialog, which calls back goon and move to step through the model while the table
 * selection follows the current row. After the dialog returns, a current record still marked new
 * is removed if the dialog reports no successful save. Delete and the status actions work on the
 * row in selectRow, save with upSave, then clear selectRow and call setEditState.
 */
package com.braleria.wmClient.goodsGui;

import com.braleria.wmClient.gui.AModelDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.BusinessItem;
import com.braleria.wmModel.ggModel.BusinessModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BusinessModelDialog extends AModelDialog {
    private BusinessModel  m_model;
   
    public BusinessModelDialog(JFrame parent,String title,int typeID)
    {
        super(parent,title);
        // The company ID from GuiInitValue's init info and the given typeID select which records
        // the model loads.
        initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID(),typeID);

    }

   
   protected void  addNew()
   {
   	      BusinessItem   m_item= m_model.addNew();
          BusinessEditDialog  dialog=new    BusinessEditDialog(this,getTitle(),m_item);
          // The current field is read again because the dialog may have moved on to another item,
          // and the check below applies to that item, not the first one.
          m_item=m_model.getCurField();
          if (m_item.getState()==GuiUtil.NEWOPERATION&&dialog.isOK()==false)
          {
          	  m_model.moveOut(m_item);
          }
          setEditState();
   }

   /**
   * 将选中记录的信息状态重置为未知
   *
   */
    protected void cancelState()
    {
     BusinessItem  lineInfo=m_model.getField(selectRow);
     // The state is changed on the in-memory item before saving, so a failed upSave leaves it
     // changed and only shows the error.
     lineInfo.setState(GuiUtil.STATECHANGE);   
     lineInfo.setInfoState("未知");
     try
         {
          lineInfo.upSave();
          m_model.ChangeTableModel();  //刷新表格
         }
         catch(Exception  ex)
         {
              JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
         }
    	 // The selection is cleared whether or not the save worked.
    	 selectRow=-1;
    	 setEditState();
    }     

   protected void  del()
   {
   	    BusinessItem   lineInfo=m_model.getField(selectRow);
   	     lineInfo.setState(GuiUtil.DELETEOPERATION);
        try
         {
          lineInfo.upSave();
          // The item is removed from the model only after the delete is saved; on failure it stays
          // listed and still carries DELETEOPERATION.
          m_model.moveOut(lineInfo);
         }
        catch(Exception  ex)
         {
            JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
         }
    	 selectRow=-1;
         setEditState();
    
   
   }

    public  BusinessModel   getMoel()
    {
    	  return m_model;
    }

    /**
     * Called by the edit dialog after a save-and-continue: the model supplies the next item, and
     * its row index is selected in the table so the list and the dialog stay on the same record.
     */
    public BusinessItem  goon()
    {
    	 BusinessItem  m_item=m_model.goOn();
        int  curRow=m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow,curRow);
        return m_item;

    }

   /**
   *初始化窗口数据
   */
  private void initModel(int idCompany,int typeID)
  {
        BusinessModel initFile= new BusinessModel(idCompany, typeID);
        try
        {
            // m_model is assigned only after upSave succeeds. On failure it is set to null and the
            // error is shown.
            initFile.upSave();
            m_model=initFile;
            setTabelModel(m_model);
        }
        catch (Exception  ex)
        {
            m_model=null;
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
        }

  }


  /**
   *移动到指定记录并选中该行
   */
   public BusinessItem   move(int  type)
   {
       // Used by the edit dialog to step through records by type; the table selection follows the
       // model's new current row.
       BusinessItem   m_item=m_model.move(type);
       int  curRow=m_model.getCurRow();
       table.getTable().setRowSelectionInterval(curRow,curRow);
       return   m_item;
   }
    
   /**
   *   初始化按钮
   */
    protected void setButs(JPanel panel)
    {
         // The buttons form one row at y 570, each 60 pixels wide, from x 420 to 720. New and exit
         // are created here; the others are inherited fields.
         JButton butNew=new JButton("新增");
        butNew.setBounds(420, 570, 60, 25);
        panel.add(butNew);
        butNew.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                addNew();
            }
        });
         butUpdate.setBounds(480, 570, 60, 25);
        panel.add(butUpdate);
        butUpdate.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                updateLine();
            }
        });

        butDel.setBounds(540, 570, 60, 25);
        panel.add(butDel);
        butDel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                del();
            }
        });



        butState.setBounds(600, 570, 60, 25);
        panel.add(butState);
        butState.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                updateState();
            }
        });
        butCancel.setBounds(660, 570, 60, 25);
        panel.add(butCancel);
        butCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cancelState();
            }
        });
        JButton butExit=new JButton("退出");
        butExit.setBounds(720, 570, 60, 25);
        panel.add(butExit);
        butExit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                exit();
            }
        });
        setEditState();

    }
  
    protected  void   updateLine()
    {
          BusinessItem    lineInfo=m_model.getField(selectRow);
          // The record carries UPDATEOPERATION before the dialog opens, even if no field is then
          // changed.
          lineInfo.setState(GuiUtil.UPDATEOPERATION);
          BusinessEditDialog  dialog=new BusinessEditDialog(this,getTitle(),lineInfo);
          // The dialog may have moved to another record or added a new one, so the current field
          // is checked again in the same way as in addNew.
          lineInfo=m_model.getCurField();
          if (lineInfo.getState()==GuiUtil.NEWOPERATION&&dialog.isOK()==false)
          {
             m_model.moveOut(lineInfo);
          }
         setEditState();
   
    }
    
   /**
   * 将选中记录的信息状态设为发布
   *
   */
    protected void updateState()
    {
     BusinessItem   lineInfo=m_model.getField(selectRow);
     lineInfo.setState(GuiUtil.STATECHANGE);   
     // The same flow as cancelState, but the status is set to 发布 instead of 未知.
     lineInfo.setInfoState("发布");
     try
         {
          lineInfo.upSave();
          m_model.ChangeTableModel();  //刷新表格
         }
         catch(Exception  ex)
         {
              JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
         }
    	 selectRow=-1;
    	 setEditState();
    }     



}
