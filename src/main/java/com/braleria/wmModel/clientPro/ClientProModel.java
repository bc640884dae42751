/*
 * Request header, the second string ClientPro sends. On the client it is built from an IModule,
 * and getContent turns it into "###"-separated name=value pairs. The server rebuilds it with the
 * no-argument constructor and explainContent. Every field starts non-null, so getContent never
 * writes "null" for them.
 */
package com.braleria.wmModel.clientPro;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.IModule;

import java.io.File;

/**
 * <p>Title: ClientProModel</p>
 * <p>Description: 请求头，第二个发送的字符串。服务器据此分发请求（类型、状态、是否上传文件）</p>
 */
public class ClientProModel {

	/**
	 * 上传文件标识
	 */
	public static final String fileUp = "fileUp";

	/**
	 * 下载文件标识
	 */
	public static final String fileDown = "fileDown";

	/**
	 * 模型类型，服务器分发用
	 */
	private String m_typeModel;

	/**
	 * 模型状态（新增、修改、删除、加载、状态改变）
	 */
	private int m_state;

	/**
	 * 文件操作：fileUp 或空，不为 null
	 */
	private String m_fileOperation;

	/**
	 * 本地文件全名
	 */
	private String m_fileName;

	/**
	 * 服务器端使用，内容由 explainContent 读入
	 */
	public ClientProModel() {
		m_typeModel = "";
		// A header read from an empty or blank string keeps the load state (3) with empty type and
		// file fields.
		m_state = GuiUtil.LOADOPERATION;
		m_fileOperation = "";
		m_fileName = "";
	}

	/**
	 * 从要发送的模型生成请求头。
	 * 只有模型要求上传且本地文件存在、长度大于0时才标为上传
	 * @param model IModule
	 */
	public ClientProModel(IModule model) {
		this();
		m_typeModel = model.getTypeModel();
		m_state = model.getState();
		// A null file name leaves the empty string, so the file checks below see "" rather than
		// null.
		if (model.getFileName() != null) {
			m_fileName = model.getFileName();
		}
		if (fileUp.equalsIgnoreCase(model.getFileOperation())) {
			File file = new File(m_fileName);
			// A missing, non-regular or empty file leaves the operation empty, so ClientPro
			// uploads nothing.
			if (file.isFile() && file.length() > 0) {
				m_fileOperation = fileUp;
			}
		}
	}

	/**
	 * 解析内容字符串 "typeModel=…###state=…###fileOperation=…###fileName=…"
	 * @param value String
	 * @throws Exception
	 */
	public void explainContent(String value) throws Exception {
		if (value == null || value.trim().length() == 0) {
			return;
		}
		String content = value.trim();
		String split = "###";
		// Each pass cuts one field before the next "###". The test is > 0, so a remainder that
		// begins with "###" is not split further and goes whole to explainField. For example,
		// "typeModel=A###state=1" yields "typeModel=A", then "state=1".
		while (content.indexOf(split) > 0) {
			int index = content.indexOf(split);
			String field = content.substring(0, index);
			content = content.substring(index + split.length());
			explainField(field);
		}
		explainField(content);
	}

	/**
	 * 解析单个“名称=值”字段
	 * @param field String
	 */
	private void explainField(String field) {
		// Fields with an unknown name are ignored; a known name with nothing after "=" sets an
		// empty value.
		if (field.startsWith("typeModel=")) {
			m_typeModel = field.substring("typeModel=".length());
		} else if (field.startsWith("state=")) {
			// A state that is not a whole number makes parseInt throw NumberFormatException out of
			// explainContent.
			m_state = Integer.parseInt(field.substring("state=".length()));
		} else if (field.startsWith("fileOperation=")) {
			m_fileOperation = field.substring("fileOperation=".length());
		} else if (field.startsWith("fileName=")) {
			m_fileName = field.substring("fileName=".length());
		}
	}

	/**
	 * 生成内容字符串，与 explainContent 对应
	 * @return String
	 */
	public String getContent() {
		StringBuffer content = new StringBuffer();
		String split = "###";
		// A value containing "###" would be cut into separate fields by explainContent on the
		// other side.
		content.append("typeModel=").append(m_typeModel);
		content.append(split).append("state=").append(m_state);
		content.append(split).append("fileOperation=").append(m_fileOperation);
		content.append(split).append("fileName=").append(m_fileName);
		return content.toString();
	}

	/**
	 * 本地文件全名
	 * @return String
	 */
	public String getFileName() {
		return m_fileName;
	}

	/**
	 * 文件操作：fileUp 或空
	 * @return String
	 */
	public String getFileOperation() {
		return m_fileOperation;
	}

	/**
	 * 模型状态
	 * @return int
	 */
	public int getState() {
		return m_state;
	}

	/**
	 * 模型类型
	 * @return String
	 */
	public String getTypeModel() {
		return m_typeModel;
	}
}
