/*
 * Pairs a crack statistics field with an excludeZero flag that ToolCrackStatistics.getStatistic
 * uses to skip items whose value is not above zero. The field can be swapped later through
 * setField, but the flag is fixed when the filter is built.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolCrackFilter{

	private ToolCrackStatisticsField field;
	private final boolean excludeZero;

	public ToolCrackFilter(ToolCrackStatisticsField field, boolean excludeZero){
		this.field = field;
		this.excludeZero = excludeZero;
	}

	public ToolCrackStatisticsField getField(){
		return field;
	}

	public boolean isExcludeZero(){
		return excludeZero;
	}

	public void setField(ToolCrackStatisticsField field){
		this.field = field;
	}

}
