/*
 * Turns support-ticket JSON into Ticket objects. parse handles one ticket given as a string, and
 * parseTickets reads a list envelope holding a count and a data array. Both pass each ticket
 * object to parseTicket, which copies the top-level fields and the optional customFields and cf
 * sub-objects, then resolves the generic type. Field values are read with getString and getInteger
 * from ResponseParser. The string entry points print JSON errors instead of throwing them, so
 * callers get null or an empty list rather than an exception.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketParser extends ResponseParser {

    /**
     * Returns null when ticketNumber is missing or empty, so callers must check for null. If a
     * JSONException is raised after the Ticket is created, it is printed and the partly filled
     * ticket is still returned.
     */
    public static Ticket parseTicket(JSONObject jo) {

        Ticket ticket = null;

        try {

            ticket = new Ticket();

            // The ticket number decides whether the entry is valid. It is read first, so an entry
            // without one is rejected before any other field is copied.
            ticket.setTicketNumber(getString(jo, "ticketNumber"));

            if ((ticket.getTicketNumber() == null) || (ticket.getTicketNumber().isEmpty())) {
                return null;
            }

            ticket.setModifiedTime(getString(jo, "modifiedTime"));
            ticket.setSubCategory(getString(jo, "subCategory"));
            ticket.setStatusType(getString(jo, "statusType"));
            ticket.setSubject(getString(jo, "subject"));
            ticket.setDueDate(getString(jo, "dueDate"));
            ticket.setDepartmentId(getString(jo, "departmentId"));
            ticket.setChannel(getString(jo, "channel"));
            ticket.setResolution(getString(jo, "resolution"));
            ticket.setCreatedTime(getString(jo, "createdTime"));
            ticket.setId(getString(jo, "id"));
            ticket.setProductId(getString(jo, "productId"));
            ticket.setContactId(getString(jo, "contactId"));
            ticket.setPhone(getString(jo, "phone"));
            ticket.setStatus(getString(jo, "status"));

            // customFields is optional. Its keys are display labels with spaces and dots, such as
            // "Serial Number" or "FW_SW Ver.", and each is looked up exactly as written.
            if (jo.has("customFields")) {

                // getJSONObject throws JSONException if the value is not an object. That ends
                // parsing here and skips every later field, including description, email, cf and
                // the generic type.
                JSONObject joCustomFields = jo.getJSONObject("customFields");

                ticket.getTicketCustomFields().setNomeProdotto(getString(joCustomFields, "Nome Prodotto"));
                ticket.getTicketCustomFields().setSoluzioneProblema(getString(joCustomFields, "Soluzione Problema"));
                ticket.getTicketCustomFields().setWarranty(getString(joCustomFields, "Warranty"));
                ticket.getTicketCustomFields().setReplacedPartID(getString(joCustomFields, "Replaced Part ID"));
                ticket.getTicketCustomFields().setReparationsDetails(getString(joCustomFields, "Reparations Details"));
                ticket.getTicketCustomFields().setRequestType(getString(joCustomFields, "Request Type"));
                ticket.getTicketCustomFields().setRiparazioneInSede(getString(joCustomFields, "Riparazione In Sede"));
                ticket.getTicketCustomFields().setRMA_DeliveryNum(getString(joCustomFields, "RMA_Delivery Num"));
                ticket.getTicketCustomFields().setSerialNumber(getString(joCustomFields, "Serial Number"));
                ticket.getTicketCustomFields().setVATCode(getString(joCustomFields, "VAT Code"));
                ticket.getTicketCustomFields().setCompanyName(getString(joCustomFields, "Company Name"));
                ticket.getTicketCustomFields().setURL1(getString(joCustomFields, "URL 1"));
                ticket.getTicketCustomFields().setSAPCode(getString(joCustomFields, "SAP Code"));
                ticket.getTicketCustomFields().setDatabaseVer(getString(joCustomFields, "Database Ver."));
                ticket.getTicketCustomFields().setRequestDetails(getString(joCustomFields, "Request Details"));
                ticket.getTicketCustomFields().setSpedizioneRicambio(getString(joCustomFields, "Spedizione Ricambio"));
                ticket.getTicketCustomFields().setUserTraining(getString(joCustomFields, "User Training"));
                ticket.getTicketCustomFields().setFWSWVer(getString(joCustomFields, "FW_SW Ver."));

            }

            ticket.setDescription(getString(jo, "description"));
            ticket.setEmail(getString(jo, "email"));

            // cf is a second block, optional on its own, with snake_case keys such as
            // cf_matricola. It fills getTicketCfFields, while customFields fills
            // getTicketCustomFields, so a response may carry either block, both or neither.
            if (jo.has("cf")) {

                JSONObject joCustomFields = jo.getJSONObject("cf");

                ticket.getTicketCfFields().setCf_tipologia_richiesta(getString(joCustomFields, "cf_tipologia_richiesta"));
                ticket.getTicketCfFields().setCf_sap_code(getString(joCustomFields, "cf_sap_code"));
                ticket.getTicketCfFields().setCf_vat_code(getString(joCustomFields, "cf_vat_code"));
                ticket.getTicketCfFields().setCf_in_garanzia(getString(joCustomFields, "cf_in_garanzia"));
                ticket.getTicketCfFields().setCf_user_training(getString(joCustomFields, "cf_user_training"));
                ticket.getTicketCfFields().setCf_modalita_riparazione(getString(joCustomFields, "cf_modalita_riparazione"));
                ticket.getTicketCfFields().setCf_matricola(getString(joCustomFields, "cf_matricola"));
                ticket.getTicketCfFields().setCf_ordine_sap(getString(joCustomFields, "cf_ordine_sap"));
                ticket.getTicketCfFields().setCf_dettaglio_richiesta(getString(joCustomFields, "cf_dettaglio_richiesta"));
                ticket.getTicketCfFields().setCf_soluzione_problema(getString(joCustomFields, "cf_soluzione_problema"));
                ticket.getTicketCfFields().setCf_firmware_ver(getString(joCustomFields, "cf_firmware_ver"));
                ticket.getTicketCfFields().setCf_prodotto(getString(joCustomFields, "cf_prodotto"));
                ticket.getTicketCfFields().setCf_spedizione_ricambio(getString(joCustomFields, "cf_spedizione_ricambio"));
                ticket.getTicketCfFields().setCf_url_1(getString(joCustomFields, "cf_url_1"));
                ticket.getTicketCfFields().setCf_riparazione_in_sede(getString(joCustomFields, "cf_riparazione_in_sede"));
                ticket.getTicketCfFields().setCf_database_ver(getString(joCustomFields, "cf_database_ver"));
                ticket.getTicketCfFields().setCf_company_name(getString(joCustomFields, "cf_company_name"));
                ticket.getTicketCfFields().setCf_sku_sap_componente_sostituito(getString(joCustomFields, "cf_sku_sap_componente_sostituito"));

            }

            // attachmentCount is stored as the raw string; it is not converted to a number here.
            ticket.setAttachmentCount(getString(jo, "attachmentCount"));
            ticket.setCategory(getString(jo, "category"));

            String ticketGenericType = getString(jo, "ticketGenericType");

            TicketGenericType ticketGenericTypeEnum;

            // A type string that is present is mapped by TicketGenericType.getTicketGenericType. A
            // missing one falls back to GENERIC unless the ticket has a serial number. This check
            // runs after every other field has been set, so hasSerialNumber sees the fully parsed
            // ticket.
            if (ticketGenericType != null) {
                ticketGenericTypeEnum = TicketGenericType.getTicketGenericType(ticketGenericType);
            } else {
                // Tickets with a serial number are returned without a generic type
                if (ticket.hasSerialNumber()) {
                    return ticket;
                }
                ticketGenericTypeEnum = TicketGenericType.GENERIC;
            }

            ticket.setTicketGenericType(ticketGenericTypeEnum);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticket;
    }

    /**
     * Parses a raw response body. Malformed JSON gives an empty list, not null, so callers can
     * iterate over the result without a null check.
     */
    public static List<Ticket> parseTickets(String content) {

        List<Ticket> ticketList = new ArrayList<>();
        JSONObject joExample;

        try {
            joExample = new JSONObject(content);
            ticketList = parseTickets(joExample);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticketList;
    }

    /**
     * Reads an envelope of the form {count, data}. A missing, null, zero or negative count returns
     * an empty list without reading data. count only sets the list's initial capacity; the list's
     * length follows the data array, so count 2 with three data entries gives three elements.
     * Entries that parseTicket rejects are added as null elements. A JSONException part-way
     * through keeps the tickets already added.
     */
    public static List<Ticket> parseTickets(JSONObject jo) throws JSONException {

        List<Ticket> ticketList = new ArrayList<>();

        if (!jo.has("count")) {
            return ticketList;
        }

        Integer count = getInteger(jo, "count");

        if ((count == null) || (count <= 0)) {
            return ticketList;
        }

        ticketList = new ArrayList<>(count);

        if (jo.has("data")) {
            try {
                JSONArray jsonArray = jo.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ticketList.add(parseTicket(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return ticketList;
    }

    /**
     * Single-ticket entry point: returns null for malformed JSON or for a ticket without a number.
     */
    public static Ticket parse(String contetnt) {

        Ticket ticket = null;

        try {
            ticket = parseTicket(new JSONObject(contetnt));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ticket;
    }
}
