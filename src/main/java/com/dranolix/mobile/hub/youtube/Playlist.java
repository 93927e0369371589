/*
 * Mutable holder for one playlist entry: a code, a name, a language code and the YouTube playlist
 * ID that YouTubeGetPlaylist reads through getPlaylistCode when it fetches videos.
 */
package com.dranolix.mobile.hub.youtube;

public class Playlist {

    private String code;
    private String name;

    /**
     * Defaults to en until setLangCode replaces it; null can still be set.
     */
    private String langCode = "en";

    private String playlistCode;

    public String getCode() {
        return code;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getName() {
        return name;
    }

    public String getPlaylistCode() {
        return playlistCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaylistCode(String playlistCode) {
        this.playlistCode = playlistCode;
    }
}
