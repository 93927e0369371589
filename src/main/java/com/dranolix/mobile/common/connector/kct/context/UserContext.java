/*
 * Handles account sessions: sign-in, sign-out, sign-up, validation, password change and
 * confirmation resend, mostly returning a KctResponse, plus access to the current user and its
 * access token.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public interface UserContext extends KctContext {

    KctResponse changePassword(String newPassword, String oldPassword) throws KctException;

    String getAccessToken();

    UserBean getCurrentUser();

    String getRecoveryPasswordUrl();

    boolean isSignin();

    KctResponse isValid(UserBean user);

    KctResponse resendConfirmation(UserBean userBean);

    void setUserProfileContext(UserProfileContext userProfileContext);

    /**
     * TokenProviderBase calls this to renew a missing or rejected token and treats any response
     * other than OK as a failure.
     */
    KctResponse signin(UserBean user);

    KctResponse signout(UserBean user);

    KctResponse signup(UserProfileBean user) throws KctException;
}
