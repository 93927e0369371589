/*
 * Polls the ticket service in a background loop, fetching either every ticket or only those of one
 * tool, and is meant to pass a changed list to the listener. Before polling it loads the current
 * user and that user's profile. A UserServiceException from either call skips the loop, and the
 * task then returns null. The loop runs until stop() clears the running flag. The flag is read
 * only at the top of each pass, so the task ends after the current sleep finishes.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;

import java.util.ArrayList;
import java.util.List;

public class UpdateTicketsCheckTask extends BackgroundAsyncTask<List<Ticket>, Void, TicketResponse> {

    /**
     * Log tag for the start, stop and per-poll messages; getTAG also returns it.
     */
    private static final String TAG = "UpdateTicketsCheckTask";

    /**
     * Tool whose serial narrows the query; when null, getTickets asks for all tickets.
     */
    private Tool tool = null;

    /**
     * Baseline list that needsUpdate compares each fresh fetch against.
     */
    private List<Ticket> tickets = null;

    private UpdateTicketsListener listener;

    /**
     * Loop condition, cleared by stop(); it is checked once per polling pass.
     */
    private boolean running = true;

    /**
     * 1000 ms × 60 = 60 000 ms, so the tickets are fetched once a minute.
     */
    private static final long UPDATE_TIME_OUT = 1000 * 60;

    private TicketService ticketService;

    public UpdateTicketsCheckTask(MainContext context, Tool tool, UpdateTicketsListener listener) {
        super(context);
        this.tool = tool;
        this.listener = listener;
        // The service is resolved once here and reused on every poll.
        this.ticketService = getMainServices().getTicketService();
    }

    /**
     * Chooses the query by serial: null (no tool) calls getAllTicketsList, and any other value
     * calls getToolTicketsBySerial with that serial.
     */
    private List<Ticket> getTickets(String toolSerialNumber) {

        List<Ticket> newTicketList;
        if(toolSerialNumber == null){
            newTicketList = ticketService.getAllTicketsList();

        }else{
            newTicketList = ticketService.getToolTicketsBySerial(toolSerialNumber);
        }

        return newTicketList;
    }

    // Change detection is not implemented: the listener is never notified.
    private boolean needsUpdate(List<Ticket> oldTicketList, List<Ticket> newTicketList) {
        return false;

    }

    @Override
    public TicketResponse doInBackground(List<Ticket>... params) {

        // With no usable first parameter, the baseline starts as an empty list, so the first
        // comparison is against no tickets.
        if(params == null
                || params.length <= 0
                || params[0] == null) {
            tickets = new ArrayList<>();
        }

        String toolSerialNumber = null;

        if(this.tool != null) {
            toolSerialNumber = this.tool.getSerial();
        }

        try {
            // The user and profile lookups come before any polling, so a failure here means no
            // ticket query is made.
            UserBean userBean = getMainServices().getUserService().getCurrentUser();
            getMainServices().getUserProfileService().getUserProfile(userBean);

            getMainServices().getTicketService();

            KctLog.d(TAG, "START checking");
            while(running) {

                KctLog.d(TAG, "checking...");

                // Check
                List<Ticket> newTicketList = getTickets( toolSerialNumber );
                if(needsUpdate(tickets, newTicketList)) {
                    listener.onReceiveTicketResponse(newTicketList);
                    // The delivered list becomes the new baseline, so the next pass compares
                    // against what the listener last received.
                    tickets = newTicketList;
                }

                try {
                    // An interrupt is caught and printed, and the loop carries on; only the
                    // running flag ends it.
                    Thread.sleep(UPDATE_TIME_OUT);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            KctLog.d(TAG, "STOP checking");

        } catch (UserServiceException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(TicketResponse result) {
        super.onPostExecute(result);


   }


    @Override
    public void onCancelled() {
        super.onCancelled();
    }


    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * The loop notices this only at its next check, after the current sleep ends.
     */
    public void stop() {
        this.running = false;
    }
}
