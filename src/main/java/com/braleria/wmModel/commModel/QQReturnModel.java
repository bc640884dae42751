/*
 * Holds a server reply and converts it to and from a flat text form made of name=value fields
 * joined by @@@. getContent always writes returnNo first, writes errorMessage and the userDefine
 * fields only when they are non-blank, and always writes FileName and outFileName. explainContent
 * splits such text, and explainField assigns each field by its prefix. When a reply names a file,
 * getHaveNoFile reports this, and getInFileName1 builds the local path in the user temp directory.
 * curIP and typeModel are not part of the text form.
 */
package com.braleria.wmModel.commModel;

import com.braleria.wmModel.GuiUtil;

import java.io.File;

/**
Title:        QQReturnModel
Description:  服务器返回值
 */
public class QQReturnModel {
	
	/**
	 *返回值 
	 */
	private int m_returnNo = 0;
    
  
  /**
   * 人为定义错误
   */
  private String m_errorMessage = "";
  
  /**
     * 用户定义，未知所有信息
     */
    private String m_userDefine = "";

    /**
     * 其他解析时使用
     */
    private String m_userDefine1 = "";

    /**
     * 其他解析时使用
     */
    private String m_userDefine2 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine3 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine4 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine5 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine6 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine7 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine8 = "";
    /**
     * 其他解析时使用
     */
    private String m_userDefine9 = "";
	
    /**
     * 返回文件名（相对）需要下载全名就加上下载目录前部分
     */
    private String m_outFileName = "";

    /**
     * 回传文件名（需要带#GuiUtil.getUserTempDir()目录）
     */
    private String m_inFileName = "";
    
    /**
     * 模型类
     */
    private String m_typeModel = "";
    
    /**
     * 文件名（只有文件名称）
     */
    private String m_fileName = "";
    /**
     * 当前登陆者IP
     */
    private String m_curIP = "";
    
    /**
     * Every string field starts empty rather than null because getContent calls trim on each one.
     * For the same reason, the setters must not be given null, or getContent fails.
     */
    public QQReturnModel(){
    	m_errorMessage = "";
    	m_userDefine = "";
    	m_userDefine1 = "";
    	m_userDefine2 = "";
    	m_userDefine3 = "";
    	m_userDefine4 = "";
    	m_userDefine5 = "";
    	m_userDefine6 = "";
    	m_userDefine7 = "";
    	m_userDefine8 = "";
    	m_userDefine9 = "";
    	m_outFileName = "";
    	m_inFileName = "";
    	m_typeModel = "";
    	m_fileName = "";
    	m_curIP = "";
    }
    
    /**
     * 通过字符串生成返回类
     * @param value String
     * @throws Exception
     */
    public void explainContent(String value)throws Exception{
    	// Null or blank input leaves every field as it was.
    	if((value == null ) || (value.trim().length() ==0)) return;
    	String content = value.trim();
    	String split = "@@@";
    	// For example, returnNo=1@@@FileName=a.txt@@@outFileName=d/a.txt gives returnNo=1 and
    	// FileName=a.txt in the loop, and the remainder is handled below. The test is > 0, so text
    	// that starts with @@@ ends the loop at once and goes to explainField whole, as one field.
    	while (content.indexOf(split)>0) {
			int index = content.indexOf(split);
			String field = content.substring(0, index);
			content = content.substring(index+split.length());
			explainField(field);
    	}

    	// The piece after the last separator, or the whole text if there is no separator, is still
    	// a field.
    	explainField(content);
    	if(m_fileName.trim().length() == 0){
    		File file = new File(m_outFileName);
    		m_fileName = file.getName();
    	}
    }
    
