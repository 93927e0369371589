/*
 * Mock variant that forwards each call straight to the connector's user context and wraps the
 * result in a UserResponse. It has none of the local storage, account switching or listener calls
 * that UserBusinessService adds.
 */
package com.dranolix.mobile.hub.service.user.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

/**
 * User service for the mock context.
 */
public class UserMockService extends UserBaseService {

    /**
     * User Service Construct.
     *
     * @param mainContext  the main context
     * @param kctConnector the kct connector
     * @param debug        debug enabled
     */
    public UserMockService(MainContext mainContext, KctConnector kctConnector, boolean debug) {
        super(mainContext, kctConnector, debug);
    }

    @Override
    public UserResponse changePassword(String password, String newPassword) throws KctException {
        // Try to change password on the Kct
        KctResponse r = kctConnector.getUserContext().changePassword(password, newPassword);
        // Unlike the business service, a successful change does not update the saved user or the
        // current user.
        return new UserResponse(r);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }

    /**
     * The connector's cache is left untouched here.
     */
    @Override
    public void invalidateCache() {
    }


    @Override
    public UserResponse resendConfirmation(UserBean user) {
        KctResponse r = kctConnector.getUserContext().resendConfirmation(user);
        return new UserResponse(r);
    }

    @Override
    public UserResponse signin(UserBean userBean, boolean remember) {
        // The remember flag is ignored and no input checks run; the bean goes straight to the
        // connector, and nothing is saved.
        KctResponse r = kctConnector.getUserContext().signin(userBean);
        return new UserResponse(r);
    }

    @Override
    public UserResponse signout() {
        try {
            // When the context holds no user, the bean passed on comes from the saved preferences;
            // a failure to load it gives GENERIC_ERROR.
            KctResponse r = kctConnector.getUserContext().signout(getCurrentUser());
            return new UserResponse(r);
        } catch (UserServiceException e) {
            e.printStackTrace();
            return new UserResponse(UserResponseType.GENERIC_ERROR);
        }
    }

    @Override
    public UserResponse signup(UserProfileBean userProfileBean) throws KctException {
        KctResponse r = kctConnector.getUserContext().signup(userProfileBean);
        return new UserResponse(r);
    }
}
