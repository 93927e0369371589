/*
 * Reports the build's release type; getType always returns KHUB_RELEASE, looked up by name through
 * valueOf.
 */
package com.dranolix.mobile.hub.context;

public class KeylineHubRelease {
	
	public static enum KeylineHubReleaseType { 
		KHUB_RELEASE, KHUB_DEBUG
	};
	
	public static KeylineHubReleaseType getType() {
		KeylineHubReleaseType result = KeylineHubReleaseType.valueOf("KHUB_RELEASE");
		return result;
	}

}
