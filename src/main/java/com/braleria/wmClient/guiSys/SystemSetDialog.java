/*
 * Lets the user change the client's display settings in a modal dialog: background, text and
 * keyword colours through colour choosers, and a font size from 12 to 18 through a combo box. Each
 * choice is written into the shared init info from GuiInitValue.getMyObject().getMyInitInfo() as
 * soon as it is made. The Save button calls ClientMain's changFontColor and then disposes the
 * dialog. Closing the dialog any other way skips that call, but the stored values remain. The
 * content pane has no layout manager, so every control is placed with setBounds.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.element.ComBox;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SystemSetDialog extends JDialog
{

    /**
     * Both constructors make the dialog modal to its owner and run the same setup, which ends with
     * GuiUtil.showCenterScreen.
     */
    public SystemSetDialog(JDialog parent)
    {
        super(parent, true);
        initDailog();
    }

    public SystemSetDialog(JFrame parent)
    {
        super(parent, true);
        initDailog();
    }

    /**
     * JColorChooser.showDialog returns null when the user cancels, so the old colour is written
     * back instead of null.
     */
    private void bgColor()
    {
        Color oldColor = GuiInitValue.getMyObject().getMyInitInfo()
            .getBgColor();
        Color color = JColorChooser
            .showDialog(this, "字体颜色", oldColor);
        GuiInitValue.getMyObject().getMyInitInfo().setBgColor(color == null ? oldColor : color);
    }

    /**
     * Uses the same cancel handling as bgColor, here for the text colour.
     */
    private void fgColor()
    {
        Color oldColor = GuiInitValue.getMyObject().getMyInitInfo()
            .getForColor();
        Color color = JColorChooser
            .showDialog(this, "字体颜色", oldColor);
        GuiInitValue.getMyObject().getMyInitInfo().setForColor(color == null ? oldColor : color);
    }

    private void initCenter(JPanel panel)
    {
        JButton butBg = new javax.swing.JButton("背景颜色");
        JButton butfg = new javax.swing.JButton("字体颜色");
        JButton butkey = new javax.swing.JButton("关键字颜色");
        JLabel labfontsize = new JLabel("字体大小");

        labfontsize.setHorizontalAlignment(SwingConstants.RIGHT);
        ComBox combox = new ComBox();
        // The seven sizes 12 through 18 are added in order, so list index i stands for size 12 +
        // i.
        combox.addItem(new Integer(12));
        combox.addItem(new Integer(13));
        combox.addItem(new Integer(14));
        combox.addItem(new Integer(15));
        combox.addItem(new Integer(16));
        combox.addItem(new Integer(17));
        combox.addItem(new Integer(18));
        int fontSize = GuiInitValue.getMyObject().getMyInitInfo()
            .getFontSize();
        // Subtracts 12 from the stored size to get its list position. For example, a stored 14
        // gives 2, the third entry. This only holds while the list starts at 12 and steps by 1.
        combox.setValue(new Integer(fontSize - 12));

        combox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                // One selection change fires both a DESELECTED and a SELECTED event. Reacting to
                // only one of them writes the size once per change, from the currently selected
                // index. For example, index 4 is stored as 16.
                if (evt.getStateChange() == ItemEvent.DESELECTED)
                {
                    int index = ( (JComboBox) evt.getSource())
                        .getSelectedIndex();
                    GuiInitValue.getMyObject().getMyInitInfo().setFontSize(
                        12 + index);
                }
            }
        });

        butBg.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                bgColor();
            }
        });
        butfg.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                fgColor();
            }
        });
        butkey.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                keyColor();
            }
        });
        butBg.setBounds(20, 20, 120, 25);
        panel.add(butBg);
        butfg.setBounds(140, 20, 120, 25);
        panel.add(butfg);
        butkey.setBounds(20, 50, 120, 25);
        panel.add(butkey);
        labfontsize.setBounds(20, 80, 120, 25);
        panel.add(labfontsize);
        combox.setBounds(140, 80, 120, 25);
        panel.add(combox);

        JButton butNew = new JButton("保存");
        butNew.setBounds(200, 150, 60, 25);
        panel.add(butNew);
        butNew.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                save();
            }
        });

    }

    private void initDailog()
    {

        this.setTitle("系统设置");
        this.setResizable(false);
        initPanel();
        GuiUtil.showCenterScreen(this);
    }

    private void initPanel()
    {
        JPanel curPanel = (JPanel) this.getContentPane();
        curPanel.setPreferredSize(new Dimension(300, 180));
        // With a null layout, the setBounds calls in initCenter fix every position. The 300 by 180
        // preferred size has to enclose the Save button at 200,150, which is 60 by 25.
        curPanel.setLayout(null);
        initCenter(curPanel);
    }

    private void keyColor()
    {
        Color oldColor = GuiInitValue.getMyObject().getMyInitInfo()
            .getKeysColor();
        Color color = JColorChooser
            .showDialog(this, "关键字颜色", oldColor);
        GuiInitValue.getMyObject().getMyInitInfo().setKeysColor(color == null ? oldColor : color);

    }

    /**
     * Values were already stored as they were picked. This only asks ClientMain to run
     * changFontColor and then closes the dialog.
     */
    private void save()
    {
        ClientMain.getMyObject().changFontColor();
        this.dispose();
    }
}
