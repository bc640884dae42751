/*
 * Holds one advertising entry (company name, phone, contact number and website address) and
 * converts it to and from a ###-separated name=value string. getContent writes all four fields;
 * explainContent splits the string and passes each piece to explainField, which sets the field
 * matching its prefix. toString returns the company name, so lists and combo boxes show that name.
 */
package com.braleria.wmModel.model;

import java.io.Serializable;

/**
 *
 * <p>Description: 广告栏栏目行</p>
 *
 */

public class AdColumnItem
    implements Serializable {

  private String     m_companyName;    //公司名称
  private String     m_phone;          //电话
  private String     m_qqNo = "";        //     QQ号码
  private String     m_url;          //    公司网站地址
  /**
   * All four fields start as empty strings, so getContent writes empty values instead of the text
   * null.
   */
  public AdColumnItem() {
    m_companyName = "";
    m_phone = "";
    m_url = "";
  }

  /**
   * Blank or null input leaves the fields unchanged; a ### inside a value would split that value.
   */
  public void explainContent(String value) throws Exception{
    if (value == null || value.trim().length() == 0) {
      return;
    }
    value = value.trim();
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
   * Unknown prefixes are ignored, and fields absent from the input keep their current values.
   */
  private void explainField(String field) {
    if (field.startsWith("phone=")) {
      m_phone = field.substring(6);
    }
    else if (field.startsWith("companyName=")) {
      m_companyName = field.substring(12);
    }
    else if (field.startsWith("qqNo=")) {
      m_qqNo = field.substring(5);
    }
    else if (field.startsWith("url=")) {
      m_url = field.substring(4);
    }
  }

  public String getCompanyName() {
    return m_companyName;
  }

  public String getTypeModel() {
    return "";
  }

 public String getContent() {
   StringBuffer content = new StringBuffer();
   String split = "###";
   content.append("qqNo=").append(m_qqNo);
   content.append(split).append("companyName=").append(m_companyName);
   content.append(split).append("phone=").append(m_phone);
   content.append(split).append("url=").append(m_url);
   return content.toString();
 }

  public String getPhone() {
    return m_phone;
  }

  /**
   * 获得QQ号码
   * @return String
   */
  public  String getQQNo(){
    return m_qqNo; 
  }

  public  String getUrl(){
    return m_url; 
  }

  public void setCompanyName(String value) {
    m_companyName = value;
  }

  public void setPhone(String value) {
    m_phone = value;
  }

  /**
   * 设置QQ号码
   * @param value String
   */
  public void setQQNo(String value){
    m_qqNo = value;
  }

  public void setUrl(String value){
    m_url = value;
  }
 public String toString() {
    return m_companyName;
 }
}
