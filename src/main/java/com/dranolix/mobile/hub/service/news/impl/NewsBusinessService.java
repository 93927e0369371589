/*
 * Fetches news over the network for the device's current language. getUrl picks the address,
 * preferring a per-language URL from the util URLs service and falling back to the built-in
 * template, and caches it together with its language. getNewsFromWebsiteSpecific passes that URL
 * to NewsWebsiteGrabber, and the base class caches the resulting list.
 */
package com.dranolix.mobile.hub.service.news.impl;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import android.content.Context;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.news.NewsBean;
import com.dranolix.mobile.hub.news.NewsWebsiteGrabber;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;
import java.util.Locale;

public class NewsBusinessService extends NewsBaseService {

    // "XID" is replaced by the language code
    private static final String NEWS_URL = ServerUrl.of("https://vendor.example/XID/news");
    private final boolean useUtilUrls = true;
    private String url = null;
    private String langId = null;

    public NewsBusinessService(Context ctx, boolean initNow) {
        super(ctx, initNow);
    }

    public NewsBusinessService(MainContext mainContext, boolean initNow) {
        super(mainContext, initNow);
    }

    //region Service
    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
    //endregion Service

    @Override
    public List<NewsBean> getNewsFromWebsiteSpecific() {
        NewsWebsiteGrabber newsWebsiteGrabber = new NewsWebsiteGrabber();
        return newsWebsiteGrabber.getNews(getUrl());
    }


    @Override
    public String getUrl() {
        if (useUtilUrls) {
            // The cached URL is reused only while the default locale's language matches the one it
            // was built for. url is set only after langId, so langId is non-null whenever url is.
            if (url != null && langId.equals(Locale.getDefault().getLanguage()))
                return url;

            langId = Locale.getDefault().getLanguage();
            url = null;
            UtilUrl utilUrl;
            try {
                utilUrl = this.mainContext.getMainServices().getUtilUrlsService().getNewsUrl(langId);
                if (utilUrl != null)
                    url = utilUrl.getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For example, with default language de and no util URL, XID in the template becomes
            // de.
            if (url == null)
                url = NEWS_URL.replaceAll("XID", langId != null ? langId.toLowerCase() : "en");
        }
        else
            url = null;
        return url;
    }

    @Override
    public void invalidateCache() {
        super.invalidateCache();
        this.url = null;
        this.langId = null;
    }
}
