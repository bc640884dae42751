/*
 * An address-book record that holds contact, company, region and six user-defined fields, and
 * round-trips them through a "key=value###key=value" text form. getContent writes every field into
 * that text, and explainContent splits such text on "###" and gives each piece to explainField,
 * which matches the key prefix and assigns the field, parsing numeric ones with Integer.parseInt.
 * proReturnValue sends a server reply's user-defined string through the same parser, so fields
 * named in the reply overwrite the current values. Fields start at 0 or empty strings and can also
 * be filled by the long constructor or by the setters.
 */
package com.braleria.wmModel.mymodel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

/**
 * 地址本
 */

public class AddressList  extends CAModel {

    /**
     * Record key, read from and written as "idKey=" in the text form; a server reply can overwrite
     * it through proReturnValue.
     */
    private int m_idKey = 0;
    private int m_idCompany = 0;
    private int m_idUser = 0;
    private String m_userName = "";
    private String m_EditTime = "";
    private String m_LineState = "";
    private String m_province = "";
    private String m_city = "";
    private String m_name = "";
    private String m_Mobile = "";
    private String m_phone = "";
    private String m_QQ = "";
    private String m_mail = "";
    private String m_duty = "";
    private int m_photoFile = 0;
    private String m_familys = "";
    private String m_avocation = "";
    private String m_strong = "";
    private String m_homePhone = "";
    private String m_address = "";
    private String m_company = "";
    private String m_phone1 = "";
    private String m_phone2 = "";
    private String m_fax = "";
    private String m_www = "";
    private String m_post = "";
    private String m_companyEamil = "";
    private String m_companyAddress = "";
    private String m_userDef1 = "";
    private String m_userDef2 = "";
    private String m_userDef3 = "";
    private String m_userDef4 = "";
    private String m_userDef5 = "";
    private String m_userDef6 = "";
    private String m_info = ""; //附加信息
    private String m_regionCode = "";
    private int m_regionID = 0;

    /**
     * Leaves every field at its declared default (0 or ""), so the record is usually filled
     * afterwards with explainContent or the setters.
     */
    public AddressList() {
    }

    /**
     * Arguments are taken by position, and the order is not the field order: QQ comes before
     * phone, and info comes before userDef1 to userDef6. Callers that swap neighbouring String
     * arguments compile without error but store the values in the wrong fields.
     */
    public AddressList(int idKey,
                    int idCompany,
                    int idUser,
                    String userName,
                    String EditTime,
                    String lineState,
                    String province,
                    String city,
                    String name,
                    String Mobile,
                    String QQ,
                    String phone,
                    String mail,
                    String duty,
                    int photoFile,
                    String familys,
                    String avocation,
                    String strong,
                    String homePhone,
                    String address,
                    String company,
                    String phone1,
                    String phone2,
                    String fax,
                    String www,
                    String post,
                    String companyEamil,
                    String companyAddress,
                    String info,
                    String userDef1,
                    String userDef2,
                    String userDef3,
                    String userDef4,
                    String userDef5,
                    String userDef6,
                    String regionCode,
                    int regionID        ) {

        m_idKey = idKey;
        m_regionCode = regionCode;
        m_regionID = regionID;
        m_info = info;

        m_phone = phone;
        m_userName = userName;
        m_idCompany = idCompany;
        m_EditTime = EditTime;
        m_idUser = idUser;
        m_LineState = lineState;
        m_province = province;
        m_city = city;
        m_name = name;
        m_Mobile = Mobile;
        m_QQ = QQ;
        m_mail = mail;
        m_duty = duty;
        m_photoFile = photoFile;
        m_familys = familys;
        m_avocation = avocation;
        m_strong = strong;
        m_homePhone = homePhone;
        m_address = address;
        m_company = company;
        m_phone1 = phone1;
        m_phone2 = phone2;
        m_fax = fax;
        m_www = www;
        m_post = post;
        m_companyEamil = companyEamil;
        m_companyAddress = companyAddress;
        m_userDef1 = userDef1;
        m_userDef2 = userDef2;
        m_userDef3 = userDef3;
        m_userDef4 = userDef4;
        m_userDef5 = userDef5;
        m_userDef6 = userDef6;
    }

   /**
    * 解析数据
    * 数据格式为 xxxx=xxxxx###xxxxx=xxxx
    * @param value String
    * @throws Exception
    */
   public void explainContent(String value) throws Exception {
       // Null or blank input returns at once with no field changed. Only the ends of the whole
       // string are trimmed, so "name=a ### city=b" gives m_name "a " and a piece " city=b" that
       // matches no key and is dropped.
       if (value == null || value.trim().length() == 0) return;
       value = value.trim();
       String field = "";
       String split = "###";
       // The test is "> 0", so the loop stops when the remaining text starts with the separator.
       // For "name=a######city=b", the first pass sets name, the remainder "###city=b" has index
       // 0, and that whole remainder goes to explainField, where it matches nothing.
       while (value.indexOf(split) > 0) {
           int index = value.indexOf(split);
           field = value.substring(0, index);
           value = value.substring(index + split.length());
           explainField(field);
       }
       // Handles the last piece, or the whole string when it contains no separator; a trailing
       // "###" leaves an empty last piece that changes nothing.
       explainField(value);
   }

