/*
 * Checks a cold start with no remembered account. MainActivity opens on the splash destination,
 * and after the main looper has been idled for five seconds it has moved to login.
 */
package com.dranolix.mobile.hub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashWithoutRememberedAccountLeadsToLogin() throws Exception {
        MainActivity activity = AppHost.launch(null).get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        assertEquals(R.id.splash, host.getNavController().getCurrentDestination().getId());

        // idleFor runs every task that falls due within those five seconds, delayed ones included,
        // so the splash's timed move happens with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.login, host.getNavController().getCurrentDestination().getId());
    }
}
