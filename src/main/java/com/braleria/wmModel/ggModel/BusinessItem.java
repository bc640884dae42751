/*
 * Holds one record of company, user, goods-type, text and file-reference fields, and converts it
 * to and from a single string of key=value pairs joined by ###. getContent writes every field in a
 * fixed order. explainContent splits such a string and passes each piece to explainField, which
 * matches the key and overwrites only that field, so a partial string updates only the keys it
 * names. proReturnValue sends the reply model's user-defined string through the same parser.
 * setNameValue sets a file reference by a name matched without regard to case.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

public class BusinessItem extends CAModel {
   private int m_idcompany    = 0;
   /**
    * No initializer here; both constructors set it to 30, and setLngDay or a lngDays= field
    * replaces it.
    */
   private int m_lngDays;
   private int m_typeID       = 0;
   private int m_userID;
   private int m_typeGoodsID;
   private int m_idKey        = 0;
   private int m_infoFile;
   private int m_cityID;

   private String m_lnfoState;
   private String m_typeGoods;
   private String m_info;
   private String m_name;
   private String m_editTime  = "";
   private String m_userName  = "";


   /**
    * m_lngDays starts at 30 and the other fields set here start at empty or 0; m_idKey,
    * m_idcompany, m_typeID and m_userName are not touched and keep their initializer values of 0
    * or empty.
    */
   public BusinessItem() {
      m_editTime         = "";
      m_userID           = 0;
      m_typeGoodsID      = 0;
      m_lnfoState        = "";
      m_name             = "";
      m_typeGoods        = "";
      m_lngDays          = 30;
      m_info             = "";
      m_infoFile         = 0;
      m_cityID           = 0;
   }


   /**
    * Applies the same defaults as the no-argument constructor, then copies each argument into its
    * field; m_cityID has no parameter, so it stays 0 until setCityID or a cityID= field sets it.
    */
   public BusinessItem(int idKey, int idcompany, int lngDays,
                int typeID, String lnfoState, String name,
                String info, int typeGoodsID, String userName,
                String editTime,int userID,String typeGoods,int infoFile) {

      m_editTime         = "";
      m_userID           = 0;
      m_typeGoodsID      = 0;
      m_infoFile         = 0;
      m_lnfoState        = "";
      m_name             = "";
      m_typeGoods        = "";
      m_lngDays          = 30;
      m_info             = "";
      m_cityID           = 0;

      m_idKey            = idKey;
      m_infoFile         = infoFile;
      m_idcompany        = idcompany;
      m_typeGoods        = typeGoods;
      m_lngDays          = lngDays;
      m_typeID           = typeID;
      m_lnfoState        = lnfoState;
      m_name             = name;
      m_info             = info;
      m_typeGoodsID      = typeGoodsID;
      m_userName         = userName;
      m_userID           = userID;
      m_editTime         = editTime;
   }


   // Parses "key=value" pairs separated by "###", as produced by getContent().
   public void explainContent(String content) throws Exception {
      // A null, empty or all-whitespace string changes nothing. The trim only affects the two
      // ends, where getContent puts the integer keys idcompany and cityID, so it cuts nothing from
      // a text value in that output.
      if(content == null || content.trim().length() == 0) return;

      String rest = content.trim();
      String field;
      String sep = "###";

      int index = 0;
      // The test is > 0, not >= 0: once the remainder starts with ### the loop stops, and the
      // whole remainder, separator included, goes to explainField, matches no key and is ignored.
      // Example: for "idKey=57###name=A" the index is 8, the field is "idKey=57" and the remainder
      // is "name=A".
      while(rest.indexOf(sep) > 0){
         index = rest.indexOf(sep);
         field = rest.substring(0, index);
         rest = rest.substring(index + sep.length());
         explainField(field);
      }
      // Handles the text after the last separator, or the whole string when there is none; without
      // this call the final pair would be lost.
      explainField(rest);
   }


   /**
    * Each prefix ends in '=', so "info=" cannot match "infoFile=..." and "typeGoods=" cannot match
    * "typeGoodsID=...", and the branch order does not matter. Unknown keys are ignored.
    * Integer.parseInt throws NumberFormatException on an empty or non-numeric value; the exception
    * leaves explainContent, and any fields parsed before it keep their new values.
    */
   private void explainField(String field) {
      if(field.startsWith("lngDays=")) {
         // Each substring offset equals its prefix length: "lngDays=" has 8 characters, so
         // "lngDays=45" gives "45" and sets 45.
         String value = field.substring(8);
         m_lngDays = Integer.parseInt(value);
      }
      else if(field.startsWith("userName=")) {
         m_userName = field.substring(9);
      }
      else if(field.startsWith("idKey=")) {
         String value = field.substring(6);
         m_idKey = Integer.parseInt(value);
      }
      else if(field.startsWith("idcompany=")) {
         String value = field.substring(10);
         m_idcompany = Integer.parseInt(value);
      }
      else if(field.startsWith("typeGoodsID=")) {
         String value = field.substring(12);
         m_typeGoodsID = Integer.parseInt(value);
      }
      else if(field.startsWith("lnfoState=")) {
         m_lnfoState = field.substring(10);
      }
      else if(field.startsWith("name=")) {
         m_name = field.substring(5);
      }
      else if(field.startsWith("info=")) {
         m_info = field.substring(5);
      }
      else if(field.startsWith("typeID=")) {
         String value = field.substring(7);
         m_typeID = Integer.parseInt(value);
      }
      else if(field.startsWith("editTime=")) {
         m_editTime = field.substring(9);
      }
      else if(field.startsWith("userID=")) {
         String value = field.substring(7);
         m_userID = Integer.parseInt(value);
      }
      else if(field.startsWith("infoFile=")) {
         String value = field.substring(9);
         m_infoFile = Integer.parseInt(value);
      }
      else if(field.startsWith("typeGoods=")) {
         m_typeGoods = field.substring(10);
      }
      else if(field.startsWith("cityID=")) {
         String value = field.substring(7);
         m_cityID = Integer.parseInt(value);
      }
   }


   public int getCityID() {
      return m_cityID;
   }


   public int getCompanyID() {
      return m_idcompany;
   }


   /**
    * Writes all 14 fields, and each key written here has a branch in explainField, so the string
    * can be read back into another object. Values are written as they are, so a value that
    * contains ### splits into two fields when read back, and a null string field is written as the
    * text null.
    */
   public String getContent() {
      StringBuffer buf = new StringBuffer();
      String sep = "###";
      buf.append("idcompany=").append(m_idcompany);
      buf.append(sep).append("typeGoodsID=").append(m_typeGoodsID);
      buf.append(sep).append("lnfoState=").append(m_lnfoState);
      buf.append(sep).append("name=").append(m_name);
      buf.append(sep).append("info=").append(m_info);
      buf.append(sep).append("typeID=").append(m_typeID);
      buf.append(sep).append("lngDays=").append(m_lngDays);
      buf.append(sep).append("idKey=").append(m_idKey);
      buf.append(sep).append("userName=").append(m_userName);
      buf.append(sep).append("editTime=").append(m_editTime);
      buf.append(sep).append("userID=").append(m_userID);
      buf.append(sep).append("infoFile=").append(m_infoFile);
      buf.append(sep).append("typeGoods=").append(m_typeGoods);
      buf.append(sep).append("cityID=").append(m_cityID);
      return buf.toString();
   }


   public String getEditTime() {
      return m_editTime;
   }


   public String getInfo() {
      return m_info;
   }


   public int getInfoFile() {
      return m_infoFile;
   }


   public String getInfoState() {
      return m_lnfoState;
   }


   /**
    * Widens the int key to double; every int converts exactly, so casting back to int recovers it.
    */
   public double getKeyID() {
      return m_idKey;
   }


   public int getLngDay() {
      return m_lngDays;
   }


   public String getName() {
      return m_name;
   }


   public String getTypeGoods() {
      return m_typeGoods;
   }


   public int getTypeGoodsID() {
      return m_typeGoodsID;
   }


   public int getTypeID() {
      return m_typeID;
   }


   public String getTypeModel() {
      return QQConstant.BusinessItem;
   }

   /**
    * A new row's key, sent back by the server as "idKey=N".
    */
   public void proReturnValue(QQReturnModel returnModel) throws Exception {
      // The whole reply string goes through explainContent, so any other key it holds also
      // overwrites that field, and a null or blank string leaves the object unchanged. Example:
      // "idKey=57" sets only m_idKey, to 57.
      explainContent(returnModel.getUserDefine());
   }


   public int getUserID() {
      return m_userID;
   }


   public String getUserName() {
      return m_userName;
   }


   public void setCityID(int cityID) {
      m_cityID = cityID;
   }

   public void setCompanyID(int companyID) {
      m_idcompany = companyID;
   }


   public void setEditTime(String editTime) {
      m_editTime = editTime;
   }


   public void setInfo(String info) {
      m_info = info;
   }


   public void setInfoFile(int infoFile) {
      m_infoFile = infoFile;
   }


   public void setInfoState(String infoState) {
      m_lnfoState = infoState;
   }


   public void setKeyID(int keyID) {
      m_idKey = keyID;
   }


   public void setLngDay(int lngDay) {
        m_lngDays = lngDay;
   }


   public void setName(String name) {
      m_name = name;
   }


   /**
    * Only the name INFOFILEID, in any letter case, sets m_infoFile, and any other name is ignored.
    * A null name throws NullPointerException because equalsIgnoreCase is called on it.
    */
   public void setNameValue(String name, int value) {
      if (name.equalsIgnoreCase("INFOFILEID")) {
         m_infoFile = value;
      }
   }


   public void setTypeGoods(String typeGoods) {
      m_typeGoods = typeGoods;
   }


   public void setTypeGoodsID(int typeGoodsID) {
      m_typeGoodsID = typeGoodsID;
   }


   public void setTypeID(int typeID) {
      m_typeID = typeID;
   }


   public void setUserID(int userID) {
      m_userID = userID;
   }


   public void setUserName(String userName) {
      m_userName = userName;
   }


}
