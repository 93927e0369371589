/*
 * Opens the tool's "Blade stuck" ticket, checks the desk's messages are shown, and sends a reply
 * with a picked PDF. It then checks that the desk stored the comment and the attachment, and that
 * tapping the attachment row starts a viewer. rows and texts read the conversation layout itself,
 * so the checks work on the text the user sees. The test ends with leaveConversation so the answer
 * poll stops before endApp ends the process.
 */
package com.dranolix.mobile.hub.gui.support;

import static com.dranolix.mobile.hub.gui.support.SupportKit.attach;
import static com.dranolix.mobile.hub.gui.support.SupportKit.clickRow;
import static com.dranolix.mobile.hub.gui.support.SupportKit.open;
import static com.dranolix.mobile.hub.gui.support.SupportKit.pick;
import static com.dranolix.mobile.hub.gui.support.SupportKit.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A ticket's conversation: what the desk holds, a reply with a file, and opening that file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class TicketHistoryJobTest {

    @After
    public void endApp() {
        SupportKit.endProcess();
    }

    /** The texts of the conversation's rows, oldest first. */
    static List<TextView> rows(MainActivity activity) {
        // view waits until the conversation layout is attached, so its children are the rows on
        // screen.
        ViewGroup chat = view(activity, R.id.chat_layout);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) {
            // Each child row's text is its problem_summary TextView.
            rows.add(chat.getChildAt(i).findViewById(R.id.problem_summary));
        }
        return rows;
    }

    /**
     * Joins every row's text with newlines, for contains checks and readable failure messages.
     */
    static String texts(MainActivity activity) {
        StringBuilder all = new StringBuilder();
        for (TextView row : rows(activity)) {
            all.append(row.getText()).append('\n');
        }
        return all.toString();
    }

    @Test
    public void conversationShowsTheDeskTakesAReplyWithAFileAndOpensIt() throws Exception {
        MainActivity activity = SupportKit.toolSupport();
        open(activity, R.id.show_all_tiket, R.id.nav_support_ticket);
        AppHost.waitFor(() -> TicketSupportJobTest.subjects(activity).contains("Blade stuck - STK0000001"));
        // The row index comes from the adapter's subjects, so the list's order does not matter.
        clickRow(activity, R.id.ticket_recycler_view, TicketSupportJobTest.subjects(activity).indexOf("Blade stuck - STK0000001"));
        // Waits for the desk's own message, which is loaded after the screen opens.
        AppHost.waitFor(() -> texts(activity).contains("Please send us a photo of the blade"));
        assertTrue(texts(activity), texts(activity).contains("The blade is stuck after the update"));

        String reply = "Photo attached " + System.nanoTime();
        ((EditText) view(activity, R.id.answer_replace)).setText(reply);
        // attach picks the file option in the dialog; pick then answers the ACTION_OPEN_DOCUMENT
        // picker with blade.pdf and its text.
        attach(activity, R.id.file_button);
        pick(activity, Intent.ACTION_OPEN_DOCUMENT, "blade.pdf", "%PDF-1.4 blade");
        // Submitted after the pick, so the reply carries the file.
        view(activity, R.id.submit_ticket_button).performClick();
        AppHost.waitFor(() -> texts(activity).contains(reply));

        // Found by the ticket's original description, which the reply does not change.
        JSONObject ticket = SupportKit.deskTicket(SupportKit.STAK_USER, "The blade is stuck after the update");
        JSONArray comments = ticket.getJSONArray("comments");
        // The last comment is the newest, which must hold this reply's unique text.
        assertTrue(comments.toString(), comments.getJSONObject(comments.length() - 1).getString("content").contains(reply));
        JSONArray attachments = ticket.getJSONArray("attachments");
        assertEquals("blade.pdf", attachments.getJSONObject(attachments.length() - 1).getString("name"));

        // the attachment's row opens the downloaded file in a viewer through the FileProvider
        rows(activity).stream().filter(row -> row.getText().toString().equals("blade.pdf")).findFirst().get().performClick();
        Intent viewer = SupportKit.started(activity, Intent.ACTION_VIEW);
        // The viewer's type follows the .pdf file.
        assertEquals("application/pdf", viewer.getType());
        // The file is exposed under the app's own FileProvider authority, not as a raw file path.
        assertEquals("com.dranolix.mobile.hub.provider", viewer.getData().getAuthority());
        assertTrue(viewer.getData().getPath().endsWith("/blade.pdf"));
        SupportKit.leaveConversation(activity);
    }
}
