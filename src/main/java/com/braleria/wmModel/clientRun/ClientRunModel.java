/*
 * Request model for the goods-and-vehicle feed. getContent sends the next wanted row number as
 * "endRowNum=N" under the ALLGOODSVEHICLE type. proReturnValue parses the reply file with
 * AGoodsCarModel into the new rows. A static Vector shared by all instances holds the login-time
 * rows.
 */
package com.braleria.wmModel.clientRun;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.AGoodsCarModel;

import java.util.Vector;

/**
 * <p>Title: ClientRunModel</p>
 * <p>Description: 货源车源信息流（ALLGOODSVEHICLE）：发送下一行号 endRowNum，
 * 读回从该行起的新信息（AGoodsCart）。登录时的初始数据也保存在这里</p>
 */
public class ClientRunModel extends CAModel {

	/**
	 * 登录时得到的初始数据（AGoodsCart）
	 */
	private static Vector m_startData = new Vector();

	/**
	 * 下一个要取的行号（行号从1开始）
	 */
	protected int m_endRowNum = 1;

	/**
	 * 返回的新数据（AGoodsCart）
	 */
	private Vector m_rows = new Vector();

	public ClientRunModel() {
	}

	/**
	 * 保存登录时的初始数据，替换原有的
	 * @param rows AGoodsCart 的 Vector
	 */
	public static void loadStartData(Vector rows) {
		// The given Vector itself is stored, not a copy, so later changes to it show through
		// getStartData.
		m_startData = rows;
	}

	/**
	 * 登录时的初始数据
	 * @return Vector
	 */
	public static Vector getStartData() {
		return m_startData;
	}

	/**
	 * 解析 "endRowNum=N"
	 * @param value String
	 * @throws Exception
	 */
	public void explainContent(String value) throws Exception {
		if (value == null || value.trim().length() == 0) {
			return;
		}
		String content = value.trim();
		String split = "###";
		// The same "###" splitting as the request header; only endRowNum is recognised here.
		while (content.indexOf(split) > 0) {
			int index = content.indexOf(split);
			String field = content.substring(0, index);
			content = content.substring(index + split.length());
			explainField(field);
		}
		explainField(content);
	}

	private void explainField(String field) {
		if (field.startsWith("endRowNum=")) {
			// A non-numeric value makes parseInt throw NumberFormatException out of
			// explainContent.
			m_endRowNum = Integer.parseInt(field.substring("endRowNum=".length()));
		}
	}

	/**
	 * @return "endRowNum=N"
	 */
	public String getContent() {
		StringBuffer content = new StringBuffer();
		// The content is a single field, so it carries no "###" separator.
		content.append("endRowNum=").append(m_endRowNum);
		return content.toString();
	}

	/**
	 * 返回的新数据（AGoodsCart），upSave 之后有效
	 * @return Vector
	 */
	public Vector getRows() {
		return m_rows;
	}

	public String getTypeModel() {
		return QQConstant.ALLGOODSVEHICLE;
	}

	/**
	 * 读取返回文件中的 AGoodsCart 行
	 * @param returnModel QQReturnModel
	 * @throws Exception
	 */
	public void proReturnValue(QQReturnModel returnModel) throws Exception {
		AGoodsCarModel model = new AGoodsCarModel();
		model.explainFile(returnModel.getInFileName());
		// The parsed rows replace any earlier result rather than being added to it.
		m_rows = model.getFields();
	}

	/**
	 * 下一个要取的行号
	 * @param value int
	 */
	public void setEndRowNum(int value) {
		m_endRowNum = value;
	}
}
