/*
 * Holds one advertisement record as a CAModel and turns it into and out of flat text made of
 * name=value segments joined by "###". getContent writes all thirteen fields in a fixed order.
 * explainContent splits such text and hands each segment to explainField, which sets the field
 * whose prefix it starts with, so getContent output can be read back into another instance as long
 * as no string value contains ###. proReturnValue runs a server reply through the same parser,
 * setNameValue sets the info file ID by name, and the getters and setters do no checking.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

/** 
 * 广告管理的数据模型 
 */
public class GGItem extends CAModel
{
	
    /** 标示ＩＤ */
	private int m_idKey=0;
    /** 企业标识 */
	private int m_idcompany=0;
    /** 有效日期 */
	private int m_lngDays=30;
    /** 广告类型编码值 */
	private int m_typeID=0;
    /** 信息状态 */
	private String m_lnfoState="";
    /** 广告主题 */
	private String m_title="";
    /** 广告内容 */
	private String m_info="";
    /** 广告价格 */
	private String m_price="";
    /** 添加用户 */
	private String m_userName="";
	/** 添加时间 */
	private String m_editTime="";
    /** 用户标识ＩＤ */
	private int m_userID=0;
	/** 信息文件ID */
	private int m_infoFile=0;
    /** 城市ID */
	private int m_cityID=0;
	
	/** 无参构造函数 */
	public GGItem()
	{
	}
	/**
	 * 构造函数
	 * @id 标示ＩＤ
	 * @idcompany 企业标识
	 * @lngDate 有效日期
	 * @typeID 广告类型
	 * @infoState 信息状态
	 * @title 广告主题
	 * @info 广告内容
	 * @price 广告价格
	 * @userName 添加用户
	 * @editTime 添加时间
	 * @userID 用户标识ＩＤ
	 * @infoFile 信息文件ID
	 */	
	public GGItem(int id, int idcompany,int lngDate,
		int typeID,String infoState, String title,String info,
		String price,String userName,String editTime,int userID,
		int infoFile)
	{
		// cityID is not a parameter, so a constructed item keeps cityID 0 until setCityID or a
		// parsed cityID= segment sets it.
		this.m_idKey=id;
		this.m_idcompany=idcompany;
		this.m_infoFile=infoFile;
		this.m_lngDays=lngDate;
		this.m_typeID=typeID;
		this.m_lnfoState=infoState;
		this.m_title=title;
		this.m_info=info;
		this.m_price=price;
		this.m_userName=userName;
		this.m_userID=userID;
		this.m_editTime=editTime;
	}
	
	/** 根据series内容对该类中的字段赋值 */
	public void explainContent(String series)throws Exception
	{
		if ((series==null) || (series.trim().length()==0))
			return;
		String separator="###";
		String rest = series.trim();
		String field="";
		// The test is > 0, so the loop stops when the remaining text begins with the separator.
		// "a=1######b=2" yields "a=1", then "###b=2" goes to explainField whole, matches no
		// prefix, and b is never assigned.
		while (rest.indexOf(separator)>0)
		{
			int index = rest.indexOf(separator);
			// Each segment ends at the first separator, so a value holding ### is cut there:
			// "title=a###b" sets title to "a" and the segment "b" is ignored.
			field = rest.substring(0, index);
			rest = rest.substring(index + separator.length());
			this.explainField(field);
		}	
		// The text after the last separator, or the whole series when it has none, is parsed here,
		// so "idKey=12" alone sets the key to 12.
		this.explainField(rest);
	}
	
	/** 对字段赋值 */
	private void explainField(String fieldString)
	{
		// Every mark ends with '=', so no mark is a prefix of another field's segment
		// ("infoFile=5" does not start with "info="), and the order of checks never changes which
		// field is set; a segment matching no mark is ignored.
		String mark = "lngDays=";
		if (fieldString.startsWith(mark))
		{
			// Numeric values go through Integer.parseInt, so "lngDays=" or "lngDays= 7" throws
			// NumberFormatException out of explainContent, with earlier segments already assigned.
			this.m_lngDays=Integer.parseInt(fieldString.substring(mark.length()));
			return;
		}
		mark = "userName=";
		if (fieldString.startsWith(mark))
		{
			this.m_userName=fieldString.substring(mark.length());
			return;	
		}
		mark = "idKey=";
		if (fieldString.startsWith(mark))
		{
			this.m_idKey=Integer.parseInt(fieldString.substring(mark.length()));
			return;
		}
		mark = "idcompany=";
		if (fieldString.startsWith(mark))
		{
			this.m_idcompany=Integer.parseInt(fieldString.substring(mark.length()));
			return;
		}
		mark = "price=";
		if (fieldString.startsWith(mark))
		{
			this.m_price=fieldString.substring(mark.length());
			return;
		}
		// The key is lnfoState, spelled as getContent writes it; startsWith compares exactly, so
		// "infoState=" sets nothing.
		mark = "lnfoState=";
		if (fieldString.startsWith(mark))
		{
			this.m_lnfoState=fieldString.substring(mark.length());
			return;	
		}
		mark = "title=";
		if (fieldString.startsWith(mark))
		{
			this.m_title=fieldString.substring(mark.length());
			return;	
		}
		mark = "info=";
		if (fieldString.startsWith(mark))
		{
			this.m_info=fieldString.substring(mark.length());
			return;	
		}		
		mark = "typeID=";
		if (fieldString.startsWith(mark))
		{
			this.m_typeID=Integer.parseInt(fieldString.substring(mark.length()));
			return;
		}
		mark = "editTime=";
		if (fieldString.startsWith(mark))
		{
			this.m_editTime=fieldString.substring(mark.length());
			return;	
		}
		mark = "userID=";
		if (fieldString.startsWith(mark))
		{
			this.m_userID=Integer.parseInt(fieldString.substring(mark.length()));
			return;	
		}
		mark = "infoFile=";
		if (fieldString.startsWith(mark))
		{
			this.m_infoFile=Integer.parseInt(fieldString.substring(mark.length()));
			return;	
		}
		mark = "cityID=";
		if (fieldString.startsWith(mark))
		{
			this.m_cityID=Integer.parseInt(fieldString.substring(mark.length()));
			return;	
		}
	} 	

	
	/** 获得城市ID */
	public int getCityID()
	{
		return this.m_cityID;
	}
	
