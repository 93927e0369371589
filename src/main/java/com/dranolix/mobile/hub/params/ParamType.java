/*
 * Value kinds a parameter can hold, reported by both keys and parameters.
 */
package com.dranolix.mobile.hub.params;

public enum ParamType {
	BOOLEAN,
	INTEGER,
	DOUBLE,
	STRING;
}
