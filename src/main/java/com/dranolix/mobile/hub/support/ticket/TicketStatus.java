/*
 * Maps ticket status strings to a fixed set of states. Each state has a suffix used to build a
 * support_ticket_status_ property key, for example ON_HOLD gives support_ticket_status_on_hold.
 */
package com.dranolix.mobile.hub.support.ticket;

public enum TicketStatus {

    OPEN("Open", "open"),
    ON_HOLD("on hold", "on_hold"),
    ESCALATED("escalated", "escalated"),
    CLOSE("closed", "closed"),
    UNKNOW("unknow", "unknow");

    private final String code;
    private final String propertyPostfix;

    TicketStatus(String code, String propertyPostfix) {
        this.code = code;
        this.propertyPostfix = propertyPostfix;
    }

    /**
     * Compares against each code ignoring case, so "OPEN" gives OPEN and "on hold" gives ON_HOLD;
     * anything else gives UNKNOW.
     */
    public static TicketStatus getTicketStatus(String value) {

        for (TicketStatus ts : values()) {
            if (ts.getCode().toLowerCase().equals(value.toLowerCase())) {
                return ts;
            }
        }

        return UNKNOW;
    }

    public String getCode() {
        return code;
    }

    public String getProperty() {
        return "support_ticket_status_" + propertyPostfix;
    }
}
