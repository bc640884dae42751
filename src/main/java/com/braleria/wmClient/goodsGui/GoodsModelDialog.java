/*
 * Lists a company's goods records in a table and drives their maintenance. The model is loaded for
 * the current company ID at construction. The new, update, delete, publish and cancel actions each
 * work on the row at selectRow or on a new item, save through upSave where needed, and finish with
 * setEditState. GoodsItemEditDialog calls back into goon and move to step the model, and both keep
 * the table selection on the model's current row.
 */
package com.braleria.wmClient.goodsGui;

import com.braleria.wmClient.gui.AModelDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.GoodsItem;
import com.braleria.wmModel.ggModel.GoodsModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GoodsModelDialog extends AModelDialog{
	
	/**
	 * Stays null if the initial upSave fails.
	 */
	private GoodsModel m_model;

	public GoodsModelDialog(JFrame parent, String title){
		super(parent,title);
		initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID());
	}

	/**
	 * After the edit dialog is built, the model's current field is read again, because the dialog
	 * may have stepped to other records. A record still in the new state whose dialog did not
	 * report OK is removed from the model.
	 */
	protected void addNew(){
		GoodsItem m_item = m_model.addNew();
		GoodsItemEditDialog dialog = new GoodsItemEditDialog(this,"产品信息维护",m_item);
		m_item = m_model.getCurField();
		if(m_item.getState()==GuiUtil.NEWOPERATION){
			if(!dialog.isOK()){
				m_model.moveOut(m_item);
			}
		}
		setEditState();
	}

	/**
	 * Sets the state text back to 未知 and saves it. The table refreshes only on success, but the
	 * selection is cleared and the buttons reset either way.
	 */
	protected void cancelState(){
		GoodsItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.STATECHANGE);
		lineInfo.setInfoState("未知");
		try{
			lineInfo.upSave();
			m_model.ChangeTableModel();
		}catch(Exception ex){
			JOptionPane.showMessageDialog(this,ex.getLocalizedMessage()	
	            ,"错误信息",JOptionPane.ERROR_MESSAGE); 
		}
		selectRow = -1;
		setEditState();
	}

	/**
	 * The row leaves the model only after upSave succeeds; on failure it stays and the error is
	 * shown.
	 */
	protected void del(){
		GoodsItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.DELETEOPERATION);
		try{
			lineInfo.upSave();
			m_model.moveOut(lineInfo);
		}catch(Exception ex){
			JOptionPane.showMessageDialog(this,ex.getLocalizedMessage()	
	            ,"错误信息",JOptionPane.ERROR_MESSAGE); 
		}
		selectRow = -1;
		setEditState();
	}
	
	public GoodsModel getMoel(){
		return m_model;
	}

	/**
	 * Advances the model and selects its current row, so the table follows the edit dialog; curRow
	 * must be a valid row index for the selection call.
	 */
	public GoodsItem goon(){
		GoodsItem m_item = m_model.goOn();
		int curRow = m_model.getCurRow();
		table.getTable().setRowSelectionInterval(curRow,curRow);
		return m_item;
	}

	private void initModel(int idCompany){
		GoodsModel initFile = new GoodsModel(idCompany);
		try{
			// upSave on a fresh model performs the load, and m_model is assigned only if it
			// succeeds.
			initFile.upSave();
			m_model = initFile;
			setTabelModel(m_model);
		}catch(Exception ex){
			// On failure the table model is never set, so the dialog is not shown; the error is.
			m_model = null;
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this,ex.getLocalizedMessage()
	            ,"错误信息",JOptionPane.ERROR_MESSAGE);
		}
	}

	public GoodsItem move(int type){
		GoodsItem m_item = m_model.move(type);
		int curRow = m_model.getCurRow();
		table.getTable().setRowSelectionInterval(curRow,curRow);
		return m_item;
	}

	/**
	 * The buttons sit in one row at y 570, 60 pixels apart from x 420. Update, delete, publish and
	 * cancel are inherited buttons that only get their placement and listeners here.
	 */
	protected void setButs(JPanel panel){
		JButton butNew = new JButton("新增");
		butNew.setBounds(420,570,60,25);
		panel.add(butNew);
		butNew.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				addNew();
			}
		});
		butUpdate.setBounds(480,570,60,25);
		panel.add(butUpdate);
		butUpdate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				updateLine();
			}
		});
		butDel.setBounds(540,570,60,25);
		panel.add(butDel);
		butDel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				del();
			}
		});
		butState.setBounds(600,570,60,25);
		panel.add(butState);
		butState.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				updateState();
			}
		});

		butCancel.setBounds(660,570,60,25);
		panel.add(butCancel);
		butCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				cancelState();
			}
		});
		JButton butExit = new JButton("退出");
		butExit.setBounds(720,570,60,25);
		panel.add(butExit);
		butExit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				exit();
			}
		});
		setEditState();
	}

	/**
	 * The record is marked as updated before editing. Afterwards the same new-state cleanup as in
	 * addNew runs, since the dialog can move on to new records.
	 */
	protected void updateLine(){
		GoodsItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.UPDATEOPERATION);
		GoodsItemEditDialog dialog = new GoodsItemEditDialog(this,"产品信息维护",lineInfo);
		lineInfo = m_model.getCurField();
		if(lineInfo.getState()==GuiUtil.NEWOPERATION){
			if(!dialog.isOK()){
				m_model.moveOut(lineInfo);
			}
		}
		setEditState();
	}

	/**
	 * Publishes the selected row by setting its state text to 发布; its success and failure paths
	 * match cancelState.
	 */
	protected void updateState(){
		GoodsItem lineInfo = m_model.getField(selectRow);
		lineInfo.setState(GuiUtil.STATECHANGE);
		lineInfo.setInfoState("发布");
		try{
			lineInfo.upSave();
			m_model.ChangeTableModel();
		}catch(Exception ex){
			JOptionPane.showMessageDialog(this,ex.getLocalizedMessage()	
	            ,"错误信息",JOptionPane.ERROR_MESSAGE); 
		}
		selectRow = -1;
		setEditState();
	}
}
