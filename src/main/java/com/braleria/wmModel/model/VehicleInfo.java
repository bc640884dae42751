/*
 * A vehicle-posting record that is filled through setters, turns its raw parts into display
 * strings, and moves between client and storage as text. initValue joins the raw parts (provinces,
 * cities, towns, goods, count, unit, vehicle type, prices and flags) into the composed fields and
 * also reloads the company id from GuiInitValue. getMemo calls initValue and then builds one
 * descriptive sentence. getContent writes the composed fields as "###"-joined key=value pairs, and
 * explainContent parses them back; the raw parts are never serialized. Because getMemo rebuilds
 * the composed fields from the raw parts, calling it after explainContent replaces the parsed
 * locations, goods and price with strings built from whatever raw parts the object holds.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.GuiUtil;
import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;

public class VehicleInfo
    extends CAModel {

  private String m_CarNo;
  private String m_NeedCar;

  private int m_auto;
  private int m_auto2;
  /**
   * Composed by initValue from m_otherMemo, m_info2 and the two check flags; it is serialized
   * under the key "info".
   */
  private String m_SaveInfo; //要发送的内容
  /**
   * Composed by initValue from the prices and m_priceInfo2, and serialized under the key "price".
   */
  private String m_SavePrice;
  private String m_VehicleState; //当前状态

  private String m_TypeCar;
  private String m_Unit;
  private String m_carLength;
  private int m_needCar;

  private String m_numberGoods;
  private String m_goods;
  private double m_number;
  private String m_otherMemo;
  private int m_availablyDay; //保留天数
  private int m_runDay;

  private String m_fromProvince; //起运地
  private String m_fromCity;
  private String m_fromTown;

  private String m_toProvince; //货物目的地
  private String m_toCity;
  private String m_toTown;

  private double m_price1;
  private double m_price2;
  private String m_fromLocation;
  private String m_toLocation;
  private String m_info2;
  private boolean m_isCheck2;
  private boolean m_isCheck3;
  private String m_priceInfo2;
  private int m_idcompany;
  private String m_memo;
  private int m_idKey;
  private String m_goodsType = "普货"; //货品类型
  private boolean m_isLong = false;//是否天天发车
  private int m_userID;

  /**
   * These defaults make initValue produce non-empty text before any setter runs, for example a
   * one-vehicle m_NeedCar string and "1.0" followed by the default unit in m_numberGoods.
   */
  public VehicleInfo() {
    m_auto = 0;
    m_auto2 = 0;
    m_NeedCar = "";
    m_numberGoods = "";
    m_number = 1;
    m_Unit = "吨";

    m_needCar = 1;
    m_TypeCar = "普通车";
    m_carLength = "9.6米";

    m_fromProvince = "";
    m_fromCity = "";
    m_fromTown = "";

    m_toProvince = "";
    m_toCity = "";
    m_toTown = "";
    m_price1 = 0;
    m_price2 = 0;
    m_idcompany = 0;
    m_fromLocation = "";
    m_toLocation = "";
    m_SavePrice = "";
    m_SaveInfo = "";
    m_isCheck2 = false;
    m_isCheck3 = false;
    m_otherMemo = "货到自提";
    m_idKey = 0;
    m_VehicleState = "";
    m_availablyDay = 2;
    m_runDay=1;
    m_CarNo="";

    m_goods = "";
    m_info2 = "";
    m_priceInfo2 = "";
    m_memo = "";
    m_userID = 0;
  }

  public int getUserID() {
    return m_userID;
  }

  public void setUserID(int value) {
    m_userID = value;
  }

  public int getAuto2() {
    return m_auto2;
  }

  public boolean isLong() {
    return m_isLong;
  }

  public void setLong(boolean value) {
    this.m_isLong = value;
  }

  public void setPrice2(double value) {
    m_price2 = value;
  }

  public int getAvaiablyDay() {
    return m_availablyDay;
  }

  /**
 * getRunDay
 *
 * @return int
 */
public int getRunDay() {
    return m_runDay;
}



  public void setAvailablyDay(int value) {
    m_availablyDay = value;
  }

  public void setAuto2(int value) {
    m_auto2 = value;
  }

  public int getAuto() {
    return m_auto;
  }

  public String getGoodsType() {
    return m_goodsType;
  }

  public void setAuto(int value) {
    m_auto = value;
  }

  public void setCompanyID(int value) {
    m_idcompany = value;
  }

  public void setRunDay(int value) {
    this.m_runDay = value;
  }

  public int getCompanyID() {
    return m_idcompany;
  }

  public void setFromTown(String value) {
    m_fromTown = value;
  }

  public void setGoodsType(String value) {
    m_goodsType = value;
  }

  public String getInfo() {
    return m_SaveInfo;
  }

  public void setToTown(String value) {
    m_toTown = value;
  }

  /**
 * getCarNo
 *
 * @return String
 */
public String getCarNo() {
    return m_CarNo;
}

  public void setCarLength(String value) {
    m_carLength = value;
  }

  /**
 * setCarNo
 *
 * @param value String
 */
