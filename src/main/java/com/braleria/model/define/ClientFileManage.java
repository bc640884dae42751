package com.braleria.model.define;

import com.braleria.DB.utilDB.FileDataUtil;
import com.braleria.wmModel.GuiUtil;

import java.io.File;

/**
 * Title:        ClientFileManage
 * Description:  prepares the working folders (data/net, data/run, data/files)
 */
public class ClientFileManage {

	/**
	 * the one instance
	 */
	private static ClientFileManage m_myObject = null;

	private ClientFileManage() {
	}

	/**
	 * Returns the one instance; the owner is not used.
	 */
	public static synchronized ClientFileManage getMyObject(Object owner) {
		if (m_myObject == null) {
			m_myObject = new ClientFileManage();
		}
		return m_myObject;
	}

	/**
	 * Creates the working folders. The flag is not used.
	 */
	public void loadClientFile(boolean isServer) {
		GuiUtil.getNetDataPath(); // GuiUtil creates its folders
		GuiUtil.getDataPath();
		new File(FileDataUtil.getFilePath("")).mkdirs();
	}
}
