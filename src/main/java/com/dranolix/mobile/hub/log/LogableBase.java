/*
 * Base for loggers that send error, warning, info and debug messages to Android Log, each only
 * when the subclass reports debug mode.
 */
package com.dranolix.mobile.hub.log;

import android.util.Log;

abstract public class LogableBase {
	
	/**
	 * Checked on every log call, so the answer can change while the app runs.
	 */
	public abstract boolean isDebugMode();
	
	public void logError(String message, String message2){
		if(isDebugMode()){
			Log.e(message, message2);
		}
	}
	
	public void logWarning(String message, String message2){
		if(isDebugMode()){
			Log.w(message, message2);
		}
	}
	
	public void logInfo(String message, String message2){
		if(isDebugMode()){
			Log.i(message, message2);
		}
	}
	
	public void logDebug(String message, String message2){
		if(isDebugMode()){
			Log.d(message, message2);
		}
	}

}
