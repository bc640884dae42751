/*
 * Runs the searches of the "搜索" menu and fills the main window's find table with the result. Every
 * search follows one path: it reads the full row set from the frame's all-data model, filters it
 * through a FindPro call, clears the global QQ map, loads the rows into the find model, marks the
 * find panel changed and passes a title. State is static and shared by all calls: m_type records
 * the last search and findItem holds the criteria of the last city, combined or advanced search,
 * so refuish can repeat that search with the same criteria. m_frame is overwritten by each
 * constructor and serves as the parent of the dialogs.
 */
package com.braleria.wmClient.menu;

import com.braleria.wmClient.ClientMain;
import com.braleria.wmClient.gui.advFindInfoDialog;
import com.braleria.wmClient.guiSys.RegionalMuitDialog;
import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.clientPro.FindItem;
import com.braleria.wmModel.commModel.FindPro;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

public class ViewMenu
        extends JMenu
{
    /**
     * Each search that replaces this item (filterCity(String), zhFind(false), and gjFind on OK)
     * also has its type set at the same moment, so for types 12, 13 and 16 refuish finds the
     * matching criteria here. defFind and the fixed searches leave it untouched.
     */
    private static FindItem findItem = new FindItem();

    /**
     * Static, so the frame of the most recently constructed ViewMenu is the one the static search
     * methods use as the dialog parent.
     */
    private static ClientMain m_frame = null;

    /**
     * It starts at 2 (全部信息): the main window opens on every row, and new feed rows must show
     * there (refuish) until another search runs. In the code 8 is local goods
     * and 9 is local cars. AllShow, AllGoods and AllCar do not set this themselves; their menu
     * listeners set it before the call.
     */
    private static int m_type = 2; //搜索类型 1-全部货源 2-全部信息 3-全部车源 4-全部长期 5-全部长期车源 6-全部长期货源
                            //7-全部本地货源 8-全部本地货源 9-全部本地车源 10-全部到达本地 11-全部与专线匹配的货源和车源
                            //12--综合查询 13-高级查询 14-方式1 15-方式2 16-城市过滤

    /**
     * 全部车源
     */
    private static void AllCar()
    {
        // Every search reads the full row set afresh, so a repeat through refuish also includes
        // rows added since the previous run.
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        // The filtered rows are built first, then the QQ map is cleared, and only then are the
        // rows loaded. The map is therefore empty when the find model receives the new data.
        Vector datas = FindPro.getAllCar(fields);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部车源");
    }

    /**
     * 全部货源
     */
    private static void AllGoods()
    {
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllGoods(fields);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部货源");
    }

    /**
     * 全部信息
     */
    private static void AllShow()
    {
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        // Unlike the other searches, no FindPro filter runs here. The whole vector from getFields
        // goes into the find model as its data.
        ClientMain.getMyObject().getFindDataModel().setDataVector(fields);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部");
    }

    /**
     * 全部长期车源货源
     * @param isGoods true-全部长期货源 false-全部长期车源
     */
    public static void AllTime(boolean isGoods)
    {
        // Starts at 5 and switches to 6 for goods, so refuish can call back with the matching
        // flag. For example, isGoods=true gives m_type 6 and the title 全部长期货源, and refuish with 6
        // calls AllTime(true).
        m_type = 5;
        if (isGoods)
        {
            m_type = 6;
        }
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllLong(fields, isGoods);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        String title = "全部长期货源";
        if (!isGoods)
        {
            title = "全部长期车源";
        }
        ClientMain.getMyObject().setFindDataTableRowHeight(0, title);
    }

    /**
     * 全部长期
     */
    public static void AllTime()
    {
        // Records 4 and calls the one-argument getAllLong, which takes no goods or car flag.
        m_type = 4;
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllLong(fields);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部长期");
    }

    /**
     * 查找与专线匹配的货源车源
     */
    public static void allLineLocation()
    {
        // Type 11 stores no criteria. refuish repeats it by calling this method again, since the
        // match depends only on getAllGoodsLine.
        m_type = 11;
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllGoodsLine(fields);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部与专线匹配的货源车源");
    }

    /**
     * 全部本地货源车源
     * @param isGoods true-全部本地货源 false-全部本地车源
     */
    public static void allLocation(boolean isGoods)
    {
        // The flag maps the opposite way from AllTime: the default is the goods type and false
        // switches it. For example, false gives m_type 9 and the title 全部本地车源, and refuish with 9
        // calls allLocation(false).
        m_type = 8;
        if (!isGoods)
        {
            m_type = 9;
        }
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllLocation(fields, isGoods);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        String title = "全部本地货源";
        if (!isGoods)
        {
            title = "全部本地车源";
        }
        ClientMain.getMyObject().setFindDataTableRowHeight(0, title);
    }

    /**
     * 本地货源车源
     */
    public static void allLocation()
    {
        // Type 7 uses the no-argument getAllLocation but shows the same title 全部本地货源 as
        // allLocation(true).
        m_type = 7;
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllLocation(fields);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部本地货源");
    }

    /**
     * 到达本地货源车源
     */
    public static void allLocationArrib()
    {
        // Type 10 stores no criteria and is repeated by refuish calling this method again.
        m_type = 10;
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllLocationArrib(fields);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部到达本地的车源");
    }

    /**
     * 定制搜索
     */
    private void defFind()
    {
        // Opens the dialog on the item from getFindItem1, the same item find1 reads. On OK only
        // the frame's font colours are refreshed: no search runs and m_type is unchanged.
        FindItem item = GuiInitValue.getMyObject().getMyInitInfo().
                getFindItem1();
        advFindInfoDialog dialog = new advFindInfoDialog(m_frame, item, true);
        if (!dialog.isOK())
        {
            return;
        }
        ClientMain.getMyObject().changFontColor();
    }

    /**
     * 按上次保存的出发城市过滤
     */
    private static void filterCity()
    {
        // The repeat form that refuish uses for type 16. It filters on the start cities that
        // filterCity(String) saved in findItem and leaves m_type as it is.
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllLocation(fields, findItem.getStarts());
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部货源车源");
    }

    /**
     * 城市过滤
     */
    public static void filterCity(String startCitys)
    {
        // Records type 16 and replaces findItem with a fresh item that holds only these start
        // cities, so a later refuish filters on the same cities. Any earlier combined or advanced
        // criteria are dropped.
        m_type = 16;
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        findItem = new FindItem();
        findItem.setStarts(startCitys);
        Vector datas = FindPro.getAllLocation(fields, startCitys);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "全部货源车源");
    }

    /**
     * 方式1
     */
    public static void find1()
    {
        // The criteria come from the init data on every call, not from findItem, so a refuish of
        // type 14 uses whatever getFindItem1 returns at that moment.
        m_type = 14;
        FindItem item = GuiInitValue.getMyObject().getMyInitInfo().
                getFindItem1();
        String froms = item.getStarts();
        String tos = item.getTos();
        String keys = item.getKeys();
        Boolean isGoods = item.isGoods();
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllGoodsVeicle(fields, froms, tos, keys,
                isGoods);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "查询方式1");
    }

    /**
     * 方式2
     */
    public static void find2()
    {
        // Works the same way as find1 but uses getFindItem2 and type 15.
        m_type = 15;
        FindItem item = GuiInitValue.getMyObject().getMyInitInfo().
                getFindItem2();
        String froms = item.getStarts();
        String tos = item.getTos();
        String keys = item.getKeys();
        Boolean isGoods = item.isGoods();
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        Vector datas = FindPro.getAllGoodsVeicle(fields, froms, tos, keys,
                isGoods);
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "查询方式2");
    }

    /**
     * 高级搜索
     *
     * @param isFind true-沿用上次的查询条件 false-弹出对话框重新输入
     */
    private static void gjFind(boolean isFind)
    {
        if (!isFind)
        {
            // The dialog fills a new item. Only on OK does it replace the shared item and become
            // the search that refuish repeats; on Cancel the last search and its item stay.
            FindItem item = new FindItem();
            advFindInfoDialog dialog = new advFindInfoDialog(m_frame, item,
                    false);
            if (!dialog.isOK())
            {
                return;
            }
            findItem = item;
            m_type = 13;
        }

        // Reached either after OK with the new item or, when isFind is true, directly with the
        // item stored by the last search. Start cities, destinations, keywords and the goods flag
        // all come from findItem.
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();

        Vector datas = FindPro.getAllGoodsVeicle(fields, findItem.getStarts(),
                                                 findItem.getTos(),
                                                 findItem.getKeys(),
                                                 findItem.isGoods());
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "高级查找匹配的货源车源");
    }

    public ViewMenu(ClientMain frame)
    {

        m_frame = frame;
        initMenu();
    }

    private void initMenu()
    {
        setText("搜索(B)");
        setMnemonic('B');
        // Each search item below is given a name and appended to the frame's shared menu list as
        // well as added to this menu.
        Vector item = m_frame.getAllMenus();
        JMenuItem jMenuAll = new JMenuItem();
        jMenuAll.setText("全部信息(A)");
        jMenuAll.setName("search_all");
        item.add(jMenuAll);
        jMenuAll.setForeground(Color.red);
        jMenuAll.setMnemonic('A');
        jMenuAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                m_type = 2;
                AllShow();
            }
        });
        add(jMenuAll);

        JMenuItem jMenuGoods = new JMenuItem();
        jMenuGoods.setText(">>全部货源信息(B)");
        jMenuGoods.setName("search_all_goods");
        item.add(jMenuGoods);
        jMenuGoods.setForeground(Color.red);
        jMenuGoods.setMnemonic('B');
        jMenuGoods.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                m_type = 1;
                AllGoods();
            }
        });
        add(jMenuGoods);

        JMenuItem jMenuCart = new JMenuItem();
        jMenuCart.setText(">>全部车源信息(C)");
        jMenuCart.setName("search_all_car");
        item.add(jMenuCart);
        jMenuCart.setForeground(Color.red);
        jMenuCart.setMnemonic('C');
        jMenuCart.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                m_type = 3;
                AllCar();
            }
        });
        add(jMenuCart);

        JSeparator jSeparator21 = new JSeparator();
        add(jSeparator21);

        JMenuItem jMenuGH = new JMenuItem();
        jMenuGH.setText("综合搜索(D)");
        jMenuGH.setName("search_zonghe");
        item.add(jMenuGH);
        jMenuGH.setForeground(Color.red);
        jMenuGH.setMnemonic('D');
        jMenuGH.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // m_type is set to 12 before the dialog opens. zhFind has no OK check: it stores
                // whatever getResult returns as the new keywords.
                m_type = 12;
                ViewMenu.zhFind(false);
            }
        });
        add(jMenuGH);

        JMenuItem jMenuGJ = new JMenuItem();
        jMenuGJ.setText("高级搜索(E)");
        jMenuGJ.setName("search_adv");
        item.add(jMenuGJ);
        jMenuGJ.setForeground(Color.red);
        jMenuGJ.setMnemonic('E');
        jMenuGJ.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Unlike the combined-search listener, this one leaves setting m_type to gjFind.
                ViewMenu.gjFind(false);
            }
        });
        add(jMenuGJ);

        JMenuItem jMenuDef = new JMenuItem();
        jMenuDef.setText("定制搜索(F)");
        jMenuDef.setName("search_def");
        item.add(jMenuDef);
        jMenuDef.setForeground(Color.red);
        jMenuDef.setMnemonic('F');
        jMenuDef.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // defFind is an instance method and runs no search itself.
                defFind();
            }
        });
        add(jMenuDef);

    }

    /**
     * 按上次的搜索类型重新搜索
     */
    public static void refuish()
    {
        // Tests m_type against 1 to 16 in turn and reruns the matching search; any other value
        // does nothing. Types 12 and 13 pass true, so no dialog opens and the stored findItem is
        // reused. For example, after filterCity(String) m_type is 16, and this calls filterCity(),
        // which filters again on findItem's start cities.
        if (m_type == 1)
        {
            AllGoods();
        }
        else if (m_type == 2)
        {
            AllShow();
        }
        else if (m_type == 3)
        {
            AllCar();
        }
        else if (m_type == 4)
        {
            AllTime();
        }
        else if (m_type == 5)
        {
            AllTime(false);
        }
        else if (m_type == 6)
        {
            AllTime(true);
        }
        else if (m_type == 7)
        {
            allLocation();
        }
        else if (m_type == 8)
        {
            allLocation(true);
        }
        else if (m_type == 9)
        {
            allLocation(false);
        }
        else if (m_type == 10)
        {
            allLocationArrib();
        }
        else if (m_type == 11)
        {
            allLineLocation();
        }
        else if (m_type == 12)
        {
            ViewMenu.zhFind(true);
        }
        else if (m_type == 13)
        {
            ViewMenu.gjFind(true);
        }
        else if (m_type == 14)
        {
            ViewMenu.find1();
        }
        else if (m_type == 15)
        {
            ViewMenu.find2();
        }
        else if(m_type==16)
        {
          filterCity();
        }
    }

    /**
     * 综合搜索
     *
     * @param isFind true-沿用上次的查询条件 false-弹出对话框重新选择
     */
    private static void zhFind(boolean isFind)
    {
        if (!isFind)
        {
            // Runs only when isFind is false. The dialog result becomes the keywords of a fresh
            // findItem, and since refuish passes true, a repeat reuses those keywords without
            // showing the dialog.
            RegionalMuitDialog dialog = new RegionalMuitDialog(m_frame, true);
            String regions = dialog.getResult();
            findItem = new FindItem();
            findItem.setKeys(regions);
        }
        Vector fields = ClientMain.getMyObject().getAllDataModel().getFields();
        // The combined search filters by keywords alone, through the two-argument
        // getAllGoodsVeicle.
        Vector datas = FindPro.getAllGoodsVeicle(fields, findItem.getKeys());
        // 先清除掉整个全局的QQMAP
        GuiUtil.clearQQMap();
        ClientMain.getMyObject().getFindDataModel().setDataVector(datas);
        ClientMain.getMyObject().setFindPanel(true); //设置搜索窗口发生变化
        ClientMain.getMyObject().setFindDataTableRowHeight(0, "综合查找匹配的货源车源");
    }

}
