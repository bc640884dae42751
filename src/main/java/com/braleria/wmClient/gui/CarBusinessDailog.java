/*
 * Swing dialog for managing the company's car business records of one type, where type 1 uses the
 * buy editor and type 2 the sale editor. It loads a CarBusinessModel for the company from
 * GuiInitValue and the given type, shows it in the inherited table, and wires buttons for add,
 * edit, delete, publish, cancel and exit. Delete and the two state actions persist through upSave
 * on the selected row, then clear the selection and refresh button states. Add and edit drop a row
 * still in NEWOPERATION from the model when the editor does not report OK.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ggModel.CarBusiness;
import com.braleria.wmModel.ggModel.CarBusinessModel;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 车辆业务管理（买车、卖车）
 * 
 */
public class CarBusinessDailog extends AModelDialog {

    /**
     * Null if initModel failed to load; the actions dereference it without a check.
     */
    private CarBusinessModel m_model;

    public CarBusinessDailog(JFrame parent, int typeID, String title) {
        super(parent, title);
        initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID(),
                typeID);
    }

    /**
     * The editor is chosen by the model's type: 2 opens CarSaleEditDialog, 1 opens
     * CarBuyEditDialog. For any other type, say 3, no editor opens and m_isOk stays false, so a
     * new current row still in NEWOPERATION is removed again.
     */
    protected void addNew() {
        CarBusiness m_item = m_model.addNew();
        boolean m_isOk = false;
        if (m_model.getTypeID() == 2) {
            CarSaleEditDialog dailog = new CarSaleEditDialog(this, "卖车信息维护",
                    m_item);

            m_isOk = dailog.isOK();
        }
        if (m_model.getTypeID() == 1) {
            CarBuyEditDialog dailog = new CarBuyEditDialog(this, "买车信息维护",
                    m_item);
            m_isOk = dailog.isOK();
        }

        // Checks the model's current row, not m_item, and only removes it while it is still
        // NEWOPERATION.
        m_item = m_model.getCurField();
        if (m_item.getState() == GuiUtil.NEWOPERATION) {
            if (m_isOk == false) {
                m_model.moveOut(m_item);
            }
        }

        setEditState();

    }

    /**
     * 取消一行的状态
     */
    protected void cancelState() {
        // Marks the selected row as a state change with info state "未知" and saves it; on failure
        // the error is shown but the row keeps the changed state and text in memory.
        CarBusiness lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.STATECHANGE);
        lineInfo.setInfoState("未知");
        try {
            lineInfo.upSave();
            m_model.ChangeTableModel();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                    "错误信息", JOptionPane.ERROR_MESSAGE);
        }
        selectRow = -1;
        setEditState();
    }

    /**
     * 删除一行
     */
    protected void del() {
        CarBusiness lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.DELETEOPERATION);
        try {
            lineInfo.upSave();
            // moveOut runs only after upSave succeeds, so a failed delete leaves the row in the
            // model.
            m_model.moveOut(lineInfo);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                    "错误信息", JOptionPane.ERROR_MESSAGE);
        }
        // Selection is cleared and button states refreshed whether or not the save succeeded.
        selectRow = -1;
        setEditState();
    }

    public CarBusinessModel getMoel() {
        return m_model;
    }

    /**
     * Advances the model's cursor and selects that row in the table so both point at the same
     * record; move does the same for a given move type.
     */
    public CarBusiness goon() {
        CarBusiness m_item = m_model.goOn();
        int curRow = m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow, curRow);
        return m_item;
    }

    private void initModel(int idCompany, int typeID) {
        CarBusinessModel initFile = new CarBusinessModel(idCompany, typeID);
        try {
            // The model is kept and shown only when upSave succeeds; otherwise it is left null and
            // the error is printed and shown.
            initFile.upSave();
            m_model = initFile;
            setTabelModel(m_model);
        } catch (Exception ex) {
            m_model = null;
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                    "错误信息", JOptionPane.ERROR_MESSAGE);
        }
    }

    public CarBusiness move(int type) {
        CarBusiness m_item = m_model.move(type);
        int curRow = m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow, curRow);
        return m_item;
    }

    protected void setButs(JPanel panel) {
        // Six buttons in one row at y 570, 60 pixels apart from x 420 to 720; butUpdate, butDel,
        // butState and butCancel are base class fields only placed and wired here.
        JButton butNew = new JButton("新增");
        butNew.setBounds(420, 570, 60, 25);
        panel.add(butNew);
        butNew.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addNew();
            }
        });

        butUpdate.setBounds(480, 570, 60, 25);
        panel.add(butUpdate);
        butUpdate.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateLine();
            }
        });

        butDel.setBounds(540, 570, 60, 25);
        panel.add(butDel);
        butDel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                del();
            }
        });

        butState.setBounds(600, 570, 60, 25);
        panel.add(butState);
        butState.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateState();
            }
        });

        butCancel.setBounds(660, 570, 60, 25);
        panel.add(butCancel);
        butCancel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelState();
            }
        });

        JButton butExit = new JButton("退出");
        butExit.setBounds(720, 570, 60, 25);
        panel.add(butExit);
        butExit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exit();
            }
        });
        setEditState();
    }

    protected void updateLine() {

        CarBusiness lineInfo = m_model.getField(selectRow);
        // The row is marked UPDATEOPERATION before the editor opens, with no company ID check; the
        // editor is chosen by type as in addNew, and other types open nothing.
        lineInfo.setState(GuiUtil.UPDATEOPERATION);
        boolean m_isOk = false;
        if (m_model.getTypeID() == 2) {
            CarSaleEditDialog dailog = new CarSaleEditDialog(this, "卖车信息维护",
                    lineInfo);

            m_isOk = dailog.isOK();
        }
        if (m_model.getTypeID() == 1) {
            CarBuyEditDialog dailog = new CarBuyEditDialog(this, "买车信息维护",
                    lineInfo);
            m_isOk = dailog.isOK();
        }

        // Rereads the model's current row, which need not be the edited one, and removes it only
        // if it is still NEWOPERATION and the editor was not confirmed.
        lineInfo = m_model.getCurField();
        if (lineInfo.getState() == GuiUtil.NEWOPERATION) {
            if (m_isOk == false) {
                m_model.moveOut(lineInfo);
            }
        }

        setEditState();
    }

    /**
     * 更新一行的状态
     * 
     */
    protected void updateState() {
        // Publishing sets a state change with info state "发布" and saves it; failures are shown and
        // leave the in-memory changes on the row.
        CarBusiness lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.STATECHANGE);
        lineInfo.setInfoState("发布");
        try {
            lineInfo.upSave();
            m_model.ChangeTableModel();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                    "错误信息", JOptionPane.ERROR_MESSAGE);
        }
        selectRow = -1;
        setEditState();
    }
}
