/*
 * Lists a company's cars (a CarModel) in a table and offers buttons to add, update, delete, find
 * and exit. Adding and updating open a CarEditDialog on one CarInfo, then re-read the model's
 * current item, because the edit dialog can navigate through goon and move. A new item that the
 * dialog did not confirm is removed from the model. goon and move keep the table's selected row in
 * step with the model's current row. m_model is loaded once in the constructor and is null if that
 * load failed.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.CarInfo;
import com.braleria.wmModel.model.CarModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CarModelDialog extends AModelDialog {

    private CarModel m_model;

    public CarModelDialog(JFrame parent, String title) {
        super(parent, title);


        // Loads the cars of the logged-in user's company.
        initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID(), 0);
    }

    protected void addNew() {
        // The item gets the current user and company IDs and NEW state before the edit dialog sees
        // it.
        CarInfo m_item = m_model.addNew();
        m_item.setUserID(GuiInitValue.getMyObject().getMyInitInfo().getUserID());
        m_item.setCompanyID(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID());
        m_item.setState(GuiUtil.NEWOPERATION);
        CarEditDialog dialog = new CarEditDialog(this, "车辆维护", m_item);
        // Re-read because the edit dialog may have moved the model to another item.
        m_item = m_model.getCurField();
        if (m_item.getState() == GuiUtil.NEWOPERATION && !dialog.isOK()) {
            //若没有添加取消添加
            m_model.moveOut(m_item);
        }
        setEditState();
    }

    protected void cancelState() {//取消状态
    }

    /**
     * Marks the selected row for deletion and saves; the row leaves the model and the table
     * refreshes only if upSave succeeds.
     */
    protected void del() {
        CarInfo lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.DELETEOPERATION);
        try {
            lineInfo.upSave();
            m_model.moveOut(selectRow);
            m_model.ChangeTableModel();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
        }
        // Cleared whether or not the delete succeeded.
        selectRow = -1;
        setEditState();

    }

    /**
     * The find dialog gets the column titles and returns a field name, the math operator and a
     * value, which go to the model's search.
     */
    private void find() {
        FindDialog dialog = new FindDialog(this, m_model.getTitles());
        String title = dialog.getFieldName();
        String math = dialog.getMath();
        String value = dialog.getValue();
        m_model.findValue(title, math, value);
    }

    public CarModel getModel() {
        return m_model;
    }

    /**
     * Advances the model, then selects just its current row (same start and end of the interval)
     * so the table follows the edit dialog.
     */
    public CarInfo goon() {
        CarInfo m_item = m_model.goOn();
        int curRow = m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow, curRow);
        return m_item;
    }

    /**
     * Loads the company's cars through upSave. On failure m_model is null, the table keeps its
     * previous model and the error is shown.
     */
    private void initModel(int idCompany, int typeID) {
        CarModel initFile = new CarModel(idCompany);
        try {
            initFile.upSave();
            m_model = initFile;
            //更新表格模型
            this.setTabelModel(m_model);
        } catch (Exception ex) {
            m_model = null;
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
        }
    }

    public CarInfo move(int type) {
        CarInfo m_item = m_model.move(type);
        int curRow = m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow, curRow);
        return m_item;
    }

    /**
     * The buttons are 60 wide and sit left to right from x 480 at y 570; update and delete use the
     * inherited buttons.
     */
    protected void setButs(JPanel panel) {
        JButton butNew = new JButton("新增");
        butNew.setBounds(480, 570, 60, 25);
        panel.add(butNew);
        butNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                addNew();
            }
        });
        butUpdate.setBounds(540, 570, 60, 25);
        panel.add(butUpdate);
        butUpdate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                updateLine();
            }
        });
        butDel.setBounds(600, 570, 60, 25);
        panel.add(butDel);
        butDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                del();
            }
        });
        JButton butFind = new JButton("查询");
        butFind.setBounds(660, 570, 60, 25);
        panel.add(butFind);
        butFind.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                find();
            }
        });
        JButton butExit = new JButton("退出");
        butExit.setBounds(720, 570, 60, 25);
        panel.add(butExit);
        butExit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exit();
            }
        });
        setEditState();
    }

    /**
     * Same pattern as addNew: after the dialog, an unconfirmed current item still in NEW state is
     * removed.
     */
    protected void updateLine() {
        CarInfo lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.UPDATEOPERATION);
        CarEditDialog dialog = new CarEditDialog(this, "车辆维护", lineInfo);
        lineInfo = m_model.getCurField();
        if (lineInfo.getState() == GuiUtil.NEWOPERATION && !dialog.isOK()) {
            //若没有添加取消添加
            m_model.moveOut(lineInfo);
        }
        setEditState();
    }

    protected void updateState() {
    }
}
