/*
 * Chat service that holds a KctConnector and forwards its work to the connector's chat context.
 * getChatUrl passes its two arguments through unchanged, and invalidateCache clears that context's
 * cache. deleteSavedData does nothing, since nothing is stored locally.
 */
package com.dranolix.mobile.hub.service.chat.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.chat.ChatService;

public class ChatBusinessService extends ServiceBase implements ChatService {

    private KctConnector kctConnector;
    /**
     * Public and non-final, so code outside the class can replace the tag that getTAG returns.
     */
    public String TAG = "ChatBusinessService";

    public ChatBusinessService(MainContext mainContext, KctConnector kctConnector, boolean refreshCache) {
        super(mainContext,refreshCache);
        this.kctConnector = kctConnector;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {
        kctConnector.getChatContext().invalidateCache();
    }

    @Override
    public void deleteSavedData() {

    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public String getChatUrl(String serialNumber, String obfuscateData) {
        return kctConnector.getChatContext().getChatUrl(serialNumber, obfuscateData);
    }
}
