/*
 * Empty package-private type; it carries no state or behaviour.
 */
package com.dranolix.mobile.hub.support.ticket;

class TicketConversation {
	public TicketConversation() {}
}