   /**
    * Assigns one "key=value" piece using the first prefix that matches, and the substring offset
    * equals the prefix length. For example, "fax=" is 4 characters, so "fax=123" stores "123".
    * Keys are case-sensitive ("Mobile=" needs the capital M), and unknown keys are ignored without
    * error. Because each prefix ends in "=", "phone=" never matches "phone1=..." and "company="
    * never matches "companyAddress=...", so the order of the branches does not change the result.
    */
   private void explainField(String field) {
       if (field.startsWith("userDef1=")) {
           m_userDef1 = field.substring(9);
       } else if (field.startsWith("userDef2=")) {
           m_userDef2 = field.substring(9);
       } else if (field.startsWith("userDef3=")) {
           m_userDef3 = field.substring(9);
       } else if (field.startsWith("userDef4=")) {
           m_userDef4 = field.substring(9);
       } else if (field.startsWith("userDef5=")) {
           m_userDef5 = field.substring(9);
       } else if (field.startsWith("userDef6=")) {
           m_userDef6 = field.substring(9);
       } else if (field.startsWith("address=")) {
           m_address = field.substring(8);
       } else if (field.startsWith("Mobile=")) {
           m_Mobile = field.substring(7);
       } else if (field.startsWith("companyAddress=")) {
           m_companyAddress = field.substring(15);
       } else if (field.startsWith("province=")) {
           m_province = field.substring(9);
       } else if (field.startsWith("company=")) {
           m_company = field.substring(8);
       } else if (field.startsWith("phone2=")) {
           m_phone2 = field.substring(7);
       } else if (field.startsWith("fax=")) {
           m_fax = field.substring(4);
       } else if (field.startsWith("www=")) {
           m_www = field.substring(4);
       } else if (field.startsWith("companyEamil=")) {
           m_companyEamil = field.substring(13);
       } else if (field.startsWith("city=")) {
           m_city = field.substring(5);
       } else if (field.startsWith("duty=")) {
           m_duty = field.substring(5);
       } else if (field.startsWith("strong=")) {
           m_strong = field.substring(7);
       } else if (field.startsWith("phone1=")) {
           m_phone1 = field.substring(7);
       } else if (field.startsWith("post=")) {
           m_post = field.substring(5);
       } else if (field.startsWith("mail=")) {
           m_mail = field.substring(5);
       } else if (field.startsWith("familys=")) {
           m_familys = field.substring(8);
       } else if (field.startsWith("avocation=")) {
           m_avocation = field.substring(10);
       } else if (field.startsWith("homePhone=")) {
           m_homePhone = field.substring(10);
       } else if (field.startsWith("QQ=")) {
           m_QQ = field.substring(3);
       } else if (field.startsWith("name=")) {
           m_name = field.substring(5);
       } else if (field.startsWith("idKey=")) {
           // Integer.parseInt throws NumberFormatException for an empty or non-numeric value, for
           // example "idKey=" or "idKey=12a". That exception leaves explainContent, and fields set
           // by earlier pieces in the same call stay changed.
           m_idKey = Integer.parseInt(field.substring(6));
       } else if (field.startsWith("idCompany=")) {
           m_idCompany = Integer.parseInt(field.substring(10));
       } else if (field.startsWith("idUser=")) {
           m_idUser = Integer.parseInt(field.substring(7));
       } else if (field.startsWith("state=")) {
           // The text key for m_LineState is "state=", matching what getContent writes.
           m_LineState = field.substring(6);
       } else if (field.startsWith("photoFile=")) {
           m_photoFile = Integer.parseInt(field.substring(10));
       } else if (field.startsWith("EditTime=")) {
           m_EditTime = field.substring(9);
       } else if (field.startsWith("info=")) {
           m_info = field.substring(5);
       } else if (field.startsWith("userName=")) {
           m_userName = field.substring(9);
       } else if (field.startsWith("phone=")) {
           m_phone = field.substring(6);
       } else if (field.startsWith("regionID=")) {
           // "regionID=" is checked before "regionCode=", but neither key is a prefix of the
           // other, so each piece still reaches the right field.
           m_regionID = Integer.parseInt(field.substring(9));
       } else if (field.startsWith("regionCode=")) {
           m_regionCode = field.substring(11);
       }
   }

    public String getAddress() {
       return m_address;
    }

    public String getAvocation() {
       return m_avocation;
    }