public void setCarNo(String value) {
    m_CarNo=value;
}

  public void setFormLocation(String value) {
    m_fromLocation = value;
  }

  public String getMemo2() {
    return m_memo;
  }

  public int getKeyID() {
    return m_idKey;
  }

  public void setVehicleState(String value) {
    m_VehicleState = value;
  }

  public void setTypeCar(String value) {
    m_TypeCar = value;
  }

  public void setKeyID(int value) {
    m_idKey = value;
  }

  public String getFormLocation() {
    return m_fromLocation;
  }

  public void setMemo(String value) {
    m_memo = value;
  }

  public void setGoodsNumber(String value) {
    m_numberGoods = value;
  }

  public void setPriceInfo2(String value) {
    m_priceInfo2 = value;
  }

  public String getVehicleState() {
    return m_VehicleState;
  }

  public void setFromProvince(String value) {
    m_fromProvince = value;
  }

  public String getPrice() {
    return m_SavePrice;
  }

  public String getNeedCar() {
    return m_NeedCar;
  }

  public String getGoodsNumber() {
    return m_numberGoods;
  }

  public void setInfo2(String value) {
    m_info2 = value;
  }

  public void setPrice1(double value) {
    m_price1 = value;
  }

  public void setUnit(String value) {
    m_Unit = value;
  }

  public void setCheck3(boolean value) {
    m_isCheck3 = value;

  }

  public void setToCity(String value) {
    m_toCity = value;
  }

  public void setToProvince(String value) {
    m_toProvince = value;
  }

  public void setNumber(double value) {
    m_number = value;
  }

  public void setNeedCar(String value) {
    m_NeedCar = value;
  }

  public void setCheck2(boolean value) {
    m_isCheck2 = value;
  }

  public void setFromCity(String value) {
    m_fromCity = value;
  }

  public void setGoods(String value) {
    m_goods = value;
  }

  public void setNeedCar(int value) {
    m_needCar = value;
  }

  /**
   * Appends with a comma only when the value is not already a substring of the memo. For example,
   * "A" becomes "A,B" after setOtherMemo("B"), and a second "B" leaves it unchanged. An empty
   * value is always found at index 0, so it is never appended.
   */
  public void setOtherMemo(String value) {
    if (m_otherMemo.indexOf(value) == -1)
      m_otherMemo = m_otherMemo + "," + value;
  }

  public void setToLocation(String value) {
    m_toLocation = value;
  }

  public void setInfo(String value) {
    m_SaveInfo = value;
  }

  /**
   * Must run before getContent when the composed fields are to reflect the raw parts; getMemo
   * calls it, but getContent does not.
   */
  public void initValue() {
    //初始化内容
    m_idcompany = GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo()
        .getCompanyID();
    m_fromLocation = new StringBuffer().append(m_fromProvince)
        .append(m_fromCity).append(m_fromTown).toString();
    // append(double) writes the count in floating-point form, so a count of 2 with goods "coal"
    // gives "coal2.0" followed by the unit.
    m_numberGoods = new StringBuffer().append(m_goods).append(m_number).append(
        m_Unit).toString();
    m_toLocation = new StringBuffer().append(m_toProvince).append(m_toCity).
        append(m_toTown).toString();
    m_NeedCar = new StringBuffer().append(m_needCar).append("辆").append(
        m_TypeCar).append(m_carLength).toString();
    // Each check flag adds a fixed phrase after a comma, in the order check2 then check3.
    m_SaveInfo = new StringBuffer().append(m_otherMemo).append("，").append(
        m_info2).toString();
    if (m_isCheck2)
      m_SaveInfo = new StringBuffer().append(m_SaveInfo).append(",").append(
          "运价好商量").toString();
    if (m_isCheck3)
      m_SaveInfo = new StringBuffer().append(m_SaveInfo).append(",").append(
          "今天订车，明天装货").toString();
    // m_price1 takes precedence over m_price2. For example, price1 300 gives "300.0" followed by
    // the currency text and m_priceInfo2; price2 is used, with a per-unit suffix, only when price1
    // is not positive; otherwise only m_priceInfo2 remains.
    m_SavePrice = m_priceInfo2;
    if (m_price1 > 0)
      m_SavePrice = new StringBuffer().append(m_price1).append("元").append(
          m_SavePrice).toString();
    else if (m_price2 > 0)
      m_SavePrice = new StringBuffer().append(m_price2).append("元/").append(
          m_Unit).append(
          m_SavePrice).toString();
  }

  public void setPrice(String value) {
    m_SavePrice = value;
  }

  public String getToLocation() {
    return m_toLocation;
  }

  /**
   * Also stores the sentence in m_memo, which getContent then writes under the key "memo".
   */
  public String getMemo() {
    initValue();
    String memo = new StringBuffer().append(m_fromLocation).append("--->").append(
        m_toLocation).append("，有").
        append(m_NeedCar).append(m_CarNo).append("车").append("，求").append(m_goodsType).
        append(m_numberGoods).append("，").append(m_SaveInfo).toString();
    // The freight clause appears only when the price text is non-blank after initValue.
    if (m_SavePrice.trim().length() > 0)
      memo = new StringBuffer().append(memo).append("，运费：").append(m_SavePrice).toString();
    memo = new StringBuffer().append(memo).append("，运行时间").append(m_runDay).append("天").toString();
    if (m_isLong)
      memo = new StringBuffer().append(memo).append("，").append("天天发车").toString();
    m_memo = memo;
    return m_memo;
  }

  public String getTypeModel() {
    return QQConstant.VEHICLEINFO;
  }

  /**
   * Every key written here has a matching prefix in explainField, so the text round-trips, as long
   * as no value contains "###", which would split that value into separate fields.
   */
  public String getContent() {
    //整合信息
    StringBuffer content = new StringBuffer();
    String split = "###";

    content.append("idcompany=").append(m_idcompany);
    content.append(split).append("idKey=").append(m_idKey);
    content.append(split).append("VehicleState=").append(m_VehicleState);
    content.append(split).append("fromLocation=").append(m_fromLocation);
    content.append(split).append("toLocation=").append(m_toLocation);
    content.append(split).append("availablyDay=").append(m_availablyDay);
    content.append(split).append("info=").append(m_SaveInfo);
    content.append(split).append("price=").append(m_SavePrice);
    content.append(split).append("isLong=").append(GuiUtil.getStringBoolean(m_isLong));
    content.append(split).append("auto2=").append(m_auto2);
    content.append(split).append("auto=").append(m_auto);
    content.append(split).append("NeedCar=").append(m_NeedCar);
    content.append(split).append("CarNo=").append(m_CarNo);
    content.append(split).append("runDay=").append(m_runDay);

    content.append(split).append("numberGoods=").append(m_numberGoods);
    content.append(split).append("goodsType=").append(m_goodsType);
    content.append(split).append("memo=").append(m_memo);
    content.append(split).append("userID=").append(m_userID);

    return content.toString();
  }

  /**
   * Splits on "###" just as MyGoodsVehicleModel.explainContent does: each piece before a separator
   * is parsed inside the loop, and the trailing piece after it. Null or blank input is ignored.
   */
  public void explainContent(String value) throws Exception {
    if (value == null || value.trim().length() == 0) {
      return;
    }
    String split = "###";
    String field;
    String content = value.trim();
    while (true) {
      if (content.indexOf(split) > 0) {
        int index = content.indexOf(split);
        field = content.substring(0, index);
        content = content.substring(index + split.length());
        explainField(field);
      }
      else {
        break;
      }
    }
    explainField(content);
  }

  /**
   * Each substring offset equals the length of its prefix; "fromLocation=", for example, is 13
   * characters. Unknown keys are ignored. The integer keys throw NumberFormatException on a
   * non-numeric value, and that exception propagates out of explainContent and stops parsing of
   * the remaining fields.
   */
  private void explainField(String field) {
    if (field.startsWith("auto2=")) {
      m_auto2 = Integer.parseInt(field.substring(6));
      return;
    }
    else if (field.startsWith("auto=")) {
      m_auto = Integer.parseInt(field.substring(5));
      return;
    }
    else if (field.startsWith("idcompany=")) {
      m_idcompany = Integer.parseInt(field.substring(10));
      return;
    }
    else if (field.startsWith("userID=")) {
      m_userID = Integer.parseInt(field.substring(7));
      return;
    }
    else if (field.startsWith("goodsType=")) {
      m_goodsType = field.substring(10);
      return;
    }
    else if (field.startsWith("fromLocation=")) {
      m_fromLocation = field.substring(13);
      return;
    }
    else if (field.startsWith("toLocation=")) {
      m_toLocation = field.substring(11);
      return;
    }
    else if (field.startsWith("isLong=")) {
      m_isLong = GuiUtil.getBoolean(field.substring(7));
      return;
    }
    else if (field.startsWith("NeedCar=")) {
      m_NeedCar = field.substring(8);
      return;
    }
    else if (field.startsWith("numberGoods=")) {
      m_numberGoods = field.substring(12);
      return;
    }
    else if (field.startsWith("price=")) {
      m_SavePrice = field.substring(6);
      return;
    }
    else if (field.startsWith("info=")) {
      m_SaveInfo = field.substring(5);
      return;
    }
    else if (field.startsWith("memo=")) {
      m_memo = field.substring(5);
      return;
    }
    else if (field.startsWith("idKey=")) {
      m_idKey = Integer.parseInt(field.substring(6));
      return;
    }
    else if (field.startsWith("availablyDay=")) {
      m_availablyDay = Integer.parseInt(field.substring(13));
      return;
    }
    else if (field.startsWith("CarNo=")) {
      m_CarNo=field.substring(6);
      return;
    }
    else if (field.startsWith("VehicleState=")) {
      m_VehicleState = field.substring(13);
      return;
    }
    else if (field.startsWith("runDay=")) {
      m_runDay=Integer.parseInt(field.substring(7));
    }
  }

}