    /**
     * 解析单个“名称=值”字段
     * @param field String
     */
    private void explainField(String field){
		// Each prefix includes the '=', so userDefine= does not match userDefine1= and FileName=
		// does not match outFileName=. A field with no known prefix is ignored.
		if(field.startsWith("returnNo=")) {
			// A value that is not an integer throws NumberFormatException. explainContent then
			// stops, with the fields parsed before it already set.
			m_returnNo = Integer.parseInt(field.substring("returnNo=".length()));
		}else if(field.startsWith("errorMessage=")) {
			m_errorMessage = field.substring("errorMessage=".length());
		}else if(field.startsWith("userDefine=")) {
			m_userDefine = field.substring("userDefine=".length());
		}else if(field.startsWith("userDefine1=")) {
			m_userDefine1 = field.substring("userDefine1=".length());
		}
		else if(field.startsWith("userDefine2=")) {
			m_userDefine2 = field.substring("userDefine2=".length());
		}
		else if(field.startsWith("userDefine3=")) {
			m_userDefine3 = field.substring("userDefine3=".length());
		}
		else if(field.startsWith("userDefine4=")) {
			m_userDefine4 = field.substring("userDefine4=".length());
		}
		else if(field.startsWith("userDefine5=")) {
			m_userDefine5 = field.substring("userDefine5=".length());
		}
		else if(field.startsWith("userDefine6=")) {
			m_userDefine6 = field.substring("userDefine6=".length());
		}
		else if(field.startsWith("userDefine7=")) {
			m_userDefine7 = field.substring("userDefine7=".length());
		}
		else if(field.startsWith("userDefine8=")) {
			m_userDefine8 = field.substring("userDefine8=".length());
		}
		else if(field.startsWith("userDefine9=")) {
			m_userDefine9 = field.substring("userDefine9=".length());
		}else if(field.startsWith("outFileName=")) {
			m_outFileName = field.substring("outFileName=".length());
		}
		else if(field.startsWith("FileName=")) {
			m_fileName = field.substring("FileName=".length());
		}
    }
    
    /**
     * 获取返回的消息体，不含文件体
     * @return String
     */
    public String getContent(){
    	StringBuffer content = new StringBuffer();
    	String split ="@@@";
    	// returnNo always comes first, so this text never begins with the separator, which
    	// explainContent would not split on.
    	content.append("returnNo=").append(m_returnNo);

    	// Blank optional fields are left out, so a receiver that parses this text keeps its own
    	// defaults for them.
    	if(m_errorMessage.trim().length() > 0 ){
    		content.append(split).append("errorMessage=").append(m_errorMessage);
    	}
    	if(m_userDefine.trim().length() > 0 ){
    		content.append(split).append("userDefine=").append(m_userDefine);
    	}
    	if(m_userDefine1.trim().length() > 0 ){
    		content.append(split).append("userDefine1=").append(m_userDefine1);
    	}
    	if(m_userDefine2.trim().length() > 0 ){
    		content.append(split).append("userDefine2=").append(m_userDefine2);
    	}
    	if(m_userDefine3.trim().length() > 0 ){
    		content.append(split).append("userDefine3=").append(m_userDefine3);
    	}
    	if(m_userDefine4.trim().length() > 0 ){
    		content.append(split).append("userDefine4=").append(m_userDefine4);
    	}
    	if(m_userDefine5.trim().length() > 0 ){
    		content.append(split).append("userDefine5=").append(m_userDefine5);
    	}
    	if(m_userDefine6.trim().length() > 0 ){
    		content.append(split).append("userDefine6=").append(m_userDefine6);
    	}
    	if(m_userDefine7.trim().length() > 0 ){
    		content.append(split).append("userDefine7=").append(m_userDefine7);
    	}
    	if(m_userDefine8.trim().length() > 0 ){
    		content.append(split).append("userDefine8=").append(m_userDefine8);
    	}

    	if(m_userDefine9.trim().length() > 0 ){
    		content.append(split).append("userDefine9=").append(m_userDefine9);
    	}

    	// FileName and outFileName are always written, even when empty, so the parsed side always
    	// receives both keys.
    	content.append(split).append("FileName=").append(m_fileName);
    	content.append(split).append("outFileName=").append(this.m_outFileName);
    	return content.toString();
    }

    public String getCurIP() {
		return m_curIP;
	}


	/**
     * 获取ERROR信息
     * @return String
     */
    public String getErrorMessage(){
    	return m_errorMessage;
    }

    /**
     * 获取文件名称
     * @return String 文件名称
     */
    private String getFileName() {
    	// getInFileName1 is the only caller in this class.
    	return m_fileName;
    }
    
    /**
     * 是否有返回文件
     * @return String 有无文件标识
     */
    public String getHaveNoFile(){
    	// A blank or spaces-only outFileName counts as no file.
    	if(m_outFileName.trim().length() == 0) return GuiUtil.NO_FILE;
    	else return GuiUtil.HAVE_FILE;
    }

    /**
     * 获取回传文件名（需要带#GuiUtil.getUserTempDir()目录）
     * @return String
     */
    public String getInFileName(){
    	return m_inFileName;
    }

