/*
 * Opens the first product of an account, goes to its features, and checks how the active, inactive
 * and all filters and the search box regroup the feature codes. The state of the screen is read
 * from feature_linear_layout through groups, which maps each section title to the codes its list
 * holds. Each filter click is followed by a wait until the sections are rebuilt. The test ends by
 * tapping an inactive feature, which opens its market page in a WebView with the token, language,
 * tool and feature in the query.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HubSteps;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;
import com.dranolix.mobile.hub.gui.features.adapter.FeatureAdapterRecycler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogAnswers.class, instrumentedPackages = DialogAnswers.CONTEXT)
public class ProductFeaturesJobTest {

    @Test
    public void chipsAndSearchShowTheToolsFeaturesAndAnInactiveOneOpensItsMarket() throws Exception {
        // This account's first product has one active feature (UPDATES) and one inactive one
        // (STAK_SUBSCRIPTION).
        MainActivity activity = HubSteps.openFirstProduct("console@example.com");
        activity.findViewById(R.id.tool_bt_features).performClick();
        AppHost.waitFor(() -> !groups(activity).isEmpty());
        assertEquals("{Features=[UPDATES], Diagnostics=[STAK_SUBSCRIPTION]}", groups(activity).toString());

        // Filtering by state leaves out a section with no matching features: only Diagnostics is
        // left.
        activity.findViewById(R.id.check_not_active).performClick();
        AppHost.waitFor(() -> !groups(activity).isEmpty());
        assertEquals("{Diagnostics=[STAK_SUBSCRIPTION]}", groups(activity).toString());
        activity.findViewById(R.id.check_active).performClick();
        AppHost.waitFor(() -> !groups(activity).isEmpty());
        assertEquals("{Features=[UPDATES]}", groups(activity).toString());
        activity.findViewById(R.id.check_all).performClick();
        // After "all", the wait is for both sections, since the previous filter already left one.
        AppHost.waitFor(() -> groups(activity).size() == 2);
        ((EditText) activity.findViewById(R.id.search_feature)).setText("SOFTWARE");
        // Searching keeps both sections and only empties their lists. "SOFTWARE" still matches
        // UPDATES and "stak" matches in lower case, so the match does not require the exact code.
        assertEquals("{Features=[UPDATES], Diagnostics=[]}", groups(activity).toString());
        ((EditText) activity.findViewById(R.id.search_feature)).setText("stak");
        assertEquals("{Features=[], Diagnostics=[STAK_SUBSCRIPTION]}", groups(activity).toString());

        // Child 4 is the Diagnostics list: each section takes three children (title, list, one
        // more view), so the second section's list sits at 3 + 1.
        RecyclerView diagnostics = (RecyclerView) ((LinearLayout) activity.findViewById(R.id.feature_linear_layout)).getChildAt(4);
        AppHost.waitFor(() -> diagnostics.findViewHolderForAdapterPosition(0) != null);
        diagnostics.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.waitFor(() -> activity.findViewById(R.id.webViewMarket) != null);
        String url = ((WebView) activity.findViewById(R.id.webViewMarket)).getUrl();
        // The market URL must carry a non-empty authorization token, then language, tool id and
        // feature id, in this order.
        assertTrue(url, url.matches(".*/webapp/android-kdt/v3/market/show\\?authorization_token=[^&]+&lang=EN&tool_id=611&feature_id=4"));
    }

    /** The sections shown: each group's title and the codes in its list. */
    private static Map<String, List<String>> groups(MainActivity activity) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        LinearLayout layout = activity.findViewById(R.id.feature_linear_layout);
        // Steps three children per section, and stops when no list follows a title. A layout that
        // is still missing gives an empty map, which is what the callers' waits check for.
        for (int i = 0; layout != null && i + 1 < layout.getChildCount(); i += 3) {
            FeatureAdapterRecycler list = (FeatureAdapterRecycler) ((RecyclerView) layout.getChildAt(i + 1)).getAdapter();
            List<String> codes = new ArrayList<>();
            for (int f = 0; f < list.getItemCount(); f++) {
                codes.add(list.getItem(f).getCode());
            }
            // A LinkedHashMap keeps the on-screen order, so toString can be compared with a
            // literal.
            groups.put(((TextView) layout.getChildAt(i)).getText().toString(), codes);
        }
        return groups;
    }
}
