/*
 * Holds the cf-keyed copies of a contact's company name and VAT id; TicketContact falls back to
 * these when its customFields copies are null.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketContactCf {

	private String cf_company_name;
	private String cf_vat_id;

	public String getCf_company_name() {
		return cf_company_name;
	}

	public String getCf_vat_id() {
		return cf_vat_id;
	}

	public void setCf_company_name(String cf_company_name) {
		this.cf_company_name = cf_company_name;
	}

	public void setCf_vat_id(String cf_vat_id) {
		this.cf_vat_id = cf_vat_id;
	}

	@Override
	public String toString() {
		return "TicketContactCf{" +
				"cf_vat_id='" + cf_vat_id + '\'' +
				", cf_company_name='" + cf_company_name + '\'' +
				'}';
	}
}
