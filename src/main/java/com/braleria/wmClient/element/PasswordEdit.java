/*
 * A password field on JPVPassword that validates its value when focus tries to leave. An
 * InputVerifier asks the owning IWindow to approve the value under the column name, and shows an
 * error dialog if that check throws. Every focus loss also reports the raw text to vetoable-change
 * listeners. setValue records a baseline that Escape restores.
 */
package com.braleria.wmClient.element;

import com.braleria.wmClient.IWindow;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import pv.jfcx.JPVPassword;

public class PasswordEdit extends JPVPassword implements KeyListener, FocusListener, IEditValue
{
    private String m_columnName;
    private boolean m_mandatory = false;
    private IWindow m_iWindow = null;
    /**
     * True while the error dialog is open, so a verification triggered during the modal dialog
     * passes instead of opening a second dialog.
     */
    private boolean isMessage = false;

    /**
     * Constructor PasswordEdit
     * @param columnName String
     * @param displayLength int
     * @param iWindow IWindow
     */
    public PasswordEdit(String columnName, int displayLength, IWindow iWindow)
    {
		// The no-argument constructor registers this object as key and focus listener before the
		// fields below are set.
		this();
	    setOpaque(true);
	    m_columnName = columnName;
	    super.setMaxLength(displayLength);
	    super.setEditable(true);
	    super.setEnabled(true);
	    
	    m_iWindow = iWindow;
	    setInputVerifier(new CInputVerifier(this));	    

    }


    public void keyPressed(KeyEvent e)
    {
    }

    /**
     * 键盘释放时触发的函数，按ESC时恢复原来的值.
     */
    public void keyReleased(KeyEvent e)
    {
    	    	
    	if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
	    {
    		// m_oldText is null until setValue runs. equals(null) is false, so Escape then calls
    		// setValue(null), which empties the baseline and passes null to the control.
    		if(!super.getText().equals(m_oldText))
        // 处理ESC相应事件
    		setValue(m_oldText);
	    	return;
	    }
    }

    public void keyTyped(KeyEvent e)
    {
    }

    /**
     * Constructor PasswordEdit
     */
    public PasswordEdit()
    {
        m_iWindow = null;
        isMessage = false;
        super.setEditable(true);
        super.setEnabled(true);
        super.addKeyListener(this);
        this.addFocusListener(this);
    }

	static class CInputVerifier extends InputVerifier{
		private final PasswordEdit owner;

		CInputVerifier(PasswordEdit owner) {			
			this.owner = owner;
		}
		
		public boolean verify(JComponent input) {
			// A disabled field always lets focus go. When verify returns false, Swing keeps focus
			// in the field.
			if (owner.isEnabled()) 
			    return owner.checkLostFocus();
			else
				return true;
		}
    }
    
    private boolean checkLostFocus()
    {
        // A read-only field passes without any check.
        if(!super.getEditable())
            return true;
        try
        {
        	// With no IWindow there is nothing to judge the value, so it passes.
        	if (m_iWindow == null || isMessage) 
            	return true;
        	
        	return m_iWindow.checkEditFieldValue(
                    m_columnName,
                    getValue());
        }
        catch(Exception ex)
        {
        	isMessage = true;
        	JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息",
	                JOptionPane.ERROR_MESSAGE);
        	isMessage = false;        	
        	return false;
        }     
    }    

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
    	try
        {
    		// Fires on every focus loss, whether or not the text changed, using the text as read.
    		// Any exception, a veto included, is ignored.
    		fireVetoableChange(m_columnName,null,super.getText());
        }
        catch(Exception ex)
        {
        }
	}

    public String getColumn()
    {
        return m_columnName;
    }

    /**
     * 返回当前输入字符串的内容.
     */
    public Object getValue()
    {
        return(new String(super.getText()));
    }

    /**
     * 设置是否必输.
     */
    public void setMandatory(boolean mandatory)
    {
        m_mandatory = mandatory;
        if(m_mandatory)
        {
            super.setBackground(Color.PINK);
        }
    }

    /**
     * Baseline restored by Escape. Only setValue sets it, and it is null until then.
     */
    private String m_oldText;

	public void setValue(Object value)
    {
    	if(value==null)
    		m_oldText = "";
    	else
    		m_oldText = value.toString();

        super.setValue((value == null)? null: value);
        // Same early return as the other fields: a null or blank value, or one equal to the
        // current value ignoring case, sends no event.
        if((value == null||value.toString().trim().length() == 0)||value.toString().trim().equalsIgnoreCase(this.getValue().toString().trim()))
        	return;
        try
        {
        	if(super.getEditable())
        		fireVetoableChange(m_columnName, null, this.getValue());
        }
        catch (PropertyVetoException pve)
        {
        }
	}

}
