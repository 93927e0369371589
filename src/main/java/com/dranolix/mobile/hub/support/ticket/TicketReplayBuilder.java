package com.dranolix.mobile.hub.support.ticket;

import org.json.JSONObject;

public class TicketReplayBuilder {

    public static String buildJson(String ticketId, String message) {

        JSONObject joSendAnswer = new JSONObject();

        return joSendAnswer.toString();
    }
}
