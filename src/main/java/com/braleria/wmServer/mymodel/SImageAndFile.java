/*
 * Handles server-side upload, download and record upkeep for a stored image or file and its
 * au_image row. Save branches on the file operation. An upload is recorded only if the file
 * already sits at the save path. A download looks up the stored name and path by key and hands
 * them to the return model. Any other operation goes straight to saveImage, which inserts, updates
 * or deletes the row and the file by model state. setReturnModel must be called before Save, which
 * ends by writing the content into the return model.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.extend.DataUtil;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.ImageAndFileDB;
import com.braleria.model.Util.ReportExportUtil;
import com.braleria.model.Util.SystemEnv;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.ImageAndFile;
import com.braleria.wmModel.clientPro.ClientProModel;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SImageAndFile extends ImageAndFile implements IServerModel{
	/**
	 * Carries the output path, file name and content back to the caller; set through
	 * setReturnModel.
	 */
	private QQReturnModel m_returnModel=null;
	public SImageAndFile() {
	}

	public void Save() throws Exception
	{
		if (this.getFileOperation().equalsIgnoreCase(ClientProModel.fileUp)) {
			File file = new File(this.getSaveFileName());
			// An upload whose file is missing at the save path writes no row, but its content is
			// still passed back.
			if (file.exists()) {
				saveImage();
			}
		}
		else
		if (this.getFileOperation().equalsIgnoreCase(ClientProModel.fileDown)) {
			this.fileUrl=ImageAndFileDB.getFileName(m_idkey);
			m_saveFileName=ImageAndFileDB.getFileFullName(m_idkey);
			File file = new File(m_saveFileName);
			// If the stored file is gone, the return model gets no file name for the download.
			if (file.exists()) {
				m_returnModel.setOutFileName(m_saveFileName);
				m_returnModel.setFileName(fileUrl);
			}
		}
		else {
			saveImage();
		}
		m_returnModel.setUserDefine(this.getContent());
	}
	private void deleteFile()
	{
		String filePath=ImageAndFileDB.getFileFullName(m_idkey);
		File file=new File(filePath);
		// The boolean result is ignored, so a missing file raises nothing.
		file.delete();
	}
	private static String getImageFileName(String tableName,String column,String fileName)
	{
		StringBuffer path = new StringBuffer(ReportExportUtil.getUpLoadFilePath(tableName,column));
		File file=new File(fileName);
		 String file1=file.getName();
		 // The extension starts at the first dot: photo.tar.gz keeps .tar.gz, and a name without a
		 // dot gets no extension.
		 int index=file1.indexOf(".");
		 file1=index>=0?file1.substring(index):"";
		 //to the millisecond: two uploads to one column within a second keep apart files
		 SimpleDateFormat  dataFormat2 = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
		 String timeStamp = dataFormat2.format(new Date());
		 // For example, uploading a.jpg yields the column's upload folder, a slash, the formatted
		 // timestamp and then .jpg.
		 return new StringBuffer()
		 .append(path).append("/")
		 .append(timeStamp).append(file1).toString();
	}
	public String getSaveFileName()
	{
		// The path is built once and cached, so later calls return the same name; m_saveFileName
		// must be non-null here because trim is called on it.
		if(m_saveFileName.trim().length()==0)
			m_saveFileName=getImageFileName(this.m_tableName,this.m_column,this.fileUrl);
		return m_saveFileName;
	}
	//取得表字段对应的上传文件路径
	public static String getUpLoadFilePath(String tableName,String fieldName) {
		// For example, table au_image and field imageurl give UpLoadPath\au_image_imageurl under
		// the user directory.
		String uploadPath = getUploadFilePath(); //取得总的UpLoads的路径
		//取得UpLoadFile的路径
		String uploadFilePath =
				new StringBuffer(uploadPath).append("\\").append(tableName).
				append("_").append(fieldName).toString();
		boolean isCreated = false;
		File uploadFolder = new File(uploadFilePath);
		if (!uploadFolder.exists() || !uploadFolder.isDirectory()) { //判断目录是否存在
			// mkdir creates a single level, so this relies on getUploadFilePath having already
			// made the parent folder.
			isCreated = uploadFolder.mkdir(); //判断是否创建目录
			if (!isCreated) {
				uploadFilePath = SystemEnv.getUserDir(); //如果没有目录，将路径设置在当前路径下；
			}
		}
		return uploadFilePath;
	}
		//文件目录在总的UpLoaadPath目录下
	public static String getUploadFilePath() {
		String uploadPath =
				new StringBuffer(SystemEnv.getUserDir()).append("\\UpLoadPath").
				toString(); //取得总的UpLoads的路径
		boolean isCreated = false;
		File uploadFolder = new File(uploadPath);
		// A plain file with this name also makes mkdir fail, which returns the user directory
		// instead.
		if (!uploadFolder.exists() || !uploadFolder.isDirectory()) { //判断是否存在uploadPath目录
			isCreated = uploadFolder.mkdir(); //判断是否创建目录
			if (!isCreated) {
				uploadPath = SystemEnv.getUserDir(); //如果没有目录，将路径设置在当前路径下；
			}
		}
		return uploadPath;
	}
	private void saveImage() throws Exception {
		StringBuffer sql = new StringBuffer();
		Connection conn = null;
		// A connection is opened only for states at or below DELETEOPERATION; the statements below
		// run on it, so any state that builds SQL must lie in that range.
		if (this.getState() <= GuiUtil.DELETEOPERATION) {
			conn = DBConnect.getConn();
		}
		int idkey = 0;
		String name = null;
		String imageUrl = null;
		if (this.getState() == GuiUtil.NEWOPERATION) {
			// The key is taken before the insert but copied into the model only after the insert
			// succeeds.
			idkey = DataUtil.getKeyNextNo("au_image", conn, -1, -1);
			name = this.getfileUrl();
			imageUrl = this.getSaveFileName();
			sql.append(" insert into au_image(idimage,name,imageurl) values (").
					append(idkey).
					append(",?,?)");

		}
		else if (this.getState() == GuiUtil.UPDATEOPERATION) {
			//新文件写在旧路径时保留，否则删除旧文件
			if (!ImageAndFileDB.getFileFullName(m_idkey).equals(this.getSaveFileName()))
				deleteFile();
			name = this.getfileUrl();
			imageUrl = this.getSaveFileName();
			sql.append(" update au_image set name=?").
					append(", imageurl=?").
					append(" where idimage=").
					append(this.getKeyID());

		}
		else if (this.getState() == GuiUtil.DELETEOPERATION) {
			deleteFile(); //删除文件
			// The idimage>0 condition means a model with key 0 deletes no row.
			sql.append("delete from au_image where idimage>0 and idimage=").append(this.
					getKeyID());

		}

		if (sql.length() > 0) {

			PreparedStatement pstmt = null;
			try {
				pstmt = conn.prepareStatement(sql.toString());
				if (this.getState() == GuiUtil.NEWOPERATION || this.getState() == GuiUtil.UPDATEOPERATION) {
					pstmt.setString(1, name);
					pstmt.setString(2, imageUrl);
				}
				pstmt.executeUpdate();
				if (this.getState() == GuiUtil.NEWOPERATION) {
					this.setKeyID(idkey);
				}
				// Saved new or updated records return to LOADOPERATION before the delete check
				// below runs, so only a model still in DELETEOPERATION has its key reset to 0.
				if (this.getState() == GuiUtil.UPDATEOPERATION ||
					this.getState() == GuiUtil.NEWOPERATION) {
					this.setState(GuiUtil.LOADOPERATION);
				}
				if (this.getState() == GuiUtil.DELETEOPERATION) {
					this.setKeyID(0);
				}
			}
			catch (SQLException e) {
				// clearPK receives the error and the connection first; an SQLException with error
				// code 0 is not rethrown, and the model keeps its old key and state.
				DataUtil.clearPK(e, conn);
				if (e.getErrorCode() != 0) {
					throw new Exception(e.getLocalizedMessage());
				}
			}
			finally {
				sql = null;
				// Closes the statement and the connection together.
				DBUtil.closeRS(pstmt, null, conn);
			}
		}
	}
	public void setReturnModel(QQReturnModel value)
	{
		this.m_returnModel=value;
	}
}
