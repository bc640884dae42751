package com.braleria.wmClient;

/**
 * 编辑窗口: a window whose edit fields ask it to check their value before focus leaves them.
 */
public interface IWindow
{
	/**
	 * Checks the value of the field with this column name. false keeps focus in the field; an
	 * exception's message is shown to the user and focus stays too.
	 */
	public boolean checkEditFieldValue(String name, Object value) throws Exception;
}
