/*
 * Checks that the app reports the store's install referrer to Firebase Analytics once.
 * LoggedEvents shadows FirebaseAnalytics.logEvent, recording each event as its name plus the
 * bundle's referrer value before calling the real method, and the tests read that list. The first
 * test registers a fake store package whose bind service answers with a referrer bundle. The
 * second launches with no store and expects the client's unavailable log and no referrer event.
 * The static events list is shared by all tests and cleared in setUp.
 */
package com.dranolix.mobile.hub.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.dranolix.mobile.hub.AppHost;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * FirebaseAnalytics is in an instrumented package so Robolectric can apply the LoggedEvents shadow
 * to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstallReferrerJobTest.LoggedEvents.class, instrumentedPackages = "com.google.firebase.analytics")
public class InstallReferrerJobTest {

    private static final String STORE = "com.android.vending";
    private static final String BIND = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE";

    /** Notes each Firebase event the app logs, then logs it as usual. */
    @Implements(FirebaseAnalytics.class)
    public static class LoggedEvents {
        static final List<String> events = new ArrayList<>();
        @RealObject
        private FirebaseAnalytics real;

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // An event is stored as name, space, referrer; a null bundle or a missing key gives
            // "null", and a referrer of utm_source=expo&utm_medium=qr is stored as
            // "install_referrer utm_source=expo&utm_medium=qr".
            events.add(name + " " + (params == null ? null : params.getString("referrer")));
            // The @Direct reflector calls FirebaseAnalytics' own logEvent rather than this shadow
            // again, so the real logging still happens without recursion.
            reflector(Analytics.class, real).logEvent(name, params);
        }

        @ForType(FirebaseAnalytics.class)
        interface Analytics {
            @Direct
            void logEvent(String name, Bundle params);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        LoggedEvents.events.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchLogsTheReferrerTheStoreGives() throws Exception {
        // The store is made bindable: its package is installed, the service component is declared
        // with an intent filter for the bind action, and binding an intent for that component
        // connects to the stub below.
        ComponentName service = new ComponentName(STORE, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = STORE;
        store.versionCode = 80837300;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = STORE;
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(BIND).setComponent(service), service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", "utm_source=expo&utm_medium=qr");
                        details.putLong("referrer_click_timestamp_seconds", 1700000000L);
                        details.putLong("install_begin_timestamp_seconds", 1700000100L);
                        return details;
                    }
                });

        AppHost.launch(null);
        AppHost.waitFor(() -> LoggedEvents.events.contains("install_referrer utm_source=expo&utm_medium=qr"));
        // The next launch is no first launch.
        AppHost.launch(null);
        // Idling the main looper lets the second launch run its work before counting; the referrer
        // event count must stay at one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LoggedEvents.events.stream().filter(event -> event.startsWith("install_referrer")).count());
    }

    @Test
    public void withoutTheStoreTheClientAnswersUnavailableAndNothingIsLogged() throws Exception {
        // Verbose logging for the client's tag is switched on so its unavailable message is
        // recorded in ShadowLog.
        ShadowLog.setLoggable("InstallReferrerClient", Log.VERBOSE);
        AppHost.launch(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerClient").stream()
                .anyMatch(item -> item.msg.equals("Install Referrer service unavailable on device.")));
        assertFalse(LoggedEvents.events.stream().anyMatch(event -> event.startsWith("install_referrer")));
    }
}
