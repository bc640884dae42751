package com.braleria.wmModel.commModel;

/**
 * <p>Title: IQTablemodel</p>
 * <p>Description: 表格列的显示设置</p>
 *
 */

public interface IQTablemodel {
	
	/**
	 * 得到第index列的显示内容对齐方式
	 * 例如SwingConstants.CENTER
	 * @param index int 列
	 * @return int 对齐方式  SwingConstants.CENTER
	 */
	public abstract int getAlign(int index);

	/**
	 * 得到第index列的显示内容宽度
	 * @param index int 列
	 * @return int 宽度数值
	 */
	public abstract int getWidth(int index);

	/**
	 * 是否是多行显示，主要是显示文字多和少
	 * @param index int 列
	 * @return int 1是多行 否则少于1行
	 */
	public abstract int  isMuit(int index);

}
