/*
 * Real events service that scrapes events from a web page with EventsWebsiteGrabber, choosing the
 * page by device language. getUrl asks the util-URLs service for a language-specific URL and
 * remembers it together with the language it was resolved for. When that lookup fails or returns
 * nothing, it falls back to a fixed path on EVENTS_URL.
 */
package com.dranolix.mobile.hub.service.events.impl;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import android.content.Context;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.events.EventBean;
import com.dranolix.mobile.hub.events.EventsWebsiteGrabber;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;
import java.util.Locale;

public class EventsBusinessService extends EventsBaseService {

    private static final String EVENTS_URL = ServerUrl.of("https://www.vendor.example/");

    /**
     * Fixed at true, so getUrl always takes the lookup branch.
     */
    private final boolean useUtilUrls = true;
    private String url = null;
    private String langId = null;

    public EventsBusinessService(Context context, boolean initialize) {
        super(context, initialize);
    }

    public EventsBusinessService(MainContext mainContext, boolean initialize) {
        super(mainContext, initialize);
    }

    @Override
    public List<EventBean> getEventsFromWebsiteSpecific() {
        EventsWebsiteGrabber eventsWebsiteGrabber = new EventsWebsiteGrabber();
        return eventsWebsiteGrabber.getEvent(getUrl());
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public String getUrl() {

        //useUtilUrls is used to call or not utilUrls rest services
        if (useUtilUrls) {
            //check memory cache
            if (url == null || !langId.equals(Locale.getDefault().getLanguage()))  {
                // This block runs when nothing is remembered yet or the default locale's language
                // has changed. A non-null url implies langId was set at the same time, so the
                // equals call never sees a null langId.
                langId = Locale.getDefault().getLanguage();
                url = null;
                // Any exception from the lookup is printed and swallowed, so the fallback below
                // still runs.
                try {
                    UtilUrl utilUrl = mainContext.getMainServices().getUtilUrlsService().getEventsUrl(langId);
                    if (utilUrl != null) {
                        url = utilUrl.getUrl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (url == null) {
                    url = EVENTS_URL;
                    // For example, language "it" gives EVENTS_URL plus "it/eventi", while "fr" or
                    // any other language gives EVENTS_URL plus "en/events".
                    if ((langId==null) || langId.toLowerCase().equals("it")) {
                        url = EVENTS_URL + "it/eventi";
                    } else
                    {
                        url = EVENTS_URL + "en/events";
                    }
                }
            }
        }
        return url;
    }

    @Override
    public void invalidateCache() {
        super.invalidateCache();
        // Clearing both fields makes the next getUrl redo the lookup. Cached events are kept.
        url = null;
        langId = null;
    }



}
