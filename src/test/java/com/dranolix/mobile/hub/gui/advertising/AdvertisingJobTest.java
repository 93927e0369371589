/*
 * Job tests of home's once-per-process advertising dialog, with DialogAnswers shadowing
 * MainContext so that the app's blocking dialogs are answered in order. The first test clears the
 * seen flag, signs in and accepts both the advertising dialog and its confirmation. It then checks
 * the request the test server received. The second test signs in an account whose tool has no
 * offers. It waits until home has asked for advertising, no background task is running or queued,
 * and the main looper is idle, and only then checks that no advertising dialog was shown.
 */
package com.dranolix.mobile.hub.gui.advertising;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.HubSteps;
import com.dranolix.mobile.hub.gui.dialog.DialogAnswers;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static com.dranolix.mobile.hub.gui.dialog.DialogAnswers.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogAnswers.class, instrumentedPackages = DialogAnswers.CONTEXT)
public class AdvertisingJobTest {

    @Test
    public void homesFirstShowOffersAToolAndAskingForInformationSendsTheRequest() throws Exception {
        DialogAnswers.adSeen(false);
        // The count is read before sign-in so the check below counts only this test's request; for
        // example, 3 earlier requests plus this one must give 4.
        int sent = AppHost.server().noonicRequests().size();
        HubSteps.signIn("versa@example.com");
        // The answers are given after signIn, because signIn clears them; the first ok accepts the
        // advertising dialog and the second accepts the confirmation that messages().get(1) is
        // checked against.
        DialogAnswers.expect(ok(), ok());
        AppHost.waitFor(DialogAnswers::allAnswered);

        AlertDialog ad = null;
        // The loop keeps the last shown dialog that holds advertising_img; if there is none, ad
        // stays null and the next line throws NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ad = d.findViewById(R.id.advertising_img) != null ? (AlertDialog) d : ad;
        }
        assertEquals("Request information", ad.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ImageView image = ad.findViewById(R.id.advertising_img);
        // The image is filled in after the dialog appears, so the test waits for a drawable
        // instead of checking at once.
        AppHost.waitFor(() -> image.getDrawable() != null);
        assertEquals("Your request has been sent", DialogAnswers.messages().get(1));
        List<JSONObject> requests = AppHost.server().noonicRequests();
        // Exactly one new request is expected, found at index sent.
        assertEquals(sent + 1, requests.size());
        // the user owns a Versa, whose offers are the Gymkana 994 and its console
        assertTrue(requests.get(sent).toString(), requests.get(sent).toString().matches(
                "\\{\"email\":\"versa@example.com\",\"userState\":\"Italy \\(IT\\)\",\"countryPlan\":"
                        + "\"Gymkana 994( console \\(code: 994_gymkana_console\\)| \\(code: 994_gymkana\\))\"}"));
    }

    /** The demo's Gymkana 994 has no offers. */
    @Test
    public void noOfferForTheUsersToolsNoDialog() throws Exception {
        DialogAnswers.adSeen(false);
        HubSteps.signIn("demo@example.com");
        // The executor is cast to ThreadPoolExecutor so its active count and queue can be polled
        // in the condition below.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An absent dialog can only be asserted once nothing is left that could still show it:
        // home has asked for advertising, no AsyncTask is running or queued, and no main-thread
        // message is pending.
        AppHost.waitFor(() -> adSeen() && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertNull(d.findViewById(R.id.advertising_img));
        }
    }

    /**
     * Wraps the checked reflection exception so the flag can be read inside a waitFor lambda; a
     * failed lookup ends the test as an AssertionError.
     */
    private static boolean adSeen() {
        try {
            return DialogAnswers.adSeen();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
