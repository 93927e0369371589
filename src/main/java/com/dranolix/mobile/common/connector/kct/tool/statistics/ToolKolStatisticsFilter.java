/*
 * Selects KOL statistics by field, type or family, any of which may be null, plus an excludeZero
 * flag that ToolKolStatisticsParser.parseData applies when it expands composed values.
 * hasComposedData reports whether the selection covers key:count data, taking the most specific
 * criterion that is set.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public class ToolKolStatisticsFilter{
	
	private ToolKolStatisticsFamily family;
	private ToolKolStatisticsField field;
	private ToolKolStatisticsType type;
	private boolean excludeZero = false;

	public ToolKolStatisticsFilter(ToolKolStatisticsField field, ToolKolStatisticsFamily family, ToolKolStatisticsType type, boolean excludeZero){
		this.field = field;
		this.family = family;
		this.type = type;
		this.excludeZero = excludeZero;
	}

	public ToolKolStatisticsFamily getFamily(){
		return family;
	}

	public ToolKolStatisticsField getField(){
		return field;
	}

	public ToolKolStatisticsType getType(){
		return type;
	}

	/**
	 * The first non-null of field, type, family decides, even when its flag is false. A filter
	 * with field FLAT_SINGLE_CUT and family KEY_BY_JAWS returns false. With all three null it
	 * returns false.
	 */
	public boolean hasComposedData(){
		if (this.getField() != null){
			return this.getField().isComposedData();
		}
		else{
			if (this.getType() != null){
				return this.getType().isComposedData();
			}
			else{
				if (this.getFamily() != null){
					return this.getFamily().isComposedData();
				}
			}
		}
		return false;
	}

	/**
	 * Read by parseData: when true, pairs with a count of 0 or less are left out of the map.
	 */
	public boolean isExcludeZero(){
		return excludeZero;
	}

	public void setExcludeZero(boolean excludeZero){
		this.excludeZero = excludeZero;
	}

	public void setFamily(ToolKolStatisticsFamily family){
		this.family = family;
	}

	public void setField(ToolKolStatisticsField field){
		this.field = field;
	}

	public void setType(ToolKolStatisticsType type){
		this.type = type;
	}

}
