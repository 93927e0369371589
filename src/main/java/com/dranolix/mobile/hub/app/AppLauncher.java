/*
 * Opens another app by package name, or sends the user to its store listing when the package is
 * missing. launch checks installation through the package manager, then takes the app's launch
 * intent, adds an optional access token extra and starts it in a new task. installApp tries a web
 * store address first and falls back to a market: URI; when no activity accepts either, it reports
 * failure as AppLauncherException.
 */
package com.dranolix.mobile.hub.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dranolix.mobile.hub.app.exception.AppLauncherException;
import com.dranolix.mobile.hub.log.KLog;

public class AppLauncher {

	private final static String TAG = "AppLauncher";
	private static final String ACCESS_TOKEN_EXTRA = "accessToken";

	public static void launch(final Activity fromActivity, AppEnum appToLaunch, String token) throws AppLauncherException {
		KLog.d(TAG, "lauching app: " + appToLaunch.getName());
		final String packageName = appToLaunch.getPackageName();
		if (isPackageInstalled(packageName, fromActivity.getPackageManager())) {
			KLog.d(TAG, "app: " + appToLaunch.getName() + " is installed");
			Intent intent = fromActivity.getPackageManager().getLaunchIntentForPackage(packageName);
			// getLaunchIntentForPackage returns null for a package with no launcher entry; in that
			// case the method ends without starting anything or throwing.
			if (intent != null) {
				intent.setAction(intent.ACTION_SEND);					
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The token is optional: with null, no accessToken extra is added.
				if (token != null) {
					intent.putExtra(ACCESS_TOKEN_EXTRA, token);
				}
				intent.setType("text/plain");
				try {
					KLog.d(TAG, "lauch app: " + appToLaunch.getName());
					fromActivity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// Only ActivityNotFoundException is translated; the system message becomes the
					// details of the shared launchError instance.
					throw AppLauncherException.launchError.setExceptionDetails(e.getMessage());				
				}
			}
		} else {
			KLog.d(TAG, "app: " + appToLaunch.getName() + " is not installed");
			installApp(fromActivity, appToLaunch);
		}
	}

	/**
	 * Installation is inferred only from whether getPackageInfo throws NameNotFoundException; the
	 * returned info is discarded.
	 */
	private static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
		boolean bInstalled = false;
		try {
			packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			bInstalled = true;
			KLog.d(TAG, "package: " + packagename + " installed");
		} catch (PackageManager.NameNotFoundException e) {
			bInstalled = false;
			KLog.d(TAG, "package: " + packagename + " not installed");
		}
		return bInstalled;
	}

	public static boolean isInstalled(Activity activity, AppEnum appToCheck) {
		return isPackageInstalled(appToCheck.getPackageName(), activity.getPackageManager());
	}

	/**
	 * Makes two attempts: first a web store URI, which a browser can handle, then a market: URI if
	 * no activity accepts the first. launchError is thrown only when both attempts fail.
	 */
	public static void installApp(final Activity fromActivity, AppEnum appToInstall) throws AppLauncherException {
		KLog.d(TAG, "installing app: " + appToInstall.getName());
		final String appName = appToInstall.getPackageName();
        try {
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            String url = "http://play.google.com/store/apps/details?id=" + appName;
            localIntent.setData(Uri.parse(url));
            
            KLog.d(TAG, "launch market: " + url);
            fromActivity.startActivity(localIntent);
        } catch (ActivityNotFoundException e) {
        	Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            String url = "market://details?id=" + appName;
            localIntent.setData(Uri.parse(url));
            try {
            	KLog.d(TAG, "launch market: " + url);
            	fromActivity.startActivity(localIntent);
            } catch (ActivityNotFoundException e1) {
            	throw AppLauncherException.launchError.setExceptionDetails(e1.getMessage());
            }
        }
	}
}
