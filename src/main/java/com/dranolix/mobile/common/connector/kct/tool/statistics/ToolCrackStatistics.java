/*
 * Collects the crack counters of one date entry, with at most one item per field, since
 * addStatistic merges repeats into the item already stored. getStatistic finds an item by field
 * identity, and getValue unwraps it. New items copy the month field as it is when they are added,
 * so the month has to be set before the counts, which is the order ToolCrackStatisticsParser
 * keeps.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.ArrayList;
import java.util.List;

public class ToolCrackStatistics{

	private String year;
	private String month;
	private String day;
	private List<ToolCrackStatisticItem> statistics = new ArrayList<ToolCrackStatisticItem>();

	/**
	 * Adds to the existing total rather than replacing it: TEXAS 3 then TEXAS 2 leaves one TEXAS
	 * item worth 5.
	 */
	public void addStatistic(ToolCrackStatisticsField field, Integer value){
		if (value == null){
			value = 0;
		}
		// excludeZero is false so that an existing item holding 0 still matches; with true, a
		// second item for the same field would be added.
		ToolCrackStatisticItem statItem = getStatistic(new ToolCrackFilter(field, false));
		if (statItem != null){
			Integer currVal = statItem.getValue();
			statItem.setValue(currVal + value);

		}
		else{
			// The item takes this.month as it stands now, so a later setMonth does not reach items
			// that already exist.
			statItem = new ToolCrackStatisticItem(field, this.month, value);
			getStatistics().add(statItem);
		}
	}

	public String getDay(){
		return day;
	}

	public String getMonth(){
		return month;
	}

	/**
	 * Returns the first item whose field is the same enum constant, or null when the filter, its
	 * field or the list is missing or empty. With excludeZero, an item at 0 or below counts as
	 * absent.
	 */
	public ToolCrackStatisticItem getStatistic(ToolCrackFilter filter){
		if (filter != null && filter.getField() != null && getStatistics() != null && getStatistics().size() > 0){
			for (ToolCrackStatisticItem stat : getStatistics()){
				if (stat.getField() == filter.getField()){
					if (!filter.isExcludeZero() || stat.getValue() > 0){
						return stat;
					}
				}
			}
		}
		return null;
	}

	public List<ToolCrackStatisticItem> getStatistics(){
		return statistics;
	}

	/**
	 * null means no item matched the filter, which differs from a stored 0 unless excludeZero
	 * hides zeros.
	 */
	public Integer getValue(ToolCrackFilter filter){
		ToolCrackStatisticItem statItem = getStatistic(filter);
		if (statItem != null){
			return statItem.getValue();
		}
		else{
			return null;
		}
	}

	public String getYear(){
		return year;
	}

	public void setDay(String day){
		this.day = day;
	}

	public void setMonth(String month){
		this.month = month;
	}

	public void setYear(String year){
		this.year = year;
	}

}
