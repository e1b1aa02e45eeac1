/*
 * Supplies wheel items either as a numeric range minValue..maxValue, optionally formatted, or from
 * a list of strings. Each getItem call also stores the returned string in values, so getValues
 * reports whichever item was fetched last.
 */
package com.pelsavel.friendstochat.view.dialog;

import java.util.List;

/**
 * 滚轮适配器实现类
 *
 */
public class CharWheelAdapter   implements WheelAdapterData {
	
	private String values = null ;
	private String[] data = new String[215];
	
	// 最大值和最小值
	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;

	private double minValue1;
	private double maxValue1;
	String symbol = "";

	// 最大值和最小值
	private int minValue;
	private int maxValue;

	// format
	private String format;
	 List<String> datas;

	public CharWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}
	
	public CharWheelAdapter(List<String> datas) {
		this.datas=datas;
		this.minValue = 1;
		// List mode maps index i to value i+1 over 1..size, so getItemsCount equals the list size;
		// an empty list gives a count of 0.
		this.maxValue =datas.size();
	}

	@Override
	public String getItem(int index) {

		if (index >= 0 && index < getItemsCount()) {
			// 偏移
			int value = minValue + index;
			if (format != null) {
				
				values= String.format(format, value);

			} else {
				values= Integer.toString(value);
			}
			if (datas != null) {
				// In list mode the list entry replaces the formatted number, so the list text is
				// what is both returned and stored.
				setValue(datas.get(index));
			}
			return values;
		}
		return null;
	}
	/**
	 * Ignores j and always yields the numeric text, even in list mode.
	 */
	public String getItem(int index,String j) {

		if (index >= 0 && index < getItemsCount()) {
			// 偏移
			int value = minValue + index;
			if (format != null) {
				
				values= String.format(format, value);

			} else {
				values= Integer.toString(value);
			}
			setValue(values);
			return values;
		}
		return null;
	}

	
public String getValues() {
		return values;
	}

	public void setValue(String value)
{
	values=value;
}
	
	
	@Override
	public int getItemsCount() {
		return (maxValue - minValue) + 1;
		
	}

	/**
	 * 返回item的数量作为最大长度
	 */
	@Override
	public int getMaximumLength()
	{
		int max_ofmin_max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxlength = Integer.toString(max_ofmin_max).length();
		
		return (maxValue - minValue) + 1;
	}
}
