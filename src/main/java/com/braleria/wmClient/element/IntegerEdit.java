/*
 * A whole-number field on the JPVCurrency control: the constructor sets zero decimals, no symbol
 * and optional bounds, getValue returns an Integer even when the control holds a Double, and
 * setText reports each new value to vetoable-change listeners under the column name.
 */
package com.braleria.wmClient.element;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;

import pv.jfcx.JPVCurrency;

/**
 * 数量的编辑框.
 */
public class IntegerEdit extends JPVCurrency implements ActionListener, IEditValue
{
    /**
     * Property name used for vetoable-change events and returned by getColumn.
     */
    private String m_columnName;
    

    /**
     * 创建一个整数编辑框,可设置最大值和最小值.
     */
    public IntegerEdit(String columnName, String maxValue, String minValue)
    {
        setOpaque(true);
        m_columnName = columnName;
        this.setDecimals(0);
        this.setSymbol("");
        this.setValue(new Integer(0));
         // A bound that fails to parse is ignored. new Integer throws before setMaxValue, so upper
         // validation stays off. " 5" passes the trim check but still throws, because the
         // untrimmed string is what gets parsed.
         if (null != maxValue && maxValue.trim().length() > 0)
        {//JPVCurrency.setMaxValue()参数类型为int,需要把String类型转换成int
        	try
        	{
	        	Integer maxVal = new Integer(maxValue);
	        	this.setMaxValue(maxVal.intValue());
	        	this.setUpperValidation(true);
        	}
        	catch(Exception e)
        	{
        		//不处理
        	}
        }
        // Same handling as the maximum: a bound that fails to parse leaves lower validation off.
        if (null != minValue && minValue.trim().length() > 0)
        {
        	try
        	{
	        	Integer minVal = new Integer(minValue);
	        	this.setMinValue(minVal.intValue());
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

    public IntegerEdit()
    {
        // Empty bounds skip both validation blocks, so the default field has no limits.
        this("AmountEdit","","");
    }

    public String getColumn()
    {
        return m_columnName;
    }

    /**
     * 返回当前文本框的数值,浮点值转换为整数返回.
     */
    public Object getValue()
    {
        Object value=super.getValue();
        // A Double is truncated toward zero by intValue, so 3.7 gives 3 and -3.7 gives -3. Any
        // other value type is returned unchanged.
        if(value instanceof Double)
        {//如果value是浮点数
            super.setDouble(((Double)value).doubleValue());
            value=super.getValue();
            return new Integer(((Double)value).intValue());
        }
        else
        {
            return value;
        }
    }

    /**
     * 设置是否必输.
     */
    public void setMandatory(boolean mandatory)
    {
        // Passing false leaves the background as it is.
        if(mandatory)
        {
            setBackground(Color.PINK);
        }
    }

    public void setText(String text)
    {
        super.setText(text);
        try
        {
            // Only an editable field notifies listeners. A veto is swallowed, so the new text
            // stays in place.
            if(super.getEditable()) fireVetoableChange(m_columnName,null,getValue());
        }
        catch (PropertyVetoException pve)
        {
        }
    }

}
