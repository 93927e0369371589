package com.dranolix.mobile.hub.gui.utility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** What the tutorial, document and comparative job tests share: the user at the blocking dialogs and at the lists. */
public final class UtilityKit {

    private UtilityKit() {
    }

    /**
     * The user in front of CustomMessageDialog's blocking dialogs. On a device such a dialog waits
     * in a nested Looper.loop() that its button ends by a message thrown through the loop; under
     * Robolectric the test runs on that main thread, so MainContext.startLooper is shadowed: it
     * notes the dialog's texts, presses the next queued button (positive when none is queued; an
     * advertisement is closed, a dialog with its own OK button gets that one), runs what that
     * queues and drops the message that would end the loop. Use with {@code @Config(shadows = UtilityKit.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")}.
     */
    @Implements(value = MainContext.class, isInAndroidSdk = false)
    public static class Dialogs {

        /** The texts of the blocking dialogs shown, in order. */
        public static final List<String> shown = new ArrayList<>();
        /** The buttons (DialogInterface.BUTTON_*) to press on the next blocking dialogs. */
        public static final Deque<Integer> buttons = new ArrayDeque<>();

        @Implementation
        protected void startLooper() {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shown.add(AppHost.text(dialog.getWindow().getDecorView()));
            if (dialog.findViewById(R.id.advertising_img) != null) {
                dialog.dismiss();
            } else if (dialog.findViewById(R.id.ok_button) != null) {
                dialog.findViewById(R.id.ok_button).performClick();
            } else {
                Integer button = buttons.poll();
                dialog.getButton(button == null ? DialogInterface.BUTTON_POSITIVE : button).performClick();
            }
            Handler handler = ReflectionHelpers.getField(CustomMessageDialog.getInstance(), "handler");
            ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
            while (!handler.hasMessages(0) && !main.isIdle()) {
                main.runOneTask();
            }
            handler.removeMessages(0);
        }
    }

    /**
     * Signs in the demo account (its tool GYM0000001 linked) and waits for home, in a fresh app:
     * what an earlier test's app holds in memory (MainContext and its services) is dropped first,
     * as a new process would.
     */
    public static MainActivity home() throws Exception {
        return home("demo@example.com");
    }

    /** Signs in this seeded account (password1) and waits for home, in a fresh app. */
    public static MainActivity home(String email) throws Exception {
        Dialogs.shown.clear();
        Dialogs.buttons.clear();
        MainContext context = MainContext.getInstance();
        if (context != null && context.getMainActivity() != null) {
            AppHost.waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
            context.getMainActivity().stopBackgroundNotificationService();
        }
        ReflectionHelpers.setStaticField(MainContext.class, "mainContext", null);
        MainActivity activity = AppHost.signIn(email, "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        return activity;
    }

    /** From home, opens the demo tool's details and waits until they are loaded. */
    public static void openDemoTool(MainActivity activity) {
        click(list(activity, R.id.my_products_recycler, 2), 0);
        demoToolLoaded(activity);
    }

    public static void demoToolLoaded(MainActivity activity) {
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details && activity.findViewById(R.id.tool_bt_academy) != null
                && "Shop machine".equals(((TextView) activity.findViewById(R.id.detail_label)).getText().toString()));
    }

    /** The list with this id once it shows this many rows. */
    public static RecyclerView list(MainActivity activity, int id, int rows) {
        AppHost.waitFor(() -> activity.findViewById(id) instanceof RecyclerView
                && ((RecyclerView) activity.findViewById(id)).getChildCount() == rows
                && (rows == 0 || ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(rows - 1) != null));
        return activity.findViewById(id);
    }

    public static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
