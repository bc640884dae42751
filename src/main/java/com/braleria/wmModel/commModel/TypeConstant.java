/*
 * Holds a single string constant, IMODLE, whose value is its own name.
 */
package com.braleria.wmModel.commModel;

public interface TypeConstant {
	/**
	 * 类序列化，提交数据过滤标识
	 */
	public static final String IMODLE = "IMODLE";
}
