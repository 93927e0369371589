/*
 * Serves YouTube playlists from an in-memory map and calls the subclass's
 * getYoutubePlaylistSpecific only on a cache miss. getYoutubePlaylist strips variant suffixes from
 * the code, tries the requested language and then "en", and stores each fetched list under the
 * language of its first playlist. Subclasses reach the injected UtilUrlsService through
 * getUtilUrlsService, and invalidateCache and deleteSavedData both empty the map.
 */
package com.dranolix.mobile.hub.service.video.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.hub.service.video.VideoService;
import com.dranolix.mobile.hub.youtube.Playlist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VideoBaseService extends ServiceBase implements VideoService
{

    public static final String LANG_DEFAULT = "en";

    private final UtilUrlsService utilUrlsService;
    /**
     * Keys are code + "_" + lowercase language, such as "home_en"; values may be empty lists.
     */
    private Map<String, List<Playlist>> youtubePlaylistCache;

    public VideoBaseService(MainContext context, final UtilUrlsService utilUrlsService, boolean forceOfflineModeEnabled)
    {
        super(context, forceOfflineModeEnabled);
        this.utilUrlsService = utilUrlsService;
        youtubePlaylistCache = new HashMap<String, List<Playlist>>();
    }

    public VideoBaseService(Context context, final UtilUrlsService utilUrlsService, boolean forceOfflineModeEnabled)
    {
        super(context, forceOfflineModeEnabled);
        this.utilUrlsService = utilUrlsService;
        youtubePlaylistCache = new HashMap<String, List<Playlist>>();
    }



    @Override
    public String getTAG()
    {
        return "VideoService";
    }

    @Override
    public void invalidateCache()
    {
        youtubePlaylistCache.clear();
    }

    @Override
    public void deleteSavedData()
    {
        invalidateCache();
    }


    @Override
    public List<Playlist> getYoutubePlaylist(String code, String langCode)
    {
        List<Playlist> values = null;

        if (code != null)
        {
            code = adaptToolModelCode(code);

            if (langCode != null)
            {
                // Lowercasing lets "FR" and "fr" share one entry.
                values = youtubePlaylistCache.get(code + "_" + langCode.toLowerCase());
            }
            if (values == null)
            {
                // A cached "en" list is served for any language with no entry of its own. If a
                // fetch for "fr" returned only "en" playlists, the list is stored under "x_en", so
                // later "fr" calls are answered from the cache without fetching again.
                values = youtubePlaylistCache.get(code + "_" + LANG_DEFAULT);
            }
        }
        else
        {
        	String homeCode = "home";
            if (langCode != null)
            {
                values = youtubePlaylistCache.get(homeCode + "_" + langCode.toLowerCase());
            }
            if (values == null)
            {
                values = youtubePlaylistCache.get("home_" + LANG_DEFAULT);
            }
        }


        if (values == null)
        {
            if (code == null)
            {
                // The subclass receives "home" rather than null.
                code = "home";
            }

            List<Playlist> result = getYoutubePlaylistSpecific(code, langCode);
            if (result != null)
            {
            	String currentCode = code + "_" + (langCode != null ? langCode.toLowerCase() : LANG_DEFAULT);
                if (result.size() > 0)
                {
                    // The key takes the language of the first playlist, which may differ from the
                    // requested one; an empty list is keyed by the requested language, or "en"
                    // when none was given, and is then returned from the cache on later calls.
                    currentCode = code + "_" + result.get(0).getLangCode();
                }
                youtubePlaylistCache.put(currentCode, result);
            }
            else
            {
                // A null result is not cached, so the next call fetches again.
                result = new ArrayList<Playlist>();
            }
            values = result;
        }

        return values;
    }

    public UtilUrlsService getUtilUrlsService()
    {
        return utilUrlsService;
    }

    public abstract List<Playlist> getYoutubePlaylistSpecific(String code, String langCode);

    /**
     * replaceAll removes every occurrence of each suffix anywhere in the string, so "a_km_old"
     * becomes "a".
     */
    private String adaptToolModelCode(String toolType)
    {
        toolType = toolType.replaceAll("_old", "");
        toolType = toolType.replaceAll("_new", "");
        toolType = toolType.replaceAll("_km", "");
        toolType = toolType.replaceAll("_hc", "");

        return toolType;
    }

}
