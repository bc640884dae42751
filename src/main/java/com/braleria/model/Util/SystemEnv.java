package com.braleria.model.Util;

/**
 * Title:        SystemEnv
 * Description:  the program's environment
 */
public class SystemEnv {

	/**
	 * Returns the working directory (user.dir).
	 */
	public static String getUserDir() {
		return System.getProperty("user.dir");
	}
}
