/*
 * A modal dialog lets the logged-in user edit the personal profile held in a shared MyInfo model
 * taken from GuiInitValue. The constructor fetches the model, builds a grid of labels and edit
 * widgets, seeds each widget from the model and registers the dialog as its vetoable-change
 * listener. Every edit then reaches vetoableChange, which marks the model as updated and copies
 * the new value into the matching setter, chosen by property name. checkEditFieldValue holds
 * per-field format rules and throws with a readable message when a value breaks them. The OK
 * button compares the two password values, saves the model and closes; any failure is shown in an
 * error box and leaves the dialog open.
 */
package com.braleria.wmClient.guiSys;

import com.braleria.wmClient.IWindow;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The dialog is both the listener that writes widget changes into the model and the IWindow passed
 * to most edit widgets' constructors.
 */
public class MyInfoDialog extends JDialog implements VetoableChangeListener,IWindow
{
  /**
   * Built by initCenter and only added to the content pane afterwards by initPanel, so it is null
   * until initCenter has run.
   */
  private javax.swing.JPanel centerPanel = null;
  private JPanel curPanel=null;
  private com.braleria.wmClient.ClientMain m_frame=null;
  /**
   * The same MyInfo instance held by GuiInitValue, so setters called from vetoableChange change
   * shared state at once, before any save.
   */
  private com.braleria.wmModel.mymodel.MyInfo m_model = null;
  public MyInfoDialog(com.braleria.wmClient.ClientMain parent)
  {
    // The second argument makes the dialog modal, so the parent frame is blocked until it is
    // disposed.
    super(parent,true);
    // Must be assigned before initPanel, because initCenter seeds every widget from this model.
    m_model = com.braleria.wmModel.GuiInitValue.getMyObject().getMyInitInfo().getMyInfo();
    m_frame = parent;
    setTitle("维护个人信息");
    this.setResizable(false);
    this.initPanel();
    com.braleria.wmModel.GuiUtil.showCenterScreen(this);
  }
  /**
   * Returns true or throws. An empty value skips every rule, so a blank field always passes here.
   * Names are matched case-insensitively against the property names given to the widgets in
   * initCenter, and a name with no branch passes unchecked.
   */
  public boolean checkEditFieldValue(String name, Object value) throws Exception
  {
    // Each failing rule overwrites this message, so the last failing rule wins. For a cardID of
    // "12a", the numeric check sets a message and the length check (3 is neither 15 nor 18)
    // replaces it.
    String message = "";
    if(value.toString().length()==0)
    {
      return true;
    }
    if( name.equalsIgnoreCase("cardID"))
    {
      String text = value.toString();
      try
      {
        // Only parseability by Double.parseDouble is tested here; the parsed number is thrown
        // away.
        Double.parseDouble(text);
      }catch(Exception ex)
      {
        message = "【身份证号】必须是数字";
      }
      if( (text.length()!=15)&&(text.length()!=18) )
      {
        message = "【身份证号】格式是15位或18位";
      }
    }else if( name.equalsIgnoreCase("pwd"))
    {
       String text = value.toString();
       // At least five characters are needed: "abcd" fails and "abcde" passes.
       if(text.length()<5)
       {
         message = "【密码】必需大于五个字符";
       }
    }else if( name.equalsIgnoreCase("Phone"))
    {
      String text = value.toString();
      try
      {
        Double.parseDouble(text);
      }catch(Exception ex)
      {
        message = "【联系电话】必须是数字";
      }
      // The length is taken after trimming, so surrounding spaces don't count toward the minimum
      // of 7.
      if( text.trim().length()<7 )
      {
        message = "【联系电话】必需大于六个字符";
      }
    }else if( name.equalsIgnoreCase("Mobile"))
     {
       String text = value.toString();
       try
       {
         Double.parseDouble(text);
       }catch(Exception ex)
       {
         message = "【手机】必须是数字";
       }
       // Exactly 11 characters after trimming; both 10 and 12 are rejected.
       if( text.trim().length()!=11 )
       {
          message = "【手机】必需等于11位";
       }
     }else if( name.equalsIgnoreCase("qqNo"))
      {
        String text = value.toString();
        try
        {
          Double.parseDouble(text);
        }catch(Exception ex)
        {
          message = "【QQ号】必须是数字";
        }
        if( text.trim().length()<7 )
        {
           message = "【QQ号】必需大于"+6+"位";
        }
      }else if( name.equalsIgnoreCase("email"))
      {

      }else if( name.equalsIgnoreCase("Phone2"))
      {
        String text = value.toString();
        try
        {
          Double.parseDouble(text);
        }catch(Exception ex)
        {
          message = "【联系电话2】必须是数字";
        }
        if( text.trim().length()<7 )
        {
          message = "【联系电话2】必需大于六个字符";
        }
      }else if( name.equalsIgnoreCase("Mobile2"))
       {
         String text = value.toString();
         try
         {
           Double.parseDouble(text);
         }catch(Exception ex)
         {
           message = "【手机2】必须是数字";
         }
         if( text.trim().length()!=11 )
         {
           message = "【手机2】必需等于"+ 11 +"位";
         }
       }
     // Any non-blank message becomes the text of the thrown Exception.
     if( message.trim().length()>0)
     {
       throw new Exception(message);
     }
     return true;
   }
   /**
    * Throws when the model's pwd and pwd2 values differ. Both values reach the model only through
    * vetoableChange from the two password widgets.
    */
   private void checkPWD() throws Exception
   {
     String pwd1 = m_model.getPWD();
     String pwd2 = m_model.getPWD2();
     if(!pwd1.equalsIgnoreCase(pwd2))
     {
        throw new Exception("密码不相同！");
     }
   }
   /**
    * Builds the right-aligned button row placed at the bottom of the dialog in initPanel.
    */
   private JPanel initButtonPanel()
    {
        JButton jButtonOK = new JButton("确定");
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT,10,0));
        jButtonOK.setMnemonic('K');
        jButtonOK.addActionListener( new java.awt.event.ActionListener(){
          public void actionPerformed(ActionEvent evt)
          {
              // Validation, saving and closing all happen inside isOK; the dialog stays open if
              // any step fails.
              isOK();
          }
        });
        panel.add(jButtonOK);
        JButton jButtonCancel = new JButton("退出");
        jButtonCancel.setMnemonic('K');
        jButtonCancel.addActionListener( new java.awt.event.ActionListener(){
          public void actionPerformed(ActionEvent evt)
          {
              // Exit only disposes. It neither calls upSave nor undoes values vetoableChange has
              // already written into the shared model.
              dispose();
          }
        });
        panel.add(jButtonCancel);
        return panel;
    }
    /**
     * 构建中间面板，内部包含所有个人信息输入框
     */
    private void initCenter()
    {
      int row = 0;
      int col = 0;
      centerPanel = new JPanel();
      // A null layout means each component is placed only by its setBounds call below.
      centerPanel.setLayout(null);
      //account

      JLabel  accountLabel = new JLabel("账号:");
      accountLabel.setHorizontalAlignment(JLabel.RIGHT);
      // Labels sit at x = 20 + col*250 and widgets at x = 100 + col*250, with y = 20 + row*40. For
      // row 3, col 1 this gives a label at (270,140) and a widget at (350,140).
      accountLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(accountLabel);
      JLabel accountElement = new JLabel();
      // Account and user level are shown as plain labels with no listener, so this dialog never
      // changes them.
      accountElement.setText(m_model.getAccount());
      accountElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(accountElement);
      //user level
      col = 1;
      JLabel levelLabel = new JLabel("用户等级:");
      levelLabel.setHorizontalAlignment(JLabel.RIGHT);
      levelLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(levelLabel);
      JLabel levelElement = new JLabel();
      levelElement.setText(m_model.getUserLevel());
      levelElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(levelElement);
      row = 1;
      col = 0;
      //name
      JLabel userNameLabel = new JLabel("真实姓名:");
      userNameLabel.setHorizontalAlignment(JLabel.RIGHT);
      userNameLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(userNameLabel);
      // The first argument is the property name that vetoableChange and checkEditFieldValue switch
      // on, so renaming it here means updating both methods.
      com.braleria.wmClient.element.StrEdit  userNameElement  = new com.braleria.wmClient.element.StrEdit("Name",30,this,"真实姓名");
      userNameElement.addVetoableChangeListener(this);
      userNameElement.setValue(m_model.getName());
      userNameElement.setBounds(100+col*250,20+row*40,150,25);
      userNameElement.setMandatory(true);
      centerPanel.add((Component)userNameElement);
      //身份证号
      col = 1;
      JLabel cardIDLabel = new JLabel("身份证号:");
      cardIDLabel.setHorizontalAlignment(JLabel.RIGHT);
      cardIDLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(cardIDLabel);
      com.braleria.wmClient.element.StrEdit  cardIDElement  = new com.braleria.wmClient.element.StrEdit("cardID",30,this,"身份证号");
      cardIDElement.addVetoableChangeListener(this);
      cardIDElement.setValue(m_model.getCarID());
      cardIDElement.setBounds(100+col*250,20+row*40,150,25);
      cardIDElement.setMandatory(true);
      centerPanel.add((Component)cardIDElement);
      //brithday性别
      row = 2;
      col = 0;
      JLabel brithdayLabel = new JLabel("出身日期:");
      brithdayLabel.setHorizontalAlignment(JLabel.RIGHT);
      brithdayLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(brithdayLabel);
      // With a current year Y, births are bounded to the range from (Y-65)-01-01 to (Y-16)-01-01.
      // Each bound is built as a yyyy-01-01 string, and the later date is passed first.
      int year = com.braleria.wmModel.GuiUtil.getCurYear();
      int max = year - 16;
      int min = year - 65;
      String maxDate = new  StringBuffer().append(max).append("-01-01").toString();
      String minDate = new  StringBuffer().append(min).append("-01-01").toString();
      com.braleria.wmClient.element.DateEdit  brithdayElement  = new com.braleria.wmClient.element.DateEdit("brithday",maxDate,minDate,this);
      brithdayElement.addVetoableChangeListener(this);
      brithdayElement.setValue(m_model.getBrithday());
      brithdayElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(brithdayElement);
      col = 1;
      JLabel sexLabel = new JLabel("性别:");
      sexLabel.setHorizontalAlignment(JLabel.RIGHT);
      sexLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(sexLabel);
      // The choices come as one comma-separated string, and the selected text reaches the model
      // through setSex.
      com.braleria.wmClient.element.ChoiceEdit sexElement = new com.braleria.wmClient.element.ChoiceEdit("sex",false,"男,女",this);
      sexElement.addVetoableChangeListener(this);
      sexElement.setValue(m_model.getSex());
      sexElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(sexElement);
      //nick name
      row = 3;
      col = 0;
      JLabel nickLabel = new JLabel("昵称:");
      nickLabel.setHorizontalAlignment(JLabel.RIGHT);
      nickLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(nickLabel);
      com.braleria.wmClient.element.StrEdit  nickElement  = new com.braleria.wmClient.element.StrEdit("nickName",30,this,"昵称");
      nickElement.addVetoableChangeListener(this);
      nickElement.setValue(m_model.getNickName());
      nickElement.setBounds(100+col*250,20+row*40,150,25);
      nickElement.setMandatory(true);
      centerPanel.add(nickElement);
      //job
      col =1;
      JLabel jobLabel = new JLabel("职务:");
      jobLabel.setHorizontalAlignment(JLabel.RIGHT);
      jobLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(jobLabel);
      com.braleria.wmClient.element.StrEdit  jobElement  = new com.braleria.wmClient.element.StrEdit("job",30,this,"职务");
      jobElement.addVetoableChangeListener(this);
      jobElement.setValue(m_model.getJob());
      jobElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add((Component)jobElement);
      //qq号
      row = 4;
      col = 0;
      JLabel qqNoLabel = new JLabel("QQ号:");
      qqNoLabel.setHorizontalAlignment(JLabel.RIGHT);
      qqNoLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(qqNoLabel);
      com.braleria.wmClient.element.StrEdit  qqNoElement  = new com.braleria.wmClient.element.StrEdit("qqNo",30,this,"QQ号");
      qqNoElement.addVetoableChangeListener(this);
      qqNoElement.setValue(m_model.getQQNo());
      qqNoElement.setBounds(100+col*250,20+row*40,150,25);
      qqNoElement.setMandatory(true);
      centerPanel.add(qqNoElement);
      //Email
      col = 1;
      JLabel emailLabel = new JLabel("邮箱:");
      emailLabel.setHorizontalAlignment(JLabel.RIGHT);
      emailLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(emailLabel);
      com.braleria.wmClient.element.StrEdit  emailElement  = new com.braleria.wmClient.element.StrEdit("email",30,this,"邮箱");
      emailElement.addVetoableChangeListener(this);
      emailElement.setValue(m_model.getEmail());
      emailElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add((Component)emailElement);
      //phone1...
      row = 5;
      col = 0;
      JLabel phone1Label = new JLabel("联系电话:");
      phone1Label.setHorizontalAlignment(JLabel.RIGHT);
      phone1Label.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(phone1Label);
      com.braleria.wmClient.element.StrEdit  phone1Element  = new com.braleria.wmClient.element.StrEdit("Phone",30,this,"联系电话");
      phone1Element.addVetoableChangeListener(this);
      phone1Element.setValue(m_model.getPhone1());
      phone1Element.setBounds(100+col*250,20+row*40,150,25);
      phone1Element.setMandatory(true);
      centerPanel.add(phone1Element);
      col =1;
      JLabel Mobile1Label = new JLabel("手机:");
      Mobile1Label.setHorizontalAlignment(JLabel.RIGHT);
      Mobile1Label.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(Mobile1Label);
      com.braleria.wmClient.element.StrEdit  Mobile1Element  = new com.braleria.wmClient.element.StrEdit("Mobile",30,this,"手机");
      Mobile1Element.addVetoableChangeListener(this);
      Mobile1Element.setValue(m_model.getMobile1());
      Mobile1Element.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add((Component)Mobile1Element);
      //phone...

      row = 6;
      col = 0;
      JLabel phone2Label = new JLabel("联系电话2:");
      phone2Label.setHorizontalAlignment(JLabel.RIGHT);
      phone2Label.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(phone2Label);
      com.braleria.wmClient.element.StrEdit  phone2Element  = new com.braleria.wmClient.element.StrEdit("Phone2",30,this,"联系电话2");
      phone2Element.addVetoableChangeListener(this);
      phone2Element.setValue(m_model.getPhone2());
      phone2Element.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(phone2Element);
      col =1;
      JLabel Mobile2Label = new JLabel("手机2:");
      Mobile2Label.setHorizontalAlignment(JLabel.RIGHT);
      Mobile2Label.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(Mobile2Label);
      com.braleria.wmClient.element.StrEdit  Mobile2Element  = new com.braleria.wmClient.element.StrEdit("Mobile2",30,this,"手机2");
      Mobile2Element.addVetoableChangeListener(this);
      Mobile2Element.setValue(m_model.getMobile2());
      Mobile2Element.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(Mobile2Element);
      //密码
      row = 7;
      col = 0;
      JLabel pwdLabel = new JLabel("修改密码:");
      pwdLabel.setHorizontalAlignment(JLabel.RIGHT);
      pwdLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(pwdLabel);
      // Both password boxes are named so that vetoableChange routes them to setPWD and setPWD2
      // separately, which is what checkPWD compares.
      com.braleria.wmClient.element.PasswordEdit  pwdElement  = new com.braleria.wmClient.element.PasswordEdit("pwd",30,this);
      pwdElement.addVetoableChangeListener(this);
      pwdElement.setValue(m_model.getPWD());
      pwdElement.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add(pwdElement);
      col =1;
      JLabel pwd2Label = new JLabel("确认密码:");
      pwd2Label.setHorizontalAlignment(JLabel.RIGHT);
      pwd2Label.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(pwd2Label);
      com.braleria.wmClient.element.PasswordEdit  pwd2Element  = new com.braleria.wmClient.element.PasswordEdit("pwd2",30,this);
      pwd2Element.addVetoableChangeListener(this);
      // The confirmation box also starts from getPWD, so both boxes show the same value until the
      // user edits one.
      pwd2Element.setValue(m_model.getPWD());
      pwd2Element.setBounds(100+col*250,20+row*40,150,25);
      centerPanel.add((Component)pwd2Element);
      //专线
      row = 8;
      col = 0;
      JLabel lineLabel = new JLabel("我的专线:");
      lineLabel.setHorizontalAlignment(JLabel.RIGHT);
      lineLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(lineLabel);
      com.braleria.wmClient.element.ComBox lineElement  = new com.braleria.wmClient.element.ComBox("line",true);
      // A leading empty item lets the user pick no line. Its value is not a LineInfo, so
      // vetoableChange stores line ID 0 for it.
      lineElement.addItem("");
      // Lines come from the shared init info's line model; each element is added as a combo item
      // as it stands.
      Vector fields = com.braleria.wmModel.GuiInitValue.getMyObject().getMyInitInfo().getLineModel().getFields();
      int size = fields.size();
      for(int i=0;i<size;i++)
      {
        lineElement.addItem(fields.get(i));
      }
      lineElement.addVetoableChangeListener(this);
      lineElement.setValue(m_model.getLine());
      // Width 400 lets the combo span both columns instead of the usual 150.
      lineElement.setBounds(100+col*250,20+row*40,400,25);
      centerPanel.add(lineElement);
      //个人说明
      row = 9;
      col = 0;
      JLabel infoLabel = new JLabel("个人说明:");
      infoLabel.setHorizontalAlignment(JLabel.RIGHT);
      infoLabel.setBounds(20+col*250,20+row*40,80,25);
      centerPanel.add(infoLabel);
      // Unlike the other edit widgets, this one gets no window reference; it is 75 pixels tall,
      // the height of about two rows.
      com.braleria.wmClient.element.MemoEdit  infoElement  = new com.braleria.wmClient.element.MemoEdit("info",500,"个人说明");
      infoElement.addVetoableChangeListener(this);
      infoElement.setValue(m_model.getInfo());
      infoElement.setBounds(100+col*250,20+row*40,400,75);
      centerPanel.add(infoElement);
    }
  private void initPanel()
  {
      // The content pane is cast to JPanel so its preferred size and layout can be set directly.
      this.curPanel = (JPanel)this.getContentPane();
      // This fixed preferred size is the dialog's only sizing hint, since the null-layout center
      // panel reports no size of its own.
      this.curPanel.setPreferredSize(new Dimension(550,450));
      this.curPanel.setLayout( new BorderLayout());
      // initCenter must run before the add below, because centerPanel is still null until it does.
      this.initCenter();
      this.curPanel.add( this.initButtonPanel(), BorderLayout.SOUTH );
      this.curPanel.add(this.centerPanel,BorderLayout.CENTER);
  }
  private void isOK()
  {
        boolean isOK = false;
        try
        {
          // The password comparison runs before upSave, so mismatched passwords never reach the
          // save.
          checkPWD();
          // If upSave throws, the stored login password is left unchanged and the error is shown
          // instead.
          m_model.upSave();
          // The next start logs in with the changed password.
          com.braleria.wmModel.GuiInitValue.getMyObject().getMyInitInfo().setPWD(m_model.getPWD());
          isOK = true;
        }catch(Exception ex)
        {
            // The exception text is shown as it stands, so the messages built in checkPWD and
            // elsewhere reach the user directly.
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息", JOptionPane.ERROR_MESSAGE);
        }
        // Closing only after the whole try block succeeds keeps the dialog open for correction
        // after any error.
        if( isOK )
        {
          dispose();
        }
  }
  /**
   * Never vetoes the change. It copies the new value into the model field chosen by the property
   * name, compared case-insensitively; names with no branch change only the model state.
   */
  public void vetoableChange( PropertyChangeEvent e ) throws PropertyVetoException
  {
       String name = e.getPropertyName();
       Object value = e.getNewValue();
       // The state is set to UPDATEOPERATION on every event, before dispatch, even when no field
       // matches.
       m_model.setState(com.braleria.wmModel.GuiUtil.UPDATEOPERATION);
       if( name.equalsIgnoreCase("nickName"))
       {
          m_model.setNickName(String.valueOf(value));
       }else if( name.equalsIgnoreCase("Name"))
       {
          m_model.setName(String.valueOf(value));
       }else if( name.equalsIgnoreCase("cardID"))
        {
          m_model.setCardID(String.valueOf(value));
        }else if( name.equalsIgnoreCase("pwd"))
         {
           m_model.setPWD(String.valueOf(value));
         }else if(name.equalsIgnoreCase("pwd2"))
             {
                m_model.setPWD2(String.valueOf(value));
             }else if( name.equalsIgnoreCase("Phone"))
             {
                m_model.setPhone1(String.valueOf(value));
             }else if( name.equalsIgnoreCase("Phone2"))
             {
                m_model.setPhone2(String.valueOf(value));
             }else if( name.equalsIgnoreCase("Mobile"))
             {
                m_model.setMobile1(String.valueOf(value));
             }else if( name.equalsIgnoreCase("Mobile2"))
             {
                m_model.setMobile2(String.valueOf(value));
             }else if( name.equalsIgnoreCase("qqNo"))
             {
                m_model.setQQNo(String.valueOf(value));
             }else if( name.equalsIgnoreCase("email"))
             {
                m_model.setEmail(String.valueOf(value));
             }else if( name.equalsIgnoreCase("info"))
             {
                m_model.setInfo(String.valueOf(value));
             }else if( name.equalsIgnoreCase("brithday"))
             {
                // The birthday widget must deliver a java.util.Date or null here; any other type
                // would fail this cast.
                m_model.setBrithday((Date)value);
             }else if( name.equalsIgnoreCase("sex"))
             {
                m_model.setSex(String.valueOf(value));
             }else if( name.equalsIgnoreCase("cardID"))
             {
               m_model.setCardID(String.valueOf(value));
             }else if( name.equalsIgnoreCase("job"))
             {
               m_model.setJob(String.valueOf(value));
             }else if( name.equalsIgnoreCase("line"))
             {
               // Defaults to 0 when the value is not a LineInfo, as for the blank first combo
               // item; otherwise the chosen line's ID is stored.
               int idkey = 0;
               if( value instanceof com.braleria.wmModel.mymodel.LineInfo)
               {
                 com.braleria.wmModel.mymodel.LineInfo line = (com.braleria.wmModel.mymodel.LineInfo)value;
                 idkey = line.getLineID();
               }
               m_model.setLineID(idkey);
             }
        }
}
