/*
 * Contract for anything identified by a string asset id.
 */
package com.dranolix.mobile.hub.asset;

public interface Asset {
	public String getAssetId();	
}
