/*
 * Declares the profile operations the app calls for a user: fetching, reloading, editing and
 * single-field updates, wallet lookups, a phone verification code round trip, and an in-memory
 * temporary profile. UserProfileServiceFactory picks the implementation by service type. In the
 * shown implementations, verifyCode compares against the code made by the latest sendVerifyCode,
 * so a send must come first.
 */
package com.dranolix.mobile.hub.service.user.profile;

import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

import org.json.JSONException;

public interface UserProfileService extends Service {

	public UserProfileBean getUserProfile(UserBean user)
			throws UserServiceException;

	/**
	 * In the business implementation this overload fetches the profile by UserBean, the same call
	 * getUserProfile makes.
	 */
	public UserProfileBean reloadProfile(UserBean userBean) throws UserServiceException;

	/**
	 * This overload goes through the profile context's own reload for an existing profile.
	 */
	public UserProfileBean reloadProfile(UserProfileBean user) throws UserServiceException;

	public UserProfileBean editProfile(UserProfileBean user)
			throws UserServiceException;

	public UserProfileBean updateProfileField(UserProfileBean userProfile, UserProfileField field, Object value)
			throws UserServiceException, JSONException;

    public UserWallet getUserWallet() throws UserServiceException;
    public UserWalletDetails getUserWalletDetails() throws UserServiceException;
    /**
     * The business implementation fetches the profile only so that a lookup failure surfaces as
     * UserServiceException; on success it returns an OK response.
     */
    public UserResponse loadUserResponse(UserBean userBean) throws UserServiceException;

	@Override
	void invalidateCache();

    void setUserService(UserService userService);

    public VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode defaultTelephoneCode, String telephoneNumber);
    public VerifyRegistrationReturn verifyCode(Integer enteredCode);

    /**
     * Held in memory by the implementation, not sent to the backend.
     */
    UserProfileBean getTemporaryUser();
    void setTemporaryUser(UserProfileBean userProfileBeanTemporary);
}
