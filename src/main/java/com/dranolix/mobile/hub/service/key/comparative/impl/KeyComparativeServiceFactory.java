/*
 * Chooses the key comparative service implementation for a service type, passing the same context,
 * connector and cache flag to whichever one it builds.
 */
package com.dranolix.mobile.hub.service.key.comparative.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.key.comparative.KeyComparativeService;

public class KeyComparativeServiceFactory {
    /**
     * REAL and TEST both yield the business service and MOCK yields the mock. Any other value
     * leaves the result null, and a null ofType throws NullPointerException at the switch.
     */
    public static KeyComparativeService create(ServiceType ofType, MainContext mainContext, KctConnector kctConnector, boolean cache) {

        KeyComparativeService keyComparativeService = null;
        switch (ofType) {
            case REAL:
                keyComparativeService = new KeyComparativeBusinessService(mainContext, kctConnector, cache);
                break;
            case TEST:
                keyComparativeService = new KeyComparativeBusinessService(mainContext, kctConnector, cache);
                break;
            case MOCK:
                keyComparativeService = new KeyComparativeMockService(mainContext, kctConnector, cache);
                break;
        }

        return keyComparativeService;
    }

}
