/*
 * Builds the server's in-memory feed of published goods and vehicle posts, plus the login data
 * file. A daemon timer calls runTask every three seconds. Each run appends goods, then vehicles,
 * that are newer than the last keys read, in key order, and rewrites the first-500-row file while
 * it is still filling. Request handlers read the feed through getRows under this object's lock.
 */
package com.braleria.wmServer.runmodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.model.AGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCart;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * <p>Title: ServerTaskManager</p>
 * <p>Description: 服务器定时任务：把新发布的货源和车源按取得的顺序加入信息流（行号从1开始），
 * 并把第1到500行写入 Data1_500.obj（登录时发给客户端的初始数据）</p>
 */
public class ServerTaskManager {

	private static ServerTaskManager m_myObject = null;

	/**
	 * 发布状态
	 */
	private static final String STATE_PUBLISH = "发布";

	/**
	 * 初始数据文件的行数
	 */
	private static final int FILE_ROWS = 500;

	/**
	 * 执行间隔（毫秒）
	 */
	private static final long PERIOD = 3000;

	/**
	 * 信息流（AGoodsCart），第 n 行在下标 n-1
	 */
	private Vector m_rows = new Vector(1000);

	/**
	 * 已取得的最大货源ID
	 */
	private int m_lastGoodsKey = 0;

	/**
	 * 已取得的最大车源ID
	 */
	private int m_lastVehicleKey = 0;

	private Timer m_timer = null;

	private ServerTaskManager() {
	}

	public static synchronized ServerTaskManager getMyObject() {
		if (m_myObject == null) {
			m_myObject = new ServerTaskManager();
		}
		return m_myObject;
	}

	/**
	 * 启动定时任务（守护线程），立即执行一次，之后每3秒一次
	 */
	public void Timer_start() {
		// The timer runs on a daemon thread, so it does not by itself keep the server process
		// running.
		m_timer = new Timer("ServerTaskManager", true);
		m_timer.schedule(new TimerTask() {
			public void run() {
				runTask();
			}
		}, 0, PERIOD);
	}

	/**
	 * 取得从 fromRow 行起的信息（复制的 Vector）
	 * @param fromRow 行号，从1开始
	 * @return Vector AGoodsCart
	 */
	public synchronized Vector getRows(int fromRow) {
		// Row n is at index n-1. A fromRow below 1 counts as 1, and one past the end gives an
		// empty copy: with 300 rows, fromRow 301 starts at index 300.
		int start = Math.min(Math.max(fromRow, 1) - 1, m_rows.size());
		return new Vector(m_rows.subList(start, m_rows.size()));
	}

	/**
	 * 一次任务：取新的货源和车源，第1到500行有变化时重写 Data1_500.obj
	 */
	private void runTask() {
		try {
			int oldSize = getRowCount();
			loadNewRows(true);
			loadNewRows(false);
			// The file is rewritten only when the feed held under 500 rows and grew. From 498 rows
			// plus 5 new ones, rows 1 to 500 are written; once 500 rows are held, the file is
			// never rewritten.
			if (oldSize < FILE_ROWS && getRowCount() > oldSize) {
				writeDataFile();
			}
		} catch (Exception e) {
			Log.error("ServerTaskManager", e);
		}
	}

	private synchronized int getRowCount() {
		return m_rows.size();
	}

	/**
	 * 取得ID大于上次所取的已发布信息，按ID顺序加入信息流
	 * @param isGoods true 货源（WM_GOODSINFO），false 车源（WM_VEHICLEINFO）
	 */
	private void loadNewRows(boolean isGoods) {
		String table = isGoods ? "WM_GOODSINFO" : "WM_VEHICLEINFO";
		String key = isGoods ? "IDGOODSINFO" : "IDVEHICLEINFO";
		int lastKey = isGoods ? m_lastGoodsKey : m_lastVehicleKey;
		StringBuffer sql = new StringBuffer("select a.").append(key)
				.append(",a.CONTEXT,b.QQ,d.CITY,a.ISLONG,a.IDUSER,a.ENDLOCATION,a.STARTLOCATION")
				.append(" from ").append(table).append(" a join aq_user b on a.IDUSER=b.AR_USER_ID")
				.append(" left join as_company c on b.IDCOMPANY=c.IDCOMPANY")
				.append(" left join v_ba_regional d on c.REGIONAL_ID=d.REGIONAL_ID")
				.append(" where a.STATE=? and a.").append(key).append(">?")
				.append(" order by a.").append(key);
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector newRows = new Vector();
		try {
			Connection conn = DBConnect.getConn();
			pstmt = conn.prepareStatement(sql.toString());
			pstmt.setString(1, STATE_PUBLISH);
			pstmt.setInt(2, lastKey);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				int idkey = rs.getInt(1);
				String memo = getString(rs.getString(2));
				String qqNo = getString(rs.getString(3));
				String city = getString(rs.getString(4));
				boolean isLong = GuiUtil.getBoolean(rs.getString(5));
				int idUser = rs.getInt(6);
				String toCity = getString(rs.getString(7));
				String start = getString(rs.getString(8));
				newRows.add(new AGoodsCart(idkey, isGoods, memo, qqNo, city, isLong, idUser,
						toCity, start));
				// The key advances row by row, so if the read fails partway, the rows already read
				// are still added and are not fetched again.
				lastKey = idkey;
			}
		} catch (Exception e) {
			Log.error("ServerTaskManager_" + table, e);
		} finally {
			sql = null;
			DBUtil.closeRS(pstmt, rs, null);
		}
		// The whole batch is added at once under the lock, so getRows copies either none of it or
		// all of it.
		synchronized (this) {
			m_rows.addAll(newRows);
			if (isGoods) {
				m_lastGoodsKey = lastKey;
			} else {
				m_lastVehicleKey = lastKey;
			}
		}
	}

	private static String getString(String value) {
		return (value == null) ? "" : value;
	}

	/**
	 * 把第1到500行写入 GuiUtil.getDataPath()/Data1_500.obj
	 */
	private void writeDataFile() throws Exception {
		Vector rows;
		synchronized (this) {
			int size = Math.min(m_rows.size(), FILE_ROWS);
			// The rows are copied under the lock and written outside it, so requests are not held
			// up by the file write.
			rows = new Vector(m_rows.subList(0, size));
		}
		AGoodsCarModel model = new AGoodsCarModel();
		model.setDataVector(rows);
		String fileName = new StringBuffer().append(GuiUtil.getDataPath())
				.append("/Data1_500.obj").toString();
		model.writerFile(fileName);
	}
}
