package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

public class UserContextMock extends UserContextBase {

    public UserContextMock(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public KctResponse signup(UserProfileBean userProfileBean) {
        return new KctResponse(KctResponseType.OK);
    }

    @Override
    public KctResponse signin(UserBean userBean) {
        return new KctResponse(KctResponseType.OK);
    }

    @Override
    public KctResponse signout(UserBean userBean) {
        return new KctResponse(KctResponseType.OK);
    }

    @Override
    public KctResponse changePassword(String password, String newPassword) {
        return new KctResponse(KctResponseType.OK);
    }

    @Override
    public KctResponse resendConfirmation(UserBean userBean) {
        return new KctResponse(KctResponseType.OK);
    }

    @Override
    public KctResponse isValid(UserBean userBean) {
        return new KctResponse(KctResponseType.OK);
    }

    /**
     * Unlike the other methods, this one still returns a URL from KctApi, built by the
     * change-password lookup for the configured API type.
     */
    @Override
    public String getRecoveryPasswordUrl() {
        return KctApi.getChangePasswordUrl(apiType);
    }
}