	/** 获取企业标识 */
	public int getCompanyID()
	{
		return this.m_idcompany;
	}
	
	/** content：属性组成的字符串，具体结构设计如下： 
	 * 格式为：“字段１###字段２###字段３”　*/
	public String getContent()
	{
		// Fields go out in this fixed order as name=value with ### only between them, each name
		// matching a mark in explainField. A default item gives text starting
		// "idcompany=0###price=###lnfoState=###" and ending "###cityID=0". A null string field is
		// appended as the text "null".
		StringBuffer buff=new StringBuffer();
		String space="###";
		
		buff.append("idcompany=").append(this.m_idcompany);
		buff.append(space).append("price=").append(this.m_price);
		buff.append(space).append("lnfoState=").append(this.m_lnfoState);
		buff.append(space).append("title=").append(this.m_title);
		buff.append(space).append("info=").append(this.m_info);
		buff.append(space).append("typeID=").append(this.m_typeID);
		buff.append(space).append("lngDays=").append(this.m_lngDays);
		buff.append(space).append("idKey=").append(this.m_idKey);
		buff.append(space).append("userName=").append(this.m_userName);
		buff.append(space).append("editTime=").append(this.m_editTime);
		buff.append(space).append("userID=").append(this.m_userID);
		buff.append(space).append("infoFile=").append(this.m_infoFile);
		buff.append(space).append("cityID=").append(this.m_cityID);
		
		return buff.toString();
	}
	
	/** 获取添加时间 */
	public String getEditTime()
	{
		return this.m_editTime;
	}
	
	/** 获取广告内容 */
	public String getInfo()
	{
		return this.m_info;
	}
	
	/** 获取信息文件ID */
	public int getInfoFile()
	{
		return this.m_infoFile;
	}

	/** 获取信息状态 */
	public String getInfoState()
	{
		return this.m_lnfoState;
	}

	/** 获取标示ＩＤ属性 */
	public double getKeyID()
	{
		// The int key is widened to double on return, so a key of 12 comes back as 12.0.
		return this.m_idKey;
	}

	/** 获取有效日期 */
	public int getLngDay()
	{
		return this.m_lngDays;
	}

	/** 获取广告价格 */
	public String getPrice()
	{
		return this.m_price;
	}

	/** 获取广告主题 */
	public String getTitle()
	{
		return this.m_title;
	}	

	/**　获取广告类型编码值 */
	public int getTypeID()
	{
		return this.m_typeID;
	}

	/** 操作对象类型 SGGItem类型 */
	public String getTypeModel()
	{
		return QQConstant.SGGItem;
	}

	/** A new row's key, sent back by the server as "idKey=N". */
	public void proReturnValue(QQReturnModel returnModel) throws Exception
	{
		// The reply's user-defined text goes through explainContent, so any recognized segment in
		// it overwrites its field, not only idKey; null or blank text changes nothing and a bad
		// number throws from here.
		explainContent(returnModel.getUserDefine());
	}

	/** 获取用户标识ＩＤ */
	public int getUserID()
	{
		return this.m_userID;
	}

	/** 获取添加用户 */
	public String getUserName()
	{
		return this.m_userName;
	}

	/** 设置城市ID */
	public void setCityID(int cityID)
	{
		this.m_cityID=cityID;
	}
	
	/** 设置企业标识 */
	public void setCompanyID(int idcompany)
	{
		this.m_idcompany=idcompany;
	}

	/** 设置添加时间 */
	public void setEditTime(String editTime)
	{
		this.m_editTime=editTime;
	}

	/** 设置广告内容 */
	public void setInfo(String info)
	{
		this.m_info=info;
	}

	/** 设置信息文件ID */
	public void setInfoFile(int infoFile)
	{
		this.m_infoFile=infoFile;
	}

	/** 设置信息状态 */
	public void setInfoState(String infoState)
	{
		this.m_lnfoState=infoState;
	}

	/** 设置标示ＩＤ属性 */
	public void setKeyID(int keyID)
	{
		this.m_idKey=keyID;
	}

	/** 设置有效日期 */
	public void setLngDay(int lngDay)
	{
		this.m_lngDays=lngDay;
	}

	/** 根据Name设置ID */
	public void setNameValue(String name, int value)
	{
		// The name is compared ignoring case, so "infoFileId" also sets the info file ID; any
		// other name is ignored and a null name throws NullPointerException.
		if (name.equalsIgnoreCase("INFOFILEID"))
		{
			this.m_infoFile=value;
		} 		
	}
	
	/** 设置广告价格 */
	public void setPrice(String price)
	{
		this.m_price=price;
	}

	/** 设置广告主题 */
	public void setTitle(String title)
	{
		this.m_title=title;
	}

	/** 设置广告类型编码值 */
	public void setTypeID(int typeID)
	{
		this.m_typeID=typeID;
	}

	/** 设置用户标识ＩＤ */
	public void setUserID(int userID)
	{
		this.m_userID=userID;
	}

	/** 设置添加用户 */
	public void setUserName(String userName)
	{
		this.m_userName=userName;
	}	
}
