package com.braleria.wmClient.element;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import pv.jfcx.JPVCurrency;

/**
 * 金额的编辑框.
 */
public class AmountEdit extends JPVCurrency implements ActionListener, IEditValue
{
    private String m_columnName;


    /**
     * 创建一个金额编辑框,可设置最大值、最小值和小数位数.
     */
    public AmountEdit(String columnName, String maxValue, String minValue, int decimals)
    {
        // Bounds are optional: a null or blank string leaves that side unchecked, and a string
        // that does not parse as a number is ignored.
        setOpaque(true);
        m_columnName = columnName;
        this.setDecimals(decimals);
        this.setSymbol("");
        this.setValue(Integer.valueOf(0));
        if (null != maxValue && maxValue.trim().length() > 0)
        {
        	try
        	{
	        	this.setMaxValue(Double.parseDouble(maxValue.trim()));
	        	this.setUpperValidation(true);
        	}
        	catch(Exception e)
        	{
        		//不处理
        	}
        }
        if (null != minValue && minValue.trim().length() > 0)
        {
        	try
        	{
	        	this.setMinValue(Double.parseDouble(minValue.trim()));
	        	this.setLowerValidation(true);
        	}
        	catch (Exception e)
        	{
        		//不处理
        	}
        }
        super.setSelectionForeground(Color.pink);
        super.addActionListener(this);
        super.setSelectionOnFocus(1);
    }

    public String getColumn()
    {
        return m_columnName;
    }

    /**
     * The committed text is reported as a Double.
     */
    public void setText(String text)
    {
        super.setText(text);
        try
        {
            // Listeners are notified only while the field is editable. The old value is always
            // null, and a veto is ignored, so the text stays set.
            if(super.getEditable()) fireVetoableChange(m_columnName,null,getValue());
        }
        catch (PropertyVetoException pve)
        {
        }
    }

}
