/*
 * Sends one text report in the background as a comment on a given support ticket. onPreExecute
 * fetches the ticket service, doInBackground posts the string passed to execute, and onPostExecute
 * logs the outcome. A null result means nothing was sent or the send failed.
 */
package com.dranolix.mobile.hub.service.logreport.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.log.KLog;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

public class LogReportTicketTask extends BackgroundAsyncTask<String, TicketResponse, TicketResponse> {

    private static final String TAG = "LogReportTicketTask";
    /**
     * Assigned only in onPreExecute, so doInBackground relies on that having run first.
     */
    private TicketService ticketService;
    private final Ticket reportTicket;

    public LogReportTicketTask(MainContext mainContext, Ticket reportTicket) {
        super(mainContext);

        this.reportTicket = reportTicket;
    }

    @Override
    public TicketResponse doInBackground(String... args) {

        KLog.d(TAG, "Execute...");

        TicketResponse ticketResponse = null;

        // Missing or empty report text skips the send and returns null; a SupportTicketException
        // also leaves the result null.
        if (args != null && args.length > 0 && args[0] != null && !args[0].isEmpty()) {
            try {
                String report = args[0];
                KLog.d(TAG, "Send report:\n" + report);
                ticketResponse = ticketService.sendTicketReportComment(reportTicket, report);
            } catch (SupportTicketException e) {
                e.printStackTrace();
            }
        }

        return ticketResponse;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();

    }

    @Override
    public void onPostExecute(TicketResponse ticketResponse) {

        KLog.d(TAG, ticketResponse == null ? "Error in send report ticket" : ("Ticket response: " + ticketResponse.getTicketResponseType().name()));
    }

    @Override
    public void onPreExecute() {

        KLog.d(TAG, "Init...");

        super.onPreExecute();

        ticketService = getMainServices().getTicketService();
    }

}
