/*
 * Holds process-wide app state in one static instance: the current main activity and its
 * application context, the service layer, the language context, the analytics handle, a URL
 * scanned at launch and flags for changed user and tools data. The getInstance overloads with an
 * argument create or refresh that instance; the no-argument form only returns it, so it yields
 * null until one of the others has run. init wires MainServices and LanguageContext to this object
 * and marks it initialized, and isInitialized also requires the services to report ready. The
 * activity-based helpers act on whichever activity was set last.
 */
package com.dranolix.mobile.hub.context;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolix.mobile.hub.MainKeylineHubActivity;
import com.dranolix.mobile.hub.language.LanguageContext;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.qcode.KlQcodeParser;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.util.EncryptionUtil;

public class MainContext extends LogableBase {
	
	public static final int KHUB_PERMISSIONS_REQUEST = 200;

	private static MainContext mainContext;
	private Context context;
	private MainServices mainServices;
	private String scannedUrlOnLaunch;
	private boolean userDataChanged;
	private boolean toolsDataChanged;
	private MainKeylineHubActivity mainActivity;
	private LanguageContext languageContext;
	private boolean initialized = false;
	private String currentAssetId;
	/**
	 * Guard flags so that Looper.prepare and Looper.loop run at most once through this object.
	 */
	private boolean looperPrepared = false;
	private boolean looperStarted = false;

	private FirebaseAnalytics firebaseAnalyticsInstace;

	private static final String TAG = "MainContext";

	public static MainContext getInstance() {
		return mainContext;
	}
	/**
	 * Builds a fresh context when none exists or the stored one has lost its activity. Otherwise
	 * it keeps the existing services and only swaps in the new activity and its application
	 * context.
	 */
	public static MainContext getInstance(MainKeylineHubActivity source) {
		if ((mainContext == null) || (mainContext.getMainActivity() == null)) {
			mainContext = new MainContext();
			mainContext.init(source);
		} else {
			mainContext.updateActivity(source);
		}
		return mainContext;
	}

	/**
	 * A null source forces a fresh instance whose context stays null, since init gets no activity
	 * either. With a non-null source and an existing instance, the activity is cleared and the old
	 * context is kept, because updateActivity replaces the context only for a non-null activity.
	 */
	public static MainContext getInstance(Context source) {
		if ((mainContext == null) || (source == null)) {
			mainContext = new MainContext();
			mainContext.setContext(source);
			mainContext.init(null);
		} else {
			mainContext.updateActivity(null);
		}
		return mainContext;
	}

	private MainContext() {
		scannedUrlOnLaunch = null;
		userDataChanged = false;
		toolsDataChanged = false;
    }

	/**
	 * Services and the language context are created before initialized is set. The version logging
	 * afterwards reads mainServices through getAppVersion, so these steps must stay in this order.
	 */
	private void init(MainKeylineHubActivity source) {
		logDebug(TAG, "Initializing...");
		mainActivity = source;
		if (source != null) {
			context = source.getApplicationContext();
		}
		mainServices = new MainServices();
		// This instance is passed to the services while still being built. The static field
		// already points at it, because getInstance assigns it before calling init.
		mainServices.init(this, this.isDebug());
		languageContext = new LanguageContext(this);
		
		loadParamConfiguration();
		
		initialized = true;
		

		if (isDebug()) {
			if (this.isDebugRelease()) {
				logDebug(TAG, "app name: " + getAppName() + " version: " + getAppVersion() + "(debug)");				
			} else {
				logDebug(TAG, "app name: " + getAppName() + " version: " + getAppVersion() + "(release)");
			}
		}else {
			// isDebug returns the compile-time DEBUG_ENABLE, which is false, so only this branch
			// runs, logging the name and version through KLog.
			if (this.isDebugRelease()) {
				KLog.d("KeylineHUB", "app name: " + getAppName() + " version: " + getAppVersion() + "(debug)");
			} else {
				KLog.d("KeylineHUB", "app name: " + getAppName() + " version: " + getAppVersion());
			}				
		}
		if (this.isDebugRelease()) {
			logDebug(TAG, "Is in debug release");
		}
		logDebug(TAG, "Initialized");
		
		// This debug-only block reads context, so it needs a non-null context to run.
		if (isDebug()) {
			String fingerPrint =Build.FINGERPRINT;
			logDebug(TAG, "FingerPrint phone: [" + fingerPrint +"]");
			String packageName = context.getPackageName();
			logDebug(TAG, "PackageName: [" + packageName + "]");
			fingerPrint = EncryptionUtil.getSHA1(context, packageName);
			logDebug(TAG, "FingerPrint SHA1 : [" + fingerPrint + "]");
		}					
	}
	
	private void setContext(Context source) {
		context = source;		
	}

	/**
	 * With a null source the previous context is kept, so clearing the activity still leaves the
	 * application context usable.
	 */
	private void updateActivity(MainKeylineHubActivity source) {
		mainActivity = source;
		if (source != null) {
			context = source.getApplicationContext();
		}
	}
	private void loadParamConfiguration() {
	}

