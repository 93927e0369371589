/*
 * Shared steps for tests that need a signed-in app on home. home() clears dialogs and the
 * MainContext singleton, stops the previous activity's notification service, signs in and waits
 * for the product list. The other helpers tap and read lists and pages, or talk to the
 * StandInServer directly over OkHttp to create and prepare accounts. owner() creates its account
 * once per JVM and caches the email. Every server helper goes through call(), which fails on any
 * status other than 200.
 */
package com.dranolix.mobile.hub.gui;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the home and product tests share: an account with fresh tools at the stand-in, home after
 * signing in, list taps.
 */
public final class HomeKit {

    /**
     * Every account these helpers sign in with or create uses this password.
     */
    public static final String PASSWORD = "password1";
    /**
     * Email of the account built by owner(); it stays null until the first call.
     */
    private static String owner;

    private HomeKit() {
    }

    /** Starts the app as a new process, signs in and waits for home with its products. */
    public static MainActivity home(String email) throws Exception {
        AppHost.Dialogs.reset();
        MainContext old = MainContext.getInstance();
        // The earlier activity's background notification service is stopped while it can still be
        // reached through the old singleton, before the singleton is cleared.
        if (old != null && old.getMainActivity() != null) {
            old.getMainActivity().stopBackgroundNotificationService();
        }
        // With the singleton cleared, the launch behaves like a new process.
        ReflectionHelpers.setStaticField(MainContext.class, "mainContext", null);
        MainActivity activity = AppHost.signIn(email, PASSWORD);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        RecyclerView products = activity.findViewById(R.id.my_products_recycler);
        // More than one item means at least one product has loaded next to the add-tool card.
        AppHost.waitFor(() -> products.getAdapter().getItemCount() > 1);
        return activity;
    }

