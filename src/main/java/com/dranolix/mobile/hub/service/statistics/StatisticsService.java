/*
 * Declares how tool statistics are fetched, from either a Tool or a ToolModelView. Any failure
 * reaches the caller as a KctException.
 */
package com.dranolix.mobile.hub.service.statistics;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;
import com.dranolix.mobile.hub.service.Service;

public interface StatisticsService extends Service {

    ToolStatistics getToolStatistics(Tool tool) throws KctException;

    /**
     * Overload for callers that hold a view model rather than the tool itself.
     */
    ToolStatistics getToolStatistics(ToolModelView toolModelView) throws KctException;

}
