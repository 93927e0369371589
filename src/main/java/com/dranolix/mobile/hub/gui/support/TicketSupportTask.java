/*
 * Loads support tickets in the background. When a current profile tool exists, it fetches that
 * tool's tickets by serial plus those of its associated tool; otherwise it fetches all tickets.
 * The list is sorted newest first by server creation time. onPreExecute looks up the services and
 * shows a waiting dialog before the work starts. onPostExecute reports the tool and tickets to the
 * listener and closes the dialog.
 */
package com.dranolix.mobile.hub.gui.support;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketResponse;
import com.dranolix.mobile.hub.support.ticket.TicketResponseType;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TicketSupportTask extends BackgroundAsyncTask<Void, Void, TicketResponse> {

    private static final String TAG = "TicketSupportTask";
    private TicketService ticketService;
    private ProfileToolService profileToolServices;
    /**
     * Written in doInBackground and read in onPostExecute, so results pass between the two through
     * these fields.
     */
    private ToolModelView currentTool = null;
    private List<Ticket> ticketList = null;
    private TicketSupportListener listener;


    public TicketSupportTask(MainContext context, TicketSupportListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public TicketResponse doInBackground(Void... voids) {
        // Relies on onPreExecute having already set profileToolServices and ticketService.
        currentTool = profileToolServices.getCurrentProfileTool();
        if (currentTool != null) {
            ticketList = ticketService.getToolTicketsBySerial(currentTool.getSerial());
            // A null result is turned into an empty list so that the associated tool's tickets can
            // be appended to it.
            if (ticketList == null) {
                ticketList = new ArrayList<>();
            }
            // carico anche i ticket dello strumento associato
            if (currentTool.getTool() != null && currentTool.getTool().hasAssociatedTool()) {
                try {
                    // the calls below may throw KctException without declaring it
                    if (false) {
                        throw (KctException) null;
                    }
                    ToolModelView toolModelView = profileToolServices.getAssociatedToolModelView(currentTool);
                    if (toolModelView != null) {
                        List<Ticket> associatedTicketList = ticketService.getToolTicketsBySerial(toolModelView.getSerial());
                        // Null or empty lists for the associated tool are skipped; the others are
                        // appended and then sorted together with the rest below.
                        if (associatedTicketList != null && associatedTicketList.size() > 0) {
                            ticketList.addAll(associatedTicketList);
                        }
                    }
                } catch (KctException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With no current profile tool, every ticket is loaded instead of a per-tool list.
            ticketList = ticketService.getAllTicketsList();
        }
        if (ticketList == null) {
            ticketList = new ArrayList<>();
        }
        // Sorted in descending order of creation time; for example, times 10, 30, 20 come out as
        // 30, 20, 10.
        ticketList.sort(Comparator.comparing(Ticket::getCreateTimeFromServer).reversed());
        // The response is always OK; a KctException from the associated-tool lookup is only
        // printed.
        return new TicketResponse(TicketResponseType.OK);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onCancelled() {
        // Closes the dialog opened in onPreExecute before delegating to the superclass.
        closeWaiting();
        super.onCancelled();
    }

    @Override
    public void onPostExecute(TicketResponse processResponse) {
        super.onPostExecute(processResponse);
        // The tool is reported only when non-null, and the list only when non-empty, so an empty
        // result leaves the listener's previous tickets in place.
        if (processResponse.getTicketResponseType() == TicketResponseType.OK) {
            if (currentTool != null) {
                listener.onLoadCurrentTool(currentTool);
            }
            if (ticketList.size() > 0) {
                listener.onLoadTicketList(ticketList);
            }
        }
        closeWaiting();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        profileToolServices = getMainServices().getProfileToolService();
        ticketService = getMainServices().getTicketService();
        // The waiting dialog is shown with no cancel listener.
        showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, null);
    }
}
