package com.braleria.DB.utilDB;

import com.braleria.DB.DBConnect;
import com.braleria.model.Util.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Title:        ImageAndFileDB
 * Description:  reads the stored files' entries (table au_image)
 */
public class ImageAndFileDB {

	/**
	 * Returns the original file name (au_image.name), "" when there is none.
	 */
	public static String getFileName(int id) {
		return getValue("name", id);
	}

	/**
	 * Returns the server path of the file (au_image.imageurl), "" when there is none.
	 */
	public static String getFileFullName(int id) {
		return getValue("imageurl", id);
	}

	/**
	 * Reads one column of the au_image row idimage=id; errors are logged and give "".
	 */
	private static String getValue(String column, int id) {
		StringBuffer sql = new StringBuffer(" select ").append(column)
				.append(" from au_image where idimage=?");
		String value = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			Connection conn = DBConnect.getConn();
			pstmt = conn.prepareStatement(sql.toString());
			pstmt.setInt(1, id);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				value = rs.getString(1);
			}
		} catch (Exception e) {
			Log.error("ImageAndFileDB", e);
		} finally {
			DBUtil.closeRS(pstmt, rs, null);
		}
		return value == null ? "" : value;
	}
}
