/*
 * Contract for an events service that exposes an events URL, loads events, returns them and
 * reloads them.
 */
package com.dranolix.mobile.hub.service.events;

import com.dranolix.mobile.hub.events.EventBean;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface EventsService extends Service {

    String getUrl();

    void load();

    List<EventBean> getEventsFromWebsite();

    void reload(); //reload from network and update cache
}
