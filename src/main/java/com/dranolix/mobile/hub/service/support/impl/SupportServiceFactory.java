/*
 * Builds the support service. The serviceType argument is ignored, so every type, MOCK included,
 * gets the connector-backed implementation.
 */
package com.dranolix.mobile.hub.service.support.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.support.SupportService;

public class SupportServiceFactory {

    public static SupportService create(ServiceType serviceType, MainContext mainContext, KctConnector kctConnector, boolean init) {
        return new SupportBusinessService(mainContext, kctConnector, init);
    }

}
