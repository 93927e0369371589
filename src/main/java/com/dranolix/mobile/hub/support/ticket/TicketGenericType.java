/*
 * Lists the generic support ticket types, each with a display subject, a code used for lookups and
 * a visibility flag that is true for every constant.
 */
package com.dranolix.mobile.hub.support.ticket;

public enum TicketGenericType {
    GENERIC("Generic info", "generic", true),
    REGISTRATION_ISSUE("Registration issue", "registration_issue", true),
    VEHICLE_REGISTRATION_DOCUMENT("Libretto di circolazione", "registration_document", true),
    /**
     * Also the default that getTicketGenericType returns.
     */
    NONE("none", "none", true);

    private final String subject;
    private final String code;
    private final boolean visible;

    TicketGenericType(String subject, String code, boolean visible) {
        this.subject = subject;
        this.code = code;
        this.visible = visible;
    }

    /**
     * Linear scan by code; an unknown or null code falls through to NONE.
     */
    public static TicketGenericType getTicketGenericType(String code) {
        TicketGenericType ticketGenericType = NONE;

        for (TicketGenericType type : TicketGenericType.values()) {
            if (type.getCode().equals(code)) {
                ticketGenericType = type;
                break;
            }
        }

        return ticketGenericType;
    }

    public String getCode() {
        return code;
    }

    /**
     * Builds a key from the code; for example, GENERIC gives
     * "support_ticket_type_generic_generic".
     */
    public String getProperty() {
        return "support_ticket_type_generic_".concat(code);
    }

    public String getSubject() {
        return subject;
    }

    public boolean isVisible() {
        return visible;
    }
}
