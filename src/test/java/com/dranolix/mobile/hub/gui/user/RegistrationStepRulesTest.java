/*
 * Walks the sign-up wizard through its refusals and exits in one scenario, where each part starts
 * from the page index the previous part left. A bad e-mail and mismatched passwords keep the first
 * page with their messages, and empty personal data keep the second. The back key steps back
 * inside the wizard, a wrong SMS code is refused, and the send limit is reached after changing the
 * number. Cancel asks before leaving, and a second registration waits for its own mail
 * confirmation. AppHost.Dialogs, installed through @Config, records dialog texts and answers them
 * from queued handlers.
 */
package com.dranolix.mobile.hub.gui.user;

import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.await;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.newAccount;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.openRegistration;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.page;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.personalData;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PersonalDataRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class RegistrationStepRulesTest {

    @Test
    public void badFieldsKeepTheStepWrongSmsCodeIsRefusedCancelAsksThenLeaves() throws Exception {
        String email = "rules" + System.nanoTime() + "@example.com";
        String mobile = "348" + String.format("%07d", System.nanoTime() % 10000000);
        MainActivity activity = AppHost.launch(null).get();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        View start = openRegistration(activity);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        TextView startError = start.findViewById(R.id.explain_error);

        // A malformed e-mail, then passwords that differ: each keeps the first step with its message.
        type(start, R.id.mail_registration, "anna.rossi@");
        type(start, R.id.password_registration, "password9");
        type(start, R.id.password_registration_confirm, "password9");
        start.findViewById(R.id.privacy_radio).performClick();
        start.findViewById(R.id.confirm_button).performClick();
        // waitFor(() -> true) runs the looper's pending work, so the error text is set before it
        // is read.
        AppHost.waitFor(() -> true);
        assertEquals(activity.getString(R.string.error_email_not_valid), startError.getText().toString());
        type(start, R.id.mail_registration, email);
        // The mail is now valid and only the confirmation differs, so the password message is
        // expected.
        type(start, R.id.password_registration_confirm, "password8");
        start.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> true);
        assertEquals(activity.getString(R.string.error_password_not_valid), startError.getText().toString());
        assertEquals(0, pager.getCurrentItem());
        type(start, R.id.password_registration_confirm, "password9");
        start.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 1);

        // Empty personal data keep the step; the back key returns one step and stays in the wizard.
        View personal = page(activity, PersonalDataRegistration.class);
        personal.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> true);
        assertEquals(activity.getString(R.string.error_complete_all_field),
                ((TextView) personal.findViewById(R.id.error_first_registration)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // Back on page 1 returns to page 0 and stays at nav_registration; page 0 keeps its valid
        // data, so confirming it again goes forward.
        activity.onBackPressed();
        AppHost.waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals(R.id.nav_registration, AppHost.destination(activity));
        start.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 1);
        personalData(personal, mobile, 1);
        AppHost.waitFor(() -> pager.getCurrentItem() == 2);
        // The address is confirmed as soon as page 2 appears; the mail page notices by polling,
        // which await covers.
        AppHost.server().confirmAccount(email);
        await(() -> pager.getCurrentItem() == 3);

        // A typed code other than the one sent is refused and the step stays.
        await(() -> !AppHost.server().smsSentTo("+39" + mobile).isEmpty());
        // The SMS text reduced to its digits; the code typed below uses its first eight.
        String sent = AppHost.server().smsSentTo("+39" + mobile).get(0).replaceAll("\\D", "");
        // The first seven digits are kept and the eighth is raised by one mod 10, so 12345678
        // becomes 12345679 and a final 9 becomes 0; the code always differs from the one sent.
        String wrong = sent.substring(0, 7) + (sent.charAt(7) - '0' + 1) % 10;
        View sms = page(activity, AutomaticSMSRegistration.class);
        await(() -> sms.findViewById(R.id.box_sms_code).getVisibility() == View.VISIBLE);
        // One box per digit; each is typed on its own, and the confirm button is enabled once all
        // eight hold a digit.
        int[] boxes = {R.id.smsCodeText_1, R.id.smsCodeText_2, R.id.smsCodeText_3, R.id.smsCodeText_4,
                R.id.smsCodeText_5, R.id.smsCodeText_6, R.id.smsCodeText_7, R.id.smsCodeText_8};
        for (int i = 0; i < boxes.length; i++) {
            type(sms, boxes[i], wrong.substring(i, i + 1));
        }
        AppHost.waitFor(() -> sms.findViewById(R.id.confirm_button).isEnabled());
        sms.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> sms.findViewById(R.id.errorCodeTxt).getVisibility() == View.VISIBLE);
        // The refusal leaves the pager on the SMS step at index 3.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.wizard_auto_sms_register_error),
                ((TextView) sms.findViewById(R.id.errorCodeTxt)).getText().toString());

        // A changed number gets the next code; after six sends in all, "send again" refuses and offers
        // to change the number (declined here). "Send again" is pressed once each countdown has ended.
        String other = "+39" + mobile.substring(0, 9) + (mobile.charAt(9) - '0' + 1) % 10;
        // The queued answer for the change-number dialog types the other number and confirms it.
        AppHost.Dialogs.answers.add(dialog -> {
            ((EditText) dialog.findViewById(R.id.edit_text_field)).setText(other);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        sms.findViewById(R.id.change_number).performClick();
        // The first send to the other number comes from the change itself, and the next four from
        // pressing sms_instruction after each wait. Together with the one send to the first
        // number, that makes six. Each wait also needs no dialog showing and the confirm button
        // enabled.
        for (int send = 1; send <= 5; send++) {
            int count = send;
            await(() -> AppHost.server().smsSentTo(other).size() == count && !ShadowDialog.getLatestDialog().isShowing()
                    && sms.findViewById(R.id.confirm_button).isEnabled());
            if (send < 5) {
                sms.findViewById(R.id.sms_instruction).performClick();
            }
        }
        // Two answers are queued, positive for the limit message and negative for the
        // change-number offer that follows; clearing shown first makes both the count and the
        // first text refer to this press.
        AppHost.Dialogs.shown.clear();
        AppHost.Dialogs.answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.Dialogs.answer(DialogInterface.BUTTON_NEGATIVE);
        sms.findViewById(R.id.sms_instruction).performClick();
        assertEquals(2, AppHost.Dialogs.shown.size());
        assertTrue(AppHost.Dialogs.shown.get(0).contains(activity.getString(R.string.wizard_max_sms_error)));
        // The count is still 5, so the refused press sent nothing.
        assertEquals(5, AppHost.server().smsSentTo(other).size());

        // Cancel asks first; only the confirmation leaves the registration.
        sms.findViewById(R.id.cancel_button).performClick();
        // The destination is still registration after cancel, so the question must be confirmed
        // before anything leaves.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.wizard_stop_registration_sms), shadowOf(ask).getTitle().toString());
        assertEquals(R.id.nav_registration, AppHost.destination(activity));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);

        // Registering again, the new address waits for its own confirmation: the session the
        // cancelled registration left must not pass for it.
        View again = openRegistration(activity);
        ViewPager2 pagerAgain = activity.findViewById(R.id.pager);
        newAccount(again, "again" + email);
        AppHost.waitFor(() -> pagerAgain.getCurrentItem() == 1);
        View personalAgain = page(activity, PersonalDataRegistration.class);
        personalData(personalAgain, mobile, 1);
        AppHost.waitFor(() -> pagerAgain.getCurrentItem() == 2);
        // Seven seconds of wall time give the mail step time to poll; the new address is never
        // confirmed, so the pager must still be at index 2.
        long polled = System.currentTimeMillis() + 7000;
        await(() -> System.currentTimeMillis() > polled);
        assertEquals(2, pagerAgain.getCurrentItem());
        // Back on the mail step asks whether to stop instead of stepping back, and confirming that
        // question returns to login.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.wizard_stop_registration_email),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
    }
}
