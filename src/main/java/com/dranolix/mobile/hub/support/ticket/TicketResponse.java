/*
 * Carries the outcome of a ticket operation: a fixed TicketResponseType, plus an optional message
 * and the ticket it concerns.
 */
package com.dranolix.mobile.hub.support.ticket;

public class TicketResponse {

    private final TicketResponseType ticketResponseType;
    private String message;
    private Ticket ticket;

    public TicketResponse(TicketResponseType ticketResponseType) {
        this.ticketResponseType = ticketResponseType;
    }

    public String getMessage() {
        return message;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public TicketResponseType getTicketResponseType() {
        return ticketResponseType;
    }

    /**
     * Returns this so the message can be chained onto construction; setTicket does not chain.
     */
    public TicketResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        // The ticket is left out of the text.
        return "TicketResponse{" +
                "ticketResponseType=" + ticketResponseType +
                ", message='" + message + '\'' +
                '}';
    }
}
