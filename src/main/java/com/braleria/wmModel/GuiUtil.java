package com.braleria.wmModel;

import com.braleria.wmModel.commModel.IQTablemodel;
import com.braleria.wmModel.commModel.ITableHeight;
import com.braleria.wmModel.mymodel.MyInitInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import qqpresence.QQPresence;

/**
 * 公共工具: constants and static helpers shared by the client and the server.
 * The static part touches no AWT resources, so the class loads on a headless server.
 */
public class GuiUtil {

	//========== 操作状态 (CAModel.setState) ==========
	/** 新增 */
	public static final int NEWOPERATION = 0;
	/** 修改 */
	public static final int UPDATEOPERATION = 1;
	/** 删除 */
	public static final int DELETEOPERATION = 2;
	/** 已读取, no pending change */
	public static final int LOADOPERATION = 3;
	/** 状态改变 */
	public static final int STATECHANGE = 4;

	//========== 回传文件标志 ==========
	/** 没有回传文件 */
	public static final String NO_FILE = "N";
	/** 有回传文件 */
	public static final String HAVE_FILE = "Y";

	//========== WM_PARA typeid ==========
	/** 运输方式 */
	public static final int PARA_REPMODE = 1;
	/** 单位 */
	public static final int PARA_UNIT = 2;
	/** 规格 */
	public static final int PARA_REPSIZE = 3;
	/** 车型 */
	public static final int PARA_TYPECART = 4;
	/** 线路状态 */
	public static final int PARA_LINESTATE = 5;
	/** 车长 */
	public static final int PARA_CARLEN = 6;
	/** 公司类型 */
	public static final int PARA_TPECOMPANY = 7;
	/** 货物类型 */
	public static final int PARA_GOODSTYPE = 8;
	/** 其他说明 */
	public static final int PARA_OTHERMEMO = 11;

	/** 表格默认字体大小 */
	private static final int DEFAULT_FONTSIZE = 15;

	/**
	 * QQ online status by QQ number, filled by isLine and emptied by clearQQMap.
	 */
	private static Hashtable m_qqMap = new Hashtable();

	private GuiUtil() {
	}

	//========== 窗口 ==========

	/**
	 * Packs the window, centres it on the screen and shows it. A modal dialog blocks here until
	 * it is closed.
	 */
	public static void showCenterScreen(Window window) {
		window.pack();
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}

