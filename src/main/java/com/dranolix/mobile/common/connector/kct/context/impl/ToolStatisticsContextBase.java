/*
 * Base for tool statistics contexts. Both public getToolStatistics overloads end in the abstract
 * getToolStatisticsSpecific, which subclasses implement. getToolKolStatistics is a separate
 * abstract entry point that returns only the KOL items. No statistics are held at this level.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolStatisticsContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

public abstract class ToolStatisticsContextBase extends KctContextBase implements ToolStatisticsContext {

    public static final String TAG = "ToolStatisticsContext";

    public ToolStatisticsContextBase(KctApiType kctApiType) {
        super(kctApiType);
    }

    @Override
    public ToolStatistics getToolStatistics(ToolModelView toolModel) throws KctException {
        // toolModel must be non-null; its tool is passed on unchecked, so a null tool reaches the
        // subclass.
        return this.getToolStatistics(toolModel.getTool());
    }

    @Override
    public ToolStatistics getToolStatistics(Tool tool) throws KctException {
        return this.getToolStatisticsSpecific(tool);
    }

    public abstract List<ToolKolStatisticItem> getToolKolStatistics(Tool tool) throws KctException;

    public abstract ToolStatistics getToolStatisticsSpecific(Tool tool) throws KctException;

}
