/*
 * Connector-backed user service. Each operation forwards to the connector's user context and wraps
 * the KctResponse in a UserResponse, with local storage added around the sign-in flows. signin
 * deletes all user data when a different email signs in, sets or clears the connector's access
 * token, and calls the remote sign-in; on OK it stores the user through saveUser, then notifies
 * the listener. signout clears the token and saves the user without a password before asking the
 * context to sign out. A failed local save turns the result into SAVE_USER_ERROR.
 */
package com.dranolix.mobile.hub.service.user.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

public class UserBusinessService extends UserBaseService {

    /**
     * User Service Construct.
     *
     * @param mainContext  the main context
     * @param kctConnector the kct connector
     * @param debug        debug enabled
     */
    public UserBusinessService(MainContext mainContext, KctConnector kctConnector, boolean debug) {
        super(mainContext, kctConnector, debug);
    }

    @Override
    public UserResponse changePassword(String password, String newPassword) throws KctException {
        // Try to change password on the Kct
        KctResponse r = kctConnector.getUserContext().changePassword(password, newPassword);
        // If success, try to save in the current user
        if (r.getResponseType() == KctResponseType.OK) {
            // Save in the current user
            try {
                // Saved with remember off, so no password is written to storage; only the
                // in-memory user receives the new password afterwards.
                saveUser(getCurrentUser(), false);
                getCurrentUser().setPassword(newPassword);
            } catch (UserServiceException e) {
                e.printStackTrace();
                // The remote change has already succeeded by this point; only the local save
                // failed, and the caller sees SAVE_USER_ERROR.
                return new UserResponse(UserResponseType.SAVE_USER_ERROR);
            }
        }
        return new UserResponse(r);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {
        kctConnector.getUserContext().invalidateCache();
    }

    @Override
    public UserResponse resendConfirmation(UserBean user) {
        KctResponse r = kctConnector.getUserContext().resendConfirmation(user);
        return new UserResponse(r);
    }

    @Override
    public UserResponse signin(UserBean inputUserBean, boolean rememberPassword) {
        // Sign-in needs either an email and a password or an access token; otherwise GENERIC_ERROR
        // is returned without contacting the connector or the listener.
        if ((inputUserBean.getEmail() != null && inputUserBean.getPassword() != null)
                || inputUserBean.getAccessToken() != null) {
            UserBean currentUserBean = null;
            try {
                currentUserBean = getCurrentUser();
                // When the known user and the input both have emails and they differ, all user
                // data is deleted before signing in. A failure to read the current user is only
                // printed, and the sign-in continues.
                if (currentUserBean != null && currentUserBean.getEmail() != null && inputUserBean.getEmail() != null && !currentUserBean.getEmail().equals(inputUserBean.getEmail())) {
                    mainContext.getMainServices().deleteAllUserData();
                }
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
            // When the input carries a token, the connector is given it for this sign-in.
            if (inputUserBean.hasAccessToken()) {
                kctConnector.setAccessToken(inputUserBean.getAccessToken());
            } else {
                // Without a token the email and password are checked, not a session kept from
                // an earlier sign-in.
                kctConnector.setAccessToken(null);
            }
            KctResponse kctResponse = kctConnector.getUserContext().signin(inputUserBean);
            UserResponse r = new UserResponse(kctResponse);
            // Only an OK response is persisted; any other response is returned as the connector
            // gave it.
            if (kctResponse.getResponseType() == KctResponseType.OK) {
                try {
                    saveUser(inputUserBean, rememberPassword);
                } catch (UserServiceException e) {
                    e.printStackTrace();
                    r = new UserResponse(UserResponseType.SAVE_USER_ERROR);
                }
            }
            logDebug(TAG, "Response: " + r.toString());
            // The listener hears of every attempt that reached the connector, whether it succeeded
            // or not.
            if (getListener() != null) {
                getListener().signin();
            }
            return r;
        } else {
            return new UserResponse(UserResponseType.GENERIC_ERROR);
        }
    }

    @Override
    public UserResponse signout() {
        UserContext context = kctConnector.getUserContext();
        UserResponse response;
        // With no user in the context there is nothing to sign out, so OK is returned; the
        // listener is still notified.
        if (context.getCurrentUser() != null) {
            try {
                // The token is cleared and the user saved with remember off before the remote
                // sign-out, so storage keeps the email with remember=false. If this save fails,
                // the remote sign-out is not attempted.
                context.getCurrentUser().setAccessToken(null);
                saveUser(context.getCurrentUser(), false);
                KctResponse r = context.signout(context.getCurrentUser());
                response = new UserResponse(r);
            } catch (UserServiceException e) {
                e.printStackTrace();
                response = new UserResponse(UserResponseType.SAVE_USER_ERROR);
            }
        } else {
            response = new UserResponse(UserResponseType.OK);
        }
        if (getListener() != null) {
            getListener().signout();
        }
        return response;
    }

    @Override
    public UserResponse signup(UserProfileBean profile) throws KctException {
        // The profile is changed in place to record the app name before it is sent.
        profile.setRegisteredFrom(mainContext.getAppName());
        KctResponse r = kctConnector.getUserContext().signup(profile);
        return new UserResponse(r);
    }
}
