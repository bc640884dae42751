package com.braleria.wmModel.clientRun;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.menu.ViewMenu;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.model.AGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * <p>Title: ClientTaskManager</p>
 * <p>Description: 客户端定时任务：登录后每3秒取一次信息流中的新信息，加入主窗口的全部信息，
 * 并重新执行上次的搜索</p>
 */
public class ClientTaskManager {

	private static ClientTaskManager m_myObject = null;

	/**
	 * 执行间隔（毫秒）
	 */
	private static final long PERIOD = 3000;

	private Timer m_timer = null;

	private ClientTaskManager() {
	}

	public static synchronized ClientTaskManager getMyObject() {
		if (m_myObject == null) {
			m_myObject = new ClientTaskManager();
		}
		return m_myObject;
	}

	/**
	 * 启动定时任务（守护线程）；登录（主窗口建立）之前什么也不做
	 */
	public void Timer_start() {
		if (m_timer != null) {
			return;
		}
		m_timer = new Timer("ClientTaskManager", true);
		m_timer.schedule(new TimerTask() {
			public void run() {
				runTask();
			}
		}, PERIOD, PERIOD);
	}

	/**
	 * 一次任务：向服务器要 endRowNum 起的新信息，有则在 Swing 线程中加入。
	 * Errors (e.g. the network is down) are dropped; the next run tries again.
	 */
	private void runTask() {
		if (!ClientMain.isCreated()) {
			return;
		}
		try {
			final int endRowNum = GuiInitValue.getMyObject().getMyInitInfo().getEndRowNum();
			ClientRunModel model = new ClientRunModel();
			model.setEndRowNum(endRowNum);
			model.upSave();
			final Vector rows = model.getRows();
			if (rows == null || rows.isEmpty()) {
				return;
			}
			// Waits, so the next run sends the moved endRowNum
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					addRows(endRowNum, rows);
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * Appends the new rows to the main window's all-data model, moves endRowNum past them and
	 * reruns the last search. Runs on the Swing thread.
	 * @param endRowNum the row number the rows were asked from
	 * @param rows AGoodsCart
	 */
	private void addRows(int endRowNum, Vector rows) {
		MyInitInfo info = GuiInitValue.getMyObject().getMyInitInfo();
		// A new login meanwhile reloaded the rows and reset endRowNum
		if (info.getEndRowNum() != endRowNum) {
			return;
		}
		int size = rows.size();
		for (int i = 0; i < size; i++) {
			((AGoodsCart) rows.get(i)).setTime();
		}
		AGoodsCarModel allData = ClientMain.getMyObject().getAllDataModel();
		allData.getFields().addAll(rows);
		allData.fireTableDataChanged();
		info.setEndRowNum(endRowNum + size);
		ViewMenu.refuish();
	}
}
