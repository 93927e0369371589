/*
 * Shows support tickets, either for the current profile tool, with a header of title, label and
 * image taken from the arguments, or across all tools, with chips that filter by status. Each
 * onResume rebuilds the adapter and starts a TicketSupportTask, which reports back through
 * onLoadCurrentTool and onLoadTicketList. The loaded list is kept whole in ticketList and
 * re-filtered with the last chosen status, so a reload keeps the chip selection. The fragment
 * registers for app notifications when its view is first inflated and unregisters in onDestroy;
 * any non-empty ticket notification starts a new load. Clicking a ticket passes its id in the
 * bundle to the summary screen.
 */
package com.dranolix.mobile.hub.gui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.AppNotificationServiceListener;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.support.adapter.TicketAdapterRecycler;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketStatus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TicketSupportFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, TicketAdapterRecycler.ListItemClickListener, TicketSupportListener, AppNotificationServiceListener {

    private View view;
    private RecyclerView ticketRecyclerView;
    private TicketAdapterRecycler ticketAdapter;
    /**
     * Starts empty so the adapter built in onResume has a list before the first load arrives;
     * onLoadTicketList replaces it with the unfiltered result.
     */
    private List<Ticket> ticketList = new ArrayList<>();
    private TextView titleHeader;
    private ImageView productImg;
    private TextView labelHeader;
    private Bundle bundle;
    private int imageId;
    private AppCompatButton newTicket;
    private TextView title;
    private TicketSupportTask ticketSupportTask;
    private ToolModelView currentTool;
    private Chip checkAll;
    private Chip checkOpen;
    private Chip checkOnHold;
    private Chip checkClosed;
    /**
     * Null means all statuses. It is remembered so that each reload reapplies the same chip
     * filter.
     */
    private TicketStatus lastTicketStatusFilter = null;

    public TicketSupportFragment() {
        super(FragmentAssetEnum.SUPPORT_TIKETS.getAssetId(), true, true);
    }


    /**
     * A null status copies every ticket; otherwise enum identity decides, for example CLOSE keeps
     * only closed tickets. The adapter receives a new list, and ticketList itself is left
     * unchanged.
     */
    private void filter(TicketStatus filter){
        lastTicketStatusFilter = filter;
        ArrayList<Ticket> filteredList = new ArrayList<>();
        if(filter == null){
            filteredList.addAll(ticketList);
        }else {
            for (Ticket item : ticketList) {
                if (item.getTicketStatus() == filter) {
                    filteredList.add(item);
                }
            }
        }
        ticketAdapter.filterList(filteredList);
    }


    public static TicketSupportFragment newInstance() {
        return new TicketSupportFragment();
    }

    @Override
    public void onClick(View v) {
        // check_all and any unknown id leave this null, which shows every ticket. The new-ticket
        // button returns early and leaves the filter untouched.
        TicketStatus statusToFilter = null;
        switch (v.getId()) {
            case R.id.new_ticket_button:
                MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_new_ticket);
                return;
            case R.id.check_open:
                statusToFilter = TicketStatus.OPEN;
                break;
            case R.id.check_on_hold:
                statusToFilter = TicketStatus.ON_HOLD;
                break;
            case R.id.check_closed:
                statusToFilter = TicketStatus.CLOSE;
                break;
            case R.id.check_all:
            default:
        }
        filter(statusToFilter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = this.getBundle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset each time the view is created, so coming back to the screen shows all tickets
        // again.
        lastTicketStatusFilter = null;
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_support_ticket, container, false);
            // operazioni sull interfaccia grafica
            productImg = view.findViewById(R.id.detail_product_img);
            titleHeader = view.findViewById(R.id.detail_title);
            labelHeader = view.findViewById(R.id.detail_label);
            title = view.findViewById(R.id.title);
            ticketRecyclerView = view.findViewById(R.id.ticket_recycler_view);
            newTicket = view.findViewById(R.id.new_ticket_button);
            checkAll = view.findViewById(R.id.check_all);
            checkOpen = view.findViewById(R.id.check_open);
            checkOnHold = view.findViewById(R.id.check_on_hold);
            checkClosed = view.findViewById(R.id.check_closed);
            // The header is shown only when the arguments carry both "title" and "label". An "img"
            // of 0, which is also what getInt returns for a missing key, loads no image.
            if (getArguments() != null && getArguments().containsKey("title") && getArguments().containsKey("label")) {
                bundle = getArguments();
                titleHeader.setText(getArguments().getString("title"));
                labelHeader.setText(getArguments().getString("label"));
                imageId = getArguments().getInt("img");
                if (imageId != 0)
                    Picasso.get().load(imageId).into(productImg);
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            }

            newTicket.setOnClickListener(this);
            checkAll.setOnClickListener(this);
            checkOpen.setOnClickListener(this);
            checkOnHold.setOnClickListener(this);
            checkClosed.setOnClickListener(this);
            // Registered only on first inflation because it sits in the else branch, which pairs
            // it with the single removal in onDestroy.
            MainContext.getInstance().getMainActivity().addNotificationServiceListener(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainContext.getInstance().getMainActivity().removeNotificationServiceListener(this);
    }


    @Override
    public void onListItemClick(int clickedItemIndex) {
        Bundle ticketBundle = getBundle();
        // The bounds are checked against the adapter, since the index refers to a position in the
        // filtered list. Navigation happens even when no ticketId is added.
        if (ticketList != null && ticketAdapter.getItemCount() > clickedItemIndex && clickedItemIndex > -1) {
            ticketBundle.putString("ticketId", ticketAdapter.getItem(clickedItemIndex).getId());
        }
        MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_summary_ticket, ticketBundle);
    }

    @Override
    public void onLoadCurrentTool(ToolModelView cTool) {
        // Updates only when the tool changed: both null is skipped, one null counts as a change,
        // and otherwise the tool ids are compared. For example, reloading the same tool id causes
        // no update.
        if (currentTool != null || cTool != null) {
            if (currentTool == null || cTool == null || !currentTool.getTool().getId().equals(cTool.getTool().getId())) {
                currentTool = cTool;
                update();
            }
        }
    }


    @Override
    public void onLoadTicketList(List<Ticket> list) {
        // Stores the full list; filter then pushes only the matching subset to the adapter.
        ticketList = list;
        filter(lastTicketStatusFilter);
        this.update();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }


    @Override
    public void onNotificationChange(List<NotificationBean> notifications) {

    }

    @Override
    public void onNotificationCurrentToolChange(List<NotificationBean> notifications) {

    }

    @Override
    public void onNotificationNotReadChange(Integer notReadNotification) {

    }

    @Override
    public void onNotificationTicketChange(List<NotificationBean> notifications) {
        // An empty notification list is ignored. Otherwise the previous task's onCancelled is
        // invoked directly, which closes its waiting dialog, and a new task is started.
        if (notifications.size() > 0) {
            if (ticketSupportTask != null) {
                ticketSupportTask.onCancelled();
                ticketSupportTask = null;
            }
            ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
            ticketSupportTask.execute();
        }
    }

    @Override
    public void onNotificationToolsChange(List<NotificationBean> notifications) {

    }

    @Override
    public void onNotificationUserChange(List<NotificationBean> notifications) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter and layout manager are built on every resume around the current
        // ticketList, so the previous results stay visible until the new load reports.
        ticketAdapter = new TicketAdapterRecycler(ticketList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        ticketRecyclerView.setLayoutManager(layoutManager);
        ticketRecyclerView.setAdapter(ticketAdapter);
        ticketSupportTask = new TicketSupportTask(MainContext.getInstance(), this);
        ticketSupportTask.execute();
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update() {
        // Unlike onCreateView, this checks only that a current tool and arguments exist, not that
        // the "title" and "label" keys are present.
        if (currentTool != null && getArguments() != null) {
            bundle = getArguments();
            titleHeader.setText(getArguments().getString("title"));
            labelHeader.setText(getArguments().getString("label"));
            imageId = getArguments().getInt("img");
            if (imageId != 0)
                Picasso.get().load(imageId).into(productImg);
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }
    }
}
