/*
 * Holds one KOL statistic as the raw string from the response, together with an Integer parsed
 * from it when the string is a plain number. Composed values, which are key:count pairs, keep
 * integerValue null and are expanded on demand by getData through
 * ToolKolStatisticsParser.parseData.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.Map;

public class ToolKolStatisticItem {

	public final ToolKolStatisticsField field;
	public String value;
	public Integer integerValue;
	
	public ToolKolStatisticItem(ToolKolStatisticsField toolKolStatisticField, String value) {
		this.field = toolKolStatisticField;
		this.value = value;
		
		// Derived once here. Later writes go through setIntegerValue, which keeps both fields in
		// step.
		this.integerValue = adaptValue(value);
	}
	
	/**
	 * Returns null for null, empty, "-" or non-numeric text: "12" gives 12, while "a:1;b:2" gives
	 * null, so isIntegerValue is false for composed data.
	 */
	private Integer adaptValue (String val) {
		if (val != null && !val.isEmpty() && !val.equals("-")){
			try {
				return Integer.parseInt(val);
			}
			catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * The filter only decides whether zero counts are dropped. Parsing happens on each call, and
	 * nothing is cached.
	 */
	public Map<String, Integer> getData(ToolKolStatisticsFilter filter){
		return ToolKolStatisticsParser.parseData(filter, this.value);
	}

	public ToolKolStatisticsField getField() {
		return field;
	}
	
	public Integer getIntegerValue () {
		return integerValue;
	}
	
	public String getValue() {
		return value;
	}
	
	public boolean isIntegerValue(){
		return integerValue != null;
	}

	/**
	 * Rewrites the string too, so setting 7 makes value "7" and any composed pairs are lost.
	 */
	public void setIntegerValue (int intVal) {
		this.integerValue = intVal;
		this.value = "" + intVal;
	}
	
}
