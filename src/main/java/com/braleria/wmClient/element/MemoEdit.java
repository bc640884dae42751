/*
 * A multi-line text field built as a scroll pane around a JTextArea. Most getters and setters
 * forward to the text area, and the color, opacity and focus-listener overrides fall back to the
 * scroll pane while the text area field is still null. Gaining focus records the text as a
 * baseline. On focus loss, changed text is run through the GuiInitValue key-field check with the
 * title: it is restored on failure and otherwise reported to vetoable-change listeners under the
 * column name. setValue trims its input before storing it.
 */
package com.braleria.wmClient.element;

import com.braleria.wmModel.GuiInitValue;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.text.Document;

public class MemoEdit extends JScrollPane implements KeyListener, FocusListener, IEditValue
{
    private String m_columnName;
    /**
     * Text captured when the area gained focus. focusLost compares against it, and checkValue
     * restores it after a failed check.
     */
    private String m_oldText = "";
    private JTextArea m_textArea = null;
    /**
     * Label passed to the key-field check. It stays empty unless the three-argument constructor
     * sets it.
     */
    private String m_title = "";

	public MemoEdit(String FieldName, int displayLength, String title)
    {
		// Builds a text area with 5 rows and displayLength columns. m_textArea is set once this
		// returns, so the overrides below act on the text area.
		this(5, displayLength);
		m_title = title;
		m_textArea.setOpaque(false);
		// m_textArea is already set, so this call goes through the override to the text area, not
		// to the scroll pane.
		setOpaque(false);
		LookAndFeel.installBorder(this, "TextField.border");

		this.addFocusListener(this);
        this.setLineWrap(true);
        this.setWrapStyleWord(true);
        m_columnName = FieldName;
	}

	public MemoEdit(JTextArea textArea)
	{
		super(textArea);
		// Field initializers and this assignment run only after the JScrollPane constructor
		// returns. Any overridden setter called during that constructor sees m_textArea as null
		// and takes the scroll-pane branch.
		m_textArea = textArea;
		setOpaque(false);
		// The viewport sits between the scroll pane and the text area, so its opacity must be set
		// on its own.
		super.getViewport().setOpaque(false);
		m_textArea.setLineWrap(true);
		m_textArea.setWrapStyleWord(true);
		m_textArea.setEditable(true);

		this.addFocusListener(this);

		m_textArea.addKeyListener(this);
		m_textArea.addFocusListener(this);
	}

	public MemoEdit(Document doc, String text, int rows, int columns)
	{
		this(new JTextArea(doc, text, rows, columns));
	}

	public MemoEdit(Document doc)
	{
		this(new JTextArea(doc));
	}

	public MemoEdit(String text, int rows, int columns)
	{
		this(new JTextArea(text, rows, columns));
	}

	public MemoEdit(int rows, int columns)
	{
		this(new JTextArea(rows, columns));
	}

	public MemoEdit(String text)
	{
		this(new JTextArea(text));
	}

	public MemoEdit()
	{
		this(new JTextArea());
	}

	/**
	 * 文本区创建之前注册到滚动面板上,之后转交给文本区.
	 */
	public void addFocusListener(FocusListener l)
	{
		// Before m_textArea is assigned, listeners go to the scroll pane. After that they go to
		// the text area, whose focus events are the ones tied to editing.
		if(m_textArea == null)
			super.addFocusListener(l);		
		else
			m_textArea.addFocusListener(l);
	}

	public void addInputMethodListener(
		java.awt.event.InputMethodListener l)
	{
		// The input-method, key and mouse overrides use m_textArea without a null check, so
		// calling them while it is null throws NullPointerException.
		m_textArea.addInputMethodListener(l);
	}

	public void addKeyListener(java.awt.event.KeyListener l)
	{
		m_textArea.addKeyListener(l);
	}

	public void addMouseListener(java.awt.event.MouseListener l)
	{
		m_textArea.addMouseListener(l);
	}

	public void append(String text)
	{
		m_textArea.append(text);
	}    
	
