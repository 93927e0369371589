/*
 * Signs in against the test server, opens one tool's detail screen and checks what the screen
 * shows and where its rows and toolbar buttons lead. Each test starts from HomeKit.home with an
 * account, and HomeKit.details opens one product by its label or serial and returns the list of
 * detail rows. HomeKit.texts turns each row into a "label | value" string, so whole lists can be
 * compared at once. Dialogs are answered through the AppHost.Dialogs shadow from @Config, and an
 * answer is queued before the action that shows its dialog.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HomeKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Every test here runs under the same shadow and the same instrumented context package, so a
 * queued dialog answer is handled the same way in each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class ProductDetailJobTest {

    @Test
    public void detailsShowTheToolAndEachButtonLeadsOn() throws Exception {
        MainActivity activity = HomeKit.home("demo@example.com");
        // The returned RecyclerView holds the detail rows and is used below both for reading texts
        // and for clicking rows.
        RecyclerView rows = HomeKit.details(activity, "Shop machine");

        List<String> shown = HomeKit.texts(rows);
        // Title and label are joined with " | " so that one assertion checks both header views.
        assertEquals("Gymkana 994 | Shop machine", AppHost.text(activity.findViewById(R.id.detail_title)) + " | "
                + AppHost.text(activity.findViewById(R.id.detail_label)));
        // Only the first 13 rows are compared, so rows after the accessory do not change this
        // check. U+FFFC is the object-replacement character: the version rows carry an embedded
        // object before their "Update available" note.
        assertEquals(List.of("Model: | Gymkana 994", "Serial number: | GYM0000001", "Location: | Italy, Milano, 20121, Via Roma 1",
                "Distributor: | Chiavi Srl", "Distributor phone: | +39 02 7654321", "Distributor email: | sales@chiavi.example",
                "Software version: | 2.0.0 \uFFFC Update available", "Database version: | 44 \uFFFC Update available",
                "Last update: | 01 March 2024", "Software updates until: | 31 December 2030",
                "Hardware warranty until: | 01 January 2030", "Industry 4.0: | Not active", "Accessory: | Jaw 01 JAW0001"),
                shown.subList(0, 13));

        // Rows are found by their text rather than by a fixed position, so the clicks still reach
        // the right rows if other rows are added above them.
        HomeKit.item(rows, shown.indexOf("Distributor email: | sales@chiavi.example")).performClick();
        // The email row starts a chooser. The actual send intent is inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"sales@chiavi.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A "mailto:" selector limits the apps that can handle ACTION_SEND to mail apps.
        assertEquals("mailto:", mail.getSelector().getDataString());
        HomeKit.item(rows, shown.indexOf("Distributor phone: | +39 02 7654321")).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone number goes into the tel: URI exactly as shown, spaces included.
        assertEquals("tel:+39 02 7654321", dial.getDataString());
        // updates still running: their row leads nowhere
        HomeKit.item(rows, shown.indexOf("Software updates until: | 31 December 2030")).performClick();
        AppHost.waitFor(() -> true);
        // The updates row is still in force, so clicking it must leave the screen on product
        // details.
        assertEquals(R.id.nav_product_details, AppHost.destination(activity));

        // Each pair is a toolbar button id and the destination it must open.
        int[][] leads = {{R.id.tool_bt_features, R.id.nav_features}, {R.id.tool_bt_support, R.id.nav_support},
                {R.id.tool_bt_academy, R.id.nav_youtube}, {R.id.tool_bt_manual, R.id.nav_online_res},
                {R.id.tool_bt_statistics, R.id.nav_statistics}, {R.id.toolbarButton2, R.id.nav_edit_product},
                {R.id.toolbarButton3, R.id.nav_notify_center}};
        // After every button the test goes back to details, so the next button is on screen before
        // it is pressed.
        for (int[] lead : leads) {
            HomeKit.go(activity, lead[0], lead[1]);
            HomeKit.back(activity, R.id.nav_product_details);
        }
    }

    @Test
    public void shopOpensTheDistributorsECommercePage() throws Exception {
        MainActivity activity = HomeKit.home("demo@example.com");
        HomeKit.details(activity, "Shop machine");

        HomeKit.go(activity, R.id.tool_bt_shop, R.id.nav_shop_detail);
        // The shop page is loaded through the test server's URL. For this distributor the path
        // ends in its country code.
        assertEquals(AppHost.server().url() + "/shop.vendor.example/it", HomeKit.loaded(activity));
    }

    /**
     * The distributor's rules: a US distributor's shop page is its collection for the model; a
     * distributor not shown to users gives only its name and no shop; expired updates are flagged
     * and lead to the features.
     */
    @Test
    public void distributorAndUpdatesFollowTheirRules() throws Exception {
        // This account owns the tools named below. They are opened by serial or by label.
        MainActivity activity = HomeKit.home(HomeKit.owner());

        HomeKit.details(activity, "GYM0000021");
        HomeKit.go(activity, R.id.tool_bt_shop, R.id.nav_shop_detail);
        // For this distributor the shop page is the collection for the tool's model, not a country
        // page.
        assertEquals(AppHost.server().url() + "/shop.vendor.example/us/collections/gymkana-994", HomeKit.loaded(activity));
        // Two backs are needed: the first leaves the shop for details, the second leaves details
        // for home.
        HomeKit.back(activity, R.id.nav_product_details);
        HomeKit.back(activity, R.id.nav_home);

        List<String> shown = HomeKit.texts(HomeKit.details(activity, "Back office"));
        // A distributor hidden from users gives only its name. There is no phone row, and the
        // email and location show "-".
        assertEquals(List.of("Model: | Versa", "Serial number: | VER0000020", "Location: | -", "Distributor: | Keys Inc",
                "Distributor email: | -"), shown.subList(0, 5));
        // With no shop for this distributor, both the shop button and the connection button are
        // gone.
        assertEquals(View.GONE, activity.findViewById(R.id.tool_bt_shop).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.detail_connection_button).getVisibility());
        HomeKit.back(activity, R.id.nav_home);

        RecyclerView rows = HomeKit.details(activity, "GYM0000020");
        shown = HomeKit.texts(rows);
        // Once the updates date has passed, the row ends with an embedded object and "Expired",
        // and clicking it leads to features.
        int updates = shown.indexOf("Software updates until: | 31 December 2023 \uFFFC Expired");
        HomeKit.item(rows, updates).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_features);
    }

    @Test
    public void activationPinNoticeShowsUntilTheUserAsksNotAgain() throws Exception {
        String owner = HomeKit.owner();
        // The expected PIN is read from the server with the owner's token, so the test does not
        // depend on a fixed value.
        String pin = HomeKit.tool(HomeKit.token(owner), "CON0000020").getString("activation_pin");
        MainActivity activity = HomeKit.home(owner);

        // A one-slot array, because the dialog answer runs in a lambda and cannot assign a local
        // variable.
        String[] notice = new String[1];
        // The queued answer records the notice text, ticks "remember", then presses OK. That tick
        // is what stops the notice from showing a second time.
        AppHost.Dialogs.answers.add(d -> {
            notice[0] = AppHost.text(d.getWindow().getDecorView());
            ((CheckBox) d.findViewById(R.id.rememberNotice)).setChecked(true);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        assertTrue(HomeKit.texts(HomeKit.details(activity, "CON0000020")).contains("Activation PIN: | " + pin));
        AppHost.waitFor(() -> notice[0] != null);
        // (?s) lets "." also match newlines, because the dialog's texts come joined across several
        // views.
        assertTrue(notice[0], notice[0].matches("(?s)Activation PIN \\| \\s*" + pin + "\\s*Enter this PIN on the console.*"));
        HomeKit.back(activity, R.id.nav_home);

        // asked not to show it again: a second notice would be counted here
        HomeKit.details(activity, "CON0000020");
        // Counts every dialog ever shown that has the remember box. Exactly 1 means opening the
        // tool a second time showed no notice.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rememberNotice) != null).count());
    }
}
