/*
 * Shares a gallery photo into the app and follows it to a new support ticket for the chosen tool.
 * A local ContentProvider plays the gallery, answering queries either with a file path or with
 * only a display name, while Robolectric's content resolver serves the bytes for the shared URI.
 * Each test sets Gallery's static fields, registers it, starts signed in with an ACTION_SEND
 * intent, picks a tool, files a ticket, checks it on the mock desk, and finally checks by
 * reflection that the share screen has stopped listening for notifications.
 */
package com.dranolix.mobile.hub.gui.support;

import static com.dranolix.mobile.hub.gui.support.SupportKit.clickRow;
import static com.dranolix.mobile.hub.gui.support.SupportKit.deskTicket;
import static com.dranolix.mobile.hub.gui.support.SupportKit.open;
import static com.dranolix.mobile.hub.gui.support.SupportKit.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** A photo shared from the gallery app goes to a tool's support and leaves in a new ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class ShareFileJobTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void endApp() {
        SupportKit.endProcess();
    }

    /**
     * The gallery's media provider: a shared item's row names the file behind it, as MediaStore does;
     * without withPath it gives only a display name, as a FileProvider does, and the content.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; shareAndSend sets these
         * before registering it, and query reads them.
         */
        static File photo;
        static boolean withPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The single column depends on withPath: DATA holding the absolute path, or
            // DISPLAY_NAME holding just the file name; the URI and all query arguments are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{withPath ? MediaStore.MediaColumns.DATA : OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{withPath ? photo.getAbsolutePath() : photo.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/jpeg, matching the type on the share intent.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void sharedPhotoLeavesInANewTicketOfTheChosenTool() throws Exception {
        shareAndSend(true);
    }

    /** A shared file whose provider names no path reaches the ticket as a copy. */
    @Test
    public void sharedFileWithNoPathLeavesInTheTicketToo() throws Exception {
        shareAndSend(false);
    }

    private static void shareAndSend(boolean withPath) throws Exception {
        Gallery.withPath = withPath;
        // The photo is a real four-byte file in the public pictures directory, so the path
        // returned with withPath points at something that exists.
        Gallery.photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "engine.jpg");
        Gallery.photo.getParentFile().mkdirs();
        Files.write(Gallery.photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Robolectric.setupContentProvider(Gallery.class, "media");
        Uri shared = Uri.parse("content://media/external/images/media/42");
        byte[] content = Files.readAllBytes(Gallery.photo.toPath());
        // Bytes read through the resolver for the shared URI come from this in-memory copy, not
        // from the provider, in both modes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(shared, () -> new ByteArrayInputStream(content));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared);

        MainActivity activity = SupportKit.signIn(share);
        // Signing in with the share intent lands on the tool picker.
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.select_tool_for_share);
        // back home, which reloads the user's tools and offers the picker again for the shared file
        AppHost.waitFor(() -> activity.findViewById(R.id.myProductsRecyclerList) != null);
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.select_tool_for_share);
        // Picking the first tool opens that tool's support screen for the shared file.
        clickRow(activity, R.id.myProductsRecyclerList, 0);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.share_file_support);

        // Storage permissions are granted only once the support screen is up.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The list starts filtered: the open Blade ticket shows and the closed Firmware one does
        // not; on-hold then hides it and all brings it back.
        AppHost.waitFor(() -> TicketSupportJobTest.subjects(activity).contains("Blade stuck - STK0000001"));
        assertFalse(TicketSupportJobTest.subjects(activity).contains("Firmware question - STK0000001"));
        view(activity, R.id.check_on_hold).performClick();
        assertFalse(TicketSupportJobTest.subjects(activity).contains("Blade stuck - STK0000001"));
        view(activity, R.id.check_all).performClick();
        assertTrue(TicketSupportJobTest.subjects(activity).contains("Blade stuck - STK0000001"));
        open(activity, R.id.new_ticket_button, R.id.nav_new_ticket);
        // The new-ticket form names the attachment engine.jpg in both modes, whether taken from
        // the path or from the display name.
        assertEquals("engine.jpg", ((TextView) view(activity, R.id.attach_summary_content)).getText().toString());
        // A nanoTime suffix makes the description unique, so deskTicket finds this run's ticket
        // among earlier ones.
        String description = "Engine photo " + System.nanoTime();
        ((EditText) view(activity, R.id.problem_description)).setText(description);
        open(activity, R.id.submit_ticket_button, R.id.nav_ticket_success_commit);

        JSONObject ticket = deskTicket(SupportKit.STAK_USER, description);
        // The desk ticket must carry STK0000001, the tool picked at row 0, in its custom field.
        assertEquals("STK0000001", ticket.getJSONObject("cf").getString("cf_matricola"));
        assertEquals("engine.jpg", ticket.getJSONArray("attachments").getJSONObject(0).getString("name"));

        // Back to the tickets, then left: the screen no longer hears of notifications.
        view(activity, R.id.finish_button).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.share_file_support);
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.select_tool_for_share);
        // The listeners field is fetched once by reflection; the wait streams that same list
        // object on each poll.
        List<?> listeners = ReflectionHelpers.getField(activity.getBackgroundNotificationService(), "listeners");
        AppHost.waitFor(() -> listeners.stream().noneMatch(ShareFileTicketSupportFragment.class::isInstance));
    }
}
