/*
 * Builds a snapshot of reference data from the database (parameters, active regions, active menus,
 * goods types, image sizes and keywords) and writes it to a file under the net data path. Save
 * sets the title and site fields and calls loadReturnValue, which runs the six loaders only when
 * the snapshot file is absent; each loader appends its rows to a model through a matching add
 * helper before writerFile is called. saveData turns the filled models into RowData lines tagged
 * by item kind. setReturnModel has to be called before Save, which records the snapshot's text and
 * file name on that return model.
 */
package com.braleria.wmServer.mymodel;

import com.braleria.DB.DBConnect;
import com.braleria.DB.utilDB.DBUtil;
import com.braleria.DB.utilDB.SQLStatementException;
import com.braleria.model.Util.Log;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.QQReturnModel;
import com.braleria.wmModel.mymodel.GoodsTypeItem;
import com.braleria.wmModel.mymodel.ImageDefItem;
import com.braleria.wmModel.mymodel.InitInfo;
import com.braleria.wmModel.mymodel.KeyFieldItem;
import com.braleria.wmModel.mymodel.ParaItem;
import com.braleria.wmModel.mymodel.Regional;
import com.braleria.wmModel.mymodel.WmMenuItem;
import com.braleria.wmServer.commodel.IServerModel;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <p>Server表</p>
 *
 */
public class SInitInfo extends InitInfo implements IServerModel
{

  /**
   * Sets the title and site fields, then fills and writes the snapshot if needed, then records its
   * text and path on the return model; with m_returnModel still null the setUserDefine call throws
   * a NullPointerException.
   */
  public void Save() throws Exception {
    this.m_title = "www.portal.example 物流协会物信通";
    this.m_xhWWW = "www.portal.example";

    loadReturnValue();
    String file = this.getSaveFile();
    this.m_returnModel.setUserDefine(this.getContent());
    this.m_returnModel.setOutFileName(file);
  }

  /**
   * Receives the snapshot content and file name in Save; assigned only by setReturnModel and null
   * until then.
   */
  private QQReturnModel m_returnModel = null;

  /**
   * Wraps one goods type row in an item and appends it, so the model keeps the query's code order.
   */
  private void addGoodsType(String code, String name, int idkey) {
    GoodsTypeItem field = new GoodsTypeItem();
    field.setCode(code);
    field.setName(name);
    field.setKeyID(idkey);
    this.m_goodsTypeModel.getFields().add(field);
  }

  /**
   * Appends one image size rule for a table column; width and height are taken exactly as read
   * from the row.
   */
  private void addImageDef(String tableName, String column, int width,
                           int height) {
    ImageDefItem field = new ImageDefItem();
    field.setTableName(tableName);
    field.setColumn(column);
    field.setWidth(width);
    field.setHeight(height);
    this.m_iamgeDefModel.getFields().add(field);
  }

  /**
   * One item per keyword row, duplicates included, since nothing is checked before the add.
   */
  private void addKeyField(String Name) {
    KeyFieldItem field = new KeyFieldItem();
    field.setName(Name);
    this.m_keyFieldModel.getFields().add(field);
  }

  /**
   * Copies all seven menu columns onto one item; the href flag and line flag arrive already turned
   * into booleans by loadMenu.
   */
  private void addMenu(String name, String title, String href, int lngLevel,
                       int typeMenu, boolean isHref, boolean isLine) {
    WmMenuItem field = new WmMenuItem();
    field.setName(name);
    field.setTitle(title);
    field.setExtendsHref(href);
    field.setLngLevel(lngLevel);
    field.setTypeMenu(typeMenu);
    field.setHref(isHref);
    field.setLine(isLine);
    this.m_menuModel.getFields().add(field);
  }

  /**
   * Appends one parameter; typeID groups parameters and idkey is the row's own key.
   */
  private void addPara(String code, int typeID, String name, int idkey) {
    ParaItem field = new ParaItem();
    field.setCode(code);
    field.setTypeID(typeID);
    field.setName(name);
    field.setKeyID(idkey);
    this.m_paraModel.getFields().add(field);
  }

  /**
   * Arguments are stored in the order given, so the caller decides which column becomes the name
   * and which the short name.
   */
  private void addRegion(int idkey, String code, String name, String shortName) {
    Regional field = new Regional();
    field.setKeyID(idkey);
    field.setCode(code);
    field.setName(name);
    field.setShortName(shortName);
    this.m_regionalModel.getFields().add(field);
  }

