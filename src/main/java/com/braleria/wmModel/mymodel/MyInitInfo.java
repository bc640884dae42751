/*
 * Holds a client's login state and display preferences, and moves them between three forms. The
 * first is a "###"-separated key=value string, read by explainContent and written by getContent.
 * The second is a local settings file, read by loadFile and written by saveFile through
 * MyBaseInfo. The third is a login reply: readField turns each entry into user, company, line,
 * start-data, menu or ad objects. proReturnValue first resets the ids, the user info, every list
 * and every shared menu item's permission, then passes the reply's file name to explainFile. The
 * user and company ids are filled lazily from MyInfo and CompanyInfo while they are still zero.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.ClientPro;
import com.braleria.wmModel.clientPro.FindItem;
import com.braleria.wmModel.clientRun.ClientRunModel;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.model.AGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.model.AdColumnItem;
import com.braleria.wmModel.model.AdColumnModel;

import java.awt.Color;

import org.w3c.dom.NamedNodeMap;

public class MyInitInfo extends CAModel {
	protected String m_account; // 用户账号
	protected AdColumnModel m_adColumnModel; // 广告列表
	private boolean m_autoLogin; // 是否自动登录
	private Color m_bgColor; // 背景颜色
	/**
	 * Zero means not yet known; getCompanyID fills it from m_companyInfo, and proReturnValue sets
	 * it back to zero.
	 */
	protected int m_companyID; // 公司ID

	protected CompanyInfo m_companyInfo;
	/**
	 * Next row number: starts at 1, and setInitData sets it to the start data's row count plus
	 * one.
	 */
	private int m_endRowNum; // 最底下数据
	/**
	 * "N" after construction, "Y" after saveExit, otherwise whatever an exit= field or setExit
	 * supplied.
	 */
	protected String m_exit; // 是否正常退出
	// 查询方式
	private FindItem m_finItem1;
	private FindItem m_finItem2;
	private int m_fontSize; // 字体大小
	private Color m_forColor; // 前景颜色
	// 初始化的数据
	protected AGoodsCarModel m_initData;
	// 是否自动滚动
	private boolean m_isRoll;
	private Color m_keysColor; // 关键词颜色
	protected LineModel m_lineInfo;
	// 用户信息
	protected MyInfo m_myInfo;

	// 我的菜单
	protected MyMenuModel m_myMenus;
	/**
	 * An empty value means unset; getContent then fills it from ClientPro.getMaxPort() and keeps
	 * it.
	 */
	protected String m_port; // 通讯端口
	// 用户密码
	protected String m_pwd;
	// 是否保存密码
	private boolean m_savePWDUser;
	/**
	 * Zero means not yet known; getUserID fills it from m_myInfo's key id, and proReturnValue sets
	 * it back to zero.
	 */
	protected int m_userID;

	public MyInitInfo() {
		m_myInfo = new MyInfo();
		m_companyInfo = new CompanyInfo();
		m_lineInfo = new LineModel();
		m_initData = new AGoodsCarModel();
		m_endRowNum = 1;
		m_myMenus = new MyMenuModel();
		m_adColumnModel = new AdColumnModel();

		m_savePWDUser = false;
		m_autoLogin = false;
		m_isRoll = true;
		m_finItem1 = new FindItem("查询方式1");
		m_finItem2 = new FindItem("查询方式2");

		m_bgColor = Color.white;
		m_forColor = Color.BLACK;
		m_keysColor = Color.RED;

		m_fontSize = 15;

		m_userID = 0;
		m_companyID = 0;
		m_account = "";
		m_pwd = "";
		m_exit = "N";
		m_port = "";// 通讯端口
	}

	/**
	 * Splits the trimmed text on "###" and passes each piece to explainField, the remainder last.
	 * For example, "account=ab###pwd=x###exit=N" gives "account=ab", then "pwd=x", then "exit=N".
	 * Null or blank text changes nothing. The loop only continues while ### sits after position 0,
	 * so text that begins with ### is passed whole as a single field.
	 */
	public void explainContent(String content) throws Exception {
		if (content == null)
			return;
		if (content.trim().length() == 0)
			return;
		String rest = content.trim();
		String nextFlag = "###";
		while (rest.indexOf(nextFlag) > 0) {
			int num = rest.indexOf(nextFlag);
			String field = rest.substring(0, num);
			rest = rest.substring(num + nextFlag.length());
			explainField(field);
		}
		explainField(rest);
	}

	/**
	 * Prefixes are matched case-sensitively and unknown keys are ignored. A non-numeric userID
	 * value throws NumberFormatException out of explainContent, and any fields parsed before it
	 * stay stored.
	 */
	protected void explainField(String field) {
		if (field.startsWith("account=")) {
			m_account = field.substring(8);
		} else if (field.startsWith("pwd=")) {
			m_pwd = field.substring(4);
		} else if (field.startsWith("exit=")) {
			m_exit = field.substring(5);

		} else if (field.startsWith("userID=")) {
			m_userID = Integer.parseInt(field.substring(7));
		} else if (field.startsWith("port=")) { // 读取通讯端口
			m_port = field.substring(5);
		}
	}

	public String getAccount() {
		return m_account;
	}

	public AdColumnModel getAdColumnModel() {
		return m_adColumnModel;
	}

	public Color getBgColor() {
		return m_bgColor;
	}

	public int getCityID() { // 获取所在地区代码
		return m_companyInfo.getCityID();
	}

	/**
	 * While the cached id is zero it is read again from m_companyInfo on each call; once it is
	 * non-zero it stays cached until proReturnValue clears it.
	 */
	public int getCompanyID() { // 获取公司ID
		if (m_companyID == 0)
			m_companyID = m_companyInfo.getCompanyID(); // 公司ID
		return m_companyID;
	}

	public CompanyInfo getCompanyInfo() {
		return m_companyInfo;
	}

	/**
	 * Writes the same five keys that explainField reads, so the result parses back. For example,
	 * account "ab", pwd "x", exit "N", user 7 and port 9000 give
	 * "account=ab###pwd=x###exit=N###userID=7###port=9000". The user id goes through getUserID, so
	 * it may be pulled from m_myInfo here.
	 */
	public String getContent() {
		if (m_port.trim().length() == 0) {
			m_port = String.valueOf(ClientPro.getMaxPort());
		}

		StringBuffer bf = new StringBuffer();
		String nextFlag = "###";
		bf.append("account=").append(m_account); // 用户账号
		bf.append(nextFlag).append("pwd=").append(m_pwd); // 密码
		bf.append(nextFlag).append("exit=").append(m_exit);
		bf.append(nextFlag).append("userID=").append(getUserID());
		bf.append(nextFlag).append("port=").append(m_port); // 通讯端口
		return bf.toString();
	}

	public int getEndRowNum() {
		return m_endRowNum;
	}

	public String getExit() {
		return m_exit;
	}

	public FindItem getFindItem1() {
		return m_finItem1;
	}

	public FindItem getFindItem2() {
		return m_finItem2;
	}

	public int getFontSize() {
		return m_fontSize;
	}

	public Color getForColor() {
		return m_forColor;
	}

	public Color getKeysColor() {
		return m_keysColor;
	}

	public LineModel getLineModel() {
		return m_lineInfo;
	}

	public MyInfo getMyInfo() {
		return m_myInfo;
	}

	public MyMenuModel getMyMenus() {
		return m_myMenus;
	}

	public String getPWD() {
		return m_pwd;
	}

	// 获得通讯端口
	public String getPort() {
		return m_port;
	}

	// 返回单据代码
	public String getTypeModel() {
		return QQConstant.LOGIN;
	}

	/**
	 * Same lazy rule as getCompanyID: a zero id is re-read from m_myInfo's key id on every call
	 * until that returns non-zero.
	 */
	public int getUserID() { // 获取用户ID
		if (m_userID == 0)
			m_userID = m_myInfo.getKeyID(); // 用户ID
		return m_userID;
	}

	/**
	 * Finds the first item in the shared menu model whose name equals menuName, enables it when
	 * its level is at most the user's level, and stops. For example, item level 2 with user level
	 * 3 enables it, while item level 5 leaves it unchanged. A name with no match changes nothing.
	 */
	private void initDataOther(String menuName) {
		WmMenuModel menuModel = GuiInitValue.getMyObject().getInitInfo()
				.getMenuModel();
		int len = menuModel.getFields().size();
		for (int i = 0; i < len; i++) {
			WmMenuItem menuItem = menuModel.getField(i);
			if (menuItem.getName().equals(menuName)) {
				if (menuItem.getLngLevel() <= m_myInfo.getLevelID()) {
					menuItem.setMyCanUser(true);
				}
				break;
			}
		}
	}

	public boolean isAutoLogin() {
		return m_autoLogin;
	}

	public boolean isRoll() {
		return m_isRoll;
	}

	public boolean isSavePWD() {
		return m_savePWDUser;
	}

	/**
	 * Copies the saved settings over the current fields. Any exception is swallowed: a missing or
	 * unreadable file leaves the current values, and a failure partway keeps the fields already
	 * copied.
	 */
	public void loadFile() {
		try {
			String initFile = GuiUtil.getInitFile();
			MyBaseInfo model = (MyBaseInfo) GuiUtil.getData(initFile);
			m_account = model.getAccount();
			m_pwd = model.getPWD();
			m_autoLogin = model.isAutoLogin();
			m_finItem1 = model.getFindItem1();
			m_finItem2 = model.getFindItem2();
			m_isRoll = model.isRoll();
			m_savePWDUser = model.isSavePWDUser();
			m_bgColor = model.getBgColor();
			m_forColor = model.getForColor();
			m_keysColor = model.getKeysColor();
			m_fontSize = model.getFontSize();
		} catch (Exception e) {

		}
	}

	/**
	 * m_myInfo is replaced with a new object, while m_companyInfo is kept and only its cached id
	 * is reset. Clearing first means whatever readField adds afterwards starts from empty lists.
	 */
	public void proReturnValue(QQReturnModel returnModel) throws Exception {
		// 重新登录：清除上次登录的用户、线路、初始数据、菜单权限和广告
		m_userID = 0;
		m_companyID = 0;
		m_myInfo = new MyInfo();
		m_lineInfo.getFields().clear();
		m_initData.getFields().clear();
		m_myMenus.getFields().clear();
		m_adColumnModel.getFields().clear();
		// Every shared menu item is disabled here; readField re-enables the ones named in the
		// reply through initDataOther.
		WmMenuModel menuModel = GuiInitValue.getMyObject().getInitInfo().getMenuModel();
		for (int i = 0; i < menuModel.getFields().size(); i++) {
			menuModel.getField(i).setMyCanUser(false);
		}
		this.explainFile(returnModel.getInFileName());

	}

	/**
	 * Only the first attribute of the node is used: its name selects the target and its value is
	 * the content to parse. Names are compared ignoring case, and an unmatched name is ignored.
	 */
	public void readField(NamedNodeMap nnm) {
		String tagName = nnm.item(0).getNodeName();
		String content = nnm.item(0).getNodeValue();
		// A parse failure is swallowed. A list entry that fails is not added, while MyInfo or
		// CompanyInfo keep whatever fields were set before the failure.
		try {
			if (tagName.equalsIgnoreCase("MyInfo")) {
				m_myInfo.explainContent(content);
			}
			if (tagName.equalsIgnoreCase("CompanyInfo")) {
				m_companyInfo.explainContent(content);
			}
			if (tagName.equalsIgnoreCase("LineInfo")) { // 线路信息
				LineInfo line = new LineInfo();
				line.explainContent(content);
				m_lineInfo.getFields().add(line);
			}

			if (tagName.equalsIgnoreCase("AGoodsCarModel")) { // 初始化商品信息
				AGoodsCart info = new AGoodsCart();
				info.explainContent(content);
				m_initData.getFields().add(info);
			}
			if (tagName.equalsIgnoreCase("MyMenuItem")) {
				MyMenuItem menuItem = new MyMenuItem();
				menuItem.explainContent(content);
				// Called before the item is added, so the shared menu entry with the same name
				// gets its permission from the user's level.
				initDataOther(menuItem.getName());
				m_myMenus.getFields().add(menuItem);
			}
			if (tagName.equalsIgnoreCase("AdColumn")) {
				AdColumnItem adColumnItem = new AdColumnItem();
				adColumnItem.explainContent(content);
				m_adColumnModel.getFields().add(adColumnItem);
			}
		} catch (Exception e) {
		}
	}

	public void saveExit() {
		m_exit = "Y";
	}

	/**
	 * A failure in saveExit or upSave is printed, and the settings file is still written. The file
	 * holds the account, flags, find items, colours and font size; the exit flag, ids and port are
	 * not included.
	 */
	public void saveFile() {
		try {
			saveExit();
			upSave();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String initFile = GuiUtil.getInitFile();

		MyBaseInfo model = new MyBaseInfo();
		model.setAccount(m_account);
		// 记住用户与密码 or 自动登录 keeps the password for the next start
		if (m_savePWDUser || m_autoLogin)
			model.setPWD(m_pwd);
		model.setAutoLogin(m_autoLogin);
		model.setFindItem1(m_finItem1);
		model.setFindItem2(m_finItem2);
		model.setRoll(m_isRoll);
		model.setSavePWDUser(m_savePWDUser);
		model.setBgColor(m_bgColor);
		model.setForColor(m_forColor);
		model.setKeysColor(m_keysColor);
		model.setFontSize(m_fontSize);
		GuiUtil.SaveData(model, initFile);
	}

	public void setAccount(String value) {
		this.m_account = value;
	}

	public void setAutoLogin(boolean value) {
		m_autoLogin = value;
	}

	public void setBgColor(Color value) {
		this.m_bgColor = value;
	}

	public void setEndRowNum(int value) {
		this.m_endRowNum = value;
	}

	public void setExit(String value) {
		this.m_exit = value;
	}

	public void setFontSize(int value) {
		m_fontSize = value;
	}

	public void setForColor(Color value) {
		this.m_forColor = value;
	}

	/**
	 * Hands the start data to ClientRunModel and then moves the next row past it; for example, 10
	 * rows give 11.
	 */
	public void setInitData() {
		ClientRunModel.loadStartData(m_initData.getFields());
		m_endRowNum = m_initData.getRowCount() + 1;
	}

	public void setKeysColor(Color value) {
		this.m_keysColor = value;
	}

	public void setPWD(String value) {
		this.m_pwd = value;
	}

	// 设置通讯端口
	public void setProt(String value) {
		m_port = value;
	}

	/**
	 * Toggles rather than sets, so two calls restore the original value.
	 */
	public void setRoll() {
		m_isRoll = !m_isRoll;
	}

	public void setSavePWD(boolean value) {
		m_savePWDUser = value;
	}
}
