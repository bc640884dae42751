/*
 * Stand-in for the commercial pv.jfcx.JPVCurrency component (not served by any registry), written
 * here from its callers: a numeric JPVEdit whose value is always a Double.
 */
package pv.jfcx;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number field. getValue is a Double, never null (blank or unreadable text gives 0.0).
 * The user's input is committed on Enter (when the field is its own action listener, as the
 * subclasses register it) and on focus loss: it is parsed, kept within the enabled bounds,
 * reformatted and written through the overridable setText, so a subclass can report it there.
 * setValue, setDouble and the constructor write the text without going through setText.
 */
public class JPVCurrency extends JPVEdit
{
	private int m_decimals = 2;
	private String m_symbol = "";
	private double m_maxValue = 0;
	private double m_minValue = 0;
	private boolean m_upperValidation = false;
	private boolean m_lowerValidation = false;
	/** The text last written by this class; a commit with unchanged text does nothing. */
	private String m_lastText = "";

	public JPVCurrency()
	{
		super();
		writeText(0);
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
	}

	/**
	 * Number of digits after the point; the current value is shown again with it.
	 */
	public void setDecimals(int decimals)
	{
		m_decimals = decimals < 0 ? 0 : decimals;
		writeText(readValue());
	}

	/**
	 * Text shown before the number; "" shows none.
	 */
	public void setSymbol(String symbol)
	{
		double value = readValue();
		m_symbol = symbol == null ? "" : symbol;
		writeText(value);
	}

	public void setMaxValue(double maxValue)
	{
		m_maxValue = maxValue;
	}

	public void setMinValue(double minValue)
	{
		m_minValue = minValue;
	}

	/**
	 * Turns the upper bound (setMaxValue) on or off for committed input.
	 */
	public void setUpperValidation(boolean on)
	{
		m_upperValidation = on;
	}

	/**
	 * Turns the lower bound (setMinValue) on or off for committed input.
	 */
	public void setLowerValidation(boolean on)
	{
		m_lowerValidation = on;
	}

	/**
	 * Sets the value; fires nothing.
	 */
	public void setDouble(double value)
	{
		writeText(value);
	}

	/**
	 * The value as a Double, never null.
	 */
	public Object getValue()
	{
		return Double.valueOf(readValue());
	}

	/**
	 * Takes a Number, a numeric String or null (0); fires nothing.
	 */
	public void setValue(Object value)
	{
		if (value instanceof Number)
			writeText(((Number) value).doubleValue());
		else
			writeText(parse(value == null ? "" : value.toString()));
	}

	/**
	 * Enter: commits the typed text.
	 */
	public void actionPerformed(ActionEvent e)
	{
		commit();
	}

	/**
	 * Parses, bounds and reformats the typed text, then writes it through this.setText.
	 */
	private void commit()
	{
		String text = getText();
		if (text != null && text.equals(m_lastText))
			return;
		double value = readValue();
		if (m_upperValidation && value > m_maxValue)
			value = m_maxValue;
		if (m_lowerValidation && value < m_minValue)
			value = m_minValue;
		m_lastText = format(value);
		this.setText(m_lastText);
	}

	private double readValue()
	{
		return parse(getText());
	}

	/**
	 * Reads a number, ignoring the symbol, grouping commas and spaces; anything else gives 0.
	 */
	private double parse(String text)
	{
		if (text == null)
			return 0;
		String number = text.trim();
		if (m_symbol.length() > 0 && number.startsWith(m_symbol))
			number = number.substring(m_symbol.length());
		number = number.replace(",", "").trim();
		if (number.length() == 0)
			return 0;
		try
		{
			double value = Double.parseDouble(number);
			return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	private String format(double value)
	{
		if (Double.isNaN(value) || Double.isInfinite(value))
			value = 0;
		BigDecimal number = new BigDecimal(Double.toString(value)).setScale(m_decimals,
				RoundingMode.HALF_UP);
		return new StringBuffer().append(m_symbol).append(number.toPlainString()).toString();
	}

	/**
	 * Writes the formatted value without calling the overridable setText.
	 */
	private void writeText(double value)
	{
		m_lastText = format(value);
		super.setText(m_lastText);
	}
}
