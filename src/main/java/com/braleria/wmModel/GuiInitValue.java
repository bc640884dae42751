/*
 * Holds client-wide settings in one lazily created shared instance returned by getMyObject.
 * initModel builds and saves the InitInfo once; getInitInfo returns null until then, and getTitle
 * and getXHWWW throw a NullPointerException until then. The personal info object is created on
 * first access unless one was set earlier.
 */
package com.braleria.wmModel;

import com.braleria.wmModel.mymodel.InitInfo;
import com.braleria.wmModel.mymodel.MyInitInfo;

/**
 *
 我的配置信息模块
 */
public class GuiInitValue {
    //初始化配置值
    private InitInfo m_initModel; //配置对象

    private boolean m_isLogin = false; //是否登陆(有用户和密码输入>0)

    private int m_menuFontSize = 12;
    private MyInitInfo m_myInitInfo = null; //个人信息

    private static GuiInitValue  m_myObject = null;

    public GuiInitValue() {
    }
    public InitInfo getInitInfo(){
      return m_initModel;
    }

  public int getMenuFontSize() {
    return m_menuFontSize;
  }
  public MyInitInfo getMyInitInfo(){
    if (null == m_myInitInfo)
      m_myInitInfo = new MyInitInfo();
    return m_myInitInfo;
  }
    public static GuiInitValue getMyObject(){
    if (null == m_myObject)
      m_myObject = new GuiInitValue();

    return m_myObject;
    }

    /**
     *
     * @return String
     */
    public String getTitle(){
      // Requires a successful initModel call first, because m_initModel starts as null.
      return m_initModel.getTitle();
    }

    /**
     * 增值网址
     * @return String
     */
    public String getXHWWW(){
      return m_initModel.getWWW();
    }
    /**
     *
     * @throws Exception
     */
    public void initModel() throws Exception{
      // Only the first successful call builds the model; on failure the field is reset to null and
      // the exception is rethrown, so a later call can try again.
      if (null == m_initModel){

        try{
          m_initModel = new InitInfo();
          m_initModel.upSave();
        }catch(Exception ex){
          m_initModel = null;
          throw ex;

        }
      }
    }
    //是否登陆
    public boolean isLogin(){
	  return m_isLogin;
    }

    public void setMyInitInfo(MyInitInfo value) {
	  m_myInitInfo = value;
    }

}
