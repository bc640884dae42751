package com.braleria.wmClient;

import com.braleria.wmClient.element.AJMenuItem;
import com.braleria.wmClient.menu.CarMenu;
import com.braleria.wmClient.menu.DownMenu;
import com.braleria.wmClient.menu.EditGGMenu;
import com.braleria.wmClient.menu.ExtendMenu;
import com.braleria.wmClient.menu.FBMenu;
import com.braleria.wmClient.menu.FindGGMenu;
import com.braleria.wmClient.menu.FindMenu;
import com.braleria.wmClient.menu.GoodsMenu;
import com.braleria.wmClient.menu.HelpMenu;
import com.braleria.wmClient.menu.MyToolsMenu;
import com.braleria.wmClient.menu.OtherMenu;
import com.braleria.wmClient.menu.ServiceMenu;
import com.braleria.wmClient.menu.SysMenu;
import com.braleria.wmClient.menu.ViewMenu;
import com.braleria.wmClient.menu.ZZMenu;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientRun.ClientRunModel;
import com.braleria.wmModel.model.AFilterGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCarModel;
import com.braleria.wmModel.model.AGoodsCart;
import com.braleria.wmModel.model.AdColumnItem;
import com.braleria.wmModel.mymodel.MyInitInfo;
import com.braleria.wmModel.mymodel.MyMenuItem;
import com.braleria.wmModel.mymodel.WmMenuItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

/**
 * 客户端主窗口 (one instance): the menu bar, a tool bar for ViewMenu's searches, the search
 * results and an ads strip. It is first created after login.
 */
public class ClientMain extends JFrame {

	private static ClientMain m_myObject = null;

	/**
	 * Set once getMyObject has built the window and run setMenuEnable; read by ClientTaskManager's
	 * timer thread.
	 */
	private static volatile boolean m_isCreated = false;

	/**
	 * Every named menu item; the menus add to it while the constructor builds them, so it is made
	 * in this field initializer.
	 */
	private Vector m_allMenus = new Vector();

	/**
	 * Every row received (AGoodsCart): the login rows, then the timer's new rows.
	 */
	private AGoodsCarModel m_allDataModel = new AGoodsCarModel();

	/**
	 * The search results shown in the table. Only its AGoodsCarModel side is handed out, so
	 * filterRep stays unused (it would alias the live all-data Vector).
	 */
	private AFilterGoodsCarModel m_findDataModel = new AFilterGoodsCarModel();

	private JTable m_findTable;
	private JScrollPane m_findScroll;
	private JPanel m_findPanel;
	private JLabel m_findTitle;
	private JButton m_find1Button;
	private JButton m_find2Button;
	private JTextField m_cityField;
	private JPanel m_adPanel;

	private ClientMain() {
		super();
		initFrame();
	}

	/**
	 * The main window, built (and enabled by setMenuEnable) on the first call.
	 */
	public static ClientMain getMyObject() {
		if (null == m_myObject) {
			m_myObject = new ClientMain();
			// After the assignment, so the searches that setMenuEnable reruns find this window.
			m_myObject.setMenuEnable();
			m_isCreated = true;
		}
		return m_myObject;
	}

	/**
	 * 是否已登录 (the window exists); does not create it.
	 */
	public static boolean isCreated() {
		return m_isCreated;
	}

	/**
	 * The named menu items (JMenuItem), the same live Vector on every call.
	 */
	public Vector getAllMenus() {
		return m_allMenus;
	}

	/**
	 * 全部信息: its getFields() is the live Vector of AGoodsCart.
	 */
	public AGoodsCarModel getAllDataModel() {
		return m_allDataModel;
	}

	/**
	 * 搜索结果
	 */
	public AGoodsCarModel getFindDataModel() {
		return m_findDataModel;
	}

