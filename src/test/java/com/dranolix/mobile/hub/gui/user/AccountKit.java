/*
 * Helpers for the account tests: resetting app state, finding a view by its text, logging in,
 * restarting, and creating or changing accounts directly on the server with HTTP posts. endProcess
 * waits until the main looper is idle and no AsyncTask is running, stops the notification poller
 * and clears the MainContext singleton. restart then launches with no intent, so the app has only
 * what it stored. Every server call goes through post, which throws unless the reply is 200.
 */
package com.dranolix.mobile.hub.gui.user;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

/** What the account job tests share: accounts at the stand-in, sign-in and restarts. */
public final class AccountKit {

    private AccountKit() {
    }

    /** Forgets the dialogs and the app of earlier tests, as a new process would. */
    public static void reset() {
        // Dialog answers are cleared first, so none left by an earlier test answer a dialog of the
        // next app.
        AppHost.Dialogs.reset();
        endProcess();
    }

    /** The first view under root showing exactly this text. */
    public static View find(View root, String text) {
        // A depth-first search that checks a node before its children and needs an exact text
        // match; it returns null when no view matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test in the loop condition skips leaf views, which have no children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Types into the login screen and presses log in. */
    public static void login(MainActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.user_mail)).setText(email);
        ((EditText) activity.findViewById(R.id.user_password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    /** Starts the app as a new process would: nothing kept in memory, only what it stored. */
    public static MainActivity restart() throws Exception {
        endProcess();
        return AppHost.launch(null).get();
    }

    /** Lets the running tasks end, stops the poller and drops what the app holds in memory. */
    private static void endProcess() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Unlike SupportKit.endProcess, this also waits until the AsyncTask pool has no active
        // tasks.
        AppHost.waitFor(() -> main.isIdle() && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        MainContext context = MainContext.getInstance();
        if (context != null && context.getMainActivity() != null) {
            context.getMainActivity().stopBackgroundNotificationService();
        }
        ReflectionHelpers.setStaticField(MainContext.class, "mainContext", null);
    }

    /** A profile with every field UserDataCheck asks for, EULA and privacy accepted. */
    public static JSONObject completeProfile() throws Exception {
        // Builds a new object on each call. signUp adds email and password to the object it gets,
        // so each account needs its own profile.
        return new JSONObject().put("firstName", "Ada").put("lastName", "Rossi").put("company", "Rossi Chiavi")
                .put("mobile", "+39 333 7654321").put("phone", "+39 02 7654321").put("state", "IT").put("city", "Torino")
                .put("address", "Via Po 2").put("zipcode", "10123").put("lang", "en").put("privacy", true).put("eula", true)
                .put("mobile_verified", true).put("vat_number", "IT11111111111").put("whoAmI", "WhoAmI_Key_Specialist")
                .put("interestCategories", new JSONArray().put("Interest_Keys"));
    }

    /** Registers a new account at the stand-in, as the registration wizard would; returns its e-mail. */
    public static String signUp(String password, JSONObject profile, boolean confirmed) throws Exception {
        // Eight characters of a random UUID make each call's e-mail unique.
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        post("/api.server.example/auth/local/register", "application/json",
                profile.put("email", email).put("password", password).toString(), null);
        // With confirmed false the account stays unconfirmed.
        if (confirmed) {
            AppHost.server().confirmAccount(email);
        }
        return email;
    }

    /** Sets a new password on the stand-in's recovery page, as the user would in a browser. */
    public static void recoverPassword(String email, String password) throws Exception {
        // URLEncoder escapes characters such as '@' and '+' that would otherwise break the form
        // fields.
        post("/api.server.example/password_recovery", "application/x-www-form-urlencoded",
                "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"), null);
    }

    /** Changes the password from another device: a sign-in there and the app's own change request. */
    public static void changePasswordElsewhere(String email, String old, String password) throws Exception {
        // A hand-built multipart body whose boundary "b" matches the content type below; "--b--"
        // closes it after the identifier and password fields.
        String form = "--b\r\nContent-Disposition: form-data; name=\"identifier\"\r\n\r\n" + email
                + "\r\n--b\r\nContent-Disposition: form-data; name=\"password\"\r\n\r\n" + old + "\r\n--b--\r\n";
        // The accessToken from the sign-in reply authorizes the change request as a bearer token.
        String token = new JSONObject(post("/api.server.example/auth/local", "multipart/form-data; boundary=b", form, null))
                .getString("accessToken");
        post("/api.server.example/users/myprofile", "application/json",
                new JSONObject().put("oldPassword", old).put("password", password).toString(), token);
    }

    /**
     * Posts the body as UTF-8 to the server's url plus path, adding a bearer header only when a
     * token is given, and returns the reply body.
     */
    private static String post(String path, String type, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // Try-with-resources closes the request body before the response code is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any code other than 200 throws, naming the path and the code.
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException(path + " refused: " + c.getResponseCode());
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
