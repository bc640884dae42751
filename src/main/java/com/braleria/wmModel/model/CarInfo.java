/*
 * Holds one vehicle record (keys, owner, drivers, licence numbers, photo file ids) and converts it
 * to and from a flat text of name=value items joined by "###". getContent builds that text from
 * the fields, and explainContent splits it and hands each item to explainField, which matches it
 * by prefix to a field. The writer and the parser cover the same 28 names, so each field survives
 * a round trip. proReturnValue runs the server's reply string through the same parser, and
 * setNameValue sets the two photo ids by name.
 */
package com.braleria.wmModel.model;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

public class CarInfo extends CAModel{
	
	/**
	 * Integer fields start at 0 and string fields at "", so getContent on a fresh object writes
	 * items such as "idKey=0" and "memo=" rather than leaving them out.
	 */
	private int m_idKey = 0; //车辆信息ID号
	private int m_idcompany = 0; //公司ID
	private String m_lineState = "";  //本行保存的车辆状态
	private int m_userID = 0; //车辆所属用户的ID号
	private String m_userName = "";  //车辆所属用户的用户名
	private String m_editTime = ""; //录入系统的时间
	private String m_typeCar = ""; //车辆类型
	private String m_CarNo = ""; //车牌号
	private String m_weight = ""; //载重
	private String m_carLen = ""; //车长
	private String m_runNo = ""; //营运证号
	private String m_trafficNo = ""; //行驶证号
	private String m_drive = ""; //驾驶人姓名
	private String m_driverMobile = ""; //司机电话
	private String m_driveNo = ""; //驾驶人身份证号
	private String m_driver2 = ""; //副司机
	private String m_dirverMobile2 = ""; //副司机电话
	private String m_driveNo2 = ""; //副司机身份证号
	private String m_carOwner = ""; //车主
	private String m_OwnerLnk = ""; //车主电话
	private String m_OwnerCarID = ""; //车主身份证号
	private String m_OwnerAddr = ""; //车主地址
	private String m_InsuranceInfo = ""; //保险信息
	private String m_memo = ""; //备注信息
	private int m_phontoFile = 0; //车辆照片Id(行驶证车辆照片)
	private int m_carIDPhotoFile = 0; //车主身份证照片关联码
	private String m_qq=""; //车主qq号    
	private String m_ownerMobile=""; //所有人电话
	
	/**
	 * Keeps the field defaults; the usual next step is explainContent or the setters.
	 */
	public CarInfo() {
		
	}
	
	   // 解析以"###"分隔的"名称=值"内容
	   public  void explainContent (String detail) throws Exception {
		   
		   // A null or blank detail leaves every field as it was. Otherwise parsing only
		   // overwrites the fields whose names appear, so a partial string such as "idKey=7"
		   // changes only the key.
		   if(detail != null && detail.trim().length() != 0){			
				String rest = detail.trim();
				String delim = "###";
				String item = "";
			    
				// The test is "> 0", not ">= 0", so splitting stops once the rest begins with the
				// delimiter. For "a=1######b=2", item "a=1" is taken, the rest "###b=2" has index
				// 0, the loop ends, and "###b=2" matches no name and is ignored.
				while(rest.indexOf(delim) > 0) {
					int index = rest.indexOf(delim);
					item = rest.substring(0, index);
					rest = rest.substring(index + delim.length());
					
					explainField (item); 
				}	           
				
				// The text after the last delimiter, or the whole string when there is none, is
				// still an item and is parsed here.
				explainField(rest);					
			}
	   }
		