    /**
     * 生成回传文件名（#GuiUtil.getUserTempDir()目录加文件名），已存在的文件先删除
     * @return String
     */
    public String getInFileName1(){
    	String tempDir = GuiUtil.getUserTempDir();
    	// Only the last path part is kept, so x/y/r.xml becomes r.xml and the result sits directly
    	// in the temp directory.
    	String name = new File(getFileName()).getName();
    	// These two names would point at the temp directory itself or at its parent instead of a
    	// file, so they are refused.
    	if (name.equals(".") || name.equals("..")) {
    		throw new IllegalArgumentException("Invalid file name: " + name);
    	}
    	String value = new StringBuffer().append(tempDir).append(File.separator).
    			append(name).toString();
    	File file = new File(value);
    	// An old file with the same name is removed so the returned path is free. The result of
    	// delete is not checked.
    	if(file.exists()) file.delete();
    	// The path is cached so that getInFileName returns it. Until this method runs,
    	// getInFileName returns an empty string.
    	m_inFileName =  value;
    	return m_inFileName;
    }
    
    /**
     * 获取返回文件名（相对）需要下载全名就加上下载目录前部分
     * @return String
     */
    public String getOutFileName(){
    	return m_outFileName;
    }

    /**
     * 值
     * @return int
     */
    public int getReturnNo(){
    	return m_returnNo;
    }

    /**
     * 用户定义，未知所有信息
     * @return String
     */
    public String getUserDefine(){
    	return m_userDefine;
    }

    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine1(){
    	return m_userDefine1;
    }

    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine2(){
    	return m_userDefine2;
    }

    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine3(){
    	return m_userDefine3;
    }
    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine4(){
    	return m_userDefine4;
    }
    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine5(){
    	return m_userDefine5;
    }
    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine6(){
    	return m_userDefine6;
    }
    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine7(){
    	return m_userDefine7;
    }
    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine8(){
    	return m_userDefine8;
    }
    /**
     * 其他解析时使用
     * @return String
     */
    public String getUserDefine9(){
    	return m_userDefine9;
    }
    
    /**
     * 当前登陆者IP
     * @param value String
     */
    public void setCurIP(String value){
    	m_curIP = value;
    }

    /**
     * m_errorMessage
     * @param val String
     */
    public void setErrorMessage(String val){
    	m_errorMessage = val;
    }
    
    /**
     * m_fileName
     * @param val String
     */
    public void setFileName(String val){
    	m_fileName = val;
    }
    /**
     * 返回文件名（相对）需要下载全名就加上下载目录前部分
     * @param value String
     */
    public void setOutFileName(String value){
    	this.m_outFileName = value;
    }
    /**
     * m_returnNo
     * @param val int
     */
    public void setReturnNo(int val){
    	m_returnNo = val;
    }
    
    /**
     * m_typeModel
     * @param val String
     */
    public void setTypeModel(String val){
    	m_typeModel = val;
    }
    
    /**
     * m_userDefine
     * @param val String
     */
    public void setUserDefine(String val){
    	m_userDefine = val;
    }
    /**
     * m_userDefine1
     * @param val String
     */
    public void setUserDefine1(String val){
    	m_userDefine1 = val;
    }
    /**
     * m_userDefine2
     * @param val String
     */
    public void setUserDefine2(String val){
    	m_userDefine2 = val;
    }
    /**
     * m_userDefine3
     * @param val String
     */
    public void setUserDefine3(String val){
    	m_userDefine3 = val;
    }
    /**
     * m_userDefine4
     * @param val String
     */
    public void setUserDefine4(String val){
    	m_userDefine4 = val;
    }
    
    /**
     * m_userDefine5
     * @param val String
     */
    public void setUserDefine5(String val){
    	m_userDefine5 = val;
    }
    /**
     * m_userDefine6
     * @param val String
     */
    public void setUserDefine6(String val){
    	m_userDefine6 = val;
    }
    /**
     * m_userDefine7
     * @param val String
     */
    public void setUserDefine7(String val){
    	m_userDefine7 = val;
    }
    /**
     * m_userDefine8
     * @param val String
     */
    public void setUserDefine8(String val){
    	m_userDefine8 = val;
    }

    /**
     * m_userDefine9
     * @param val String
     */
    public void setUserDefine9(String val){
    	m_userDefine9 = val;
    }
}
