/*
 * Builds the "系统" menu of the main window: two items open web addresses through GuiUtil.RunHref,
 * five open dialogs built on the owning frame, and one disposes that frame. The constructor stores
 * the frame before initMenu runs, because initMenu reads the frame's menu list and every handler
 * passes that same frame on. Four items get names and are also appended to the frame's shared menu
 * list. The site, login, settings and exit items are only added to this menu.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.guiSys.CompInfoDialog;
import com.braleria.wmClient.guiSys.LineInfoDialog;
import com.braleria.wmClient.guiSys.LoginDialog;
import com.braleria.wmClient.guiSys.MyInfoDialog;
import com.braleria.wmClient.guiSys.SystemSetDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class SysMenu
    extends JMenu
{
	/**
	 * Set once in the constructor. It is the parent of every dialog opened here and the window
	 * that exit disposes.
	 */
	private ClientMain m_frame = null;

    public SysMenu(ClientMain frame)
    {
    	this.m_frame = frame;
        initMenu();
    }

    /**
   * 专线维护
   */
  private void LineInfo()
  {
      new LineInfoDialog(m_frame);
  }

	/**
	 * 公司资料设置
	 */
	  private void companyInfo()
	  {
	      new CompInfoDialog(m_frame);
	  }

    private void exit()
    {
    	// Only the owning frame is disposed; nothing in this class ends the JVM directly.
    	m_frame.dispose();
    }
    /**
     * 进入协会或自己的网站
     */
    private void inWZ(String wz)
    {
       // The address is passed on exactly as given. Both callers look it up at click time rather
       // than when the menu is built.
       GuiUtil.RunHref(wz);
    }

    private void initMenu()
    {
        setText("系统(A)");
        setMnemonic('A');
        // The frame's shared menu list. Each named item below is appended to it as well as added
        // to this menu.
        Vector items = m_frame.getAllMenus();
        JMenuItem jMenuWZ = new JMenuItem();
        jMenuWZ.setText("协会网站(A)");
        jMenuWZ.setMnemonic('A');
        jMenuWZ.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Read on every click, so the current association address is used without
                // rebuilding the menu.
                String www = GuiInitValue.getMyObject().getXHWWW();
                inWZ(www);
            }
        });

        add(jMenuWZ);
        JMenuItem jMenuMY = new JMenuItem();
        jMenuMY.setText("我的网站(B)");
        jMenuMY.setName("Sys_My_www");
        items.add(jMenuMY);
        jMenuMY.setMnemonic('B');
        jMenuMY.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Read on every click from the company info in the loaded init data, so the
                // current company address is used.
                String www = GuiInitValue.getMyObject().getMyInitInfo().
                    getCompanyInfo().getWWW();
                inWZ(www);
            }
        });

        add(jMenuMY);
        // The same variable is reassigned for the two later separators, each a new instance,
        // because a Swing component can belong to only one parent.
        JSeparator jSeparator21 = new JSeparator();
        add(jSeparator21);
        JMenuItem jMenuInfo = new JMenuItem();
        jMenuInfo.setName("Sys_My_Info");
        items.add(jMenuInfo);
        jMenuInfo.setText("用户资料(C)");
        // Red is used for the items that open account, company, line, login and settings dialogs;
        // the two site items and exit keep the default colour.
        jMenuInfo.setForeground(Color.red);
        jMenuInfo.setMnemonic('C');
        jMenuInfo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                userInfo();
            }
        });
        add(jMenuInfo);

				JMenuItem jMenuComInfo = new JMenuItem();
				jMenuComInfo.setText("公司资料(D)");
				jMenuComInfo.setName("Sys_My_Company");
				items.add(jMenuComInfo);
				jMenuComInfo.setForeground(Color.red);
				jMenuComInfo.setMnemonic('D');
				jMenuComInfo.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent evt)
						{
								companyInfo();
						}
				});
				add(jMenuComInfo);

				JMenuItem jMenuLineInfo = new JMenuItem();
				jMenuLineInfo.setText("专线维护(E)");
				jMenuLineInfo.setName("Sys_My_Line");
				items.add(jMenuLineInfo);
				jMenuLineInfo.setForeground(Color.red);
				jMenuLineInfo.setMnemonic('E');
				jMenuLineInfo.addActionListener(new ActionListener()
				{
						public void actionPerformed(ActionEvent evt)
						{
												LineInfo();
						}
				});
				add(jMenuLineInfo);

        jSeparator21 = new JSeparator();
        add(jSeparator21);

        // Login gets no name and is not appended to the shared list, unlike the four named items
        // above.
        JMenuItem jMenuLogin = new JMenuItem();
        jMenuLogin.setText("用户登录(F)");
        jMenuLogin.setForeground(Color.red);
        jMenuLogin.setMnemonic('F');

        jMenuLogin.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                login();
            }
        });
        add(jMenuLogin);
        JMenuItem jMenuSet = new JMenuItem();
        jMenuSet.setText("系统设置(H)");
        jMenuSet.setForeground(Color.red);
        jMenuSet.setMnemonic('H');

        jMenuSet.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                setting();
            }
        });
        add(jMenuSet);

        jSeparator21 = new JSeparator();
        add(jSeparator21);

        JMenuItem jMenuExit = new JMenuItem();
        jMenuExit.setText("退出系统(X)");
        jMenuExit.setMnemonic('X');

        jMenuExit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                exit();
            }
        });
        add(jMenuExit);
    }
    private void login()
    {
        new LoginDialog(m_frame);
    }
    private void setting()
    {
    	  new SystemSetDialog(m_frame);
    }
    private void userInfo()
    {
    	 new MyInfoDialog(m_frame);
    }


}
