/*
 * Account operations for the app user. Most operations report their outcome as a UserResponse,
 * whose type is the user-facing outcome and whose KctResponse keeps the server detail.
 * changePassword and signup can also throw KctException, and getCurrentUser throws
 * UserServiceException.
 */
package com.dranolix.mobile.hub.service.user;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

/**
 * Sign-in, sign-out and registration of the app user, and the credentials kept on the device.
 */
public interface UserService extends Service {

    /**
     * Takes the current password and the new one. A wrong current password or a rejected new one
     * comes back as the matching UserResponseType.
     */
    UserResponse changePassword(String password, String newPassword) throws KctException;

    /**
     * The connector's user, or the one stored on the device when nobody is signed in.
     */
    UserBean getCurrentUser() throws UserServiceException;

    String getRecoveryPasswordUrl();

    boolean isLogged();

    /**
     * Checks email and password format without signing in.
     */
    UserResponse isValid(UserBean user);

    /**
     * Works on the given user and returns the result as a UserResponse.
     */
    UserResponse resendConfirmation(UserBean user);

    /**
     * Signs in again with the current user's stored email and password.
     */
    UserResponse resigin();

    void setUserServiceListener(UserServiceListener listener);

    /**
     * rememberPassword is passed along with the user, and the result comes back as a UserResponse.
     */
    UserResponse signin(UserBean userBean, boolean rememberPassword);

    UserResponse signout();

    /**
     * Unlike signin, it can throw KctException as well as return a response.
     */
    UserResponse signup(UserProfileBean userProfileBean) throws KctException;
}
