/*
 * Chooses the tool model service class for a service type. Each call returns a new instance.
 */
package com.dranolix.mobile.hub.service.toolmodel.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.toolmodel.ToolModelService;

/**
 * REAL and TEST get the business service, MOCK the mock. Any other type yields null.
 */
public class ToolModelServiceFactory {

    public static ToolModelService create(ServiceType serviceType,
                                          MainContext mainContext,
                                          KctConnector kctConnector,
                                          boolean isDebugMode) {
        // A null serviceType throws NullPointerException here, because Java switches on an enum by
        // calling ordinal.
        switch (serviceType) {
            case REAL:
            case TEST:
                // TEST falls through to the real service, so tests use the connector's catalogue
                // and not the mock.
                return new ToolModelBusinessService(mainContext, kctConnector, isDebugMode);
            case MOCK:
                return new ToolModelMockService(mainContext, kctConnector, isDebugMode);
            default:
                return null;
        }
    }
}
