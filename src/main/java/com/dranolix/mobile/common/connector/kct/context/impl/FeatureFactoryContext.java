/*
 * Chooses the feature context for an API type. PRODUCTION and STAGING get the HTTP-backed context,
 * MOCK gets the null-returning mock, and any other value falls back to the HTTP-backed one with
 * its type passed through.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.FeatureContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class FeatureFactoryContext {

    public static FeatureContext create(KctApiType apiType) {

        KctLog.d("Create ToolContext");

        switch (apiType) {
            case PRODUCTION:
            case STAGING: {
                return new FeatureContextReal(apiType);
            }
            case MOCK: {
                return new FeatureContextMock(apiType);
            }
            default:
                return new FeatureContextReal(apiType);
        }
    }

}
