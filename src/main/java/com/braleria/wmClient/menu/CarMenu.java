/*
 * Builds the car-garage menu: three built-in entries (car maintenance, car search, car location)
 * followed by configurable entries for menu type 6 from the menu model. Each built-in item is
 * added to the frame's shared list from getAllMenus. Its name is passed to MenuUtil.moveItem
 * together with the configured list. For car search, the WmMenuItem that call returns is what the
 * menu entry is built from. addExtends runs last, so configured entries appear below the built-in
 * ones.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.element.AJMenuItem;
import com.braleria.wmClient.gui.CarModelDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * 我的车库菜单
 */
public class CarMenu
    extends JMenu
{
    private ClientMain m_frame = null;
    /**
     * This key is passed to the menu model's getMenus to select this menu's configured entries.
     */
    private int m_typeMenu = 6;

    /**
     * m_frame is set before initMenu because building the menu reads getAllMenus from it.
     */
    public CarMenu(ClientMain frame)
    {
        m_frame = frame;
        initMenu();
    }

    /**
     * 添加用户定义的菜单
     */
    private void addExtends(Vector menus)
    {
        Vector items = m_frame.getAllMenus();
        // The separator is added only when the configured list is non-empty at this point, which
        // is after the moveItem calls in initMenu.
        if (menus.size() > 0)
        {
            JSeparator jSeparator21 = new javax.swing.JSeparator();
            add(jSeparator21);
        }
        // The letter 'E' follows the mnemonics B, C and D used by the built-in entries.
        char inCh = 'E';
        MenuUtil.setMenus(items, menus, inCh, this);

    }

    private void carLocation()
    {

    }

    private void editCar()
    {
        new CarModelDialog(m_frame, "车辆信息");
    }

    private void initMenu()
    {
        this.setText("我的车库(F)");
        this.setMnemonic('F');
        Vector item = m_frame.getAllMenus();
        Vector menus = GuiInitValue.getMyObject().getInitInfo()
            .getMenuModel().
            getMenus(m_typeMenu);

        /**
         * 车辆维护
         */
        JMenuItem jMenuUpdate = new javax.swing.JMenuItem();
        jMenuUpdate.setText("车辆维护(B)");
        jMenuUpdate.setName("Car_update");
        MenuUtil.moveItem(menus, jMenuUpdate.getName());
        item.add(jMenuUpdate);
        jMenuUpdate.setForeground(Color.red);
        jMenuUpdate.setMnemonic('B');
        jMenuUpdate.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editCar();
            }
        });
        this.add(jMenuUpdate);

        /**
         * 车辆查找
         */
        WmMenuItem menuModel = MenuUtil.moveItem(menus, "Car_find");
        // This entry is built from the configured model, not from a hard-coded label, and gets
        // mnemonic C.
        JMenuItem jMenuFind = new AJMenuItem(menuModel, 'C');
        item.add(jMenuFind);
        this.add(jMenuFind);

        JSeparator jSeparator21 = new javax.swing.JSeparator();
        add(jSeparator21);

        /**
         * 车辆定位
         */
        JMenuItem jMenuLocation = new javax.swing.JMenuItem();
        jMenuLocation.setText("车辆定位(D)");
        jMenuLocation.setName("Car_location");

        MenuUtil.moveItem(menus, jMenuLocation.getName());
        item.add(jMenuLocation);
        jMenuLocation.setForeground(Color.red);
        jMenuLocation.setMnemonic('D');
        jMenuLocation.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                carLocation();
            }
        });
        this.add(jMenuLocation);
        addExtends(menus);
    }

}
