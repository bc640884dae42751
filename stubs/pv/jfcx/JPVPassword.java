/*
 * Stand-in for the commercial pv.jfcx.JPVPassword component (not served by any registry), written
 * here from its callers: a JPasswordField with the few extra members the project calls.
 */
package pv.jfcx;

import javax.swing.JPasswordField;
import javax.swing.text.AbstractDocument;

/**
 * Masked text field; setValue writes the text and fires nothing.
 */
public class JPVPassword extends JPasswordField
{
	public JPVPassword()
	{
		super();
	}

	/**
	 * Caps the text at maxLength characters; 0 or less removes the cap.
	 */
	public void setMaxLength(int maxLength)
	{
		((AbstractDocument) getDocument()).setDocumentFilter(
				maxLength > 0 ? new JPVEdit.MaxLengthFilter(maxLength) : null);
	}

	public boolean getEditable()
	{
		return isEditable();
	}

	/**
	 * null gives "", anything else its toString. Fires no event.
	 */
	public void setValue(Object value)
	{
		super.setText(value == null ? "" : value.toString());
	}
}
