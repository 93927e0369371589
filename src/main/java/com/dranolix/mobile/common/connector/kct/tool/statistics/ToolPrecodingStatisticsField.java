/*
 * An enum whose single constant, PRECODING, names the one statistics field.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

public enum ToolPrecodingStatisticsField {

	PRECODING

}
