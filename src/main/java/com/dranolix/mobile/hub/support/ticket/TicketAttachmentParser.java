/*
 * Reads ticket attachments from JSON responses. Each entry needs a non-empty id, name and size or
 * it is dropped; creator names and email come from an optional nested creator object, and a
 * creatorId equal to one fixed id flags the attachment through setUser. The list readers take the
 * entries of a "data" array and keep whatever parsed before any failure.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketAttachmentParser extends ResponseParser {

    public static TicketAttachment parseTicketAttachment(JSONObject json) throws JSONException {

        Boolean isPublic = getBoolean(json, "isPublic");
        String id = getString(json, "id");
        String name = getString(json, "name");
        String size = getString(json, "size");
        String createdTime = getString(json, "createdTime");
        String href = getString(json, "href");
        String creatorId = getString(json, "creatorId");

        TicketAttachment ticketAttachment = null;

        // An entry missing any of these three values yields null, which the list readers skip.
        if (id != null && !id.isEmpty() && name != null && !name.isEmpty() && size != null && !size.isEmpty()) {

            try {
                ticketAttachment = new TicketAttachment(id, name, size, href);
                ticketAttachment.setCreatorId(creatorId);
                ticketAttachment.setCreatedTime(createdTime);
                ticketAttachment.setPublic(isPublic);
                ticketAttachment.setHref(href);

                // A creator value that is not an object throws JSONException, caught below, so the
                // attachment is still returned but without creator names or the setUser flag.
                if (json.has("creator")) {
                    JSONObject creatorJson = json.getJSONObject("creator");
                    ticketAttachment.setCreatorFirstName(getString(creatorJson, "firstName"));
                    ticketAttachment.setCreatorLastName(getString(creatorJson, "lastName"));
                    ticketAttachment.setCreatorEmail(getString(creatorJson, "email"));
                }

                if (creatorId != null) {
                    ticketAttachment.setUser(creatorId.equals("17475000003520001"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return ticketAttachment;
    }

    /**
     * Returns null when the string is not valid JSON, unlike the JSONObject version, which always
     * returns a list, empty when there is no "data" key.
     */
    public static List<TicketAttachment> parseTicketAttachments(String jsonString) {

        List<TicketAttachment> ticketAttachments = null;

        try {
            JSONObject json = new JSONObject(jsonString);
            ticketAttachments = parseTicketAttachments(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticketAttachments;
    }

    public static List<TicketAttachment> parseTicketAttachments(JSONObject json) {

        List<TicketAttachment> ticketAttachments = new ArrayList<>();

        if (json.has("data")) {
            JSONArray jsonArray = null;

            try {
                jsonArray = json.getJSONArray("data");
                JSONObject attachmentJson;
                TicketAttachment ticketAttachment;

                // Because the catch sits outside the loop, a non-object element stops parsing
                // there, but entries added before it are still returned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    attachmentJson = jsonArray.getJSONObject(i);
                    ticketAttachment = parseTicketAttachment(attachmentJson);

                    if (ticketAttachment != null) {
                        ticketAttachments.add(ticketAttachment);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return ticketAttachments;
    }
}
