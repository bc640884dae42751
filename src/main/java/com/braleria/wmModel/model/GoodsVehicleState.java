package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

//货源车源状态
public class GoodsVehicleState extends  CAModel {
	//是货源true 还是车源false
	protected boolean m_isGoods ;
	protected int m_idKey ;
	//商户名称
	protected String m_companyName ;
	//联系人名字
	protected String m_lnkName;
	//电话号码1
	protected String m_phone1;
	//电话号码2
	protected String m_phone2;
	
	//qq号码
	protected String m_qqNo ;
	protected String m_qqState;
	//信息提供者对货源状态的记录 如：暂无车，联系客户中，运输中
	protected String m_infoState ;
	protected String m_address;
	//手机
	protected String m_mobile1;
	protected String m_mobile2;
	
	protected double m_longitude;
	protected double m_latitudinal;
	
	
	public GoodsVehicleState(){
		m_idKey = 0;
		m_qqNo = "";
		m_qqState = "";
		// true marks a goods source, false a vehicle source.
		m_isGoods = true;
		m_infoState = "";
		m_address = "";
		m_companyName ="";
		m_lnkName ="";
		m_phone1 = "";
		m_phone2 = "";
		m_mobile1 ="";
		m_mobile2 = "";
		
		m_longitude = 0;
		m_latitudinal = 0;
		
	}
	
	//把字符串内容，转为内部content内容
	//buf:一般是客户端接收到的数据内容，利用本方法来解释buf的内容
	//并把buf的内容保存到本对象
	public void explainContent(String buf) throws Exception{
		// Null or blank input returns at once and changes nothing. Keys absent from the text keep
		// their current values.
		if (buf == null) return;
		if (buf.trim().length() == 0) return;
		
		//去掉收尾的控制字符
		String rest = buf.trim();
		String field;
		
		String separator = "###";
		
		//循环提取信息
		while (rest.indexOf(separator) > 0){
			// The loop stops at a separator found at position 0, so a leading or doubled "###"
			// drops everything after it. A value containing "###" is split at that point.
			int pos =rest.indexOf(separator);
			 field = rest.substring(0,pos);
			 
			 rest= rest.substring(pos+separator.length());
			 
			 explainField(field);
		 }//end of while
		 //解释最后一个字段
		 explainField(rest);
	}
	
	/**
	 * Each substring offset must equal its key length including "=", e.g. 12 for "latitudinal=".
	 * Unknown keys are ignored. Bad numbers make parseInt or parseDouble throw, and fields parsed
	 * before them stay applied.
	 */
	private void explainField(String field){
		if (field.startsWith("isGoods=") == true){
			m_isGoods = GuiUtil.getBoolean(field.substring(8));
		}else if (field.startsWith("idKey=") == true){
			 m_idKey = Integer.parseInt(field.substring(6));
		}else if (field.startsWith("companyName=") == true){
			m_companyName = field.substring(12);
		}else if (field.startsWith("lnkName=") == true){
			m_lnkName = field.substring(8);
		}else if (field.startsWith("phone1=") == true){
			m_phone1 = field.substring(7);
		}else if (field.startsWith("phone2=") == true){
			m_phone2 = field.substring(7);
		}else if (field.startsWith("qqNo=") == true){
			m_qqNo = field.substring(5);
		}else if (field.startsWith("qqState=") == true){
			m_qqState = field.substring(8);
		}else if (field.startsWith("infoState=") == true){
			m_infoState = field.substring(10);
		}else if (field.startsWith("address=") == true){
			m_address = field.substring(8);
		}else if (field.startsWith("mobile1=") == true){
			m_mobile1 = field.substring(8);
		}else if (field.startsWith("mobile2=") == true){
			m_mobile2 = field.substring(8);
		}else if (field.startsWith("longitude=") == true){
			m_longitude = Double.parseDouble(field.substring(10));
		}else if (field.startsWith("latitudinal=") == true){
			m_latitudinal = Double.parseDouble(field.substring(12));
		}
	}
	
	/**
	 * @return the m_address
	 */
	public String getAddress() {
		return m_address;
	}
	
	/**
	 * @return the m_companyName
	 */
	public String getCompanyName() {
		return m_companyName;
	}
	