	/**
	 * 打开网址: opens the URL in the browser; "http://" is added when no scheme is given.
	 * Errors are swallowed.
	 */
	public static void RunHref(String url) {
		if (null == url || url.trim().length() == 0) {
			return;
		}
		try {
			String href = url.trim();
			if (href.indexOf("://") < 0) {
				href = new StringBuffer().append("http://").append(href).toString();
			}
			if (Desktop.isDesktopSupported()
					&& Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(href));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开文件: opens the file with the program the desktop associates with it. Errors are
	 * swallowed.
	 */
	public static void runFile(String path) {
		if (null == path) {
			return;
		}
		try {
			if (Desktop.isDesktopSupported()
					&& Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				Desktop.getDesktop().open(new File(path));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets a default font able to show Chinese for every Swing font key.
	 */
	public static void changeFont() {
		FontUIResource font = new FontUIResource("Dialog", Font.PLAIN, 12);
		Vector keys = new Vector();
		Enumeration en = UIManager.getDefaults().keys();
		while (en.hasMoreElements()) {
			keys.add(en.nextElement());
		}
		int size = keys.size();
		for (int i = 0; i < size; i++) {
			Object key = keys.get(i);
			if (UIManager.get(key) instanceof FontUIResource) {
				UIManager.put(key, font);
			}
		}
	}

	//========== QQ在线 ==========

	/**
	 * 是否QQ在线. The answer is cached per number until clearQQMap. Null or blank gives false.
	 */
	public static boolean isLine(String qq) {
		if (null == qq || qq.trim().length() == 0) {
			return false;
		}
		String key = qq.trim();
		Boolean value = (Boolean) m_qqMap.get(key);
		if (null == value) {
			boolean isOnline = false;
			try {
				isOnline = QQPresence.isOnline(key);
			} catch (Exception e) {
			}
			value = Boolean.valueOf(isOnline);
			m_qqMap.put(key, value);
		}
		return value.booleanValue();
	}

	/**
	 * 清除QQ在线缓存
	 */
	public static void clearQQMap() {
		m_qqMap.clear();
	}

	//========== 表格 ==========

	/**
	 * 表格字体: size from MyInitInfo, 15 when it is not in 1..700 (AGoodsCart divides 700 by it).
	 */
	public static Font getTableFont() {
		int size = GuiInitValue.getMyObject().getMyInitInfo().getFontSize();
		if (size <= 0 || size > 700) {
			size = DEFAULT_FONTSIZE;
		}
		return new Font("Dialog", Font.PLAIN, size);
	}

	/**
	 * 关键词颜色, as HTML "#RRGGBB" (red when none is set).
	 */
	public static String getKeysColor() {
		MyInitInfo info = GuiInitValue.getMyObject().getMyInitInfo();
		Color color = info.getKeysColor();
		if (null == color) {
			color = Color.RED;
		}
		return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * Sets the model on the table if needed; for an IQTablemodel sets each column's width,
	 * alignment and renderer (isMuit 1: multi-line HTML, 2: QQ status); for an ITableHeight sets
	 * each row's height.
	 */
	public static void initTable(JTable table, TableModel model) {
		if (table.getModel() != model) {
			table.setModel(model);
		}
		if (model instanceof IQTablemodel) {
			IQTablemodel qModel = (IQTablemodel) model;
			TableColumnModel columns = table.getColumnModel();
			int count = columns.getColumnCount();
			for (int i = 0; i < count; i++) {
				TableColumn column = columns.getColumn(i);
				int index = column.getModelIndex();
				int width = qModel.getWidth(index);
				if (width > 0) {
					column.setPreferredWidth(width);
				}
				DefaultTableCellRenderer renderer;
				int muit = qModel.isMuit(index);
				if (1 == muit) {
					renderer = new MuitRenderer();
				} else if (2 == muit) {
					renderer = new QQRenderer();
				} else {
					renderer = new DefaultTableCellRenderer();
				}
				renderer.setHorizontalAlignment(qModel.getAlign(index));
				column.setCellRenderer(renderer);
			}
		}
		if (model instanceof ITableHeight) {
			ITableHeight hModel = (ITableHeight) model;
			int rows = model.getRowCount();
			for (int i = 0; i < rows; i++) {
				int height = hModel.getHeight(i);
				if (height > 0) {
					table.setRowHeight(i, height);
				}
			}
		}
	}

	/**
	 * 多行显示: the cell value is HTML ("<html>...<br>..."), shown from the top of the cell.
	 */
	private static class MuitRenderer extends DefaultTableCellRenderer {
		MuitRenderer() {
			setVerticalAlignment(JLabel.TOP);
		}
	}

	/**
	 * QQ列: a bare QQ number is shown with its online text; other text (such as a stored status
	 * title) is shown as it is.
	 */
	private static class QQRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			String text = (null == value) ? "" : value.toString().trim();
			if (text.length() > 0 && text.matches("[0-9]+")) {
				text = new StringBuffer().append(text)
						.append(isLine(text) ? " 在线" : " 离线").toString();
			}
			return super.getTableCellRendererComponent(table, text, isSelected, hasFocus,
					row, column);
		}
	}

	//========== 文件与目录 ==========

	/**
	 * 工作目录 user.dir/data/sub, created if missing.
	 */
	private static String getDir(String sub) {
		File dir = new File(new StringBuffer().append(System.getProperty("user.dir"))
				.append(File.separator).append("data").append(File.separator).append(sub)
				.toString());
		dir.mkdirs();
		return dir.getPath();
	}

	/**
	 * Deletes the plain files directly inside dir.
	 */
	private static void clearDir(String dir) {
		File[] files = new File(dir).listFiles();
		if (null == files) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				files[i].delete();
			}
		}
	}

	/**
	 * 本地配置文件 data/wmClient.obj (the data folder is created if missing).
	 */
	public static String getInitFile() {
		return new File(getDir(""), "wmClient.obj").getPath();
	}

	/**
	 * 读取序列化对象
	 * @throws Exception when the file is missing or unreadable
	 */
	public static Object getData(String fileName) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileName));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	/**
	 * 保存序列化对象; IO errors are swallowed.
	 */
	public static void SaveData(Object obj, String fileName) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(fileName));
			out.writeObject(obj);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != out) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 客户端下载临时目录 data/temp
	 */
	public static String getUserTempDir() {
		return getDir("temp");
	}

	/**
	 * 清空客户端下载临时目录
	 */
	public static void delUserTempData() {
		clearDir(getUserTempDir());
	}

	/**
	 * 服务器回传文件目录 data/net
	 */
	public static String getNetDataPath() {
		return getDir("net");
	}

	/**
	 * 服务器滚动数据目录 data/run (Data1_500.obj)
	 */
	public static String getDataPath() {
		return getDir("run");
	}

	/**
	 * 清除服务器生成的文件 (data/net and data/run)
	 */
	public static void deleteDataFile() {
		clearDir(getNetDataPath());
		clearDir(getDataPath());
	}

	//========== 日期 ==========

	/**
	 * 解析日期 "yyyy-MM-dd"
	 * @throws ParseException when the text is not such a date
	 */
	public static Timestamp getDate(String value) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return new Timestamp(format.parse(value.trim()).getTime());
	}

	/**
	 * 当前年份
	 */
	public static int getCurYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	//========== Y/N ==========

	/**
	 * "Y" (any case) gives true; null or anything else gives false.
	 */
	public static boolean getBoolean(String value) {
		if (null == value) {
			return false;
		}
		return value.trim().equalsIgnoreCase("Y");
	}

	/**
	 * true gives "Y", false gives "N".
	 */
	public static String getStringBoolean(boolean value) {
		return value ? "Y" : "N";
	}
}
