/*
 * Stand-in for the commercial pv.jfcx.JPVDateLongPlus component (not served by any registry),
 * written here from its callers: a JPVEdit that holds a date shown as yyyy-MM-dd. It has no
 * calendar drop-down.
 */
package pv.jfcx;

import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date field. getValue is a java.util.Date, or "" when the text is blank or not a date.
 * Typed input is committed on Enter (when the field is its own action listener) and on focus
 * loss: it is kept within the lower and upper limits and shown again as year, month, day.
 * setValue fires nothing.
 */
public class JPVDateLongPlus extends JPVEdit
{
	private Date m_lowerLimit = null;
	private Date m_upperLimit = null;
	private String m_separator = "-";
	/** The text last written by this class; a commit with unchanged text does nothing. */
	private String m_lastText = "";

	public JPVDateLongPlus()
	{
		super();
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
	}

	/**
	 * Earliest date committed input may have; null for none.
	 */
	public void setLowerLimit(Date limit)
	{
		m_lowerLimit = limit;
	}

	/**
	 * Latest date committed input may have; null for none.
	 */
	public void setUpperLimit(Date limit)
	{
		m_upperLimit = limit;
	}

	/**
	 * Text between year, month and day; the current date is shown again with it.
	 */
	public void setSeparator(String separator)
	{
		Object value = getValue();
		m_separator = separator == null ? "" : separator;
		writeText(value instanceof Date ? format((Date) value) : getText());
	}

	/** Display option; the stand-in always shows a four-digit year. */
	public void setShowCentury(boolean show)
	{
	}

	/** Display option; the stand-in always shows year, month, day. */
	public void setFormat(int format)
	{
	}

	/** Display option; the stand-in always shows the month as a number. */
	public void setMonthFormat(int format)
	{
	}

	/** Display option; the stand-in shows no day of the week. */
	public void setShowDOW(int mode)
	{
	}

	/** Display option; the stand-in uses its fixed numeric format. */
	public void setUseLocale(boolean use)
	{
	}

	/** Display option; the stand-in always shows two-digit months and days. */
	public void setLeadingZero(boolean lead)
	{
	}

	/** Calendar option; the stand-in has no calendar drop-down. */
	public void setCloseOnDoubleClick(boolean close)
	{
	}

	/**
	 * The date, or "" (never null) when the text is blank or not a date.
	 */
	public Object getValue()
	{
		Date date = parse(getText());
		return date == null ? "" : (Object) date;
	}

	/**
	 * Takes a Date, a date String (year, month, day), null or "null" (both blank). Fires nothing.
	 */
	public void setValue(Object value)
	{
		if (value instanceof Date)
		{
			writeText(format((Date) value));
			return;
		}
		String text = value == null ? "" : value.toString().trim();
		if (text.equalsIgnoreCase("null"))
			text = "";
		Date date = parse(text);
		writeText(date == null ? "" : format(date));
	}

	/**
	 * Enter: commits the typed text.
	 */
	public void actionPerformed(ActionEvent e)
	{
		commit();
	}

	/**
	 * Keeps a typed date within the limits and shows it again; text that is not a date is cleared.
	 */
	private void commit()
	{
		String text = getText();
		if (text != null && text.equals(m_lastText))
			return;
		Date date = parse(text);
		if (date == null)
		{
			writeText("");
			return;
		}
		if (m_lowerLimit != null && date.before(m_lowerLimit))
			date = m_lowerLimit;
		if (m_upperLimit != null && date.after(m_upperLimit))
			date = m_upperLimit;
		writeText(format(date));
	}

	private SimpleDateFormat getFormat()
	{
		SimpleDateFormat format = new SimpleDateFormat(new StringBuffer().append("yyyy")
				.append(m_separator).append("MM").append(m_separator).append("dd").toString());
		format.setLenient(false);
		return format;
	}

	private String format(Date date)
	{
		return getFormat().format(date);
	}

	/**
	 * Reads year, month, day from the start of the text (a time after it is ignored); null when
	 * the text is blank or not a date.
	 */
	private Date parse(String text)
	{
		if (text == null || text.trim().length() == 0)
			return null;
		return getFormat().parse(text.trim(), new ParsePosition(0));
	}

	private void writeText(String text)
	{
		m_lastText = text;
		super.setText(text);
	}
}
