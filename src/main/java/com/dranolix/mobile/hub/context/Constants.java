/*
 * Compile-time defaults: the debug flag, the access-token extra key and the fallback app version.
 */
package com.dranolix.mobile.hub.context;

public class Constants {
	
	public static final boolean DEBUG_ENABLE = false;
    public static final String ACCESS_TOKEN_EXTRA_KEY = "accessToken";
    public static final String APP_VERSION = "1.00.0";
}