	   /**
	    * Every name tested ends in "=", so no name is a prefix of another. For example,
	    * "driveNo2=x" fails the "driveNo=" test because '2' is not '=', which means branch order
	    * does not change the result. Each substring index equals its prefix length, so "userName="
	    * (9 characters) keeps everything after the "=", including any later "=". An item matching
	    * no name is dropped without error.
	    */
	   private void explainField(String item) {
			if (item.startsWith("userName=")) //用户名
				m_userName = item.substring(9);
			
			else if (item.startsWith("driveNo=")) //驾驶人身份证号
				m_driveNo = item.substring(8);
			
			else if (item.startsWith("driveNo2=")) //副司机身份证号
				m_driveNo2 = item.substring(9);
			
			else if (item.startsWith("driverMobile=")) //司机电话
				m_driverMobile = item.substring(13);
			
			else if (item.startsWith("driver2=")) //副司机
				m_driver2 = item.substring(8);
			
			else if (item.startsWith("dirverMobile2=")) //副司机电话
				m_dirverMobile2 = item.substring(14);
			
			else if (item.startsWith("carOwner=")) //车主
				m_carOwner = item.substring(9);
			
			else if (item.startsWith("OwnerLnk=")) //车主电话
				m_OwnerLnk = item.substring(9);
				
			else if (item.startsWith("OwnerCarID=")) //车主身份证号
				m_OwnerCarID = item.substring(11);
			
			else if (item.startsWith("OwnerAddr=")) //车主地址
				m_OwnerAddr = item.substring(10);
			
			else if (item.startsWith("InsuranceInfo=")) //保险信息
				m_InsuranceInfo = item.substring(14);
			
			else if (item.startsWith("trafficNo=")) //行驶证号
				m_trafficNo = item.substring(10);
			
			else if (item.startsWith("runNo=")) //营运证号
				m_runNo = item.substring(6);
			
			else if (item.startsWith("idKey=")) { //ID号
				// parseInt throws NumberFormatException on an empty or non-numeric value such as
				// "idKey=". The same holds for idcompany, phontoFile, carIDPhotoFile and userID.
				// The exception propagates out of explainContent, and fields set by earlier items
				// keep their new values.
				m_idKey = Integer.parseInt(item.substring(6));
			}
			
			else if (item.startsWith("idcompany=")) { //公司ID
				m_idcompany = Integer.parseInt(item.substring(10));
			}
			
			else if (item.startsWith("phontoFile=")) { //车辆照片Id(行驶证车辆照片)
				m_phontoFile = Integer.parseInt(item.substring(11));
			}
			
			else if (item.startsWith("carIDPhotoFile=")) { //车主身份证照片Id
				m_carIDPhotoFile = Integer.parseInt(item.substring(15));
			}
			
			else if (item.startsWith("drive=")) //驾驶人姓名
				m_drive = item.substring(6);
			
			else if (item.startsWith("carLen=")) //车长
				m_carLen = item.substring(7);
			
			else if (item.startsWith("memo=")) //备注信息
				m_memo = item.substring(5);
			
			else if (item.startsWith("lineState=")) //车辆状态
				m_lineState = item.substring(10);
			
			else if (item.startsWith("typeCar=")) //车辆类型
				m_typeCar = item.substring(8);
			
			else if (item.startsWith("weight=")) //载质量信息
				m_weight = item.substring(7);
			
			else if (item.startsWith("CarNo=")) //车牌号码
				m_CarNo = item.substring(6);
			
			else if (item.startsWith("userID=")) { //用户ID
				// The closing brace sits on this line; the branch sets only m_userID.
				m_userID = Integer.parseInt(item.substring(7)); }
			
			else if (item.startsWith("editTime=")) //录入系统时间
				m_editTime = item.substring(9);
			
			else if (item.startsWith("qq=")) //qq
				m_qq = item.substring(3);
			
			else if (item.startsWith("ownerMobile=")) //所有人电话
				m_ownerMobile = item.substring(12);
		}
		
		/**
		 * Assigns all 28 fields straight from the arguments. A null string passed here stays null,
		 * and getContent then appends it as the text "null", which explainContent reads back as
		 * the four-letter value.
		 */
		public CarInfo(int idKey, int idcompany, String lineState, int userID, String userName,
				String editTime, String typeCar, String CarNo, String weight, String carLen, String runNo,
				String trafficNo, String drive, String driverMobile, String driveNo, String driver2, 
				String  dirverMobile2, String driveNo2, String carOwner, String  OwnerLnk, String OwnerCarID,
				String OwnerAddr, String InsuranceInfo, String memo, String qq, int phontoFile, 
				int carIDPhotoFile, String ownerMobile)
		 {
		    this.m_driverMobile = driverMobile;
			this.m_ownerMobile = ownerMobile;
			this.m_qq = qq;
			this.m_phontoFile = phontoFile;
			this.m_carIDPhotoFile = carIDPhotoFile;
			this.m_driveNo = driveNo;
			this.m_driver2 = driver2;
			this.m_dirverMobile2 = dirverMobile2;
			this.m_driveNo2 = driveNo2;
			this.m_carOwner = carOwner;
			this.m_OwnerLnk = OwnerLnk;
			this.m_OwnerCarID = OwnerCarID;
			this.m_OwnerAddr = OwnerAddr;
			this.m_InsuranceInfo = InsuranceInfo;
			this.m_memo = memo;
			this.m_idKey = idKey;
			this.m_idcompany = idcompany;
			this.m_lineState = lineState;
			this.m_userID = userID;
			this.m_userName = userName;
			this.m_editTime = editTime;
			this.m_typeCar = typeCar;
			this.m_CarNo = CarNo;
			this.m_weight = weight;
			this.m_carLen = carLen;
			this.m_runNo = runNo;
			this.m_trafficNo = trafficNo;
			this.m_drive = drive;
		}

