/*
 * List dialog over a GGModel holding the records of the current company for one type ID, which
 * also backs the table. addNew and updateLine open a GGItemEditDialog on one record. del,
 * cancelState and updateState change the selected record's state, save it through upSave, and
 * refresh. goon and move advance the model cursor for the edit dialog and keep the table selection
 * on that row. Each row action clears selectRow to -1 and then calls setEditState.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.GGItem;
import com.braleria.wmModel.ggModel.GGModel;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class GGModelDialog extends AModelDialog {
	private GGModel m_model;  //带入的数据
	
	public GGModelDialog( JFrame parent,
			int typeID, String title) {
		super(parent,title);
		
		// The company ID comes from the shared GuiInitValue object, not from the caller.
		initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID(),typeID);
	}
		
	protected void addNew() {
		GGItem m_item = m_model.addNew();
		GGItemEditDialog dialog = new GGItemEditDialog(this,
				 getTitle(), m_item);
		// Re-reads the model's current item, because OKNew in the dialog may have moved the cursor
		// to another item. A still-new item whose dialog did not end with isOK is removed from the
		// model.
		m_item = m_model.getCurField();
		if (m_item.getState() == GuiUtil.NEWOPERATION) {
			if (!dialog.isOK()) {
				m_model.moveOut(m_item);
			}
		}
		
		setEditState();

	}

	protected void cancelState(){
		GGItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.STATECHANGE);
		lineInfo.setInfoState("未知");
		try {
		     lineInfo.upSave();
		     m_model.ChangeTableModel();
		} catch(Exception ex){
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
					"错误信息", JOptionPane.ERROR_MESSAGE);
		}
		// The selection is cleared whether or not the save succeeded.
		selectRow = -1;
		setEditState();
	}
	
	protected void del() {
		GGItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.DELETEOPERATION);
		try {
			lineInfo.upSave();
			// The record leaves the model only after its delete save succeeds.
			m_model.moveOut(lineInfo);
		} catch(Exception ex){
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
					"错误信息", JOptionPane.ERROR_MESSAGE);
		}
		selectRow = -1;
		setEditState();
	}
	
	public GGModel getMoel(){
		return m_model;
	}
	
	public GGItem goon(){
		GGItem m_item = m_model.goOn();
		int curRow = m_model.getCurRow();
		// Selects the cursor row so the table stays in step with the item the edit dialog now
		// shows.
		table.getTable().setRowSelectionInterval(curRow, curRow);
		return m_item;
	}
	
    private void initModel(int idCompany, int typeID){
    	    GGModel initFile = new GGModel(idCompany,typeID);
			try {
				initFile.upSave();
		        m_model = initFile;
		        setTabelModel(m_model);
		        
			} catch (Exception ex){
				// On load failure m_model is left null and no table model is set; the error is shown.
				m_model = null;
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
						"错误信息", JOptionPane.ERROR_MESSAGE);
			}
    }
	
    public GGItem move(int type){
    	 GGItem m_item = m_model.move(type);
 		int curRow = m_model.getCurRow();
 		table.getTable().setRowSelectionInterval(curRow, curRow);
 		return m_item;
    }
    
	protected void updateLine() {
		GGItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.UPDATEOPERATION);
		GGItemEditDialog dialog = new GGItemEditDialog(this, getTitle(),lineInfo);
		// As in addNew, the current item is re-read and an unconfirmed new one is removed.
		lineInfo = m_model.getCurField();
		if (lineInfo.getState() == GuiUtil.NEWOPERATION) {
			if (!dialog.isOK()) {
				m_model.moveOut(lineInfo);
			}
		}
		setEditState();
	}
	
	protected void updateState(){
		GGItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.STATECHANGE);
		lineInfo.setInfoState("发布");
		try {
		    lineInfo.upSave();
		  
		    m_model.ChangeTableModel();
		} catch(Exception ex){
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
					"错误信息", JOptionPane.ERROR_MESSAGE);
		}
		selectRow = -1;
		setEditState();
	}
	
}
