/*
 * Holds the signed-in user state shared by the real and mock user contexts: the current UserBean
 * plus a link to a profile context that is set from outside. Sign-in status combines that cached
 * user with the inherited token provider. A user counts as signed in only when a provider exists,
 * a user is cached and the provider reports a token.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.user.UserBean;

public abstract class UserContextBase extends KctContextBase implements UserContext {

    public static final String TAG = "UserContext";

    private UserBean currentUser;
    private UserProfileContext userProfileContext;

    public UserContextBase(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public boolean isSignin() {
        // The checks run in this order so an absent provider is never dereferenced; a cached user
        // without a stored token still reports false.
        if (getTokenProvider() == null) return false;
        if (getCurrentUser() == null) return false;
        return getTokenProvider().existToken();
    }

    @Override
    public UserBean getCurrentUser() {
        return currentUser;
    }

    @Override
    public String getAccessToken() {
        return getTokenProvider() != null && getTokenProvider().existToken() ? getTokenProvider().getToken().getToken() : null;
    }

    public void invalidateCurrentUser() {
        KctLog.d(TAG, "invalidateCurrentUser");
        currentUser = null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }


    @Override
    public void setUserProfileContext(UserProfileContext userProfileContext) {
        this.userProfileContext = userProfileContext;
    }

    public UserProfileContext getUserProfileContext() {
        return userProfileContext;
    }

    public void setCurrentUser(UserBean currentUser) {
        // Because isCached here returns true, the given user is stored as is; an override
        // returning false would make this store null.
        this.currentUser = isCached() ? currentUser : null;
    }

    @Override
    public void invalidateCacheSpecific() {

    }

    @Override
    public boolean isCached() {
        return true;
    }
}
