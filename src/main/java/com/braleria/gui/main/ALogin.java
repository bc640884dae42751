package com.braleria.gui.main;

import com.braleria.DB.DBConnect;
import com.braleria.model.Util.Log;

import java.sql.Connection;

/**
 * Title:        ALogin
 * Description:  opens the database for the server (no window)
 */
public class ALogin {

	/**
	 * the connection opened by initLogin()
	 */
	private Connection m_conn = null;

	public ALogin() {
	}

	/**
	 * Opens the shared connection. Returns false (and logs) on failure.
	 */
	public boolean initLogin() {
		try {
			m_conn = DBConnect.getConn();
			return true;
		} catch (Exception e) {
			Log.error("initLogin", e);
			return false;
		}
	}

	/**
	 * True when the connection is open and valid.
	 */
	public boolean isConnected() {
		try {
			return m_conn != null && !m_conn.isClosed() && m_conn.isValid(5);
		} catch (Exception e) {
			return false;
		}
	}
}
