/*
 * Answers a client's request for the feed rows after the ones it already has. Save copies the rows
 * from m_endRowNum on out of ServerTaskManager into an AGoodsCarModel, writes them to a numbered
 * file and names that file in the return model. setReturnModel must be called before Save.
 */
package com.braleria.wmServer.runmodel;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientRun.ClientRunModel;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.AGoodsCarModel;
import com.braleria.wmServer.commodel.IServerModel;

/**
 * <p>Title: SFClientLoadData</p>
 * <p>Description: ALLGOODSVEHICLE 的服务器端：把信息流从客户端的 endRowNum 行起的数据作为返回文件</p>
 */
public class SFClientLoadData extends ClientRunModel implements IServerModel {

	/**
	 * 返回文件的个数，文件名循环使用，同时进行的请求不会用同一个文件
	 */
	private static final int FILE_COUNT = 1000;

	/**
	 * 返回文件编号
	 */
	private static int m_fileNo = 0;

	private QQReturnModel m_returnModel = null;

	public SFClientLoadData() {
	}

	public void Save() throws Exception {
		AGoodsCarModel model = new AGoodsCarModel();
		model.setDataVector(ServerTaskManager.getMyObject().getRows(m_endRowNum));
		String file = getSaveFile();
		model.writerFile(file);
		m_returnModel.setOutFileName(file);
		// The client keeps every reply under this one name in its temp folder.
		m_returnModel.setFileName("Feed.obj");
	}

	/**
	 * 本次请求的返回文件全名
	 * @return String
	 */
	private String getSaveFile() {
		return new StringBuffer().append(GuiUtil.getNetDataPath())
				.append("/Feed_").append(getNextFileNo()).append(".obj").toString();
	}

	private static synchronized int getNextFileNo() {
		// Cycles from 1 to 1000: after 999 comes 1000, and after 1000 it wraps to 1. It is
		// synchronized so that two requests never take the same number at once.
		m_fileNo = (m_fileNo % FILE_COUNT) + 1;
		return m_fileNo;
	}

	public String getSaveFileName() {
		return "";
	}

	public void setReturnModel(QQReturnModel value) {
		m_returnModel = value;
	}

	public void setState(int value) {
	}
}
