/*
 * Creates the market service as a new MarketBusinessService bound to the given main context and
 * KCT connector. initNow is handed on to its base class.
 */
package com.dranolix.mobile.hub.service.market.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.market.MarketService;

public class MarketServiceFactory {
    public static MarketService create(ServiceType serviceType, MainContext mainContext, KctConnector cnt, boolean initNow) {
        return new MarketBusinessService(mainContext, cnt, initNow);
    }
}