    /** Clicks a view and waits for the destination it leads to. */
    public static void go(MainActivity activity, int view, int destination) {
        AppHost.waitFor(() -> activity.findViewById(view) != null);
        activity.findViewById(view).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == destination);
    }

    /** Presses back and waits for the destination it returns to. */
    public static void back(MainActivity activity, int destination) {
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == destination);
    }

    /** The item view at a list position, laid out as on a screen. */
    public static View item(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000 by 5000 layout then binds holders
        // for the positions that fit, so findViewHolderForAdapterPosition finds them. A position
        // outside that area has no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the details of the product whose card on home shows this serial or label. */
    public static RecyclerView details(MainActivity activity, String shown) {
        AppHost.waitFor(() -> activity.findViewById(R.id.my_products_recycler) != null);
        RecyclerView products = activity.findViewById(R.id.my_products_recycler);
        AppHost.waitFor(() -> products.getAdapter().getItemCount() > 1);
        int position = 0;
        // Cards read as "model | label", so "Shop machine" matches a card whose text ends in "|
        // Shop machine". The product must be on home, because the search only stops at a match.
        while (!AppHost.text(item(products, position)).endsWith("| " + shown)) {
            position++;
        }
        item(products, position).performClick();
        // Details count as open only when the destination is current and its list view exists.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && activity.findViewById(R.id.detail_recycler) != null);
        RecyclerView rows = activity.findViewById(R.id.detail_recycler);
        // Rows arrive after the screen opens, so at least one must be present before returning.
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** The texts of a list's rows. */
    public static List<String> texts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            texts.add(AppHost.text(item(rows, i)));
        }
        return texts;
    }

    /** The URL the web page screen loaded. */
    public static String loaded(MainActivity activity) {
        AppHost.waitFor(() -> activity.findViewById(R.id.webViewEvents) != null);
        WebView web = activity.findViewById(R.id.webViewEvents);
        // Returns the last URL the shadow WebView recorded as loaded.
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * An account made at the stand-in as the registration wizard would, with a complete profile and
     * the fresh tools GYM0000020 (updates expired), GYM0000021 (a US distributor), VER0000020
     * (labelled "Back office", its distributor not shown) and CON0000020 (activation PIN) linked.
     */
    public static synchronized String owner() throws Exception {
        if (owner == null) {
            // A random eight-character part makes the address new on each run, so registering does
            // not clash with an older account.
            String email = "owner-" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
            JSONObject profile = new JSONObject().put("email", email).put("password", PASSWORD).put("firstName", "Ada")
                    .put("lastName", "Rossi").put("company", "Rossi Chiavi").put("mobile", "+39 333 7654321")
                    .put("phone", "+39 02 7654321").put("state", "IT").put("city", "Torino").put("address", "Via Po 2")
                    .put("zipcode", "10123").put("lang", "en").put("privacy", true).put("eula", true)
                    .put("mobile_verified", true).put("vat_number", "IT11111111111").put("whoAmI", "WhoAmI_Key_Specialist")
                    .put("interestCategories", new JSONArray().put("Interest_Keys"));
            // Registration sends no token, and the account is then confirmed directly on the
            // server.
            call(new Request.Builder().url(api("/auth/local/register"))
                    .post(RequestBody.create(MediaType.parse("application/json"), profile.toString())), null);
            AppHost.server().confirmAccount(email);
            String token = token(email);
            // Each serial is linked to the new account through its session.
            for (String serial : new String[]{"GYM0000020", "GYM0000021", "VER0000020", "CON0000020"}) {
                link(token, serial);
            }
            // The label is set by PATCH on the tool's numeric id, looked up by serial from the
            // account's tool list.
            JSONObject ver = tool(token, "VER0000020");
            call(new Request.Builder().url(api("/api/my/v1/tools/" + ver.getLong("id")))
                    .patch(RequestBody.create(MediaType.parse("application/json"), "{\"label\":\"Back office\"}")), token);
            owner = email;
        }
        return owner;
    }

    /** A new session of the account at the stand-in. */
    public static String token(String email) throws Exception {
        // Signs in with a multipart form of identifier and password, and returns the accessToken
        // from the JSON answer. Each call opens another session.
        return new JSONObject(call(new Request.Builder().url(api("/auth/local")).post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("identifier", email).addFormDataPart("password", PASSWORD)
                .build()), null)).getString("accessToken");
    }

    /** Links a fresh tool to the session's account at the stand-in, as another device would. */
    public static void link(String token, String serial) throws Exception {
        call(new Request.Builder().url(api("/api/my/v1/tools/" + serial + "/link_by_serial"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")), token);
    }

    /** One of the account's tools as the stand-in keeps it. */
    public static JSONObject tool(String token, String serial) throws Exception {
        JSONArray tools = new JSONArray(call(new Request.Builder().url(api("/api/my/v1/tools")), token));
        for (int i = 0; i < tools.length(); i++) {
            // Returns the first tool with that serial, or null when the account has none.
            if (tools.getJSONObject(i).getString("serial").equals(serial)) {
                return tools.getJSONObject(i);
            }
        }
        return null;
    }

    /** The profile of the session's account, as the stand-in answers it. */
    public static JSONObject profile(String token) throws Exception {
        return new JSONObject(call(new Request.Builder().url(api("/api/my/v1/user")), token));
    }

    private static String api(String path) {
        // Calling server() here also makes sure the server is running and ServerUrl.PROPERTY is
        // set.
        return AppHost.server().url() + "/api.server.example" + path;
    }

    private static String call(Request.Builder request, String token) throws Exception {
        // A null token sends no Authorization header, which is how registration and sign-in are
        // called.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // A new OkHttpClient is made for each call. try-with-resources closes the response, so the
        // body must be read inside it.
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            // Any status other than 200 fails with the requested URL and the code.
            if (r.code() != 200) {
                throw new IllegalStateException(r.request().url() + " answered " + r.code());
            }
            return r.body().string();
        }
    }
}
