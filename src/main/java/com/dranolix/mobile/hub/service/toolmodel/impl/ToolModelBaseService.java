/*
 * Shared base for the real and mock tool model services. It passes the context and debug flag to
 * ServiceBase, keeps the connector for subclasses, and gives the log tag.
 */
package com.dranolix.mobile.hub.service.toolmodel.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.toolmodel.ToolModelService;

public abstract class ToolModelBaseService extends ServiceBase implements ToolModelService {

    private static final String TAG = "ToolModelService";

    /**
     * Public and not final. Subclasses reach the tool model context through it on every call.
     */
    public KctConnector kctConnector;

    public ToolModelBaseService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.kctConnector = kctConnector;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void deleteSavedData() {
        // There is no data to save... Only in cache!!!.
    }
}
