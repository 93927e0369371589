/*
 * Shared base for the statistics service variants. It stores the connector passed in at
 * construction, returns a fixed log tag, and treats data deletion as a no-op. Subclasses supply
 * the service type, the two lookups and cache invalidation.
 */
package com.dranolix.mobile.hub.service.statistics.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.statistics.StatisticsService;

public abstract class StatisticsBaseService extends ServiceBase implements StatisticsService {

    private static final String TAG = "StatisticsService";

    public StatisticsBaseService(Context context, KctConnector kctConnector, boolean doInit) {
        super(context, doInit);
        this.kctConnector = kctConnector;
    }

    public StatisticsBaseService(MainContext mainContext, KctConnector kctConnector, boolean doInit) {
        super(mainContext, doInit);
        this.kctConnector = kctConnector;
    }

    /**
     * Public and non-final, so subclasses read it directly. It is assigned only after the super
     * constructor returns, so any code run from that constructor sees it as null.
     */
    public KctConnector kctConnector;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void deleteSavedData() {
        // No saved data
    }

}
