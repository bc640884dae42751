/*
 * Holds string constants that name model and item types, such as the paired Model and Item names,
 * and data sets and actions such as login, registration, address list and initialization. Each
 * value is its constant's own name written out, so the constants can be compared as plain strings
 * with equals.
 */
package com.braleria.wmModel.commModel;

/**
 * Title: QQConstant
 * Description: 常量通信
 * */
public interface QQConstant {

    //修改============================================
    public static final String GoodsItem = "GoodsItem";
    
    //登陆用户============================================
    public static final String ImageAndFile = "ImageAndFile";
	//人员信息模型
    public static final String AddressModel = "AddressModel";
    //登陆用户============================================
    
    //仓库============================================
    public static final String BusinessModel = "BusinessModel";
    /**
     * As with every constant here, changing the value would break any comparison with text that
     * still holds the old name.
     */
    public static final String BusinessItem = "BusinessItem";
    //车辆============================================
    public static final String CarModel = "CarModel";
    /**
     * CarInfo differs from CARINFO further down only in letter case. String.equals tells the two
     * apart, but equalsIgnoreCase would not.
     */
    public static final String CarInfo = "CarInfo";
    //业务============================================
    public static final String CarBusinessModel = "CarBusinessModel";
    /**
     * CarBusinessModel also begins with the text CarBusiness, so a startsWith test would match
     * both, and whole strings must be compared.
     */
    public static final String CarBusiness = "CarBusiness";
    //业务============================================

    /**
     * 授权登陆成功 访问路径
     */
    public static final String LOGIN = "LOGIN";

    /**
     * 注册用户
     */
    public static final String REGUSER = "REGUSER";

    //===========地址簿的读取、保存等信息===================================

    /**
     * 地址簿
     */
    public static final String ADDRESSLIST = "ADDRESSLIST";

    /**
     * 公司信息
     */
    public static final String COMPANYINFO = "COMPANYINFO";

    /**
     * 车辆信息
     */
    public static final String CARINFO = "CARINFO";

    /**
     * 线路信息
     */
    public static final String LINEINFO = "LINEINFO";


    /**
     * 个人信息
     */
    public static final String MYINFO = "MYINFO";

    /**
      * 通用信息
      */
     public static final String REGIONAL = "REGIONAL";

    /**
     * 初始化系统
     */
    public static final String INITDATA = "INITDATA";

    //===========地址簿的读取、保存等信息===================================

    //===========用户车辆信息===================================

    /**
     * 车辆信息
     */
    public static final String VEHICLEINFO = "VEHICLEINFO";


    /**
     * 用户车辆状态
     */
    public static final String GOODSVEHICLESTATE = "GOODSVEHICLESTATE";

    /**
     * 货源车源
     */
    public static final String ALLGOODSVEHICLE = "ALLGOODSVEHICLE";

    /**
     * 我的货源车源
     */
    public static final String MYGOODSVEHICLE= "MYGOODSVEHICLE";


    /**
     * 货源车源
     */
    public static final String MYGOODSVEHICLEMODEL = "MYGOODSVEHICLEMODEL";

    /**
     * 货源信息
     */
    public static final String GOODSINFO = "GOODSINFO";

    /**
     * 仓库信息
     */
    public static final String SStoreModel = "SStoreModel";

    /**
     * 货源车源
     */
    public static final String SGGmodel = "SGGmodel";

    /**
     * 仓库信息
     */
    public static final String StoreItem = "StoreItem";

    /**
     * 货源车源
     */
    public static final String SGGItem = "SGGItem";
}
