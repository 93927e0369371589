/*
 * Tests the home news and event cards, which are read from the server AppHost.server() returns,
 * and the pages they open. The first test checks the card texts and that Read all fires an
 * ACTION_VIEW intent for the item's page. It also checks that the all-news and all-events buttons
 * open listing pages inside the app. The second sets the default Locale to Italian to get
 * translated cards, then to German, which has no pages and falls back to the English listings. The
 * Locale is global to the JVM, so it is restored in finally.
 */
package com.dranolix.mobile.hub.gui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class NewsEventsJobTest {

    @Test
    public void newsAndEventsComeFromTheSitesAndOpenTheirPages() throws Exception {
        MainActivity activity = HomeKit.home("demo@example.com");
        // Every expected link starts with this server URL, so it is read after home has been
        // opened.
        String site = AppHost.server().url();
        RecyclerView news = activity.findViewById(R.id.news_recycler);
        assertEquals(List.of("12 March | New Gymkana 994 firmware | Read all", "2 February | KL4.0 database released | Read all"),
                HomeKit.texts(news));
        assertEquals("Locksmith Expo | Meet us at stand B12 in Frankfurt. | Read all", AppHost.text(activity.findViewById(R.id.event_home)));

        HomeKit.item(news, 1).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // event click's intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(site + "/vendor.example/en/news/2", open.getDataString());
        activity.findViewById(R.id.event_home).findViewById(R.id.read_all_item).performClick();
        assertEquals(site + "/www.vendor.example/en/events/1", shadowOf(activity).getNextStartedActivity().getDataString());

        HomeKit.go(activity, R.id.newsAll, R.id.nav_news);
        assertEquals(site + "/vendor.example/en/news", HomeKit.loaded(activity));
        HomeKit.back(activity, R.id.nav_home);
        HomeKit.go(activity, R.id.eventsAll, R.id.nav_events);
        assertEquals(site + "/www.vendor.example/en/events", HomeKit.loaded(activity));
    }

    /** The device's language picks the pages; one the server has none for falls back to English. */
    @Test
    public void theLanguagePicksThePagesAndFallsBackToEnglish() throws Exception {
        Locale before = Locale.getDefault();
        try {
            // Set before home is opened, so the cards are fetched in Italian.
            Locale.setDefault(Locale.ITALIAN);
            MainActivity activity = HomeKit.home("demo@example.com");
            String site = AppHost.server().url();
            assertEquals(List.of("12 marzo | Nuovo firmware Gymkana 994 | Read all"), HomeKit.texts(activity.findViewById(R.id.news_recycler)));
            assertEquals("Fiera dei Fabbri", ((TextView) activity.findViewById(R.id.event_home).findViewById(R.id.title_item)).getText().toString());

            // Changed after home, so only the listing pages opened from here on see German and
            // take the English fallback.
            Locale.setDefault(Locale.GERMAN);
            HomeKit.go(activity, R.id.newsAll, R.id.nav_news);
            assertEquals(site + "/vendor.example/en/news", HomeKit.loaded(activity));
            HomeKit.back(activity, R.id.nav_home);
            HomeKit.go(activity, R.id.eventsAll, R.id.nav_events);
            assertEquals(site + "/www.vendor.example/en/events", HomeKit.loaded(activity));
        } finally {
            Locale.setDefault(before);
        }
    }
}
