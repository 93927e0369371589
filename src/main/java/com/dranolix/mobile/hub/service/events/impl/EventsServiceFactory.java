/*
 * Chooses the events implementation by service type. REAL and TEST both build
 * EventsBusinessService, MOCK builds EventsMockService, and any other type returns null.
 * refreshCache is passed on as the constructor's initialize flag.
 */
package com.dranolix.mobile.hub.service.events.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.events.EventsService;

public class EventsServiceFactory {

    public static EventsService create(ServiceType serviceType, MainContext mainContext, boolean refreshCache) {
        EventsBaseService ret=null;
        switch (serviceType) {
            case REAL:
            case TEST:
                ret = new EventsBusinessService(mainContext, refreshCache);
                break;
            case MOCK:
                ret = new EventsMockService(mainContext, refreshCache);
            default:
                break;
        }
        return ret;
    }


}
