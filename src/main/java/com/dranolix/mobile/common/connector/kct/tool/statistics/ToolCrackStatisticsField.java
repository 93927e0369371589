/*
 * Lists the crack counter kinds, each with a wire code used as the JSON key and a display name.
 * Lookup by code sends every unknown code to OTHER.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public enum ToolCrackStatisticsField{

	TEXAS("texas", "Texas"),
	PHILIPS("philips", "Philips"),
	MEAGMOS("megamos", "Megamos"),
	DST80("dst80", "DST 80"),
	TOYOTA_G("toyotag", "Toyota G"),
	TOYOTA_H("toyotah", "Toyota H"),
	OTHER("other", "Other"); 
	
	private static final String propertyPrefix = "kct_tool_crack_statistics_";

	/**
	 * Linear scan over the codes. A null or unknown code returns OTHER, so several unknown keys in
	 * one entry all add into the single OTHER item.
	 */
	public static ToolCrackStatisticsField getToolCrackStatisticsField(String code){
		for (ToolCrackStatisticsField field : ToolCrackStatisticsField.values()){
			if (field.getCode().equals(code)){
				return field;
			}
		}
		return ToolCrackStatisticsField.OTHER;
	}

	private final String code;
	private final String name;

	private ToolCrackStatisticsField(String code, String name){
		this.code = code;
		this.name = name;
	}

	public String getCode(){
		return code;
	}

	public String getName(){
		return name;
	}

	/**
	 * The key is the fixed prefix plus the code, e.g. DST80 gives
	 * "kct_tool_crack_statistics_dst80".
	 */
	public String getTranslationProperty(){
		return new StringBuilder(propertyPrefix).append(this.getCode()).toString();
	}

}
