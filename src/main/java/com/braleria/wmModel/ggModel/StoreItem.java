/*
 * Holds one storage-site record as plain fields and converts it to and from a flat text form. In
 * that form each field is written as name=value and fields are joined by ###. getContent builds
 * the text, and explainContent splits it and hands each piece to explainField, which matches the
 * name prefix and parses the value into its field. proReturnValue feeds a server reply through the
 * same parser, so any fields the reply carries overwrite the current ones.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

/**
   档口信息
 */
public class StoreItem extends CAModel {
    /**
     * Defaults to 30 in the no-argument constructor, unlike every other numeric field here, which
     * starts at zero.
     */
    private int m_lngDays;
    private int m_idKey;
    private int m_idcompany;
    private String m_price;
    private String m_lnfoState;
    private String m_name;
    private String m_typeStore;
    private int m_typeID;
    private String m_userName;
    private int m_userID;
    private String m_address;

    private String m_capability;
    private String m_area;

    private String m_editTime;

    /*设置存储文件相应ID*/
    private int m_photoFile;
    private int m_infoFile;
    private String m_service;
    private double m_longitude;
    private double m_latitudinal;
    /**
     * Not a parameter of the full constructor, so an object built that way keeps cityID 0 until
     * setCityID or a parsed cityID= piece changes it.
     */
    private int m_cityID;

    /**
     * Starts every string field empty rather than null, so getContent on an unchanged object
     * writes nothing after each name= instead of the text null.
     */
    public StoreItem() {
        super();

        m_idKey = 0;
        m_idcompany = 0;
        m_price = "";
        m_lnfoState = "";
        m_name = "";
        m_typeStore = "";
        m_typeID = 0;
        m_userName = "";
        m_userID = 0;
        m_address = "";
        m_capability = "";
        m_area = "";
        m_service = "";
        m_editTime = "";
        m_lngDays = 30;
        m_longitude = 0;
        m_latitudinal = 0;
        m_photoFile = 0;
        m_infoFile = 0;
        m_cityID = 0;
    }

    /**
     * Copies every argument straight into its field without checks; a null string argument would
     * later be written by getContent as the text null.
     */
    public StoreItem(int idKey, int idcompany,
                     int lngDays,
                     int typeID,
                     String lnfoState, String name, String typeStore, String price
                     , String userName, String editTime, int userID, String address,
                     String capability, String area, String service, double longitude,
                     double latitudinal,
                     int photoFile, int infoFile
                     ) {
        super();

        m_idKey = idKey;
        m_photoFile = photoFile;
        m_infoFile = infoFile;
        m_service = service;
        m_latitudinal = latitudinal;
        m_longitude = longitude;
        m_area = area;
        m_capability = capability;
        m_idcompany = idcompany;
        m_lngDays = lngDays;
        m_typeID = typeID;
        m_lnfoState = lnfoState;
        m_name = name;
        m_typeStore = typeStore;
        m_price = price;
        m_userName = userName;
        m_userID = userID;
        m_editTime = editTime;
        m_address = address;
    }

    /**
     * Returns at once on null or blank input, leaving all fields as they were. Parsed pieces
     * overwrite only the fields they name. A NumberFormatException from a numeric value
     * propagates, and fields parsed before it keep their new values.
     */
    public void explainContent(String content) throws Exception {
        if ((content == null) || (content.trim().length() == 0)) {
            return;
        }

        // Only the whole text is trimmed; spaces around a single value stay part of that value.
        content = content.trim();
        String split = "###";
        int index = -1;
        String field = "";

        // Each pass cuts off the text before the first ### and parses it. For idKey=7###name=A,
        // the first pass parses idKey=7 and leaves name=A, which the call after the loop parses.
        // The test is > 0, so text that begins with ### ends the loop and goes to explainField as
        // one piece, which matches no prefix.
        while (content.indexOf(split) > 0) {
            index = content.indexOf(split);
            field = content.substring(0, index);
            content = content.substring(index + split.length());

            explainField(field);
        }

        // The last piece has no trailing delimiter, so it is handled here; when there is no
        // delimiter at all, this is the only call.
        explainField(content);
    }

    /**
     * Each branch checks one name= prefix and reads the value from the index equal to that
     * prefix's length, for example 8 for lngDays=. The first match returns, and a piece matching
     * no prefix is ignored, so unknown names and empty pieces change nothing. A value keeps
     * everything after the first =, including any further = signs.
     */
    private void explainField(String field) {
        if (field.startsWith(("lngDays="))) {
            m_lngDays = Integer.parseInt(field.substring(8));

            return;
        }

        if (field.startsWith("userName=")) {
            m_userName = field.substring(9);

            return;
        }

        if (field.startsWith("idKey=")) {
            m_idKey = Integer.parseInt(field.substring(6));

            return;
        }

        if (field.startsWith("idcompany=")) {
            m_idcompany = Integer.parseInt(field.substring(10));

            return;
        }

        if (field.startsWith("price=")) {
            m_price = field.substring(6);

            return;
        }

        if (field.startsWith("lnfoState=")) {
            m_lnfoState = field.substring(10);

            return;
        }

        if (field.startsWith("name=")) {
            m_name = field.substring(5);

            return;
        }

        if (field.startsWith("typeStore=")) {
            m_typeStore = field.substring(10);

            return;
        }

        if (field.startsWith("typeID=")) {
            m_typeID = Integer.parseInt(field.substring(7));

            return;
        }

        if (field.startsWith("editTime=")) {
            m_editTime = field.substring(9);

            return;
        }

        if (field.startsWith("userID=")) {
            m_userID = Integer.parseInt(field.substring(7));

            return;
        }

        if (field.startsWith("address=")) {
            m_address = field.substring(8);

            return;
        }

        if (field.startsWith("capability=")) {
            m_capability = field.substring(11);

            return;
        }

        if (field.startsWith("area=")) {
            m_area = field.substring(5);

            return;
        }

        if (field.startsWith("service=")) {
            m_service = field.substring(8);

            return;
        }

        if (field.startsWith("longitude=")) {
            m_longitude = Double.parseDouble(field.substring(10));

            return;
        }

        if (field.startsWith("latitudinal=")) {
            m_latitudinal = Double.parseDouble(field.substring(12));

            return;
        }

        if (field.startsWith("photoFile=")) {
            m_photoFile = Integer.parseInt(field.substring(10));

            return;
        }

        if (field.startsWith("infoFile=")) {
            m_infoFile = Integer.parseInt(field.substring(9));

            return;
        }

        if (field.startsWith("cityID=")) {
            m_cityID = Integer.parseInt(field.substring(7));

            return;
        }
    }

