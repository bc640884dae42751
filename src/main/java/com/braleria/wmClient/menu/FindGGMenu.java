/*
 * Builds the supply-and-demand search menu from the model entries of type 9, taking twelve named
 * entries out in a fixed order and labelling them with mnemonics 'A' to 'L'. Each built item goes
 * into this menu and also into the frame's shared list from getAllMenus, always in the same order.
 * Two separators split the items into groups of five, four and three. Model entries of this type
 * whose names match none of the twelve stay in the vector and are never shown, since no extension
 * step runs here.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.element.AJMenuItem;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class FindGGMenu extends JMenu {
  //窗口
  private ClientMain m_frame=null;

  /**
   * Passed to getMenus to select which model entries belong to this menu.
   */
  private int m_typeMenu=9;  //菜单类型：搜索供求

  public FindGGMenu(ClientMain frame) {
    // The frame must be stored before initMenu runs, because initMenu reads the frame's shared
    // menu list.
    m_frame=frame;
    initMenu();
  }

  //菜单生成
  private void initMenu() {
    this.setText("搜索供求(I)");
    this.setMnemonic('I');

    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();

    //取得系统初始化菜单
    Vector menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel().
        getMenus(m_typeMenu);

    //首先生成常用功能
    WmMenuItem menuModel = MenuUtil.moveItem(menus, "FindGG_storeQZ");
    // moveItem removes the entry whose name matches ignoring case and returns it, or null if the
    // model has none; the result goes straight to AJMenuItem with its mnemonic letter.
    JMenuItem jMenuStorg = new AJMenuItem(menuModel, 'A');
    // Registering with the frame and adding to this menu happen back to back, so both keep the
    // same order.
    item.add(jMenuStorg);
    this.add(jMenuStorg);

    menuModel = MenuUtil.moveItem(menus, "FindGG_storeCZ");
    JMenuItem jMenuOutStorg = new AJMenuItem(menuModel, 'B');
    item.add(jMenuOutStorg);
    this.add(jMenuOutStorg);

    menuModel = MenuUtil.moveItem(menus, "FindGG_wlzb");
    JMenuItem jMenuWLzb = new AJMenuItem(menuModel, 'C');
    item.add(jMenuWLzb);
    this.add(jMenuWLzb);

    menuModel = MenuUtil.moveItem(menus, "FindGG_BuyCar");
    JMenuItem jMenuBuyC = new AJMenuItem(menuModel, 'D');
    item.add(jMenuBuyC);
    this.add(jMenuBuyC);

    menuModel = MenuUtil.moveItem(menus, "FindGG_SaleCar");
    JMenuItem jMenuSaleC = new AJMenuItem(menuModel, 'E');
    item.add(jMenuSaleC);
    this.add(jMenuSaleC);

    // Ends the first group of five ('A' to 'E'); the next group runs 'F' to 'I'.
    JSeparator jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    menuModel = MenuUtil.moveItem(menus, "FindGG_QZ");
    JMenuItem jMenuQz = new AJMenuItem(menuModel, 'F');
    item.add(jMenuQz);
    this.add(jMenuQz);

    menuModel = MenuUtil.moveItem(menus, "FindGG_ZZ");
    JMenuItem jMenuZZ = new AJMenuItem(menuModel, 'G');
    item.add(jMenuZZ);
    this.add(jMenuZZ);

    menuModel = MenuUtil.moveItem(menus, "FindGG_QZi");
    JMenuItem jMenuQZ = new AJMenuItem(menuModel, 'H');
    item.add(jMenuQZ);
    this.add(jMenuQZ);

    menuModel = MenuUtil.moveItem(menus, "FindGG_ZP");
    JMenuItem jMenuZP = new AJMenuItem(menuModel, 'I');
    item.add(jMenuZP);
    this.add(jMenuZP);

    // Ends the second group; the last three items take 'J' to 'L'.
    jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    menuModel = MenuUtil.moveItem(menus, "FindGG_wlsb");
    JMenuItem jMenuSB = new AJMenuItem(menuModel, 'J');
    item.add(jMenuSB);
    this.add(jMenuSB);

    menuModel = MenuUtil.moveItem(menus, "FindGG_car_produce");
    JMenuItem jMenuProduce = new AJMenuItem(menuModel, 'K');
    item.add(jMenuProduce);
    this.add(jMenuProduce);

    menuModel = MenuUtil.moveItem(menus, "FindGG_Other");
    JMenuItem jMenuOther = new AJMenuItem(menuModel, 'L');
    item.add(jMenuOther);
    this.add(jMenuOther);

  }

}
