/*
 * Serialises contact details into one JSON object string with top-level name, location, phone and
 * email keys. Company name and VAT id are written twice: under customFields as "Company Name"/"VAT
 * ID" and under cf as "cf_company_name"/"cf_vat_id". A null argument leaves its key out, since
 * org.json's put removes a key given null.
 */
package com.dranolix.mobile.hub.support.ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketContactBuilder {

	public static String buildJsonTicketContact(
			String firstName,
			String lastName,
			String country,
			String city,
			String companyName,
			String vatId,
			String phone,
			String mobile,
			String email
	) throws JSONException {
		JSONObject jsonContact = new JSONObject();

		jsonContact.put("firstName", firstName);
		jsonContact.put("lastName", lastName);
		jsonContact.put("country", country);
		jsonContact.put("city", city);
		jsonContact.put("phone", phone);
		jsonContact.put("mobile", mobile);
		jsonContact.put("email", email);

		JSONObject jsonCustomFields = new JSONObject();
		jsonCustomFields.put("Company Name", companyName);
		jsonCustomFields.put("VAT ID", vatId);

		jsonContact.put("customFields", jsonCustomFields);

		JSONObject jsonCf = new JSONObject();
		jsonCf.put("cf_company_name", companyName);
		jsonCf.put("cf_vat_id", vatId);

		jsonContact.put("cf", jsonCf);

		return jsonContact.toString();
	}

}
