/*
 * Advertising error carrying a message and a lookup key; the overrides narrow the setter return
 * types so chained calls keep the AdvertisingException type.
 */
package com.dranolix.mobile.hub.advertising.exception;

import com.dranolix.mobile.hub.exception.KeylineAndroidException;

public class AdvertisingException extends KeylineAndroidException {
    private static final long serialVersionUID = 1L;

	/**
	 * Shared prebuilt instance: the chained setters return this same object, not a copy.
	 */
	public static final AdvertisingException getAdvertisingError = new AdvertisingException("Error get advertising", "exception.advertising.getAdvertising.error");

	public AdvertisingException(String message, String key) {
		super(message, key);
	}

	@Override
	public AdvertisingException setExceptionDetails(String details) {
		super.setExceptionDetails(details);
		return this;
	}
	
	@Override
	public AdvertisingException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}

}
