package com.dranolix.mobile.hub.gui.myproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the tool job tests share: accounts and tools at the stand-in, wizard pages, dialog answers. */
final class ToolTestKit {

    static final String PASSWORD = "password1";

    private ToolTestKit() {
    }

    /** A confirmed account with a complete profile, made at the stand-in as a sign-up would. */
    static String account(String mobile) throws Exception {
        String email = "tools" + System.nanoTime() + "@example.com";
        JSONObject profile = new JSONObject().put("email", email).put("password", PASSWORD)
                .put("firstName", "Ada").put("lastName", "Tester").put("company", "Keys Lab").put("state", "IT")
                .put("province", "TO").put("city", "Torino").put("address", "Corso Italia 5").put("zipcode", "10100")
                .put("mobile", mobile).put("lang", "en").put("privacy", true).put("eula", true).put("mobile_verified", true);
        call(new Request.Builder().url(api("/auth/local/register"))
                .post(RequestBody.create(MediaType.parse("application/json"), profile.toString())));
        assertTrue(AppHost.server().confirmAccount(email));
        return email;
    }

    /** Links a tool to the account at the stand-in, as the app's wizard would. */
    static void link(String email, String serial) throws Exception {
        call(authorized(email, "/api/my/v1/tools/" + serial + "/link_by_serial")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")));
    }

    /** The account's tools as the stand-in keeps them. */
    static JSONArray tools(String email) throws Exception {
        return new JSONArray(call(authorized(email, "/api/my/v1/tools").get()));
    }

    static JSONObject tool(String email, String serial) throws Exception {
        JSONArray tools = tools(email);
        for (int i = 0; i < tools.length(); i++) {
            if (tools.getJSONObject(i).getString("serial").equals(serial)) {
                return tools.getJSONObject(i);
            }
        }
        return null;
    }

    private static Request.Builder authorized(String email, String path) throws Exception {
        String token = new JSONObject(call(new Request.Builder().url(api("/auth/local"))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("identifier", email).addFormDataPart("password", PASSWORD).build())))
                .getString("accessToken");
        return new Request.Builder().url(api(path)).header("Authorization", "Bearer " + token);
    }

    private static String api(String path) {
        return AppHost.server().url() + "/api.server.example" + path;
    }

    private static String call(Request.Builder request) throws Exception {
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    /** Signs in and waits for home with its product list (the account's tools plus the add item). */
    static MainActivity home(String email) throws Exception {
        MainActivity activity = AppHost.signIn(email, PASSWORD);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        RecyclerView products = activity.findViewById(R.id.my_products_recycler);
        AppHost.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Taps an item of a list as a person would. */
    static void tapItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The view of a fragment (a screen or a wizard page) once it is resumed. */
    static View resumed(MainActivity activity, Class<? extends Fragment> type) {
        AppHost.waitFor(() -> find(activity, type) != null);
        return find(activity, type).getView();
    }

    private static Fragment find(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.isResumed()) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Presses a button of the next message dialog. */
    static void answer(int button) {
        answer(d -> ((AlertDialog) d).getButton(button).performClick());
    }

    static void answerOk() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Answers the next message dialog the app shows. The app may wait for the answer in a nested
     * loop of the main thread, so the answer is posted to it from another thread once the dialog
     * is showing.
     */
    static void answer(Consumer<Dialog> action) {
        Dialog before = ShadowDialog.getLatestDialog();
        Handler main = new Handler(Looper.getMainLooper());
        AtomicBoolean done = new AtomicBoolean();
        Thread t = new Thread(() -> {
            for (int i = 0; i < 400 && !done.get(); i++) {
                main.post(() -> {
                    Dialog d = ShadowDialog.getLatestDialog();
                    if (!done.get() && d instanceof AlertDialog && d != before && d.isShowing()) {
                        done.set(true);
                        action.accept(d);
                    }
                });
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
