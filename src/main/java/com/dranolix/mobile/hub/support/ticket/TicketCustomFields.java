/*
 * Holds a ticket's custom field values as independent strings, with getters and setters, no
 * validation and no derived values. Every field reads null until its setter is called. Six of the
 * fields are declared after the accessors, at the end of the class, rather than with the others.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketCustomFields {

	private String requestType;

	private String RMA_DeliveryNum;

	private String reparationsDetails;

	private String SAPCode; 
	private String URL1;
	private String nomeProdotto;
	private String serialNumber;

	private String FWSWVer;
	private String databaseVer;	

	private String replacedPartID;
	private String soluzioneProblema;

	/**
	 * Separate from TicketContact's company name; nothing in this class links the two.
	 */
	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getDatabaseVer() {
		return databaseVer;
	}

	public String getFWSWVer() {
		return FWSWVer;
	}

	public String getNomeProdotto() {
		return nomeProdotto;
	}

	public String getRMA_DeliveryNum() {
		return RMA_DeliveryNum;
	}

	public String getReparationsDetails() {
		return reparationsDetails;
	}

	public String getReplacedPartID() {
		return replacedPartID;
	}

	public String getRequestDetails() {
		return requestDetails;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getRiparazioneInSede() {
		return riparazioneInSede;
	}

	public String getSAPCode() {
		return SAPCode;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSoluzioneProblema() {
		return soluzioneProblema;
	}

	public String getSpedizioneRicambio() {
		return spedizioneRicambio;
	}

	public String getURL1() {
		return URL1;
	}

	public String getUserTraining() {
		return userTraining;
	}

	public String getVATCode() {
		return VATCode;
	}

	public String getWarranty() {
		return warranty;
	}

	public void setDatabaseVer(String databaseVer) {
		this.databaseVer = databaseVer;
	}

	public void setFWSWVer(String FWSWVer) {
		this.FWSWVer = FWSWVer;
	}

	public void setNomeProdotto(String nomeProdotto) {
		this.nomeProdotto = nomeProdotto;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment targets the field. Renaming the parameter to match would shadow the field and
	 * turn this into a self-assignment.
	 */
	public void setRMA_DeliveryNum(String rMA_DeliveryNum) {
		RMA_DeliveryNum = rMA_DeliveryNum;
	}

	public void setReparationsDetails(String reparationsDetails) {
		this.reparationsDetails = reparationsDetails;
	}

	public void setReplacedPartID(String replacedPartID) {
		this.replacedPartID = replacedPartID;
	}

	public void setRequestDetails(String requestDetails) {
		this.requestDetails = requestDetails;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setRiparazioneInSede(String riparazioneInSede) {
		this.riparazioneInSede = riparazioneInSede;
	}

	/**
	 * Same case-differing parameter as setRMA_DeliveryNum, so the bare assignment reaches the
	 * field.
	 */
	public void setSAPCode(String sAPCode) {
		SAPCode = sAPCode;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSoluzioneProblema(String soluzioneProblema) {
		this.soluzioneProblema = soluzioneProblema;
	}

	public void setSpedizioneRicambio(String spedizioneRicambio) {
		this.spedizioneRicambio = spedizioneRicambio;
	}

	/**
	 * Same case-differing parameter as setRMA_DeliveryNum, so the bare assignment reaches the
	 * field.
	 */
	public void setURL1(String uRL1) {
		URL1 = uRL1;
	}

	public void setUserTraining(String userTraining) {
		this.userTraining = userTraining;
	}

	/**
	 * Same case-differing parameter as setRMA_DeliveryNum, so the bare assignment reaches the
	 * field.
	 */
	public void setVATCode(String vATCode) {
		VATCode = vATCode;
	}

	public void setWarranty(String warranty) {
		this.warranty = warranty;
	}



	/**
	 * These fields back getRequestDetails, getSpedizioneRicambio, getRiparazioneInSede,
	 * getVATCode, getUserTraining and getWarranty; their position does not affect behaviour.
	 */
	private String requestDetails;
	private String spedizioneRicambio;
	private String riparazioneInSede;
	private String VATCode;
	private String userTraining;
	private String warranty;

}