	private void initFrame() {
		setTitle(GuiInitValue.getMyObject().getTitle());
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				dispose();
			}
		});
		setJMenuBar(initMenuBar());

		JPanel curPanel = (JPanel) getContentPane();
		curPanel.setLayout(new BorderLayout());
		curPanel.add(initToolBar(), BorderLayout.NORTH);
		curPanel.add(initFindPanel(), BorderLayout.CENTER);
		curPanel.add(initAdPanel(), BorderLayout.SOUTH);

		applyFontColor();
		// wide enough for the whole menu bar (帮助 is the last menu)
		setSize(Math.max(1000, getJMenuBar().getPreferredSize().width + 20), 700);
		setLocationRelativeTo(null);
	}

	/**
	 * The 15 menus in mnemonic order A..O; each registers its named items in getAllMenus.
	 */
	private JMenuBar initMenuBar() {
		JMenuBar bar = new JMenuBar();
		bar.add(new SysMenu(this));
		bar.add(new ViewMenu(this));
		bar.add(new FBMenu(this));
		bar.add(new FindMenu(this));
		bar.add(new MyToolsMenu(this));
		bar.add(new CarMenu(this));
		bar.add(new ZZMenu(this));
		bar.add(new EditGGMenu(this));
		bar.add(new FindGGMenu(this));
		bar.add(new GoodsMenu(this));
		bar.add(new ServiceMenu(this));
		bar.add(new ExtendMenu(this));
		bar.add(new OtherMenu(this));
		bar.add(new DownMenu(this));
		bar.add(new HelpMenu(this));
		return bar;
	}

	/**
	 * Buttons for ViewMenu's public searches.
	 */
	private JToolBar initToolBar() {
		JToolBar bar = new JToolBar();
		bar.setFloatable(false);

		JButton button = new JButton("全部长期");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.AllTime();
			}
		});
		bar.add(button);

		button = new JButton("长期货源");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.AllTime(true);
			}
		});
		bar.add(button);

		button = new JButton("长期车源");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.AllTime(false);
			}
		});
		bar.add(button);
		bar.addSeparator();

		button = new JButton("本地信息");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.allLocation();
			}
		});
		bar.add(button);

		button = new JButton("本地货源");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.allLocation(true);
			}
		});
		bar.add(button);

		button = new JButton("本地车源");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.allLocation(false);
			}
		});
		bar.add(button);

		button = new JButton("到达本地");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.allLocationArrib();
			}
		});
		bar.add(button);

		button = new JButton("专线匹配");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.allLineLocation();
			}
		});
		bar.add(button);
		bar.addSeparator();

		ActionListener cityListener = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.filterCity(m_cityField.getText().trim());
			}
		};
		m_cityField = new JTextField(8);
		m_cityField.setMaximumSize(m_cityField.getPreferredSize());
		m_cityField.addActionListener(cityListener);
		bar.add(m_cityField);
		button = new JButton("城市过滤");
		button.addActionListener(cityListener);
		bar.add(button);
		bar.addSeparator();

		m_find1Button = new JButton();
		m_find1Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.find1();
			}
		});
		bar.add(m_find1Button);

		m_find2Button = new JButton();
		m_find2Button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ViewMenu.find2();
			}
		});
		bar.add(m_find2Button);
		setFindCaptions();
		return bar;
	}

	/**
	 * The results: a title line over the table. A double-click opens the row's details.
	 */
	private JPanel initFindPanel() {
		m_findTable = new JTable();
		GuiUtil.initTable(m_findTable, m_findDataModel);
		m_findTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				if (evt.getClickCount() != 2) {
					return;
				}
				int row = m_findTable.rowAtPoint(evt.getPoint());
				AGoodsCart item = m_findDataModel.getField(row);
				if (null != item) {
					new InfoShowDialog(ClientMain.this, item);
				}
			}
		});
		m_findScroll = new JScrollPane(m_findTable);

		m_findTitle = new JLabel(" ");
		m_findTitle.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));

		m_findPanel = new JPanel();
		m_findPanel.setLayout(new BorderLayout());
		m_findPanel.add(m_findTitle, BorderLayout.NORTH);
		m_findPanel.add(m_findScroll, BorderLayout.CENTER);
		return m_findPanel;
	}

	/**
	 * 广告栏, filled by loadAdPanel after each login.
	 */
	private JPanel initAdPanel() {
		m_adPanel = new JPanel();
		m_adPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));
		return m_adPanel;
	}

	/**
	 * 广告栏: one link per AdColumnItem (company and phone) of the last login, opening its url.
	 */
	private void loadAdPanel() {
		JPanel panel = m_adPanel;
		panel.removeAll();
		Vector ads = GuiInitValue.getMyObject().getMyInitInfo().getAdColumnModel().getFields();
		int size = ads.size();
		for (int i = 0; i < size; i++) {
			AdColumnItem item = (AdColumnItem) ads.get(i);
			final String url = item.getUrl();
			JButton button = new JButton(new StringBuffer().append(item.getCompanyName())
					.append(" ").append(item.getPhone()).toString());
			button.setToolTipText(url);
			button.setForeground(Color.blue);
			button.setBorderPainted(false);
			button.setContentAreaFilled(false);
			button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					GuiUtil.RunHref(url);
				}
			});
			panel.add(button);
		}
		panel.setVisible(size > 0);
		panel.revalidate();
		panel.repaint();
	}

	/**
	 * 设置搜索窗口发生变化: shows or hides the results panel.
	 */
	public void setFindPanel(boolean isShow) {
		m_findPanel.setVisible(isShow);
		m_findPanel.revalidate();
	}

	/**
	 * Applies each result row's height from startRow on and shows the title with the row count.
	 */
	public void setFindDataTableRowHeight(int startRow, String title) {
		int size = m_findDataModel.getRowCount();
		for (int i = Math.max(startRow, 0); i < size; i++) {
			AGoodsCart item = m_findDataModel.getField(i);
			// getMemo2 works out the height the first time
			item.getMemo2();
			int height = item.getHeight();
			if (height > 0) {
				m_findTable.setRowHeight(i, height);
			}
		}
		m_findTitle.setText(new StringBuffer().append(title).append("  共").append(size)
				.append("条").toString());
	}

	/**
	 * Re-applies the colours and font size of MyInitInfo, refreshes the find1/find2 captions and
	 * reruns the last search (keyword colour, edited FindItem).
	 */
	public void changFontColor() {
		applyFontColor();
		setFindCaptions();
		ViewMenu.refuish();
	}

	private void applyFontColor() {
		MyInitInfo info = GuiInitValue.getMyObject().getMyInitInfo();
		m_findTable.setBackground(info.getBgColor());
		m_findTable.setForeground(info.getForColor());
		m_findTable.setFont(GuiUtil.getTableFont());
		m_findScroll.getViewport().setBackground(info.getBgColor());
		m_findTable.repaint();
	}

	private void setFindCaptions() {
		MyInitInfo info = GuiInitValue.getMyObject().getMyInitInfo();
		m_find1Button.setText(info.getFindItem1().getTitle());
		m_find2Button.setText(info.getFindItem2().getTitle());
	}

	/**
	 * After a login: reloads the rows from ClientRunModel.getStartData() and the ads, disables every
	 * named item, then enables those the user has the right to, and shows the window.
	 */
	public void setMenuEnable() {
		loadStartData();
		loadAdPanel();

		MyInitInfo info = GuiInitValue.getMyObject().getMyInitInfo();
		Vector menuItems = GuiInitValue.getMyObject().getInitInfo().getMenuModel().getFields();
		Vector myMenus = info.getMyMenus().getFields();
		int size = m_allMenus.size();
		for (int i = 0; i < size; i++) {
			Component comp = (Component) m_allMenus.get(i);
			boolean isEnable = false;
			if (comp instanceof AJMenuItem) {
				WmMenuItem item = ((AJMenuItem) comp).getItem();
				isEnable = (null != item) && item.isMyCanUser();
			} else {
				String name = comp.getName();
				if (null == name) {
					continue;
				}
				WmMenuItem item = findMenuItem(menuItems, name);
				if (null != item) {
					isEnable = item.isMyCanUser();
				} else {
					isEnable = hasMyMenu(myMenus, name);
				}
			}
			comp.setEnabled(isEnable);
		}
		setVisible(true);
	}

	/**
	 * The server's menu item with exactly this name (case-sensitive), or null.
	 */
	private WmMenuItem findMenuItem(Vector menuItems, String name) {
		int size = menuItems.size();
		for (int i = 0; i < size; i++) {
			WmMenuItem item = (WmMenuItem) menuItems.get(i);
			if (name.equals(item.getName())) {
				return item;
			}
		}
		return null;
	}

	private boolean hasMyMenu(Vector myMenus, String name) {
		int size = myMenus.size();
		for (int i = 0; i < size; i++) {
			MyMenuItem item = (MyMenuItem) myMenus.get(i);
			if (name.equals(item.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Replaces the received rows with the login rows, shows them all, then reruns the last search
	 * if there was one.
	 */
	private void loadStartData() {
		Vector rows = m_allDataModel.getFields();
		rows.removeAllElements();
		Vector startData = ClientRunModel.getStartData();
		if (null != startData) {
			rows.addAll(startData);
		}
		m_allDataModel.fireTableDataChanged();

		GuiUtil.clearQQMap();
		m_findDataModel.setDataVector(new Vector(rows));
		setFindDataTableRowHeight(0, "全部");
		ViewMenu.refuish();
	}

	/**
	 * 退出: logs out (MyInitInfo.saveFile) and ends the program.
	 */
	public void dispose() {
		super.dispose();
		GuiInitValue.getMyObject().getMyInitInfo().saveFile();
		System.exit(0);
	}
}
