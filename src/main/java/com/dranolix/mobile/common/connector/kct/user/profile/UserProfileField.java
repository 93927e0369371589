/*
 * Maps each profile field that can be patched alone to its key held in UserProfileFields, so
 * callers pick the field by constant and send getCode as the JSON name.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

/**
 * A profile field that can be patched on its own, by its JSON key.
 */
public enum UserProfileField {

	FIRSTNAME(UserProfileFields.FIRSTNAME),
	LASTNAME(UserProfileFields.LASTNAME),
	COMPANY(UserProfileFields.COMPANY),
	PHONE(UserProfileFields.PHONE),
	MOBILE(UserProfileFields.MOBILE),
	LANG(UserProfileFields.LANG),
	PRIVACY(UserProfileFields.PRIVACY),
	NEWSLETTER(UserProfileFields.NEWSLETTER),
	EULA(UserProfileFields.EULA),
	MOBILE_VERIFIED(UserProfileFields.MOBILE_VERIFIED);

	private final String code;

	/**
	 * Each constant's key is fixed when the enum is loaded and never changes.
	 */
	UserProfileField(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
