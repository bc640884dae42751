/*
 * Models one user's profile: account and password, names, phones and other contact text, numeric
 * keys for the user, company, level and line, company type, job, sex and an optional birthday.
 * Like LineInfo, it round-trips through "###"-joined name=value text. getTempContent writes every
 * parsed field in a fixed order, and explainContent splits the text and hands each piece to
 * explainField. The line name and the start and end cities come from a LineInfo looked up by
 * m_lineID in the shared line model, not from stored text. Company detail sits in a separate
 * CompanyInfo, read through getCompanyContent.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人信息对象
 * 
 */
public class MyInfo extends CAModel {

	// =================================================================
	// 变量声明
	// =================================================================
	protected String m_account = ""; // 本人登录帐号
	protected String m_pwd = ""; // 本人登录密码
	protected String m_nickName; // 网友昵称
	protected String m_Name; // 用户姓名
	protected String m_cardID; // 身份证
	protected String m_pwd2; // 确认密码
	protected String m_Phone1; // 固定电话 1
	protected String m_Phone2; // 固定电话 2
	protected String m_Mobile1; // 移动电话 1
	protected String m_Mobile2; // 移动电话 2
	protected String m_qqNo; // QQ 号
	protected String m_email; // EMAIL地址
	protected String m_info; // 简介
	/**
	 * Read and written under the lowercase prefix "idkey=", unlike "idCompany=". Both sides must
	 * keep that spelling for the value to round-trip.
	 */
	private int m_idKey; // 本人编码
	private int m_idCompany; // 所在公司
	private int m_levelID = 0; // 用户级別
	private String m_userLevel; // 用户级別描述
	protected String m_line; // 线路
	protected String m_lineStart; // 起始地点
	protected String m_lineEnd; // 目的地点
	/**
	 * Created in the constructor and never reassigned in this class, so getCompanyInfo and
	 * getCompanyContent never see null.
	 */
	private CompanyInfo m_companyInfo; // 公司情况
	/**
	 * 对应 LineInfo m_idLine 成员变量
	 */
	protected int m_lineID = 0;
	// 生日
	private Date m_brithday;

	// 租户类型
	protected int m_companyType = 1;

	private String m_job; // 工作
	private String m_sex; // 性别
	protected LineInfo m_lineInfo = null; // 线路信息

	/**
	 * Every text field starts as "", so getContent writes "name=" rather than "name=null" for
	 * unset values. The birthday starts null and is then left out of the content, and the line
	 * cache starts empty.
	 */
	public MyInfo() {

		super();
		this.m_cardID = "";
		this.m_nickName = "";
		this.m_Name = "";
		this.m_pwd2 = "";
		this.m_Phone1 = "";
		this.m_Phone2 = "";
		this.m_Mobile1 = "";
		this.m_Mobile2 = "";
		this.m_qqNo = "";
		this.m_email = "";
		this.m_info = "";
		this.m_line = "";
		this.m_lineStart = "";
		this.m_lineEnd = "";
		this.m_lineID = 0;
		this.m_lineInfo = null;
		this.m_job = "";
		this.m_sex = "";
		this.m_brithday = null;
		this.m_idKey = 0;
		this.m_idCompany = 0;
		this.m_userLevel = "";
		this.m_companyInfo = new CompanyInfo();
		this.m_levelID = 0;
		this.m_companyType = 1;

	}

	/*
	 * 功能：解析以"###"分隔的内容
	 */
	public void explainContent(String aValue) throws Exception {

		// Blank or null text returns without touching any field. Fields absent from non-blank text
		// also keep their current values.
		if (aValue == null || aValue.trim().length() == 0)
			return;
		// ==============================================================================
		// == 执行分段处理
		// ==============================================================================
		String _value = aValue.trim();
		String _separator = "###"; // 字段分隔符
		// Only a separator after position 0 is cut. Example: "account=a###pwd=b" yields the piece
		// "account=a" and leaves "pwd=b" for the last call.
		while (_value.indexOf(_separator) > 0) { // 在字符串中查找，如果存在分隔符，则循环
			int _index = _value.indexOf(_separator); // 查找分隔符的索引值
			String _field = _value.substring(0, _index); // 截取字段
			_value = _value.substring(_index + _separator.length()); // 修改value的值
			explainField(_field); // 解析字段
		}
		// Handles the final piece, or the whole text when it has no separator.
		explainField(_value);
	}

