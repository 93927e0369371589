/*
 * Exception type for context loading, with one shared instance, loadContexError; its setters
 * return MainContextException so chained calls keep the subtype.
 */
package com.dranolix.mobile.hub.exception;

public class MainContextException  extends KeylineAndroidException{
	
	private static final long serialVersionUID = 1L;
    public static final MainContextException loadContexError = new MainContextException("Load context error", "exception.app.contextLoadError");

	public MainContextException(String message, String property){
		super(message, property);
	}
	
	@Override
	public MainContextException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public MainContextException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}
}
