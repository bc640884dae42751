/*
 * Builds the my-tools menu for model type 5. It has two red hand-built items, notepad and address
 * book, then a calculator item, followed by any entries of this type left in the model. The first
 * two items' names are removed from the model with moveItem, so addExtends, which runs last, does
 * not repeat them.
 */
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

public class MyToolsMenu extends JMenu {
  //窗口
  private ClientMain m_frame = null;

  private int m_typeMenu = 5; //菜单类型：我的工具

  public MyToolsMenu(ClientMain frame) {
    m_frame = frame;
    initMenu();
  }

  //调用计算器
  private void runCalculator() {
    try {
      // Starts calc.exe as a separate process. Any exception is caught and discarded, so a failure
      // to start shows nothing.
      Runtime.getRuntime().exec("calc.exe");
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
    // Extension mnemonics start at 'D', after the fixed 'A' to 'C'.
    char inCh = 'D';
    MenuUtil.setMenus(item, menus, inCh, this);
  }

  //编辑通信录
  private void editTXL(){
    // Creates the address book dialog with the frame and a fixed title.
    new AddressModelDialog(m_frame, "通讯录");
  }

  //记事本，尚未实现
  private void openNotepad() {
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

    JMenuItem jMenuJS = new JMenuItem();
    jMenuJS.setText("记事本(A)");
    jMenuJS.setName("MyTools_js"); //记事本
    // Removes the matching model entry; the returned entry is not used.
    MenuUtil.moveItem(menus, jMenuJS.getName());
    item.add(jMenuJS);
    jMenuJS.setForeground(Color.red);
    jMenuJS.setMnemonic('A');
    jMenuJS.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        openNotepad();
      }
    });
    this.add(jMenuJS);

    //编辑通讯录
    JMenuItem jMenuTXL = new JMenuItem();
    jMenuTXL.setText("通讯录(B)");
    jMenuTXL.setName("MyTools_txl"); //通讯录
    // Same removal for the address book entry, before addExtends sees the vector.
    MenuUtil.moveItem(menus, jMenuTXL.getName());
    item.add(jMenuTXL);
    jMenuTXL.setForeground(Color.red);
    jMenuTXL.setMnemonic('B');
    jMenuTXL.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        editTXL();
      }
    });
    this.add(jMenuTXL);

    JSeparator jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    //增加计算器菜单
    JMenuItem jMenuCalc = new JMenuItem();
    // Unlike the two items above, this item has no name, removes nothing from the model and is not
    // added to the frame's list.
    jMenuCalc.setText("计算器(C)");
    jMenuCalc.setMnemonic('C');
    jMenuCalc.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        runCalculator();
      }
    });
    this.add(jMenuCalc);

    // Runs last so the extension items follow the fixed ones and only the leftovers are added.
    addExtends(menus);
  }
}
