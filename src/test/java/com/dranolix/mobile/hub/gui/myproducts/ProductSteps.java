package com.dranolix.mobile.hub.gui.myproducts;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;

/** Steps the tool screens' job tests share: sign in and open the first product's details. */
public final class ProductSteps {

    private ProductSteps() {
    }

    /** Signs in (home's advertising already seen, no dialog expected) and opens the first product. */
    public static MainActivity openFirstProduct(String email) throws Exception {
        DialogAnswers.adSeen(true);
        DialogAnswers.expect();
        MainActivity activity = AppHost.signIn(email, "password1");
        AppHost.waitFor(() -> row(activity, R.id.my_products_recycler, 0) != null);
        row(activity, R.id.my_products_recycler, 0).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && row(activity, R.id.detail_recycler, 0) != null);
        return activity;
    }

    /** The shown row of a list at a position, null while there is none. */
    public static android.view.View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        RecyclerView.ViewHolder holder = view == null ? null : view.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
