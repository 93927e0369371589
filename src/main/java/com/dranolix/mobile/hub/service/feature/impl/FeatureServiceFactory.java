/*
 * Chooses the feature service implementation for a service type. REAL and TEST both get
 * FeatureBusinessService, MOCK gets FeatureMockService, and any other type gets null.
 */
package com.dranolix.mobile.hub.service.feature.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.feature.FeatureService;

public class FeatureServiceFactory
{
    public static FeatureService create(ServiceType serviceType,
                                                  MainContext mainContext,
                                                  KctConnector kctConnector,
                                                  boolean isDebugMode)
    {
        FeatureService result;
        // A null serviceType makes this switch throw NullPointerException before any case is
        // tried, so callers must pass a type.
        switch (serviceType)
        {
            case REAL:
            case TEST:
                result = new FeatureBusinessService(mainContext, kctConnector, isDebugMode);
                break;
            case MOCK:
                result = new FeatureMockService(mainContext, kctConnector, isDebugMode);
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
