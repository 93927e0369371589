/*
 * Real tool model service. Every method fetches the connector's tool model context again and hands
 * the call straight to it, so caching and errors follow that context. The factory also builds this
 * class for TEST, yet getServiceType still answers REAL.
 */
package com.dranolix.mobile.hub.service.toolmodel.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

/**
 * Real implementation over the connector's tool model context. Its KCT exceptions reach the
 * caller unchanged.
 */
public class ToolModelBusinessService extends ToolModelBaseService {

    public ToolModelBusinessService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, kctConnector, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        // Answers REAL even when the factory built this object for TEST.
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {
        // Clears the connector's cache, so the next call reads the catalogue again.
        kctConnector.getToolModelContext().invalidateCache();
    }

    @Override
    public List<ToolModel> getAllToolModels() {
        return kctConnector.getToolModelContext().getAllToolModels();
    }

    @Override
    public ToolModel getToolModel(String code) throws KctException {
        // A KctException from the connector reaches the caller unchanged.
        return kctConnector.getToolModelContext().getToolModel(code);
    }

    @Override
    public boolean hasCompatibleModelToAssociate(Tool tool) {
        return kctConnector.getToolModelContext().hasCompatibleModelToAssociate(tool);
    }
}
