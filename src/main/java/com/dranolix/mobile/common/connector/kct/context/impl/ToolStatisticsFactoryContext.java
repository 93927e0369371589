/*
 * Picks the ToolStatisticsContext for an API type: MOCK gets the null-returning mock, while
 * PRODUCTION, STAGING and any other value get the HTTP-backed context, one new instance per call.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolStatisticsContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ToolStatisticsFactoryContext {

    public static ToolStatisticsContext create(KctApiType kctApiType) {
        KctLog.d("Create ToolStatisticsContext");
        // Switching on a null enum throws NullPointerException.
        switch (kctApiType) {
            case PRODUCTION:
            case STAGING:
                return new ToolStatisticsContextReal(kctApiType);
            case MOCK:
                return new ToolStatisticsContextMock(kctApiType);
            default:
                return new ToolStatisticsContextReal(kctApiType);
        }
    }

}
