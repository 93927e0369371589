/*
 * Checks the connection button on the product details. While the companion app is missing, the
 * button opens the app's store page. Once a launcher activity of that package is registered with
 * the shadow package manager, it starts that app with an ACTION_SEND text intent. The accessToken
 * extra must be a session of the signed-in account, which is checked by asking the server for that
 * token's profile.
 */
package com.dranolix.mobile.hub.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HomeKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class AppLauncherJobTest {

    @Test
    public void connectOpensTheStoreWithoutTheAppAndTheAppWithTheSessionWithIt() throws Exception {
        MainActivity activity = HomeKit.home("demo@example.com");
        HomeKit.details(activity, "Shop machine");

        // Nothing of the package is installed yet, so the click must produce a store view intent.
        activity.findViewById(R.id.detail_connection_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.dranolix.mobile.app", store.getDataString());

        ComponentName app = new ComponentName("com.dranolix.mobile.app", "com.dranolix.mobile.app.StartActivity");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // The activity and a MAIN/LAUNCHER filter are both registered, so the package looks
        // installed with a launcher entry.
        packages.addActivityIfNotPresent(app);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(app, launcher);
        // The second click, with the app present, must start it instead of the store.
        activity.findViewById(R.id.detail_connection_button).performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(app, launch.getComponent());
        assertEquals(Intent.ACTION_SEND, launch.getAction());
        assertEquals("text/plain", launch.getType());
        // the token is the signed-in user's own session at the server
        assertEquals("demo@example.com", HomeKit.profile(launch.getStringExtra("accessToken")).getString("email"));
    }
}
