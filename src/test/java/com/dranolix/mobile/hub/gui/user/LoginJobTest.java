/*
 * Covers the login screen against the test server. It checks good credentials and the three
 * refusal messages, field checks that block a sign-in, the remembered password used from the
 * splash until the password changes, the recovery link, the first-login licence and privacy
 * prompt, and the redirect for an incomplete profile. AccountKit creates accounts and restarts the
 * activity, and setUp resets it before each test. AppHost.Dialogs is installed as a shadow through
 * @Config: its shown list records each dialog as text, and its answers list replies to coming
 * dialogs in order.
 */
package com.dranolix.mobile.hub.gui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class LoginJobTest {

    /**
     * The refusal dialog as AppHost.Dialogs records it, with the message and the button label
     * joined by " | ".
     */
    private static final String WRONG = "Wrong email or password | OK";

    @Before
    public void setUp() {
        AccountKit.reset();
    }

    @Test
    public void goodCredentialsReachHomeAndTheNextStartSignsInWhatIsTyped() throws Exception {
        // signUp returns the new account's e-mail; here that is a second, confirmed account, while
        // the first sign-in uses the demo address.
        String other = AccountKit.signUp("password1", AccountKit.completeProfile(), true);
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);

        // Not remembered: the next start asks again, with only the e-mail filled in.
        MainActivity next = AccountKit.restart();
        // The login button appears only on the login screen, so this wait shows the restart did
        // not sign in on its own.
        AppHost.waitFor(() -> next.findViewById(R.id.login_button) != null);
        assertEquals("demo@example.com", ((EditText) next.findViewById(R.id.user_mail)).getText().toString());
        // An empty password field shows that the password was not kept, because remember was off.
        assertEquals("", ((EditText) next.findViewById(R.id.user_password)).getText().toString());

        // The kept session lets in neither a wrong password nor another account's login.
        AccountKit.login(next, "demo@example.com", "wrong-password");
        // Exactly one dialog, the wrong-credentials one, and the destination stays login, so the
        // kept e-mail gave no way around the check.
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 1);
        assertEquals(List.of(WRONG), AppHost.Dialogs.shown);
        assertEquals(R.id.login, AppHost.destination(next));
        // The other account must see its own empty home, with the first-tool hint and none of the
        // demo account's content.
        AccountKit.login(next, other, "password1");
        View screen = next.findViewById(R.id.nav_host_fragment_content_main);
        AppHost.waitFor(() -> AppHost.destination(next) == R.id.nav_home && AppHost.text(screen).contains("Add your first tool"));
        assertFalse(AppHost.text(screen).contains("Shop machine"));
    }

    @Test
    public void refusedLoginsShowTheirMessages() throws Exception {
        // Passing false leaves this account unconfirmed, which produces the third message below.
        String unconfirmed = AccountKit.signUp("password1", AccountKit.completeProfile(), false);
        MainActivity activity = AppHost.signIn("demo@example.com", "wrong-password");
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 1);
        AccountKit.login(activity, "nobody@example.com", "password1");
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 2);
        AccountKit.login(activity, unconfirmed, "password1");
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 3);
        // The order matches the three attempts: a wrong password, an unknown e-mail, then an
        // unconfirmed account.
        assertEquals(List.of(WRONG, "No account found for this email | OK",
                "Your account is not confirmed yet, check your email | OK"), AppHost.Dialogs.shown);

        // Fields the screen refuses are marked, and no sign-in is tried.
        View mail = activity.findViewById(R.id.user_mail_layout);
        View password = activity.findViewById(R.id.user_password_layout);
        // With an empty e-mail, the mail box's background becomes the error drawable.
        AccountKit.login(activity, "", "password1");
        assertEquals(R.drawable.editbox_error, shadowOf(mail.getBackground()).getCreatedFromResId());
        // A password made of one space is refused, and the mail box goes back to the plain
        // drawable, so every attempt checks both fields again.
        AccountKit.login(activity, "demo@example.com", " ");
        assertEquals(R.drawable.text_field_simple, shadowOf(mail.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.editbox_error, shadowOf(password.getBackground()).getCreatedFromResId());
        // An address with nothing after the domain name is refused as well.
        AccountKit.login(activity, "demo@example", "password1");
        assertEquals(R.drawable.editbox_error, shadowOf(mail.getBackground()).getCreatedFromResId());
        // waitFor(() -> true) runs the looper's pending work, so any sign-in started by these
        // attempts would have shown a dialog by now; the count is still 3.
        AppHost.waitFor(() -> true);
        assertEquals(3, AppHost.Dialogs.shown.size());
        assertEquals(R.id.login, AppHost.destination(activity));
    }

    @Test
    public void rememberedAccountSignsInFromTheSplashUntilItsPasswordChanges() throws Exception {
        String email = AccountKit.signUp("password1", AccountKit.completeProfile(), true);
        MainActivity first = AppHost.launch(null).get();
        AppHost.waitFor(() -> AppHost.destination(first) == R.id.login);
        ((SwitchCompat) first.findViewById(R.id.check_remember_password)).setChecked(true);
        AccountKit.login(first, email, "password1");
        AppHost.waitFor(() -> AppHost.destination(first) == R.id.nav_home);

        MainActivity next = AccountKit.restart();
        // The restarted activity reaches home by itself, with no login step.
        AppHost.waitFor(() -> AppHost.destination(next) == R.id.nav_home);

        // Changing the password at the server makes the remembered one wrong; shown is cleared so
        // the next check sees only dialogs from the restart.
        AccountKit.recoverPassword(email, "password2");
        AppHost.Dialogs.shown.clear();
        MainActivity after = AccountKit.restart();
        // The automatic sign-in with the old password ends in the ordinary wrong-credentials
        // dialog and falls back to the login screen.
        AppHost.waitFor(() -> AppHost.destination(after) == R.id.login && !AppHost.Dialogs.shown.isEmpty());
        assertEquals(WRONG, AppHost.Dialogs.shown.get(0));
    }

    @Test
    public void forgottenPasswordOpensTheRecoveryPage() throws Exception {
        MainActivity activity = AppHost.launch(null).get();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        activity.findViewById(R.id.forgotten_password).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The recovery page is opened outside the app through an ACTION_VIEW intent on the server
        // URL plus the API prefix.
        assertEquals(AppHost.server().url() + "/api.server.example/password_recovery", browser.getDataString());
    }

    @Test
    public void firstLoginAsksForEulaAndPrivacyAndSavesTheAcceptance() throws Exception {
        // Setting eula to false makes the first login ask for acceptance.
        String email = AccountKit.signUp("password1", AccountKit.completeProfile().put("eula", false), true);
        List<String> pages = new ArrayList<>();
        // Answers are used in order: the first prompt is declined with the neutral button, and the
        // second opens both legal pages before accepting.
        AppHost.Dialogs.answers.add(dialog -> dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
        AppHost.Dialogs.answers.add(dialog -> {
            View root = dialog.getWindow().getDecorView();
            for (String link : List.of("Licence agreement", "Privacy policy")) {
                AccountKit.find(root, link).performClick();
                // Waiting for a latest dialog other than the prompt ensures the page itself is
                // read; reset then clears the latest dialog, so the next link's wait cannot match
                // the page just closed.
                AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog() != dialog);
                AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
                pages.add(AppHost.text(page.getWindow().getDecorView()));
                page.dismiss();
                ShadowAlertDialog.reset();
            }
            ((CheckBox) root.findViewById(R.id.rememberNotice)).setChecked(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        MainActivity activity = AppHost.signIn(email, "password1");
        // Declined: the app stays on the login screen, and Log in asks again.
        AppHost.waitFor(() -> AppHost.Dialogs.shown.size() == 1);
        assertEquals(R.id.login, AppHost.destination(activity));
        activity.findViewById(R.id.login_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        // Both prompts have the same text, so pressing Log in again asked in the same way.
        assertEquals(AppHost.Dialogs.shown.get(0), AppHost.Dialogs.shown.get(1));
        assertTrue(AppHost.Dialogs.shown.get(0), AppHost.Dialogs.shown.get(0).startsWith("To go on, please accept"));
        assertTrue(pages.get(0), pages.get(0).contains("GENERAL TERMS AND CONDITIONS"));
        assertTrue(pages.get(1), pages.get(1).contains("Privacy Statement"));

        // The stand-in keeps the acceptance: the next start is not asked again.
        MainActivity next = AccountKit.restart();
        // There was no remember, so the restart shows the login screen.
        AppHost.waitFor(() -> AppHost.destination(next) == R.id.login);
        AccountKit.login(next, email, "password1");
        AppHost.waitFor(() -> AppHost.destination(next) == R.id.nav_home);
        // Still only the two earlier prompts: this login asked nothing, so the acceptance was
        // stored at the server.
        assertEquals(2, AppHost.Dialogs.shown.size());
    }

    @Test
    public void incompleteProfileIsSentToCompleteIt() throws Exception {
        // An empty mobile makes the profile incomplete; after sign-in the app goes to the
        // completion screen and shows a single notice.
        String email = AccountKit.signUp("password1", AccountKit.completeProfile().put("mobile", ""), true);
        MainActivity activity = AppHost.signIn(email, "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_complete_profile);
        assertEquals(List.of("Complete your profile | Some profile data is missing, please complete it | OK"),
                AppHost.Dialogs.shown);
    }
}
