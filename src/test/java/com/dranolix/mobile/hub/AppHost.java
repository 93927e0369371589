package com.dranolix.mobile.hub;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Does the host's part under Robolectric: one stand-in server for the run with the app's server
 * setting on it, the manifest's content providers that the system would install, then MainActivity.
 */
public final class AppHost {

    private static StandInServer server;

    private AppHost() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty(ServerUrl.PROPERTY, server.url());
        return server;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ActivityController<MainActivity> launch(Intent intent) throws Exception {
        server();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
