package com.dranolix.mobile.hub.service.statistics.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

public class StatisticsMockService extends StatisticsBaseService {

    public StatisticsMockService(Context context, KctConnector kctConnector, boolean doInit) {
        super(context, kctConnector, doInit);
    }

    public StatisticsMockService(MainContext mainContext, KctConnector kctConnector, boolean doInit) {
        super(mainContext, kctConnector, doInit);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }

    @Override
    public ToolStatistics getToolStatistics(Tool tool) {
        // Callers must handle a null result. Unlike the interface methods, no KctException is
        // declared here.
        return null;
    }

    @Override
    public ToolStatistics getToolStatistics(ToolModelView toolModelView) {
        return null;
    }

    @Override
    public void invalidateCache() {
    }

}
