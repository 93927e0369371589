package com.dranolix.mobile.hub.service.chat.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.chat.ChatService;

public class ChatServiceFactory {

    /**
     * Creates an instance of the chat service.
     *
     * @param serviceType      service type.
     * @param mainContext      context.
     * @param kctConnector     used to get chat urls.
     * @param refreshCache     used to init service.
     * @return the instance.
     */
    public static ChatService create(ServiceType serviceType, MainContext mainContext, KctConnector kctConnector, boolean refreshCache) {
        // The service type is not consulted: the real chat service is always returned, with
        // refreshCache forwarded as the initialize flag.
        return new ChatBusinessService(mainContext, kctConnector, refreshCache);
    }


}
