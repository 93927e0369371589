/*
 * Contract for hub services: debug flag, service type, cache invalidation and deleting saved data.
 */
package com.dranolix.mobile.hub.service;

public interface Service {

	public void deleteSavedData();
	public void init(boolean isDebug);
	public void invalidateCache();
	public boolean isDebugMode();
	public void setDebugMode(boolean isDebug);
	public ServiceType getServiceType();

}
