/*
 * Service built for the MOCK type. Get, both reloads and edit still go to the connector's profile
 * context and wrap connector failures just as the business service does. Field updates, wallet
 * lookups, user responses and code sending return null, and cache invalidation and temporary user
 * storage do nothing. Because sendVerifyCodeSpecific returns null, the inherited sendVerifyCode
 * still generates and stores a code but returns null to the caller. verifyCode keeps the inherited
 * logic and still checks against the SMS helper.
 */
package com.dranolix.mobile.hub.service.user.profile.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public class UserProfileMockService extends UserProfileBaseService {

    public UserProfileMockService(MainContext mainContext,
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
            // Like the business service, this overload uses getUserProfile rather than the
            // context's reloadProfile.
            return kctConnector.getUserProfileContext().getUserProfile(userBean);
        } catch (KctException e) {
            throw new UserServiceException(e);
        }
    }

    @Override
    public UserProfileBean reloadProfile(UserProfileBean user) throws UserServiceException {
        try {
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
			UserProfileField field, Object value) {
		// Declares no exceptions and returns null whatever the arguments, so callers get no
		// updated profile back.
		return null;
	}


	@Override
	public ServiceType getServiceType() {
		// Tells callers this is the mock, unlike the business service, which reports REAL.
		return ServiceType.MOCK;
	}

	/**
	 * No cache is cleared here, so profile data cached in the connector's context stays in place.
	 */
	@Override
	public void invalidateCache() {

	}

    @Override
    public UserWallet getUserWallet() {
        // Returns null without contacting the connector; getUserWalletDetails below does the same.
        return null;
    }

    @Override
    public UserWalletDetails getUserWalletDetails() {
        return null;
    }

    @Override
    public UserResponse loadUserResponse(UserBean userBean) {
        // Unlike the business service, no profile lookup happens, so callers get null rather than
        // a response object.
        return null;
    }

    @Override
    public VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode defaultTelephoneCode, String telephoneNumber, Integer codeGenerated) {
        // No message is sent, but the base class has already stored a generated code before
        // calling this.
        return null;
    }

    /**
     * The bean is discarded, so getTemporaryUser below returns null even after a set.
     */
    @Override
    public void setTemporaryUser(UserProfileBean bean) {

    }

    @Override
    public UserProfileBean getTemporaryUser() {
        return null;
    }
}
