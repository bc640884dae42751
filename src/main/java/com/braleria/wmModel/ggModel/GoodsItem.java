/*
 * Holds one goods record as a CAModel, with text fields such as name, specification, barcode and
 * keywords plus numeric IDs for category, photo file and info file. getContent flattens all
 * twenty-one fields into name=value segments joined by "###". explainContent splits such text and
 * explainField assigns each segment by its prefix, so getContent output can be parsed back into a
 * fresh instance, and proReturnValue feeds a server reply through that same path. setNameValue
 * sets the photo or info file ID by name, and the getters and setters copy values with no checks.
 */
package com.braleria.wmModel.ggModel;

import com.braleria.wmModel.commModel.CAModel;
import com.braleria.wmModel.commModel.QQConstant;
import com.braleria.wmModel.commModel.QQReturnModel;

/** 
 * 商品的数据模型 
 */
public class GoodsItem extends CAModel
{
	
    /** 标示ＩＤ */
	private int m_idKey=0;
    /** 企业标识 */
	private int m_idcompany=0;
    /** 有效日期 */
	private int m_lngDays=30;
    /** 商品分类编码值　*/
	private int m_typeGoodsID=0;
	/** 照片文件ID */
	private int m_photoFile=0;
	/** 信息文件ID */
	private int m_infoFile=0;
    /** 用户标识ＩＤ */
	private int m_userID=0;
    /** 信息状态 */
	private String m_lnfoState="";
    /** 商品名称 */
	private String m_name="";
    /** 商品内容 */
	private String m_info="";
    /** 商品价格 */
	private String m_price="";
    /** 添加用户 */
	private String m_userName="";
	/** 添加时间 */
	private String m_editTime="";
    /** 商品分类 */
	private String m_typeGoods="";
	/** 商品规格 */
	private String m_specification="";	
	/** 商品条码 */
	private String m_barcode="";
	/** 起抛地址 */
	private String m_startLocation="";
	/** 运费计算 */
	private String m_freightCost="";
	/** 服务 */
	private String m_service="";
	/** 包装 */
	private String m_packages="";
	
	/** 关键词 */
	private String m_keywords="";
	
	/** 无参构造函数 */
	public GoodsItem()
	{
	}
	/**
	 * 构造函数
	 * @id 标示ＩＤ
	 * @idcompany 企业标识
	 * @userID 用户标识ＩＤ
	 * @userName 添加用户
	 * @editTime 添加时间
	 * @infoState 信息状态
	 * @lngDate 有效日期
	 * @typeGoodsID 商品分类编码值
	 * @typeGoods 商品分类
	 * @name 商品名称
	 * @specification 商品规格
	 * @barcode 商品条码
	 * @startLocation 起抛地址
	 * @packages 包装
	 * @price 商品价格
	 * @freightCost 运费计算
	 * @service 服务
	 * @info 商品内容
	 * @photoFile 照片文件ID
	 * @infoFile 信息文件ID
	 * @keyWords 关键词
	 */
	public GoodsItem(int id, int idcompany,int userID,
		String userName,String editTime,String infoState,
		int lngDate,int typeGoodsID,String typeGoods, String name,
		String specification,String barcode,String startLocation,
		String packages,String price,String freightCost,String service,
		String info,int photoFile,int infoFile,String keyWords)
	{
		// Every field comes from a parameter, so the default of 30 for lngDays and the
		// empty-string defaults apply only with the no-argument constructor. A null string passed
		// here is stored as null and later written by getContent as the text "null".
		this.m_idKey=id;
		this.m_keywords=keyWords;
		this.m_photoFile=photoFile;
		this.m_lngDays=lngDate;
		this.m_idcompany=idcompany;
		this.m_specification=specification;
		this.m_typeGoodsID=typeGoodsID;
		this.m_lnfoState=infoState;
		this.m_name=name;
		this.m_info=info;
		this.m_price=price;
		this.m_userName=userName;
		this.m_userID=userID;
		this.m_editTime=editTime;
		this.m_typeGoods=typeGoods;
		this.m_barcode=barcode;
		this.m_freightCost=freightCost;
		this.m_service=service;
		this.m_startLocation=startLocation;
		this.m_packages=packages;
		this.m_infoFile=infoFile;
	}
	
	
	/** 根据series内容对该类中的字段赋值 */
	public void explainContent(String series)throws Exception
	{
		// Null or all-blank input returns before any field changes, so a reply with no text leaves
		// the item as it was.
		if ((series==null) || (series.trim().length()==0))
			return;
		String separator="###";
		// Only the ends of the whole series are trimmed, so inner segments keep their spaces and
		// the final segment loses trailing ones. getContent ends with keywords, so keywords "red "
		// read back becomes "red".
		String rest = series.trim();
		String field="";
		// Splitting stops when the separator sits at position 0 of the remaining text, as with the
		// empty segment in "name=a######price=5". "name=a" is assigned, then "###price=5" goes to
		// explainField whole, matches no mark, and price keeps its old value.
		while (rest.indexOf(separator)>0)
		{
			int index = rest.indexOf(separator);
			// The cut is at the first ###, so a value containing ### is split, e.g. "info=x###y"
			// sets info to "x" and the segment "y" is ignored.
			field = rest.substring(0, index);
			rest = rest.substring(index + separator.length());
			this.explainField(field);
		}	
		// The last piece, or the whole series when it has no separator, is always parsed, so
		// "barcode=690" alone sets only the barcode.
		this.explainField(rest);
	}
	
