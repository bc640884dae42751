/*
 * Base for models that are stored as an XML file with a DATAS root holding RowData elements, and
 * uploaded through ClientPro. Reading goes from explainFile to traverse, which calls readField for
 * each RowData element. Writing goes from writerFile to saveData inside the DATAS element.
 * Attached ImageAndFile objects are queued with addSaveBeforeObj. upSave saves them first through
 * saveBeforeObj, which marks this model changed and copies each attachment's key ID in through
 * setNameValue. Only then does ClientPro send this model, and m_state goes back to LOADOPERATION.
 * readField, saveData, setNameValue and proReturnValue do nothing here, so subclasses fill them
 * in.
 */
package com.braleria.wmModel.commModel;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ImageAndFile;
import com.braleria.wmModel.clientPro.ClientPro;
import com.braleria.wmModel.clientPro.ClientProModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URL;
import java.util.Vector;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>：支持序列化的父类，子类要实现explainContent和getContent方法
 * 1、保存修改此表都会添加到saveBeforeObjects表中，保存此表则会先保存所有此表中附加的对象，例如图片、文件等。
 */
public abstract class CAModel implements IModule,Serializable  {

	/**
	 * 操作文件，没有为空
	 */
	protected String m_fileOperation;
	
	/**
	 * 需要提前保存的对象，所有的新增，修改和没操作的会在保存后增加到数据库或者上传数据
	 * 如果图片和文只能保存一次，必须保存主体的后，再保存图片和文
	 */
	private Vector m_saveBeforeObjects;
	
	/**
	 * 此表现在应该状态
	 */
	protected int m_state = GuiUtil.LOADOPERATION;

	/**
	 * 构造
	 * 初始化表
	 *
	 */
	public CAModel(){
		// An empty string means no file operation. The capacity of 2 only sizes the queue at
		// first, and it grows as needed.
		m_saveBeforeObjects = new Vector(2);
		m_fileOperation = "";
	}

	/**
	 * 添加到需要提前保存的对象
	 * 新增，修改和没操作的会在保存后增加到数据库或者上传数据
	 * @param value ImageAndFile，保存此表前先保存此表
	 */
	public void addSaveBeforeObj(Object value){
		// Vector.contains uses equals, so an object already queued is not added again and is saved
		// once per saveBeforeObj. Only ImageAndFile objects should be added, because saveBeforeObj
		// casts every entry to that type.
		if (!(this.m_saveBeforeObjects.contains(value))){
			this.m_saveBeforeObjects.add(value);
		}
	}

	/**
	 * 解析内容字符串，生成类内容
	 * @param value 内容
	 * @throws Exception
	 */
	public abstract void explainContent(String value)throws Exception;
	
