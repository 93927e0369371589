/*
 * Exception type for service loading, with one shared instance, loadServicesError; its setters
 * return MainServicesException so chained calls keep the subtype.
 */
package com.dranolix.mobile.hub.exception;

public class MainServicesException  extends KeylineAndroidException{
	
	private static final long serialVersionUID = 1L;
    public static final MainServicesException loadServicesError = new MainServicesException("Load services error", "exception.app.servicesLoadError");

	public MainServicesException(String message, String property){
		super(message, property);
	}
	
	@Override
	public MainServicesException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public MainServicesException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}
}
