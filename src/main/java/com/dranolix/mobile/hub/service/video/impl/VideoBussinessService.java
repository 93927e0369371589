/*
 * Builds Playlist objects from the YouTube resource entries of UtilUrlsService, asking in the
 * requested language first and in LANG_DEFAULT when that gives nothing.
 */
package com.dranolix.mobile.hub.service.video.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.hub.youtube.Playlist;

import java.util.ArrayList;
import java.util.List;

public class VideoBussinessService extends VideoBaseService
{

    public VideoBussinessService(MainContext context, UtilUrlsService utilUrlsService, boolean forceOfflineModeEnabled)
    {
        super(context, utilUrlsService, forceOfflineModeEnabled);
    }

	public VideoBussinessService(Context context, UtilUrlsService utilUrlsService, boolean forceOfflineModeEnabled)
	{
		super(context, utilUrlsService, forceOfflineModeEnabled);
	}

    @Override
    public ServiceType getServiceType()
    {
        return ServiceType.REAL;
    }


    /**
     * Always returns a list, possibly empty, so VideoBaseService caches it. Each playlist takes
     * the code it was called with, and its language is lowercased, so the cache key built from the
     * first playlist matches the lowercase lookups.
     */
    @Override
    public List<Playlist> getYoutubePlaylistSpecific(String code, String langCode)
    {
        List<UtilUrl> utilUrls = null;

        // A null langCode goes straight to the LANG_DEFAULT query.
        if (langCode != null)
        {
            utilUrls = getUtilUrlsService().getYoutubeResources(code, langCode);
        }

        if (utilUrls == null || utilUrls.size() == 0)
        {
            utilUrls = getUtilUrlsService().getYoutubeResources(code, LANG_DEFAULT);
        }

        ArrayList<Playlist> playlists = new ArrayList<Playlist>();

        Playlist playlist;
        if (utilUrls != null)
        {
            for (UtilUrl utilUrl : utilUrls)
            {
                // Entries without a URL or language are skipped, since the playlist code and the
                // cache key depend on them.
                if (utilUrl.getUrl() != null && utilUrl.getLang() != null)
                {
                    playlist = new Playlist();
                    playlist.setCode(code);
                    playlist.setPlaylistCode(utilUrl.getUrl());
                    playlist.setLangCode(utilUrl.getLang().toLowerCase());

                    playlist.setName(utilUrl.getName());

                    playlists.add(playlist);
                }
            }
        }

        return playlists;
    }

}