	/**
	 * <p>解析文件内容，生成其中的类</p>
	 * @param fileName 文件全名包括目录
	 * @throws Exception 
	 */
	public void explainFile(String fileName)throws Exception{
		File file = new File(fileName);
		// A missing file is not an error: the method returns without reading anything, and the
		// model keeps its current fields.
		if (!file.exists()) return;
        try {
            DOMParser parser = new DOMParser();
            // A DTD named in the DOCTYPE is looked up on the class path by the last segment of its
            // system id, so a system id ending in /data.dtd loads data.dtd. When nothing is found,
            // null is returned and SAX lets the parser open the system id itself.
            parser.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId,String systemId) throws SAXException, IOException {
					InputSource inputSource = null;
					if (systemId != null) {
						String dtd = systemId.substring(systemId.lastIndexOf("/") + 1); // the DTD's file name
						ClassLoader classLoader = this.getClass().getClassLoader();
						URL url = null;
						if (classLoader != null) {
							url = classLoader.getResource(dtd);
							if (url==null) {
								classLoader = this.getClass().getClassLoader();
							}
						}
						InputStream is = classLoader.getResourceAsStream(dtd);
						if (is != null) {
							InputStreamReader isr = new InputStreamReader(is);
							inputSource = new org.xml.sax.InputSource(isr);
						}
					}
					return inputSource;
				}
			});

			String uri = "";
	        if(null != file && null!=file.toURI()) {
	            uri = file.toURI().toString();
	            parser.parse(uri);

	            // The whole tree is built first, and traverse then walks it from the root element.
	            Document document = parser.getDocument();
	            traverse(document.getDocumentElement());
	        }
        }
        catch(IOException io)   {
            throw io;
        }
        catch(Exception e)  {
            throw e;
        }
	}

	/**
	 * 取得要保存的值
	 * @return XML形式类内容
	 */
	public abstract String getContent();

	/**
	 * 获取文件名
	 * @return String
	 */
	public String getFileName() {
		return "";
	}

	/**
	 * 操作文件，没有为空
	 * 新建“NEWOPERATION”，修改“UPDATEOPERATION”，删除“DELETEOPERATION”
	 */
	public String getFileOperation() {
		return m_fileOperation;
	}

	/**
	 * 获取要保存的文件全路径
	 * @return String
	 */
	public String getSaveFileName() {
		return "";
	}

	/**
	 * 此表现在应该状态
	 * @return int
	 */
	public int getState() {
		return m_state;
	}

	/**
	 * 类类型，IModule
	 * @return String
	 */
	public abstract String getTypeModel();

	/**
	 * 返回值
	 * @param returnModel QQReturnModel
	 * @throws Exception
	 */
	public void proReturnValue(QQReturnModel returnModel)throws Exception{
	}

	/**
	 * 读取RowData节点的属性，由子类实现
	 * @param nnm 属性
	 */
	public void readField(NamedNodeMap nnm) {
	}

	/**
	 * <p>在上传之前先保存附加的图像和文件信息</p>
	 * <p>1：新增和修改过的对象设置为上传文件操作</p>
	 * <p>2：不是已保存上传状态的对象执行保存</p>
	 * <p>3：新增或删除过的对象，把此表状态设为修改过</p>
	 * <p>4：把对象的ID写入此表对应的字段</p>
	 *
	 */
	public void saveBeforeObj()throws Exception{
		try{
			int cout = this.m_saveBeforeObjects.size();
			for(int i=0;i<cout;i++){
				ImageAndFile obj = ( ImageAndFile ) this.m_saveBeforeObjects.get(i);
				// The state before the save: a saved object is left LOADOPERATION.
				int state = obj.getState();
				// Only new or changed attachments are marked for upload, and an unchanged one
				// keeps its file operation.
				if ((obj.getState()==GuiUtil.NEWOPERATION)||(obj.getState()==GuiUtil.UPDATEOPERATION)){
					obj.setFileOperaiton(ClientProModel.fileUp);
				}
				if (obj.getState() != GuiUtil.LOADOPERATION){
					obj.upSave();
				}
				// This uses the state captured before the save, because upSave has since reset it.
				// A new or deleted attachment changes this model, so the model is marked updated,
				// but a model in NEWOPERATION stays new (see setState).
				if ((state==GuiUtil.NEWOPERATION)||(state==GuiUtil.DELETEOPERATION)){
					this.setState(GuiUtil.UPDATEOPERATION);
				}
				// This runs for every attachment, saved or not, so the column named by
				// getColumnName always gets the current key ID before this model is sent.
				setNameValue(obj.getColumnName(),obj.getKeyID());
			}
		}catch(Exception exp){
			throw exp;
		}

	}

	/**
	 * 写入数据行，由子类实现
	 * @param pw 输出
	 */
	public void saveData(PrintWriter pw){
	}

	/**
	 * 操作文件，没有为空
	 * 新建“NEWOPERATION”，修改“UPDATEOPERATION”，删除“DELETEOPERATION”
	 * @param value String
	 */
	public void setFileOperaiton(String value) {
		m_fileOperation = value;
	}

	/**
	 * 参数名称
	 * 为需要更新的参数添加更新值
	 * @param name 此表有需要更新字段的属性名
	 * @param value 被添加表的ID
	 */
	public void setNameValue(String name,int value){
	}

	/**
	 * 设置此表现在应该状态，新增状态不修改
	 * @param value int
	 */
	public void setState(int value) {
		// Once the state is NEWOPERATION, only upSave can change it, because upSave writes m_state
		// directly. For example, NEWOPERATION followed by setState(UPDATEOPERATION) stays
		// NEWOPERATION.
		if(this.m_state != GuiUtil.NEWOPERATION ) this.m_state = value;
	}

	/**
	 * 递归树，主要是解析DOM
	 * 遇到RowData节点时读取其属性
	 * @param node DOM节点
	 */
	public void traverse(Node node) {
		int i;
		NodeList children;
		// DATAS is the root that writerFile writes. It needs no action of its own, so only its
		// children are visited.
		if ((node.getNodeType()==Node.ELEMENT_NODE)&&(node.getNodeName().equals("DATAS"))){;
			;
		}else if (((node.getNodeType()==Node.ELEMENT_NODE)&&(node.getNodeName().equals("RowData")))){
			    NamedNodeMap nnm = node.getAttributes();
			    // The attributes of each RowData element go to the subclass. The loop below still
			    // descends, so RowData elements nested at any depth are read too, in document
			    // order.
			    readField(nnm);
		}

		children = node.getChildNodes();
		if (children != null) {
			for(i = 0; i < children.getLength(); i++) {
				traverse(children.item(i));
			}
		}

	}

	/**
	 * 保存数据并上传
	 * 保存前先保存#saveBeforeObj()
	 * 使用ClientPro执行保存或上传数据
	 * 之后设置此表状态为已经上传
	 * @throws Exception
	 */
	public void upSave()throws Exception{
		// Attachments go first so that their key IDs are already in this model's fields when
		// ClientPro sends it.
		this.saveBeforeObj();

		ClientPro mycom = new ClientPro();
		mycom.execPro(this);
		// This is set directly rather than through setState, which would leave a NEWOPERATION
		// state unchanged.
		this.m_state =  GuiUtil.LOADOPERATION;
	}

	/**
	 * <p>Title: writerFile</p>
	 * <p>Description: 保存数据,请自行生成文件全路径，文件不存在则创建</p>
	 * @param fullName 文件全路径
	 * @throws Exception 写入失败（目录不存在、磁盘已满、saveData出错）
	 */
	public void writerFile(String fullName)throws Exception{
		File file = new File(fullName);
		PrintWriter pw = null;
		String encoding = "";

		try {
			String fileencoding ="UTF-8";
			// encoding starts empty, so this branch is taken, and both the writer charset and the
			// declared encoding become UTF-8.
			if (encoding == null || encoding.trim().equals("")) {
				encoding = "UTF-8";
			}else{
				fileencoding = encoding;
				if (fileencoding.equalsIgnoreCase("UTF-8")) {
					fileencoding = "UTF8";
				}
			}

			if (!file.exists()) {
				file.createNewFile();
			}
			String aFilename = file.getAbsolutePath();

		    // FileOutputStream truncates an existing file, so the new content replaces whatever
		    // was there.
		    pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(aFilename),fileencoding));
		    pw.print("<?xml version=\"1.0\"");
	        if (encoding != null && encoding.length() > 0) {
	            pw.print(" encoding=\"" + encoding + "\" ");
	        }
	        pw.println(" ?>");

		    pw.println("<DATAS>");

			// Subclasses write their RowData lines here. The DATAS wrapper matches what traverse
			// expects when the file is read back.
			saveData(pw);//保存

	        pw.println("</DATAS>");

	        pw.flush();
	        pw.close();
	        // PrintWriter keeps its write errors to itself
	        if (pw.checkError()) {
	        	throw new IOException(aFilename);
	        }
			pw = null;

		}catch(Exception  ex) {
			pw = null;
			throw ex;
		} finally {
			pw = null;

		}

	}

}
