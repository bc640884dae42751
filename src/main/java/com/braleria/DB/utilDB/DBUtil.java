package com.braleria.DB.utilDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Title:        DBUtil
 * Description:  quiet closing of statements and result sets
 */
public class DBUtil {

	/**
	 * Closes the result set and the statement, each if not null, ignoring errors.
	 * The connection is the shared one (DBConnect) and stays open.
	 */
	public static void closeRS(Statement stmt, ResultSet rs, Connection conn) {
		if (rs != null) {
			try {
				rs.close();
			} catch (Exception e) {
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
			} catch (Exception e) {
			}
		}
	}
}
