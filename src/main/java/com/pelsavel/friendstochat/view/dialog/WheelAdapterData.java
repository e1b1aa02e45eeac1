package com.pelsavel.friendstochat.view.dialog;

/**
 * 抽象的滚轮适配器
 * 
 */
public interface WheelAdapterData {

	/**
	 * 获取item的数量
	 * 
	 * @return item的数量
	 */
	int getItemsCount();

	/**
	 * 获取item的文本
	 * 
	 * @param index
	 *            the item index
	 * @return the corresponding item text
	 */
	String getItem(int index);

	/**
	 * 获取最大长度
	 */
	int getMaximumLength();
}
