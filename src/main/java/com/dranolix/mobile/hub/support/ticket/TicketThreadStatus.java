/*
 * Maps status code strings to constants; each code equals its constant's name.
 */
package com.dranolix.mobile.hub.support.ticket;

public enum TicketThreadStatus {

    SUCCESS("SUCCESS"),
    PENDING("PENDING"),
    FAILED("FAILED"),
    DRAFT("DRAFT");

    private final String code;

    TicketThreadStatus(String code) {
        this.code = code;
    }

    /**
     * Case-sensitive linear match; unknown codes give null, and status must be non-null.
     */
    public static TicketThreadStatus getStatus(String status){

        for (TicketThreadStatus ticketGenericType : TicketThreadStatus.values()) {
            if(status.equals(ticketGenericType.getCode())) {
                return ticketGenericType;
            }
        }

        return null;

    }

    public String getCode() {
        return code;
    }

}
