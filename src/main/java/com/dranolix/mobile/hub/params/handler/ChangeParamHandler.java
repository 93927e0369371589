/*
 * Contract for components notified of parameter changes, taking an optional list of changed keys
 * and counting notifications.
 */
package com.dranolix.mobile.hub.params.handler;

import com.dranolix.mobile.hub.params.IParamKey;

import java.util.List;

public interface ChangeParamHandler {
	void handle(boolean firstTime, List<IParamKey> changedParamKeyList);
	void handle(boolean firstTime);
	int getHandleCount();
	List<IParamKey> getMonitoredParams();
}