	public Activity getActivity() {
		return getMainActivity();
	}

	/**
	 * Without an activity this returns a fixed placeholder; otherwise it returns the application
	 * label from the package manager.
	 */
	public String getAppName() {
		if (getActivity() == null) {
			return "test-no-activity";
		}

		String appName = getActivity().getApplicationContext().getApplicationInfo()
				.loadLabel(getActivity().getApplicationContext().getPackageManager())
				.toString();
		return appName;
	}

	/**
	 * Version suffixes: a versionName of 2.1 becomes 2.1d in a debug release, 2.1t when the
	 * services run as ServiceType.TEST, and 2.1dt when both apply. If the package lookup fails, it
	 * falls back to Constants.APP_VERSION with no suffix.
	 */
	public String getAppVersion() {
		if (getActivity() == null) {
			return "test-no-activity";
		}

		PackageManager manager = getActivity().getApplicationContext().getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
			String version = info.versionName;
			
			if (this.isDebugRelease()) {
				version =  version + "d";
			}
			
			if (mainServices.getServiceType() == ServiceType.TEST) {
				version = version + "t";
			}
			return version;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return Constants.APP_VERSION;
		}
	}

	public Context getContext() {
		return context;
	}
	
	public FirebaseAnalytics getFirebaseAnalyticsInstance() {
		return firebaseAnalyticsInstace;
	}

	public LanguageContext getLanguageContext() {
		return languageContext;
	}

	public MainKeylineHubActivity getMainActivity() {
		return mainActivity;
	}

	public MainServices getMainServices() {
		return mainServices;
	}

	/**
	 * Requires an activity to be set; unlike getAppName, there is no placeholder fallback here.
	 */
	public Resources getResources() {
		return getActivity().getResources();
	}

	public String getScannedUrlOnLaunch() {
		return scannedUrlOnLaunch;
	}

	@Override
	public boolean isDebugMode() {
		return this.isDebug();
	}
	
	public boolean isDebug() {
		return Constants.DEBUG_ENABLE;
	}

	
	/**
	 * getType always returns KHUB_RELEASE, so this yields false; each call also passes the type to
	 * logDebug.
	 */
	public boolean isDebugRelease() {
		KeylineHubRelease.KeylineHubReleaseType type = KeylineHubRelease.getType();
		logDebug(TAG, "Release: " + type.name());
		return  (type == KeylineHubRelease.KeylineHubReleaseType.KHUB_DEBUG);
	}

	public boolean isInitialized() {
		// True only when init has run and the services exist and report themselves initialized.
		return (initialized && (this.getMainServices() != null) && (this.getMainServices().isInitialized()));
	}
	
	/**
	 * A null stored URL means the app did not start from a code; otherwise KlQcodeParser decides
	 * whether the URL is valid.
	 */
	public boolean isStartFromQRCode() {
		if (getScannedUrlOnLaunch() != null) {			
			return KlQcodeParser.isValid(getScannedUrlOnLaunch());
		} else return false;
	}

	public boolean isToolsDataChanged() {
		return toolsDataChanged;
	}

	public boolean isUserDataChanged() {
		return userDataChanged;
	}

	/**
	 * Looper.prepare throws RuntimeException when the calling thread already has a looper. That
	 * exception is ignored and the flag stays false, so a later call tries again.
	 */
	public void prepareLooper() {
		if (!looperPrepared) {
			try {
				Looper.prepare();
				looperPrepared = true;
			} catch (RuntimeException e) {
			}
		}
	}

	public void resetScannedUrlOnLaunch() {
		setScannedUrlOnLaunch(null);
		
	}
	public void setCurrentAssetId(String id) {
		currentAssetId = id;
	}

	public void setFirebaseAnalyticsInstace(
			FirebaseAnalytics firebaseAnalyticsInstace) {
		this.firebaseAnalyticsInstace = firebaseAnalyticsInstace;
	}

	public void setScannedUrlOnLaunch(String scannedUrlOnLaunch) {
		this.scannedUrlOnLaunch = scannedUrlOnLaunch;
	}

	public void setToolsDataChanged(boolean toolsDataChanged) {
		this.toolsDataChanged = toolsDataChanged;
	}

	public void setUserDataChanged(boolean userDataChanged) {
		this.userDataChanged = userDataChanged;
	}

	/**
	 * Needs API 26 (O) or higher, as the annotation states, and an activity must be set.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	public ComponentName startForegroundService(Intent intent) {
		return getActivity().startForegroundService(intent);
	}

	/**
	 * Looper.loop blocks the calling thread until the looper quits, so looperStarted is set only
	 * after the loop ends.
	 */
	public void startLooper() {
		if (!looperStarted) {
			try {
				Looper.loop();
				looperStarted = true;
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
	
	public ComponentName startService(Intent service) {
		return getActivity().startService(service);
	}
	
	public boolean stopService(Intent service) {
		return getActivity().stopService(service);
	}
}