	/**
	 * 解析单个字段
	 * 
	 * @param aField
	 */
	protected void explainField(String aField) {

		// Protected, so a subclass can override it to handle more prefixes. Prefixes are
		// case-sensitive, and the substring index equals the prefix length (8 for "account=").
		// Unknown prefixes are ignored. Integer.parseInt on a bad numeric field throws
		// NumberFormatException, and fields set earlier in the same text stay changed.
		if (aField.startsWith("account=")) {
			m_account = aField.substring(8);
		} else if (aField.startsWith("nickName=")) {
			m_nickName = aField.substring(9);
		} else if (aField.startsWith("Name=")) {
			m_Name = aField.substring(5);
		} else if (aField.startsWith("cardID=")) {
			m_cardID = aField.substring(7);
		} else if (aField.startsWith("pwd=")) {
			m_pwd = aField.substring(4);
			// A parsed password is also copied into the confirmation field, so getPWD2 equals
			// getPWD right after parsing; setPWD does not do this.
			m_pwd2 = m_pwd;
		} else if (aField.startsWith("Phone1=")) {
			m_Phone1 = aField.substring(7);
		} else if (aField.startsWith("Phone2=")) {
			m_Phone2 = aField.substring(7);
		} else if (aField.startsWith("Mobile1=")) {
			m_Mobile1 = aField.substring(8);
		} else if (aField.startsWith("Mobile2=")) {
			m_Mobile2 = aField.substring(8);
		} else if (aField.startsWith("qqNo=")) {
			m_qqNo = aField.substring(5);
		} else if (aField.startsWith("email=")) {
			m_email = aField.substring(6);
		} else if (aField.startsWith("info=")) {
			m_info = aField.substring(5);
		} else if (aField.startsWith("idkey=")) {
			m_idKey = Integer.parseInt(aField.substring(6));
		} else if (aField.startsWith("idCompany=")) {
			m_idCompany = Integer.parseInt(aField.substring(10));
		} else if (aField.startsWith("levelID=")) {
			m_levelID = Integer.parseInt(aField.substring(8));
		} else if (aField.startsWith("lineID=")) {
			// Goes through setLineID rather than the field, so the LineInfo cached for the old id
			// is dropped.
			setLineID(Integer.parseInt(aField.substring(7)));
		} else if (aField.startsWith("userLevel=")) {
			m_userLevel = aField.substring(10);
		} else if (aField.startsWith("job=")) {
			m_job = aField.substring(4);
		} else if (aField.startsWith("sex=")) {
			m_sex = aField.substring(4);
		} else if (aField.startsWith("companyType=")) {
			m_companyType = Integer.parseInt(aField.substring(12));
		} else if (aField.startsWith("brithday=")) {
			String dateText = aField.substring(9);
			// A blank date leaves the old birthday in place. SimpleDateFormat is lenient by
			// default, so "2001-13-01" becomes 2002-01-01 instead of failing. Text it cannot parse
			// at all is dropped in the empty catch, which also keeps the old value.
			if (dateText.trim().length() > 0) {
				final SimpleDateFormat dataFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					m_brithday = dataFormat.parse(dateText);
				} catch (Exception e) {
				}
			}

		}

	}

	/**
	 * 功能：取帐号
	 * 
	 * @return 帐号
	 */
	public String getAccount() {
		return m_account;
	}

	/**
	 * 功能：取生日
	 * 
	 * @return 生日
	 */
	public Date getBrithday() {
		return m_brithday;
	}

	/**
	 * 功能：取证件编号
	 * 
	 * @return 证件编号
	 */
	public String getCarID() {
		return m_cardID;
	}

	/**
	 * 取公司内容
	 * 
	 * @return
	 */
	public String getCompanyContent() {

		// Delegates to CompanyInfo.getContent; the company data is not part of this object's own
		// content text.
		return m_companyInfo.getContent();
	}

	/**
	 * 功能：取当前公司编码
	 * 
	 * @return 公司编码
	 */
	public int getCompanyID() {
		return m_idCompany;
	}

	/**
	 * @return the m_companyInfo
	 */
	public CompanyInfo getCompanyInfo() {

		return this.m_companyInfo;
	}

	/**
	 * 租户类型
	 * 
	 * @return the m_companyType
	 */
	public int getCompanyType() {

		return this.m_companyType;
	}

	/*
	 * 功能：内容
	 */
	@Override
	public String getContent() {

		// Built from getTempContent, so an override of that method also changes this result.
		return getTempContent().toString();
	}

	public String getEmail() {

		return this.m_email;
	}

	public String getInfo() {

		return m_info;
	}

	public String getJob() {

		return this.m_job;
	}

	public int getKeyID() {

		return this.m_idKey;
	}

	public int getLevelID() {

		return this.m_levelID;
	}

	public String getLine() {
		// The name comes from the looked-up LineInfo, not from m_line, and a null lookup yields
		// "". getLineStart (fromCitys) and getLineEnd (toCitys) follow the same rule.
		LineInfo lineInfo = getLineInfo();
		if (lineInfo != null) {
			return lineInfo.getName();
		}
		return "";
	}

	public String getLineEnd() {
		LineInfo lineInfo = getLineInfo();
		if (lineInfo != null) {
			return lineInfo.getToCitys();
		}
		return "";
	}

	/**
	 * 对应 LineInfo m_idLine 成员变量
	 * 
	 * @return the m_lineID
	 */
	public int getLineID() {

		return this.m_lineID;
	}

	/**
	 * 取线路
	 * 
	 * @return
	 */
	private LineInfo getLineInfo() {
		// Looks the line up once and caches it; setLineID() clears the cache. A null result is
		// retried on the next call. The GuiInitValue chain must yield non-null objects here, or a
		// NullPointerException is thrown.
		if (null == m_lineInfo) {
			LineModel lineModel = GuiInitValue.getMyObject().getMyInitInfo()
					.getLineModel();
			m_lineInfo = lineModel.getFieldID(this.m_lineID);
		}
		return m_lineInfo;
	}

	public String getLineStart() {
		LineInfo lineInfo = getLineInfo();
		if (lineInfo != null) {
			return lineInfo.getFormCitys();
		}
		return "";
	}

	public String getMobile1() {

		return this.m_Mobile1;
	}

	public String getMobile2() {

		return this.m_Mobile2;
	}

	public String getName() {

		return this.m_Name;
	}

	/**
	 * 功能：取用户昵称
	 * 
	 * @return
	 */
	public String getNickName() {
		return this.m_nickName;
	}

	/**
	 * 功能：取密码
	 * 
	 * @return 密码
	 */
	public String getPWD() {
		return m_pwd;
	}

	/**
	 * 功能：取确认密码
	 * 
	 * @return 密码
	 */
	public String getPWD2() {
		return m_pwd2;
	}

	public String getPhone1() {

		return this.m_Phone1;
	}

	public String getPhone2() {

		return this.m_Phone2;
	}

	public String getQQNo() {

		return this.m_qqNo;
	}

	public String getSex() {

		return this.m_sex;
	}

	/**
	 * 生成以"###"分隔的内容
	 */
	protected StringBuffer getTempContent() {

		// Fields are appended in a fixed order, with "###" before each one except the first and no
		// escaping, so a value containing "###" would be cut into extra pieces when parsed back.
		// The confirmation password, the line text fields and the company data are not written.
		final StringBuffer _content = new StringBuffer();
		final String _separator = "###";
		_content.append("account=").append(this.m_account);
		_content.append(_separator).append("nickName=").append(this.m_nickName);
		_content.append(_separator).append("Name=").append(this.m_Name);
		_content.append(_separator).append("cardID=").append(this.m_cardID);
		_content.append(_separator).append("pwd=").append(this.m_pwd);
		_content.append(_separator).append("Phone1=").append(this.m_Phone1);
		_content.append(_separator).append("Phone2=").append(this.m_Phone2);
		_content.append(_separator).append("Mobile1=").append(this.m_Mobile1);
		_content.append(_separator).append("Mobile2=").append(this.m_Mobile2);
		_content.append(_separator).append("qqNo=").append(this.m_qqNo);
		_content.append(_separator).append("email=").append(this.m_email);
		_content.append(_separator).append("info=").append(this.m_info);
		_content.append(_separator).append("idkey=").append(this.m_idKey);
		_content.append(_separator).append("idCompany=").append(this.m_idCompany);
		_content.append(_separator).append("levelID=").append(this.m_levelID);
		_content.append(_separator).append("companyType=").append(this.m_companyType);
		_content.append(_separator).append("lineID=").append(this.m_lineID);
		_content.append(_separator).append("job=").append(this.m_job);
		_content.append(_separator).append("sex=").append(this.m_sex);
		_content.append(_separator).append("userLevel=").append(this.m_userLevel);
		// 出生日期
		final SimpleDateFormat _dataFormat = new SimpleDateFormat("yyyy-MM-dd");
		// The birthday goes last and only when set, formatted yyyy-MM-dd to match what
		// explainField parses. A null birthday adds no "brithday=" field at all.
		if (null != this.m_brithday) {
			final String brithdayStr = _dataFormat.format(m_brithday);
			_content.append(_separator).append("brithday=").append(brithdayStr);
		}
		return _content;
	}

	@Override
	public String getTypeModel() {

		return QQConstant.MYINFO;
	}

	public String getUserLevel() {
		return m_userLevel;
	}

	/**
	 * 功能：设置用户帐号
	 * 
	 * @param aAccount
	 *            帐号
	 */
	public void setAccount(String aAccount) {
		this.m_account = aAccount;
	}

	public void setBrithday(Date aBrithday) {

		this.m_brithday = aBrithday;
	}

	/**
	 * 功能：设置证件编号
	 * 
	 * @param cardID
	 *            证件编号
	 */
	public void setCardID(String cardID) {
		this.m_cardID = cardID;
	}

	/**
	 * 功能：设置所在公司ID
	 * 
	 * @param idCompany
	 *            公司ID
	 */
	public void setCompanyID(int idCompany) {
		this.m_idCompany = idCompany;
	}

	/**
	 * 租户类型
	 * 
	 * @param companyType
	 *            the m_companyType to set
	 */
	public void setCompanyType(int companyType) {

		this.m_companyType = companyType;
	}

	public void setEmail(String aEmail) {

		this.m_email = aEmail;
	}

	public void setInfo(String aInfo) {

		this.m_info = aInfo;
	}

	public void setJob(String aJob) {

		this.m_job = aJob;
	}

	public void setKeyID(int aIdKey) {

		this.m_idKey = aIdKey;
	}

	public void setLevelID(int aLevelID) {

		this.m_levelID = aLevelID;
	}

	/**
	 * 对应 LineInfo m_idLine 成员变量
	 * 
	 * @param lineID
	 *            the m_lineID to set
	 */
	public void setLineID(int lineID) {

		this.m_lineID = lineID;
		// Clearing the cache makes the next getLine, getLineStart or getLineEnd look the line up
		// again with the new id.
		this.m_lineInfo = null;
	}

	public void setMobile1(String aMobile1) {

		this.m_Mobile1 = aMobile1;
	}

	public void setMobile2(String aMobile2) {

		this.m_Mobile2 = aMobile2;
	}

	public void setName(String aName) {

		this.m_Name = aName;
	}

	/**
	 * 功能：设置用户昵称
	 * 
	 * @param nickName
	 */
	public void setNickName(String nickName) {
		this.m_nickName = nickName;
	}

	/**
	 * 功能：设置用户密码
	 * 
	 * @param aPWD
	 *            密码
	 */
	public void setPWD(String aPWD) {
		// Only the password changes; the confirmation value from setPWD2 or the last parse is left
		// as it was.
		this.m_pwd = aPWD;
	}

	/**
	 * 功能：设置用户确认密码
	 * 
	 * @param pwd2
	 *            确认密码
	 */
	public void setPWD2(String pwd2) {
		this.m_pwd2 = pwd2;
	}

	public void setPhone1(String aPhone1) {

		this.m_Phone1 = aPhone1;
	}

	public void setPhone2(String aPhone2) {

		this.m_Phone2 = aPhone2;
	}

	public void setQQNo(String aQqNo) {

		this.m_qqNo = aQqNo;
	}

	public void setSex(String aSex) {

		this.m_sex = aSex;
	}

	/**
	 * 功能：设置用户级別描述
	 * 
	 * @param aUserLevel
	 *            用户级別描述
	 */
	public void setUserLevel(String aUserLevel) {
		// Plain text, set separately from the numeric m_levelID; neither setter updates the other.
		this.m_userLevel = aUserLevel;
	}

}
