/*
 * Chooses the implementation for a service type: REAL and TEST both get the business service, MOCK
 * gets the mock, each built with the same context, connector and demo flag, and any other type
 * yields null.
 */
package com.dranolix.mobile.hub.service.profiletool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;

public class ProfileToolServiceFactory {

    /**
     * @param serviceType
     * @param mainContext
     * @param kctConnector
     * @param isDemoModeEnabled
     * @return
     */
    public static ProfileToolService create(final ServiceType serviceType, final MainContext mainContext, final KctConnector kctConnector, final boolean isDemoModeEnabled) {
        ProfileToolService service = null;

        // A null serviceType throws NullPointerException at the switch.
        switch (serviceType) {

            case REAL:
            case TEST:
                service = new ProfileToolBusinessService(mainContext, kctConnector, isDemoModeEnabled);
                break;

            case MOCK:
                service = new ProfileToolMockService(mainContext, kctConnector, isDemoModeEnabled);
                break;

            default:
                break;
        }

        return service;
    }
}
