/*
 * Picks the wholesaler service implementation for a ServiceType, building a new instance on each
 * call.
 */
package com.dranolix.mobile.hub.service.wholesaler.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.wholesaler.WholesalerService;

/**
 * REAL and TEST get the business service, MOCK the mock. Any other type yields null.
 */
public class WholesalerServiceFactory {

    public static WholesalerService create(ServiceType serviceType,
                                           MainContext mainContext,
                                           KctConnector kctConnector,
                                           boolean isDebugMode) {
        // Switching on a null enum throws NullPointerException, so serviceType must not be null. A
        // ServiceType added later falls to default and gives null, which the caller must check.
        switch (serviceType) {
            case REAL:
            case TEST:
                return new WholesalerBusinessService(mainContext, kctConnector, isDebugMode);
            case MOCK:
                return new WholesalerMockService(mainContext, kctConnector, isDebugMode);
            default:
                return null;
        }
    }
}
