/*
 * Value kinds a preference can hold, with the same four constants as ParamType.
 */
package com.dranolix.mobile.hub.preference;

public enum PreferenceType {
	BOOLEAN,
	INTEGER,
	DOUBLE,
	STRING;
}
