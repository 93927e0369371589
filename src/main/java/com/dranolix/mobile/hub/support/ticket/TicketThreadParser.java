/*
 * Turns thread JSON into TicketThread objects: parseTicketThreads walks the "data" array and hands
 * each element to the JSONObject overload of parseTicketThread, and the String overload does the
 * same for a single object. Plain fields are copied straight across, HTML content is parsed with
 * Jsoup, and the nested author and attachments blocks are read last, in that order, because each
 * attachment copies the user flag that the author block sets. JSON errors are printed and
 * swallowed, so callers get null, a partly filled thread or a shorter list instead of an
 * exception.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.hub.log.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class TicketThreadParser extends ResponseParser {

    private static final String TAG = "TicketThreadParser";

    /**
     * Parses content as HTML and stores both the Document and its serialised form; Jsoup wraps
     * fragments in html, head and body elements, so content of "<p>hi</p>" is stored as a full
     * document string rather than as received. Null content returns the thread untouched.
     */
    private static TicketThread adaptContent(TicketThread ticketThread, String content) {

        if(content == null) {
            return ticketThread;
        }

        Document doc = Jsoup.parse(content);

        if (doc != null) {
            ticketThread.setContentDocument(doc);
            ticketThread.setContent(doc.toString());
        }

        return ticketThread;
    }

    private static List<Node> extractTextNode(List<Node> children){
        List<Node> results= new ArrayList<Node>();

        for(Node child : children) {

            if(child  instanceof TextNode) {
                results.add(child);

            } else {

                if((child.childNodes() != null) && (child.childNodes().size() > 0)) {

                    List<Node> childrenNode = extractTextNode(child.childNodes());
                    results.addAll(childrenNode);
                }
            }
        }

        return results;
    }

    /**
     * Returns null when the string is not valid JSON or the object has no id.
     */
    public static TicketThread parseTicketThread(String ticketThreadJson) {

        TicketThread ticket = null;

        try {

            JSONObject ticketThreadObject = new JSONObject(ticketThreadJson);

            ticket = parseTicketThread(ticketThreadObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticket;
    }

    /**
     * Builds one thread from an already parsed object; a missing id logs an error and yields null,
     * which parseTicketThreads filters out.
     */
    public static TicketThread parseTicketThread(JSONObject ticketThreadObject) throws JSONException {

        TicketThread ticketThread = null;

        String id = getString(ticketThreadObject, TicketThreadsResponseField.ID);

        if(id == null) {
            KLog.e(TAG, "Not valid");
            return ticketThread;
        }

        ticketThread = new TicketThread(id);

        String status = getString(ticketThreadObject, TicketThreadsResponseField.STATUS);
        ticketThread.setStatus(status);

        String attachmentCount = getString(ticketThreadObject, TicketThreadsResponseField.ATTACHMENT_COUNT);
        ticketThread.setAttachmentCount(attachmentCount);

        Boolean canReply = getBoolean(ticketThreadObject, TicketThreadsResponseField.CAN_REPLY);
        ticketThread.setCanReply(canReply);

        String content = getString(ticketThreadObject, TicketThreadsResponseField.CONTENT);
        if(content != null) {
            ticketThread = adaptContent(ticketThread, content);
        }

        String replayTo = getString(ticketThreadObject, TicketThreadsResponseField.REPLAY_TO);
        ticketThread.setReplayTo(replayTo);

        String createdTime = getString(ticketThreadObject,TicketThreadsResponseField.CREATED_TIME);
        ticketThread.setCreatedTime(createdTime);

        String fromEmailAddress = getString(ticketThreadObject,TicketThreadsResponseField.FROM_EMAIL_ADDRESS);
        ticketThread.setFromEmailAddress(fromEmailAddress);

        // Author and attachments sit in their own try blocks, so a malformed block is logged and
        // the thread is still returned with the fields read before it.
        if(ticketThreadObject.has(TicketThreadsResponseField.AUTHOR)){

            try {
                JSONObject author = ticketThreadObject.getJSONObject(TicketThreadsResponseField.AUTHOR);

                if(author != null) {

                    String idAuthor = getString(author, TicketThreadsResponseField.AUTHOR_ID);

                    if(idAuthor != null){
                        ticketThread.setAuthorId(idAuthor);
                        // The user flag is true only for one fixed author id, the same literal
                        // TicketUserUtil.getUserCreatorId returns; with no author id the flag is
                        // left unset.
                        boolean isUser = idAuthor.equals("17475000003520001");
                        ticketThread.setUser(isUser);

                    }

                    String authorEmail = getString(author, TicketThreadsResponseField.AUTHOR_EMAIL);
                    ticketThread.setAuthorEmail(authorEmail);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if(ticketThreadObject.has(TicketThreadsResponseField.ATTACHMENTS)){

            try {
                JSONArray attachments = ticketThreadObject.getJSONArray(TicketThreadsResponseField.ATTACHMENTS);

                List<TicketAttachment> ticketDiscussions = new ArrayList<>();
                for(int i = 0; i < attachments.length(); i++) {
                    TicketAttachment ticketAttachment = TicketAttachmentParser.parseTicketAttachment(attachments.getJSONObject(i));
                    // Each attachment takes the thread's user flag, so this block must stay after
                    // the author block.
                    ticketAttachment.setUser(ticketThread.isUser());
                    ticketDiscussions.add(ticketAttachment);
                }

                // The list is set only after every element has parsed; a failure part-way leaves
                // the thread with no attachments set at all.
                ticketThread.setTicketAttachments(ticketDiscussions);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        KLog.d(TAG, "TicketThreads: " + ticketThread.toString());

        return ticketThread;
    }

    public static List<TicketThread> parseTicketThreads(String ticketResponseJson) {

        // Never null: bad JSON, a missing data key or an empty array all give an empty list.
        List<TicketThread> threads = new ArrayList<TicketThread>();

        try {

            JSONObject ticketObject = new JSONObject(ticketResponseJson);

            if(ticketObject.has(TicketThreadsResponseField.DATA)) {

                JSONArray data = ticketObject.getJSONArray(TicketThreadsResponseField.DATA);

                if(data != null && data.length() > 0) {

                    // A JSONException on any element jumps to the outer catch, so threads already
                    // parsed are returned and later ones are dropped.
                    for(int i = 0; i < data.length(); i++) {

                        JSONObject threadObject = data.getJSONObject(i);
                        TicketThread ticket = parseTicketThread(threadObject);

                        if(ticket != null) {
                            threads.add(ticket);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return threads;
    }
}
