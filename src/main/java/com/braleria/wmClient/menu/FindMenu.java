/*
 * Builds the query menu for model type 4. Four fixed entries are taken out by name with mnemonics
 * 'A' to 'D', then addExtends appends whatever the model still holds for this type. Because
 * moveItem removes each fixed entry from the vector, the appended leftovers never repeat them.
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

public class FindMenu extends JMenu {
  //窗口
  private ClientMain m_frame=null;

  private int m_typeMenu=4;  //菜单类型：查询

  /**
   * The frame is stored first because initMenu and addExtends both read its shared menu list.
   */
  public FindMenu(ClientMain frame) {
    m_frame=frame;
    initMenu();
  }


  //添加扩展选项
  private void addExtends(Vector menus) {
    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();

    // The separator is added only when leftovers exist, so an empty remainder leaves no trailing
    // separator.
    if (menus.size() > 0) {
      JSeparator jSeparator21 = new JSeparator();
      this.add(jSeparator21);
    }
    // Leftover mnemonics continue after the fixed 'D': the first non-separator leftover gets 'E',
    // the next 'F'.
    char inCh = 'E';
    MenuUtil.setMenus(item, menus, inCh, this);
  }

  //菜单生成
  private void initMenu() {
    this.setText("查询(D)");
    this.setMnemonic('D');

    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();

    //取得系统初始化菜单
    Vector menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel().
        getMenus(m_typeMenu);

    //首先生成常用功能
    WmMenuItem menuModel = MenuUtil.moveItem(menus, "Find_zx");
    JMenuItem jMenuZX = new AJMenuItem(menuModel, 'A');
    item.add(jMenuZX);
    this.add(jMenuZX);

    menuModel = MenuUtil.moveItem(menus, "Find_Company");
    JMenuItem jMenuGS = new AJMenuItem(menuModel, 'B');
    item.add(jMenuGS);
    this.add(jMenuGS);

    menuModel = MenuUtil.moveItem(menus, "Find_carOnwer");
    JMenuItem jMenuCar = new AJMenuItem(menuModel, 'C');
    item.add(jMenuCar);
    this.add(jMenuCar);

    menuModel = MenuUtil.moveItem(menus, "Find_client");
    JMenuItem jMenuClient = new AJMenuItem(menuModel, 'D');
    item.add(jMenuClient);
    this.add(jMenuClient);

    //向控件中增加
    addExtends(menus);

  }

}
