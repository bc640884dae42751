/*
 * Builds the publish menu from four fixed entries in two pairs, goods then vehicles, split by a
 * separator. Each entry is named, coloured red, given the mnemonic shown in its label and added to
 * the frame's shared list from getAllMenus. Each is also wired to a method that opens a dialog
 * owned by the frame. The two publish entries open GoodsAdvDialog or VehicleAdvDailog. The two "my
 * published" entries share MyGoodsVehiceDialog and are told apart by a boolean.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.gui.GoodsAdvDialog;
import com.braleria.wmClient.gui.MyGoodsVehiceDialog;
import com.braleria.wmClient.gui.VehicleAdvDailog;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * 发布
 */
public class FBMenu
    extends JMenu
{
    private ClientMain m_frame = null;

    /**
     * m_frame is assigned first because initMenu reads the shared item list from it.
     */
    public FBMenu(ClientMain frame)
    {
        m_frame = frame;
        initMenu();
    }


    /**
     * This is called from the published-vehicle entry with false, while editGoods, called from the
     * published-goods entry, passes true.
     */
    private void editCar()
    {
        new MyGoodsVehiceDialog(m_frame, false);
    }

    private void editGoods()
    {
        new MyGoodsVehiceDialog(m_frame, true);
    }

    /**
     * Opens a new vehicle advert dialog owned by the frame on each selection.
     */
    private void fbCar2()
    {
        new VehicleAdvDailog(m_frame);
    }

    /**
     * Opens a new goods advert dialog owned by the frame on each selection.
     */
    private void fbGoods2()
    {
        new GoodsAdvDialog(m_frame);
    }

    private void initMenu()
    {
        this.setText("发布(C)");
        this.setMnemonic('C');
        Vector item = m_frame.getAllMenus();


        /**
        * 发布货源2
        */
        JMenuItem jMenuG2 = new javax.swing.JMenuItem();
        jMenuG2.setText("发布货源(A)");
        jMenuG2.setName("FB_goods2");
        // Registering the item in the frame's list happens alongside adding it to this menu, as
        // for each entry below.
        item.add(jMenuG2);
        jMenuG2.setForeground(Color.red);
        jMenuG2.setMnemonic('A');
        jMenuG2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                fbGoods2();
            }
        });
        this.add(jMenuG2);

        /**
         * 我发布的货源信息
         */
        JMenuItem jMenuGInfo = new javax.swing.JMenuItem();
        jMenuGInfo.setText("我发布的货源信息(B)");
        jMenuGInfo.setName("FB_my_goods");
        item.add(jMenuGInfo);
        jMenuGInfo.setForeground(Color.red);
        jMenuGInfo.setMnemonic('B');
        jMenuGInfo.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editGoods();
            }
        });
        this.add(jMenuGInfo);

        // Divides the goods pair from the vehicle pair.
        JSeparator jSeparator21 = new javax.swing.JSeparator();
        add(jSeparator21);

        /**
         * 发布车源2
         */
        JMenuItem jMenuC2 = new javax.swing.JMenuItem();
        jMenuC2.setText("发布车源(C)");
        jMenuC2.setName("FB_cart2");
        item.add(jMenuC2);
        jMenuC2.setForeground(Color.red);
        jMenuC2.setMnemonic('C');
        jMenuC2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                fbCar2();
            }
        });
        this.add(jMenuC2);

        /**
         * 我发布的车源信息
         */
        JMenuItem jMenuCInfo = new javax.swing.JMenuItem();
        // The label's mnemonic letter D matches the setMnemonic call below, keeping the sequence A
        // to D across the four entries.
        jMenuCInfo.setText("我发布车源信息(D)");
        jMenuCInfo.setName("FB_my_car");
        item.add(jMenuCInfo);
        jMenuCInfo.setForeground(Color.red);
        jMenuCInfo.setMnemonic('D');
        jMenuCInfo.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editCar();
            }
        });
        this.add(jMenuCInfo);
    }
}