	/** 对字段赋值 */
	private void explainField(String fieldString)
	{
		// Marks all end with '=', so none is a prefix of another field's segment: "typeGoodsID=4"
		// does not start with "typeGoods=" and "userName=x" does not start with "name=". The check
		// order therefore never changes the result. The first match returns, and an unknown prefix
		// falls through every check and is ignored.
		String mark = "specification=";
		if (fieldString.startsWith(mark))
		{
			this.m_specification=fieldString.substring(mark.length());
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
			// Integer values use Integer.parseInt, so an empty, spaced or out-of-int-range value
			// such as "idKey=" throws NumberFormatException out of explainContent after earlier
			// segments are already set.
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
		mark = "lnfoState=";
		if (fieldString.startsWith(mark))
		{
			// lnfoState is the key getContent writes; startsWith is exact and case-sensitive, so
			// "infoState=" or "LnfoState=" sets nothing.
			this.m_lnfoState=fieldString.substring(mark.length());
			return;	
		}
		mark = "name=";
		if (fieldString.startsWith(mark))
		{
			this.m_name=fieldString.substring(mark.length());
			return;	
		}
		mark = "info=";
		if (fieldString.startsWith(mark))
		{
			this.m_info=fieldString.substring(mark.length());
			return;	
		}		
		mark = "typeGoodsID=";
		if (fieldString.startsWith(mark))
		{
			this.m_typeGoodsID=Integer.parseInt(fieldString.substring(mark.length()));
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
		mark = "photoFile=";
		if (fieldString.startsWith(mark))
		{
			this.m_photoFile=Integer.parseInt(fieldString.substring(mark.length()));
			return;	
		}
		mark = "lngDays=";
		if (fieldString.startsWith(mark))
		{
			this.m_lngDays=Integer.parseInt(fieldString.substring(mark.length()));
			return;	
		}
		// The text key is lowercase "keywords=" even though the accessors are getKeyWords and
		// setKeyWords, so "keyWords=" would match nothing.
		mark = "keywords=";
		if (fieldString.startsWith(mark))
		{
			this.m_keywords=fieldString.substring(mark.length());
			return;	
		}
		mark = "barcode=";
		if (fieldString.startsWith(mark))
		{
			this.m_barcode=fieldString.substring(mark.length());
			return;	
		}
		mark = "freightCost=";
		if (fieldString.startsWith(mark))
		{
			this.m_freightCost=fieldString.substring(mark.length());
			return;	
		}
		mark = "service=";
		if (fieldString.startsWith(mark))
		{
			this.m_service=fieldString.substring(mark.length());
			return;	
		}		
		mark = "startLocation=";
		if (fieldString.startsWith(mark))
		{
			this.m_startLocation=fieldString.substring(mark.length());
			return;	
		}	
		mark = "packages=";
		if (fieldString.startsWith(mark))
		{
			this.m_packages=fieldString.substring(mark.length());
			return;	
		}	
		mark = "infoFile=";
		if (fieldString.startsWith(mark))
		{
			this.m_infoFile=Integer.parseInt(fieldString.substring(mark.length()));
			return;	
		}		
		mark = "typeGoods=";
		if (fieldString.startsWith(mark))
		{
			this.m_typeGoods=fieldString.substring(mark.length());
			return;	
		}		
	} 		

	/** 获取商品条码 */
	public String getBarcode()
	{
		return this.m_barcode;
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
		// Writes the twenty-one fields in this fixed order, each as name=value with ### only
		// between them, twenty separators in all, and every name written has a matching mark in
		// explainField. A new item yields text starting
		// "idcompany=0###price=###lnfoState=###name=###" and ending
		// "###lngDays=30###typeGoods=###keywords=".
		StringBuffer buff=new StringBuffer();
		String space="###";
		
		buff.append("idcompany=").append(this.m_idcompany);
		buff.append(space).append("price=").append(this.m_price);
		buff.append(space).append("lnfoState=").append(this.m_lnfoState);
		buff.append(space).append("name=").append(this.m_name);
		buff.append(space).append("info=").append(this.m_info);
		buff.append(space).append("typeGoodsID=").append(this.m_typeGoodsID);
		buff.append(space).append("specification=").append(this.m_specification);
		buff.append(space).append("idKey=").append(this.m_idKey);
		buff.append(space).append("userName=").append(this.m_userName);
		buff.append(space).append("editTime=").append(this.m_editTime);
		buff.append(space).append("userID=").append(this.m_userID);
		buff.append(space).append("photoFile=").append(this.m_photoFile);
		buff.append(space).append("barcode=").append(this.m_barcode);
		buff.append(space).append("freightCost=").append(this.m_freightCost);
		buff.append(space).append("service=").append(this.m_service);
		buff.append(space).append("startLocation=").append(this.m_startLocation);
		buff.append(space).append("packages=").append(this.m_packages);
		buff.append(space).append("infoFile=").append(this.m_infoFile);
		buff.append(space).append("lngDays=").append(this.m_lngDays);
		buff.append(space).append("typeGoods=").append(this.m_typeGoods);
		buff.append(space).append("keywords=").append(this.m_keywords);
		return buff.toString();
	}
	
	/** 获取添加时间 */
	public String getEditTime()
	{
		return this.m_editTime;
	}

	/** 获取运费计算 */
	public String getFreightCost()
	{
		return this.m_freightCost;
	}	
	
	/** 获取商品内容 */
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
		// The int key is widened to double, so key 7 comes back as 7.0.
		return this.m_idKey;
	}

	/** 获取关键词 */
	public String getKeyWords()
	{
		return this.m_keywords;
	}	

	/** 获取有效日期 */
	public int getLngDate()
	{
		return this.m_lngDays;
	}

	/** 获取商品名称　*/
	public String getName()
	{
		return this.m_name;
	}

	/** 获取包装 */
	public String getPackages()
	{
		return this.m_packages;
	}	

	/** 获取照片文件ID　*/
	public int getPhotoFile()
	{
		return this.m_photoFile;
	}

	/** 获取商品价格　*/
	public String getPrice()
	{
		return this.m_price;
	}
	
	/** 获取服务 */
	public String getService()
	{
		return this.m_service;
	}
	
	/** 获取商品规格 */
	public String getSpecification()
	{
		return this.m_specification;
	}

	/** 获取起抛地址 */
	public String getStartLocation()
	{
		return this.m_startLocation;
	}	
	
	/**　获取商品分类 */
	public String getTypeGoods()
	{
		return this.m_typeGoods;
	}

	/**　获取商品分类编码值　*/
	public int getTypeGoodsID()
	{
		return this.m_typeGoodsID;
	}

	/** 操作对象类型 GoodsItem类型 */
	public String getTypeModel()
	{
		// Returns the shared constant QQConstant.GoodsItem, not a per-instance value.
		return QQConstant.GoodsItem;
	}

	/** A new row's key, sent back by the server as "idKey=N". */
	public void proReturnValue(QQReturnModel returnModel) throws Exception
	{
		// The reply's user-defined text is parsed like any content string, so every recognized
		// segment in it overwrites its field, not only idKey; a malformed number makes this method
		// throw.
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

	/** 设置商品条码 */
	public void setBarcode(String barcode)
	{
		this.m_barcode=barcode;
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

	/** 设置运费计算 */
	public void setFreightCost(String freightCost)
	{
		this.m_freightCost=freightCost;
	}
	
	/** 设置商品内容 */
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

	/** 设置关键词 */
	public void setKeyWords(String keyWords)
	{
		this.m_keywords=keyWords;
	}	

	/** 设置有效日期 */
	public void setLngDate(int lngDate)
	{
		this.m_lngDays=lngDate;
	}
	
	/** 设置商品名称 */
	public void setName(String name)
	{
		this.m_name=name;
	}

	/** 根据Name设置ID */
	public void setNameValue(String name, int value)
	{
		// The two checks are independent and ignore case, so "photofileid" sets the photo file ID
		// and "INFOFILEID" sets the info file ID. Any other name changes nothing, and a null name
		// throws NullPointerException.
		if (name.equalsIgnoreCase("PHOTOFILEID"))
		{
			this.m_photoFile=value;
		} 
		if (name.equalsIgnoreCase("INFOFILEID"))
		{
			this.m_infoFile=value;
		} 
	}

	/** 设置包装 */
	public void setPackages(String packages)
	{
		this.m_packages=packages;
	}	

	/** 设置照片文件ID */
	public void setPhotoFile(int photoFile)
	{
		this.m_photoFile=photoFile;
	}

	/** 设置商品价格 */
	public void setPrice(String price)
	{
		this.m_price=price;
	}

	/** 设置服务 */
	public void setService(String service)
	{
		this.m_service=service;
	}
	
	/** 设置商品规格 */
	public void setSpecification(String specification)
	{
		this.m_specification=specification;
	}	

	/** 设置起抛地址 */
	public void setStartLocation(String startLocation)
	{
		this.m_startLocation=startLocation;
	}

	/** 设置商品分类 */
	public void setTypeGoods(String typeGoods)
	{
		this.m_typeGoods=typeGoods;
	}	

	/** 设置商品分类编码值 */
	public void setTypeGoodsID(int typeGoodsID)
	{
		this.m_typeGoodsID=typeGoodsID;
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
