/*
 * Declares the exception for localization lookups, with a shared response-error instance and
 * setters that return the same object so calls can be chained before throwing.
 */
package com.dranolix.mobile.hub.localization.exception;

import com.dranolix.mobile.hub.exception.KeylineAndroidException;

public class LocalizationException extends KeylineAndroidException {
	private static final long serialVersionUID = 1L;
	/**
	 * One shared instance; setExceptionDetails changes it in place, so each throw of responseError
	 * carries the details set most recently.
	 */
	public static final LocalizationException responseError=new LocalizationException("Error in ticket response", "exception.ticket.response.error");
	public LocalizationException(String message, String details) {
		super(message, details);
	}

	@Override
	public LocalizationException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}

	@Override
	public LocalizationException setExceptionDetails(String details) {
		super.setExceptionDetails(details);
		return this;
	}

}
