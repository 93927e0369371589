/*
 * Exception type for encrypting and decrypting stored data, with two shared instances, ecryptError
 * and decryptError; its setters return SecureStoreDataException so chained calls keep the subtype.
 */
package com.dranolix.mobile.hub.exception;

public class SecureStoreDataException  extends KeylineAndroidException{
	
	private static final long serialVersionUID = 1L;
    public static final SecureStoreDataException ecryptError = new SecureStoreDataException("Error during ecrypt data", "exception.app.secureDataStore.encryptError");
    public static final SecureStoreDataException decryptError = new SecureStoreDataException("Error during decrypt data", "exception.app.secureDataStore.decryptError");

	public SecureStoreDataException(String message, String property){
		super(message, property);
	}
	
	@Override
	public SecureStoreDataException setExceptionDetails(String exceptionDetails) {
		super.setExceptionDetails(exceptionDetails);
		return this;
	}

	@Override
	public SecureStoreDataException setParent(KeylineAndroidException parent) {
		super.setParent(parent);
		return this;
	}
}
