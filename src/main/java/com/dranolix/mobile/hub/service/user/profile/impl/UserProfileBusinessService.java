/*
 * Production profile service, built by the factory for both the REAL and TEST types. Each profile
 * and wallet operation is forwarded to the connector's user profile context, and connector
 * exceptions are wrapped in UserServiceException. Sending a verification code goes to the SMS
 * helper together with the code the base class just generated. The temporary profile lives only in
 * a field of this instance.
 */
package com.dranolix.mobile.hub.service.user.profile.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

import org.json.JSONException;

public class UserProfileBusinessService extends UserProfileBaseService {

	/**
	 * Only set and read through setTemporaryUser and getTemporaryUser; it stays null until set.
	 */
	private UserProfileBean userProfileBeanTemporary;

    public UserProfileBusinessService(MainContext mainContext,
                                      KctConnector kctConnector, boolean debugMode) {
		super(mainContext, kctConnector, debugMode);
	}

	@Override
	public UserProfileBean getUserProfile(UserBean user)
			throws UserServiceException {
		try {
			return kctConnector.getUserProfileContext().getUserProfile(user);
		} catch (KctException e) {
			throw new UserServiceException(e);
		}
	}

    @Override
    public UserProfileBean reloadProfile(UserBean userBean) throws UserServiceException {
        try {
            // Uses the context's getUserProfile, not its reloadProfile, so it behaves exactly like
            // getUserProfile.
            return kctConnector.getUserProfileContext().getUserProfile(userBean);
        } catch (KctException e) {
            throw new UserServiceException(e);
        }
    }

    @Override
    public UserProfileBean reloadProfile(UserProfileBean user) throws UserServiceException {
        try {
            // The profile bean overload delegates to the context's reloadProfile.
            return kctConnector.getUserProfileContext().reloadProfile(user);
        } catch (KctException e) {
            throw new UserServiceException(e);
        }
    }

    @Override
    public UserProfileBean editProfile(UserProfileBean user)
			throws UserServiceException {
		try {
			return kctConnector.getUserProfileContext().editProfile(user);
		} catch (KctException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public UserProfileBean updateProfileField(UserProfileBean userProfile,
			UserProfileField field, Object value)throws UserServiceException, JSONException {
		try {
			// Only KctUserException is wrapped; a JSONException from the context reaches the
			// caller unwrapped.
			return kctConnector.getUserProfileContext().updateProfileField(
					userProfile, field, value);
		} catch (KctUserException e) {
			throw new UserServiceException(e);
		}
	}

	@Override
	public ServiceType getServiceType() {
		// Reported as REAL even when the factory built this for the TEST type.
		return ServiceType.REAL;
	}

	@Override
	public void invalidateCache() {
		// Cache clearing is left entirely to the connector's profile context.
		kctConnector.getUserProfileContext().invalidateCache();
	}

    @Override
    public UserWallet getUserWallet() throws UserServiceException {
        try {
            // A KctUserException from the wallet lookup becomes UserServiceException;
            // getUserWalletDetails below handles its failures the same way.
            return kctConnector.getUserProfileContext().getUserWallet();
        } catch (KctUserException e) {
            throw new UserServiceException(e);
        }
    }

    @Override
    public UserWalletDetails getUserWalletDetails() throws UserServiceException {
        try {
            return kctConnector.getUserProfileContext().getUserWalletDetails();
        } catch (KctUserException e) {
            throw new UserServiceException(e);
        }
    }

    @Override
    public UserResponse loadUserResponse(UserBean userBean) throws UserServiceException {
        // The returned profile is discarded; the call only serves to throw UserServiceException on
        // failure, so a normal return is always an OK response.
        getUserProfile(userBean);
        return new UserResponse(UserResponseType.OK);
    }

    @Override
    public VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode defaultTelephoneCode, String telephoneNumber, Integer codeGenerated) {
        // codeGenerated is the value the base class stored just before calling this, which later
        // verifyCode calls are checked against.
        return this.smsVerifyContext.sendVerifyCodeSpecific(defaultTelephoneCode, telephoneNumber, codeGenerated);
    }

    @Override
    public UserProfileBean getTemporaryUser() {
        return userProfileBeanTemporary;
    }

    @Override
    public void setTemporaryUser(UserProfileBean userProfileBeanTemporary) {
        // Replaces any previous temporary profile; passing null clears it.
        this.userProfileBeanTemporary = userProfileBeanTemporary;
    }
}
