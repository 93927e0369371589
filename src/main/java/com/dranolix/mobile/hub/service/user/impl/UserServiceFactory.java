/*
 * Chooses the user service implementation for a ServiceType: MOCK gives UserMockService, TEST and
 * REAL share UserBusinessService, and any other type yields null.
 */
package com.dranolix.mobile.hub.service.user.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.user.UserService;

public class UserServiceFactory {
    /**
     * Create service.
     *
     * @param type         ServiceType
     * @param mainContext  Main context
     * @param kctConnector kct connector
     * @param debug        debug enabled
     * @return user service
     */
    public static UserService create(ServiceType type,
                                     MainContext mainContext,
                                     KctConnector kctConnector,
                                     boolean debug) {
        UserBaseService service = null;
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case MOCK:
                service = new UserMockService(mainContext, kctConnector, debug);
                break;
            // TEST falls through to REAL, so test runs use the connector-backed service.
            case TEST:
            case REAL:
                service = new UserBusinessService(mainContext, kctConnector, debug);
                break;
            default:
                break;
        }
        return service;
    }
}
