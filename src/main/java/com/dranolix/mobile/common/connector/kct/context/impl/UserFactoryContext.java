/*
 * Picks the user context for an API type: STAGING and PRODUCTION get the networked UserContextReal
 * and MOCK the canned one; any other value falls back to a real production context.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class UserFactoryContext {

    public static UserContext create(KctApiType apiType) {
        KctLog.d("Create UserContext");
        switch (apiType) {
            case STAGING:
            case PRODUCTION:
                return new UserContextReal(apiType);
            case MOCK:
                return new UserContextMock(apiType);
        }
        return new UserContextReal(KctApiType.PRODUCTION);
    }
}
