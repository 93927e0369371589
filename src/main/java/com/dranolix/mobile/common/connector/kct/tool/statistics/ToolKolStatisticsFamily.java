/*
 * Groups KOL statistic fields by key kind. Four families, the jaw, adaptor, engraving and cutter
 * ones, are flagged as carrying composed key:count data, and
 * ToolKolStatisticsFilter.hasComposedData reads that flag when no field or type is set.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.Locale;

public enum ToolKolStatisticsFamily {

	MACHINE_BOOT_COUNT,
	FLAT_SINGLE, 
	FLAT_DOUBLE, 
	FLAT_DOUBLE_ASYMETRIC, 
	LASER, 
	DIMPLE, 
	MIX, 
	BIT, 
	PUMP, 
	TIBBE, 
	ANGULAR, 
	SPECIAL,
	KEY_MATCH,
	KEY_ACQUIRE,
	KEY_BY_JAWS (true),
	KEY_BY_ADAPTOR (true),
	USE, 
	AGE,
	ENGRAVE_BY_JAWS (true),
	KEY_BY_CUTTER (true);
	
	private static final String propertyPrefix = "kct_tool_kol_statistics_";
	
	private final boolean composedData;
	
	private ToolKolStatisticsFamily () {
		this.composedData = false;
	}
	
	private ToolKolStatisticsFamily (boolean composedData) {
		this.composedData = composedData;
	}
	
	/**
	 * Lowercasing with Locale.ROOT keeps the key the same under any device locale, e.g.
	 * FLAT_DOUBLE_ASYMETRIC gives "kct_tool_kol_statistics_flat_double_asymetric".
	 */
	public String getTranslationProperty () {
		return new StringBuilder(propertyPrefix).append(this.name().toLowerCase(Locale.ROOT)).toString();
	}
	
	public boolean isComposedData () {
		return composedData;
	}
	
}
