/*
 * Holds one goods or vehicle listing (cities, memo, contact number, user and key) and turns it
 * into stored text and display HTML. getContent writes the fields as ###-separated name=value
 * pairs, which explainContent and explainField read back. getMemo2 wraps the memo into an HTML
 * label and caches it in m_htmlMemo, keeping the plain result in m_baseMemo. Both setFinds methods
 * rebuild m_htmlMemo from m_baseMemo with search words colored, so getMemo2 must run before them.
 * Two limit/progress counter pairs, set through setCount, setInterval, setEndCount and
 * setEndIntervalue, drive isEnd and isNeed.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 *
 * <p>Title:AGoodsCart 车源</p>
 */
public class AGoodsCart extends CAModel {
	/**
	 * Display row height: it stays 25 until getMemo2 replaces it with the height computed for the
	 * wrapped memo.
	 */
	private int m_height = 25;
	/**
	 * Cached HTML memo: while it holds non-blank text, getMemo2 returns it as is, and the setFinds
	 * methods replace it with highlighted copies.
	 */
	private StringBuffer m_htmlMemo = new StringBuffer();
	/**
	 * Unhighlighted HTML that the setFinds methods start from; it is empty until getMemo2 runs and
	 * afterwards refers to the buffer getMemo2 built.
	 */
	private StringBuffer m_baseMemo = new StringBuffer();
	/**
	 * m_count/m_endCount and m_interval/m_endInterval are limit/progress pairs. The progress
	 * values only grow, one per setEndCount or setEndIntervalue call, and isEnd and isNeed compare
	 * each one with its limit.
	 */
	private int m_count = 0;
	private int m_interval = 0;
	private int m_endCount = 0;
	private int m_endInterval = 0;
	private int m_idkey = 0;
	private boolean m_isGoods = true;
	private String m_City = "";
	private String m_toCity = "";
	private String m_memo = ""; //要求
	/**
	 * May be null; getContent then writes the text null, which explainField reads back as that
	 * four-letter string.
	 */
	private String m_qqNo = null;
	private boolean m_isLong = false;
	private int m_idUser = 0;
	private String m_fromCity = ""; //出发地
	/**
	 * Time of day shown in getMemo2's brackets and in getDatatime. Like m_qqTitle, it is not part
	 * of getContent, so explainContent does not restore it.
	 */
	private String m_time = "";
	private String m_qqTitle = "";

	public AGoodsCart(int idkey,
										boolean isGoods,
										String memo,
										String qqNo,
										String City,
										boolean isLong,
										int idUser,
										String toCity, 
										String start
										) {
		m_idkey = idkey;
		m_isGoods = isGoods;
		m_memo = memo;
		m_qqNo = qqNo;
		m_City = City;
		m_isLong = isLong;
		m_idUser = idUser;
		m_toCity = toCity;
		setFromCity(start);
	}

	public AGoodsCart() {
	}

	public String getTypeModel() {
		return QQConstant.MYGOODSVEHICLE;
	}

	/**
	 * 把文件内容 转换成类内容
	 * @param value String
	 */
	public void explainContent(String value) throws Exception {

		if (value == null || value.trim().length() == 0) {
			return;
		}
		value = value.trim();
		// Cuts the text at each ###, so idkey=5###City=A###memo=x gives three fields. The piece
		// after the last separator is parsed after the loop. A ### inside a value would split that
		// value, so values must not contain it.
		String split = "###";
		while (value.indexOf(split) > 0) {
			int index = value.indexOf(split);
			String field = value.substring(0, index);
			value = value.substring(index + split.length());
			explainField(field);
		}
		explainField(value);
	}

	/**
	 * Sets the field named by the prefix before =. Unknown prefixes are ignored, and fields absent
	 * from the input keep their values. A non-numeric idkey or idUser makes Integer.parseInt
	 * throw, which leaves explainContent with the earlier fields already set.
	 */
	protected void explainField(String field) {
		if (field.startsWith("idkey=")) {
			m_idkey = Integer.parseInt(field.substring(6));
		}
		else if (field.startsWith("isGoods=")) {
			m_isGoods = GuiUtil.getBoolean(field.substring(8));
		}
		else if (field.startsWith("City=")) {
			m_City = field.substring(5);
		}
		else if (field.startsWith("toCity=")) {
			m_toCity = field.substring(7);
		}
		else if (field.startsWith("memo=")) {
			m_memo = field.substring(5);
		}
		else if (field.startsWith("qqNo=")) {
			m_qqNo = field.substring(5);
		}
		else if (field.startsWith("fromCity=")) {
			m_fromCity = field.substring(9);
		}
		else
		if (field.startsWith("isLong=")) {
			m_isLong = GuiUtil.getBoolean(field.substring(7));
		}
		else if (field.startsWith("idUser=")) {
			m_idUser = Integer.parseInt(field.substring(7));
		}
	}

