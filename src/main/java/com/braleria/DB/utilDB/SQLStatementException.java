package com.braleria.DB.utilDB;

import java.sql.SQLException;

/**
 * Title:        SQLStatementException
 * Description:  a database failure whose message goes back to the client unchanged
 */
public class SQLStatementException extends SQLException {

	/**
	 * @param msg  the message, returned unchanged by getMessage()
	 * @param code the error code
	 */
	public SQLStatementException(String msg, int code) {
		super(msg, null, code);
	}
}
