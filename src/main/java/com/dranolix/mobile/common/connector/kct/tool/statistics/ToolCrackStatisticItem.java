/*
 * Holds one crack counter: a fixed field, the month string of the statistics set it belongs to,
 * and a running total that ToolCrackStatistics.addStatistic grows in place through setValue.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolCrackStatisticItem{

	private String month;
	private final ToolCrackStatisticsField field;
	/**
	 * The constructor always overwrites this 0, so a null passed in stays null; addStatistic turns
	 * null into 0 before it builds an item.
	 */
	private Integer value = 0;

	public ToolCrackStatisticItem(ToolCrackStatisticsField toolCrackStatisticField, String month, Integer value){
		this.field = toolCrackStatisticField;
		this.month = month;
		this.value = value;
	}

	public ToolCrackStatisticsField getField(){
		return field;
	}

	public String getMonth(){
		return month;
	}

	public Integer getValue(){
		return value;
	}

	public void setMonth(String month){
		this.month = month;
	}

	public void setValue(Integer value){
		this.value = value;
	}

}
