/*
 * A single-line string field on JPVEdit that reports every key release to vetoable-change
 * listeners and validates when focus tries to leave. The InputVerifier first runs the GuiInitValue
 * key-field check on the text with the title, then asks the IWindow to approve the value. A thrown
 * exception becomes an error dialog and keeps focus in the field.
 */
package com.braleria.wmClient.element;

import com.braleria.wmClient.IWindow;
import com.braleria.wmModel.GuiInitValue;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import pv.jfcx.JPVEdit;

/**
 * 字符串编辑框.
 */
public class StrEdit extends JPVEdit implements KeyListener, FocusListener, IEditValue
{
    private String m_columnName;
    private boolean m_mandatory = false;
    /**
     * Always true here, so the constructor leaves the field editable and enabled.
     */
    private boolean m_readWrite = true;
    private IWindow m_iWindow = null;
    private boolean isMessage = false;
    private String m_title = "";
    /**
     * 创建一个长度为fieldLength，可编辑的字符串编辑框.
     */

    public StrEdit(String columnName,int fieldLength, IWindow iWindow,String title)
    {
        setOpaque(true);
        m_title = title;
        m_columnName = columnName;
        super.setMaxLength(fieldLength);
        super.setEditable(m_readWrite);
        super.setEnabled(m_readWrite);
        super.addKeyListener(this);
        super.addFocusListener(this);
        super.addActionListener(this);
        super.setActionMask(1);
        super.setActionMask(5);
        super.setSelectionOnFocus(2);
        m_iWindow = iWindow;
        setInputVerifier(new CInputVerifier(this));
    }

    /**
     * 设置编辑框长度为30，可编辑的字符串编辑框.
     */
    public StrEdit(){ this("String",30,null,null);}

    public String getColumn()
    {
        return m_columnName;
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

    public void keyPressed(KeyEvent e)
    {
        
    }

    /**
     * 键盘释放时触发的函数，通知当前文本已改变.
     */
    public void keyReleased(KeyEvent e)
    {
		try
        {
        	// Runs on every key release, navigation keys included, so typing "ab" reports "a" and
        	// then "ab". Any exception, a veto included, is ignored.
        	fireVetoableChange(m_columnName, null, super.getText());
        }
        catch (Exception ex)
        {
        }
    }

    public void keyTyped(KeyEvent e)
    {
    	
    }

	public void focusGained(FocusEvent e)
	{		
	}

	/**
	 * Both focus handlers do nothing. The check on leaving the field happens in the InputVerifier.
	 */
	public void focusLost(FocusEvent e)
	{		
		
	}
	
	static class CInputVerifier extends InputVerifier{
		private final StrEdit owner;

		CInputVerifier(StrEdit owner) {			
			this.owner = owner;
		}
		
		public boolean verify(JComponent input) {
			// A disabled field always lets focus go.
			if (owner.isEnabled()) 
			    return owner.checkLostFocus();
			else
				return true;
		}
    }    
    
    private boolean checkLostFocus()
    {
        if(!super.getEditable())
            return true;
        try
        {
        	// With no window, even the key-field check is skipped. The default constructor passes
        	// a null IWindow, so that field never blocks focus.
        	if (m_iWindow == null || isMessage) 
            	return true;
            
        	// The key-field check runs first, so if it throws, the window never sees the value.
        	GuiInitValue.getMyObject().getInitInfo().getKeyFields().checkValue(
			super.getText(), m_title);
        	return m_iWindow.checkEditFieldValue(
                    m_columnName,
                    super.getValue());
        }
        catch(Exception ex)
        {
        	// isMessage stays raised for as long as the modal dialog is open, so a verify call
        	// made during that time passes.
        	isMessage = true;
        	JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息",
	                JOptionPane.ERROR_MESSAGE);
        	isMessage = false;        	
        	return false;
        }     
    }
}
