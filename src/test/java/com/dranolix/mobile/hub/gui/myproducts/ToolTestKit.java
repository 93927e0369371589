/*
 * Helpers shared by the tool tests: they set up accounts and tools directly at the test server
 * over HTTP, and they drive the app's screens. Server calls go through call, which requires a 200
 * status and returns the body. authorized signs in for a fresh token on every request. Screen
 * helpers wait through AppHost.waitFor, then lay out lists so their items can be tapped, or find
 * the fragment that is resumed and attached.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the tool job tests share: accounts and tools at the stand-in, wizard pages. */
public final class ToolTestKit {

    /**
     * Every account made here shares this password, and signIn and the token requests rely on it.
     */
    static final String PASSWORD = "password1";

    private ToolTestKit() {
    }

    /** A confirmed account with a complete profile, made at the stand-in as a sign-up would. */
    static String account(String mobile) throws Exception {
        // nanoTime keeps emails unique between tests that share the server.
        String email = "tools" + System.nanoTime() + "@example.com";
        JSONObject profile = new JSONObject().put("email", email).put("password", PASSWORD)
                .put("firstName", "Ada").put("lastName", "Tester").put("company", "Keys Lab").put("state", "IT")
                .put("province", "TO").put("city", "Torino").put("address", "Corso Italia 5").put("zipcode", "10100")
                .put("mobile", mobile).put("lang", "en").put("privacy", true).put("eula", true).put("mobile_verified", true);
        // The account is registered with a full profile already verified. Then the server confirms
        // it, and the test fails if it cannot.
        call(new Request.Builder().url(api("/auth/local/register"))
                .post(RequestBody.create(MediaType.parse("application/json"), profile.toString())));
        assertTrue(AppHost.server().confirmAccount(email));
        return email;
    }

    /** Links a tool to the account at the stand-in, as the app's wizard would. */
    static void link(String email, String serial) throws Exception {
        // The empty JSON body is enough: the serial is in the path.
        call(authorized(email, "/api/my/v1/tools/" + serial + "/link_by_serial")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")));
    }

    /** The account's tools as the stand-in keeps them. */
    static JSONArray tools(String email) throws Exception {
        return new JSONArray(call(authorized(email, "/api/my/v1/tools").get()));
    }

    /**
     * Scans the account's tools for the serial. Gives null when none matches.
     */
    static JSONObject tool(String email, String serial) throws Exception {
        JSONArray tools = tools(email);
        for (int i = 0; i < tools.length(); i++) {
            if (tools.getJSONObject(i).getString("serial").equals(serial)) {
                return tools.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Signs in with email and password as a form post. Each request gets a newly issued access
     * token.
     */
    private static Request.Builder authorized(String email, String path) throws Exception {
        String token = new JSONObject(call(new Request.Builder().url(api("/auth/local"))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("identifier", email).addFormDataPart("password", PASSWORD).build())))
                .getString("accessToken");
        return new Request.Builder().url(api(path)).header("Authorization", "Bearer " + token);
    }

    private static String api(String path) {
        // Every API path goes under this prefix on the test server's URL.
        return AppHost.server().url() + "/api.server.example" + path;
    }

    private static String call(Request.Builder request) throws Exception {
        // try-with-resources closes the response. Any status other than 200 fails the test before
        // the body is read.
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    /** Signs in and waits for home with its product list (the account's tools plus the add item). */
    static MainActivity home(String email) throws Exception {
        // Dialogs are cleared so the records from an earlier sign-in do not count.
        AppHost.Dialogs.reset();
        MainActivity activity = AppHost.signIn(email, PASSWORD);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        RecyclerView products = activity.findViewById(R.id.my_products_recycler);
        // The list always has at least the add item, so a count above 0 means it is loaded.
        AppHost.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** From home, taps the list's item at this position (the last is the add placeholder). */
    static void tapProduct(MainActivity activity, int position) {
        AppHost.waitFor(() -> activity.findViewById(R.id.my_products_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.my_products_recycler)).getAdapter() != null);
        tapItem(activity.findViewById(R.id.my_products_recycler), position);
    }

    /** Waits for product details with the tool loaded. */
    static void detailsLoaded(MainActivity activity) {
        // The title becomes non-empty once the tool's data has arrived.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details
                && activity.findViewById(R.id.detail_title) != null
                && ((TextView) activity.findViewById(R.id.detail_title)).length() > 0);
    }

    /** Taps an item of a list as a person would. */
    static void tapItem(RecyclerView list, int position) {
        // A fixed 1000 x 2000 layout creates holders only for items that fit on it. Items further
        // down would give a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The view of a fragment (a screen or a wizard page) once it is resumed. */
    static View resumed(MainActivity activity, Class<? extends Fragment> type) {
        // Waits until a resumed instance exists, then returns its view.
        AppHost.waitFor(() -> find(activity, type) != null);
        return find(activity, type).getView();
    }

    /** A resumed one on the screen: the pages of a wizard left earlier stay in the activity. */
    private static Fragment find(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Top-level fragments must also be attached, because earlier wizard pages can stay
            // resumed without being on screen.
            if (type.isInstance(f) && f.isResumed() && f.getView().isAttachedToWindow()) {
                return f;
            }
            // Children are also searched, since wizard pages sit inside a host fragment. For them
            // only the resumed state is checked.
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.isResumed()) {
                    return child;
                }
            }
        }
        return null;
    }
}
