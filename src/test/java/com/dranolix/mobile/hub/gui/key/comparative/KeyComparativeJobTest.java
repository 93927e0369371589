/*
 * Job tests of the comparative key search. tab walks from home through the utility screen to the
 * comparative tabs. find types a code, presses find and waits for the nested list of other
 * matches. page returns a fragment of a given class whose view exists. The first test buys CI4 for
 * 2 keycoins, checks the balance and the details dialog, and checks that opening the bought result
 * again neither asks nor charges. The second test checks that an empty code, a declined purchase
 * and a balance that is too low are all refused. Shown dialogs are read from AppHost.Dialogs.shown
 * in the order they appeared.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.utility.UtilityKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class KeyComparativeJobTest {

    /**
     * Package-private so KeyComparativeBookMarksJobTest signs in the same account.
     */
    static final String KEYS = "keys@example.com";
    /**
     * An account whose balance is 2, as the last check of the refusal test asserts.
     */
    private static final String FEW = "fewcoins@example.com";

    @Test
    public void searchBuysAResultAndShowsItsDetails() throws Exception {
        MainActivity activity = UtilityKit.home(KEYS);
        View search = tab(activity, KeyComparativeSearchFragment.class);
        // "CI" gives two other matches, CI3 and CI4, under an exact-match section.
        RecyclerView matches = find(search, "CI", 2);
        assertEquals("Exact match | Other results | CI3 | Show | CI4 | Show", AppHost.text(search.findViewById(R.id.comparativeRecyclerList)));

        // The balance is read before the purchase so the charge check works whatever the starting
        // balance; for example, 10 must become 8.
        int keycoins = AppHost.server().keycoins(KEYS);
        UtilityKit.click(matches, 1);
        // One dialog is expected: the purchase prompt with its cost and the current balance.
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 1);
        assertEquals("CI4 | This result costs 2 keycoins\n\nAvailable balance: " + keycoins + "\n | Cancel | Buy", AppHost.Dialogs.shown.get(0));
        // Accepting the purchase leads to the results screen, and the charge is checked after
        // arriving there.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_comparative);
        RecyclerView results = UtilityKit.list(activity, R.id.comparativeRecyclerList, 1);
        assertEquals(keycoins - 2, AppHost.server().keycoins(KEYS));
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CI4 | Blank code | CI4 | Manufacturer | Cisa | Article code | RS-CI4 | Bookmark", AppHost.text(row));
        AppHost.waitFor(() -> ((ImageView) row.findViewById(R.id.profile_image)).getDrawable() != null
                && ((ImageView) row.findViewById(R.id.cut_profile_image)).getDrawable() != null);

        // Tapping the bought result shows its details, recorded as the second dialog.
        UtilityKit.click(results, 0);
        assertEquals("CI4 | Blank code | CI4 | Manufacturer | Cisa | Article code | RS-CI4 | OK", AppHost.Dialogs.shown.get(1));

        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_tab_comparative && page(activity, KeyComparativeSearchFragment.class) != null);
        View again = page(activity, KeyComparativeSearchFragment.class).getView();
        // A new search is needed after coming back; the bought CI4 row now reads "Open" instead of
        // "Show".
        matches = find(again, "CI", 2);
        assertEquals("CI3 | Show | CI4 | Open", AppHost.text(matches));
        UtilityKit.click(matches, 1);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_comparative);
        // Still two dialogs and the same balance: opening an already bought result neither asks
        // again nor charges again.
        assertEquals(2, AppHost.Dialogs.shown.size());
        assertEquals(keycoins - 2, AppHost.server().keycoins(KEYS));
    }

    @Test
    public void emptyCodeDeclinedPurchaseAndShortBalanceAreRefused() throws Exception {
        MainActivity activity = UtilityKit.home(FEW);
        View search = tab(activity, KeyComparativeSearchFragment.class);
        // Find with the code field empty shows the empty_result view instead of any list.
        search.findViewById(R.id.find_button).performClick();
        AppHost.waitFor(() -> search.findViewById(R.id.empty_result).getVisibility() == View.VISIBLE);

        // The purchase prompt is answered with the neutral button, after which "Nothing was
        // charged" must be the next dialog shown.
        AppHost.Dialogs.answer(DialogInterface.BUTTON_NEUTRAL);
        UtilityKit.click(find(search, "CI", 2), 0);
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 2);
        assertTrue(AppHost.Dialogs.shown.get(0).startsWith("CI3 | This result costs 2 keycoins"));
        assertEquals("Nothing was charged | OK", AppHost.Dialogs.shown.get(1));

        // "YA" has one other match; with a balance of 2 its purchase is refused, the screen stays
        // on the tabs and nothing is charged.
        UtilityKit.click(find(search, "YA", 1), 0);
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 3);
        assertEquals("Your keycoin balance is too low | OK", AppHost.Dialogs.shown.get(2));
        assertEquals(R.id.nav_tab_comparative, AppHost.destination(activity));
        assertEquals(2, AppHost.server().keycoins(FEW));
    }

    /** From home through the utility screen to the comparative tabs: the view of this tab's page. */
    static View tab(MainActivity activity, Class<? extends Fragment> page) {
        // downloadButton opens the utility screen, whose first of two rows leads to the
        // comparative tabs.
        activity.findViewById(R.id.downloadButton).performClick();
        UtilityKit.click(UtilityKit.list(activity, R.id.utilityRecyclerList, 2), 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_tab_comparative && page(activity, page) != null);
        return page(activity, page).getView();
    }

    /** Types the code, presses find and returns the list of the other (not exact) matches once it has this many. */
    static RecyclerView find(View search, String code, int others) {
        ((EditText) search.findViewById(R.id.search_comparative)).setText(code);
        search.findViewById(R.id.find_button).performClick();
        RecyclerView sections = search.findViewById(R.id.comparativeRecyclerList);
        // The outer list has two section rows, exact match and other results; the holder at
        // position 1 is checked before others() reads it, which would otherwise throw
        // NullPointerException.
        AppHost.waitFor(() -> sections.getChildCount() == 2 && sections.findViewHolderForAdapterPosition(1) != null
                && others(sections).getChildCount() == others);
        return others(sections);
    }

    private static RecyclerView others(RecyclerView sections) {
        // The other matches live in a list nested inside the second section's row.
        return sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comparativeSelectRecyclerList);
    }

    static Fragment page(MainActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so a page that is not yet created or has been
            // torn down is not returned; the first match wins.
            if (page.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
