/*
 * Stand-in for the commercial pv.jfcx.JPVEdit component (not served by any registry), written
 * here from its callers: a JTextField with the few extra members the project calls.
 */
package pv.jfcx;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field. getValue gives the text (never null); setValue writes the text and fires nothing.
 */
public class JPVEdit extends JTextField implements ActionListener
{
	private int m_actionMask = 0;
	private int m_selectionOnFocus = 0;

	public JPVEdit()
	{
		super();
		addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// 1 selects the whole text, 2 puts the caret at the end.
				if (m_selectionOnFocus == 1)
					selectAll();
				else if (m_selectionOnFocus == 2)
					setCaretPosition(getDocument().getLength());
			}
		});
	}

	/**
	 * Caps the text at maxLength characters; 0 or less removes the cap.
	 */
	public void setMaxLength(int maxLength)
	{
		((AbstractDocument) getDocument()).setDocumentFilter(
				maxLength > 0 ? new MaxLengthFilter(maxLength) : null);
	}

	/**
	 * Which keys raise an action; only kept, Enter raises the action as in any JTextField.
	 */
	public void setActionMask(int mask)
	{
		m_actionMask = mask;
	}

	/**
	 * What focus gain does to the selection: 1 selects all, 2 puts the caret at the end.
	 */
	public void setSelectionOnFocus(int mode)
	{
		m_selectionOnFocus = mode;
	}

	public boolean getEditable()
	{
		return isEditable();
	}

	public void setSelectionForeground(Color color)
	{
		setSelectedTextColor(color);
	}

	/**
	 * The text as a String, never null.
	 */
	public Object getValue()
	{
		String text = getText();
		return text == null ? "" : text;
	}

	/**
	 * null gives "", anything else its toString. Fires no event.
	 */
	public void setValue(Object value)
	{
		super.setText(value == null ? "" : value.toString());
	}

	/**
	 * Enter in the field; nothing to do for plain text.
	 */
	public void actionPerformed(ActionEvent e)
	{
	}

	/**
	 * Refuses input beyond a fixed length (shared with JPVPassword).
	 */
	static class MaxLengthFilter extends DocumentFilter
	{
		private final int m_max;

		MaxLengthFilter(int max)
		{
			m_max = max;
		}

		public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
				throws BadLocationException
		{
			replace(fb, offset, 0, text, attr);
		}

		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
				throws BadLocationException
		{
			if (text == null)
				text = "";
			int room = m_max - (fb.getDocument().getLength() - length);
			if (room <= 0)
				text = "";
			else if (text.length() > room)
				text = text.substring(0, room);
			fb.replace(offset, length, text, attrs);
		}
	}
}