    private boolean checkValue()
    {
    	try
    	{
			// Any exception from the key-field check counts as a failure. Its localized message is
			// shown and the area goes back to m_oldText.
			GuiInitValue.getMyObject().getInitInfo().getKeyFields().checkValue(
				this.getText(), m_title);
    		return true;
    	}
    	catch(Exception ex)
    	{
			JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(), "错误信息",
	                JOptionPane.ERROR_MESSAGE);
	        m_textArea.setText(m_oldText);
	        return false;
    	}    	
    }

	public void focusGained(FocusEvent e)
	{
		// Events from the text area record the baseline. Focus that lands on the scroll pane
		// itself is passed on to the text area.
		if(!(e.getSource() instanceof MemoEdit))
		{
			m_oldText = this.getText();	
		}
		else
		{
			this.requestFocus();
		}
	}

	public void focusLost(FocusEvent e)
	{
		boolean isTrue = true;
		if (isTrue)
		{
			try
	        {
				String text = this.getText();
				// Only changed text is checked and reported, so leaving the field without edits
				// fires nothing. A veto is swallowed.
				if(!text.equals(m_oldText))
				{
					boolean isCheck = checkValue();
					if(isCheck)
					{
						fireVetoableChange(m_columnName,null,this.getText());
					}	
					m_oldText = text;	
				}
	        }
	        catch (PropertyVetoException pve)
	        {
	        } 
		}
	}

	public Color getBackground()
	{
		if(m_textArea == null)
		{
			return super.getBackground();
		}
		else
		{
			return m_textArea.getBackground();
		}
	}

	public int getCaretPosition()
	{
		return m_textArea.getCaretPosition();
	}

	public String getColumn()
	{
		return m_columnName;
	}

	public int getColumns()
	{
		return m_textArea.getColumns();
	}

	public String getDisplay()
	{
		return m_textArea.getText();
	}

	public Color getForeground()
	{
		if(m_textArea == null)
		{
			return super.getForeground();
		}
		else
		{
			return m_textArea.getForeground();
		}
	}

	public int getRows()
	{
		return m_textArea.getRows();
	}

	/**
	 * getText, getValue and getDisplay all return the untrimmed text area content.
	 */
	public String getText()
	{
		return m_textArea.getText();
	}

	public Object getValue()
	{
		return m_textArea.getText();
	}

	public boolean isEditable()
	{
		return m_textArea.isEditable();
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void requestFocus()
	{
		m_textArea.requestFocus();
	}

	public void setBackground(Color color)
	{
		if(m_textArea == null)
		{
			super.setBackground(color);
		}
		else
		{
			m_textArea.setBackground(color);
		}
	}

	public void setCaretPosition(int pos)
	{
		m_textArea.setCaretPosition(pos);
	}

	public void setColumns(int cols)
	{
		m_textArea.setColumns(cols);
	}

	public void setEditable(boolean edit)
	{
		m_textArea.setEditable(edit);
	}

	public void setEnabled(boolean value)
	{
		super.setEnabled(value);
		// Disabling the scroll pane alone does not reach the child text area, so both are
		// switched.
		m_textArea.setEnabled(value);
	}

	public void setForeground(Color color)
	{
		if(m_textArea == null)
		{
			super.setForeground(color);
		}
		else
		{
			m_textArea.setForeground(color);
		}
	}

	public void setInputVerifier(javax.swing.InputVerifier l)
	{
		m_textArea.setInputVerifier(l);
	}

	public void setLineWrap(boolean wrap)
	{
		m_textArea.setLineWrap(wrap);
	}

	/**
	 * 设置是否必须？
	 * @param mandatory boolean
	 */
	public void setMandatory(boolean mandatory)
	{
		if(mandatory)
        {
            setBackground(Color.PINK);
            m_textArea.setBackground(Color.PINK);
        }
	}

	public void setOpaque(boolean isOpaque)
	{
		if(m_textArea == null)
		{
			super.setOpaque(isOpaque);
		}
		else
		{
			m_textArea.setOpaque(isOpaque);
		}
	}

	public void setRows(int rows)
	{
		m_textArea.setRows(rows);
	}

	public void setText(String text)
	{
		// Trims before storing, so "  note " becomes "note". A null text throws
		// NullPointerException.
		m_textArea.setText(text.trim());
	}

	public void setValue(Object value)
	{
    	// null empties the area. Any other value is stored as its trimmed toString.
    	if(value == null)
    	{
    		m_textArea.setText("");
    	}
    	else if( null != value) 
    	{
            m_textArea.setText(value.toString().trim());
        }
        // Returns without notifying when the value is null or blank, or when its trimmed text
        // matches the trimmed area text, ignoring case. Otherwise only an editable area notifies,
        // and a veto is swallowed.
        if((value == null||value.toString().trim().length() == 0)||value.toString().trim().equalsIgnoreCase(this.getValue().toString().trim()))
        	return;
        try
        {
        	if(m_textArea.isEditable())
        		fireVetoableChange(m_columnName, null, this.getText());
        }
        catch (PropertyVetoException pve)
        {
        }
    }

	public void setWrapStyleWord(boolean word)
	{
		m_textArea.setWrapStyleWord(word);
	}
    
}
