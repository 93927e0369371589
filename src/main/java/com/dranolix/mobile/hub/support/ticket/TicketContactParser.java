/*
 * Turns server JSON into TicketContact objects, either from a single contact object or from a root
 * object whose data array lists contacts. Both public entry points hand each object to the private
 * parseContact, which requires an id and email and then fills the nested holders. JSON errors are
 * printed rather than thrown.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketContactParser extends ResponseParser {

	/**
	 * Returns null when the string is not a JSON object; otherwise it returns the private
	 * overload's result, which may itself be null.
	 */
	public static TicketContact parseContact(String serverResponse) {
		TicketContact contact = null;

		try {
			JSONObject jsonContact = new JSONObject(serverResponse);
			contact = parseContact(jsonContact);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return contact;
	}

	private static TicketContact parseContact(JSONObject jsonContact) {
		TicketContact ticketContact = null;

		try {
			String contactId = getString(jsonContact, "id");
			String email = getString(jsonContact, "email");

			// Entries without an id or email are rejected before any object is created, which is
			// how parseContacts drops them.
			if (contactId == null || email == null) {
				return null;
			}

			ticketContact = new TicketContact();

			ticketContact.setId(contactId);
			ticketContact.setEmail(email);
			ticketContact.setFirstName(getString(jsonContact, "firstName"));
			ticketContact.setLastName(getString(jsonContact, "lastName"));
			ticketContact.setCountry(getString(jsonContact, "country"));
			ticketContact.setCity(getString(jsonContact, "city"));
			ticketContact.setPhone(getString(jsonContact, "phone"));
			ticketContact.setMobile(getString(jsonContact, "mobile"));


			// A missing customFields or cf object, or a missing key inside customFields, throws
			// here; the catch then returns the contact with only the fields set so far.
			JSONObject jsonCustomFields = jsonContact.getJSONObject("customFields");

			TicketContactCustomFields customFields = new TicketContactCustomFields();

			customFields.setCompanyName(jsonCustomFields.getString("Company Name"));
			customFields.setVatId(jsonCustomFields.getString("VAT ID"));

			ticketContact.setContactCustomFields(customFields);


			JSONObject jsonCf = jsonContact.getJSONObject("cf");

			TicketContactCf ticketContactCf = new TicketContactCf();

			// isNull is true for an absent key as well as a JSON null, so both give the "-"
			// placeholder.
			ticketContactCf.setCf_company_name(jsonCf.isNull("Company Name") ? "-" : jsonCf.getString("Company Name"));
			ticketContactCf.setCf_vat_id(jsonCf.isNull("VAT ID") ? "-" : jsonCf.getString("VAT ID"));

			ticketContact.setContactCf(ticketContactCf);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return ticketContact;
	}

	public static List<TicketContact> parseContacts(String serverResponse) {
		List<TicketContact> contactList = null;

		// Null or empty input yields null, not an empty list; a missing data array or a non-object
		// element also yields null.
		if (serverResponse == null || serverResponse.isEmpty()) {
			return contactList;
		}

		try {
			JSONObject jsonRoot = new JSONObject(serverResponse);
			JSONArray jsonData = jsonRoot.getJSONArray("data");

			contactList = new ArrayList<TicketContact>();

			for (int i = 0; i < jsonData.length(); i++) {
				JSONObject jsonTicket = jsonData.getJSONObject(i);
				TicketContact ticketContact = parseContact(jsonTicket);
				if (ticketContact != null) {
					contactList.add(ticketContact);
				}
			}

		} catch (JSONException ex) {
			ex.printStackTrace();
			return null;
		}

		return contactList;
	}

}
