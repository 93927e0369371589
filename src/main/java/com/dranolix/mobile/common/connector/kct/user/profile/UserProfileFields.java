/*
 * Key names that UserProfileParser uses both to write request bodies and to read response objects.
 * JSON keys match case-sensitively, so the mix of camelCase and snake_case spellings must be kept
 * exactly as written.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

public class UserProfileFields {
	/**
	 * email and password belong to the UserBean, not to the profile. In UserProfileParser,
	 * password is only written, and only in the registration body.
	 */
	public static final String EMAIL="email";
	public static final String PASSWORD="password";
	public static final String ID="id";
	/**
	 * Several keys differ from the bean's names: firstName fills name, lastName fills surname,
	 * mobile fills phoneMobile, lang fills language and profile_code fills profileRole.
	 */
	public static final String FIRSTNAME="firstName";
	public static final String LASTNAME="lastName";
	public static final String STATE="state";
	public static final String COMPANY="company";
	public static final String PHONE="phone";
	public static final String MOBILE="mobile";
	public static final String FAX="fax";
	public static final String WHOAMI="whoAmI";
	public static final String INTEREST_CATEGORIES="interestCategories";
	public static final String PROVINCE="province";
	public static final String LANG="lang";
	public static final String PRIVACY="privacy";
	public static final String NEWSLETTER="newsletter";
	public static final String HAS_KEYLINE_TOOLS="hasKeylineTools";
	public static final String HAS_OTHER_MANUFACTURERS_TOOLS="hasOtherManufacturersTools";
	public static final String OTHER_MANUFACTURERS_TOOLS="otherManufacturersTools";
	/**
	 * In UserProfileParser, these three profile keys are only read, and they pick the role in this
	 * order. The same holds for id and for registeredAt, lastLogInAt, createdAt, updatedAt and
	 * confirmedAt.
	 */
	public static final String PROFILE_CODE="profile_code";
	public static final String PROFILE_ID="profile_id";
	public static final String PROFILE_NAME="profile_name";
	public static final String REGISTERED_AT="registeredAt";
	public static final String LAST_LOG_IN_AT="lastLogInAt";
	public static final String CREATED_AT="createdAt";
	public static final String UPDATED_AT="updatedAt";
	public static final String REGISTERED_FROM="registeredFrom";
	public static final String CONFIRMED_AT="confirmedAt";
	public static final String ADDRESS="address";
	public static final String ZIPCODE="zipcode";
	public static final String EULA="eula";
	public static final String CITY="city";
	public static final String LATITUDE="latitude";
	public static final String LONGITUDE="longitude";
	public static final String VAT_NUMBER="vat_number";
	public static final String MOBILE_VERIFIED="mobile_verified";
	
}
