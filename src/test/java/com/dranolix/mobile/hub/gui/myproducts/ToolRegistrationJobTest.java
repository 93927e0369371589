/*
 * End-to-end Robolectric tests of adding a tool through the wizard. They start from the home
 * screen or from a QR code opened at launch. They drive the scanner, the summary, the installation
 * place with GPS, city search and EULA, and the end page. Then they check the dialogs recorded by
 * AppHost.Dialogs, the tool record and the SMS sent through ToolTestKit and AppHost. Other cases
 * cover bad or foreign codes, cancelling, a screen rotation and a wizard left while it loads.
 * Accounts are made per test, and AppHost.Dialogs.reset clears the recorded texts, so index-based
 * checks see only the dialogs of their own step.
 */
package com.dranolix.mobile.hub.gui.myproducts;

import static com.dranolix.mobile.hub.gui.myproducts.ToolTestKit.resumed;
import static com.dranolix.mobile.hub.gui.myproducts.ToolTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialog;
import com.dranolix.mobile.hub.gui.user.AccountKit;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.AddNewTool;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.EndRegistration;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.InstallationPlaceRegistration;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.MultiToolRegistration;
import com.dranolix.mobile.hub.gui.myproducts.wizard.stepfragment.SummaryRegistration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class ToolRegistrationJobTest {

    /**
     * A registration link with two slots: the code after "kc", then the serial after "sn".
     */
    private static final String QR = "https://app.vendor.example/register?kc=%s&sn=%s";

    @Test
    public void consoleRegisteredByQrGetsItsPinAndOpensDetails() throws Exception {
        // The nanoTime remainder gives up to seven digits, so each run makes a new account. For
        // example, a time ending in 1234567 gives "+39 345 1234567".
        String mobile = "+39 345 " + System.nanoTime() % 10000000;
        String email = ToolTestKit.account(mobile);
        MainActivity activity = ToolTestKit.home(email);
        ToolTestKit.tapProduct(activity, 0);

        Application app = RuntimeEnvironment.getApplication();
        // Camera and location are granted before scanning and before the GPS button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        scan(activity, String.format(QR, "994_gymkana_console", "CON0000010"));

        // No associated tool; the label on the summary
        resumed(activity, MultiToolRegistration.class).findViewById(R.id.second_step_button).performClick();
        View summary = resumed(activity, SummaryRegistration.class);
        type(summary, R.id.installation_label, "Back room");
        summary.findViewById(R.id.confirm_button).performClick();

        // The place: the GPS position, then the city search; the tool EULA read and accepted
        View place = resumed(activity, InstallationPlaceRegistration.class);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider is switched on before the GPS button is pressed, and the fix is fed in
        // after. The street arrives later, so the test waits for its text.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        place.findViewById(R.id.gps_position).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.4642);
        fix.setLongitude(9.19);
        shadowOf(locations).simulateLocation(fix);
        TextView street = place.findViewById(R.id.installation_street);
        AppHost.waitFor(() -> street.getText().toString().equals("Via Roma"));

        place.findViewById(R.id.installation_city_registration_layout).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        type(cities.getWindow().getDecorView(), R.id.edit_text, "Roma");
        RecyclerView found = cities.findViewById(R.id.list_view);
        // The search fills the list later; the test waits for three results and picks the third.
        AppHost.waitFor(() -> found.getAdapter().getItemCount() == 3);
        ToolTestKit.tapItem(found, 2);

        place.findViewById(R.id.eula_link).performClick();
        // The EULA box fills its content later; the OK button showing marks that it is ready.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        Dialog eula = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) eula.findViewById(R.id.code_from_html)).getText().toString().contains("licensed"));
        eula.findViewById(R.id.ok_button).performClick();
        // The box is ticked after the EULA was opened, then the page is confirmed.
        place.findViewById(R.id.check_eula).performClick();
        place.findViewById(R.id.confirm_button).performClick();

        // Linked at the stand-in with the place; the PIN shown is the one sent to the mobile
        View end = resumed(activity, EndRegistration.class);
        // The tool is read back for this account and serial, and must carry the label, place and
        // EULA flag entered above.
        JSONObject tool = ToolTestKit.tool(email, "CON0000010");
        assertEquals("Back room", tool.getString("label"));
        assertEquals("Via Roma", tool.getString("address"));
        assertEquals("Roma", tool.getString("city"));
        assertEquals("00184", tool.getString("zipcode"));
        assertTrue(tool.getBoolean("eula"));
        // The six PIN fields are joined in order to rebuild the code shown.
        StringBuilder pin = new StringBuilder();
        for (int id : new int[]{R.id.smsCodeText_1, R.id.smsCodeText_2, R.id.smsCodeText_3, R.id.smsCodeText_4,
                R.id.smsCodeText_5, R.id.smsCodeText_6}) {
            pin.append(((TextView) end.findViewById(id)).getText());
        }
        assertEquals(tool.getString("activation_pin"), pin.toString());
        // The SMS is looked up by the number with its spaces removed, for example "+393451234567".
        assertEquals(List.of("Activation PIN: " + pin), AppHost.server().smsSentTo(mobile.replace(" ", "")));

        end.findViewById(R.id.finish_button).performClick();
        end.findViewById(R.id.finish_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details);
        // After the end page, product details shows the tool just registered as the current one.
        assertEquals("CON0000010", MainContext.getInstance().getMainServices().getProfileToolService()
                .getCurrentProfileTool().getSerial());
    }

    @Test
    public void qrAtLaunchSignsInThenOpensTheWizardWithTheCodeLoaded() throws Exception {
        String email = ToolTestKit.account("+39 345 0000011");
        // The dialogs recorded after the login press start at index 0, and the first one names the
        // tool read from the QR.
        MainActivity activity = signInFromQr(email, "GYM0000011");
        View multi = resumed(activity, MultiToolRegistration.class);
        assertTrue(AppHost.Dialogs.shown.get(0).contains("Gymkana 994 - GYM0000011"));
        RecyclerView rows = multi.findViewById(R.id.resume_list_first);
        // Measure and layout make the list create its view holders. Row 1 holds the serial from
        // the QR.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("GYM0000011", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.paramValue)).getText().toString());
    }

    @Test
    public void qrOfAnOwnToolAtLaunchOpensItsDetails() throws Exception {
        String email = ToolTestKit.account("+39 345 0000012");
        // The tool is linked to this account beforehand, so the same QR opens its details instead
        // of the wizard.
        ToolTestKit.link(email, "GYM0000012");
        MainActivity activity = signInFromQr(email, "GYM0000012");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_product_details);
        assertEquals("GYM0000012", MainContext.getInstance().getMainServices().getProfileToolService()
                .getCurrentProfileTool().getSerial());
    }

    /** Starts the app from a tool's QR code and signs in; asked whether to register it, says yes. */
    private static MainActivity signInFromQr(String email, String serial) throws Exception {
        // A VIEW intent with data: MainActivity stores its link at launch for use after the
        // sign-in.
        Intent qr = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(QR, "994_gymkana", serial)));
        MainActivity activity = AppHost.launch(qr).get();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.login);
        type(activity.getWindow().getDecorView(), R.id.user_mail, email);
        type(activity.getWindow().getDecorView(), R.id.user_password, ToolTestKit.PASSWORD);
        // Dialogs from the launch and login screens are cleared, so the tests read the
        // registration's dialogs from index 0.
        AppHost.Dialogs.reset();
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void foreignCodeLinkedToolAndUnknownSerialEachSayWhyAndCancelAsksFirst() throws Exception {
        String email = ToolTestKit.account("+39 345 0000009");
        MainActivity activity = ToolTestKit.home(email);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> shown = AppHost.Dialogs.shown;

        ToolTestKit.tapProduct(activity, 0);
        // A link that is not a registration code is refused with a dialog.
        CodeScanner scanner = scan(activity, "https://shop.example.com/item?id=7");
        AppHost.waitFor(() -> shown.size() == 1);
        assertTrue(shown.get(0).contains("This QR code is not valid"));
        // The scanner goes on: the next code is read
        assertTrue(scanner.scan(String.format(QR, "994_gymkana", "GYM0009999")));
        assertEquals("Registration failed | Tool not found [GYM0009999]", failure(activity));

        ToolTestKit.tapProduct(activity, 0);
        // A serial already linked to an account also fails only on the end page.
        scan(activity, String.format(QR, "994_gymkana", "GYM0000001"));
        assertEquals("Registration failed | This tool is already linked to an account [GYM0000001]", failure(activity));

        ToolTestKit.tapProduct(activity, 0);
        // The first cancel, answered with the neutral button, leaves the wizard on its page. The
        // second ends at home after the "Stop adding the tool?" question.
        AppHost.Dialogs.answer(DialogInterface.BUTTON_NEUTRAL);
        resumed(activity, AddNewTool.class).findViewById(R.id.cancel_button).performClick();
        assertEquals(R.id.nav_add_product, AppHost.destination(activity));
        resumed(activity, AddNewTool.class).findViewById(R.id.cancel_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        assertTrue(shown.get(shown.size() - 1).contains("Stop adding the tool?"));
        // None of the failed or cancelled attempts linked a tool.
        assertEquals(0, ToolTestKit.tools(email).length());
    }

    /**
     * A turned screen starts the wizard again at its first page; a wizard left while it still
     * loads closes its waiting box and builds nothing after.
     */
    @Test
    public void aTurnedWizardStartsAgainAndOneLeftWhileLoadingEndsQuietly() throws Exception {
        String email = ToolTestKit.account("+39 345 0000013");
        AppHost.Dialogs.reset();
        ActivityController<MainActivity> controller = AppHost.launch(null);
        AppHost.waitFor(() -> AppHost.destination(controller.get()) == R.id.login);
        AccountKit.login(controller.get(), email, ToolTestKit.PASSWORD);
        AppHost.waitFor(() -> AppHost.destination(controller.get()) == R.id.nav_home);
        ToolTestKit.tapProduct(controller.get(), 0);
        resumed(controller.get(), AddNewTool.class);

        // Recreating the activity drops the restored wizard pages in onCreate, so the wizard
        // starts again at its first page.
        controller.recreate();
        MainActivity activity = controller.get();
        AppHost.Dialogs.answer(DialogInterface.BUTTON_NEUTRAL);
        resumed(activity, AddNewTool.class).findViewById(R.id.cancel_button).performClick();
        assertTrue(AppHost.Dialogs.shown.get(AppHost.Dialogs.shown.size() - 1).contains("Stop adding the tool?"));
        resumed(activity, AddNewTool.class).findViewById(R.id.cancel_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        // The home list must hold a product before the next tap on row 0.
        AppHost.waitFor(() -> activity.findViewById(R.id.my_products_recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.my_products_recycler)).getAdapter().getItemCount() > 0);

        // The wizard's loading is held until its screen is left.
        List<Runnable> held = new ArrayList<>();
        // AsyncTask work is collected instead of run, so the wizard's loading stays pending while
        // its screen is left.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ToolTestKit.tapProduct(activity, 0);
        // Both conditions are needed: the wizard screen is showing and its loading has been
        // queued.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_add_product && !held.isEmpty());
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        // The executor is restored before the held work runs. The held work then runs on a thread
        // of its own, as background work would, and join waits for it to end.
        ShadowPausedAsyncTask.reset();
        Thread loads = new Thread(() -> held.forEach(Runnable::run));
        loads.start();
        loads.join();
        // The late results must close the waiting box. After the main looper runs what they
        // posted, the app is still at home.
        AppHost.waitFor(() -> !CustomWaitingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, AppHost.destination(activity));
    }

    /** Opens the scanner from the wizard's first page and shows it a code. */
    private static CodeScanner scan(MainActivity activity, String code) {
        // Confirm on the first page opens the scanner dialog. scan returns true when the code is
        // taken.
        resumed(activity, AddNewTool.class).findViewById(R.id.confirm_button).performClick();
        CodeScanner scanner = ((CodeScannerView) ShadowDialog.getLatestDialog().findViewById(R.id.scanner_view)).getCodeScanner();
        assertTrue(scanner.scan(code));
        return scanner;
    }

    /** Goes through the wizard to its end with the profile's place; the failure shown, then back home. */
    private static String failure(MainActivity activity) {
        // The wizard is passed without a label or a GPS position, using the profile's place. Both
        // texts are joined with " | ", for example "Registration failed | Tool not found
        // [GYM0009999]".
        resumed(activity, MultiToolRegistration.class).findViewById(R.id.second_step_button).performClick();
        resumed(activity, SummaryRegistration.class).findViewById(R.id.confirm_button).performClick();
        View place = resumed(activity, InstallationPlaceRegistration.class);
        place.findViewById(R.id.check_eula).performClick();
        place.findViewById(R.id.confirm_button).performClick();
        View end = resumed(activity, EndRegistration.class);
        String text = ((TextView) end.findViewById(R.id.result_message)).getText() + " | "
                + ((TextView) end.findViewById(R.id.error_message)).getText();
        end.findViewById(R.id.finish_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        return text;
    }
}
