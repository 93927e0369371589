/*
 * Picks the ToolModelContext for an API type: MOCK gets the empty-catalogue mock, while
 * PRODUCTION, STAGING and any other value get the HTTP-backed context. Each call builds a new
 * instance, so held catalogues are not shared between instances.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ToolModelFactoryContext {

    public static ToolModelContext create(KctApiType kctApiType) {
        KctLog.d("Create ToolModelContext");
        switch (kctApiType) {
            case PRODUCTION:
            case STAGING:
                return new ToolModelContextReal(kctApiType);
            case MOCK:
                return new ToolModelContextMock(kctApiType);
            default:
                return new ToolModelContextReal(kctApiType);
        }
    }

}
