/*
 * A job test of the my-products list, run as HomeKit's owner account. It opens the list from home,
 * waits for all four tools and checks their rows. It then checks that the search matches a serial
 * or a label regardless of case. Finally it filters down to one tool, opens it and checks its
 * serial number in the details.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HomeKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class MyProductsJobTest {

    @Test
    public void myProductsListsTheToolsAndTheSearchNarrowsIt() throws Exception {
        MainActivity activity = HomeKit.home(HomeKit.owner());
        HomeKit.go(activity, R.id.productAll, R.id.nav_my_products);
        AppHost.waitFor(() -> activity.findViewById(R.id.myProductsRecyclerList) != null);
        RecyclerView list = activity.findViewById(R.id.myProductsRecyclerList);
        // Waiting for all four items keeps the text check from seeing a half-loaded list.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("Gymkana 994 console | CON0000020", "Gymkana 994 | GYM0000020", "Gymkana 994 | GYM0000021",
                "Versa | Back office"), HomeKit.texts(list));
        EditText search = activity.findViewById(R.id.search_tool);

        // serial or label, whatever the case; the model's name is not searched
        search.setText("gym");
        assertEquals(List.of("Gymkana 994 | GYM0000020", "Gymkana 994 | GYM0000021"), HomeKit.texts(list));
        // Upper-case "BACK" still matches the label "Back office".
        search.setText("BACK");
        assertEquals(List.of("Versa | Back office"), HomeKit.texts(list));
        // An empty search brings back all four tools.
        search.setText("");
        assertEquals(4, list.getAdapter().getItemCount());

        // This serial leaves a single row, so item 0 is GYM0000021.
        search.setText("0000021");
        HomeKit.item(list, 0).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && activity.findViewById(R.id.detail_recycler) != null);
        RecyclerView rows = activity.findViewById(R.id.detail_recycler);
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The details screen shows the serial of the row that was tapped.
        assertTrue(HomeKit.texts(rows).contains("Serial number: | GYM0000021"));
    }
}
