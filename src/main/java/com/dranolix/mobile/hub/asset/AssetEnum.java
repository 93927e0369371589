/*
 * Declares the same asset id accessor as Asset, as a separate type.
 */
package com.dranolix.mobile.hub.asset;

public interface AssetEnum {	
	public String getAssetId();
}
