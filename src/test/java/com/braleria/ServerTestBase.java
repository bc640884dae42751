package com.braleria;

import com.braleria.model.define.ClientFileManage;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmServer.pro.ServerMain;

import org.junit.BeforeClass;

/**
 * Starts the server in the test JVM (ServerMain on port 3108, against the database that
 * scripts/db.sh prepared) once for every test class, and sends the client's INITDATA request; the
 * tests then talk to it as the client does.
 */
public abstract class ServerTestBase {
	private static boolean m_started = false;

	@BeforeClass
	public static synchronized void startServer() throws Exception {
		if (m_started) {
			return;
		}
		GuiUtil.deleteDataFile();
		ClientFileManage.getMyObject(null).loadClientFile(true);
		ServerMain.runServerIO();
		// The client's first request, as LoginDialog.main makes it, once the port is open.
		for (int i = 0; !m_started; i++) {
			try {
				GuiInitValue.getMyObject().initModel();
				m_started = true;
			} catch (Exception ex) {
				if (i == 100) {
					throw ex;
				}
				Thread.sleep(100);
			}
		}
	}
}
