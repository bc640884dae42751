/*
 * Shows the logistics lines from a LineModel in a table and lets the user add, edit and delete
 * them. Selecting a row stores its index in selectRow, and setEditState enables the edit and
 * delete buttons only while that index is above -1. Adding and editing open LineEditDialog on a
 * LineInfo and refresh the table with ChangeTableModel; deleting saves the line with a delete
 * marker and removes it from the model. Every action resets selectRow to -1 afterwards, except a
 * delete whose save fails.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.LineInfo;
import com.braleria.wmModel.mymodel.LineModel;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import pv.jfcx.JPVTableView;

/**
 * 物流专线列表对话框
 */
public class LineInfoDialog extends JDialog {

    /**
     * Kept as fields so setEditState can switch them on and off as the selection changes.
     */
    private JButton butDel = new JButton("删除");
    private JButton butUpdate = new JButton("修改");
    /**
     * Line list taken from GuiInitValue when the dialog is created, used both as the table model
     * and as the store that add, del and update work on.
     */
    private LineModel m_model = GuiInitValue.getMyObject().getMyInitInfo().getLineModel();
    /**
     * Index of the selected table row, or -1 when none.
     */
    private int selectRow;
    private JPVTableView table = new JPVTableView();

    public LineInfoDialog(JDialog parent) {
        super(parent, true);
        // Set to -1 before initDailog because initCenter ends with setEditState; the int default
        // of 0 would enable edit and delete with nothing selected.
        selectRow = -1;

        initDailog();
    }

    public LineInfoDialog(JFrame parent) {
        super(parent, true);
        selectRow = -1;
        initDailog();

    }

    /**
     * 新增专线
     */
    private void add() {

        // addNew supplies the record; it is appended to getFields and the table refreshed only
        // when LineEditDialog reports a successful save through isOK.
        LineInfo lineInfo = m_model.addNew();
        LineEditDialog dailog = new LineEditDialog(this, lineInfo);
        boolean isOK = dailog.isOK();
        if (isOK) {
            // 添加到m_model
            m_model.getFields().add(lineInfo);
            m_model.ChangeTableModel();
        }
        selectRow = -1;
        setEditState();

    }

    private void del() {
        LineInfo lineInfo = m_model.getField(selectRow);
        // Marked for deletion before upSave.
        lineInfo.setState(GuiUtil.DELETEOPERATION);
        try {
            // The row leaves the list and selectRow is reset only when upSave succeeds. After an
            // error the message is shown, the row stays and the buttons stay enabled.
            lineInfo.upSave();
            m_model.delItem(selectRow);
            selectRow = -1;
            setEditState();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * 退出对话框
     */
    private void exit() {

        this.dispose();
    }

    /**
     * 初始化中间面板
     */
    private void initCenter(JPanel panel) {

        table.setRowHeight(25);
        table.getTable().setModel(m_model);

        initTable();

        GuiUtil.initTable(table.getTable(), m_model);
        JScrollPane jSP = new JScrollPane();
        jSP.setViewportView(table);
        jSP.setBounds(20, 10, 560, 370);

        panel.add(jSP);

        JButton butNew = new JButton("新增");
        // The four buttons are 60 px wide with 20 px gaps on the row at y = 390, just below the
        // table, which ends at y = 380.
        butNew.setBounds(280, 390, 60, 25);
        panel.add(butNew);
        butNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                add();
            }
        });

        butUpdate.setBounds(360, 390, 60, 25);
        panel.add(butUpdate);
        butUpdate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                update();
            }
        });

        butDel.setBounds(440, 390, 60, 25);
        panel.add(butDel);
        butDel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                del();
            }
        });
        JButton butExit = new JButton("退出");

        butExit.setBounds(520, 390, 60, 25);
        panel.add(butExit);
        butExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exit();
            }
        });

        this.setEditState();

    }

    private void initDailog() {
        setTitle("我的物流专线");
        setResizable(false);
        initPanel();
        GuiUtil.showCenterScreen(this);
    }

    /**
     * 初始化面板
     */
    private void initPanel() {

        javax.swing.JPanel curPanel = (JPanel) this.getContentPane();

        curPanel.setPreferredSize(new java.awt.Dimension(600, 420));
        curPanel.setLayout(null);

        initCenter(curPanel);
    }

    private void initTable() {

        table.setEditable(false);
        table.setBackground2Delta(1);
        table.getTable().setRowSelectionAllowed(true);
        table.getTable().setColumnSelectionAllowed(false);

        // With several rows selected, getSelectedRow below returns the first of them, so edit and
        // delete act on that row only.
        table.getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        table.addRowSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent e) {

                // Skips the intermediate events sent while a selection is still being changed.
                if (e.getValueIsAdjusting())
                    return;

                selectRow = table.getTable().getSelectedRow();

                setEditState();

            }

        });

        // 双击行时修改
        table.getTable().addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // A double click calls update on the row held in selectRow.
                if (evt.getClickCount() > 1)
                    update();
            }
        });

    }

    private void setEditState() {

        if (selectRow > -1) {

            butUpdate.setEnabled(true);

            butDel.setEnabled(true);
        } else {

            butUpdate.setEnabled(false);

            butDel.setEnabled(false);

        }

    }

    /**
     * Opens the editor on the selected line, then refreshes the table whether or not the save
     * succeeded, because LineEditDialog changes that LineInfo in place.
     */
    final void update() {
        LineInfo lineInfo = m_model.getField(selectRow);
        lineInfo.setState(GuiUtil.UPDATEOPERATION);
        new LineEditDialog(this, lineInfo);

        m_model.ChangeTableModel();

        selectRow = -1;
        setEditState();

    }

}
