/*
 * Holds one line record (ids, vehicle counts and text fields) and converts it to and from flat
 * name=value text joined by "###". getContent writes every field except m_lngCount in a fixed
 * order. explainContent splits such text and passes each piece to explainField, which sets the
 * field whose prefix matches and skips the rest. proReturnValue sends the reply's user-defined
 * text through the same parser. Getters and setters read and write the fields directly.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

public class LineInfo extends CAModel {
	private int m_idLine = 0; // 货运线路id
	private int m_idcompany = 0; // 企业ID


	// =================================================================
	// 变量声明
	// =================================================================
	private String m_Name = ""; // 货运线路名称
	private String m_fromCitys = ""; // 起运地
	private String m_toCitys = ""; // 目的地
	private String m_mainCar = ""; // 车辆主要类型
	private int m_lngCart = 1; // 车辆总数
	private String m_mainGoods = ""; // 主要货物
	private String m_lineState = ""; // 运输状态
	private String m_price = ""; // 价格
	private String m_memo = ""; // 备注
	/**
	 * getContent never writes this count and explainField never reads it, so it holds only what
	 * setLngCount stored and never travels in the text form.
	 */
	private int m_lngCount = 1; // 车辆数量
	private String m_keyWords = ""; // 关键字
	private int m_cityID = 0; // 城市

	public LineInfo() {
		super();
	}

	/*
	 * 功能：解析以"###"分隔的内容
	 */
	@Override
	public void explainContent(String aValue) throws Exception {
		// Null, empty or all-blank input returns at once and leaves every field unchanged. Only
		// the whole text is trimmed; spaces inside each field's value are kept.
		if (aValue == null || aValue.trim().length() == 0)
			return;
		String _value = aValue.trim();
		String _separator = "###"; // 字段分隔符
		// Cuts only at a separator found after position 0. Example: "idLine=5###Name=A" finds
		// index 7, passes "idLine=5" on and keeps "Name=A"; that has no separator, so the loop
		// ends. A remainder starting with "###" also ends the loop and goes whole to the final
		// call below.
		while (_value.indexOf(_separator) > 0) { // 在字符串中查找，如果存在分隔符，则循环
			int _index = _value.indexOf(_separator); // 查找分隔符的索引值
			String _field = _value.substring(0, _index); // 截取字段
			_value = _value.substring(_index + _separator.length()); // 修改value的值
			explainField(_field); // 解析字段
		}
		// The piece after the last separator, or the whole text when there is none, is still a
		// field and is parsed here.
		explainField(_value);

	}

	/**
	 * 解析field的数据
	 */
	private void explainField(String _field) {
		// Prefixes are case-sensitive, and each substring index is the prefix length, e.g. 10 for
		// "idcompany=". Text that matches no prefix is skipped. A numeric field such as
		// "idLine=abc" throws NumberFormatException out of explainContent, after any earlier
		// fields in the same text were already set.
		if (_field.startsWith("idcompany=")) {
			m_idcompany = Integer.parseInt(_field.substring(10));
		} else if (_field.startsWith("idLine=")) {
			m_idLine = Integer.parseInt(_field.substring(7));
		} else if (_field.startsWith("mainGoods=")) {
			m_mainGoods = _field.substring(10);
		} else if (_field.startsWith("lineState=")) {
			m_lineState = _field.substring(10);
		} else if (_field.startsWith("price=")) {
			m_price = _field.substring(6);
		} else if (_field.startsWith("memo=")) {
			m_memo = _field.substring(5);
		} else if (_field.startsWith("Name=")) {
			m_Name = _field.substring(5);
		} else if (_field.startsWith("fromCitys=")) {
			m_fromCitys = _field.substring(10);
		} else if (_field.startsWith("toCitys=")) {
			m_toCitys = _field.substring(8);
		} else if (_field.startsWith("mainCar=")) {
			m_mainCar = _field.substring(8);
		} else if (_field.startsWith("lngCart=")) {
			m_lngCart = Integer.parseInt(_field.substring(8));
		} else if (_field.startsWith("keyWords=")) {
			m_keyWords = _field.substring(9);
		} else if (_field.startsWith("cityID=")) {
			m_cityID = Integer.parseInt(_field.substring(7));
		}
	}

	public int getCityID() {
		return m_cityID;
	}

	public int getCompanyID() {

		return this.m_idcompany;
	}

	@Override
	public String getContent() {

		final StringBuffer _content = new StringBuffer();
		final String _separator = "###";
		// Values are appended unescaped, so a text value containing "###" would be cut into extra
		// pieces when explainContent reads it back.
		_content.append("idcompany=").append(this.m_idcompany);
		_content.append(_separator).append("idLine=").append(this.m_idLine);
		_content.append(_separator).append("Name=").append(this.m_Name);
		_content.append(_separator).append("fromCitys=").append(this.m_fromCitys);
		_content.append(_separator).append("toCitys=").append(this.m_toCitys);
		_content.append(_separator).append("mainCar=").append(this.m_mainCar);
		_content.append(_separator).append("lngCart=").append(this.m_lngCart);
		_content.append(_separator).append("mainGoods=").append(this.m_mainGoods);
		_content.append(_separator).append("lineState=").append(this.m_lineState);
		_content.append(_separator).append("price=").append(this.m_price);
		_content.append(_separator).append("memo=").append(this.m_memo);
		_content.append(_separator).append("keyWords=").append(this.m_keyWords);
		_content.append(_separator).append("cityID=").append(this.m_cityID);
		return _content.toString();
	}

	public String getFormCitys() {

		return this.m_fromCitys;
	}

	// 获取属性
	public int getLineID() {

		return this.m_idLine;
	}

	public String getLineState() {

		return this.m_lineState;
	}

	public int getLngCart() {

		return this.m_lngCart;
	}

	public int getLngCount() {

		return this.m_lngCount;
	}

	public String getMainCar() {

		return this.m_mainCar;
	}

	public String getMainGoods() {

		return this.m_mainGoods;
	}

	public String getMemo() {

		return this.m_memo;
	}

	public String getName() {

		return this.m_Name;
	}

	public String getPrice() {

		return this.m_price;
	}

	public String getToCitys() {

		return this.m_toCitys;
	}

	public String getTypeModel() {

		return QQConstant.LINEINFO;
	}

	/**
	 * A new line's key, sent back by the server as "idLine=N".
	 */
	@Override
	public void proReturnValue(QQReturnModel returnModel) throws Exception {
		// Only the prefixes present in the reply text are overwritten: "idLine=12" sets m_idLine
		// to 12 and keeps every other field. Null or blank text changes nothing.
		explainContent(returnModel.getUserDefine());
	}

	/**
	 * @return the keyword
	 */
	public String getkeyWords() {

		return this.m_keyWords;
	}

	public void setCityID(int cityID) {
		this.m_cityID = cityID;
	}

	public void setCompanyID(int aIDcompany) {

		this.m_idcompany = aIDcompany;
	}

	public void setFormCitys(String aFromCitys) {

		this.m_fromCitys = aFromCitys;
	}

	/**
	 * @param keyword
	 *            the keyword to set
	 */
	public void setKeyWords(String keyword) {

		this.m_keyWords = keyword;
	}

	public void setLineID(int aIdLine) {

		this.m_idLine = aIdLine;
	}

	public void setLineState(String aLineState) {

		this.m_lineState = aLineState;
	}

	public void setLngCart(int aLngCart) {

		this.m_lngCart = aLngCart;
	}

	public void setLngCount(int aLngCount) {

		this.m_lngCount = aLngCount;
	}

	public void setMainCar(String aMainCar) {

		this.m_mainCar = aMainCar;
	}

	public void setMainGoods(String aMainGoods) {

		this.m_mainGoods = aMainGoods;
	}

	public void setMemo(String aMemo) {

		this.m_memo = aMemo;
	}

	public void setName(String aName) {

		this.m_Name = aName;
	}

	public void setPrice(String aPrice) {

		this.m_price = aPrice;
	}

	public void setToCitys(String aToCitys) {

		this.m_toCitys = aToCitys;
	}

	@Override
	public String toString() {

		// Returns only the name, which is "" until set, not the full content.
		return this.m_Name;
	}

}
