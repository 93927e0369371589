/*
 * Opens support tickets through the hub's screens, then looks them up on the test server's desk.
 * SupportKit starts the app at the right screen, moves between destinations with open(), answers
 * file pickers and finds a sent ticket by user and description with deskTicket. Each description
 * ends in System.nanoTime(), so it matches only the ticket this test sent. The second test also
 * covers an empty description, which must send nothing. It then sends a vehicle document ticket
 * straight from a camera result, followed by a plain ticket that must keep the generic subject.
 */
package com.dranolix.mobile.hub.gui.support;

import static com.dranolix.mobile.hub.gui.support.SupportKit.attach;
import static com.dranolix.mobile.hub.gui.support.SupportKit.deskTicket;
import static com.dranolix.mobile.hub.gui.support.SupportKit.open;
import static com.dranolix.mobile.hub.gui.support.SupportKit.pick;
import static com.dranolix.mobile.hub.gui.support.SupportKit.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Opening a support ticket, with an attachment, from the hub. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class NewTicketJobTest {

    /**
     * Runs after every test, a failed one included, so SupportKit.endProcess always follows.
     */
    @After
    public void endApp() {
        SupportKit.endProcess();
    }

    @Test
    public void toolTicketWithAPickedFileReachesTheDesk() throws Exception {
        MainActivity activity = SupportKit.toolSupport();
        open(activity, R.id.new_ticket_button, R.id.nav_new_ticket);
        String description = "Blade stuck " + System.nanoTime();
        ((EditText) view(activity, R.id.problem_description)).setText(description);

        attach(activity, R.id.file_button);
        // Answers the ACTION_OPEN_DOCUMENT request with a file named manual.pdf holding the given
        // text.
        pick(activity, Intent.ACTION_OPEN_DOCUMENT, "manual.pdf", "%PDF-1.4 manual");
        assertEquals("manual.pdf", ((TextView) activity.findViewById(R.id.attach_summary_content)).getText().toString());

        open(activity, R.id.submit_ticket_button, R.id.nav_ticket_success_commit);
        assertEquals("Your ticket has been sent", ((TextView) view(activity, R.id.result_message)).getText().toString());

        JSONObject ticket = deskTicket(SupportKit.STAK_USER, description);
        // The tool's code travels in the cf_matricola field inside the ticket's cf object.
        assertEquals("STK0000001", ticket.getJSONObject("cf").getString("cf_matricola"));
        assertEquals("manual.pdf", ticket.getJSONArray("attachments").getJSONObject(0).getString("name"));
        // The size is the content's byte length: "%PDF-1.4 manual" is 8 + 1 + 6 = 15 bytes, sent
        // as the string "15".
        assertEquals("15", ticket.getJSONArray("attachments").getJSONObject(0).getString("size"));
    }

    @Test
    public void emptyDescriptionSendsNothingThenGenericAndVehicleDocumentTicketsGoOut() throws Exception {
        MainActivity activity = SupportKit.home();
        open(activity, R.id.supportButton, R.id.nav_support);
        open(activity, R.id.new_ticket_button, R.id.nav_new_ticket);
        // Counted before the empty submit, so the check below shows that no ticket was added.
        int sent = AppHost.server().tickets(SupportKit.STAK_USER).size();
        view(activity, R.id.submit_ticket_button).performClick();
        // The condition is already true, so the checks that follow read the state right after the
        // click rather than waiting for a change.
        AppHost.waitFor(() -> true);
        assertEquals(R.id.nav_new_ticket, AppHost.destination(activity));
        assertEquals(sent, AppHost.server().tickets(SupportKit.STAK_USER).size());

        String description = "How do I renew " + System.nanoTime();
        ((EditText) view(activity, R.id.problem_description)).setText(description);
        open(activity, R.id.submit_ticket_button, R.id.nav_ticket_success_commit);
        // With no tool chosen, the ticket goes out with the subject Generic info.
        assertEquals("Generic info", deskTicket(SupportKit.STAK_USER, description).getString("subject"));
        view(activity, R.id.finish_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_support);

        // the vehicle document: the camera opens at once and its photo sends the ticket
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        open(activity, R.id.send_vehicle_registration_button, R.id.nav_new_ticket);
        // Finds the camera intent the activity started for a result.
        Intent camera = SupportKit.startedForResult(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera writes the photo where the app's FileProvider URI ("external" root) points
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI path starts with /external/. Dropping that prefix leaves a path under the
        // external storage directory, so /external/a/b.jpg becomes a/b.jpg there, and the four
        // bytes are written to that file.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The result carries no data, so the photo can only come from the file written at
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_ticket_success_commit);

        List<JSONObject> tickets = AppHost.server().tickets(SupportKit.STAK_USER);
        // The vehicle ticket has no description to search by, so it is taken as the last ticket
        // stored for the user.
        JSONObject vehicle = tickets.get(tickets.size() - 1);
        assertEquals("Libretto di circolazione", vehicle.getString("subject"));
        // The attachment takes the photo file's name, which starts with IMG_.
        assertTrue(vehicle.getJSONArray("attachments").getJSONObject(0).getString("name").startsWith("IMG_"));

        // a plain ticket afterwards is not taken for another vehicle document
        view(activity, R.id.finish_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_support);
        open(activity, R.id.new_ticket_button, R.id.nav_new_ticket);
        String after = "Which blanks fit " + System.nanoTime();
        ((EditText) view(activity, R.id.problem_description)).setText(after);
        open(activity, R.id.submit_ticket_button, R.id.nav_ticket_success_commit);
        // The subject is Generic info again, so the earlier vehicle document does not carry over
        // to this ticket.
        assertEquals("Generic info", deskTicket(SupportKit.STAK_USER, after).getString("subject"));
    }
}
