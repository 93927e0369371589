/*
 * Mock statistics context that returns null from both statistics calls and holds nothing to
 * invalidate.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolStatistics;

import java.util.List;

public class ToolStatisticsContextMock extends ToolStatisticsContextBase {

    public ToolStatisticsContextMock(KctApiType kctApiType) {
        super(kctApiType);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public List<ToolKolStatisticItem> getToolKolStatistics(Tool tool) {
        // Returns null, not an empty list, so callers see no items at all.
        return null;
    }

    @Override
    public void invalidateCacheSpecific() {

    }

    @Override
    public ToolStatistics getToolStatisticsSpecific(Tool tool) {
        return null;
    }
}
