/*
 * Does the same lookup as TicketStatus but with different codes, such as "on_hold" and "close".
 * The two enums therefore accept different spellings for the same states.
 */
package com.dranolix.mobile.hub.support.ticket;

public enum TicketStatusType {

    OPEN("Open", "open"),
    ON_HOLD("on_hold", "on_hold"),
    ESCALATED("escalated", "escalated"),
    CLOSE("close", "close"),
    UNKNOW("unknow", "unknow");

    private final String code;
    private final String propertyPostfix;

    TicketStatusType(String code, String propertyPostfix) {
        this.code = code;
        this.propertyPostfix = propertyPostfix;
    }

    /**
     * Ignores case like TicketStatus, so "CLOSE" matches CLOSE while "closed" falls through to
     * UNKNOW.
     */
    public static TicketStatusType getTicketStatusType(String value) {

        for (TicketStatusType ts : values()) {
            if (ts.getCode().toLowerCase().equals(value.toLowerCase())) {
                return ts;
            }
        }

        return UNKNOW;
    }

    public String getCode() {
        return code;
    }

    /**
     * CLOSE gives support_ticket_status_close here, whereas TicketStatus.CLOSE gives
     * support_ticket_status_closed.
     */
    public String getProperty() {
        return "support_ticket_status_" + propertyPostfix;
    }
}
