/*
 * Reports device and app details: a one-line description built from Build fields, and the app's
 * version code read through the activity held by MainContext.
 */
package com.dranolix.mobile.hub.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dranolix.mobile.hub.context.MainContext;

public class InfoUtil {

	public static String getDeviceId() {
		String deviceId = ""; 
		return deviceId;
	}

	public static String getDeviceInfo() {
		String phoneBrand = Build.BRAND;
		String phoneBrandProd = Build.MANUFACTURER;
        String phoneModel = Build.MODEL;
        int androidVersion = Build.VERSION.SDK_INT;
        String infoPhone = "Phone: " + phoneBrand + "; " + phoneBrandProd + "; " + phoneModel;
        // Gives "Phone: brand; manufacturer; model  Android: release (sdk level)", with two spaces
        // before Android.
        infoPhone = infoPhone + "  Android: " + Build.VERSION.RELEASE + " (" + androidVersion + ")";
		return infoPhone;
	}

	private static int getMinSdkVersion(final PackageInfo pInfo) {
		int result = 0;
		try {
			// Any exception is printed and leaves 0.
			result = pInfo.applicationInfo.minSdkVersion;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	public static int getVersionCode() {
		// Stays -1 when the package manager can't find the app's own package.
		int versionCode = -1;

		try {
			MainContext mainContext = MainContext.getInstance();
			versionCode = mainContext.getActivity().getPackageManager()
					.getPackageInfo(mainContext.getActivity().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}
}
