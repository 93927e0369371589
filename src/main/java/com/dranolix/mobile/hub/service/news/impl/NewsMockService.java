/*
 * Mock news service that never touches the network: it reports no URL and returns a new empty
 * list. It overrides getNewsFromWebsite as well as the subclass hook, so the base class cache is
 * bypassed and each call yields a fresh list.
 */
package com.dranolix.mobile.hub.service.news.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.news.NewsBean;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class NewsMockService extends NewsBaseService {

    public NewsMockService(Context ctx, boolean initNow) {
        super(ctx, initNow);
    }

    public NewsMockService(MainContext mainContext, boolean initNow) {
        super(mainContext, initNow);
    }

    //region Service
    @Override
    public ServiceType getServiceType() {
        return ServiceType.MOCK;
    }
    //endregion Service



    @Override
    public List<NewsBean> getNewsFromWebsite() {
        List<NewsBean> listNewsBean = new ArrayList<NewsBean>();
        return  listNewsBean;
    }

    @Override
    public List<NewsBean> getNewsFromWebsiteSpecific() {
        List<NewsBean> listNewsBean = new ArrayList<NewsBean>();
        return  listNewsBean;
    }

    @Override
    public String getUrl() {
        // Returns null, as there is no source to fetch from.
        return null;
    }
}
