/*
 * Connector-backed statistics implementation. Each lookup logs the tool id and then passes the
 * request to the tool statistics context taken from the connector. Cache invalidation goes to that
 * same context.
 */
package com.dranolix.mobile.hub.service.statistics.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

public class StatisticsBusinessService extends StatisticsBaseService {

    public StatisticsBusinessService(Context context, KctConnector kctConnector, boolean doInit) {
        super(context, kctConnector, doInit);
    }

    public StatisticsBusinessService(MainContext mainContext, KctConnector kctConnector, boolean doInit) {
        super(mainContext, kctConnector, doInit);
    }

    @Override
    public ServiceType getServiceType() {
        // Returns REAL even though the factory also builds this class for the TEST type.
        return ServiceType.REAL;
    }

    @Override
    public ToolStatistics getToolStatistics(Tool tool) throws KctException {
        // Building the log message dereferences tool, so a null tool fails here with a
        // NullPointerException before the connector is reached.
        logDebug(getTAG(), "getToolStatistics by tool with id [" + tool.getId() + "]");
        return this.kctConnector.getToolStatisticsContext().getToolStatistics(tool);
    }

    @Override
    public ToolStatistics getToolStatistics(ToolModelView toolModelView) throws KctException {
        // The id is read through toolModelView.getTool(), so both the view and its tool must be
        // non-null.
        logDebug(getTAG(), "getToolStatistics by toolModelView with id [" + toolModelView.getTool().getId() + "]");
        return this.kctConnector.getToolStatisticsContext().getToolStatistics(toolModelView);
    }

    @Override
    public void invalidateCache() {
        this.kctConnector.getToolStatisticsContext().invalidateCache();
    }

}