  /**
   * 一个保存文件的名称
   * @return String
   */
  public String getSaveFile() {
    // The path is fixed, so every instance reads and writes the same InitInfo.obj, and its
    // existence is what loadReturnValue checks to skip reloading.
    String path = GuiUtil.getNetDataPath();
    return path + "/InitInfo.obj";
  }

  /**
   * Reads every goods type ordered by code; SQL errors are printed, other errors logged, and both
   * rethrown as SQLStatementException with code 1000, so a failure stops loadReturnValue before
   * the file is written.
   */
  private void loadGoodsType() throws Exception {
    String sql = new StringBuffer(
        "select code,name,GOODS_TYPE_ID from WM_GOODS_TYPE order by code").
        toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {
        String code = "";
        String name = "";
        while (rs.next()) {
          code = rs.getString(1);
          name = rs.getString(2);
          int idkey = rs.getInt(3);
          addGoodsType(code, name, idkey);
        }
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("load_RegionalModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);

    }
    finally {
      sql = null;
      // Runs whether or not the query succeeded; the connection from DBConnect is not passed here,
      // only the statement and result set.
      DBUtil.closeRS(pstmt, rs, null);
    }

  }

  /**
   * The query has no order by, so items arrive in whatever order the database returns them.
   */
  private void loadImageDef() throws Exception {
    String sql = new StringBuffer(
        "select TABLENAME, COLUMNNAME, WIDTH, HEIGHT from wm_imagedef ").
        toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {

        while (rs.next()) {
          String tableName = rs.getString(1);
          String column = rs.getString(2);
          int width = rs.getInt(3);
          int height = rs.getInt(4);
          addImageDef(tableName, column, width, height);
        }
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("loadImageDef", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);

    }
    finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }

  }

