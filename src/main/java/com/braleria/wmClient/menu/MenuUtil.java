/*
 * Static helpers shared by the menu classes: moveItem takes a named entry out of a model vector,
 * and setMenus renders whatever entries remain.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.element.AJMenuItem;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JSeparator;

public class MenuUtil {
  public MenuUtil() {

  }
  //按照名称移动菜单子项
  public static WmMenuItem moveItem(Vector menus,String name){
    int size=menus.size();
    for (int i=0;i<size;i++){
      WmMenuItem menuItem=(WmMenuItem)menus.get(i);
      // Names are compared ignoring case and only the first match is removed. Returning right
      // after the removal keeps the loop from reading past the shortened vector.
      if (menuItem.getName().equalsIgnoreCase(name)){
        menus.remove(menuItem);    //从列表中移除并返回
        return menuItem;
      }
    }
    // Null when no entry matches.
    return null;
  }

  //初始化菜单的子项
  public static void setMenus(Vector comps,Vector menus,char inCh,JMenu menu){
    int size=menus.size();
    for (int i=0;i<size;i++){
      WmMenuItem menuItem=(WmMenuItem)menus.get(i);
      // Line entries become separators and use up no mnemonic letter.
      if (menuItem.isLine()){
        JSeparator jSeparator21 = new JSeparator();
        menu.add(jSeparator21);
      }else { //生成新的菜单
        AJMenuItem JmenuItem=new AJMenuItem(menuItem, inCh);
        menu.add(JmenuItem);
        comps.add(JmenuItem);
        //助记符取下一个字符（按字节截断）
        byte mnemonicByte = (byte) inCh;
        inCh = (char) (mnemonicByte + 1);
      }
    }
  }

}
