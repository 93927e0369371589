/*
 * Mock profile context that keeps a UserContext reference and can build a profile URL. Every
 * profile, edit, field-update and wallet call returns null, and the reload overloads delegate to
 * getUserProfile, so they return null too.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

public class UserProfileContextMock extends UserProfileContextBase {

    /**
     * This private TAG has the same value as the public one in UserProfileContextBase and hides
     * that field for code inside this class.
     */
    private final static String TAG = "ProfileContext";
    private UserContext userContext;

    private String getProfileUrl() {
        return KctApi.getProfileUrl(apiType);
    }

    public UserProfileContextMock(KctApiType apiType) {
        super(apiType);
    }

    private UserContext getUserContext() {
        return userContext;
    }

    @Override
    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    /**
     * UserContextReal.signin treats a null profile from its profile context as an invalid stored
     * token and falls back to credentials.
     */
    @Override
    public UserProfileBean getUserProfile(UserBean userBean) {
        return null;
    }

    @Override
    public UserProfileBean reloadProfile(UserBean userBean) {
        return getUserProfile(userBean);
    }

    @Override
    public UserProfileBean reloadProfile(UserProfileBean userProfileBean) {
        // A profile whose getUserBean is null still reaches getUserProfile; a null profile
        // argument throws NullPointerException before delegating.
        return reloadProfile(userProfileBean.getUserBean());
    }

    @Override
    public UserProfileBean editProfile(UserProfileBean originalProfile) {
        return null;
    }

    @Override
    public UserProfileBean editProfile(UserProfileBean originalProfile, UserProfileBean editedProfile) {
        return null;
    }

    @Override
    public UserProfileBean updateProfileField(UserProfileBean userProfileBean, UserProfileField userProfileField, Object value) {
        return null;
    }

    @Override
    public UserWallet getUserWallet(){
        return null;
    }

    @Override
    public UserWalletDetails getUserWalletDetails(){
        return null;
    }

}
