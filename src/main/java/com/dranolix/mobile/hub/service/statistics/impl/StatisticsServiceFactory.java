/*
 * Maps a service type to a statistics implementation. REAL and TEST both get the connector-backed
 * class, and MOCK gets the null-returning one.
 */
package com.dranolix.mobile.hub.service.statistics.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.statistics.StatisticsService;

public class StatisticsServiceFactory {

    public static StatisticsService create(ServiceType type, MainContext mainContext, final KctConnector kctConnector, boolean doInit){
        StatisticsBaseService service = null;
        switch (type) {
            case REAL:
            case TEST:
                service = new StatisticsBusinessService(mainContext, kctConnector, doInit);
                break;
            case MOCK:
                service = new StatisticsMockService(mainContext, kctConnector, doInit);
                break;
            // Any other type leaves service null, so the caller receives null rather than an
            // exception. A null type throws a NullPointerException at the switch.
            default:
                break;
        }
        return service;
    }

}
