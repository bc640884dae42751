/*
 * Builds the download menu entirely from configuration. The menu model's entries for type 14 are
 * passed, with starting letter 'A' and the frame's shared item list, to MenuUtil.setMenus.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmModel.GuiInitValue;

import java.util.Vector;

import javax.swing.JMenu;

/**
 * 下载
 */
public class DownMenu
    extends JMenu
{
    private ClientMain m_frame = null;
    private int m_typeMenu = 14;

    public DownMenu(ClientMain frame)
    {
        m_frame = frame;
        initMenu();
    }

    private void initMenu()
    {
        this.setText("下载(N)");
        this.setMnemonic('N');

       Vector items = m_frame.getAllMenus();
        Vector menus = GuiInitValue.getMyObject().getInitInfo()
            .getMenuModel().
            getMenus(m_typeMenu);
        char inCh = 'A';
        MenuUtil.setMenus(items,menus,inCh,this);
    }
}
