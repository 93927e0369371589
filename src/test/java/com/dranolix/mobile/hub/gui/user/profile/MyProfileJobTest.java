/*
 * Drives the signed-in profile screen end to end under Robolectric: each test signs in through
 * AppHost, opens the profile with openProfile or the profile icon, acts on its views, and asserts
 * on view text, the dialog texts collected in AppHost.Dialogs.shown, and the navigation
 * destination. AccountKit creates and changes accounts outside the UI, and its state is reset
 * before every test. The private helpers do the repeated lookups. view() passes its lookup to
 * AppHost.waitFor, which is what lets tests act on screens that appear only after a click.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.user.AccountKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class MyProfileJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the state AccountKit.reset() restores
        // rather than from what an earlier test created.
        AccountKit.reset();
    }

    @Test
    public void profileShowsTheAccountAndItsKeycoins() throws Exception {
        MainActivity activity = openProfile("demo@example.com", "password1");
        TextView wallet = view(activity, R.id.user_wallet_value);
        // Waits until coins(wallet) returns a number, that is until the wallet text reads as an
        // integer followed by whitespace; the profile fields are asserted only after that point.
        AppHost.waitFor(() -> coins(wallet) != null);
        assertEquals("Demo", text(activity, R.id.user_name));
        assertEquals("User", text(activity, R.id.user_surname));
        assertEquals("demo@example.com", text(activity, R.id.user_mail));
        assertEquals("Demo Keys", text(activity, R.id.user_company));
        // The balance shown on the profile, kept to compare with the transaction rows below.
        int balance = coins(wallet);

        // Opens the wallet details; view() waits for the list, and the next wait holds until it
        // has at least one row.
        activity.findViewById(R.id.user_wallet_details).performClick();
        RecyclerView list = view(activity, R.id.wallet_details_list);
        AppHost.waitFor(() -> list.getChildCount() > 0);
        // Adds up the amount shown in each child row of the list, each parsed by coins().
        int sum = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            sum += coins((TextView) list.getChildAt(i).findViewById(R.id.token_transaction_amount));
        }
        // The seeded welcome credit comes first; the balance is what the transactions add up to.
        assertEquals(5, (int) coins((TextView) list.getChildAt(0).findViewById(R.id.token_transaction_amount)));
        assertEquals(balance, sum);
    }

    @Test
    public void changePasswordRefusesMismatchEmptyConfirmationWrongOldAndShortNewThenSignsOut() throws Exception {
        // A newly signed-up account is used, so the password changes below affect only that
        // account; signUp returns its email.
        String email = AccountKit.signUp("password1", AccountKit.completeProfile(), true);
        MainActivity activity = openProfile(email, "password1");
        activity.findViewById(R.id.user_modify_password).performClick();
        // Only waits for the password form to appear after the click.
        view(activity, R.id.new_password);

        ((EditText) activity.findViewById(R.id.new_password)).setText("Kagi-Kyoto-34");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("Kagi-Kyoto-43");
        // New and confirmation passwords differ, so the save is refused with a dialog, the first
        // entry in Dialogs.shown.
        activity.findViewById(R.id.save).performClick();
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 1);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("");
        activity.findViewById(R.id.save).performClick();
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 2);
        // Both fields match but hold a five-letter password, which the third dialog refuses with
        // the same text as the two before it.
        newPassword(activity, "short");
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 3);
        // the server still holds password1
        AccountKit.changePasswordElsewhere(email, "password1", "password9");
        // The app still signs in with password1 while the account now has password9, so this valid
        // new password is refused with the login error as the fourth dialog.
        newPassword(activity, "password2");
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 4);
        assertEquals(List.of("The password is not valid | OK", "The password is not valid | OK", "The password is not valid | OK",
                "Wrong email or password | OK"), AppHost.Dialogs.shown);

        // Putting password1 back lets the same request succeed; success ends the session, shown by
        // the move to the login screen and a fifth dialog at index 4.
        AccountKit.changePasswordElsewhere(email, "password9", "password1");
        newPassword(activity, "password2");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        assertEquals("Password changed, please log in again | OK", AppHost.Dialogs.shown.get(4));
        // Reaching home after logging in with password2 shows the change was stored.
        AccountKit.login(activity, email, "password2");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
    }

    @Test
    public void logoutStopsNotificationsAndForgetsTheUsersData() throws Exception {
        // Created before demo signs in, this account is the next user on the device after logout.
        String other = AccountKit.signUp("password1", AccountKit.completeProfile(), true);
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        View products = view(activity, R.id.my_products_recycler);
        AppHost.waitFor(() -> AppHost.text(products).contains("Shop machine"));
        // While signed in, the notification service's private executor field is set; after logout
        // the same field must be null.
        assertNotNull(ReflectionHelpers.getField(activity.getBackgroundNotificationService(), "executor"));
        activity.findViewById(R.id.profile_icon).performClick();
        view(activity, R.id.logout).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        assertNull(ReflectionHelpers.getField(activity.getBackgroundNotificationService(), "executor"));
        // The next user on this device sees none of the tools the app had loaded for demo.
        AccountKit.login(activity, other, "password1");
        View screen = activity.findViewById(R.id.nav_host_fragment_content_main);
        AppHost.waitFor(() -> AppHost.text(screen).contains("Add your first tool"));
        assertFalse(AppHost.text(screen).contains("Shop machine"));
    }

    /** The profile left before it has loaded shows nothing more. */
    @Test
    public void profileLeftBeforeItLoadsEndsQuietly() throws Exception {
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        view(activity, R.id.profile_icon);
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is queued in held instead of running, so the profile's load cannot finish
        // while the profile is on screen.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        activity.findViewById(R.id.profile_icon).performClick();
        view(activity, R.id.user_modify_password);
        // Leaves the profile before its held load has run.
        activity.onBackPressed();
        // Holds until home is shown and at least one task has been queued.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home && !held.isEmpty());
        // Restores the normal executor before the held tasks are run.
        ShadowPausedAsyncTask.reset();
        // The held tasks run on a separate thread and join waits for all of them; idling the main
        // looper then runs whatever they posted, after which the destination must still be home.
        Thread loads = new Thread(() -> held.forEach(Runnable::run));
        loads.start();
        loads.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, AppHost.destination(activity));
    }

    /**
     * Signs in, taps the profile icon and returns once the change-password button exists, meaning
     * the profile screen is shown.
     */
    private static MainActivity openProfile(String email, String password) throws Exception {
        MainActivity activity = AppHost.signIn(email, password);
        view(activity, R.id.profile_icon).performClick();
        view(activity, R.id.user_modify_password);
        return activity;
    }

    /** The view once the screen showing it is there. */
    private static <T extends View> T view(MainActivity activity, int id) {
        // The lookup is passed to AppHost.waitFor as the condition, then done once more for the
        // result; T is inferred from the caller and not checked here.
        AppHost.waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /**
     * Puts the same text in both fields so only the new password's rules and the account's current
     * password decide the outcome, then saves.
     */
    private static void newPassword(MainActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(password);
        activity.findViewById(R.id.save).performClick();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The keycoins a "12 (coin image)" text shows, or null. */
    private static Integer coins(TextView view) {
        String t = view.getText().toString().trim();
        // trim() runs first, so "12 " becomes "12" and gives null, while "12 c" matches and
        // splitting on whitespace yields 12; "-3 c" gives -3.
        return t.matches("-?\\d+\\s.*") ? Integer.valueOf(t.split("\\s")[0]) : null;
    }
}
