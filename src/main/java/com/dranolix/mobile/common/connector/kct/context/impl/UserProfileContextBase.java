/*
 * Shared base for profile contexts that caches the current UserProfileBean. The cache is cleared
 * through invalidateCacheSpecific or invalidateCurrentUserProfile. setCurrentUserProfile stores a
 * profile only while isCached reports true and stores null otherwise, in which case
 * existCurrentUserProfile reports false.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public abstract class UserProfileContextBase extends KctContextBase implements UserProfileContext {

    public final static String TAG = "ProfileContext";
    private UserProfileBean currentUserProfile;

    public UserProfileContextBase(KctApiType apiType) {
        super(apiType);
    }

    public UserProfileBean getCurrentUserProfile() {
        return currentUserProfile;
    }

    public boolean existCurrentUserProfile () {
        return getCurrentUserProfile() != null;
    }

    /**
     * Clears the field directly, without the isCached check the setter applies.
     */
    @Override
    public void invalidateCacheSpecific() {
        currentUserProfile = null;
    }

    public void invalidateCurrentUserProfile() {
        setCurrentUserProfile(null);
    }

    public void setCurrentUserProfile(UserProfileBean userProfileBean) {
        this.currentUserProfile = isCached() ? userProfileBean : null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