	public String getCity() {
		return m_City;
	}

	public String getContent() {
		// The order here does not matter to explainField, which tests each prefix on its own.
		// Flags are written with GuiUtil.getStringBoolean and read back with GuiUtil.getBoolean.
		StringBuffer content = new StringBuffer();
		String split = "###";
		content.append("idkey=").append(m_idkey);
		content.append(split).append("isGoods=").append(GuiUtil.getStringBoolean(m_isGoods));
		content.append(split).append("City=").append(m_City);
		content.append(split).append("toCity=").append(m_toCity);
		content.append(split).append("fromCity=").append(m_fromCity);
		content.append(split).append("memo=").append(m_memo);
		content.append(split).append("qqNo=").append(m_qqNo); 
		content.append(split).append("isLong=").append(GuiUtil.getStringBoolean(m_isLong));
		content.append(split).append("idUser=").append(m_idUser);
		return content.toString();
	}

	public String getDatatime() {
		// Gives today's date as yyyy-MM-dd, then a space, then m_time, which is empty until a
		// setTime call.
		SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
		String today = dataFormat.format(new Date());
		return new StringBuffer().append(today).append(" ").append(m_time).toString();
	}

	public String getFromCity() {
		return m_fromCity;
	}

	public String getGoods() {
		// Returns one of two fixed labels, chosen by m_isGoods.
		return m_isGoods ? "货源" : "车源";
	}

	public int getHeight() {
		return m_height;
	}

	public int getKeyID() {
		return m_idkey;
	}

	public String getMemo() {
		return m_memo;
	}

	public String getMemo2() {
		//如果已经分析过了，则直接返回结果
		if (m_htmlMemo.toString().trim().length() > 0) {
			return m_htmlMemo.toString();
		}
		String rest = m_memo;
		int fontsize = GuiUtil.getTableFont().getSize();
		// The height starts at fontsize + 15 and grows by fontsize + 3 for each wrapped line.
		// Example: font size 14 gives 50 characters per line; a 120-character memo yields two
		// lines of 50 and a rest of 20, with height 29 + 17 + 17 = 63.
		int tempHeight = 10 + 5 + fontsize;
		
		int count = 700 / fontsize; //一行显示多少个字
		m_htmlMemo.append("<html>");
		while (rest.length() > count) {
			String line = rest.substring(0, count);
			// Always true here, because rest is longer than count.
			if (line.length() >= count) {
				rest = rest.substring(count);
			}
			// m_htmlMemo already holds <html> here, so this test passes for every wrapped line.
			if (m_htmlMemo.length() > 0) {
				tempHeight += fontsize + 3;
			}
			m_htmlMemo.append(line);
			// A break follows a full line only when text remains. A memo of exactly 100 characters
			// with count 50 gives one line in the loop and the other 50 characters after it.
			if (rest.length() > 0)
				m_htmlMemo.append("<br>");
		}
		m_htmlMemo.append(rest);
		m_htmlMemo.append("<font color=#FFA042>").
		    append("  双击查看电话").append("</font>").
		    append("<font color=#6C6C6C>").
		    append("  [").
		    append(m_time).
		    append("]").append("</font>");

		m_htmlMemo.append("</html>");
		m_height = tempHeight;
		// m_baseMemo shares this buffer. The setFinds methods assign new buffers to m_htmlMemo
		// instead of changing this one, so the unhighlighted text stays available.
		m_baseMemo = m_htmlMemo;
		return m_htmlMemo.toString();
	}

  public String getQQNo() {
    return m_qqNo;
  }
    public String getQQNo2() {

        // Puts m_qqNo into the query string of an HTML anchor inside <html> tags, so a Swing label
        // renders it as a link.
        StringBuffer html = new StringBuffer("<html>");
        html.append(new StringBuffer().append(
                "<a target=\"blank\" href=\"http://wpa.qq.com/msgrd?V=1&amp;Uin=").append(m_qqNo).append("&amp;Site=示例站点&amp;Menu=yes\">在线技术</a>    ").toString());
        html.append("</html>");
        return html.toString();
    }

    public String getQQTitle() {
    return m_qqTitle;
  }

	public String getTime() {
		return m_time;
	}

	public String getToCity() {
		return m_toCity;
	}

	public int getUserID() {
		return m_idUser;
	}

	public boolean isEnd() {
		// With both counters at 0, as after construction, this is already true.
		return m_endCount >= m_count;
	}

	public boolean isGoods() {
		return m_isGoods;
	}

	public boolean isLong() {
		return m_isLong;
	}

