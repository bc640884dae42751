package com.braleria.model.Util;

/**
 * Title:        BundleData
 * Description:  message lookup; there is no message file, so a message is its key
 */
public class BundleData {

	/**
	 * Returns the message for the key: the key itself.
	 */
	public static String getString(String key) {
		return key;
	}
}
