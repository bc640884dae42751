/*
 * Builds the supply-and-demand maintenance menu from twelve fixed entries, none read from the menu
 * model, grouped by two separators. Every entry gets a name, red text, a mnemonic matching the
 * letter in its label, and a place in the frame's shared list from getAllMenus. Choosing an entry
 * opens one of three dialogs, passing a type code and the entry's label as the title.
 * StoreModelDialog serves the two warehouse entries and CarBusinessDailog serves buying and
 * selling cars. GGModelDialog, with codes 1 to 8, serves the rest.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.gui.CarBusinessDailog;
import com.braleria.wmClient.gui.GGModelDialog;
import com.braleria.wmClient.gui.StoreModelDialog;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * 维护供求
 */
public class EditGGMenu
    extends JMenu
{
    private ClientMain m_frame = null;

    /**
     * m_frame must be assigned before initMenu, which reads getAllMenus from it and hands it to
     * every dialog as owner.
     */
    public EditGGMenu(ClientMain frame)
    {
        m_frame = frame;
        initMenu();
    }

    /**
     * The codes used are 1 for buying a car and 2 for selling one.
     */
    private void editCar(int type, String title)
    {
        new CarBusinessDailog(m_frame, type, title);
    }

    /**
     * The codes used are 1 logistics tender, 2 rent wanted, 3 for rent, 4 job seeking, 5
     * recruiting, 6 logistics equipment, 7 vehicle products and 8 other.
     */
    private void editOther(int type, String title)
    {
        new GGModelDialog(m_frame, type, title);
    }

    /**
     * The codes used are 1 for a warehouse wanted and 2 for a warehouse offered for rent.
     */
    private void editWarehouse(int type, String title)
    {
        new StoreModelDialog(m_frame, type, title);
    }

    private void initMenu()
    {
        this.setText("维护供求(H)");
        this.setMnemonic('H');
        // This list belongs to the frame. Each entry below is appended to it as well as to this
        // menu.
        Vector item = m_frame.getAllMenus();
        /**
         * 仓库求租
         */
        JMenuItem jMenuStorg = new javax.swing.JMenuItem();
        jMenuStorg.setText("仓库求租(A)");
        // Each entry carries a distinct EditGG_ name. EditGG_Qz and EditGG_QZ differ only by
        // letter case, so any lookup by name must be case-sensitive.
        jMenuStorg.setName("EditGG_store");
        item.add(jMenuStorg);
        jMenuStorg.setForeground(Color.red);
        jMenuStorg.setMnemonic('A');
        jMenuStorg.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // The title passed is the entry's label without its mnemonic suffix, as in every
                // entry here.
                editWarehouse(1, "仓库求租");
            }
        });
        this.add(jMenuStorg);

        /**
         * 仓库出租
         */
        JMenuItem jMenuOutStorg = new javax.swing.JMenuItem();
        jMenuOutStorg.setText("仓库出租(B)");
        jMenuOutStorg.setName("EditGG_outStore");
        item.add(jMenuOutStorg);
        jMenuOutStorg.setForeground(Color.red);
        jMenuOutStorg.setMnemonic('B');
        jMenuOutStorg.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editWarehouse(2, "仓库出租");
            }
        });
        this.add(jMenuOutStorg);

        /**
         * 物流招标
         */
        JMenuItem jMenuWLzb = new javax.swing.JMenuItem();
        jMenuWLzb.setText("物流招标(C)");
        jMenuWLzb.setName("EditGG_wlzb");
        item.add(jMenuWLzb);
        jMenuWLzb.setForeground(Color.red);
        jMenuWLzb.setMnemonic('C');
        jMenuWLzb.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // This is GGModelDialog code 1. The remaining entries that use this dialog take
                // codes 2 to 8 in menu order.
                editOther(1, "物流招标");
            }
        });
        this.add(jMenuWLzb);

        /**
         * 买车
         */
        JMenuItem jMenuBuyC = new javax.swing.JMenuItem();
        jMenuBuyC.setText("买车(D)");
        jMenuBuyC.setName("EditGG_BuyCar");
        item.add(jMenuBuyC);
        jMenuBuyC.setForeground(Color.red);
        jMenuBuyC.setMnemonic('D');
        jMenuBuyC.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Buying and selling share CarBusinessDailog, and only the code (1 or 2) and the
                // title tell them apart.
                editCar(1, "买车");
            }
        });
        this.add(jMenuBuyC);

        /**
         * 卖车
         */
        JMenuItem jMenuSaleC = new javax.swing.JMenuItem();
        jMenuSaleC.setText("卖车(E)");
        jMenuSaleC.setName("EditGG_SaleCar");
        item.add(jMenuSaleC);
        jMenuSaleC.setForeground(Color.red);
        jMenuSaleC.setMnemonic('E');
        jMenuSaleC.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editCar(2, "卖车");
            }
        });
        this.add(jMenuSaleC);

        // Separates the warehouse, tender and car-trade entries from the rental and job entries.
        JSeparator jSeparator21 = new javax.swing.JSeparator();
        add(jSeparator21);

        /**
         * 求租
         */
        JMenuItem jMenuQz = new javax.swing.JMenuItem();
        jMenuQz.setText("求租(F)");
        jMenuQz.setName("EditGG_Qz");
        item.add(jMenuQz);
        jMenuQz.setForeground(Color.red);
        jMenuQz.setMnemonic('F');
        jMenuQz.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(2, "求租");
            }
        });
        this.add(jMenuQz);

        /**
         * 招租
         */
        JMenuItem jMenuZZ = new javax.swing.JMenuItem();
        jMenuZZ.setText("招租(G)");
        jMenuZZ.setName("EditGG_zz");
        item.add(jMenuZZ);
        jMenuZZ.setForeground(Color.red);
        jMenuZZ.setMnemonic('G');
        jMenuZZ.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(3, "招租");
            }
        });
        this.add(jMenuZZ);

        /**
         * 求职
         */
        JMenuItem jMenuQZ = new javax.swing.JMenuItem();
        jMenuQZ.setForeground(Color.red);
        jMenuQZ.setText("求职(H)");
        jMenuQZ.setName("EditGG_QZ");
        item.add(jMenuQZ);
        jMenuQZ.setMnemonic('H');
        jMenuQZ.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(4, "求职");
            }
        });
        this.add(jMenuQZ);

        /**
         * 招聘
         */
        JMenuItem jMenuZP = new javax.swing.JMenuItem();
        jMenuZP.setText("招聘(I)");
        jMenuZP.setName("EditGG_ZP");
        item.add(jMenuZP);
        jMenuZP.setForeground(Color.red);
        jMenuZP.setMnemonic('I');
        jMenuZP.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(5, "招聘");
            }
        });
        this.add(jMenuZP);

        // A new separator object is needed, because a Swing component has only one parent and
        // adding the first one again would move it.
        jSeparator21 = new javax.swing.JSeparator();
        add(jSeparator21);

        /**
         * 物流设备
         */
        JMenuItem jMenuSB = new javax.swing.JMenuItem();
        jMenuSB.setText("物流设备(J)");
        jMenuSB.setName("EditGG_SB");
        item.add(jMenuSB);
        jMenuSB.setForeground(Color.red);
        jMenuSB.setMnemonic('J');
        jMenuSB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(6, "物流设备");
            }
        });
        this.add(jMenuSB);

        /**
         * 车用产品
         */
        JMenuItem jMenuProduce = new javax.swing.JMenuItem();
        jMenuProduce.setText("车用产品(K)");
        jMenuProduce.setName("EditGG_car_produce");
        item.add(jMenuProduce);
        jMenuProduce.setForeground(Color.red);
        jMenuProduce.setMnemonic('K');
        jMenuProduce.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(7, "车用产品");
            }
        });
        this.add(jMenuProduce);

        /**
         * 其他
         */
        JMenuItem jMenuOther = new javax.swing.JMenuItem();
        jMenuOther.setText("其他(L)");
        jMenuOther.setName("EditGG_Other");
        item.add(jMenuOther);
        jMenuOther.setForeground(Color.red);
        jMenuOther.setMnemonic('L');
        jMenuOther.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                editOther(8, "其他");
            }
        });
        this.add(jMenuOther);
    }
};
