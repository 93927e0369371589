package com.dranolix.mobile.hub.service.toolmodel.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

/**
 * Mock implementation: no catalogue, so lookups return null and nothing is compatible.
 */
public class ToolModelMockService extends ToolModelBaseService {

    public ToolModelMockService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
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
    public List<ToolModel> getAllToolModels() {
        // Returns null, not an empty list, so callers must check for null before they iterate.
        return null;
    }

    @Override
    public ToolModel getToolModel(String code) {
        // Returns null for every code, which the interface defines as the not-found case.
        return null;
    }

    @Override
    public boolean hasCompatibleModelToAssociate(Tool tool) {
        return false;
    }
}