	/**
	 * Every key written here is read back by explainField. Doubles print like "0.0", which
	 * Double.parseDouble reads back.
	 */
	public String getContent() {
		//组合内容
		StringBuffer sbuf = new StringBuffer();
		String separator = "###";
		
		sbuf.append("isGoods=").append(GuiUtil.getStringBoolean(m_isGoods));
		sbuf.append(separator).append("idKey=").append(m_idKey);
		sbuf.append(separator).append("qqNo=").append(m_qqNo);
		sbuf.append(separator).append("qqState=").append(m_qqState);
		sbuf.append(separator).append("infoState=").append(m_infoState);
		sbuf.append(separator).append("address=").append(m_address);
		sbuf.append(separator).append("mobile1=").append(m_mobile1);
		sbuf.append(separator).append("mobile2=").append(m_mobile2);
		sbuf.append(separator).append("companyName=").append(m_companyName);
		sbuf.append(separator).append("lnkName=").append(m_lnkName);
		sbuf.append(separator).append("phone1=").append(m_phone1);
		sbuf.append(separator).append("phone2=").append(m_phone2);
		sbuf.append(separator).append("longitude=").append(m_longitude);
		sbuf.append(separator).append("latitudinal=").append(m_latitudinal);
		
		return sbuf.toString();
	}
	/**
	 * @return the m_infoState
	 */
	public String getInfoState() {
		return m_infoState;
	}
	public int getKeyID() {
		return m_idKey;
	}
	public double getLatitudinal() {
		return m_latitudinal;
	}
	/**
	 * @return the m_lnkName
	 */
	public String getLnkName() {
		return m_lnkName;
	}
	public double getLongitude() {
		return m_longitude;
	}
	/**
	 * @return the m_mobile1
	 */
	public String getMobile1() {
		return m_mobile1;
	}
	/**
	 * @return the m_mobile2
	 */
	public String getMobile2() {
		return m_mobile2;
	}
	/**
	 * @return the m_phone1
	 */
	public String getPhone1() {
		return m_phone1;
	}
	
	/**
	 * @return the m_phone2
	 */
	public String getPhone2() {
		return m_phone2;
	}
	/**
	 * 得到qqNo
	 * @return the m_qqNo
	 */
	public String getQQNo() {
		return m_qqNo;
	}
	/**
	 * @return m_qqState
	 */
	public String getQQState() {
		return m_qqState;
	}
	
	public String getTypeModel() {
		return QQConstant.GOODSVEHICLESTATE;
	}
	/**
	 * @return the m_isGoods
	 */
	public boolean isGoods() {
		return m_isGoods;
	}

	//处理系统返回的信息
	public void proReturnValue(QQReturnModel returnModel) throws Exception{
		// Fields named in the user-defined text overwrite this object. Null or blank text leaves
		// it unchanged, and number-parsing exceptions propagate to the caller.
		//解释信息
		explainContent(returnModel.getUserDefine());
	}
	
	
	/**
	 * @param value the m_address to set
	 */
	public void setAddress(String value) {
		m_address = value;
	}
	/**
	 * @param value the m_companyName to set
	 */
	public void setCompanyName(String value) {
		m_companyName = value;
	}

	public void setGoods(boolean value){
		m_isGoods = value;
	}
	/**
	 * @param value the m_infoState to set
	 */
	public void setInfoState(String value) {
		m_infoState = value;
	}
	public void setKeyID(int value){
		m_idKey = value;
	}
	
	public void setLatitudinal(double value) {
		m_latitudinal = value;
	}
	/**
	 * @param value the m_lnkName to set
	 */
	public void setLnkName(String value) {
		m_lnkName = value;
	}
	
	public void setLongitude(double value) {
		m_longitude = value;
	}
	/**
	 * @param value the m_mobile1 to set
	 */
	public void setMobile1(String value) {
		m_mobile1 = value;
	}
	/**
	 * @param value the m_mobile2 to set
	 */
	public void setMobile2(String value) {
		m_mobile2 = value;
	}
	/**
	 * @param value the m_phone1 to set
	 */
	public void setPhone1(String value) {
		m_phone1 = value;
	}
	/**
	 * @param value the m_phone2 to set
	 */
	public void setPhone2(String value) {
		m_phone2 = value;
	}

	

	/**
	 * 设置qqNo
	 * @param value the m_qqNo to set
	 */
	public void setQQNo(String value) {
		m_qqNo = value;
	}

	/**
	 * @param value the m_qqState to set
	 */
	public void setQQState(String value) {
		m_qqState = value;
	}
	
	/**
	 * The string form is only the QQ number, so two states with the same number print alike.
	 */
	public String toString()
	{
		return m_qqNo;
	}
	
	
	
}
