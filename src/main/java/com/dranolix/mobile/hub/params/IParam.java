/*
 * Typed parameter contract: a settable key, a value type and a text rendering of the value.
 */
package com.dranolix.mobile.hub.params;

public interface IParam {
	public IParamKey getKey();
	public void setKey(IParamKey key);
	public ParamType getParamType();
	public String getStringValue();
}
