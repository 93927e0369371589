package com.dranolix.mobile.hub;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import com.dranolix.mobile.hub.context.MainContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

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
        // Each launch is a new process: the app's context singleton starts empty.
        java.lang.reflect.Field context = MainContext.class.getDeclaredField("mainContext");
        context.setAccessible(true);
        context.set(null, null);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper, and lets background tasks finish, until the condition holds (at most 20 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + 20000;
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (SystemClock.uptimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            looper.idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getNavController().getCurrentDestination().getId();
    }

    /** Starts the app, waits for the login screen and signs in there as a person would. */
    public static MainActivity signIn(String email, String password) throws Exception {
        MainActivity activity = launch(null).get();
        waitFor(() -> destination(activity) == R.id.login);
        ((EditText) activity.findViewById(R.id.user_mail)).setText(email);
        ((EditText) activity.findViewById(R.id.user_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    /** The visible texts under a view, joined by " | ". */
    public static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (!t.isEmpty()) {
                b.append(b.length() > 0 ? " | " : "").append(t);
            }
        }
        return b.toString();
    }
}
