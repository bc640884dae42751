package com.braleria.DB;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Title:        DBConnect
 * Description:  the one shared database connection, opened from the settings
 * wm.db.url, wm.db.user and wm.db.password (system properties).
 */
public class DBConnect {

	/**
	 * the shared connection
	 */
	private static Connection m_conn = null;

	/**
	 * database url
	 */
	private static String m_url = null;

	/**
	 * database user
	 */
	private static String m_user = null;

	/**
	 * database password
	 */
	private static String m_password = null;

	static {
		setDesign();
	}

	/**
	 * Selects the server-mode settings: reads them from the system properties.
	 */
	public static synchronized void setDesign() {
		m_url = System.getProperty("wm.db.url", "jdbc:postgresql://localhost:5432/wm");
		m_user = System.getProperty("wm.db.user", "postgres");
		m_password = System.getProperty("wm.db.password", "");
	}

	/**
	 * Returns the shared connection (autocommit on), opening it again when it is
	 * missing or closed. Callers must not close it.
	 */
	public static synchronized Connection getConn() throws SQLException {
		if (m_conn == null || m_conn.isClosed()) {
			m_conn = DriverManager.getConnection(m_url, m_user, m_password);
			m_conn.setAutoCommit(true);
		}
		return m_conn;
	}
}
