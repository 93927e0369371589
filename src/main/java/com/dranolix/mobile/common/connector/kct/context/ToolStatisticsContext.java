/*
 * Fetches statistics for a tool given as a Tool or a ToolModelView; both lookups can throw
 * KctException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

public interface ToolStatisticsContext extends KctContext {
    /**
     * The two overloads differ only in how the tool is identified.
     */
    ToolStatistics getToolStatistics(Tool tool) throws KctException;

    ToolStatistics getToolStatistics(ToolModelView toolModelView) throws KctException;
}
