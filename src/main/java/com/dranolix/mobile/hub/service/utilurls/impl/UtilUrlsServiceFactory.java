/*
 * Creates the UtilUrls service for a ServiceType: REAL, TEST and MOCK all give the same
 * UtilUrlsBussinessService, whose getServiceType reports REAL. Any other value gives null, and a
 * null serviceType throws NullPointerException at the switch.
 */
package com.dranolix.mobile.hub.service.utilurls.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.utilurls.UtilUrlsService;

public class UtilUrlsServiceFactory
{

    public static UtilUrlsService create(ServiceType serviceType, MainContext context, KctConnector connector, boolean forceOfflineModeEnabled)
    {
        UtilUrlsService utilService = null;
        switch (serviceType)
        {
            case REAL:
            case TEST:
            case MOCK:
                utilService = new UtilUrlsBussinessService(context, connector, forceOfflineModeEnabled);
                break;
        }
        return utilService;
    }

}
