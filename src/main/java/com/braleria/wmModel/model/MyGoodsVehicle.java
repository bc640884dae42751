/*
 * Holds one listing record: a key, a goods-or-vehicle flag, memo text, an edit time, the name in
 * fillUser and a status note. getContent writes these as key=value pairs joined by "###", and
 * explainContent parses that text back into this object field by field. Only the status note has a
 * setter.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;

public class MyGoodsVehicle extends CAModel {
	private int m_idkey ;	
	
	//是货源true 还是车源false
	private boolean m_isGoods ;
	private String m_memo ;
	//记录时间
	private String m_editTime ;
	private String m_fillUser ;
	
	//信息提供者对货源状态的记录 如：暂无车，联系客户中，运输中
	private String m_infoState ;
	
	/**
	 * Fills the defaults and then overwrites each one with its argument, so the result holds
	 * exactly the given values, nulls included.
	 */
	public MyGoodsVehicle(int idkey,boolean isGoods,String memo,String editTime,String fillUser,String infoState){
		m_idkey = 0;
		m_isGoods = true;
		m_memo = "";
		//记录时间
		m_editTime = null;
		m_fillUser = "";
		m_idkey = idkey;
		m_isGoods =isGoods ;
		//信息提供者对货源状态的记录 如：暂无车，联系客户中，运输中
		m_infoState = "";
		m_memo = memo;
		m_editTime = editTime;
		m_fillUser = fillUser;
		m_infoState = infoState;
	}
	/**
	 * Leaves m_editTime null, which getContent writes as the text "null" under editTime; parsing
	 * that back stores the string "null".
	 */
	public MyGoodsVehicle(){
		m_idkey = 0;
		m_isGoods = true;
		m_memo = "";
		m_infoState = "";
		//记录时间
		m_editTime = null;
		m_fillUser = "";		
	}
	
	//把字符串内容，转为内部content内容
	//buf:一般是客户端接收到的数据内容，利用本方法来解释buf的内容
	//并把buf的内容保存到本对象
	public void explainContent(String buf) throws Exception{
		// Null or blank input leaves the fields unchanged. An empty field before a separator stops
		// the loop early, leaving the rest as one unmatched piece.
		if (buf == null) return;
		if (buf.trim().length() == 0) return;
		
		//去掉收尾的控制字符
		String rest = buf.trim();
		String field;
		
		String separator = "###";
		
		//循环提取信息
		while (rest.indexOf(separator) > 0){
			int pos =rest.indexOf(separator);
			 field = rest.substring(0,pos);
			 
			 rest= rest.substring(pos+separator.length());
			 
			 explainField(field);
		 }//end of while
		 //解释最后一个字段
		 explainField(rest);
	}
	
	/**
	 * The key here is the lower-case idkey that getContent writes. A non-numeric idkey value
	 * throws NumberFormatException to the caller of explainContent, and unknown keys are skipped.
	 */
	private void explainField(String field){
		if (field.startsWith("idkey=") == true){
			 m_idkey = Integer.parseInt(field.substring(6));
		}else if (field.startsWith("infoState=") == true){
			m_infoState = field.substring(10);
		}else if (field.startsWith("isGoods=") == true){
			m_isGoods = GuiUtil.getBoolean(field.substring(8));
		}else if (field.startsWith("memo=") == true){
			m_memo = field.substring(5);
		}else if (field.startsWith("fillUser=") == true){
			m_fillUser = field.substring(9);
		}else if (field.startsWith("editTime=") == true){
			m_editTime = field.substring(9);
		}
	}
	
	
	/**
	 * The field order here differs from the order of checks in explainField, which does not matter
	 * because each piece is matched by its own prefix. Values must not contain "###".
	 */
	public String getContent() {
		//组合内容
		StringBuffer sbuf = new StringBuffer();
		String separator = "###";
		
		sbuf.append("idkey=").append(m_idkey);
		sbuf.append(separator).append("memo=").append(m_memo);
		sbuf.append(separator).append("fillUser=").append(m_fillUser);
		sbuf.append(separator).append("editTime=").append(m_editTime);
		sbuf.append(separator).append("infoState=").append(m_infoState);
		sbuf.append(separator).append("isGoods=").append(GuiUtil.getStringBoolean(m_isGoods));
		return sbuf.toString();
	}
	
	/**
	 * @return the m_editTime
	 */
	public String getEditTime() {
		return m_editTime;
	}
	
	/**
	 * @return the m_fillUser
	 */
	public String getFillUser() {
		return m_fillUser;
	}
	/**
	 * @return the m_infoState
	 */
	public String getInfoState() {
		return m_infoState;
	}		
	public int getKeyID(){
		return m_idkey;
	}
	/**
	 * @return the m_memo
	 */
	public String getMemo() {
		return m_memo;
	}
	
	public String getTypeModel() {
		return QQConstant.MYGOODSVEHICLE;
	}
	
	/**
	 * @return the m_isGoods
	 */
	public boolean isGoods() {
		return m_isGoods;
	}
	
	public void setInfoState(String value){
		m_infoState = value;
	}
}
