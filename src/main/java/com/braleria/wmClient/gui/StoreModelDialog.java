/*
 * A Swing dialog for maintaining warehouse rental records of one company and one type. The records
 * live in a StoreModel that is loaded when the dialog opens. Buttons for add, edit, delete,
 * publish and unpublish act on that model and on the row in the inherited selectRow. Each action
 * saves the changed StoreItem with upSave, updates the model, and ends with setEditState to
 * refresh the buttons.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.StoreItem;
import com.braleria.wmModel.ggModel.StoreModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 仓库信息维护表，类型 1=求租；2=出租
 */

public class StoreModelDialog extends AModelDialog
{
	/**
	 * Stays null when initModel fails, and every action method reads it without a null check.
	 */
	private StoreModel m_model;
	
	public StoreModelDialog(JFrame father,int typeID,String name)
	{
	    super(father,name);
	    
	    // The company ID comes from the shared GuiInitValue singleton, so the dialog only lists
	    // records of the logged-in company.
	    int companyID = GuiInitValue.getMyObject().getMyInitInfo().getCompanyID();
	    initModel(companyID,typeID);
	}
	//新增
	protected void addNew()
	{
		//初始化一行信息
		StoreItem m_item = m_model.addNew();
		// If the type is neither 1 nor 2, no dialog opens and this stays false, so the blank row
		// is removed below.
		boolean m_isOk = false;
		
		if (m_model.getTypeID() == 1) {//求租
			StoreItemDialog dialog = new StoreItemDialog(this,"仓库求租信息维护",m_item);
			m_isOk = dialog.isOK();
		}
		if (m_model.getTypeID() == 2) {//出租
			StoreItemDialog dialog = new StoreItemDialog(this,"仓库出租信息维护",m_item);
			m_isOk = dialog.isOK();
		}
	
		// The current row is read again from the model rather than reusing the local item, because
		// the item dialog may have moved the model's cursor.
		m_item = m_model.getCurField();
	    // A row that is still new and was not confirmed is dropped, so a cancelled add leaves no
	    // empty record in the table.
	    if (m_item.getState() == GuiUtil.NEWOPERATION && !m_isOk) {
	    	m_model.moveOut(m_item);
	    }
	    
	    setEditState();
	}

	//取消发布
	protected void cancelState()
	{
		StoreItem lineInfo = m_model.getField(selectRow);
		// "未知" marks the record as unpublished; the state code tells upSave to write only this
		// status change.
		lineInfo.setState(GuiUtil.STATECHANGE);
		lineInfo.setInfoState("未知");
		try{
		    lineInfo.upSave();
		    m_model.ChangeTableModel();
		}catch(Exception ex){
		    JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
		}
		
		// The selection is cleared even when the save failed, so the user must pick the row again.
		selectRow = -1;
	    setEditState();	
	}
	
	//删除
	protected void del()
	{
		StoreItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.DELETEOPERATION);
		
		try{
		    lineInfo.upSave();
		    // The row is removed from the model only after the delete is saved; on failure it
		    // stays in the table.
		    m_model.moveOut(lineInfo);
		}catch(Exception ex){
		    JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
		}
		
