/*
 * Classifies KOL statistics by action: boot, cut, decode, read, match, acquire and usage counters.
 * Four types, the jaw, adaptor, engraving and cutter ones, are flagged as composed key:count data.
 * Translation keys use the same prefix as the family and field enums, so same-named constants such
 * as USE or AGE resolve to one shared key.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.Locale;

public enum ToolKolStatisticsType {

	BOOT,
	KEY_CUT, 
	KEY_DECODE,
	KEY_READ,

	KEY_MATCH,
	KEY_ACQUIRE,

	KEY_BY_JAW (true), 
	KEY_BY_ADAPTOR (true),
	USE, 
	AGE,
	ENGRAVE_BY_JAWS (true),
	KEY_BY_CUTTER (true);

	private static final String propertyPrefix = "kct_tool_kol_statistics_";

	private final boolean composedData;

	private ToolKolStatisticsType () {
		this.composedData = false;
	}

	private ToolKolStatisticsType (boolean composedData) {
		this.composedData = composedData;
	}
	
	/**
	 * Locale.ROOT keeps the lowercased name stable under any device locale, e.g. KEY_DECODE gives
	 * "kct_tool_kol_statistics_key_decode".
	 */
	public String getTranslationProperty(){
		return new StringBuilder(propertyPrefix).append(this.name().toLowerCase(Locale.ROOT)).toString();
	}

	public boolean isComposedData () {
		return composedData;
	}
	
}
