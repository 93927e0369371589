/*
 * Shared sign-in and navigation steps for the Robolectric job tests. signIn drops the process-wide
 * MainContext by reflection and clears the queued dialog answers before handing the credentials to
 * AppHost.signIn. openFirstProduct builds on signIn to reach the first product's details. row
 * reads a list's bound row and returns null until one exists, so it works as a polling condition.
 * Because signIn empties the answers, a caller that expects dialogs after sign-in must call
 * DialogAnswers.expect afterwards.
 */
package com.dranolix.mobile.hub.gui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;

import java.lang.reflect.Field;

/** Steps the job tests of the tool screens, market and advertising share. */
public final class HubSteps {

    private HubSteps() {
    }

    /**
     * Signs in as a freshly started app would: MainContext (services and their caches) lives as long
     * as the process, so the one an earlier test left, for another user, is dropped first.
     */
    public static MainActivity signIn(String email) throws Exception {
        // The static field is looked up by name, so renaming mainContext in MainContext makes
        // every test fail here with NoSuchFieldException.
        Field context = MainContext.class.getDeclaredField("mainContext");
        context.setAccessible(true);
        context.set(null, null);
        // Called with no answers, this forgets the answers and messages an earlier test left, so a
        // dialog shown during sign-in fails with "no answer".
        DialogAnswers.expect();
        return AppHost.signIn(email, "password1");
    }

    /** Signs in (home's advertising already seen) and opens the first product's details. */
    public static MainActivity openFirstProduct(String email) throws Exception {
        // Set before signIn so home treats its advertising as already shown and raises no dialog
        // that would need an answer.
        DialogAnswers.adSeen(true);
        MainActivity activity = signIn(email);
        // The row is fetched again on the next line because row returns null until the list has
        // laid out position 0.
        AppHost.waitFor(() -> row(activity, R.id.my_products_recycler, 0) != null);
        row(activity, R.id.my_products_recycler, 0).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && row(activity, R.id.detail_recycler, 0) != null);
        return activity;
    }

    /** The shown row of a list at a position, null while there is none. */
    public static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // A position that is not laid out yet, such as one in a list with no data, has no holder,
        // so null here means "not shown yet" rather than an error.
        RecyclerView.ViewHolder holder = view == null ? null : view.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
