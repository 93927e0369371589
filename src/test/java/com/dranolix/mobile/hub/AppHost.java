/*
 * Drives the app under Robolectric the way the system and a user would. It starts one
 * StandInServer and points ServerUrl.PROPERTY at it, clears the MainContext singleton, creates the
 * manifest's content providers and sets up MainActivity. After launch, waitFor pumps the main
 * looper until a condition holds, destination and upButton read navigation state, text flattens
 * what a view shows, and logOf collects logging. Dialogs replaces MainContext.startLooper so
 * blocking dialogs are answered in line, and it only works with the matching @Config on the test
 * class. Its static list and queue persist across tests until reset() is called.
 */
package com.dranolix.mobile.hub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import standin.StandInServer;

/**
 * Does the host's part under Robolectric: one stand-in server for the run with the app's server
 * setting on it, the manifest's content providers that the system would install, then MainActivity;
 * and the user's part at the app's blocking dialogs (Dialogs).
 */
public final class AppHost {

    /**
     * Created on the first call of server(), then shared by every later test in the same JVM.
     */
    private static StandInServer server;

    private AppHost() {
    }

    /**
     * The user in front of CustomMessageDialog's blocking dialogs. On a device such a dialog waits
     * in a nested Looper.loop() that its button ends by a message thrown through the loop; under
     * Robolectric the test runs on that main thread, where a throwing message crashes the looper
     * for good, so MainContext.startLooper is shadowed: it notes the dialog's texts and answers it
     * (an advertisement is closed; else the next queued answer; else a dialog's own OK button, or
     * its positive button), runs what that queues and drops the message that would end the loop.
     * Use with {@code @Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")}.
     */
    @Implements(value = MainContext.class, isInAndroidSdk = false)
    public static class Dialogs {

        /** The texts of the blocking dialogs shown, in order. */
        public static final List<String> shown = new ArrayList<>();
        /** The answers to give the next blocking dialogs. */
        public static final Deque<Consumer<AlertDialog>> answers = new ArrayDeque<>();

        @Implementation
        protected void startLooper() {
            // The dialog that made MainContext block is taken to be the AlertDialog shown most
            // recently.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Its texts are recorded first, while the dialog is still on screen.
            shown.add(text(dialog.getWindow().getDecorView()));
            if (dialog.findViewById(R.id.advertising_img) != null) {
                dialog.dismiss();
            } else if (!answers.isEmpty()) {
                answers.poll().accept(dialog);
            } else if (dialog.findViewById(R.id.ok_button) != null) {
                dialog.findViewById(R.id.ok_button).performClick();
            } else {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Read by reflection from the CustomMessageDialog singleton. A message with code 0 on
            // this handler is treated as the one that ends the nested loop.
            Handler handler = ReflectionHelpers.getField(CustomMessageDialog.getInstance(), "handler");
            ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
            // Runs main-looper tasks one at a time, so the pressed button's work can post that
            // message. Stops as soon as the message is queued or nothing is left to run.
            while (!handler.hasMessages(0) && !main.isIdle()) {
                main.runOneTask();
            }
            // On a device the nested loop returns only through the message the dialog posts.
            if (!handler.hasMessages(0)) {
                // The texts of the last dialog are included, so the failure names the dialog whose
                // button posted nothing.
                throw new AssertionError("the dialog closed and left its caller waiting: " + shown.get(shown.size() - 1));
            }
            // Once the message is removed, it never reaches the test's own thread, and startLooper
            // simply returns to its caller.
            handler.removeMessages(0);
        }

        /** Queues a press of this button (DialogInterface.BUTTON_*) for the next blocking dialog. */
        public static void answer(int button) {
            // The answer is stored as a click on that button of whichever dialog comes next.
            // Answers are used in queue order, one per dialog.
            answers.add(d -> d.getButton(button).performClick());
        }

        /** Forgets the dialogs shown and the answers left by earlier tests. */
        public static void reset() {
            // Both are static, so without this call, texts and unused answers leak from one test
            // into the next.
            shown.clear();
            answers.clear();
        }
    }

    /**
     * Synchronized, so concurrent callers start at most one server. The property is set on every
     * call, not only the first, so it is in place whenever a test calls this.
     */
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
        // set(null, null) uses a null target because the field is static, and null as its new
        // value.
        context.set(null, null);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Each provider listed in the package info is built and created with its own ProviderInfo
        // before the activity, so the providers exist when MainActivity starts.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PROVIDERS).providers) {
            // The raw Class cast lets a class name read at run time pass where
            // buildContentProvider expects a ContentProvider subclass. That is why the unchecked
            // warning is suppressed above.
            Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
        }
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper, and lets background tasks finish, until the condition holds (at most 20 s). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses SystemClock, which under Robolectric's paused looper moves as idleFor
        // advances it. At 100 ms per round, the 20 s allow about 200 rounds.
        long end = SystemClock.uptimeMillis() + 20000;
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (SystemClock.uptimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Advancing the clock runs every main-thread task that falls due, delayed ones
            // included.
            looper.idleFor(java.time.Duration.ofMillis(100));
            try {
                // The real sleep gives threads off the main looper, such as HTTP calls to the
                // server, time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    public static int destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        // Needs the activity already set up with its nav host fragment. Returns the id of the
        // graph destination shown now.
        return host.getNavController().getCurrentDestination().getId();
    }

    /** Starts the app, waits for the login screen and signs in there as a person would. */
    public static MainActivity signIn(String email, String password) throws Exception {
        // With a null intent, Robolectric starts the activity with a default one.
        MainActivity activity = launch(null).get();
        // The splash moves on to login by itself, and the fields below exist only once login is
        // the destination.
        waitFor(() -> destination(activity) == R.id.login);
        ((EditText) activity.findViewById(R.id.user_mail)).setText(email);
        ((EditText) activity.findViewById(R.id.user_password)).setText(password);
        // The click only starts signing in, so callers wait for the destination that follows.
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    /** The toolbar's navigation button: the drawer on top-level screens, else up. */
    public static View upButton(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The first ImageButton child of the toolbar is taken as its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The messages logged from now on under this class's logger. */
    public static List<String> logOf(Class<?> source) {
        List<String> logged = new ArrayList<>();
        // The handler stays on the logger after this returns, so the list keeps filling as that
        // class logs. Each entry is the record's raw message, before any parameters are formatted
        // into it.
        Logger.getLogger(source.getName()).addHandler(new java.util.logging.Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logged;
    }

    /** The visible texts under a view, joined by " | ". */
    public static String text(View view) {
        // A view that is not VISIBLE hides its whole subtree, including children that are visible
        // themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Any TextView, Buttons and EditTexts included, returns its text as it is. An empty
            // text is then dropped by the parent's loop.
            return ((TextView) view).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        // The loop runs only for ViewGroups, so any other kind of view yields the empty string.
        // Example: children showing "Gymkana 994", "" and "Shop machine" give "Gymkana 994 | Shop
        // machine".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (!t.isEmpty()) {
                b.append(b.length() > 0 ? " | " : "").append(t);
            }
        }
        return b.toString();
    }
}
