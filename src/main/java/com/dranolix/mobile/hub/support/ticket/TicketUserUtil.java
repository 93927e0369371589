/*
 * Trims ticket and thread text down to the sender's own message and decides which threads,
 * comments and attachments match the given user details. Content is cut at fixed markers with
 * literal matching, and ownership tests compare against one fixed creator id or the given email.
 */
package com.dranolix.mobile.hub.support.ticket;

import java.util.regex.Pattern;

public class TicketUserUtil {

    /**
     * Null tickets and tickets without content are returned as they are; otherwise the content is
     * replaced in place and the same object is returned.
     */
    public static Ticket adaptTicket(Ticket ticket, String firstName, String lastName, String email){

        if (ticket != null) {

            if(ticket.getContent() == null) {
                return ticket;
            }
            String content = null;

            if(ticket.isUser()) {

                // Removes the text before the first '-' plus "- ", for example "Ann Lee - hi"
                // becomes "hi". The prefix is matched literally and only its first occurrence is removed.
                String[] values = ticket.getContent().split("-");
                final String firsNameToAppend = values[0];
                content = ticket.getContent().replaceFirst(Pattern.quote(firsNameToAppend + "- "), "");

            } else {

                content = ticket.getContent();
                String[] values = content.split("----");

                // Content made only of "----" splits into an empty array, so the ticket is
                // returned unchanged; otherwise only the text before the first "----" is kept,
                // e.g. "thanks----old reply" becomes "thanks".
                if(values.length <= 0){
                    return ticket;
                }


                if(values.length > 0){
                    content = values[0];
                }
            }

            if(content != null) {
                ticket.setContent(content);
            }

        }


        return ticket;
    }

    /**
     * Prefers an exact match on the author email and falls back to checking whether the from
     * address contains the email only when the author email is null; both null gives false.
     */
    public static boolean isUserTicketThread(TicketThread ticketThread, String firstName, String lastName, String email) {


        boolean isUserTicket = false;

        if(ticketThread.getAuthorEmail() != null) {
            isUserTicket = ticketThread.getAuthorEmail().equals(email);
        }else if(ticketThread.getFromEmailAddress() != null) {
            isUserTicket = ticketThread.getFromEmailAddress().contains(email);
        }


        return isUserTicket;
    }

    /**
     * True only when the commenter id equals the fixed creator id and the content starts with
     * first name, space, last name, then " - ".
     */
    public static boolean isUserTicketComment(TicketComment ticketComment, String firstName, String lastName, String email){

        boolean isUserTicket = false;

        boolean isUserCreator = ticketComment.getCommenterId().equals(getUserCreatorId());

        String firstStringUserComment = firstName + " " + lastName + " - ";

        isUserTicket =  isUserCreator && ticketComment.getContent().startsWith(firstStringUserComment);


        return isUserTicket;
    }

    public static boolean isUserTicketAttachment(TicketAttachment ticketAttachment, String firstName, String lastName, String email){

        boolean isUserTicket = ticketAttachment.getCreatorId().equals(getUserCreatorId());

        return isUserTicket;
    }

    /**
     * Expects non-null content and rewrites it in place. User threads lose the sender prefix as in
     * adaptTicket, then are cut at "----", at the div marker (only if "----" was present) and at
     * the quote marker; other threads are cut at "----", the quote marker and the name prefix,
     * keeping only what precedes each.
     */
    public static TicketThread adaptTicketThread(TicketThread ticketThread, String firstName, String lastName, String email){

        if(ticketThread.isUser()){
            String[] values = ticketThread.getContent().split("-");
            final String firsNameToAppend = values[0];

            ticketThread.setContent(ticketThread.getContent().replaceFirst(Pattern.quote(firsNameToAppend + "- "), ""));

            if(ticketThread.getContent().contains("----")){
                ticketThread.setContent(ticketThread.getContent().split("----")[0]);

                if(ticketThread.getContent().contains("<div class=\"x_")){
                    ticketThread.setContent(ticketThread.getContent().split("<div class=\"x_")[0]);
                }
            }

            if(ticketThread.getContent().contains("_quote\">")){
                ticketThread.setContent(ticketThread.getContent().split("_quote\">")[0]);
            }
        } else {

            if(ticketThread.getContent().contains("----")){
                ticketThread.setContent(ticketThread.getContent().split("----")[0]);
            }

            if(ticketThread.getContent().contains("_quote\">")){
                ticketThread.setContent(ticketThread.getContent().split("_quote\">")[0]);
            }

            // Pattern.quote keeps regex characters in names literal; with first name A and last
            // name B, "ok A B - earlier" becomes "ok ".
            String nameSurname = firstName + " " + lastName + " - ";
            if(ticketThread.getContent().contains(nameSurname)){

                ticketThread.setContent(ticketThread.getContent().split(Pattern.quote(nameSurname))[0]);
            }
        }



        return ticketThread;
    }

    /**
     * Same literal that TicketThreadParser compares author ids with.
     */
    private static String getUserCreatorId() {
        return "17475000003520001";
    }
}
