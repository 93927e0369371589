/*
 * Base handler that stores the context and the monitored key list. Both handle overloads route to
 * the subclass's handleSpecific, and each call updates a counter.
 */
package com.dranolix.mobile.hub.params.handler;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.params.IParamKey;

import java.util.List;

public abstract class ChangeParamHandlerBase implements ChangeParamHandler {
	/**
	 * The list is held by reference, so later changes to the caller's list are seen here.
	 */
	private List<IParamKey> monitoredParamsList;
    private MainContext mainContext;
	private int handleCount = 0;

	public ChangeParamHandlerBase(MainContext mainContext, List<IParamKey> monitoredParamsList) {
		this.mainContext = mainContext;
		this.monitoredParamsList = monitoredParamsList;
	}

	public void dumpParamValues () {
	}

	@Override
	public int getHandleCount() {
		return handleCount;
	}

	public MainContext getMainContext() {
		return mainContext;
	}

	@Override
	public final List<IParamKey> getMonitoredParams() {
		return monitoredParamsList;
	}

	@Override
	public void handle(boolean firstTime) {
		// Every monitored key is treated as changed. The two-argument handle already increments
		// the counter, so one call to this overload raises handleCount by 2.
		handle(firstTime, getMonitoredParams());
		handleCount++;
	}

	@Override
	public void handle(boolean firstTime, List<IParamKey> changedParamKeyList) {
		handleSpecific(firstTime, changedParamKeyList);
		handleCount++;
	}

	public abstract void handleSpecific(boolean firstTime, List<IParamKey> changedParamKeyList);

	/**
	 * Replaces the monitored list. getMonitoredParams returns whatever list was set, without
	 * copying it.
	 */
	public final void setMonitoredParams(List<IParamKey> monitoredParamsList) {
		this.monitoredParamsList = monitoredParamsList;
	}
}
