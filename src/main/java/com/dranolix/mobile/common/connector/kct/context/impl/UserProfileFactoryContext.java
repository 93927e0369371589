/*
 * Picks the UserProfileContext implementation for an API type. STAGING and PRODUCTION get the
 * HTTP-backed context, MOCK gets the mock, and any other value falls through to the HTTP-backed
 * one.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class UserProfileFactoryContext {

    public static UserProfileContext create(KctApiType apiType) {
        KctLog.d("Create UserProfileContext");

        // Switching on a null enum throws NullPointerException, so apiType must be non-null.
        switch (apiType) {
            case STAGING:
            case PRODUCTION:
                return new UserProfileContextReal(apiType);

            case MOCK:
                return new UserProfileContextMock(apiType);
        }

        // default
        return new UserProfileContextReal(apiType);
    }
}
