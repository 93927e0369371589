/*
 * Keeps one access token and renews it lazily through the user context. getToken checks for a
 * missing token or one the subclass's isValidToken rejects, asks the user context to sign the
 * current user in again, then wraps whatever token is held in a TokenResult. Renewal never assigns
 * the token here; it only clears it when sign-in fails, so a new token has to arrive through
 * setToken. Subclasses supply only the validity test.
 */
package com.dranolix.mobile.common.connector.kct.auth.impl;

import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

public abstract class TokenProviderBase implements TokenProvider {

    public static final String TAG = "TokenProvider";
    private String accessToken;
    public UserContext userContext;

    public TokenProviderBase(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Does nothing when there is no current user, leaving the token as it was; a sign-in response
     * other than OK clears it, so getToken then answers MISSING_TOKEN.
     */
    private void renewToken() {
        KctLog.d(TAG, "renewToken");
        // setUserContext must have been called before any renewal, otherwise this dereferences a
        // null context.
        UserBean currentUser = getUserContext().getCurrentUser();
        if (currentUser != null) {
            KctLog.d(TAG, "sigin");
            KctResponse kctResponse = getUserContext().signin(currentUser);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                KctLog.d(TAG, "renew token error");
                invalidateToken();
            }
        }
    }

    @Override
    public boolean existToken() {
        if (getToken() == null)
            return false;
        else return getToken().existToken();
    }

    @Override
    public TokenResult getToken() {
        if (accessToken == null) {
            KctLog.d(TAG, "getToken token is null, call renewToken");
            renewToken();
        } else if (!isValidToken(accessToken)) {
            KctLog.d(TAG, "getToken token is not valid, renewToken");
            renewToken();
        }
        // Example: null token and no current user, so renewal changes nothing and the result is
        // MISSING_TOKEN with a null token.
        if (accessToken == null)
            return new TokenResult(accessToken, TokenResult.TokenResultType.MISSING_TOKEN);
        else return new TokenResult(accessToken, TokenResult.TokenResultType.OK);
    }

    public UserContext getUserContext() {
        return userContext;
    }

    @Override
    public void invalidateToken() {
        KctLog.d(TAG, "invalidateToken");
        accessToken = null;
    }

    public abstract boolean isValidToken(String accessToken);

    @Override
    public void setToken(String accessToken) {
        KctLog.d(TAG, "setToken");
        this.accessToken = accessToken;
    }

    @Override
    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }
}
