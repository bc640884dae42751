/*
 * Builds the extended-functions menu entirely from configuration. The menu model's entries for
 * type 12 are passed, with starting letter 'A' and the frame's shared item list, to
 * MenuUtil.setMenus.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmModel.GuiInitValue;

import java.util.Vector;

import javax.swing.JMenu;

/**
 * 扩展功能
 */
public class ExtendMenu
    extends JMenu
{
    private ClientMain m_frame = null;
    private int m_typeMenu = 12;

    public ExtendMenu(ClientMain frame)
    {
        m_frame = frame;
        initMenu();
    }

    private void initMenu()
    {
        this.setText("扩展功能(L)");
        this.setMnemonic('L');
        Vector items = m_frame.getAllMenus();
        Vector menus = GuiInitValue.getMyObject().getInitInfo()
            .getMenuModel().
            getMenus(m_typeMenu);

        char inCh = 'A';
        MenuUtil.setMenus(items, menus, inCh, this);
    }
}