		selectRow = -1;
	    setEditState();
	}
	
	public StoreModel getMoel()
	{
		return m_model;
	}
	
	//寻找下一条，或进页
	public StoreItem goon()
	{
		StoreItem m_item = m_model.goOn();
		
		int curRow = m_model.getCurRow();
	    // Keeps the table's highlighted row in step with the model's cursor after it moves.
	    table.getTable().setRowSelectionInterval(curRow,curRow);	
	    
	    return m_item;
	}
	
	private void initModel(int idCompany,int typeID)
	{
		StoreModel initFile = new StoreModel(idCompany,typeID);
		
		try{	    	
	    	// The model is kept and bound to the table only if upSave succeeds; otherwise the
	    	// error is shown and m_model is set to null.
	    	initFile.upSave();
	    	m_model = initFile;	    	
	    	
	    	this.setTabelModel(m_model);	    	
	    }
	    catch(Exception ex){
	    	m_model = null;
	    	ex.printStackTrace();
	    	JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
	    }		
	}
	//翻页
	public  StoreItem move(int type)
	{
		StoreItem m_item = m_model.move(type);
		
		int curRow = m_model.getCurRow();
	    table.getTable().setRowSelectionInterval(curRow,curRow);	
	    
	    return m_item;
	}
	//设置按钮	
	protected void setButs(JPanel panel)
	{
	    //执行添加
	    JButton butNew = new JButton("新增");
	    // Buttons sit on one row at y=570, each 60 wide and placed 60 apart from x=420 to x=720.
	    butNew.setBounds(420,570,60,25);
	    panel.add(butNew);
	    butNew.addActionListener(new ActionListener()
	    {
	        public void actionPerformed(ActionEvent evt)
	        {
	            addNew();
	        }
	    }                
	    ); 

        //添加修改
        butUpdate.setBounds(480,570,60,25);
        panel.add(butUpdate);
        butUpdate.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                updateLine();
            }
        }
        );
        
	    //添加删除
	    butDel.setBounds(540,570,60,25);
	    panel.add(butDel);
	    butDel.addActionListener( new ActionListener()
	    {
	        public void actionPerformed(ActionEvent evt)
	        {
	        	del();
	        }
	    }
	    );  	    
        
	    //添加发布
	    butState.setBounds(600,570,60,25);
	    panel.add(butState);
	    butState.addActionListener( new ActionListener()
	    {
	        public void actionPerformed(ActionEvent evt)
	        {
	            updateState();
	        }
	    }
	    ); 
	    
	    //添加取消发布
	    butCancel.setBounds(660,570,60,25);
	    panel.add(butCancel);
	    butCancel.addActionListener( new ActionListener()
	    {
	        public void actionPerformed(ActionEvent evt)
	        {
	        	cancelState();
	        }
	    }
	    );
	    
        //退出
        JButton butExit = new JButton("退出");
        butExit.setBounds(720,570,60,25);
        panel.add(butExit);
        butExit.addActionListener( new ActionListener()
        {
            public void actionPerformed(ActionEvent evt1)
            {
                exit();
            }
        }
        );	    
 
	    // Sets the first enabled or disabled state of the buttons once they are all added.
	    setEditState();
	}		
	
	//修改
	protected void updateLine()
	{
		//将选择行
		StoreItem lineInfo = m_model.getField(selectRow);
		// The row is marked for update before the dialog opens, so saving from the dialog runs as
		// an update.
		lineInfo.setState(GuiUtil.UPDATEOPERATION);
		boolean m_isOk = false;
		
		if (m_model.getTypeID() == 1) {//求租
			StoreItemDialog dialog = new StoreItemDialog(this,"仓库求租信息维护",lineInfo);
			m_isOk = dialog.isOK();
		}
		if (m_model.getTypeID() == 2) {//出租
			StoreItemDialog dialog = new StoreItemDialog(this,"仓库出租信息维护",lineInfo);
			m_isOk = dialog.isOK();
		}
	
		lineInfo = m_model.getCurField();
	    // As in addNew, the model's current row is checked, not lineInfo, so only a row left in
	    // the new state is removed.
	    if (lineInfo.getState() == GuiUtil.NEWOPERATION && !m_isOk) {
	    	m_model.moveOut(lineInfo);
	    }
	        
		setEditState();
	}

	//发布
	protected void updateState()
	{
		StoreItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.STATECHANGE);
		// Same steps as cancelState, but sets the status to "发布" to publish the record.
		lineInfo.setInfoState("发布");
		
		try{
		    lineInfo.upSave();
		    m_model.ChangeTableModel();
		}catch(Exception ex){
		    JOptionPane.showMessageDialog(this,ex.getLocalizedMessage(),"错误信息",JOptionPane.ERROR_MESSAGE);
		}
		
		selectRow = -1;
	    setEditState();
	}
}
