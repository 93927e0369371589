package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.WholesalerContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class WholesalerFactoryContext {

    /**
     * This method create the {@link com.dranolix.mobile.common.connector.kct.context.WholesalerContext} based on
     * the {@link KctApiType} passed
     * @param kctApiType the kct api type (production, mock, staging)
     * @return {@link com.dranolix.mobile.common.connector.kct.context.WholesalerContext}
     */

    public static WholesalerContext create(KctApiType kctApiType)
    {
        KctLog.d("Create WholesalerContext");

        // PRODUCTION and STAGING share the real context, and MOCK gets the mock, which always
        // returns null. A null kctApiType throws NullPointerException here.
        switch (kctApiType)
        {
            case PRODUCTION: return new WholesalerContextReal(kctApiType);
            case STAGING: return new WholesalerContextReal(kctApiType);
            case MOCK: return new WholesalerContextMock(kctApiType);
        }

        // Any other enum constant falls back to the real context.
        return new WholesalerContextReal(kctApiType);

    }
}
