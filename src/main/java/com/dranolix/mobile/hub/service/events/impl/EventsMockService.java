/*
 * Mock events service that never uses the network. getUrl returns null, and both event getters
 * return a new empty list on each call. Because getEventsFromWebsite is overridden, the base cache
 * is bypassed and cachedEvents stays null. The service reports ServiceType.MOCK.
 */
package com.dranolix.mobile.hub.service.events.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.events.EventBean;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class EventsMockService extends EventsBaseService {

    public EventsMockService(Context context,  boolean initialize) {
        super(context, initialize);
    }

    public EventsMockService(MainContext mainContext,  boolean initialize) {
        super(mainContext, initialize);
    }

    @Override
    public String getUrl(){
        return null;
    }


    @Override
    public List<EventBean> getEventsFromWebsite(){
        return new ArrayList<>();
    }

    @Override
    public List<EventBean> getEventsFromWebsiteSpecific(){
        return new ArrayList<>();
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }
}
