/*
 * Holds one goods listing in two forms: raw parts set one by one (province, city and town,
 * quantity and unit, car count, type and length, check flags, prices) and composed text fields
 * that initValue builds from them. getContent writes the composed fields, plus ids, flags and free
 * text, as key=value pairs joined by "###", and explainContent parses such text back into the same
 * fields. The raw parts never enter that text, so a parsed object carries only composed values.
 * Calling initValue or getMemo afterwards rebuilds the composed fields from the raw parts and
 * overwrites what was parsed.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;

//货源内容
public class GoodsInfo  extends CAModel {
	//发货地
	private String m_fromProvince;
	private String m_fromCity ;
	private String m_fromTown ;
	/**
	 * Composed by initValue from the three parts above; getContent sends this field, not the
	 * parts.
	 */
	private String m_fromLocation ;
	//目的地
	private String m_toProvince;
	private String m_toCity;
	private String m_toTown;
	private String m_toLocation;
	
	private String m_Unit;
	/**
	 * Quantity and unit feed initValue: the defaults 1 and 吨 give m_numberGoods "1.0吨", because a
	 * double is printed with its decimal.
	 */
	private double m_number;
	//车辆要求
	private int m_needCar ;
	/**
	 * Car type and length join the count in m_SaveCar; with the defaults and no user requirement,
	 * initValue makes "1辆普通车9.6米要求".
	 */
	private String m_TypeCar ;
	private String m_carLength ;
	
	private int m_auto;
	private int m_auto2;
	
	/**
	 * Composed car requirement, sent under the key NeedCar; setNeedCar(String) sets it directly,
	 * but the next initValue replaces it.
	 */
	private String m_SaveCar;
	private String m_userCar;
	
	private String m_goodsType;
	private String m_numberGoods;
	private String m_goods;
	
	/**
	 * Total price; when it is above zero it is used and m_price2 is ignored.
	 */
	private double m_price1;
	private String m_priceInfo;
	private double m_price2;
	
	private int m_idcompany ;
	
	/**
	 * Each true flag adds one fixed phrase to m_saveInfo in initValue.
	 */
	private boolean m_isCheck1;
	private boolean m_isCheck2;
	private boolean m_isCheck3;
	private String m_otherMemo;
	private String m_inof2;
	/**
	 * m_saveInfo and m_savePrice are composed by initValue and travel under the keys info and
	 * price.
	 */
	private String m_saveInfo;
	
	private String m_savePrice;
	private String m_memo;
	
	/**
	 * When true, the memo says the goods are long-term instead of giving m_availablyDay.
	 */
	private boolean m_isLong = false;
	private int m_availablyDay ;
	
	//关键字
	private int m_idKey;
	//出发点
	private String m_startAddress;
	//到达点
	private String m_endAddress;
	//货物名称
	private String m_goodsState;
	
	private int m_userID ;
	
	/**
	 * The defaults make a one-car, one-ton listing valid for two days; the composed fields start
	 * empty until initValue runs.
	 */
	public GoodsInfo(){
		m_auto =0;
		m_auto2 = 0;
		//货物数量
		m_number = 1;
		//货物单位
		m_Unit ="吨";
		//需要车辆数量
		m_needCar = 1;
		//车辆类型
		m_TypeCar = "普通车";
		//车长
		m_carLength ="9.6米";
		//发货地
		m_fromProvince = "";
		m_fromCity = "";
		m_fromTown ="";
		//目的地
		m_toProvince="";
		m_toCity="";
		m_toTown="";
		//总价
		m_price1 = 0;
		//单价
		m_price2 = 0;
		//发货企业
		m_idcompany = 0;
	
		m_fromLocation = "";
		m_toLocation = "";
		m_savePrice ="";
		m_saveInfo = "";
		
		m_isCheck1 = false;
		m_isCheck2 = false;
		m_isCheck3 = false;
		//其它要求
		m_otherMemo ="货到自提";
		
		m_SaveCar = "";
		m_numberGoods ="";
		m_goodsType ="普货";
		
		m_idKey  = 0;
		m_goodsState ="";
		//有效天数
		m_availablyDay = 2;
		
		m_startAddress = "";
		m_endAddress = "";
		m_goods  ="";
		//标价
		m_priceInfo = "";
		//车辆要求
		m_userCar = "";
		//发货信息
		m_inof2 = "";
		
		//发送短信内容
		m_memo  = "";
		
		m_userID = 0;
		
	}
	
	//把字符串内容，转为内部content内容
	//buf:一般是客户端接收到的数据内容，利用本方法来解释buf的内容
	//并把buf的内容保存到本对象
	public void explainContent(String buf) throws Exception{
		// Null or blank input leaves every field unchanged.
		if (buf == null) return;
		if (buf.trim().length() == 0) return;
		
		//去掉收尾的控制字符
		String rest = buf.trim();
		String field;
		
		String separator = "###";
		
		//循环提取信息
		while (rest.indexOf(separator) > 0){
			// The loop needs the separator past position 0, so an empty leading field ends it, and
			// the remainder, separators included, goes to explainField as one piece that matches
			// no key.
			int pos =rest.indexOf(separator);
			 field = rest.substring(0,pos);
			 
			 rest= rest.substring(pos+separator.length());
			 
			 explainField(field);
		 }//end of while
		 //解释最后一个字段
		 explainField(rest);
	}
	
	/**
	 * Sets the one field whose key prefix starts the text, taking everything after the first '='
	 * as the value; unknown keys are ignored. Non-numeric text for an integer key throws
	 * NumberFormatException up through explainContent. Example: "idKey=42" sets m_idKey to 42.
	 * NeedCar, price and info fill the composed fields m_SaveCar, m_savePrice and m_saveInfo.
	 */
	private void explainField(String field){
		if (field.startsWith("auto2=") == true){
			 m_auto2 = Integer.parseInt(field.substring(6));
		}else if (field.startsWith("auto=") == true){
			 m_auto = Integer.parseInt(field.substring(5));
		}else if (field.startsWith("idcompany=") == true){
			 m_idcompany = Integer.parseInt(field.substring(10));
		}else if (field.startsWith("userID=") == true){
			 m_userID = Integer.parseInt(field.substring(7));
		}else if (field.startsWith("goodsType=") == true){
			m_goodsType = field.substring(10);	
		}else if (field.startsWith("fromLocation=") == true){
			m_fromLocation = field.substring(13);		
		}else if (field.startsWith("toLocation=") == true){
			m_toLocation = field.substring(11);	
		}else if (field.startsWith("isLong=") == true){
			 m_isLong = GuiUtil.getBoolean(field.substring(7));
			 
		}else if (field.startsWith("NeedCar=") == true){
			m_SaveCar =field.substring(8);
		}else if (field.startsWith("numberGoods=") == true){
			m_numberGoods =field.substring(12);
		}else if (field.startsWith("price=") == true){
			m_savePrice =field.substring(6);
		}else if (field.startsWith("info=") == true){
			m_saveInfo =field.substring(5);
		}else if (field.startsWith("memo=") == true){
			m_memo =field.substring(5);
		}else if (field.startsWith("idKey=") == true){
			 m_idKey = Integer.parseInt(field.substring(6));
		}else if (field.startsWith("availablyDay=") == true){
			 m_availablyDay = Integer.parseInt(field.substring(13));
		}else if (field.startsWith("startAddress=") == true){
			m_startAddress = field.substring(13);
		}else if (field.startsWith("endAddress=") == true){
			m_endAddress = field.substring(11);
		}else if (field.startsWith("goods=") == true){
			m_goods = field.substring(6);
		}else if (field.startsWith("goodsState=") == true){
			m_goodsState = field.substring(11);
		}
		 
	}

	/**
	 * @return the m_auto
	 */
	public int getAuto() {
		return m_auto;
	}

	/**
	 * @return the m_auto2
	 */
	public int getAuto2() {
		return m_auto2;
	}

	/**
	 * @return the m_availablyDay
	 */
	public int getAvaiablyDay() {
		return m_availablyDay;
	}

	/**
	 * @return the m_idcompany
	 */
	public int getCompanyID() {
		return m_idcompany;
	}
	
	/**
	 * Does not call initValue, so the composed fields reflect the raw parts only after initValue
	 * or getMemo has run. idcompany comes first with no separator, and every later pair is
	 * prefixed by "###". Values must not contain "###", because they are not escaped and
	 * explainContent would split there.
	 */
	public String getContent() {
		//组合内容
		StringBuffer sbuf = new StringBuffer();
		String separator = "###";
		
		sbuf.append("idcompany=").append(m_idcompany);
		sbuf.append(separator).append("fromLocation=").append(m_fromLocation);
		sbuf.append(separator).append("toLocation=").append(m_toLocation);
		sbuf.append(separator).append("goodsType=").append(m_goodsType);
		sbuf.append(separator).append("numberGoods=").append(m_numberGoods);
		
		sbuf.append(separator).append("NeedCar=").append(m_SaveCar);
		sbuf.append(separator).append("info=").append(m_saveInfo);
		sbuf.append(separator).append("price=").append(m_savePrice);
		sbuf.append(separator).append("isLong=").append(GuiUtil.getStringBoolean(m_isLong));
		
		sbuf.append(separator).append("auto2=").append(m_auto2);
		sbuf.append(separator).append("auto=").append(m_auto);
		
		sbuf.append(separator).append("idKey=").append(m_idKey);
		sbuf.append(separator).append("availablyDay=").append(m_availablyDay);
		sbuf.append(separator).append("startAddress=").append(m_startAddress);
		sbuf.append(separator).append("endAddress=").append(m_endAddress);
		
		sbuf.append(separator).append("goods=").append(m_goods);
		sbuf.append(separator).append("goodsState=").append(m_goodsState);
		//发短信用到的内容
		sbuf.append(separator).append("memo=").append(m_memo);
		
		sbuf.append(separator).append("userID=").append(m_userID);
		return sbuf.toString();
	}
	
	public String getEndAddress(){
		return m_endAddress;
	}

	/**
	 * @return the m_fromLocation
	 */
	public String getFormLocation() {
		return m_fromLocation;
	}
	public String getGoods(){
		return m_goods;
	}
	public String getGoodsNumber(){
		return m_numberGoods;
	}
	public String getGoodsState(){
		return m_goodsState;
	}
	public String getGoodsType(){
		return m_goodsType;
	}
	public String getInfo(){
		return m_saveInfo;
	}
	public int getKeyID() {
		return m_idKey;
	}
	/**
	 * @return the m_memo
	 */
	public String getMemo() {
		//组合短信内容
		initValue();
		// The initValue call above runs first, so this text is built from the raw parts, and any
		// composed values that were set directly or parsed are replaced.
		String memo = m_fromLocation + m_startAddress + "--->" + m_toLocation + m_endAddress + "，有" + m_goods + m_goodsType + m_numberGoods 
				+ "，求" + m_SaveCar + "车，" 
			 + m_saveInfo + "，";
		// Freight is added only when the composed price text is non-blank, e.g. "运费：总价500.0元".
		if (m_savePrice.trim().length() > 0 ){
			memo = memo + "运费：" + m_savePrice;
		}
		// Long-term listings leave out the day count; otherwise the default gives "，有效天数2天".
		if (m_isLong == true){
			memo = memo + "，" + "长期有货";
		}else {
			memo = memo + "，有效天数" + m_availablyDay +"天";
		}
		// Stores the text so that getMemo2 and getContent return it without rebuilding.
		m_memo = memo;
		return memo;
	}
	/**
	 * Returns the memo last stored by getMemo, setMemo or parsing, without calling initValue.
	 */
	public String getMemo2(){
		return m_memo;
	}
	public String getNeedCar(){
		return m_SaveCar;
	}
	public String getPrice(){
		return m_savePrice;
	}
	public String getStartAddress(){
		return m_startAddress;
	}
	
	public String getToLocation(){
		return m_toLocation;
	}

	public String getTypeModel() {
		return QQConstant.GOODSINFO;
	}
	
	public int getUserID(){
		return m_userID;
	}
	/**
	 * Rebuilds every composed field from the raw parts. The company id is read from GuiInitValue's
	 * company info, replacing any value set by setCompanyID or parsed.
	 */
	public void initValue(){
		//发货企业id
		m_idcompany = GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getCompanyID();
		//发货地点拼接
		m_fromLocation = m_fromProvince + m_fromCity + m_fromTown;
		//货物数量拼接
		m_numberGoods = m_number+ m_Unit;
		//目的地点拼接
		m_toLocation = m_toProvince + m_toCity + m_toTown;
		
		//车辆要求拼接
		m_SaveCar = m_needCar + "辆" + m_TypeCar + m_carLength;
		// The user requirement is appended after 要求 even when it is empty.
		m_SaveCar = m_SaveCar + "要求" + m_userCar;
		//承运要求
		m_saveInfo = m_otherMemo + "，" + m_inof2;
		// The flag phrases are joined with an ASCII comma, while the first join uses a full-width
		// one. With the default other-memo "货到自提", an empty m_inof2 and check1 true, the result is
		// "货到自提，,价高急走".
		if (m_isCheck1 == true){
			m_saveInfo = m_saveInfo + "," + "价高急走";
		}
		if (m_isCheck2 == true){
			m_saveInfo = m_saveInfo + "," + "运价好商量";
		}
		if (m_isCheck3 == true){
			m_saveInfo = m_saveInfo + "," + "今天订车，明天装货";
		}
		//价格
		m_savePrice = m_priceInfo;
		// A positive total wins, and the unit price is used only when the total is zero or less;
		// e.g. 20 per 吨 gives "单价20.0元/吨". With both at zero, only m_priceInfo remains.
		if (m_price1 >0){
			m_savePrice = m_savePrice + "总价" + m_price1 + "元";  
		}else if (m_price2 >0){
			m_savePrice = m_savePrice + "单价" + m_price2 + "元/" + m_Unit;   
		}
	
	}
	
	/**
	 * @return the m_isLong
	 */
	public boolean isLong() {
		return m_isLong;
	}
	
	/**
	 * @param value the m_auto to set
	 */
	public void setAuto(int value) {
		m_auto = value;
	}
	/**
	 * @param value the m_auto2 to set
	 */
	public void setAuto2(int value) {
		m_auto2 = value;
	}
	
	/**
	 * @param value the m_availablyDay to set
	 */
	public void setAvailablyDay(int value) {
		m_availablyDay = value;
	}
	
	public void setCarLength(String value){
		m_carLength = value;
	}
	
	/**
	 * @param value the m_isCheck1 to set
	 */
	public void setCheck1(boolean value) {
		m_isCheck1 = value;
	}
	/**
	 * @param value the m_isCheck2 to set
	 */
	public void setCheck2(boolean value) {
		m_isCheck2 = value;
	}
	/**
	 * @param value the m_isCheck3 to set
	 */
	public void setCheck3(boolean value) {
		m_isCheck3 = value;
	}
	/**
	 * @param value the m_idcompany to set
	 */
	public void setCompanyID(int value) {
		m_idcompany = value;
	}
	
	public void setEndAddress(String value){
		m_endAddress = value;
	}
	/**
	 * @param value the m_fromLocation to set
	 */
	public void setFormLocation(String value) {
		m_fromLocation = value;
	}
	/**
	 * @param value the m_fromCity to set
	 */
	public void setFromCity(String value) {
		m_fromCity = value;
	}
	/**
	 * @param value the m_fromProvince to set
	 */
	public void setFromProvince(String value) {
		m_fromProvince = value;
	}
	/**
	 * @param value the m_fromTown to set
	 */
	public void setFromTown(String value) {
		m_fromTown = value;
	}
	public void setGoods(String value){
		m_goods = value;
	}
	
	/**
	 * Sets the composed quantity text directly; initValue replaces it from m_number and m_Unit.
	 */
	public void setGoodsNumber(String value){
		m_numberGoods = value;
	}
	public void setGoodsState(String value){
		m_goodsState = value;
	}
	
	public void setGoodsType(String value){
		m_goodsType = value;
	}
	public void setInfo(String value){
		m_saveInfo = value;
	}
	public void setInfo2(String value) {
		m_inof2 = value;
	}
	public void setKeyID(int value){
		m_idKey = value;
	}
	
	/**
	 * @param value the m_isLong to set
	 */
	public void setLong(boolean value) {
		m_isLong = value;
	}
	
	/**
	 * @param value the m_memo to set
	 */
	public void setMemo(String value) {
		m_memo = value;
	}
	
	/**
	 * Sets the car count that initValue uses; the String overload below sets the composed text
	 * directly.
	 */
	public void setNeedCar(int value){
		m_needCar = value;
	}
	public void setNeedCar(String value){
		m_SaveCar = value;
	}
	public void setNumber(double value) {
		m_number = value;
	}
	
	/**
	 * Adds the value after a comma only if it is not already a substring of the current text, so
	 * the default "货到自提" plus "X" gives "货到自提,X". A value contained in a longer entry, or an empty
	 * string, is never added, and null throws NullPointerException.
	 */
	public void setOtherMemo(String value){
		//过滤重复的字段
		if (m_otherMemo.indexOf(value) == -1) {
			m_otherMemo = m_otherMemo + "," + value;
		}
	}
	public void setPrice(String value){
		m_savePrice = value;
	}
	
	public void setPrice1(double value) {
		m_price1 = value;
	}
	
	public void setPrice2(double value) {
		m_price2 = value;
	}
	
	public void setPriceInfo(String value){
		m_priceInfo = value;
	}	
	
	public void setStartAddress(String value){
		m_startAddress = value;
	}
	/**
	 * @param value the m_toCity to set
	 */
	public void setToCity(String value) {
		m_toCity = value;
	}
	
	/**
	 * @param value the m_toLocation to set
	 */
	public void setToLocation(String value) {
		m_toLocation = value;
	}
	
	public void setToProvince(String value) {
		m_toProvince = value;
	}
	
	public void setToTown(String value) {
		m_toTown = value;
	}
	public void setTypeCar(String value){
		m_TypeCar = value;
	}
	public void setUnit(String value){
		m_Unit = value;
	}
	
	public void setUserID(int value){
		m_userID = value;
	}
	
	public void setUserInfo(String value) {
		m_userCar = value;
	}
}
