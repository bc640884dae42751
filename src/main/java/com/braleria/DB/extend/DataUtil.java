package com.braleria.DB.extend;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Title:        DataUtil
 * Description:  new keys for the tables. The next key of each table is kept in
 * memory, read first from select max(key column); table names match ignoring case.
 */
public class DataUtil {

	/**
	 * table (lower case) -> key column
	 */
	private static final Map<String, String> m_keyColumns = new HashMap<String, String>();

	/**
	 * table (lower case) -> next free key
	 */
	private static final Map<String, Integer> m_nextKeys = new HashMap<String, Integer>();

	static {
		m_keyColumns.put("aq_user", "AR_USER_ID");
		m_keyColumns.put("as_company", "IDCOMPANY");
		m_keyColumns.put("wm_line", "IDLINE");
		m_keyColumns.put("au_image", "idimage");
		m_keyColumns.put("wm_addresslist", "IDKEY");
		m_keyColumns.put("wm_business", "IDKEY");
		m_keyColumns.put("wm_carbusiness", "IDKEY");
		m_keyColumns.put("wm_mycarlib", "IDMYCARLIB");
		m_keyColumns.put("wm_advertising", "IDADVERTISE");
		m_keyColumns.put("wm_goods", "GOODS_ID");
		m_keyColumns.put("wm_storehouse", "IDSTOREHOUSE");
		m_keyColumns.put("wm_goodsinfo", "IDGOODSINFO");
		m_keyColumns.put("wm_vehicleinfo", "IDVEHICLEINFO");
	}

	/**
	 * Returns the next key of the table. The int arguments are not used.
	 */
	public static int getSystemKeyNextNo(String table, int type, Connection conn,
			int from, int to) throws SQLException {
		return nextKey(table, conn);
	}

	/**
	 * Returns the next key of the table. The int arguments are not used.
	 */
	public static int getKeyNextNo(String table, Connection conn, int from, int to)
			throws SQLException {
		return nextKey(table, conn);
	}

	/**
	 * After a unique violation (SQLState 23505) forgets the kept keys, so that the
	 * next call reads max() again; otherwise does nothing. Never throws.
	 */
	public static synchronized void clearPK(SQLException e, Connection conn) {
		if (e != null && "23505".equals(e.getSQLState())) {
			m_nextKeys.clear();
		}
	}

	/**
	 * Hands out the table's next key, reading max(key column)+1 on first use.
	 */
	private static synchronized int nextKey(String table, Connection conn)
			throws SQLException {
		String name = table == null ? "" : table.trim().toLowerCase();
		String column = m_keyColumns.get(name);
		if (column == null) {
			throw new SQLException("no key column for table " + table);
		}
		Integer next = m_nextKeys.get(name);
		if (next == null) {
			next = Integer.valueOf(readMax(name, column, conn) + 1);
		}
		m_nextKeys.put(name, Integer.valueOf(next.intValue() + 1));
		return next.intValue();
	}

	/**
	 * select max(column) from table (0 when the table is empty).
	 */
	private static int readMax(String table, String column, Connection conn)
			throws SQLException {
		StringBuffer sql = new StringBuffer(" select max(").append(column)
				.append(") from ").append(table);
		Statement stmt = null;
		ResultSet rs = null;
		try {
			if (conn == null) {
				conn = DBConnect.getConn();
			}
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql.toString());
			return rs.next() ? rs.getInt(1) : 0;
		} finally {
			DBUtil.closeRS(stmt, rs, null);
		}
	}
}
