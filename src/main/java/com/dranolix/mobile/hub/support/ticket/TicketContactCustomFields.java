/*
 * Holds the customFields copies of a contact's company name and VAT id, which TicketContact reads
 * first; both start null and are stored unchecked.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketContactCustomFields {

	private String companyName;
	private String vatId;

	public String getCompanyName() {
		return companyName;
	}

	public String getVatId() {
		return vatId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setVatId(String vatId) {
		this.vatId = vatId;
	}

	@Override
	public String toString() {
		return "TicketContactCustomFields{" +
				"companyName='" + companyName + '\'' +
				", vatId='" + vatId + '\'' +
				'}';
	}
}
