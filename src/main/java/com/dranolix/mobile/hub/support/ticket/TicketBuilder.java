/*
 * Builds JSON request bodies for creating a ticket and for changing its status. The two outer
 * buildJson overloads compose subject, description and display name from their inputs and delegate
 * to the full overload, which writes fixed defaults for subCategory, channel and status. The
 * generic-type overload passes no product and no serial number, so its body has no productId and
 * no cf block.
 */
package com.dranolix.mobile.hub.support.ticket;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketBuilder {

    private static final String CHANNEL_DEFAULT = "Mobile App";
    private static final String STATUS_DEFAULT = "Open";
    private static final String SUB_CATEGORY_DEFAULT = "Sub General";

    public static String buildJson(String contactId, String departmentId, String productId, String category, String firstName, String lastName, String companyName, String email, String phone, String serialNumber, String description, List<String> secondaryContacts) throws JSONException {

        // Example: category "Repair", serial number "SN1", names "A" and "B" and text "Broken"
        // give subject "Repair - SN1" and description "A B - Broken".
        String subject = category + " - " + serialNumber;
        description = firstName + " " + lastName + " - " + description;
        // With no company name, the person's full name is sent in the company-name fields instead.
        String truncatedName = companyName == null ? firstName + " " + lastName : companyName;

        return buildJson(contactId, departmentId, productId, truncatedName, phone, email, serialNumber, subject, description, secondaryContacts);
    }

    public static String buildJson(String contactId, String departmentId, String firstName, String lastName, String companyName, String email, String phone, TicketGenericType ticketGenericType, String description, List<String> secondaryContacts) throws JSONException {

        // The subject comes from the generic type, so ticketGenericType must not be null.
        String subject = ticketGenericType.getSubject();
        description = firstName + " " + lastName + " - " + description;
        String truncatedName = companyName == null ? firstName + " " + lastName : companyName;

        return buildJson(contactId, departmentId, null, truncatedName, phone, email, null, subject, description, secondaryContacts);
    }

    public static String buildJson(String contactId, String departmentId, String productId, String companyName, String phone, String email, String serialNumber, String subject, String description, List<String> secondaryContacts) throws JSONException {

        JSONObject json = new JSONObject();
        json.put("subCategory", SUB_CATEGORY_DEFAULT);

        if (productId != null) {
            json.put("productId", productId);
        }

        json.put("contactId", contactId);
        json.put("departmentId", departmentId);
        json.put("channel", CHANNEL_DEFAULT);
        json.put("status", STATUS_DEFAULT);
        json.put("subject", subject);
        json.put("description", description);
        json.put("email", email);
        json.put("phone", phone);

        JSONObject customFields = new JSONObject();
        // customFields is added even when both values are null, while cf below is added only when
        // there is a serial number.
        customFields.put("Serial Number", serialNumber);
        customFields.put("Company Name", companyName);

        json.put("customFields", customFields);

        if (serialNumber != null) {
            JSONObject cf = new JSONObject();
            cf.put("cf_matricola", serialNumber);
            cf.put("cf_company_name", companyName);

            json.put("cf", cf);
        }

        // A null or empty list leaves secondaryContacts out of the body altogether.
        if (secondaryContacts != null && secondaryContacts.size() > 0) {
            JSONArray jsonArray = new JSONArray(secondaryContacts);
            json.put("secondaryContacts", jsonArray);
        }

        return json.toString();
    }

    /**
     * Sends the enum codes, not the enum names, as statusType and status.
     */
    public static String buildTicketStatusUpdateJson(TicketStatusType ticketStatusType, TicketStatus ticketStatus) throws JSONException {

        JSONObject json = new JSONObject();
        json.put("statusType", ticketStatusType.getCode());
        json.put("status", ticketStatus.getCode());

        return json.toString();
    }
}