    public String getAddress() {
        return m_address;
    }

    public String getArea() {
        return m_area;
    }

    public String getCapability() {
        return m_capability;
    }

    public int getCityID() {
        return m_cityID;
    }

    public int getCompanyID() {
        return m_idcompany;
    }

    /**
     * Writes all twenty fields in a fixed order, and their names match the prefixes in
     * explainField, so explainContent on this text restores them. A string value that itself
     * contains ### would be split when read back. Doubles are written in Java's default form, such
     * as 0.0, which Double.parseDouble reads back.
     */
    public String getContent() {
        StringBuffer sb = new StringBuffer();
        String split = "###";
        sb.append("idcompany=").append(m_idcompany);
        sb.append(split).append("price=").append(m_price);
        sb.append(split).append("lnfoState=").append(m_lnfoState);
        sb.append(split).append("name=").append(m_name);

        sb.append(split).append("typeStore=").append(m_typeStore);
        sb.append(split).append("typeID=").append(m_typeID);
        sb.append(split).append("lngDays=").append(m_lngDays);
        sb.append(split).append("idKey=").append(m_idKey);
        sb.append(split).append("userName=").append(m_userName);
        sb.append(split).append("editTime=").append(m_editTime);
        sb.append(split).append("userID=").append(m_userID);
        sb.append(split).append("address=").append(m_address);
        sb.append(split).append("capability=").append(m_capability);
        sb.append(split).append("area=").append(m_area);
        sb.append(split).append("service=").append(m_service);
        sb.append(split).append("longitude=").append(m_longitude);
        sb.append(split).append("latitudinal=").append(m_latitudinal);
        sb.append(split).append("photoFile=").append(m_photoFile);
        sb.append(split).append("infoFile=").append(m_infoFile);
        sb.append(split).append("cityID=").append(m_cityID);

        return sb.toString();
    }

    public String getEditTime() {
        return m_editTime;
    }

    public int getInfoFile() {
        return m_infoFile;
    }

    public String getInfoState() {
        return m_lnfoState;
    }

    public double getKeyID() {
        return m_idKey;
    }

    public double getLatitudinal() {
        return m_latitudinal;
    }

    public int getLngDay() {
        return m_lngDays;
    }

    public double getLongitude() {
        return m_longitude;
    }

    public String getName() {
        return m_name;
    }

    public int getPhotoFile() {
        return m_photoFile;
    }

    public String getPrice() {
        return m_price;
    }

    public String getService() {
        return m_service;
    }

    public int getTypeID() {
        return m_typeID;
    }

    public String getTypeModel() {
        return QQConstant.StoreItem;
    }

    /**
     * A new row's key, sent back by the server as "idKey=N".
     */
    public void proReturnValue(QQReturnModel returnModel) throws Exception {
        // Passes the reply's getUserDefine text through explainContent. A reply of idKey=N
        // therefore sets only the key, while any other name=value pieces in it also overwrite
        // their fields. A null or blank reply leaves the object unchanged.
        explainContent(returnModel.getUserDefine());
    }

    public String getTypeStore() {
        return m_typeStore;
    }

    public int getUserID() {
        return m_userID;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setAddress(String address) {
        m_address = address;
    }

    public void setArea(String area) {
        m_area = area;
    }

    public void setCapability(String capability) {
        m_capability = capability;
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

    public void setInfoFile(int fileID) {
        m_infoFile = fileID;
    }

    public void setInfoState(String lInfoState) {
        m_lnfoState = lInfoState;
    }

    public void setKeyID(int newKeyID) {
        m_idKey = newKeyID;
    }

    public void setLatitudinal(double latitudinal) {
        m_latitudinal = latitudinal;
    }

    public void setLngDay(int LngDay) {
        m_lngDays = LngDay;
    }

    public void setLongitude(double longitude) {
        m_longitude = longitude;
    }

    public void setName(String Name) {
        m_name = Name;
    }

    /**
     * Matches the name case-insensitively against PHOTOFILEID and INFOFILEID and stores the value
     * in the photo or info file id; any other name is ignored.
     */
    public void setNameValue(String name, int ivalue) {
        if (name.equalsIgnoreCase("PHOTOFILEID")) {
            m_photoFile = ivalue;
        }

        if (name.equalsIgnoreCase("INFOFILEID")) {
            m_infoFile = ivalue;
        }
    }

    public void setPhotoFile(int fileID) {
        m_photoFile = fileID;
    }

    public void setPrice(String newPrice) {
        m_price = newPrice;
    }

    public void setService(String service) {
        m_service = service;
    }

    public void setTypeID(int stype) {
        m_typeID = stype;
    }

    public void setTypeStore(String TypeStore) {
        m_typeStore = TypeStore;
    }

    public void setUserID(int newUserID) {
        m_userID = newUserID;
    }

    public void setUserName(String newUserName) {
        m_userName = newUserName;
    }
}