    public String getCity() {
       return m_city;
    }

    public String getCompany() {
       return m_company;
    }

    public String getCompanyAddress() {
       return m_companyAddress;
    }

    /**
     * Reads m_companyEamil; in the text form this value travels under the key "companyEamil=",
     * spelled as the field is.
     */
    public String getCompanyEmail() {
       return m_companyEamil;
    }

    /**
     * Returns m_idCompany, which appears in the text form as "idCompany=".
     */
    public int getCompanyID() {
       return m_idCompany;
    }

    /**
     * Writes every field under the same keys explainField recognises, so
     * explainContent(getContent()) restores them; the order of the output does not matter to the
     * parser. A value that contains "###" is cut into extra pieces when parsed back. A null String
     * field is written by StringBuffer as "null" and comes back as the text "null".
     */
    public String getContent() {
       StringBuffer buf = new StringBuffer();
        String split = "###";
       // The first entry has no leading separator and every later entry is prefixed with one, so
       // the result neither starts nor ends with "###".
       buf.append("strong=" ).append( m_strong);
       buf.append(split).append("phone1=" ).append( m_phone1);
       buf.append(split).append("post=" ).append( m_post);
       buf.append(split).append("mail=" ).append( m_mail);
       buf.append(split).append("familys=" ).append( m_familys);
       buf.append(split).append("avocation=" ).append( m_avocation);
       buf.append(split).append("homePhone=" ).append( m_homePhone);
       buf.append(split).append("QQ=" ).append( m_QQ);
       buf.append(split).append("name=" ).append( m_name);
       buf.append(split).append("userDef1=" ).append( m_userDef1);
       buf.append(split).append("duty=" ).append( m_duty);
       // Int fields are written as decimal text; for example, 42 becomes "idKey=42" and is read
       // back by Integer.parseInt.
       buf.append(split).append("idKey=" ).append( m_idKey);
       buf.append(split).append("city=" ).append( m_city);
       buf.append(split).append("company=" ).append( m_company);
       buf.append(split).append("phone2=" ).append( m_phone2);
       buf.append(split).append("fax=" ).append( m_fax);
       buf.append(split).append("www=" ).append( m_www);
       buf.append(split).append("companyEamil=" ).append( m_companyEamil);
       buf.append(split).append("Mobile=" ).append( m_Mobile);
       buf.append(split).append("companyAddress=" ).append( m_companyAddress);
       buf.append(split).append("userDef2=" ).append( m_userDef2);
       buf.append(split).append("userDef3=" ).append( m_userDef3);
       buf.append(split).append("userDef4=" ).append( m_userDef4);
       buf.append(split).append("userDef5=" ).append( m_userDef5);
       buf.append(split).append("userDef6=" ).append( m_userDef6);
       buf.append(split).append("address=" ).append( m_address);
       buf.append(split).append("province=" ).append( m_province);
       buf.append(split).append("idCompany=" ).append( m_idCompany);
       buf.append(split).append("idUser=" ).append( m_idUser);
       buf.append(split).append("state=" ).append( m_LineState);
       buf.append(split).append("photoFile=" ).append( m_photoFile);
       buf.append(split).append("EditTime=" ).append( m_EditTime);
       buf.append(split).append("info=" ).append( m_info);
       buf.append(split).append("userName=" ).append( m_userName);
       buf.append(split).append("phone=" ).append( m_phone);
       // m_regionCode is written under "regionCode=", even though its accessors are named
       // getRegionalCode and setRegionalCode.
       buf.append( split).append( "regionCode=" ).append( m_regionCode);
       buf.append(split).append("regionID=" ).append( m_regionID);

       return buf.toString();
   }

    public String getDuty() {
       return m_duty;
    }

    public String getEditTime() {
       return m_EditTime;
    }

    public String getFamilys() {
       return m_familys;
    }

    public String getFax() {
       return m_fax;
    }

    public String getHomePhone() {
       return m_homePhone;
    }

    public String getInfo() {
       return m_info;
    }

    /**
     * Returns the int key widened to double, so a key of 42 comes back as 42.0, while setKeyID
     * takes an int.
     */
    public double getKeyID() {
       return this.m_idKey;
    }

    public String getLineState() {
       return m_LineState;
    }

    public String getMail() {
       return m_mail;
    }

    public String getMobile() {
       return m_Mobile;
    }

    public String getName() {
       return m_name;
    }

    public String getPhone() {
       return m_phone;
    }

    public String getPhone1() {
       return m_phone1;
    }

    public String getPhone2() {
       return m_phone2;
    }

    public int getPhotoFile() {
       return m_photoFile;
    }

    public String getPost() {
       return m_post;
    }

    public String getProvince() {
       return m_province;
    }

    public String getQQ() {
       return m_QQ;
    }

    public int getRegionID() {
       return m_regionID;
    }

