/*
 * Produces the reply request body as the string form of a newly created JSONObject; callers must
 * handle JSONException.
 */
package com.dranolix.mobile.hub.support.ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketReplayBuilder {

    public static String buildJson(String ticketId, String message) throws JSONException {

        JSONObject joSendAnswer = new JSONObject();

        return joSendAnswer.toString();
    }
}
