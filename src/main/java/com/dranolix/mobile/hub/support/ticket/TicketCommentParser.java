/*
 * Reads ticket comments from JSON responses and keeps only those whose commenterId equals one
 * fixed id, whatever their isPublic value. A kept comment also needs non-empty content,
 * commentedTime and commenterId, while its id may be missing. The string entry points return null
 * for invalid JSON, and the list reader takes the items of a "data" array and keeps the comments
 * parsed before any failure.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketCommentParser extends ResponseParser {

    /**
     * Returns null both for invalid JSON and for a comment filtered out below, so callers cannot
     * tell the two apart.
     */
    public static TicketComment parseTicketComment(String jsonString) {

        TicketComment ticketComment = null;

        try {
            JSONObject json = new JSONObject(jsonString);
            ticketComment = parseTicketComment(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticketComment;
    }

    private static TicketComment parseTicketComment(JSONObject json) throws JSONException {

        boolean isPublic = getBoolean(json, "isPublic");
        String commentedTime = null;
        String commenterFirstName = null;
        String commenterId = getString(json, "commenterId");
        String commenterLastName = null;
        String content = null;
        String contentType = null;
        String id = null;
        // isUser turns true only for the fixed id; the two checks after it then drop every other
        // commenter, public or not, and keep a private comment from that id.
        boolean isUser = false;

        // If comment is by user
        if (commenterId.equals("17475000003520001")) {
            isUser = true;
        }

        // If it's not a public or a private (commented by user) comment I skip it
        if (!isPublic && !isUser) return null;

        // If it's not by user... at the end we need only comments made by user
        if (!isUser) return null;

        // The JSON key is commentedTime, stored as the comment's commentTime.
        commentedTime = getString(json, "commentedTime");
        contentType = getString(json, "contentType");
        content = getString(json, "content");
        id = getString(json, "id");

        // A commenter value that is not an object is logged and skipped, leaving both names null
        // while the comment itself is still built.
        if (json.has("commenter")) {
            try {
                JSONObject commenter = json.getJSONObject("commenter");
                commenterFirstName = getString(commenter, "firstName");
                commenterLastName = getString(commenter, "lastName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        TicketComment ticketComment = null;

        // id is not checked, so a comment without one is still returned with a null id.
        if (content != null && !content.isEmpty() && commentedTime != null && !commentedTime.isEmpty() && !commenterId.isEmpty()) {
            ticketComment = new TicketComment(id, commenterId, content, commentedTime);
            ticketComment.setCommenterFirstName(commenterFirstName);
            ticketComment.setCommenterLastName(commenterLastName);
            ticketComment.setContentType(contentType);
        }

        return ticketComment;
    }

    public static List<TicketComment> parseTicketComments(String jsonString) {

        List<TicketComment> ticketComments = null;

        try {
            JSONObject json = new JSONObject(jsonString);
            ticketComments = parseTicketComments(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticketComments;
    }

    private static List<TicketComment> parseTicketComments(JSONObject json) {

        List<TicketComment> ticketComments = new ArrayList<>();

        if (json.has("data")) {
            JSONArray jsonArray = null;

            try {
                jsonArray = json.getJSONArray("data");
                JSONObject attachmentJson;
                TicketComment ticketComment;

                // The catch sits outside the loop, so a non-object element ends parsing there
                // while keeping the comments added before it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    attachmentJson = jsonArray.getJSONObject(i);
                    ticketComment = parseTicketComment(attachmentJson);

                    if (ticketComment != null) {
                        ticketComments.add(ticketComment);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return ticketComments;
    }
}
