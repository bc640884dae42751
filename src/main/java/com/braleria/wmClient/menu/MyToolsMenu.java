package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.gui.AddressModelDialog;
import com.braleria.wmModel.GuiInitValue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Tools menu: notepad and address book items, a calculator launcher, then the leftover type 5
 * entries.
 */
public class MyToolsMenu extends JMenu {
  //窗口
  private ClientMain m_frame = null;

  private int m_typeMenu = 5; //菜单类型：我的工具

  public MyToolsMenu(ClientMain frame) {
    // The frame must be set before initMenu, which reads its item list.
    m_frame = frame;
    initMenu();
  }

  //调用计算器
  private void RunHref() {
    // Exec failures are caught and dropped, so where calc.exe cannot be started, the click has no
    // visible effect.
    String cmd = "calc.exe";
    try {
      Runtime.getRuntime().exec(cmd);
    }
    catch (Exception ex) {
    }
  }

  //添加扩展选项
  private void addExtends(Vector menus) {
    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();
    if (menus.size() > 0) {
      JSeparator jSeparator21 = new JSeparator();
      this.add(jSeparator21);
    }
    // The fixed items use A to C, so extensions start at D.
    char inCh = 'D';
    MenuUtil.setMenus(item, menus, inCh, this);
  }

  //编辑通信录
  private void editTXL(){
    new AddressModelDialog(m_frame, "通讯录");
  }

  //记事本，尚未实现
  private void fbGoods2() {
  }
  //菜单生成
  private void initMenu() {
    this.setText("我的工具(E)");
    this.setMnemonic('E');

    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();

    //取得系统初始化菜单
    Vector menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel().
        getMenus(m_typeMenu);

    JMenuItem jMenuG2 = new JMenuItem();
    jMenuG2.setText("记事本(A)");
    jMenuG2.setName("MyTools_js"); //记事本
    // This only removes MyTools_js so that addExtends does not repeat it. setName must come first
    // because the key is read back with getName.
    MenuUtil.moveItem(menus, jMenuG2.getName());
    item.add(jMenuG2);
    jMenuG2.setForeground(Color.red);
    jMenuG2.setMnemonic('A');
    jMenuG2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        fbGoods2();
      }
    });
    this.add(jMenuG2);

    //编辑通讯录
    JMenuItem jMenuGInfo = new JMenuItem();
    jMenuGInfo.setText("通讯录(B)");
    jMenuGInfo.setName("MyTools_txl"); //通讯录
    MenuUtil.moveItem(menus, jMenuGInfo.getName());
    item.add(jMenuGInfo);
    jMenuGInfo.setForeground(Color.red);
    jMenuGInfo.setMnemonic('B');
    jMenuGInfo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        editTXL();
      }
    });
    this.add(jMenuGInfo);

    JSeparator jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    //增加计算器菜单
    JMenuItem jMenuC2 = new JMenuItem();
    jMenuC2.setText("计算器(C)");
    jMenuC2.setMnemonic('C');
    jMenuC2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        RunHref();
      }
    });
    this.add(jMenuC2);

    addExtends(menus);
  }
}
