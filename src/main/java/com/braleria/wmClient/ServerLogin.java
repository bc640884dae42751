/*
 * Starts the server program. It deletes old data files and the generated file path, loads client
 * files, sets up log output and look-and-feel properties, then attempts a login before running the
 * server loop.
 */
package com.braleria.wmClient;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.FileDataUtil;
import com.braleria.gui.main.ALogin;
import com.braleria.model.Util.FileUtil;
import com.braleria.model.Util.Log;
import com.braleria.model.Util.PLAFFile;
import com.braleria.model.define.ClientFileManage;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmServer.pro.ServerMain;

public class ServerLogin extends ALogin {

	public static void main(String[] args) {
		try {
			GuiUtil.deleteDataFile();
			DBConnect.setDesign();
			
			//删除文件生成路径
			String path = FileDataUtil.getFilePath("");
			FileUtil.deleteFilePath(path);
			
			ClientFileManage.getMyObject(null).loadClientFile(true);
			Log.setOutput();

			PLAFFile.initProperties();
			ServerLogin login = new ServerLogin();
			// Exits with status 1 only when initLogin returns false and isConnected is also false;
			// otherwise the server loop starts.
			if (!login.initLogin() && !login.isConnected()) {
				System.gc();
				System.exit(1);
			}
			ServerLogin.runServerIO();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public static void runServerIO() {
		new ServerMain().exePro();
	}
}
