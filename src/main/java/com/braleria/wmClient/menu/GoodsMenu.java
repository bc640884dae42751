/*
 * Builds the logistics business-info menu for model type 10. Six search entries come from the
 * model with mnemonics 'A' to 'F'. Six maintenance items, 'G' to 'L', are built by hand in red,
 * and each opens a dialog when clicked. For these hand-built items moveItem is called only to
 * strip the matching model entry, so addExtends, which appends every entry still left, does not
 * show it a second time. Every item is also registered in the frame's shared list.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.element.AJMenuItem;
import com.braleria.wmClient.goodsGui.BusinessModelDialog;
import com.braleria.wmClient.goodsGui.GoodsModelDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class GoodsMenu extends JMenu {
  //窗口
  private ClientMain m_frame=null;

  /**
   * Passed to getMenus to select which model entries belong to this menu.
   */
  private int m_typeMenu=10; //菜单类型：物流商情

  public GoodsMenu(ClientMain frame) {
    m_frame=frame;
    initMenu();
  }

  //信息维护
  private void EditGoodsInfo(int type,String title) {
    // Creates a business-info dialog for the given type and title. The listeners below pass 1 for
    // purchase, 2 for sales, 3 for agent joining, 4 for investment cooperation and 5 for other.
    new BusinessModelDialog(m_frame,title,type);
  }

  //产品信息维护
  private void EditProduct(){
     // Creates the product maintenance dialog with the frame and a fixed title.
     new GoodsModelDialog(m_frame,"产品信息维护");
  }

  //添加扩展选项
  private void addExtends(Vector menus) {
    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();
    // The separator appears only when leftovers exist, so an empty remainder adds nothing.
    if (menus.size() > 0) {
      JSeparator jSeparator21 = new JSeparator();
      this.add(jSeparator21);
    }
    // Extension mnemonics start at 'I'; setMenus moves one letter on for each non-separator entry.
    char inCh = 'I';
    MenuUtil.setMenus(item, menus, inCh, this);
  }

  //菜单生成
  private void initMenu() {
    this.setText("物流商情(J)");
    this.setMnemonic('J');

    //取出窗口中所有菜单指示
    Vector item = m_frame.getAllMenus();

    //取得系统初始化菜单
    Vector menus = GuiInitValue.getMyObject().getInitInfo().getMenuModel().
        getMenus(m_typeMenu);

    //首先生成新功能
    WmMenuItem menuModel = MenuUtil.moveItem(menus, "GQ_find_product");
    // moveItem returns null when the model has no entry of that name, and the AJMenuItem is built
    // either way.
    JMenuItem jMenuFindPro = new AJMenuItem(menuModel, 'A');
    item.add(jMenuFindPro);
    this.add(jMenuFindPro);

    menuModel = MenuUtil.moveItem(menus, "GQ_find_buy");
    JMenuItem jMenuFindCai = new AJMenuItem(menuModel, 'B');
    item.add(jMenuFindCai);
    this.add(jMenuFindCai);

    menuModel = MenuUtil.moveItem(menus, "GQ_find_sale");
    JMenuItem jMenuFindSale = new AJMenuItem(menuModel, 'C');
    item.add(jMenuFindSale);
    this.add(jMenuFindSale);

    menuModel = MenuUtil.moveItem(menus, "GQ_find_and");
    JMenuItem jMenuAnd = new AJMenuItem(menuModel, 'D');
    item.add(jMenuAnd);
    this.add(jMenuAnd);

    menuModel = MenuUtil.moveItem(menus, "GQ_find_join");
    JMenuItem jMenujoin = new AJMenuItem(menuModel, 'E');
    item.add(jMenujoin);
    this.add(jMenujoin);

    menuModel = MenuUtil.moveItem(menus, "GQ_find_other");
    JMenuItem jMenuOther = new AJMenuItem(menuModel, 'F');
    item.add(jMenuOther);
    this.add(jMenuOther);

    //分割行
    JSeparator jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    // Hand-built item: its component name is set to the model key so moveItem can find the model
    // entry and drop it.
    JMenuItem jMenuG2 = new JMenuItem();
    jMenuG2.setText("产品维护(G)");
    jMenuG2.setName("GQ_goods"); //产品维护
    // The returned entry is ignored; the call exists for the removal. It must happen before
    // addExtends at the end, or the entry would also be appended as an extension.
    MenuUtil.moveItem(menus, jMenuG2.getName());
    item.add(jMenuG2);
    jMenuG2.setForeground(Color.red);
    jMenuG2.setMnemonic('G');
    // The listener calls back into the enclosing menu, so every click creates a new dialog.
    jMenuG2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        EditProduct();
      }
    });
    this.add(jMenuG2);

    JMenuItem jMenuEditInfo = new JMenuItem();
    jMenuEditInfo.setText("销售商情维护(H)");
    jMenuEditInfo.setName("GQ_sale");
    MenuUtil.moveItem(menus, jMenuEditInfo.getName());
    item.add(jMenuEditInfo);
    jMenuEditInfo.setForeground(Color.red);
    jMenuEditInfo.setMnemonic('H');
    jMenuEditInfo.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
        // Type 2 with the sales maintenance title.
        EditGoodsInfo(2,"销售商情维护");
      }
    });
    this.add(jMenuEditInfo);

    // Separates sales maintenance from the purchase, joining, cooperation and other maintenance
    // items below.
    jSeparator21 = new JSeparator();
    this.add(jSeparator21);

    JMenuItem jMenuCaiEditInfo = new JMenuItem();
    jMenuCaiEditInfo.setText("采购商情维护(I)");
    jMenuCaiEditInfo.setName("GQ_buy");
    MenuUtil.moveItem(menus, jMenuCaiEditInfo.getName());
    item.add(jMenuCaiEditInfo);
    jMenuCaiEditInfo.setForeground(Color.red);
    jMenuCaiEditInfo.setMnemonic('I');
    jMenuCaiEditInfo.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
        // Type 1 with the purchase maintenance title.
        EditGoodsInfo(1,"采购商情维护");
      }
    });
    this.add(jMenuCaiEditInfo);

    JMenuItem jMenuJoinEditInfo = new JMenuItem();
    jMenuJoinEditInfo.setText("代理商加盟维护(J)");
    jMenuJoinEditInfo.setName("GQ_join");
    MenuUtil.moveItem(menus, jMenuJoinEditInfo.getName());
    item.add(jMenuJoinEditInfo);
    jMenuJoinEditInfo.setForeground(Color.red);
    jMenuJoinEditInfo.setMnemonic('J');
    jMenuJoinEditInfo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // Type 3 with the agent joining title.
        EditGoodsInfo(3, "代理商加盟维护");
      }
    });
    this.add(jMenuJoinEditInfo);

    JMenuItem jMenuAndEditInfo = new JMenuItem();
    jMenuAndEditInfo.setText("招商合作维护(K)");
    jMenuAndEditInfo.setName("GQ_and");
    MenuUtil.moveItem(menus, jMenuAndEditInfo.getName());
    item.add(jMenuAndEditInfo);
    jMenuAndEditInfo.setForeground(Color.red);
    jMenuAndEditInfo.setMnemonic('K');
    jMenuAndEditInfo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // Type 4 with the investment cooperation title.
        EditGoodsInfo(4, "招商合作维护");
      }
    });
    this.add(jMenuAndEditInfo);

    JMenuItem jMenuOtherInfo = new JMenuItem();
    jMenuOtherInfo.setText("其他维护(L)");
    jMenuOtherInfo.setName("GQ_other");
    MenuUtil.moveItem(menus, jMenuOtherInfo.getName());
    item.add(jMenuOtherInfo);
    jMenuOtherInfo.setForeground(Color.red);
    jMenuOtherInfo.setMnemonic('L');
    jMenuOtherInfo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // Type 5 with the other maintenance title.
        EditGoodsInfo(5, "其他维护");
      }
    });
    this.add(jMenuOtherInfo);


    //向控件中增加
    addExtends(menus);

  }

}
