/*
 * Maps each position of the "kol_stats" response array to a statistic, tagging it with a family, a
 * type, a description and a composed-data flag. ToolKolStatisticsParser looks fields up by array
 * index through getFieldByPos, so pos is the wire contract: positions run 0 to 41 with no gaps,
 * each used once.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.Locale;

public enum ToolKolStatisticsField {
	
	/**
	 * Position 0 is the only BOOT entry.
	 */
	MACHINE_BOOT_COUNT (0, ToolKolStatisticsFamily.MACHINE_BOOT_COUNT, 	   ToolKolStatisticsType.BOOT,			"N° di avvii"),
	
	/**
	 * From here through SPECIAL, each family takes three consecutive positions in the order CUT,
	 * DEC, READ, with types KEY_CUT, KEY_DECODE and KEY_READ, so family n (counting FLAT_SINGLE as
	 * 0) sits at 3n+1 to 3n+3, e.g. FLAT_DOUBLE at 4 to 6.
	 */
	FLAT_SINGLE_CUT    (1, ToolKolStatisticsFamily.FLAT_SINGLE, 		   ToolKolStatisticsType.KEY_CUT,		"N° chiavi piatte singololato tagliate"),
	FLAT_SINGLE_DEC    (2, ToolKolStatisticsFamily.FLAT_SINGLE,		   ToolKolStatisticsType.KEY_DECODE,	"N° chiavi piatte singololato decodificate"),
	FLAT_SINGLE_READ   (3, ToolKolStatisticsFamily.FLAT_SINGLE,		   ToolKolStatisticsType.KEY_READ,		"N° chiavi piatte singolo lato lette"),

	FLAT_DOUBLE_CUT    (4, ToolKolStatisticsFamily.FLAT_DOUBLE, 	       ToolKolStatisticsType.KEY_CUT,		"N° chiavi piatte doppio lato tagliate"),
	FLAT_DOUBLE_DEC    (5, ToolKolStatisticsFamily.FLAT_DOUBLE,  	   ToolKolStatisticsType.KEY_DECODE,	"N° chiavi piatte doppio lato decodificate"),
	FLAT_DOUBLE_READ   (6, ToolKolStatisticsFamily.FLAT_DOUBLE,   	   ToolKolStatisticsType.KEY_READ,		"N° chiavi piatte doppio lato lette"),
	
	/**
	 * Positions 7 to 9, the third three-slot family.
	 */
	FLAT_DOUBLE_ASYMETRIC_CUT    	(	7, ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC, ToolKolStatisticsType.KEY_CUT,	"N° chiavi piatte doppio lato asimmetriche tagliate"),
	FLAT_DOUBLE_ASYMETRIC_DEC	 	(	8, ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC, ToolKolStatisticsType.KEY_DECODE,	"N° chiavi piatte doppio lato asimmetrichede codificate"),
	FLAT_DOUBLE_ASYMETRIC_READ 		(	9, ToolKolStatisticsFamily.FLAT_DOUBLE_ASYMETRIC, ToolKolStatisticsType.KEY_READ,	"N° chiavi piatte doppio lato asimmetriche lette"),
	
	/**
	 * Positions 10 to 12; the pattern continues through DIMPLE, MIX, BIT, PUMP, TIBBE and ANGULAR.
	 */
	LASER_CUT    (10, ToolKolStatisticsFamily.LASER, 				ToolKolStatisticsType.KEY_CUT,		"N° chiavi laser lette"),
	LASER_DEC    (11, ToolKolStatisticsFamily.LASER,	 			ToolKolStatisticsType.KEY_DECODE,	"N° chiavi laser decodificate"),
	LASER_READ   (12, ToolKolStatisticsFamily.LASER,	   			ToolKolStatisticsType.KEY_READ, 	"N° chiavi laser lette ( per sviluppi futuri)"),

	
	DIMPLE_CUT    (13, ToolKolStatisticsFamily.DIMPLE, 				ToolKolStatisticsType.KEY_CUT,		"N° chiavi punzonate tagliate"),
	DIMPLE_DEC    (14, ToolKolStatisticsFamily.DIMPLE, 				ToolKolStatisticsType.KEY_DECODE,	"N° chiavi punzonate decodificate"),
	DIMPLE_READ   (15, ToolKolStatisticsFamily.DIMPLE,  			ToolKolStatisticsType.KEY_READ, 	"N° chiavi punzonate lette( per sviluppi futuri)"),
	
	MIX_CUT    (16, ToolKolStatisticsFamily.MIX, 					ToolKolStatisticsType.KEY_CUT,		"N° chiavi mix tagliate"),
	MIX_DEC    (17, ToolKolStatisticsFamily.MIX, 					ToolKolStatisticsType.KEY_DECODE,	"N° chiavi mix decodificate"),
	MIX_READ   (18, ToolKolStatisticsFamily.MIX, 					ToolKolStatisticsType.KEY_READ, 	"N° chiavi mix lette (per sviluppi futuri)"),
	
	BIT_CUT    (19, ToolKolStatisticsFamily.BIT, 					ToolKolStatisticsType.KEY_CUT,		"N° chiavi bit tagliate"),
	BIT_DEC    (20, ToolKolStatisticsFamily.BIT, 					ToolKolStatisticsType.KEY_DECODE,	"N° chiavi bit decodificate"),
	BIT_READ   (21, ToolKolStatisticsFamily.BIT, 					ToolKolStatisticsType.KEY_READ, 	"N° chiavi bit lette"),
	
	PUMP_CUT    (22, ToolKolStatisticsFamily.PUMP, 					ToolKolStatisticsType.KEY_CUT,		"N° chiavi pompa tagliate"),
	PUMP_DEC    (23, ToolKolStatisticsFamily.PUMP,					ToolKolStatisticsType.KEY_DECODE,	"N° chiavi pompa decodificate"),
	PUMP_READ   (24, ToolKolStatisticsFamily.PUMP,					ToolKolStatisticsType.KEY_READ, 	"N° chiavi pompa lette"),

	TIBBE_CUT    (25, ToolKolStatisticsFamily.TIBBE, 				ToolKolStatisticsType.KEY_CUT,		"N° chiavi tibbe tagliate"),
	TIBBE_DEC    (26, ToolKolStatisticsFamily.TIBBE,				ToolKolStatisticsType.KEY_DECODE,	"N° chiavi tibbe decodificate"),
	TIBBE_READ   (27, ToolKolStatisticsFamily.TIBBE,				ToolKolStatisticsType.KEY_READ,		"N° chiavi tibbe lette (per sviluppi futuri)"),
		
	ANGULAR_CUT    (28, ToolKolStatisticsFamily.ANGULAR, 			ToolKolStatisticsType.KEY_CUT,		"N° chiavi angolari tagliate"),
	ANGULAR_DEC    (29, ToolKolStatisticsFamily.ANGULAR,			ToolKolStatisticsType.KEY_DECODE,	"N° chiavi angolari decodificate"),
	ANGULAR_READ   (30, ToolKolStatisticsFamily.ANGULAR,			ToolKolStatisticsType.KEY_READ,		"N° chiavi angolari lette (per sviluppi futuri)"),
		
	/**
	 * SPECIAL closes the three-slot block at position 33.
	 */
	SPECIAL_CUT    (31, ToolKolStatisticsFamily.SPECIAL, 			ToolKolStatisticsType.KEY_CUT,		"N° chiavi speciali tagliate"),
	SPECIAL_DEC    (32, ToolKolStatisticsFamily.SPECIAL,			ToolKolStatisticsType.KEY_DECODE,	"N° chiavi speciali decodificate"),
	SPECIAL_READ   (33, ToolKolStatisticsFamily.SPECIAL,			ToolKolStatisticsType.KEY_READ,		"N° chiavi speciali lette"),
	
	/**
	 * From 34 on, each field has its own single-member family and type.
	 */
	KEY_MATCH  		 (34, ToolKolStatisticsFamily.KEY_MATCH,   ToolKolStatisticsType.KEY_MATCH,	"N° chiavi lette con match (CBR)"),
	KEY_ACQUIRE 	(35, ToolKolStatisticsFamily.KEY_ACQUIRE,ToolKolStatisticsType.KEY_ACQUIRE,	"N° chiavi acquisite (CBR)"),
	
	/**
	 * This constant and three others pass true for composedData, so their raw value is a key:count
	 * list to be read with getData, not a single number.
	 */
	KEYBYJAWS 	    (36, ToolKolStatisticsFamily.KEY_BY_JAWS,	ToolKolStatisticsType.KEY_BY_JAW, 	"N° chiavi tagliate/decodificate per morsetto", true),
	KEYBYADAPTOR 	(37, ToolKolStatisticsFamily.KEY_BY_ADAPTOR, ToolKolStatisticsType.KEY_BY_ADAPTOR, 	"N° chiavi tagliate/decodificate per adapter", true),
    /**
     * These use the four-argument constructor, so composedData is false.
     */
    USE 			(38, ToolKolStatisticsFamily.USE, 			ToolKolStatisticsType.USE, 				"N° totale dichiavi tagliate/decodificate/lette"),
    AGE 			(39, ToolKolStatisticsFamily.AGE, 			ToolKolStatisticsType.AGE,  			"N° di ore di lavoro"),
	ENGRAVE_BY_JAW 	(40, ToolKolStatisticsFamily.ENGRAVE_BY_JAWS, 			ToolKolStatisticsType.ENGRAVE_BY_JAWS,  			"N° di gravature", true),
	KEY_BY_CUTTER 	(41, ToolKolStatisticsFamily.KEY_BY_CUTTER, 	ToolKolStatisticsType.KEY_BY_CUTTER, 	"N° di chiavi tagliate per fresa", true);

	/**
	 * The same prefix as the family and type enums, so a field named like its family resolves to
	 * the same key: KEY_MATCH, USE, AGE and KEY_BY_CUTTER share one translation key across all
	 * three enums.
	 */
	private static final String propertyPrefix = "kct_tool_kol_statistics_";

	/**
	 * Linear scan. Any position outside 0 to 41 returns null, which the parser uses to skip extra
	 * array entries.
	 */
	public static ToolKolStatisticsField getFieldByPos (int pos) {
		for (ToolKolStatisticsField val : ToolKolStatisticsField.values()){
			if (val.getPos() == pos) {
				return val;
			}
		}
		return null;
	}
	
	/**
	 * Index in the kol_stats array; it also decides the order of parsed items.
	 */
	private final int pos;
	private final ToolKolStatisticsFamily family;
	private final ToolKolStatisticsType type;
	private final String description;
	/**
	 * Checked first by ToolKolStatisticsFilter.hasComposedData, ahead of the type and family
	 * flags.
	 */
	private final boolean composedData;

	/**
	 * Used for every plain counter; the flag defaults to false.
	 */
	private ToolKolStatisticsField (int pos, ToolKolStatisticsFamily family, ToolKolStatisticsType type, String description) {
		this.pos = pos;
		this.family = family;
		this.type = type;
		this.description = description;
		this.composedData = false; 
	}
	
	private ToolKolStatisticsField (int pos, ToolKolStatisticsFamily family, ToolKolStatisticsType type, String description, boolean composedData) {
		this.pos = pos;
		this.family = family;
		this.type = type;
		this.description = description;
		this.composedData = composedData;
	}

	
	public String getDescription(){
		return description;
	}

	public ToolKolStatisticsFamily getFamily(){
		return family;
	}
	
	public int getPos() {
		return pos;
	}

	/**
	 * Key is the prefix plus the lowercased constant name, e.g. FLAT_SINGLE_CUT gives
	 * "kct_tool_kol_statistics_flat_single_cut".
	 */
	public String getTranslationProperty(){
		return new StringBuilder(propertyPrefix).append(this.name().toLowerCase(Locale.ROOT)).toString();
	}

	public ToolKolStatisticsType getType(){
		return type;
	}
	
	public boolean isComposedData () {
		return composedData;
	}
	
}
