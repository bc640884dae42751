/*
 * Holds one vehicle record made of ids, text descriptions, region fields and photo and info file
 * references, and converts it to and from one string of key=value pairs joined by ###. getContent
 * writes all fields in a fixed order. explainContent splits a string at each separator, and
 * explainField matches each piece by key prefix and overwrites only that field, so a partial
 * string updates only the keys it names. proReturnValue sends the reply model's user-defined
 * string through the same parser, and setNameValue sets either file reference by a name matched
 * without regard to case. The remaining members read or replace one field each.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

public class CarBusiness extends CAModel {
   private int m_idcompany    = 0;
   private int m_idRegional   = 0;
   private int m_lngDays;
   private int m_typeID       = 0;
   private int m_userID   = 0;
   private int m_idKey        = 0;
   private int m_photoFile;
   private int m_infoFile;
   private int m_cityID;

   private String m_lnfoState = "";
   private String m_editTime  = "";
   private String m_userName  = "";
   private String m_title     = "";
   private String m_typeCar   = "";
   private String m_color     = "";
   private String m_price     = "";
   /**
    * m_year, m_mileage and m_exhaust are free text with the unit included, not numbers; both
    * constructors restore these same defaults, and explainField stores any text in them without
    * checks.
    */
   private String m_year      = "2年";
   private String m_mileage   = "10000公里";
   private String m_exhaust   = "2.5L";
   /**
    * These four fields have no initializer; both constructors set them, together with m_info, to
    * empty strings.
    */
   private String m_gear_box;
   private String m_insureInfo;
   private String m_maintainInfo;
   private String m_info;
   private String m_regional  = "";
   private String m_yearCheck = "";
   private String m_attestation = "";
   private String m_carConfig = "";

   /**
    * Starts as null, unlike the other strings. getContent then writes "spDate=null", and reading
    * that string back stores the four-character text null, not a null reference.
    */
   private String m_spDate    = null;
   private String m_province  = "";
   private String m_city      = "";
   private String m_regionCode = "";

   /**
    * m_lngDays starts at 30, year, mileage and exhaust get the text defaults above, m_spDate is
    * null, and the remaining fields set here start empty or 0; m_idcompany, m_typeID, m_userID and
    * m_idKey are not touched and keep their initializer value of 0.
    */
   public CarBusiness() {
      m_idRegional       = 0;
      m_lnfoState        = "";
      m_editTime         = "";
      m_userName         = "";
      m_title            = "";
      m_typeCar          = "";
      m_color            = "";
      m_price            = "";
      m_year             = "2年";
      m_mileage          = "10000公里";
      m_exhaust          = "2.5L";
      m_lngDays          = 30;
      m_regional         = "";
      m_info             = "";

      m_photoFile        = 0;
      m_infoFile         = 0;
      m_gear_box = "";
      m_insureInfo = "";
      m_maintainInfo = "";
      m_yearCheck = "";
      m_attestation = "";
      m_carConfig = "";
      m_spDate = null;

      m_province         = "";
      m_city             = "";
      m_regionCode       = "";
      m_cityID           = 0;
   }


   /**
    * Resets every field to the no-argument defaults, then copies each argument in: photoFileID
    * goes to m_photoFile, infoFileID to m_infoFile and regionalID to m_idRegional. m_cityID,
    * m_yearCheck, m_attestation, m_carConfig and m_spDate have no parameter, so they keep 0, an
    * empty string or null until a setter or explainContent changes them.
    */
   public CarBusiness(int idKey, int idcompany, int lngDays,
                int typeID, String lnfoState, String title,
                String info, String price, String userName,
                String editTime,int userID, String typeCar, String color,
                String year, String mileage, String exhaust,
                String gear_box, String insureInfo, String maintainInfo,
                int photoFileID, int infoFileID, int regionalID, String regional,
                String province, String city, String regionCode) {

      m_idRegional       = 0;
      m_lnfoState        = "";
      m_editTime         = "";
      m_userName         = "";
      m_title            = "";
      m_typeCar          = "";
      m_color            = "";
      m_price            = "";
      m_year             = "2年";
      m_mileage          = "10000公里";
      m_exhaust          = "2.5L";
      m_lngDays          = 30;
      m_regional         = "";
      m_info             = "";

      m_photoFile        = 0;
      m_infoFile         = 0;
      m_gear_box = "";
      m_insureInfo = "";
      m_maintainInfo = "";
      m_yearCheck = "";
      m_attestation = "";
      m_carConfig = "";
      m_spDate = null;

      m_province         = "";
      m_city             = "";
      m_regionCode       = "";
      m_cityID           = 0;

      m_idKey            = idKey;
      m_regionCode       = regionCode;
      m_province         = province;
      m_city            = city;
      m_photoFile        = photoFileID;
      m_infoFile         = infoFileID;
      m_infoFile         = infoFileID;
      m_regional         = regional;
      m_typeCar          = typeCar;
      m_color            = color;
      m_year             = year;
      m_mileage          = mileage;
      m_idRegional       = regionalID;
      m_exhaust          = exhaust;
      m_gear_box = gear_box;
      m_insureInfo = insureInfo;
      m_maintainInfo = maintainInfo;

      m_idcompany        = idcompany;
      m_lngDays          = lngDays;
      m_typeID           = typeID;
      m_lnfoState        = lnfoState;
      m_title            = title;
      m_info             = info;
      m_price            = price;
      m_userName         = userName;
      m_userID           = userID;
      m_editTime         = editTime;
   }


   // Parses "key=value" pairs separated by "###", as produced by getContent().
   public void explainContent(String content) throws Exception {
      // Null, empty or all-whitespace input changes nothing. The trim only reaches the ends, where
      // getContent puts the integer keys idcompany and cityID, so no text value in that output
      // loses spaces.
      if(content == null || content.trim().length() == 0) return;

      String rest = content.trim();
      String field;
      String sep = "###";

      int index = 0;
      // The test is > 0, so a remainder that begins with ### ends the loop and is passed whole to
      // explainField, where it matches no key. Example: for "price=9###title=T" the index is 7,
      // the field is "price=9" and the remainder is "title=T".
      while(rest.indexOf(sep) > 0){
         index = rest.indexOf(sep);
         field = rest.substring(0, index);
         rest = rest.substring(index + sep.length());
         explainField(field);
      }
      // Parses the last pair, or the only pair when no separator exists; without this call the
      // final key would never be applied.
      explainField(rest);
   }


   /**
    * Accepts the 31 keys that getContent writes. Because each prefix ends in '=', "city=" stays
    * apart from "cityID=", "year=" from "yearCheck=" and "info=" from "infoFile=", so the branch
    * order does not matter. Unknown keys are ignored. Only the nine integer keys call
    * Integer.parseInt; an empty or non-numeric value there throws NumberFormatException out of
    * explainContent, and fields parsed before it keep their new values.
    */
   private void explainField(String field) {
      if(field.startsWith("lngDays=")) {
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
      else if(field.startsWith("price=")) {
         m_price = field.substring(6);
      }
      else if(field.startsWith("lnfoState=")) {
         m_lnfoState = field.substring(10);
      }
      else if(field.startsWith("title=")) {
         m_title = field.substring(6);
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
      else if(field.startsWith("regional=")) {
         m_regional = field.substring(9);
      }
      else if(field.startsWith("typeCar=")) {
         m_typeCar = field.substring(8);
      }
      else if(field.startsWith("color=")) {
         m_color = field.substring(6);
      }
      else if(field.startsWith("year=")) {
         m_year = field.substring(5);
      }
      else if(field.startsWith("gear_box=")) {
         m_gear_box = field.substring(9);
      }
      else if(field.startsWith("insureInfo=")) {
         m_insureInfo = field.substring(11);
      }
      else if(field.startsWith("maintainInfo=")) {
         m_maintainInfo = field.substring(13);
      }
      else if(field.startsWith("mileage=")) {
         m_mileage = field.substring(8);
      }
      else if(field.startsWith("idRegional=")) {
         // "idRegional=" has 11 characters, so "idRegional=12" gives "12" and sets m_idRegional to
         // 12.
         String value = field.substring(11);
         m_idRegional = Integer.parseInt(value);
      }
      else if(field.startsWith("exhaust=")) {
         m_exhaust = field.substring(8);
      }
      else if(field.startsWith("photoFile=")) {
         String value = field.substring(10);
         m_photoFile = Integer.parseInt(value);
      }
      else if(field.startsWith("infoFile=")) {
         String value = field.substring(9);
         m_infoFile = Integer.parseInt(value);
      }
      else if(field.startsWith("province=")) {
         m_province = field.substring(9);
      }
      else if(field.startsWith("city=")) {
         m_city = field.substring(5);
      }
      else if(field.startsWith("regionCode=")) {
         m_regionCode = field.substring(11);
      }
      else if(field.startsWith("cityID=")) {
         String value = field.substring(7);
         m_cityID = Integer.parseInt(value);
      }
      else if(field.startsWith("yearCheck=")) {
         m_yearCheck = field.substring(10);
      }
      else if(field.startsWith("attestation=")) {
         m_attestation = field.substring(12);
      }
      else if(field.startsWith("carConfig=")) {
         m_carConfig = field.substring(10);
      }
      else if(field.startsWith("spDate=")) {
         // Stores any text, including the literal null that getContent writes for a null m_spDate.
         m_spDate = field.substring(7);
      }
   }

   public String getAttestation() {
       return m_attestation;
   }

   public String getCarConfig() {
       return m_carConfig;
   }

   public String getCity() {
      return m_city;
   }


   public int getCityID() {
      return m_cityID;
   }


   public String getColor() {
      return m_color;
   }


   public int getCompanyID() {
      return m_idcompany;
   }


   /**
    * Writes all 31 fields, and each has a matching branch in explainField, so reading this string
    * into a fresh object copies every field. Two cases change on the way back: a null m_spDate
    * comes back as the text null, and a value that contains ### is split into separate fields.
    */
   public String getContent() {
      StringBuffer buf = new StringBuffer();
      String sep = "###";
      buf.append("idcompany=").append(m_idcompany);
      buf.append(sep).append("price=").append(m_price);
      buf.append(sep).append("lnfoState=").append(m_lnfoState);
      buf.append(sep).append("title=").append(m_title);
      buf.append(sep).append("info=").append(m_info);
      buf.append(sep).append("typeID=").append(m_typeID);
      buf.append(sep).append("lngDays=").append(m_lngDays);
      buf.append(sep).append("idKey=").append(m_idKey);
      buf.append(sep).append("userName=").append(m_userName);
      buf.append(sep).append("editTime=").append(m_editTime);
      buf.append(sep).append("userID=").append(m_userID);
      buf.append(sep).append("regional=").append(m_regional);
      buf.append(sep).append("typeCar=").append(m_typeCar);
      buf.append(sep).append("color=").append(m_color);
      buf.append(sep).append("year=").append(m_year);
      buf.append(sep).append("mileage=").append(m_mileage);
      buf.append(sep).append("idRegional=").append(m_idRegional);
      buf.append(sep).append("exhaust=").append(m_exhaust);
      buf.append(sep).append("gear_box=").append(m_gear_box);
      buf.append(sep).append("insureInfo=").append(m_insureInfo);
      buf.append(sep).append("maintainInfo=").append(m_maintainInfo);
      buf.append(sep).append("photoFile=").append(m_photoFile);
      buf.append(sep).append("infoFile=").append(m_infoFile);
      buf.append(sep).append("yearCheck=").append(m_yearCheck);
      buf.append(sep).append("attestation=").append(m_attestation);
      buf.append(sep).append("carConfig=").append(m_carConfig);
      buf.append(sep).append("spDate=").append(m_spDate);
      buf.append(sep).append("province=").append(m_province);
      buf.append(sep).append("city=").append(m_city);
      buf.append(sep).append("regionCode=").append(m_regionCode);
      buf.append(sep).append("cityID=").append(m_cityID);
      return buf.toString();
   }


   public String getEditTime() {
      return m_editTime;
   }


   public String getExhaust() {
      return m_exhaust;
   }


   public String getGearBox() {
       return m_gear_box;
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


   public String getInsureInfo() {
       return m_insureInfo;
   }


   /**
    * Widens the int key to double; every int is exact as a double, so casting back to int recovers
    * the key.
    */
   public double getKeyID() {
      return m_idKey;
   }


   public int getLngDay() {
      return m_lngDays;
   }


   public String getMaintainInfo() {
       return m_maintainInfo;
   }


   public String getMileage() {
      return m_mileage;
   }


   public int getPhotoFile() {
      return m_photoFile;
   }


   public String getPrice() {
      return m_price;
   }


   public String getProvince() {
      return m_province;
   }


   public String getRegionCode() {
      return m_regionCode;
   }


   public String getRegional() {
      return m_regional;
   }


   public int getRegionalID() {
      return m_idRegional;
   }


   /**
    * Can return null, the value both constructors give, until setSPDate or an spDate= field sets
    * it.
    */
   public String getSPDate() {
      return m_spDate;
   }


   public String getTitle() {
      return m_title;
   }


   public String getTypeCar() {
      return m_typeCar;
   }


   public int getTypeID() {
      return m_typeID;
   }


   public String getTypeModel() {
      return QQConstant.CarBusiness;
   }

   /**
    * A new row's key, sent back by the server as "idKey=N".
    */
   public void proReturnValue(QQReturnModel returnModel) throws Exception {
      // Any key in the reply string, not only idKey, overwrites its field, and a null or blank
      // reply leaves the object unchanged. Example: "idKey=57###cityID=3" sets m_idKey to 57 and
      // m_cityID to 3.
      explainContent(returnModel.getUserDefine());
   }


   public int getUserID() {
      return m_userID;
   }


   public String getUserName() {
      return m_userName;
   }


   public String getYear() {
      return m_year;
   }


   public String getYearCheck() {
      return m_yearCheck;
   }


   /**
    * m_attestation has no constructor parameter, so this setter and an attestation= field are the
    * only ways to change it from its empty default.
    */
   public void setAttestation(String attestation) {
       m_attestation = attestation;
   }


   /**
    * Like m_attestation, m_carConfig can be set only here or through a carConfig= field; both
    * constructors leave it empty.
    */
   public void setCarConfig(String carConfig) {
       m_carConfig = carConfig;
   }


   public void setCity(String city) {
      m_city = city;
   }


   /**
    * m_cityID has no constructor parameter, so it stays 0 until this setter or a cityID= field
    * sets it.
    */
   public void setCityID(int cityID) {
      m_cityID = cityID;
   }


   public void setColor(String color) {
      m_color = color;
   }


   public void setCompanyID(int companyID) {
      m_idcompany = companyID;
   }


   public void setEditTime(String editTime) {
      m_editTime = editTime;
   }


   public void setExhaust(String exhaust) {
      m_exhaust = exhaust;
   }


   /**
    * Sets the field that getGearBox returns and that the text form writes under the key gear_box=.
    */
   public void setGear_box(String gear_box) {
      m_gear_box = gear_box;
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


   public void setInsureInfo(String insureInfo) {
       m_insureInfo = insureInfo;
   }


   public void setKeyID(int keyID) {
      m_idKey = keyID;
   }


   public void setLngDay(int lngDay) {
        m_lngDays = lngDay;
   }


   public void setMaintainInfo(String maintainInfo) {
       m_maintainInfo = maintainInfo;
   }


   public void setMileage(String mileage) {
      m_mileage = mileage;
   }


   /**
    * The two checks are separate, and the name is matched without regard to case: PHOTOFILEID sets
    * m_photoFile, INFOFILEID sets m_infoFile, and any other name changes nothing. A null name
    * throws NullPointerException at the first equalsIgnoreCase call.
    */
   public void setNameValue(String name, int value) {
      if (name.equalsIgnoreCase("PHOTOFILEID")) {
         m_photoFile = value;
      }
      if (name.equalsIgnoreCase("INFOFILEID")) {
         m_infoFile = value;
      }
   }


   public void setPhotoFile(int photoFile) {
      m_photoFile = photoFile;
   }


   public void setPrice(String price) {
      m_price = price;
   }


   public void setProvince(String province) {
      m_province = province;
   }


   public void setRegionCode(String regionCode) {
      m_regionCode = regionCode;
   }


   public void setRegional(String regional) {
      m_regional = regional;
   }


   /**
    * m_idRegional is written under idRegional= and m_regional under regional=; the two are set
    * separately, and this class never checks one against the other.
    */
   public void setRegionalID(int regionalID) {
      m_idRegional = regionalID;
   }


   /**
    * Accepts null; getContent then writes the key with the literal text null.
    */
   public void setSPDate(String spDate) {
      m_spDate = spDate;
   }


   public void setTitle(String title) {
      m_title = title;
   }


   public void setTypeCar(String typeCar) {
      m_typeCar = typeCar;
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


   /**
    * Stores any text without a format check and replaces the default the constructors give;
    * getContent writes it right after year=.
    */
   public void setYear(String year) {
      m_year = year;
   }


   /**
    * m_yearCheck has no constructor parameter, so this setter and a yearCheck= field are the only
    * ways to change it from its empty default.
    */
   public void setYearCheck(String yearCheck) {
      m_yearCheck = yearCheck;
   }
}
