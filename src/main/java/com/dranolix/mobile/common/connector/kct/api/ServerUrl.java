/*
 * A static helper that fixed URLs pass through; of reads the property on every call, so setting or
 * clearing it applies to the next URL at once.
 */
package com.dranolix.mobile.common.connector.kct.api;

/**
 * The one setting that points the app's fixed server URLs at another server: with the system
 * property hub.server set to http://127.0.0.1:PORT, https://HOST/path becomes
 * http://127.0.0.1:PORT/HOST/path. Unset, every URL stays as the code gives it.
 */
public final class ServerUrl {

    public static final String PROPERTY = "hub.server";

    private ServerUrl() {
    }

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        // A URL that already starts with the server comes back as is, so passing one through twice
        // does not nest the host again.
        if (server == null || server.isEmpty() || url == null || url.startsWith(server)) {
            return url;
        }
        return url.replaceFirst("^https?://", server + "/");
    }
}
