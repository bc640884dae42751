/*
 * Models a file or image stored in a large field, identified by table, column and integer key.
 * getContent serializes its fields as "key=value" parts joined by "###", and explainContent with
 * explainField parses them back. Setting a positive key marks the record for loading;
 * getLoadFileUrl then runs one download through upSave with the fileDown operation. proReturnValue
 * takes the reply's user-defined content and local file name into fileUrl and m_file.
 */
package com.braleria.wmModel;

import com.braleria.wmModel.clientPro.ClientProModel;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

import java.io.File;

import javax.swing.ImageIcon;

public class ImageAndFile
    extends CAModel {
/**
 * A local path or name; an empty value means nothing is loaded.
 */
protected String fileUrl = "";  //读取的URL

    //kernel使用的字段在此
    protected String m_column = "";
    protected String m_tableName = "";
    protected String m_saveFileName = "";

    /**
     * 0 means no stored record yet; setFileUrl treats it as a new entry.
     */
    protected int m_idkey = 0;

    private File m_file = null;

    /**
     * Set by a positive key or by setValue; cleared after one download attempt in getLoadFileUrl.
     */
    private boolean m_isLoad = false;

    private boolean m_isImage = false;
  /**
   * 构造函数
   * @param column String
   * @param tableName String
   * @param isImage boolean
   */
  public ImageAndFile(String column,String tableName,boolean isImage) {

    m_tableName = tableName;
    m_column = column;
    m_isImage = isImage;
  }

  public ImageAndFile(){
    super();
  }

  /**
   * 文件下载
   */
  private void downFile(){
    // The fileDown operation is set only for this upSave call and then cleared, even when an
    // exception occurs; the exception is swallowed, so fileUrl keeps its earlier value.
    try{
      //下载该大字段文件-----
      this.setFileOperaiton(ClientProModel.fileDown);
      //-----数据库主动会加载该图片（已经加载到fileUrl）
      upSave();
      this.setFileOperaiton("");

    }catch(Exception ex){
      this.setFileOperaiton("");
    }
  }

    public void explainContent(String value) throws Exception {

    if (null == value || value.trim().length() == 0)
        return;

    String content = value.trim();
    String split = "###";

    // A check of "> 0" means a "###" at position 0 ends the loop, and the rest goes to
    // explainField as one part. For example, "tableName=T###column=C" splits into "tableName=T"
    // and "column=C".
    while (content.indexOf(split) > 0) {

        int index = content.indexOf(split);

        String part = content.substring(0, index);
        content = content.substring(index + split.length());

        explainField(part);
    }

    //最后一段
    explainField(content);

  }

    /**
     *
     * @param part String
     */
    private void explainField(String part) {
        // Parts with unknown prefixes are ignored; a non-numeric idkey throws
        // NumberFormatException out of explainContent.
        if (part.startsWith("tableName=")) {
            m_tableName = part.substring("tableName=".length());

        } else if (part.startsWith("column=")) {
            m_column = part.substring("column=".length());

        } else if (part.startsWith("fileUrl=")) {
          fileUrl = part.substring("fileUrl=".length());

        } else if (part.startsWith("saveFileName=")) {
            m_saveFileName = part.substring("saveFileName=".length());

        } else if (part.startsWith("fileOperation=")) {
            m_fileOperation = part.substring("fileOperation=".length());

        } else if (part.startsWith("idkey=")) {
            m_idkey = Integer.parseInt(part.substring("idkey=".length()));
        }

    }

  protected void finalize() throws Throwable {
    m_file = null;
    super.finalize();
  }

  public String getColumnName() {
    return m_column;
  }

  /**
   * 组成数据文件内容
   * @return String
   */
  public String getContent() {

    // For example, table T, column C, key 5 and no file give
    // "tableName=T###column=C###saveFileName=###fileOperation=###idkey=5"; a loaded file adds only
    // its name, not its full path.
    StringBuffer content = new StringBuffer();
    String split = "###";

    content.append("tableName=").append(this.m_tableName);
    content.append(split).append("column=").append(this.m_column);
    content.append(split).append("saveFileName=").append(this.m_saveFileName);
    content.append(split).append("fileOperation=").append(this.m_fileOperation);
    content.append(split).append("idkey=").append(m_idkey);

    if (null != m_file)
      content.append(split).append("fileUrl=").append(m_file.getName());

    return content.toString();
  }



  /**
   * 取出加载的对象实例f
   * @return File
   */
  public File getFile(){
      return m_file;
  }

  /**
   * 文件名称
   * @return String
   */
  public String getFileName() {
    return fileUrl;
  }

  public int getKeyID() {
    return m_idkey;
  }

  /**
   * 获得URL文件名称
   * @return String
   */
  public String getLoadFileUrl() {

    //给界面调用加载动态文件
    if (fileUrl.trim().length() == 0 && m_idkey > 0) {

      // A download happens only when fileUrl is empty, the key is positive and a load is pending,
      // so the download runs once per setKeyValue or setValue call.
      if (m_isLoad){
    	downFile();
        m_isLoad = false;

        // For a non-image file the result after download is returned as is, and m_state is not
        // changed.
        if (!m_isImage)
          return fileUrl;

          //界面显示的名称
          if (fileUrl.trim().length() > 0) {
            // A non-empty fileUrl here relies on m_file having been set with it, as proReturnValue
            // and setFileUrl both do.
            fileUrl = m_file.getAbsolutePath();

          m_state = GuiUtil.LOADOPERATION;
          try{
            // The ImageIcon is built from the file URL and discarded; any exception is only
            // printed, and the state stays LOADOPERATION.
            new ImageIcon(m_file.toURL());
          }catch(Exception ex){
            ex.printStackTrace();

          }

        } else {
            // An empty fileUrl after the download sets the state to NEWOPERATION.
            m_state = GuiUtil.NEWOPERATION;
        }
      }
    }

    return fileUrl;
  }

  /**
   * 取得本地存储的文件名
   * @return String
   */
  public String getSaveFileName() {
    return m_saveFileName;
  }


    public String getTypeModel() {
        return QQConstant.ImageAndFile;
    }

    public String getfileUrl() {
        return fileUrl;
    }

    public void proReturnValue(QQReturnModel returnModel) throws
        Exception {
    // The user-defined content is parsed first, so a non-empty local file name from the reply then
    // overrides any fileUrl it contained.
    explainContent(returnModel.getUserDefine());

    String inFileName = returnModel.getInFileName();

    if (inFileName.trim().length() > 0) {
      this.fileUrl = inFileName;
      m_file = new File(fileUrl);

    }
  }
  public void setFileUrl(String value) {
    if (value == null)
      return;

    // Key 0 sets the state field directly to NEWOPERATION; any other key goes through setState
    // with UPDATEOPERATION.
    if (m_idkey == 0)
      //增加
      m_state = GuiUtil.NEWOPERATION;
    else
      this.setState(GuiUtil.UPDATEOPERATION);

    this.fileUrl = value;
    m_file = new File(value);
  }
  public void setKeyID(int value) {
    m_idkey = value;
  }

  public void setKeyValue(int value) {
    // A positive key schedules a download, and zero or a negative key marks the record for
    // deletion. Both clear the local file and the server path of the last upload, so that the
    // next upload gets its own file.
    if (value >
        0) {
      m_idkey = value;

      m_isLoad = true;
    } else {
      // A zero or negative value leaves m_idkey unchanged and does not schedule a load.
      this.setState(GuiUtil.DELETEOPERATION);
    }

    this.fileUrl = "";
    m_saveFileName = "";

    m_file = null;
  }

  public void setSaveFileName(String value) {
    m_saveFileName = value;
  }

  /**
   * Unlike setKeyValue, this stores any value without a state change; 0 or a negative value still
   * sets m_isLoad, but getLoadFileUrl only downloads when m_idkey > 0.
   */
  public void setValue(int value) {

    m_idkey = value;
    m_isLoad = true;
    this.fileUrl = "";
    m_saveFileName = "";

    m_file = null;
  }

}
