/*
 * Declares the lookup of YouTube playlists by code and language.
 */
package com.dranolix.mobile.hub.service.video;

import com.dranolix.mobile.hub.service.Service;
import com.dranolix.mobile.hub.youtube.Playlist;

import java.util.List;

public interface VideoService extends Service
{

    List<Playlist> getYoutubePlaylist(String code, String lang);

}
