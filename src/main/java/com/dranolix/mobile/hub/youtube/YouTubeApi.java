/*
 * Builds YouTube Data API clients and supplies the API key that request builders attach. A client
 * uses the Android-compatible HTTP transport, a Gson JSON factory and no request initializer, and
 * its root URL is whatever ServerUrl.of returns for the library default. The no-argument overload
 * takes the application name from MainContext and delegates to the other. The key is read from
 * string resources and Base64-decoded.
 */
package com.dranolix.mobile.hub.youtube;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import android.content.res.Resources;
import android.os.Build;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class YouTubeApi {

    public static YouTube getYouTubeApi() {

        MainContext mainContext = MainContext.getInstance();
        // Takes the application name from the MainContext singleton.
        return getYouTubeApi( mainContext.getAppName() );
    }

    public static YouTube getYouTubeApi(String appName) {

        // This object is used to make YouTube Data API requests.
        // No HttpRequest initializer is needed, so null is passed.
        GsonFactory gsonFactory = new GsonFactory();

        // newCompatibleTransport picks an HTTP transport suited to the Android version running the
        // app.
        HttpTransport transport = AndroidHttp.newCompatibleTransport();

        return new YouTube.Builder(transport, gsonFactory, null)
                .setApplicationName(appName)
                .setRootUrl(ServerUrl.of(YouTube.DEFAULT_ROOT_URL))
                .build();
    }

    /**
     * Below API level 26 (VERSION_CODES.O) java.util.Base64 is not available, so callers there
     * receive null instead of a key.
     */
    public static String getYouTubeApiKey() {

        MainContext mainContext = MainContext.getInstance();
        Resources resources = mainContext.getResources();
        String apiKey = resources.getString(R.string.youtube_data_api_key);

        // The key is stored Base64-encoded in the resources
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // An invalid Base64 resource value makes decode throw IllegalArgumentException, which
            // is not caught here.
            byte[] decodedBytes = Base64.getDecoder().decode(apiKey.getBytes(StandardCharsets.UTF_8));
            apiKey = new String(decodedBytes, StandardCharsets.UTF_8);
        }
        else {
            apiKey = null;
        }

        return apiKey;
    }

}
