/*
 * Builds the JSON body for a public plain-text ticket comment, either prefixed with the author's
 * first and last name or, for a report, with the text as given.
 */
package com.dranolix.mobile.hub.support.ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketCommentBuilder {

    public static String buildJson(String firstName, String lastName, String description) throws JSONException {

        JSONObject json = new JSONObject();
        // For "A", "B" and "Hello" the content becomes "A B - Hello".
        description = firstName + " " + lastName + " - " + description;
        json.put("content", description);
        json.put("contentType", "plainText");
        json.put("isPublic", true);

        return json.toString();
    }

    public static String buildJsonTicketReport(String report) throws JSONException {

        JSONObject json = new JSONObject();
        json.put("content", report);
        json.put("contentType", "plainText");
        json.put("isPublic", true);

        return json.toString();
    }
}
