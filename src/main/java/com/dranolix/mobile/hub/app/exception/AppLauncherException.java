/*
 * Error type for apps that cannot be started or installed, holding a message and a lookup key. The
 * overrides narrow the return types, so chained setters still yield AppLauncherException.
 */
package com.dranolix.mobile.hub.app.exception;

import com.dranolix.mobile.hub.exception.KeylineAndroidException;

public class AppLauncherException extends KeylineAndroidException {
    private static final long serialVersionUID = 1L;

	/**
	 * Static shared instances: chaining setExceptionDetails on them returns the same object that
	 * every caller throws.
	 */
	public static final AppLauncherException launchError = new AppLauncherException("Error during launching app", "exception.app.launcher.launchError");
	public static final AppLauncherException installError = new AppLauncherException("Error during installing app", "exception.app.launcher.installError");

	public AppLauncherException(String message, String key) {
		super(message, key);
	}

	@Override
	public AppLauncherException setExceptionDetails(String details) {
		super.setExceptionDetails(details);
		return this;
	}
	
	@Override
	public AppLauncherException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}

}
