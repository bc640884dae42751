/*
 * Shows a modal dialog with a table of the current company's MyGoodsVehicle records and lets the
 * user mark the selected row with the 成交 or 清除 state. The constructor builds the model first and
 * builds the window only when that works. Table selection sets selectRow, and setEditState enables
 * both action buttons only while a row is selected. Each action saves the new state through the
 * row's upSave, refreshes the model, then clears selectRow, so a second action needs a new
 * selection.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.MyGoodsVehicle;
import com.braleria.wmModel.model.MyGoodsVehicleModel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pv.jfcx.JPVTableView;

public class MyGoodsVehiceDialog extends JDialog {
    private JButton       butDel    = new JButton("清除");
    private JButton       butUpdate = new JButton("成交");
    private MyGoodsVehicleModel  m_model = null;
    /**
     * Row the buttons act on, or -1 when there is none; the selection listener sets it, each
     * action resets it, and setEditState enables the buttons from it.
     */
    private int           selectRow = -1; 
    private JPVTableView  table = new JPVTableView();  
    public  MyGoodsVehiceDialog(JFrame parent,boolean isGoods) {
         super(parent,true);
         // The model must exist before initDailog runs, because initCenter installs it into the
         // table; a failed load has shown its error and the dialog is not built.
         initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID(),isGoods);
         if (m_model != null) {
             initDailog();
         }
    }
    /**
     * Calls getField with selectRow unchecked, relying on setEditState to keep this button
     * disabled while it is -1. On a failed save the error is shown and the model is not refreshed,
     * but the selection is still cleared.
     */
    private void del() {
        MyGoodsVehicle lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.UPDATEOPERATION);
        lineInfo.setInfoState("清除");
          try {
              lineInfo.upSave();
              m_model.ChangeTableModel();
      } catch (Exception ex) {
          JOptionPane.showMessageDialog(this,
                  ex.getLocalizedMessage(),
                  "错误信息", JOptionPane.ERROR_MESSAGE);
      }
      selectRow = -1;
      this.setEditState();
    }
    private void exit() { 
        this.dispose();
    }
    
    private void initCenter(JPanel panel) {
        table.getTable().setModel(m_model);
        table.setFont(GuiUtil.getTableFont());       
        table.setRowHeight(25);
        initTable();
        GuiUtil.initTable(table.getTable(),m_model); 
        JScrollPane jSP = new JScrollPane();
        jSP.getViewport().setView(table);
        // With the null layout set in initPanel, every component is placed by absolute bounds; the
        // table ends at y 380 and the buttons sit below it at y 390.
        jSP.setBounds(20, 10, 560, 370);
        panel.add(jSP);
        
        butUpdate.setBounds(360, 390, 60, 25);
        panel.add(butUpdate);
        butUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	MyGoodsVehiceDialog.this.update();
            }
        });
        
        butDel.setBounds(440, 390, 60, 25);
        panel.add(butDel);
        butDel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	MyGoodsVehiceDialog.this.del();
            }
        });
        
        JButton butExit = new JButton("退出");
        butExit.setBounds(520, 390, 60, 25);
        panel.add(butExit);
        butExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	MyGoodsVehiceDialog.this.exit();
            }
        });
        
        // Starts with both action buttons disabled, as selectRow is still -1 here.
        setEditState();
    }

    private void initDailog() {
       this.setTitle("物流信息维护");
       this.setResizable(false);
       initPanel();
       GuiUtil.showCenterScreen(this);
    }
    /**
     * m_model is assigned only after upSave returns, so any exception leaves it null for the
     * constructor to check.
     */
    private void initModel(int idCompany,boolean isGoods) {
       MyGoodsVehicleModel initFile = new MyGoodsVehicleModel(idCompany,isGoods);
       try {
           initFile.upSave();
           m_model = initFile;
       } catch (Exception ex) {
           m_model = null;
           ex.printStackTrace();
           JOptionPane.showMessageDialog(this,
                   ex.getLocalizedMessage(),
                   "错误信息", JOptionPane.ERROR_MESSAGE);
       }
    }
    private void initPanel() {
      JPanel curPanel = (JPanel) this.getContentPane();
      // The farthest bounds set in initCenter reach 580 by 415, inside this 600 by 420 size.
      curPanel.setPreferredSize(new Dimension(600, 420));
      curPanel.setLayout(null);
      initCenter(curPanel);
    }
    private void initTable() {
        table.getTable().setRowSelectionAllowed(true);
        table.getTable().setColumnSelectionAllowed(false);
        // Several rows can be selected, but getSelectedRow returns only the lowest selected index,
        // so each action touches just that one row.
        table.getTable().setSelectionMode(
                                    ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTable().getSelectionModel().addListSelectionListener(
            new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Skips the events fired while the selection is still changing, such as during
                    // a mouse drag, so selectRow is read once the change settles.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // getSelectedRow gives -1 when nothing is selected, which disables both
                    // buttons.
                    selectRow = table.getTable().getSelectedRow();
                    MyGoodsVehiceDialog.this.setEditState();
                }
            });
    }

    private void setEditState() {
          if (selectRow > -1 ) {
              butUpdate.setEnabled(true);
              butDel.setEnabled(true);
          } else {
              butUpdate.setEnabled(false);
              butDel.setEnabled(false);
          } 
    }
    /**
     * Same steps as del, but with the 成交 state.
     */
    private void update() {
       MyGoodsVehicle lineInfo = m_model.getField(selectRow);
       lineInfo.setState(GuiUtil.UPDATEOPERATION);
       lineInfo.setInfoState("成交");
       try {
           lineInfo.upSave();
           m_model.ChangeTableModel();
       } catch (Exception ex) {
           JOptionPane.showMessageDialog(this,
                   ex.getLocalizedMessage(),
                   "错误信息", JOptionPane.ERROR_MESSAGE);
       }
       selectRow = -1;
       this.setEditState();
    }
}