	public boolean isNeed() {
		return m_endInterval >= m_interval;
	}

	public void setCount(int value) {
		m_count = value;
	}

	public void setEndCount() {
		// Adds one per call; nothing in this class sets it back.
		m_endCount += 1;
	}

	public void setEndIntervalue() {
		m_endInterval += 1;
	}

	/**
	 * 在显示关键字
	 * @param finds Vector
	 * @return boolean
	 */
	public boolean setFinds(Vector strStarts, Vector tos, Vector finds) {
		// Runs three stages in order: memo against finds, m_fromCity against strStarts, then
		// m_toCity against tos. Each stage runs only if the one before passed. Every matching word
		// is wrapped in a font tag of GuiUtil.getKeysColor in a working copy begun from
		// m_baseMemo. Only the third stage, or its blank case, stores the result in m_htmlMemo.
		boolean isHave = false;
		String keysColor = GuiUtil.getKeysColor();
		int i = 0;
		int size = finds.size();
		String strfind;
		StringBuffer tempStr = m_baseMemo;
		strfind = "";
		for (i = 0; i < size; i++) {
			// String.valueOf turns a null element into the text null instead of throwing.
			strfind = String.valueOf(finds.get(i));
			if (m_memo.indexOf(strfind) > -1 && strfind.length() > 0) {
				//显示分析
				isHave = true;
				String html = tempStr.toString();
				String marked = new StringBuffer(new StringBuffer().append("<font color=").append(
				keysColor).append(">").toString()).append(strfind).append("</font>").toString();
				tempStr = new StringBuffer(html.replace(strfind, marked));
			}
		}
		//如果查询条件没有，则显示所有
		if (size == 1 && strfind.trim().length() == 0) {
			isHave = true;
		}
		
		if(isHave){
			//开始地点
			isHave = false;
			size = strStarts.size();
			for (i = 0; i < size; i++) {
				strfind = String.valueOf(strStarts.get(i));
				if (m_fromCity.indexOf(strfind) > -1 && strfind.length() > 0) {
					//显示分析
					isHave = true;
					String html = tempStr.toString();
					String marked = new StringBuffer(new StringBuffer().append("<font color=").append(
					keysColor).append(">").toString()).append(strfind).append("</font>").toString();
					tempStr = new StringBuffer(html.replace(strfind, marked));
				}
			}
		}
		//如果查询条件没有，则显示所有
		if (size == 1 && strfind.trim().length() == 0) {
			isHave = true;
		}
		
		if(isHave){
			//目的地点
			isHave = false;
			size = tos.size();
			for (i = 0; i < size; i++) {
				strfind = String.valueOf(tos.get(i));
				if (m_toCity.indexOf(strfind) > -1 && strfind.length() > 0) {
					//显示分析
					isHave = true;
					String html = tempStr.toString();
					String marked = new StringBuffer(new StringBuffer().append("<font color=").append(
					keysColor).append(">").toString()).append(strfind).append("</font>").toString();
					m_htmlMemo = new StringBuffer(html.replace(strfind, marked));
				}
			}
		}
		//如果查询条件没有，则显示所有
		if (size == 1 && strfind.trim().length() == 0) {
			isHave = true;
			m_htmlMemo = tempStr;
		}
		return isHave;
	}
	
	/**
	 * Keyword-only form. Each non-empty keyword found in m_memo rebuilds m_htmlMemo from
	 * m_baseMemo with that word colored. An empty vector, or one with only blank or unmatched
	 * entries, returns false and leaves m_htmlMemo as it was.
	 */
	public boolean setFinds(Vector finds) {
		int i = 0;
		int size = finds.size();
		String strfind;
		boolean isHave = false;
		String keysColor = GuiUtil.getKeysColor();
		for (i = 0; i < size; i++) {
			strfind = String.valueOf(finds.get(i));
			if (m_memo.indexOf(strfind) > -1 && strfind.length() > 0) {
				//显示分析
				isHave = true;
				String html = m_baseMemo.toString();
				String marked = new StringBuffer(new StringBuffer().append("<font color=").append(
				keysColor).append(">").toString()).append(strfind).append("</font>").toString();
				m_htmlMemo = new StringBuffer(html.replace(strfind, marked));
			}
		}
		return isHave;
	}

	public void setFromCity(String value) {
		m_fromCity = value;
	}

	public void setInterval(int value) {
		m_interval = value;
	}

	public void setQQTitle(String value) {
		m_qqTitle = value;
	}

	public void setTime(String value) {
		m_time = value;
	}

	public void setTime() {
		// Stamps the current time as HH:mm:ss; a memo that getMemo2 has already cached keeps the
		// old time.
		SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm:ss");
		m_time = dataFormat.format(new Date());
	}
}
