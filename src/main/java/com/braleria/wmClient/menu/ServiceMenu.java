/*
 * Builds the integrated-services menu entirely from the model entries of type 11, in model order.
 * Mnemonics start at 'A', and each line entry becomes a separator.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmModel.GuiInitValue;

import java.util.Vector;

import javax.swing.JMenu;

public class ServiceMenu extends JMenu {
  //窗口
  private ClientMain m_frame = null;

  private int m_typeMenu = 11; //菜单类型：综合服务

  public ServiceMenu(ClientMain frame) {
    // The frame must be set before initMenu reads its shared list.
    m_frame = frame;
    initMenu();
  }

  //菜单生成
  private void initMenu() {
    this.setText("综合服务(K)");
    this.setMnemonic('K');

    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();

    //取得系统初始化菜单
    Vector menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel().
        getMenus(m_typeMenu);

    char inCh='A';
    MenuUtil.setMenus(item,menus,inCh,this); //菜单生成
  }

}
