package com.braleria.wmModel.commModel;

import com.braleria.wmModel.GuiInitValue;
import com.braleria.wmModel.model.AGoodsCart;

import java.util.Vector;

/**
 * Title:     线路查询
 * Description: 所有查询配置在此类进行
 *
 * */
public class FindPro {

	/**
	 * 查询条件出发地城市集合
	 */
	private static String m_startCitys = "";

	/**
	 * 查询条件目的地地城市集合
	 */
	private static String m_toCitys = "";

	/**
	 * 查询条件状态描述
	 */
	private static String m_other = "";

	/**
	 * 继承为空
	 * */
	public FindPro() {

	}


	/**
	 * 获得所有车源
	 * @param fields 所有车源与货源
	 * @return Vector
	 */
	public static Vector getAllCar(Vector fields){
		// Every query first resets the three static fields and then records its own conditions.
		// getStartCitys, getToCitys and getOther therefore describe only the last query run by any
		// caller.
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		Vector datas = new Vector(2);
		int size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			// Car sources are the records whose isGoods() is false.
			if(!item.isGoods()) datas.add(item);
		}
		return datas;
	}

	/**
	 * 获得所有货源
	 * @param fields 所有车源与货源
	 * @return Vector
	 */
	public static Vector getAllGoods(Vector fields){
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		Vector datas = new Vector(2);
		int size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			if(item.isGoods()) datas.add(item);
		}
		return datas;
	}

	/**
	 * Title: getAllGoodsLine
	 * Description: 查询所有和我有关系的线路货源，我发布的特征为线路条件
	 *
	 * @param fields     货源信息
	 * @return Vector
	 */
	public static Vector getAllGoodsLine(Vector fields){
		m_startCitys = GuiInitValue.getMyObject().getMyInitInfo().getMyInfo().getLineStart();
		m_toCitys = GuiInitValue.getMyObject().getMyInitInfo().getMyInfo().getLineEnd();
		m_other = "";
		// String.split drops trailing empty parts. An empty setting still yields one empty
		// element, because "".split(",") is [""].
		String[] startCitys = m_startCitys.split(",");
		String[] toCitys = m_toCitys.split(",");

		Vector finds = new Vector(2);
		int size = startCitys.length;
		for(int i=0;i<size;i++){
			// Start and end cities go into one list, so setFinds cannot tell them apart.
			finds.add(startCitys[i]);
		}

		size = toCitys.length;
		for(int i=0;i<size;i++){
			finds.add(toCitys[i]);
		}

		Vector datas = new Vector(2);
		size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			if(item.setFinds(finds)) datas.add(item);
		}
		return datas;
	}

	/**
	 * Title: getAllGoodsVeicle
	 * Description: 查询货源车源信息
	 * ps：搜索条件没子项目是使用“,”隔开
	 *
	 * @param fields     货源车源
	 * @param strFinds   查询条件描述（车牌，是否线路货源）
	 * @return Vector
	 */
	public static Vector getAllGoodsVeicle(Vector fields,String strFinds){
		m_startCitys = "";
		m_toCitys = "";
		m_other = strFinds;
		String[] conditions = strFinds.split(",");
		//中文,判断
		if(strFinds.indexOf("，")>=0)   conditions = strFinds.split("，");

		Vector finds = new Vector(2);
		int size = conditions.length;
		for(int i=0;i<size;i++){
			finds.add(conditions[i]);
		}


		Vector datas = new Vector(2);
		size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			if(item.setFinds(finds)) datas.add(item);
		}
		return datas;
	}


	/**
	 * Title: getAllGoodsVeicle
	 * Description: 5种条件查询货源车源信息
	 * ps：搜索条件没子项目是使用“,”隔开
	 *
	 * @param fields     货源车源
	 * @param strFinds   查询条件描述（车牌，是否线路货源）
	 * @return Vector
	 */
	public static Vector getAllGoodsVeicle(Vector fields,String strStart,String toCity,String strFinds,Boolean isGoods){

		m_startCitys = strStart;
		m_toCitys = toCity;
		m_other = strFinds;
		String[] startCitys = strStart.split(",");;
		//中文,判断
		if(strStart.indexOf("，")>=0)   startCitys = strStart.split("，");

		Vector starts = new Vector(2);
		int size = startCitys.length;
		for(int i=0;i<size;i++){
			starts.add(startCitys[i]);
		}

		String[] toCitys = toCity.split(",");
		//中文,判断
		if(toCity.indexOf("，")>=0)   toCitys = toCity.split("，");

		Vector tos = new Vector(2);

		size = toCitys.length;
		for(int i=0;i<size;i++){
			tos.add(toCitys[i]);
		}


		String[] conditions = strFinds.split(",");
		//中文,判断
		if(strFinds.indexOf("，")>=0)   conditions = strFinds.split("，");

		Vector finds = new Vector(2);
		size = conditions.length;
		for(int i=0;i<size;i++){
			finds.add(conditions[i]);
		}

		Vector datas = new Vector(2);
		size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			// A null isGoods accepts both kinds of record. Otherwise the Boolean is unboxed and
			// must equal item.isGoods().
			if((isGoods == null || item.isGoods() == isGoods) && item.setFinds(starts,tos,finds)) datas.add(item);
		}
		return datas;
	}


	/**
	 * Title: getAllLocation
	 * Description: 查询我公司所在城市停留的车源与货源
	 *
	 * @param fields   公司发布所有车源货源信息
	 * @return Vector
	 */
	public static Vector getAllLocation(Vector fields){
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		m_startCitys = GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getCity();
		return getAllLocation(fields,m_startCitys);
	}


	/**
	 * Title: getAllLocation
	 * Description: 查询该城市停留的货物与车辆
	 *
	 * @param fields     公司发布所有车源货源信息
	 * @param fromCity   城市
	 * @return Vector
	 */
	public static Vector getAllLocation(Vector fields,String fromCity){
		m_startCitys = fromCity;
		m_toCitys = "";
		m_other = "";
		Vector
		datas = new Vector(2);
		int
		size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			// A blank fromCity matches every record. Otherwise the city comparison ignores case.
			if(item.getCity().equalsIgnoreCase(fromCity) || fromCity.trim().length() ==0) datas.add(item);
		}
		return datas;
	}


	/**
	 * Title: getAllLocation
	 * Description: 查询该城市停留的货物与车辆
	 *
	 * @param fields     公司发布所有车源货源信息
	 * @param isGoods  车源or货源
	 * @return Vector
	 */
	public static Vector getAllLocation(Vector fields,boolean isGoods){
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		Vector
		datas = new Vector(2);
		int
		size = fields.size();
		String fromCity = GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getCity();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			// Unlike the two-argument form, a blank company city here matches only records whose
			// city is also blank.
			if(item.getCity().equalsIgnoreCase(fromCity) && item.isGoods() == isGoods) datas.add(item);
		}
		return datas;
	}

	/**
	 * Title: getAllLocationArrib
	 * Description: 获得目的地为我公司所在城市的车源
	 *
	 * @param fields
	 * @return Vector
	 */
	public static Vector getAllLocationArrib(Vector fields){
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		Vector datas = new Vector(2);
		int size = fields.size();
		m_startCitys = GuiInitValue.getMyObject().getMyInitInfo().getCompanyInfo().getCity();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			// This matches on the destination and accepts only car sources. The destination is the
			// whole place (province, city, town), so it must contain the company city, which is
			// kept in m_startCitys, so getStartCitys reports it.
			if(item.getToCity().indexOf(m_startCitys) > -1 && !item.isGoods()) datas.add(item);
		}
		return datas;
	}


	/**
	 * Title: getAllLong
	 * Description: 长期公布的货源与车源
	 *
	 * @param  fields     所有车源与货源
	 * @param  isGoods    是否货源
	 * @return Vector
	 */
	public static Vector getAllLong(Vector fields,boolean isGoods){
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		Vector
		datas = new Vector(2);
		int
		size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			// Both conditions must hold, so this returns long-term records of one kind only.
			if(item.isLong() && item.isGoods() == isGoods) datas.add(item);
		}
		return datas;
	}
	/**
	 * Title: getAllLong
	 * Description: 长期公布的货源与车源
	 *
	 * @param  fields     所有车源与货源
	 * @return Vector
	 */
	public static Vector getAllLong(Vector fields){
		m_startCitys = "";
		m_toCitys = "";
		m_other = "";
		Vector
		datas = new Vector(2);
		int
		size = fields.size();
		for(int i = 0;i< size;i++){
			AGoodsCart item = (AGoodsCart)fields.get(i);
			if(item.isLong()) datas.add(item);
		}
		return datas;
	}

	/**
	 * Title: getOther
	 * Description:
	 *
	 * @return String
	 */
	public static String getOther() {
		return m_other;
	}


	/**
	 * Title: getStartCitys
	 * Description:
	 *
	 * @return String
	 */
	public static String getStartCitys() {
		return m_startCitys;
	}


	/**
	 * Title: getToCitys
	 * Description:
	 *
	 * @return String
	 */
	public static String getToCitys() {
		return m_toCitys;
	}



}
