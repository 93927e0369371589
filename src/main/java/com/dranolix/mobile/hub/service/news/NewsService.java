/*
 * Declares the news service: loading and reloading news, its source URL and the fetched news list.
 */
package com.dranolix.mobile.hub.service.news;

import com.dranolix.mobile.hub.news.NewsBean;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface NewsService extends Service{
    void load();
    void reload();

    String getUrl();
    List<NewsBean> getNewsFromWebsite();
}
