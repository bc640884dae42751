/*
 * Holds one company's descriptive fields and converts them to and from a flat text form.
 * getContent writes most fields as key=value pairs joined by "###". explainContent splits such a
 * string and passes each pair to explainField, which picks the field by key prefix and parses the
 * int and double values. setNameValue is a second way to set the six file ID fields, by column
 * name. The other getters and setters read and write single fields without any checks.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;

public class CompanyInfo extends CAModel {

    // 企业基本信息
    private String m_shortName = ""; // 企业简称
    private int m_idcompany; // 主键

    private String m_Name = ""; // 名称
    private String m_post; // 邮编
    private String m_principal; // 负责人
    private String m_province; // 省/直辖市
    private String m_city; // 市/县/区
    private String m_Phone1; // 电话1
    private String m_Mobile1; // 手机1
    private String m_business; // 业务
    private String m_email; // email
    private String m_Address; // 地址
    private String m_WWW; // 网页

    /**
     * Starts at 1 in the constructor while the other numbers start at 0, and it travels in the
     * content string under the lngCount key.
     */
    private int m_lngCount;
    private double m_longitude; //经度
    private double m_latitudinal; //纬度

    private String m_jyNo; //经营许可证号
    private String m_orgnNo; //组织机构代码证

    private String m_typeCompany = "";
    private String m_code; // 区号
    private String m_fax; // 传真
    private String m_qqNo; // qqNo
    private String m_town; // 乡镇

    private int m_regionalID; //所在城市ID

    private String m_regionalCode; //地区编码

    private String m_taxCode; //税务地区代码

    /**
     * These four and the two file fields further down hold integer IDs that default to 0. Besides
     * their own setters, setNameValue can set any of the six by column name.
     */
    private int m_orgnNoFile; //组织机构代码ORGNNOFILEID
    private int m_taxFile; //税务登记TAXINFOFILEID
    private int m_jyNoFile; //经营许可证JYNOFILEID
    private int m_infoFile; //备案证明INFOFILEID

    private String m_keyWords; //关键词

    private int m_cardidFile; //身份CARDIDFILEID
    private String m_carID; //身份
    private int m_logonFile; //盖章LOGONFILEID

    /**
     * Neither getContent nor explainField handles this field, so its value is lost when an object
     * is rebuilt from a content string. Only setCityID and getCityID touch it.
     */
    private int m_cityID;

    /**
     * Together with the field initialisers, this starts every String field at "", so getContent on
     * a fresh object never writes the text null. Numeric fields start at 0 except m_lngCount,
     * which starts at 1.
     */
    public CompanyInfo() {
        m_code = "";
        m_Phone1 = "";
        m_fax = "";
        m_email = "";
        m_WWW = "";
        m_principal = "";
        m_Mobile1 = "";
        m_qqNo = "";
        m_post = "";
        m_province = "";
        m_city = "";
        m_town = "";
        m_longitude = 0;
        m_latitudinal = 0;
        m_Address = "";
        m_business = "";
        m_keyWords = "";
        m_idcompany = 0;
        m_lngCount = 1;
        m_regionalID = 0;
        m_regionalCode = "";
        m_jyNo = "";
        m_orgnNo = "";
        m_taxCode = "";

        m_orgnNoFile = 0;
        m_taxFile = 0;
        m_jyNoFile = 0;
        m_infoFile = 0;

        m_cardidFile = 0;
        m_carID = "";
        m_logonFile = 0;
        m_cityID = 0;
    }

    /**
     * Writes the pairs in a fixed order with "###" before each pair after the first, so there is
     * no leading or trailing separator. A fresh object gives
     * "shortName=###idcompany=0###Name=###post=###..." with longitude=0.0. Doubles are printed by
     * StringBuffer.append and read back by Double.parseDouble. A String field set to null is
     * written as the text null and read back as that text.
     */
    public String getContent() {
        StringBuffer ReturnValue = new StringBuffer();
        // Must equal the separator used in explainContent. A field value that itself contains
        // "###" is cut into two pairs when read back.
        String SplitFlag = "###";

        ReturnValue.append("shortName" + "=").append(m_shortName);
        ReturnValue.append(SplitFlag).append("idcompany" + "=").append(m_idcompany);
        ReturnValue.append(SplitFlag).append("Name" + "=").append(m_Name);
        ReturnValue.append(SplitFlag).append("post" + "=").append(m_post);
        ReturnValue.append(SplitFlag).append("principal" + "=").append(m_principal);
        ReturnValue.append(SplitFlag).append("province" + "=").append(m_province);
        ReturnValue.append(SplitFlag).append("city" + "=").append(m_city);
        ReturnValue.append(SplitFlag).append("Phone1" + "=").append(m_Phone1);
        ReturnValue.append(SplitFlag).append("Mobile1" + "=").append(m_Mobile1);
        ReturnValue.append(SplitFlag).append("business" + "=").append(m_business);
        ReturnValue.append(SplitFlag).append("email" + "=").append(m_email);
        ReturnValue.append(SplitFlag).append("Address" + "=").append(m_Address);
        ReturnValue.append(SplitFlag).append("WWW" + "=").append(m_WWW);
        ReturnValue.append(SplitFlag).append("lngCount" + "=").append(m_lngCount);
        ReturnValue.append(SplitFlag).append("longitude" + "=").append(m_longitude);
        ReturnValue.append(SplitFlag).append("latitudinal" + "=").append(m_latitudinal);
        ReturnValue.append(SplitFlag).append("jyNo" + "=").append(m_jyNo);
        ReturnValue.append(SplitFlag).append("orgnNo" + "=").append(m_orgnNo);
        ReturnValue.append(SplitFlag).append("typeCompany" + "=").append(m_typeCompany);
        ReturnValue.append(SplitFlag).append("code" + "=").append(m_code);
        ReturnValue.append(SplitFlag).append("fax" + "=").append(m_fax);
        ReturnValue.append(SplitFlag).append("qqNo" + "=").append(m_qqNo);
        ReturnValue.append(SplitFlag).append("town" + "=").append(m_town);
        ReturnValue.append(SplitFlag).append("regionalID" + "=").append(m_regionalID);
        ReturnValue.append(SplitFlag).append("regionalCode" + "=").append(m_regionalCode);
        ReturnValue.append(SplitFlag).append("taxCode" + "=").append(m_taxCode);

        ReturnValue.append(SplitFlag).append("orgnNoFile" + "=").append(m_orgnNoFile);
        ReturnValue.append(SplitFlag).append("taxFile" + "=").append(m_taxFile);
        ReturnValue.append(SplitFlag).append("jyNoFile" + "=").append(m_jyNoFile);
        ReturnValue.append(SplitFlag).append("infoFile" + "=").append(m_infoFile);
        ReturnValue.append(SplitFlag).append("keyWords" + "=").append(m_keyWords);

        ReturnValue.append(SplitFlag).append("cardidFile" + "=").append(m_cardidFile);
        ReturnValue.append(SplitFlag).append("carID" + "=").append(m_carID);
        // explainField accepts keys in any position. Adding a field to the content string
        // therefore needs one append here and one matching branch in explainField.
        ReturnValue.append(SplitFlag).append("logonFile" + "=").append(m_logonFile);

        return ReturnValue.toString();
    }

    /**
     * Fills fields from a string in the getContent format. Null or blank input returns at once and
     * leaves every field as it was. Keys absent from the string keep their current values, so
     * parsing onto a fresh object leaves the constructor defaults for those keys.
     */
    public void explainContent(String value) throws Exception {
        if (value == null || value.trim().length() == 0) {
            return;
        }
        // Trimming the whole string drops leading spaces of the first value and trailing spaces of
        // the last one, but not spaces around values in the middle.
        value = value.trim();
        String SplitFlag = "###";
        int pos = value.indexOf(SplitFlag);

        // Each pass takes the text before the next "###" as one pair and keeps the rest. For
        // "Name=A###city=B", the loop hands "Name=A" to explainField and the call after the loop
        // handles "city=B". The test is pos > 0, so if the remaining text begins with "###" the
        // loop stops and that whole remainder goes to explainField as one piece, where it matches
        // no key.
        while (pos > 0) {
            String fieldString = value.substring(0, pos);
            value = value.substring(pos + SplitFlag.length());
            this.explainField(fieldString);
            pos = value.indexOf(SplitFlag);
        }
        explainField(value);
    }

    /**
     * Each branch tests a key together with its trailing "=" and takes the substring after the key
     * length plus one; for "province=X" that is index 9, leaving "X". Because the "=" is part of
     * the prefix, "jyNo=" never matches "jyNoFile=3" and "orgnNo=" never matches "orgnNoFile=3",
     * so branch order does not matter. A pair with an unknown key is ignored.
     */
    private void explainField(String value) {
        if (value.startsWith("shortName" + "=")) {
            this.m_shortName = (value.substring(10));
        } else if (value.startsWith("jyNo" + "=")) {
            this.m_jyNo = (value.substring(5));
        } else if (value.startsWith("orgnNo" + "=")) {
            this.m_orgnNo = (value.substring(7));
        } else if (value.startsWith("lngCount" + "=")) {
            // An empty or non-numeric value throws NumberFormatException out of explainContent.
            // Pairs already handled in that call stay applied, and the later pairs are not read.
            this.m_lngCount = Integer.parseInt(value.substring(9));
        } else if (value.startsWith("longitude" + "=")) {
            this.m_longitude = Double.parseDouble(value.substring(10));
        } else if (value.startsWith("latitudinal" + "=")) {
            this.m_latitudinal = Double.parseDouble(value.substring(12));
        } else if (value.startsWith("idcompany" + "=")) {
            this.m_idcompany = Integer.parseInt(value.substring(10));
        } else if (value.startsWith("Name" + "=")) {
            this.m_Name = (value.substring(5));
        } else if (value.startsWith("post" + "=")) {
            this.m_post = (value.substring(5));
        } else if (value.startsWith("principal" + "=")) {
            this.m_principal = (value.substring(10));
        } else if (value.startsWith("province" + "=")) {
            this.m_province = (value.substring(9));
        } else if (value.startsWith("city" + "=")) {
            this.m_city = (value.substring(5));
        } else if (value.startsWith("Phone1" + "=")) {
            this.m_Phone1 = (value.substring(7));
        } else if (value.startsWith("Mobile1" + "=")) {
            this.m_Mobile1 = (value.substring(8));
        } else if (value.startsWith("business" + "=")) {
            this.m_business = (value.substring(9));
        } else if (value.startsWith("email" + "=")) {
            this.m_email = (value.substring(6));
        } else if (value.startsWith("Address" + "=")) {
            this.m_Address = (value.substring(8));
        } else if (value.startsWith("WWW" + "=")) {
            this.m_WWW = (value.substring(4));
        } else if (value.startsWith("typeCompany" + "=")) {
            this.m_typeCompany = (value.substring(12));
        } else if (value.startsWith("code" + "=")) { // 区码
            this.m_code = (value.substring(5));
        } else if (value.startsWith("fax" + "=")) { // 传真
            this.m_fax = (value.substring(4));
        } else if (value.startsWith("qqNo" + "=")) { // qqNo
            this.m_qqNo = (value.substring(5));
        } else if (value.startsWith("town" + "=")) { // 乡镇
            this.m_town = (value.substring(5));
        } else if (value.startsWith("regionalID" + "=")) { //城市ID
            // regionalID and the six file keys are parsed as int, so a value outside the int range
            // also throws NumberFormatException.
            this.m_regionalID = Integer.parseInt(value.substring(11));
        } else if (value.startsWith("regionalCode" + "=")) { //地区编码
            this.m_regionalCode = value.substring(13);
        } else if (value.startsWith("taxCode" + "=")) { //税务地区
            this.m_taxCode = value.substring(8);
        } else if (value.startsWith("orgnNoFile" + "=")) { //组织机构代码
            this.m_orgnNoFile = Integer.parseInt(value.substring(11));
        } else if (value.startsWith("taxFile" + "=")) { //税务
            this.m_taxFile = Integer.parseInt(value.substring(8));
        } else if (value.startsWith("jyNoFile" + "=")) { //经营许可证
            this.m_jyNoFile = Integer.parseInt(value.substring(9));
        } else if (value.startsWith("infoFile" + "=")) { //备案证明
            this.m_infoFile = Integer.parseInt(value.substring(9));
        } else if (value.startsWith("keyWords" + "=")) { //keywords
            this.m_keyWords = value.substring(9);
        } else if (value.startsWith("cardidFile" + "=")) { //身份
            this.m_cardidFile = Integer.parseInt(value.substring(11));
        } else if (value.startsWith("carID" + "=")) { //身份
            this.m_carID = value.substring(6);
        } else if (value.startsWith("logonFile" + "=")) { //盖章
            this.m_logonFile = Integer.parseInt(value.substring(10));
        }
    }

    public String getAddress() {
        return m_Address;
    }

    public String getBusienss() {
        return m_business;
    }

    public String getCarID() {
        return m_carID;
    }

    public int getCarIDFile() {
        return m_cardidFile;
    }

    public String getCity() {
        return m_city;
    }

    public int getCityID() {
        return m_cityID;
    }

    public String getCode() {
        return m_code;
    }

    public int getCompanyID() {
        return m_idcompany;
    }

    public String getEmail() {
        return m_email;
    }

    public String getFax() {
        return this.m_fax;
    }

    public int getInfoFile() {
        return m_infoFile;
    }

    public String getJYNo() {
        return m_jyNo;
    }

    public int getJyNoFile() {
        return m_jyNoFile;
    }

    public String getKeyWords() {
        return m_keyWords;
    }

    public double getLatitudianl() {
        return m_latitudinal;
    }

    public int getLngCount() {
        return m_lngCount;
    }

    public int getLogonFile() {
        return m_logonFile;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public String getMobile1() {
        return m_Mobile1;
    }

    public String getName() {
        return m_Name;
    }

    public String getOrgnNo() {
        return m_orgnNo;
    }

    public int getOrgnoFile() {
        return m_orgnNoFile;
    }

    public String getPhone1() {
        return m_Phone1;
    }

    public String getPost() {
        return m_post;
    }

    public String getPrincipal() {
        return m_principal;
    }

    public String getProvince() {
        return m_province;
    }

    public String getQQNo() {
        return m_qqNo;
    }

    public String getRegionalCode() {
        return m_regionalCode;
    }

    public int getRegionalID() {
        return m_regionalID;
    }

    public String getShortName() {
        return this.m_shortName;
    }

    public String getTaxCode() {
        return m_taxCode;
    }

    public int getTaxFile() {
        return m_taxFile;
    }

    public String getTown() {
        return m_town;
    }

    public String getTypeCompany() {
        return this.m_typeCompany;
    }

    /**
     * Returns a fixed tag from QQConstant, the same for every instance, rather than any field
     * value.
     */
    public String getTypeModel() {
        return QQConstant.COMPANYINFO;
    }

    public String getWWW() {
        return m_WWW;
    }

    /**
     * Setters store the value as given, including null, which getContent then writes as the text
     * null.
     */
    public void setAddress(String value) {
        m_Address = value;
    }

    public void setBusienss(String busienss) {
        this.m_business = busienss;
    }

    public void setCarID(String value) {
        this.m_carID = value;

    }

    public void setCarIDFile(int value) {
        m_cardidFile = value;
    }

    public void setCity(String city) {
        this.m_city = city;
    }

    public void setCityID(int cityID) {
        this.m_cityID = cityID;
    }

    public void setCode(String value) {
        this.m_code = value;
    }

    public void setCompanyID(int value) {
        m_idcompany = value;
    }

    public void setEmail(String email) {
        this.m_email = email;
    }

    public void setFax(String value) {
        this.m_fax = value;
    }

    public void setInfoFile(int value) {
        m_infoFile = value;
    }

    public void setJYNo(String value) {
        this.m_jyNo = value;
    }

    public void setJyNoFile(int value) {
        m_jyNoFile = value;
    }

    public void setKeyWords(String value) {
        this.m_keyWords = value;
    }

    public void setLatitudinal(double value) {
        m_latitudinal = value;
    }

    public void setLngCount(int value) {
        m_lngCount = value;
    }

    public void setLogonFile(int value) {
        m_logonFile = value;
    }

    public void setLongitude(double value) {
        m_longitude = value;
    }

    public void setMobile1(String mobile1) {
        this.m_Mobile1 = mobile1;
    }

    public void setName(String name) {
        this.m_Name = name;
    }

    /**
     * Sets one of the six file ID fields from a column name compared ignoring case; for example,
     * "taxinfofileid" with 42 sets m_taxFile to 42. A name matching none of the six changes
     * nothing, and a null name throws NullPointerException at the first comparison. The checks are
     * separate ifs, but the six names differ, so at most one field changes per call.
     */
    public void setNameValue(String columnName, int fileID) {
        if (columnName.equalsIgnoreCase("TAXINFOFILEID")) {
            this.m_taxFile = fileID;
        }
        if (columnName.equalsIgnoreCase("ORGNNOFILEID")) {
            this.m_orgnNoFile = fileID;
        }
        if (columnName.equalsIgnoreCase("JYNOFILEID")) {
            this.m_jyNoFile = fileID;
        }
        if (columnName.equalsIgnoreCase("INFOFILEID")) {
            this.m_infoFile = fileID;
        }

        if (columnName.equalsIgnoreCase("CARDIDFILEID")) {
            this.m_cardidFile = fileID;
        }
        if (columnName.equalsIgnoreCase("LOGONFILEID")) {
            this.m_logonFile = fileID;
        }
    }

    public void setOrgnNo(String value) {
        this.m_orgnNo = value;
    }

    public void setOrgnoFile(int value) {
        m_orgnNoFile = value;
    }

    public void setPhone1(String phone1) {
        this.m_Phone1 = phone1;
    }

    public void setPost(String post) {
        this.m_post = post;
    }

    public void setPrincipal(String principal) {
        this.m_principal = principal;
    }

    public void setProvince(String province) {
        this.m_province = province;
    }

    public void setQQNo(String value) {
        this.m_qqNo = value;
    }

    public void setRegionalCode(String value) {
        m_regionalCode = value;
    }

    public void setRegionalID(int value) {
        this.m_regionalID = value;
    }

    public void setShortName(String value) {
        this.m_shortName = value;
    }

    public void setTaxCode(String value) {
        m_taxCode = value;
    }

    public void setTaxFile(int value) {
        m_taxFile = value;
    }

    public void setTown(String value) {
        this.m_town = value;
    }

    public void setTypeCompany(String value) {
        this.m_typeCompany = value;
    }

    public void setWWW(String WWW) {
        this.m_WWW = WWW;
    }
}
