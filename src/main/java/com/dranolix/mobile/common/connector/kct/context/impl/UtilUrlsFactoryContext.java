package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class UtilUrlsFactoryContext {
    /**
     * This method create the {@link com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext} based on
     * the {@link KctApiType} passed
     * @param kctApiType the kct api type (production, mock, staging)
     * @return {@link com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext}
     */

    public static UtilUrlsContext create(KctApiType kctApiType)
    {
        KctLog.d("Create UtilUrlsContext");

        // PRODUCTION and STAGING both get the real context, and only MOCK gets the mock. A null
        // kctApiType throws NullPointerException at this switch.
        switch (kctApiType)
        {
            case PRODUCTION: return new UtilUrlsContextReal(kctApiType);
            case STAGING: return new UtilUrlsContextReal(kctApiType);
            case MOCK: return new UtilUrlsContextMock(kctApiType);
        }

        // Any other enum constant falls back to the real context.
        return new UtilUrlsContextReal(kctApiType);
    }
}