    public String getRegionalCode() {
       return m_regionCode;
    }

    public String getStrong() {
       return m_strong;
    }

    /**
     * Type tag for this model, taken from QQConstant.ADDRESSLIST.
     */
    public String getTypeModel() {
       return QQConstant.ADDRESSLIST;
    }

    /**
     * A new row's key, sent back by the server as "idKey=N".
     */
    public void proReturnValue(QQReturnModel returnModel) throws Exception {
       // Any key in the reply that explainField recognises is overwritten, not only the key. A
       // null or blank user-defined string leaves the record unchanged, and a malformed number
       // makes this method throw.
       explainContent(returnModel.getUserDefine());
    }

    public String getUserDef1() {
       return m_userDef1;
    }

    public String getUserDef2() {
       return m_userDef2;
    }

    public String getUserDef3() {
       return m_userDef3;
    }

    public String getUserDef4() {
       return m_userDef4;
    }

    public String getUserDef5() {
       return m_userDef5;
    }

    public String getUserDef6() {
       return m_userDef6;
    }

    /**
     * Returns m_idUser, which appears in the text form as "idUser=".
     */
    public int getUserID() {
       return m_idUser;
    }

    public String getUserName() {
       return m_userName;
    }

    public String getWWW() {
       return m_www;
    }

    /**
     * The setters store the given value as is; a null is kept and is later written by getContent
     * as "null".
     */
    public void setAddress(String value) {
       m_address = value;
    }

    public void setAvocation(String value) {
       m_avocation = value;
    }

    public void setCity(String value) {
       m_city = value;
    }

    public void setCompany(String value) {
       m_company = value;
    }

    public void setCompanyAddress(String value) {
       m_companyAddress = value;
    }

    public void setCompanyEmail(String value) {
       m_companyEamil = value;
    }

    public void setCompanyID(int value) {
       m_idCompany = value;
    }

    public void setDuty(String value) {
       m_duty = value;
    }

    public void setEditTime(String value) {
       m_EditTime = value;
    }

    public void setFamilys(String value) {
       m_familys = value;
    }

    public void setFax(String value) {
       m_fax = value;
    }

    public void setHomePhone(String value) {
       m_homePhone = value;
    }

    public void setInfo(String value) {
       m_info = value;
    }

    /**
     * Sets the record key that getKeyID returns as a double and getContent writes as "idKey=".
     */
    public void setKeyID(int value) {
       m_idKey = value;
    }

    public void setLineState(String value) {
       m_LineState = value;
    }

    public void setMail(String value) {
       m_mail = value;
    }

    public void setMobile(String value) {
       m_Mobile = value;
    }

    public void setName(String value) {
       m_name = value;
    }

    /**
     * Reacts only to the name "PHOTOFILEID", compared ignoring case, so "photoFileId" sets
     * m_photoFile and any other name is ignored. A null name throws NullPointerException, because
     * equalsIgnoreCase is called on it.
     */
    public void setNameValue(String nameField, int value) {
       if (nameField.equalsIgnoreCase("PHOTOFILEID"))
          m_photoFile = value;
    }

    public void setPhone(String value) {
       m_phone = value;
    }

    public void setPhone1(String value) {
       m_phone1 = value;
    }

    public void setPhone2(String value) {
       m_phone2 = value;
    }

    /**
     * Same effect as setNameValue("PHOTOFILEID", value), without the name check.
     */
    public void setPhotoFile(int value) {
       m_photoFile = value;
    }

    public void setPost(String value) {
       m_post = value;
    }

    public void setProvince(String value) {
       m_province = value;
    }

    public void setQQ(String value) {
       m_QQ = value;
    }

    public void setRegionID(int value) {
       m_regionID = value;
    }

    /**
     * Sets m_regionCode, which is written as "regionCode=" and can be overwritten by a later
     * explainContent call.
     */
    public void setRegionalCode(String value) {
       m_regionCode = value;
    }

    public void setStrong(String value) {
       m_strong = value;
    }

    public void setUserDef1(String value) {
       m_userDef1 = value;
    }

    public void setUserDef2(String value) {
       m_userDef2 = value;
    }

    public void setUserDef3(String value) {
       m_userDef3 = value;
    }

    public void setUserDef4(String value) {
       m_userDef4 = value;
    }

    public void setUserDef5(String value) {
       m_userDef5 = value;
    }

    public void setUserDef6(String value) {
       m_userDef6 = value;
    }

    /**
     * Sets m_idUser; a later parse of "idUser=" text replaces it.
     */
    public void setUserID(int value) {
       m_idUser = value;
    }

    public void setUserName(String value) {
       m_userName = value;
    }

    /**
     * Sets m_www, which travels as "www=" in the text form.
     */
    public void setWWW(String value) {
       m_www = value;
    }

    }
