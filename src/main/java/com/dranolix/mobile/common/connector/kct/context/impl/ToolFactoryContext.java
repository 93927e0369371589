/*
 * Picks the ToolContext for an API type: MOCK gets the mock context, while PRODUCTION, STAGING and
 * any other value get the HTTP-backed one.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ToolFactoryContext {

    public static ToolContext create(KctApiType kctApiType) {
        KctLog.d("Create ToolContext");
        // Switching on a null enum throws NullPointerException.
        switch (kctApiType) {
            case PRODUCTION:
            case STAGING:
                return new ToolContextReal(kctApiType);
            case MOCK:
                return new ToolContextMock(kctApiType);
            default:
                return new ToolContextReal(kctApiType);
        }
    }

}