	public int getCarIDPhotoFile() {
		return m_carIDPhotoFile;
	}

	public String getCarLen() {
		return m_carLen;
	}

	public String getCarNo() {
		return m_CarNo;
	}

	public String getCarOwner() {
		return m_carOwner;
	}

	public int getCompanyID() {
		return m_idcompany;
	}

	public String getContent() {
		// Items are written in a fixed order that differs from explainField's branch order. This
		// does not matter because parsing goes by name, not position. A string value that itself
		// contains "###" would be split into a wrong item when read back.
		StringBuffer buffer = new StringBuffer ();
		String delim = "###";
		
		// The first item has no leading delimiter and every later item has one, so the result
		// never starts or ends with "###".
		buffer.append("idcompany=").append(m_idcompany); 
		buffer.append(delim).append("phontoFile=").append(m_phontoFile); 
		buffer.append(delim).append("carIDPhotoFile=").append(m_carIDPhotoFile); 
		
		buffer.append(delim).append("drive=").append(m_drive); 
		buffer.append(delim).append("carLen=").append(m_carLen); 
		
		buffer.append(delim).append("memo=").append(m_memo); 
		buffer.append(delim).append("lineState=").append(m_lineState); 
		
		buffer.append(delim).append("typeCar=").append(m_typeCar); 
	    buffer.append(delim).append("weight=").append(m_weight); 		
		buffer.append(delim).append("CarNo=").append(m_CarNo); 
		
		buffer.append(delim).append("userName=").append(m_userName); 
		buffer.append(delim).append("runNo=").append(m_runNo); 
		
		buffer.append(delim).append("idKey=").append(m_idKey);		
		buffer.append(delim).append("trafficNo=").append(m_trafficNo); 
		
		buffer.append(delim).append("carOwner=").append(m_carOwner); 
		buffer.append(delim).append("OwnerLnk=").append(m_OwnerLnk); 
		buffer.append(delim).append("OwnerCarID=").append(m_OwnerCarID); 
		buffer.append(delim).append("OwnerAddr=").append(m_OwnerAddr); 
		buffer.append(delim).append("InsuranceInfo=").append(m_InsuranceInfo); 
		
		buffer.append(delim).append("driverMobile=").append(m_driverMobile); 
		buffer.append(delim).append("driver2=").append(m_driver2); 
		buffer.append(delim).append("driveNo=").append(m_driveNo); 
		buffer.append(delim).append("driveNo2=").append(m_driveNo2); 
		buffer.append(delim).append("dirverMobile2=").append(m_dirverMobile2); 
		
		// The int fields are written as decimal digits, so they always parse back without a
		// NumberFormatException.
		buffer.append(delim).append("userID=").append(m_userID); 
		buffer.append(delim).append("editTime=").append(m_editTime); 
		
		buffer.append(delim).append("qq=").append(m_qq); 
		buffer.append(delim).append("ownerMobile=").append(m_ownerMobile); 
		
		return buffer.toString();
	}

	public String getDrive() {
		return m_drive;
	}

	public String getDrive2() {
		return m_driver2;
	}

	public String getDrive2Mobile() {
		return m_dirverMobile2;
	}

	public String getDriveMobile() {
		return m_driverMobile;
	}

	public String getDriveNo() {
		return m_driveNo;
	}

	public String getDriveNo2() {
		return m_driveNo2;
	}

	public String getEditTime() {
		return m_editTime;
	}

	public String getInsuranceInfo() {
		return m_InsuranceInfo;
	}

	/**
	 * Widens the int key to double, so a key of 42 comes back as 42.0.
	 */
	public double getKeyID() {
		return m_idKey;
	}

	public String getLineState() {
		return m_lineState;
	}

	public String getMemo() {
		return m_memo;
	}

	public String getOwnerAddr() {
		return m_OwnerAddr;
	}

