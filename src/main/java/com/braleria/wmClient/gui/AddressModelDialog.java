/*
 * Swing dialog for maintaining the address-book entries of the company whose ID comes from
 * GuiInitValue at construction. It loads an AddressModel, shows it in the inherited table, and
 * wires buttons for add, edit, delete, search and exit. Add and edit open an AddressListEditDailog
 * on a row from the model, then drop a row that is still new when that dialog does not report OK.
 * Edit and delete treat rows with a negative company ID differently: edit opens them read-only and
 * delete refuses them.
 */
package com.braleria.wmClient.gui;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.AddressList;
import com.braleria.wmModel.mymodel.AddressModel;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AddressModelDialog extends AModelDialog {

    /**
     * Null when loading in initModel failed; the button actions dereference it without a check.
     */
    private AddressModel m_model;

    public AddressModelDialog(JFrame parent, String title) {
        super(parent, title);
        initModel(GuiInitValue.getMyObject().getMyInitInfo().getCompanyID());
    }

    /**
     * Asks the model for a new entry, opens the editor on it, and discards the entry when the user
     * does not confirm. The cleanup checks the model's current row rather than the object that was
     * edited, and only while that row is still NEWOPERATION, so a row whose state changed is kept.
     */
    protected void addNew() {

        AddressList lineInfo = m_model.addNew();
        AddressListEditDailog dailog = new AddressListEditDailog(this,
                "通讯录", lineInfo, true, this);

        lineInfo = m_model.getCurField();
        if (lineInfo.getState() == GuiUtil.NEWOPERATION) {
            if (dailog.isOK() == false) {
                m_model.moveOut(lineInfo);
            }
        }
    }

    protected void cancelState() {

    }

    protected void del() {
        // A negative company ID marks an entry that is refused here; only rows with a company ID
        // of zero or more are saved with DELETEOPERATION and removed.
        AddressList lineInfo = m_model.getField(selectRow);
        boolean isEdit = true;
        //仅对客户中数据进行修改
        if (lineInfo.getCompanyID() < 0) {
            isEdit = false;
        }

        if (isEdit) {

            lineInfo.setState(GuiUtil.DELETEOPERATION);
            try {
                // The row is persisted first; removal from the model and the table refresh run
                // only if upSave does not throw, so a failed delete leaves the row listed.
                lineInfo.upSave();
                m_model.remove(lineInfo);
                m_model.ChangeTableModel();

            } catch (Exception ex) {
                JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                        "错误信息", JOptionPane.ERROR_MESSAGE);
            }
            // Clearing the selection and refreshing button states happens after success or
            // failure, but not when the delete is refused.
            selectRow = -1;
            setEditState();

        } else {
            JOptionPane.showMessageDialog(this, "是协会成员不能删除！",
                    "错误信息", JOptionPane.ERROR_MESSAGE);

        }
    }

    private void find() {
        // Collects a column title, a match operator and a value from the search dialog and hands
        // all three to the model's findValue without checking them.
        FindDialog findDailog = new FindDialog(this, m_model.getTitles());

        String title = findDailog.getFieldName();
        String math = findDailog.getMath();
        String value = findDailog.getValue();
        m_model.findValue(title, math, value);
    }

    public AddressModel getModel() {
        return m_model;
    }

    /**
     * Advances the model's cursor and mirrors the new current row as the table selection, so table
     * and model stay on the same row; move does the same for a given move type.
     */
    public AddressList goon() {
        AddressList m_item = m_model.goOn();
        int curRow = m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow, curRow);
        return m_item;
    }

    private void initModel(int idCompany) {
        AddressModel initFile = new AddressModel(idCompany);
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

    public AddressList move(int type) {
        AddressList m_item = m_model.move(type);
        int curRow = m_model.getCurRow();
        table.getTable().setRowSelectionInterval(curRow, curRow);
        return m_item;
    }

    protected void setButs(JPanel panel) {
        // Buttons sit in one row at y 560, 60 pixels apart from x 480 to 720; butUpdate and butDel
        // come from the base class and are only placed and wired here.
        JButton butNew = new JButton("新增");
        butNew.setBounds(480, 560, 60, 25);
        panel.add(butNew);
        butNew.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addNew();
            }
        });

        butUpdate.setBounds(540, 560, 60, 25);
        panel.add(butUpdate);
        butUpdate.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateLine();
            }
        });

        butDel.setBounds(600, 560, 60, 25);
        panel.add(butDel);
        butDel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                del();
            }
        });

        JButton butFind = new JButton("查询");
        butFind.setBounds(660, 560, 60, 25);
        panel.add(butFind);
        butFind.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                find();
            }
        });

        JButton butExit = new JButton("退出");
        butExit.setBounds(720, 560, 60, 25);
        panel.add(butExit);
        butExit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exit();
            }
        });
        // Applies the base class's edit state once all buttons exist.
        setEditState();
    }

    protected void updateLine() {
        // Rows with a negative company ID still open, but with editing off and their state left
        // unchanged; other rows are marked UPDATEOPERATION before the editor opens.
        AddressList lineInfo = m_model.getField(selectRow);
        boolean isEdit = true;
        //仅对客户中数据进行修改
        if (lineInfo.getCompanyID() < 0) {
            isEdit = false;
        }

        if (isEdit) {
            lineInfo.setState(GuiUtil.UPDATEOPERATION);
        }

        AddressListEditDailog dailog = new AddressListEditDailog(this,
                "通讯录", lineInfo, isEdit, this);

        // As in addNew, a current row that is still NEWOPERATION after an unconfirmed edit is
        // removed from the model.
        lineInfo = m_model.getCurField();
        if (lineInfo.getState() == GuiUtil.NEWOPERATION) {
            if (dailog.isOK() == false) {
                m_model.moveOut(lineInfo);
            }
        }
    }

    protected void updateState() {

    }
}
