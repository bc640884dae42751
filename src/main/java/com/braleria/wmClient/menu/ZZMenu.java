/*
 * Builds the "增值服务" Swing menu, with mnemonic G, for the frame's configured menus of type 7. The
 * constructor stores the frame first and then calls initMenu, because initMenu reads the frame's
 * shared item list from getAllMenus. Each fixed item is appended both to that shared list and to
 * this menu, and its name goes through MenuUtil.moveItem together with the model list. After all
 * the fixed items are in place, the model list is handed to MenuUtil.setMenus by way of
 * addExtends.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.element.AJMenuItem;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * 增值服务Menu类
 */
public class ZZMenu
    extends JMenu {
  /**
   * Owning frame; its getAllMenus vector collects every item this menu creates, so it must be set
   * before initMenu runs.
   */
  private ClientMain m_frame = null;
  //Menu类型
  private int m_typeMenu = 7;

  /**
   * 初始化类
   *
   */
  public ZZMenu(ClientMain frame) {
    m_frame = frame;
    // initMenu dereferences m_frame, so it has to run after the assignment above, or it would
    // throw a NullPointerException.
    initMenu();
  }

  /**
   * 发布短信
   */
  private void addDX() {
  }

  /**
   * 增加扩展菜单
   * @param menus Vector
   */
  private void addExtends(Vector menus) {
    // The frame's shared list goes to setMenus together with the model entries that are still in
    // the list after initMenu's moveItem calls.
    Vector items = m_frame.getAllMenus();

    // The separator is added only when entries remain, so an empty list leaves no trailing
    // separator under the fixed items.
    if (menus.size() > 0) {
      JSeparator jSeparator21 = new JSeparator();
      this.add(jSeparator21);
    }

    // 'J' is the letter after 'I', the last mnemonic used by the fixed items.
    char inCh = 'J';
    MenuUtil.setMenus(items, menus, inCh, this); //增加动态菜单
  }

  /**
   * 证件查询
   */
  private void addZjFind() {
  }

  /**
   * 查证结果
   */
  private void addZjResult() {
  }

  /**
   * 打开网站
   * @param wz String
   */
  private void inWZ(String wz) {
    GuiUtil.RunHref(wz);
  }

  //初始化Menu控件
  private void initMenu() {
    this.setText("增值服务(G)");
    this.setMnemonic('G');

    // Every item built below is also added to this frame-wide list, in the same order it appears
    // in the menu.
    Vector item = m_frame.getAllMenus();

    // The menu model entries for type 7, as loaded into the shared GuiInitValue instance.
    Vector menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel().getMenus(
        m_typeMenu);

    JMenuItem jMenuMyAccount = new JMenuItem();
    jMenuMyAccount.setText("我的账户(A)");
    jMenuMyAccount.setName("ZZ_my_account");
    // For plain JMenuItems the moveItem result is ignored; only the item name is passed.
    MenuUtil.moveItem(menus, jMenuMyAccount.getName());
    item.add(jMenuMyAccount);

    // Plain items are shown in red and get their own action listeners, unlike the AJMenuItem
    // entries built from model data.
    jMenuMyAccount.setForeground(Color.red);
    jMenuMyAccount.setMnemonic('A');
    jMenuMyAccount.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        myAccount();
      }
    });
    this.add(jMenuMyAccount);

    // The model entry that moveItem returns for this name configures the AJMenuItem, which gets
    // mnemonic 'B'.
    WmMenuItem menuModel = MenuUtil.moveItem(menus, "ZZ_my_bill");

    JMenuItem jMenuMyXF = new AJMenuItem(menuModel, 'B');
    item.add(jMenuMyXF);
    this.add(jMenuMyXF);

    menuModel = MenuUtil.moveItem(menus, "ZZ_add");
    JMenuItem jMenuMyAdd = new AJMenuItem(menuModel, 'C');
    item.add(jMenuMyAdd);
    this.add(jMenuMyAdd);

    // A separator splits the account and billing group from the SMS group.
    JSeparator jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    menuModel = MenuUtil.moveItem(menus, "ZZ_DxInfo");
    JMenuItem jMenuDxInfo = new AJMenuItem(menuModel, 'E');
    item.add(jMenuDxInfo);
    this.add(jMenuDxInfo);

    JMenuItem jMenuDx = new JMenuItem();
    jMenuDx.setText("发布短信(F)");
    jMenuDx.setName("ZZ_dx");
    MenuUtil.moveItem(menus, jMenuDx.getName());
    item.add(jMenuDx);

    jMenuDx.setForeground(Color.red);
    jMenuDx.setMnemonic('F');
    jMenuDx.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        addDX();
      }
    });

    this.add(jMenuDx);

    //增加证件查询

    jSeparator21 = new JSeparator();
    // A second separator starts the ID-card query group.
    this.add(jSeparator21);

    menuModel = MenuUtil.moveItem(menus, "ZZ_findCardIDInfo");
    JMenuItem jMenuCarIDInfo = new AJMenuItem(menuModel, 'G');
    item.add(jMenuCarIDInfo);
    this.add(jMenuCarIDInfo);

    JMenuItem jMenuCarID = new JMenuItem();
    jMenuCarID.setText("证件查询(H)");
    jMenuCarID.setName("ZZ_findCardID");
    MenuUtil.moveItem(menus, jMenuCarID.getName());
    item.add(jMenuCarID);

    jMenuCarID.setForeground(Color.red);
    jMenuCarID.setMnemonic('H');
    jMenuCarID.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        addZjFind();
      }
    });
    this.add(jMenuCarID);

    JMenuItem jMenuCarIDR = new JMenuItem();
    jMenuCarIDR.setText("查证结果(I)");
    jMenuCarIDR.setName("ZZ_findCard_result");
    MenuUtil.moveItem(menus, jMenuCarIDR.getName());
    item.add(jMenuCarIDR);

    jMenuCarIDR.setForeground(Color.red);
    jMenuCarIDR.setMnemonic('I');
    jMenuCarIDR.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        addZjResult();
      }
    });
    this.add(jMenuCarIDR);

    //增加扩展菜单
    addExtends(menus);
  }

  /**
   * 我的账户
   */
  private void myAccount() {
  }
}
