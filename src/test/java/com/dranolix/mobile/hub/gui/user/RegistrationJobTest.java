/*
 * Runs the registration wizard end to end against the mock server: legal pages, personal data,
 * e-mail confirmation, an SMS code delivered as an SMS_RECEIVED broadcast, company data with a
 * city search, preferences, and sign-in to home; a second test recreates the activity on the first
 * page. Helpers find each step's fragment once the ViewPager2 has attached it, fill fields and
 * spinners, read legal dialogs and build the SMS PDU by hand. Steps behind real sleeps use await,
 * which repeats AppHost.waitFor for up to 60 seconds of wall clock.
 */
package com.dranolix.mobile.hub.gui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.CompanyDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.EndUserRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.NewAccountRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PersonalDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PreferencesRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.VerifyMailRegistration;
import com.dranolix.mobile.hub.user.UserState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    @Test
    public void newAccountIsVerifiedByMailAndSmsThenSignsInToHome() throws Exception {
        // nanoTime keeps the e-mail unique per run; the mobile is 347 plus seven zero-padded
        // digits, so a remainder of 42 gives 3470000042, always ten digits.
        String email = "new" + System.nanoTime() + "@example.com";
        String mobile = "347" + String.format("%07d", System.nanoTime() % 10000000);
        ActivityController<MainActivity> controller = AppHost.launch(null);
        MainActivity activity = controller.get();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);

        // New account: the privacy and terms pages come from the vendor site.
        View start = openRegistration(activity);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertTrue(readPage(start, R.id.privacy).contains("Privacy Statement"));
        assertTrue(readPage(start, R.id.eula).contains("These terms govern the use of the app"));
        newAccount(start, email);
        // Pager pages count from 0: new account 0, personal data 1, mail 2, SMS 3, company 4,
        // preferences 5, end 6.
        AppHost.waitFor(() -> pager.getCurrentItem() == 1);

        // Personal data, then the sign-up at the server.
        View personal = page(activity, PersonalDataRegistration.class);
        personalData(personal, mobile, 2);
        AppHost.waitFor(() -> pager.getCurrentItem() == 2);

        // E-mail verification: a resend, which a step sent to the background leaves to its return,
        // then the link in the mail is followed.
        View mail = page(activity, VerifyMailRegistration.class);
        assertEquals(email, ((TextView) mail.findViewById(R.id.mail_user)).getText().toString());
        mail.findViewById(R.id.send_again).performClick();
        controller.pause();
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ReflectionHelpers.getField(fragment(activity, VerifyMailRegistration.class), "taskCheckMailValidated"));
        controller.resume();
        // Confirming the account at the server plays the part of following the link; the step
        // notices it by polling, hence await.
        assertTrue(AppHost.server().confirmAccount(email));
        await(() -> pager.getCurrentItem() == 3);

        // SMS verification: the gateway's text arrives as an SMS and is read automatically.
        String phone = "+39" + mobile;
        await(() -> !AppHost.server().smsSentTo(phone).isEmpty());
        String sms = AppHost.server().smsSentTo(phone).get(0);
        View smsPage = page(activity, AutomaticSMSRegistration.class);
        activity.sendBroadcast(smsReceived(phone, sms));
        // The wait holds until the automatic confirm button shows, after the code has been read
        // from the broadcast.
        AppHost.waitFor(() -> smsPage.findViewById(R.id.confirm_button_automatic).getVisibility() == View.VISIBLE);
        smsPage.findViewById(R.id.confirm_button_automatic).performClick();
        await(() -> pager.getCurrentItem() == 4);

        // Company data, with the city looked up at the geocoding service.
        View company = page(activity, CompanyDataRegistration.class);
        type(company, R.id.company_registration, "Rossi Chiavi");
        type(company, R.id.street_registration, "Via Roma 1");
        type(company, R.id.telephone_registration, "+39 02 555123");
        company.findViewById(R.id.installation_city_registration_layout).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edit_text)).setText("Milano");
        RecyclerView results = search.findViewById(R.id.list_view);
        // Two results are expected for Milano; the second is picked below.
        AppHost.waitFor(() -> results.getAdapter().getItemCount() == 2);
        // No window lays out the dialog's list here, so it is measured and laid out by hand;
        // without this findViewHolderForAdapterPosition has no holder to return.
        results.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 480, 800);
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the result fills the zip code asynchronously, so the wait is on 20121, and the
        // city field then reads Milano.
        AppHost.waitFor(() -> ((TextView) company.findViewById(R.id.cap_zip_registration)).getText().toString().equals("20121"));
        assertEquals("Milano", ((TextView) company.findViewById(R.id.installation_city_registration_layout)).getText().toString());
        company.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 5);

        // Preferences, saved with the whole profile; the end page then signs in.
        View preferences = page(activity, PreferencesRegistration.class);
        preferences.findViewById(R.id.Interest_Transponder).performClick();
        preferences.findViewById(R.id.check_newsletter).performClick();
        preferences.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 6);
        View end = page(activity, EndUserRegistration.class);
        end.findViewById(R.id.finish_button).performClick();
        await(() -> AppHost.destination(activity) == R.id.nav_home);
    }

    /**
     * Like AppHost.waitFor, for steps behind real sleeps (the mail poll, the SMS countdown): waitFor
     * counts the looper's clock, which runs ahead of the tasks' sleeps. At most 60 s.
     */
    static void await(BooleanSupplier condition) {
        // Wall-clock deadline: waitFor's own timeout runs on the looper's clock, so it is retried
        // until 60 s of real time pass.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                AppHost.waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    /** A screen turned on the wizard's first page starts the wizard again, and it goes on. */
    @Test
    public void aTurnedScreenStartsTheWizardAgain() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch(null);
        AppHost.waitFor(() -> AppHost.destination(controller.get()) == R.id.login);
        openRegistration(controller.get());

        // recreate destroys and rebuilds the activity as a configuration change does; the page
        // view returned above belongs to the old activity, so the first page is looked up again in
        // the new one.
        controller.recreate();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        newAccount(page(activity, NewAccountRegistration.class), "turned" + System.nanoTime() + "@example.com");
        AppHost.waitFor(() -> pager.getCurrentItem() == 1);
        // The wait inside page is the check that the personal-data step appears after the
        // recreate.
        page(activity, PersonalDataRegistration.class);
    }

    /** The wizard page of this step, once the pager has made it. */
    static Fragment fragment(MainActivity activity, Class<? extends Fragment> step) {
        // A one-element array lets the lambda store what it finds, since captured locals must be
        // effectively final.
        Fragment[] page = new Fragment[1];
        AppHost.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view is attached to a window counts, so a step built but
                // not attached is passed over; with several matches the last in the manager's list
                // wins.
                if (step.isInstance(f) && f.getView() != null && f.getView().isAttachedToWindow()) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The view of the wizard page of this step, once the pager has made it. */
    static View page(MainActivity activity, Class<? extends Fragment> step) {
        return fragment(activity, step).getView();
    }

    /** From the login screen: the register button, then the wizard's first page. */
    static View openRegistration(MainActivity activity) {
        activity.findViewById(R.id.register_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_registration);
        return page(activity, NewAccountRegistration.class);
    }

    /** Fills the new-account step (password9, privacy accepted) and confirms it. */
    static void newAccount(View page, String email) {
        type(page, R.id.mail_registration, email);
        type(page, R.id.password_registration, "password9");
        type(page, R.id.password_registration_confirm, "password9");
        page.findViewById(R.id.privacy_radio).performClick();
        page.findViewById(R.id.confirm_button).performClick();
    }

    /** Fills the personal-data step (Anna Rossi, an Italian mobile, this "who I am") and confirms it. */
    static void personalData(View page, String mobile, int whoAmI) {
        type(page, R.id.name_registration, "Anna");
        type(page, R.id.surname_registration, "Rossi");
        // The telephone-code spinner is set by the index of IT in UserState.getStates().
        select(page, R.id.smartphone_telcode_registration, indexOfState("IT"));
        type(page, R.id.smartphone_registration, mobile);
        select(page, R.id.whoiam_registration, whoAmI);
        select(page, R.id.language_registration, 1);
        page.findViewById(R.id.confirm_button).performClick();
    }

    static void type(View page, int id, String text) {
        EditText field = page.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    static void select(View page, int id, int position) {
        Spinner spinner = page.findViewById(id);
        spinner.setSelection(position);
        // Returns only once the spinner reports the requested position.
        AppHost.waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /**
     * Position of the state with this code in UserState.getStates(); a missing code fails the test
     * with the code as message.
     */
    static int indexOfState(String code) {
        List<UserState> states = UserState.getStates();
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getCode().equals(code)) {
                return i;
            }
        }
        throw new AssertionError(code);
    }

    /** Opens a legal page from its link and closes it again; gives the text shown. */
    private static String readPage(View page, int link) {
        // The dialog shown before the click is kept, so the wait passes only on a newer one whose
        // HTML text view exists.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        page.findViewById(link).performClick();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.code_from_html) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(R.id.code_from_html)).getText().toString();
        // The page is closed with its OK button, so the next readPage starts with no dialog open.
        dialog.findViewById(R.id.ok_button).performClick();
        return text;
    }

    /** The SMS_RECEIVED broadcast the phone makes for a text from the number (one GSM 7-bit PDU). */
    static Intent smsReceived(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The fixed header, type and timestamp bytes are written as given; only the sender and the
        // text depend on the arguments.
        pdu.write(0x00);
        pdu.write(0x04);
        String digits = from.replace("+", "");
        // The address length counts digits, not bytes: +393470000042 gives 12.
        pdu.write(digits.length());
        pdu.write(0x91);
        // Digits go two per byte with the second of each pair in the high nibble, so 39 becomes
        // 0x93; an odd count pads the last high nibble with 0x0F.
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0x0F;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        pdu.write(0x00);
        pdu.write(0x00);
        pdu.write(new byte[]{0x42, 0x21, 0x41, (byte) 0x80, 0x00, 0x00, 0x00}, 0, 7);
        // The length byte counts characters (septets), not the packed bytes.
        pdu.write(text.length());
        int bits = 0;
        int buffer = 0;
        for (char c : text.toCharArray()) {
            // Each character's low seven bits join the buffer above the bits still pending, and
            // each full byte is written low byte first: AB packs as 0x41 then 0x21, the 0x21
            // holding B's upper six bits after A.
            buffer |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(buffer & 0xFF);
                buffer >>= 8;
                bits -= 8;
            }
        }
        // Leftover bits, fewer than eight, go out as a final partly filled byte.
        if (bits > 0) {
            pdu.write(buffer & 0xFF);
        }
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The PDU travels as a one-element pdus array with format 3gpp, the extras a received SMS
        // carries.
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }
}