	public String getOwnerCardID() {
		return m_OwnerCarID;
	}

	public String getOwnerLnk() {
		return m_OwnerLnk;
	}
	
    public String getOwnerMobile() {
		return m_ownerMobile;
	}

	public int getPhontoFile() {
		return m_phontoFile;
	}
	
	public String getQQ() {
		return m_qq;
	}

	public String getRunNo() {
		return m_runNo;
	}

	public String getTrafficNo() {
		return m_trafficNo;
	}

	public String getTypeCar() {
		return m_typeCar;
	}

	/**
	 * Returns the shared type constant that identifies this model as a vehicle record to code
	 * working with CAModel objects.
	 */
	public String getTypeModel() {
		return QQConstant.CarInfo;
	}

	/**
	 * A new row's key, sent back by the server as "idKey=N".
	 */
	public void proReturnValue(QQReturnModel returnModel) throws Exception {
		// Only the names present in the reply are changed. A reply of "idKey=15" sets the key to
		// 15 and leaves the other fields untouched. A null or blank reply changes nothing.
		explainContent(returnModel.getUserDefine());
	}

	public int getUserID() {
		return m_userID;
	}

	public String getUserName() {
		return m_userName;
	}

	public String getWeight() {
		return m_weight;
	}

	public void setCarIDPhotoFile(int carIDPhotoFile) {
		m_carIDPhotoFile = carIDPhotoFile;
	}

	public void setCarLen(String carLen) {
		m_carLen = carLen;
	}

	public void setCarNo(String carNo) {
		m_CarNo = carNo;
	}

	public void setCarOwner(String carOwner) {
		m_carOwner = carOwner;
	}

	public void setCompanyID(int idcompany) {
		m_idcompany = idcompany;
	}

	public void setDrive(String drive) {
		m_drive = drive;
	}

	public void setDrive2(String driver2) {
		m_driver2 = driver2;
	}

	public void setDrive2Mobile(String dirverMobile2) {
		m_dirverMobile2 = dirverMobile2;
	}

	public void setDriveMobile(String driverMobile) {
		m_driverMobile = driverMobile;
	}

	public void setDriveNo(String driveNo) {
		m_driveNo = driveNo;
	}

	public void setDriveNo2(String driveNo2) {
		m_driveNo2 = driveNo2;
	}

	public void setEditTime(String editTime) {
		m_editTime = editTime;
	}

	public void setInsuranceInfo(String insuranceInfo) {
		m_InsuranceInfo = insuranceInfo;
	}

	public void setKeyID(int id) {
		m_idKey = id;
	}

	public void setLineState(String lineState) {
		m_lineState = lineState;
	}

	public void setMemo(String memo) {
		m_memo = memo;
	}
	
	/**
	 * Key matching ignores case, so "photofileid" also works, and any other key changes nothing. A
	 * null key throws NullPointerException because equalsIgnoreCase is called on it.
	 */
	public void setNameValue (String key, int value) {
		if (key.equalsIgnoreCase("CARIDPHOTOFILEID")) // 车主身份证照片ID
			m_carIDPhotoFile = value;
		
		// A separate if, not else-if; the two names differ, so at most one field is set per call.
		if (key.equalsIgnoreCase("PHOTOFILEID")) // 车辆照片ID
			m_phontoFile = value;
	}

	public void setOwnerAddr(String ownerAddr) {
		m_OwnerAddr = ownerAddr;
	}

	public void setOwnerCardID(String ownerCarID) {
		m_OwnerCarID = ownerCarID;
	}

	public void setOwnerLnk(String ownerLnk) {
		m_OwnerLnk = ownerLnk;
	}
	
	public void setOwnerMobile(String ownerMobile) {
		m_ownerMobile = ownerMobile;
	}

	public void setPhontoFile(int fileID) {
		m_phontoFile = fileID;
	}
	
	public void setQQ(String qq) {
		m_qq = qq;
	}

	public void setRunNo(String runNo) {
		m_runNo = runNo;
	}

	public void setTrafficNo(String trafficNo) {
		m_trafficNo = trafficNo;
	}

	public void setTypeCar(String typeCar) {
		m_typeCar = typeCar;
	}

	public void setUserID(int userID) {
		m_userID = userID;
	}

	public void setUserName(String userName) {
		m_userName = userName;
	}

	public void setWeight(String weight) {
		m_weight = weight;
	}

}
