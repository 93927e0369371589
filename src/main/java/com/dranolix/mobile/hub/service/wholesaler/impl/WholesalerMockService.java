/*
 * Wholesaler service for MOCK mode that never calls the connector it is given, keeps no cache, and
 * answers every lookup with no wholesaler.
 */
package com.dranolix.mobile.hub.service.wholesaler.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

/**
 * Mock implementation: no tool has a wholesaler.
 */
public class WholesalerMockService extends WholesalerBaseService {

    public WholesalerMockService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }

    @Override
    public void invalidateCache() {
    }

    @Override
    public Wholesaler getWholesaler(ToolModelView toolModelView) {
        // Always null, which callers must handle anyway because the real service also returns null
        // for a tool without a wholesaler.
        return null;
    }
}
