package com.braleria.wmModel.commModel;

/**
 * Supplies a height per row index, not per column.
 */
public interface ITableHeight {

	/**
	 * 返回单元格的高度
	 * @param index int 行索引
	 * @return int 高度
	 */
	public abstract int getHeight(int index);
}
