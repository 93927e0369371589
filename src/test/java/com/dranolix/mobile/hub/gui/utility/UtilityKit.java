/*
 * Helpers start each job test from a freshly signed-in home screen and read RecyclerView rows only
 * once they are bound. home stops the previous app's background work and clears MainContext's
 * static instance before signing in. list and demoToolLoaded poll with AppHost.waitFor. click
 * relies on list having run first, so the view holder at that position exists.
 */
package com.dranolix.mobile.hub.gui.utility;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

/** What the tutorial, document and comparative job tests share: a fresh sign-in and the lists. */
public final class UtilityKit {

    private UtilityKit() {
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
        // Recorded dialogs are cleared, so each test counts its own from zero.
        AppHost.Dialogs.reset();
        MainContext context = MainContext.getInstance();
        if (context != null && context.getMainActivity() != null) {
            // It waits until the AsyncTask pool is idle before stopping notifications, so nothing
            // the earlier app started is still running when its context is dropped.
            AppHost.waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
            context.getMainActivity().stopBackgroundNotificationService();
        }
        // Clearing this static field is what drops the earlier app's MainContext, so the sign-in
        // below starts without it.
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
        // The destination alone can be reached before the details are filled in. The academy
        // button and the "Shop machine" label confirm the tool itself has loaded.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details && activity.findViewById(R.id.tool_bt_academy) != null
                && "Shop machine".equals(((TextView) activity.findViewById(R.id.detail_label)).getText().toString()));
    }

    /** The list with this id once it shows this many rows. */
    public static RecyclerView list(MainActivity activity, int id, int rows) {
        // For rows = 2 this needs exactly two children and a holder at position 1, meaning the
        // last row is bound. rows = 0 skips the holder check, since position -1 never has one.
        AppHost.waitFor(() -> activity.findViewById(id) instanceof RecyclerView
                && ((RecyclerView) activity.findViewById(id)).getChildCount() == rows
                && (rows == 0 || ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(rows - 1) != null));
        return activity.findViewById(id);
    }

    public static void click(RecyclerView list, int position) {
        // Throws a NullPointerException if no holder is bound at this position.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
