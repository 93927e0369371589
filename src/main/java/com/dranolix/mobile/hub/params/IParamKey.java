/*
 * Identifies a parameter by its string key, value type, optional image id and name.
 */
package com.dranolix.mobile.hub.params;

public interface IParamKey {
	public Integer getImageId();
	public String getKey();
	public ParamType getParamType();
	public String name();
}
