/*
 * Static helpers the support tests share: restarting the app as a fresh process, signing in the
 * STAK user, moving between screens, and reading back what Robolectric recorded or what the desk
 * stored. Process-wide state lives in MainContext's static singleton, FileProvider's static root
 * cache and AppHost.Dialogs' answers, so endProcess and launch clear them before each start.
 * Navigation and loading finish some time after a click, so most helpers poll with AppHost.waitFor
 * until a view, a destination or an intent appears, rather than checking at once.
 */
package com.dranolix.mobile.hub.gui.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.logreport.impl.LogReportDefaultService;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/** The support screens' test kit: the STAK account's way to the hub, its files and the desk. */
public final class SupportKit {

    /**
     * Every support test signs in with this account, and deskTicket callers pass it to find the
     * user's tickets.
     */
    public static final String STAK_USER = "stak@example.com";

    private SupportKit() {
    }

    /**
     * Registration reports are switched off in the app as built (LogReportDefaultService.isEnable is
     * false); this switches them on, as a build that sends them would, keeping the rest of the service.
     */
    public static void reportsOn() {
        // The service is swapped by reflection on the main services' "logReport" field. The swap
        // lasts only until the next endProcess drops MainContext.
        ReflectionHelpers.setField(MainContext.getInstance().getMainServices(), "logReport",
                new LogReportDefaultService(MainContext.getInstance(), false) {
                    @Override
                    public boolean isEnable() {
                        return true;
                    }
                });
    }

    public static MainActivity home() throws Exception {
        // A null intent is a plain launch, with nothing shared.
        MainActivity activity = signIn(null);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        return activity;
    }

    /**
     * Ends the app of an earlier test as its process would end: its notification poller stops and
     * nothing it held in memory is kept (MainContext keeps its services across activities), nor the
     * dialog answers it left.
     */
    public static void endProcess() {
        AppHost.Dialogs.reset();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Pending main-thread work finishes first, so nothing queued by the old app runs after its
        // context is dropped.
        AppHost.waitFor(main::isIdle);
        MainContext context = MainContext.getInstance();
        // In a test's first run there may be no context or activity yet, hence the null checks.
        if (context != null && context.getMainActivity() != null) {
            context.getMainActivity().stopBackgroundNotificationService();
        }
        // Clearing the singleton makes the next launch build a new MainContext with new services.
        ReflectionHelpers.setStaticField(MainContext.class, "mainContext", null);
    }

    /** Starts the app in a new process with this intent. */
    public static MainActivity launch(Intent intent) throws Exception {
        // launch ends the earlier process itself, so callers need not call endProcess first.
        endProcess();
        // FileProvider keeps its roots for the process, but each test has its own storage directories;
        // and the shared media folders lie in the external storage, as on a device
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // get() blocks until AppHost's launch yields the created activity.
        return AppHost.launch(intent).get();
    }

    /** Leaves a conversation with the back key, which stops its poll for answers. */
    static void leaveConversation(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both conditions must hold: the screen has changed and no AsyncTask is still running, so
        // no poll is left working when the test ends.
        AppHost.waitFor(() -> AppHost.destination(activity) != R.id.nav_summary_ticket
                && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
    }

    /** Starts the app with this intent and signs the STAK user in on the login screen. */
    static MainActivity signIn(Intent intent) throws Exception {
        // Returns right after the login click; callers wait for the destination they expect, such
        // as home or the share picker.
        MainActivity activity = launch(intent);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        ((EditText) activity.findViewById(R.id.user_mail)).setText(STAK_USER);
        ((EditText) activity.findViewById(R.id.user_password)).setText("password1");
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    /** The STAK tool's support hub: home, the tool's row, its details, support. */
    static MainActivity toolSupport() throws Exception {
        MainActivity activity = home();
        clickRow(activity, R.id.my_products_recycler, 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && ((TextView) view(activity, R.id.detail_label)).getText().length() > 0);
        open(activity, R.id.tool_bt_support, R.id.nav_support);
        return activity;
    }

    /** The view once the screen showing it is on. */
    static <T extends View> T view(MainActivity activity, int viewId) {
        // findViewById can find a view of a screen that is still being set up; requiring it to be
        // attached waits until that screen is on.
        AppHost.waitFor(() -> activity.findViewById(viewId) != null && activity.findViewById(viewId).isAttachedToWindow());
        return activity.findViewById(viewId);
    }

    /**
     * Clicks the view, then waits until navigation reaches the destination id.
     */
    static void open(MainActivity activity, int viewId, int destination) {
        view(activity, viewId).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == destination);
    }

    /** Lays the list out and clicks its row at this position. */
    public static void clickRow(MainActivity activity, int recyclerId, int position) {
        AppHost.waitFor(() -> {
            RecyclerView list = activity.findViewById(recyclerId);
            // Keeps polling until the adapter exists and holds more than position items; for
            // example, position 0 needs at least one item.
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            // Robolectric does not lay out lists by itself, so no view holders exist. A 1080 by
            // 4000 pixel layout binds the rows that fit in that height.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Grants the storage permission and clicks the attach button, picking this option in its dialog. */
    static void attach(MainActivity activity, int option) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The answer is queued before the click so it is waiting when the attach dialog appears.
        AppHost.Dialogs.answers.add(dialog -> dialog.findViewById(option).performClick());
        view(activity, R.id.submit_attach_button).performClick();
    }

    /** The next request the app started for a result with this action (earlier ones, such as permission requests, are passed over). */
    static Intent startedForResult(MainActivity activity, String action) {
        AppHost.waitFor(() -> {
            // Drops each pending start whose action differs and leaves the matching one queued for
            // the get below.
            while (shadowOf(activity).peekNextStartedActivityForResult() != null) {
                if (action.equals(shadowOf(activity).peekNextStartedActivityForResult().intent.getAction())) {
                    return true;
                }
                shadowOf(activity).getNextStartedActivityForResult();
            }
            return false;
        });
        // getNext removes the intent, so a later call looks past it.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The next activity the app started (from any of its contexts) with this action; earlier others are passed over. */
    static Intent started(MainActivity activity, String action) {
        // The application shadow records starts from any context, not only from this activity.
        ShadowApplication app = shadowOf(activity.getApplication());
        AppHost.waitFor(() -> {
            while (app.peekNextStartedActivity() != null && !action.equals(app.peekNextStartedActivity().getAction())) {
                app.getNextStartedActivity();
            }
            // Stays false until a start with the action is queued, so the wait goes on.
            return app.peekNextStartedActivity() != null;
        });
        return app.getNextStartedActivity();
    }

    /** Answers the picker the app started with a file another app's provider holds. */
    static Intent pick(MainActivity activity, String action, String name, String content) {
        Intent pick = startedForResult(activity, action);
        // A document uri under the downloads provider's authority, with the file name as its last
        // segment.
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/" + name);
        // The resolver returns this stream when the app opens the document uri.
        shadowOf(activity.getContentResolver()).registerInputStream(document,
                new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
        // Delivers RESULT_OK with the document uri, as if the user had chosen the file in the
        // picker.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(document));
        return pick;
    }

    /** The desk's ticket of this user whose description holds this text. */
    static JSONObject deskTicket(String email, String description) {
        // Returns the first ticket whose description contains the text, so callers pass text that
        // only one ticket holds.
        for (JSONObject ticket : AppHost.server().tickets(email)) {
            if (ticket.optString("description").contains(description)) {
                return ticket;
            }
        }
        // An AssertionError fails the test and names the missing description.
        throw new AssertionError("no ticket " + description);
    }
}
