/*
 * Base for events services that keeps the event list in memory. getEventsFromWebsite calls the
 * subclass's getEventsFromWebsiteSpecific only while cachedEvents is null, and load simply
 * triggers that. reload clears the field before loading again. init loads eagerly only when
 * refreshCache is true.
 */
package com.dranolix.mobile.hub.service.events.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.events.EventBean;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.events.EventsService;

import java.util.List;

abstract public class EventsBaseService extends ServiceBase implements EventsService {
    private static final String TAG = "EventsService";
    /**
     * Null means not loaded yet. A fetch that returns null therefore leaves the list unloaded, and
     * the next call fetches again.
     */
    public List<EventBean> cachedEvents = null;

    public EventsBaseService(Context context, boolean initialize) {
        super(context, initialize);
    }

    public EventsBaseService(MainContext mainContext, boolean initialize) {
        super(mainContext, initialize);
    }

    /**
     * This does not clear cachedEvents. Only reload forces a new fetch.
     */
    @Override
    public void invalidateCache() {
    }

    @Override
    public void deleteSavedData() {
    }

    @Override
    public String getTAG() {
        return TAG;
    }


    @Override
    public void init(boolean refreshCache) {
        if (refreshCache) {
            load();
        }
    }

    @Override
    abstract public String getUrl();

    @Override
    public void load() {
        getEventsFromWebsite();
    }

    @Override
    public List<EventBean> getEventsFromWebsite() {
        if (cachedEvents == null) {
            cachedEvents = getEventsFromWebsiteSpecific();
        }
        return cachedEvents;
    }

    abstract public List<EventBean> getEventsFromWebsiteSpecific();

    @Override
    public void reload() {
        // Clearing first is what forces a new fetch, because load alone would return the cached
        // list.
        cachedEvents = null;
        load();
    }
}