  /**
   * Every row of ILLEGAL_KEYWORD becomes one key field item, with no filtering.
   */
  private void loadKeyField() throws Exception {
    String sql = new StringBuffer(
        "select KEYWORD from ILLEGAL_KEYWORD ").
        toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {

        while (rs.next()) {
          String Name = rs.getString(1);
          addKeyField(Name);
        }
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("loadKeyField", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);

    }
    finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }

  }

  /**
   * Reads only rows with isactive 'Y', grouped by menu type and then by lngorder within a type.
   */
  private void loadMenu() throws Exception {
    String sql =
        new StringBuffer(
            "select NAME,TITLE,EXECHREF,LNGLEVEL,TYPEMENU,ISHREF,ISLINE from wm_menu").
        append("  where isactive='Y' order by typeMenu,lngorder").
        toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      while (rs.next()) {
        String name = rs.getString(1);
        String title = rs.getString(2);
        String href = rs.getString(3);
        int lngLevel = rs.getInt(4);
        int typeMenu = rs.getInt(5);
        // ISHREF and ISLINE are stored as text and converted to booleans through
        // GuiUtil.getBoolean.
        boolean isHref = GuiUtil.getBoolean(rs.getString(6));
        boolean isLine = GuiUtil.getBoolean(rs.getString(7));
        addMenu(name, title, href, lngLevel, typeMenu, isHref, isLine);
      }
    }
    catch (SQLException e) {
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("load_loadMenu", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);

    }
    finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }

  }

  /**
   * Ordered by type and then code, so parameters of one type sit next to each other in the model.
   */
  private void loadPara() throws Exception {
    String sql = new StringBuffer(
        "select code,name,typeid,idpara from wm_para order by typeid,code").
        toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {
        String code = "";
        int typeID = 0;
        String name = "";
        while (rs.next()) {
          code = rs.getString(1);
          name = rs.getString(2);
          typeID = rs.getInt(3);
          int idkey = rs.getInt(4);
          addPara(code, typeID, name, idkey);
        }
      }
    }
    catch (SQLException e) {
      e.printStackTrace();
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("load_RegionalModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);

    }
    finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }

  }

  /**
   * Rows with a regional id of zero or below are excluded, as are inactive ones; columns map by
   * position onto addRegion's id, code, name and short name arguments.
   */
  private void loadRegion() throws Exception {
    String sql =
        new StringBuffer(
            "select regional_id,code,shortname,memo from v_ba_regional").
        append("  where isactive='Y' and regional_id>0 order by code").
        toString();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection conn = DBConnect.getConn();
    try {
      pstmt = conn.prepareStatement(sql);
      rs = pstmt.executeQuery();
      if (rs != null) {
        int idkey = 0;
        String code = "";
        String name = "";
        String shortName = "";
        while (rs.next()) {
          idkey = rs.getInt(1);
          code = rs.getString(2);
          name = rs.getString(3);
          shortName = rs.getString(4);
          addRegion(idkey, code, name, shortName);
        }
      }
    }
    catch (SQLException e) {
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);
    }
    catch (Exception e) {
      Log.error("load_RegionalModel", e);
      throw new SQLStatementException(e.getLocalizedMessage(), 1000);

    }
    finally {
      sql = null;
      DBUtil.closeRS(pstmt, rs, null);
    }

  }

  /**
   * 装载
   */
  public boolean loadReturnValue() throws Exception {

    // Returns false without touching the database when the file already exists, so deleting the
    // file is what forces a reload; Save still reads the models' current content in that case.
    String fileName = getSaveFile();
    File file = new File(fileName);
    if (file.exists()) {
      return false; //存在
    }
    // None of the loaders clears its model first, so running them twice on one instance appends
    // every row a second time.
    loadPara();
    loadRegion();
    loadMenu();
    loadGoodsType();
    loadImageDef();
    loadKeyField();
    // Reached only after all six loaders succeed; an exception from any of them skips the write.
    this.writerFile(getSaveFile());
    return true;
  }

  /**
   * Emits one RowData line per item, model by model in the same order the loaders run, with the
   * attribute name telling which item kind the value belongs to.
   */
  public void saveData(PrintWriter pw) {
    ParaItem item = null;
    Vector fields = m_paraModel.getFields();
    int size = fields.size();
    for (int i = 0; i < size; i++) {
      item = m_paraModel.getField(i);
      String context = item.getContent();
      SInitInfo.saveOneRowData("ParaItem", context, pw);
    }

    Regional itemRegional = null;
    fields = m_regionalModel.getFields();
    size = fields.size();
    for (int i = 0; i < size; i++) {
      itemRegional = m_regionalModel.getField(i);
      String context = itemRegional.getContent();
      SInitInfo.saveOneRowData("Regional", context, pw);
    }

    WmMenuItem itemWmMenuItem = null;
    fields = m_menuModel.getFields();
    size = fields.size();
    for (int i = 0; i < size; i++) {
      itemWmMenuItem = m_menuModel.getField(i);
      String context = itemWmMenuItem.getContent();
      SInitInfo.saveOneRowData("WmMenuItem", context, pw);
    }

    GoodsTypeItem itemGoodsTypeModel = null;
    fields = m_goodsTypeModel.getFields();
    size = fields.size();
    for (int i = 0; i < size; i++) {
      itemGoodsTypeModel = m_goodsTypeModel.getField(i);
      String context = itemGoodsTypeModel.getContent();
      SInitInfo.saveOneRowData("GoodsTypeItem", context, pw);
    }

    ImageDefItem itemImageDefModel = null;
    fields = m_iamgeDefModel.getFields();
    size = fields.size();
    for (int i = 0; i < size; i++) {
      itemImageDefModel = m_iamgeDefModel.getField(i);
      String context = itemImageDefModel.getContent();
      SInitInfo.saveOneRowData("ImageDefItem", context, pw);
    }

    KeyFieldItem itemKeyFieldModel = null;
    fields = m_keyFieldModel.getFields();
    size = fields.size();
    for (int i = 0; i < size; i++) {
      itemKeyFieldModel = m_keyFieldModel.getField(i);
      String context = itemKeyFieldModel.getContent();
      SInitInfo.saveOneRowData("KeyFieldItem", context, pw);
    }

  }

  /**
   * For name Regional and value v this prints a tab, then <RowData Regional="v" /> and a line
   * separator; the value is inserted as given.
   */
  private static void saveOneRowData(String name, String value, PrintWriter pw) {
    pw.print("\t<RowData ");
    pw.print(name + "=\"" + value + "\" ");
    pw.println("/>");
  }

  /**
   * 设置ReturnModel数据
   * @param value QQReturnModel
   */
  public void setReturnModel(QQReturnModel value) {
    // Must be called before Save, which writes into this model.
    this.m_returnModel = value;
  }
}
