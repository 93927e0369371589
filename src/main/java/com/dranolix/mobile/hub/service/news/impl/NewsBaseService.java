/*
 * Provides shared caching for news services. getNewsFromWebsite fetches through the subclass's
 * getNewsFromWebsiteSpecific once and keeps the list until reload or invalidateCache clears it.
 * load only triggers that fetch, and init calls load when initNow is true, so news can be fetched
 * eagerly.
 */
package com.dranolix.mobile.hub.service.news.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.news.NewsBean;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.news.NewsService;

import java.util.List;

public abstract class NewsBaseService extends ServiceBase implements NewsService {
    private static final String TAG = "NewsService";
    /**
     * Null means not fetched yet; if the subclass hook returns null, the next call fetches again.
     */
    private List<NewsBean> newsFromWebSite = null;

    public NewsBaseService(Context ctx, boolean initNow) {
        super(ctx, initNow);
    }

    public  NewsBaseService(MainContext mainContext, boolean initNow) {
        super(mainContext, initNow);
    }

    //region Service
    @Override
    public void deleteSavedData() {
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void init(boolean initNow) {
        if (initNow)
            this.load();
    }

    @Override
    public void invalidateCache() {
        newsFromWebSite = null;
    }
    //endregion Service



    //region NewsService
    @Override
    public void load() {
        getNewsFromWebsite();
    }

    @Override
    public void reload() {
        // Clearing first forces load to fetch fresh news instead of returning the cached list.
        newsFromWebSite = null;
        this.load();
    }

    @Override
    public List<NewsBean> getNewsFromWebsite() {
        if (newsFromWebSite == null)
            newsFromWebSite = getNewsFromWebsiteSpecific();

        return newsFromWebSite;
    }

    public abstract List<NewsBean> getNewsFromWebsiteSpecific();

    @Override
    public abstract String getUrl();
    //endregion NewsService
}
