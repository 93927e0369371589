/*
 * Robolectric tests of MainActivity. They cover the splash moving on to login after its delay,
 * also when the app went to the background during it, and the waiting box with its title,
 * outside-tap rule and cancel callback. Time moves with the shadow of the main looper, so the
 * delays pass without real waiting.
 */
package com.dranolix.mobile.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashWithoutRememberedAccountLeadsToLogin() throws Exception {
        MainActivity activity = AppHost.launch(null).get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        // Right after launch the splash is the current destination.
        assertEquals(R.id.splash, host.getNavController().getCurrentDestination().getId());

        // Moving the main looper's clock five seconds ahead is enough for the splash to move on,
        // as the next assertion shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.login, host.getNavController().getCurrentDestination().getId());
    }

    /** The app sent to the background during the splash goes on to login when it comes back. */
    @Test
    public void splashLeftForTheBackgroundGoesOnWhenBack() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch(null);
        // The same five seconds pass while the activity is stopped with its state saved, and it
        // stays on the splash.
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(R.id.splash, AppHost.destination(controller.get()));

        controller.start().resume();
        // After the activity is started and resumed again, login follows, so the test waits for it
        // rather than checking at once.
        AppHost.waitFor(() -> AppHost.destination(controller.get()) == R.id.login);
    }

    /** A waiting box shows its title, stays on an outside tap when asked to, and tells of a cancel. */
    @Test
    public void waitingBoxKeepsItsTitleAndTellsItsListenerOfACancel() throws Exception {
        MainActivity activity = AppHost.launch(null).get();
        List<String> cancels = new ArrayList<>();
        // Not cancelable here means no close on an outside tap. The back press below still closes
        // the box and calls the listener exactly once.
        activity.showWaiting("Loading", "Please wait", false, () -> cancels.add("cancel"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.text(box.getWindow().getDecorView()).startsWith("Loading"));
        assertFalse(shadowOf(box).isCancelableOnTouchOutside());

        box.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(box.isShowing());
        assertEquals(List.of("cancel"), cancels);
    }
}
