/*
 * Drives the profile-editing wizard end to end under Robolectric against the test server. An
 * account is created directly over HTTP, confirmed and signed in, and then the profile screen's
 * edit button opens the wizard with its pages already filled in. The test changes the surname, the
 * mobile number and the company, verifies the new number by pasting the server's SMS text, and
 * steps through preferences and the end page. It then logs in again over HTTP and reads the stored
 * profile to check every change. Steps driven by the looper use AppHost.waitFor, and steps behind
 * real sleeps use the shared await.
 */
package com.dranolix.mobile.hub.gui.user;

import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.await;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.page;
import static com.dranolix.mobile.hub.gui.user.RegistrationJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.CodeEditText;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.CompanyDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.EndUserRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PersonalDataRegistration;
import com.dranolix.mobile.hub.gui.user.wizard.stepfragment.PreferencesRegistration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {

    /**
     * Path prefix placed between the server's base URL and every endpoint; both post and profile
     * build their URLs as url() + API + path.
     */
    private static final String API = "/api.server.example";

    @Test
    public void editedProfileWithNewMobileVerifiedIsSavedAtTheServer() throws Exception {
        // nanoTime keeps the e-mail unique per run, so a repeated run never finds an account left
        // by an earlier one.
        String email = "edit" + System.nanoTime() + "@example.com";
        // Ten-digit number made of a fixed prefix and the last seven decimal digits of nanoTime,
        // zero padded; a nanoTime ending in 0004215 gives 3490004215. Its prefix differs from the
        // registered 347 number, so the wizard always sees a changed mobile and must verify it by
        // SMS.
        String mobile = "349" + String.format("%07d", System.nanoTime() % 10000000);
        // Every profile field is sent, so each wizard page has stored values to show; the reply
        // body is parsed but not checked.
        post("/auth/local/register", new JSONObject().put("email", email).put("password", "password9")
                .put("firstName", "Marco").put("lastName", "Neri").put("company", "Neri Chiavi").put("state", "IT")
                .put("city", "Milano").put("address", "Via Roma 1").put("zipcode", "20121").put("phone", "+39 02 555123")
                .put("mobile", "+393470000000").put("lang", "en").put("whoAmI", "WhoAmI_Key_Specialist")
                .put("privacy", true).put("eula", true).put("mobile_verified", true));
        // The account is confirmed at the server before signing in, because LoginJobTest shows
        // that an unconfirmed account is refused.
        AppHost.server().confirmAccount(email);
        MainActivity activity = AppHost.signIn(email, "password9");
        await(() -> AppHost.destination(activity) == R.id.nav_home);
        // The profile icon leads from home to the profile; the wait also needs the name field to
        // show the stored first name, so the profile has loaded before editing starts.
        activity.findViewById(R.id.profile_icon).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_profile && activity.findViewById(R.id.user_name) != null
                && ((TextView) activity.findViewById(R.id.user_name)).getText().toString().equals("Marco"));
        // toolbarButton3 on the profile screen opens the edit wizard at nav_edit_user.
        activity.findViewById(R.id.toolbarButton3).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_edit_user);

        // Personal data come filled in; a new surname and mobile number are saved.
        View personal = page(activity, PersonalDataRegistration.class);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // The server holds the mobile with +39, but the field shows only the national part, so the
        // prefix has been split off when the page was filled.
        assertEquals("3470000000", ((TextView) personal.findViewById(R.id.smartphone_registration)).getText().toString());
        type(personal, R.id.surname_registration, "Bianchi");
        type(personal, R.id.smartphone_registration, mobile);
        personal.findViewById(R.id.confirm_button).performClick();
        // Confirming with a changed mobile moves the pager to index 1, the SMS step.
        AppHost.waitFor(() -> pager.getCurrentItem() == 1);

        // The new number is verified with the SMS's text pasted into the code boxes.
        await(() -> !AppHost.server().smsSentTo("+39" + mobile).isEmpty());
        View sms = page(activity, AutomaticSMSRegistration.class);
        // The code boxes become visible only when the step is ready to take a code, so pasting
        // earlier would have nowhere to go.
        await(() -> sms.findViewById(R.id.box_sms_code).getVisibility() == View.VISIBLE);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("sms", AppHost.server().smsSentTo("+39" + mobile).get(0)));
        ((CodeEditText) sms.findViewById(R.id.smsCodeText_1)).onTextContextMenuItem(android.R.id.paste);
        AppHost.waitFor(() -> sms.findViewById(R.id.confirm_button).isEnabled());
        sms.findViewById(R.id.confirm_button).performClick();
        await(() -> pager.getCurrentItem() == 2);

        // Company data come filled in too; then preferences and the end page, which goes back.
        View company = page(activity, CompanyDataRegistration.class);
        // The city is read from the view with the layout id, which is the TextView holding the
        // city on this page.
        assertEquals("Milano", ((TextView) company.findViewById(R.id.installation_city_registration_layout)).getText().toString());
        type(company, R.id.company_registration, "Bianchi Keys");
        company.findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 3);
        page(activity, PreferencesRegistration.class).findViewById(R.id.confirm_button).performClick();
        AppHost.waitFor(() -> pager.getCurrentItem() == 4);
        // When the wizard is opened from the profile, its end page returns to the profile screen,
        // as the following wait checks.
        page(activity, EndUserRegistration.class).findViewById(R.id.finish_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_profile && activity.findViewById(R.id.user_name) != null
                && ((TextView) activity.findViewById(R.id.user_name)).getText().toString().equals("Marco"));

        // Reads what the server stored, so the asserts do not depend on anything the app keeps
        // locally.
        JSONObject saved = profile(email, "password9");
        assertEquals("Bianchi", saved.getString("lastName"));
        assertEquals("Bianchi Keys", saved.getString("company"));
        assertEquals("+39" + mobile, saved.getString("mobile"));
        assertTrue(saved.getBoolean("mobile_verified"));
        // The wizard never touched lang, so it must survive the save unchanged.
        assertEquals("en", saved.getString("lang"));
    }

    /**
     * Sends body as JSON through call; a reply that is not a JSON object makes the JSONObject
     * constructor throw and fails the test.
     */
    private static JSONObject post(String path, JSONObject body) throws Exception {
        return call(new Request.Builder().url(AppHost.server().url() + API + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())));
    }

    private static JSONObject call(Request.Builder request) throws Exception {
        // A new client is made for each call; try-with-resources closes the response after its
        // body has been read in full.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The profile the server holds, read as the account's owner. */
    private static JSONObject profile(String email, String password) throws Exception {
        // Logs in with the form fields identifier and password to get accessToken, then fetches
        // the owner's profile with it as a Bearer token; if the reply has no accessToken,
        // getString throws.
        String token = call(new Request.Builder().url(AppHost.server().url() + API + "/auth/local")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("identifier", email).addFormDataPart("password", password).build()))
                .getString("accessToken");
        return call(new Request.Builder().url(AppHost.server().url() + API + "/api/my/v1/user")
                .header("Authorization", "Bearer " + token));
    }
}
