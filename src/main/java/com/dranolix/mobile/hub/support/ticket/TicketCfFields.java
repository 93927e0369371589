/*
 * Holds the ticket's cf values as one string per key, each public and also exposed through a
 * getter and setter that only read or write the field. Ticket reads cf_matricola as its serial
 * number, and TicketBuilder writes cf_matricola and cf_company_name keys into the cf object of a
 * new ticket, so these two names tie the request to the model. A field nobody sets stays null.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketCfFields {

    /**
     * Public fields let code write values directly and bypass the setters, so nothing here can
     * rely on a setter being called. TicketBuilder sends a key of this same name in the cf object,
     * filled with the company name or, lacking one, the person's full name.
     */
    public String cf_company_name;
    public String cf_database_ver;
    public String cf_dettaglio_richiesta;
    public String cf_firmware_ver;
    public String cf_in_garanzia;
    /**
     * Ticket.getSerialNumber returns this value and hasSerialNumber treats null or empty as no
     * serial number; renaming it breaks that link and its match with the cf_matricola key in
     * TicketBuilder.
     */
    public String cf_matricola;
    public String cf_modalita_riparazione;
    public String cf_ordine_sap;
    public String cf_prodotto;
    public String cf_riparazione_in_sede;
    public String cf_sap_code;
    public String cf_sku_sap_componente_sostituito;
    public String cf_soluzione_problema;
    public String cf_spedizione_ricambio;
    public String cf_tipologia_richiesta;
    public String cf_url_1;
    public String cf_user_training;
    public String cf_vat_code;

    /**
     * Accessor names copy the field names exactly, so getCf_matricola reads cf_matricola; keep
     * them in step when renaming a field.
     */
    public String getCf_company_name() {
        return cf_company_name;
    }

    public String getCf_database_ver() {
        return cf_database_ver;
    }

    public String getCf_dettaglio_richiesta() {
        return cf_dettaglio_richiesta;
    }

    public String getCf_firmware_ver() {
        return cf_firmware_ver;
    }

    public String getCf_in_garanzia() {
        return cf_in_garanzia;
    }

    public String getCf_matricola() {
        return cf_matricola;
    }

    public String getCf_modalita_riparazione() {
        return cf_modalita_riparazione;
    }

    public String getCf_ordine_sap() {
        return cf_ordine_sap;
    }

    public String getCf_prodotto() {
        return cf_prodotto;
    }

    public String getCf_riparazione_in_sede() {
        return cf_riparazione_in_sede;
    }

    public String getCf_sap_code() {
        return cf_sap_code;
    }

    public String getCf_sku_sap_componente_sostituito() {
        return cf_sku_sap_componente_sostituito;
    }

    public String getCf_soluzione_problema() {
        return cf_soluzione_problema;
    }

    public String getCf_spedizione_ricambio() {
        return cf_spedizione_ricambio;
    }

    public String getCf_tipologia_richiesta() {
        return cf_tipologia_richiesta;
    }

    public String getCf_url_1() {
        return cf_url_1;
    }

    public String getCf_user_training() {
        return cf_user_training;
    }

    public String getCf_vat_code() {
        return cf_vat_code;
    }

    public void setCf_company_name(String cf_company_name) {
        this.cf_company_name = cf_company_name;
    }

    public void setCf_database_ver(String cf_database_ver) {
        this.cf_database_ver = cf_database_ver;
    }

    public void setCf_dettaglio_richiesta(String cf_dettaglio_richiesta) {
        this.cf_dettaglio_richiesta = cf_dettaglio_richiesta;
    }

    public void setCf_firmware_ver(String cf_firmware_ver) {
        this.cf_firmware_ver = cf_firmware_ver;
    }

    public void setCf_in_garanzia(String cf_in_garanzia) {
        this.cf_in_garanzia = cf_in_garanzia;
    }

    public void setCf_matricola(String cf_matricola) {
        this.cf_matricola = cf_matricola;
    }

    public void setCf_modalita_riparazione(String cf_modalita_riparazione) {
        this.cf_modalita_riparazione = cf_modalita_riparazione;
    }

    public void setCf_ordine_sap(String cf_ordine_sap) {
        this.cf_ordine_sap = cf_ordine_sap;
    }

    public void setCf_prodotto(String cf_prodotto) {
        this.cf_prodotto = cf_prodotto;
    }

    public void setCf_riparazione_in_sede(String cf_riparazione_in_sede) {
        this.cf_riparazione_in_sede = cf_riparazione_in_sede;
    }

    public void setCf_sap_code(String cf_sap_code) {
        this.cf_sap_code = cf_sap_code;
    }

    public void setCf_sku_sap_componente_sostituito(String cf_sku_sap_componente_sostituito) {
        this.cf_sku_sap_componente_sostituito = cf_sku_sap_componente_sostituito;
    }

    public void setCf_soluzione_problema(String cf_soluzione_problema) {
        this.cf_soluzione_problema = cf_soluzione_problema;
    }

    public void setCf_spedizione_ricambio(String cf_spedizione_ricambio) {
        this.cf_spedizione_ricambio = cf_spedizione_ricambio;
    }

    public void setCf_tipologia_richiesta(String cf_tipologia_richiesta) {
        this.cf_tipologia_richiesta = cf_tipologia_richiesta;
    }

    public void setCf_url_1(String cf_url_1) {
        this.cf_url_1 = cf_url_1;
    }

    public void setCf_user_training(String cf_user_training) {
        this.cf_user_training = cf_user_training;
    }

    public void setCf_vat_code(String cf_vat_code) {
        this.cf_vat_code = cf_vat_code;
    }
}
