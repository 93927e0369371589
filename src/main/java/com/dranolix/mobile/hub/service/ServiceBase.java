/*
 * Common base for services. It stores either a plain Android Context or a MainContext, along with
 * a debug flag, and resolves which context to use. Subclasses supply the tag, the service type and
 * the deletion of saved data.
 */
package com.dranolix.mobile.hub.service;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.LogableBase;

public abstract class ServiceBase extends LogableBase implements Service {

	private Context context;
	public MainContext mainContext	= null;
	
	private boolean isDebugMode;
	
	/**
	 * Calls getTAG() and getServiceType() during construction, before subclass fields are set, so
	 * overrides must not rely on those fields.
	 */
	public ServiceBase(Context context, boolean isDebug) {
		this.context	= context;
		this.isDebugMode	= isDebug;
		logDebug(getTAG(), "start has [" + getServiceType().toString() + "]");
	}
	
	public ServiceBase(MainContext mainContext, boolean isDebug) {
		this.mainContext	= mainContext;
		this.isDebugMode    = isDebug;
		logDebug(getTAG(), "start has [" + getServiceType().toString() + "]");
	}

    @Override
    public abstract void deleteSavedData();

    public abstract String getTAG();

	public Context getContext() {
		// A set MainContext wins, so setContext changes the result only when mainContext is null.
		if(mainContext != null) {
			return mainContext.getContext();
		} else {
			return context;
		}
	}

    @Override
    public void init(boolean isDebug) {
	}

	@Override
	public boolean isDebugMode() {
		return isDebugMode;
	}

	public void setContext(Context context) {
		this.context	= context;
	}
	
	public void setDebugMode(boolean debugMode) {
		this.isDebugMode	= debugMode;
	}
}
