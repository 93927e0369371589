/*
 * Real wholesaler service, used for both REAL and TEST, that forwards every request to the
 * connector's wholesaler context and adds no logic of its own.
 */
package com.dranolix.mobile.hub.service.wholesaler.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

public class WholesalerBusinessService extends WholesalerBaseService {

    public WholesalerBusinessService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {
        // Only clears the connector context's cache; the next getWholesaler goes back to that same
        // context.
        kctConnector.getWholesalerContext().invalidateCache();
    }

    @Override
    public Wholesaler getWholesaler(ToolModelView toolModelView) throws KctException {
        // A KctException from the context reaches the caller unchanged, because nothing here
        // catches or wraps it.
        return kctConnector.getWholesalerContext().getWholesaler(toolModelView);
    }
}
