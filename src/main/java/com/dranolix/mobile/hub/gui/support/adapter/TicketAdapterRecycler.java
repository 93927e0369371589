/*
 * RecyclerView adapter that shows tickets as cards, with the ticket number, subject, formatted
 * creation time and a status chip colored by status. It keeps a direct reference to the list it
 * displays. filterList replaces that list and clearData empties it in place, and each triggers a
 * full refresh. A tap on a row goes through the view holder, which passes the row's adapter
 * position to the ListItemClickListener.
 */
package com.dranolix.mobile.hub.gui.support.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.dranolix.mobile.hub.util.ticket.TicketUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapterRecycler extends RecyclerView.Adapter<TicketAdapterRecycler.TicketViewHolder> {

    /**
     * The constructor stores the caller's own list, not a copy, so changes made through this
     * adapter also reach that list.
     */
    private List<Ticket> ticketListFiltered;

    private CardView cv;

    /**
     * Receives the adapter position of each tapped row.
     */
    private final ListItemClickListener mOnClickListener;

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public TicketAdapterRecycler(List<Ticket> ticketList, ListItemClickListener listener) {
        mOnClickListener = listener;
        ticketListFiltered = ticketList;
    }

    /**
     * Because the list is cleared in place, the list last passed to the constructor or to
     * filterList is emptied too.
     */
    public void clearData() {
        this.ticketListFiltered.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Filtering happens in the caller; this only swaps in the given list and redraws every row,
     * since no per-item change is known.
     */
    public void filterList(ArrayList<Ticket> list) {
        // обновляем данные в нашем адаптере
        ticketListFiltered = list;

        notifyDataSetChanged();
    }

    /**
     * Indexes the currently shown list, so a position outside 0..getItemCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public Ticket getItem(int position){
        return this.ticketListFiltered.get(position);
    }

    @Override
    public int getItemCount() {
        return ticketListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_ticket, viewGroup, false);
        return new TicketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder ticketViewHolder, int i) {

        Ticket ticket = ticketListFiltered.get(i);

        // For example, ticket number 42 is shown as "Ticket: #42".
        ticketViewHolder.subjectTicket.setText("Ticket: #"+ticket.getTicketNumber());
        ticketViewHolder.resumeTicket.setText(ticket.getSubject());
        ticketViewHolder.dataTicket.setText(TicketUtil.getDateCompleteChat(ticket.getCreatedTime()));

        Chip ticketStatus = ticketViewHolder.ticketStatus;

        // OPEN and ON_HOLD get a light fill with an outline and text in a matching color, OPEN in
        // the semantic color and ON_HOLD in the brand color. Any other status gets a dark fill and
        // border with light text.
        switch (ticket.getTicketStatus()){
            case OPEN:
                ticketStatus.setChipBackgroundColor(ColorStateList.valueOf(MainContext.getInstance().getResources().getColor(R.color.neutral_light_middle, null)));
                ticketStatus.setChipStrokeColorResource(R.color.semantic_light_one);
                ticketStatus.setTextColor(MainContext.getInstance().getResources().getColor(R.color.semantic_light_one, null));
                break;
            case ON_HOLD:
                ticketStatus.setChipBackgroundColor(ColorStateList.valueOf(MainContext.getInstance().getResources().getColor(R.color.neutral_light_middle, null)));
                ticketStatus.setChipStrokeColorResource(R.color.brand_primary);
                ticketStatus.setTextColor(MainContext.getInstance().getResources().getColor(R.color.brand_primary, null));
                break;
            default:
                ticketStatus.setChipStrokeColorResource(R.color.neutral_dark_light);
                // Only the default case also sets the plain view background, in addition to the
                // chip background.
                ticketStatus.setBackgroundColor(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null));
                ticketStatus.setChipBackgroundColor(ColorStateList.valueOf(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null)));
                ticketStatus.setTextColor(MainContext.getInstance().getResources().getColor(R.color.neutral_light_light, null));
        }
        // The chip label is the status's property, looked up as a translation message id.
        ticketStatus.setText(TranslationUtil.getStringByMessageId(ticket.getTicketStatus().getProperty()));
    }



    public class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView subjectTicket;
        public TextView resumeTicket;
        public TextView dataTicket;

        public Chip ticketStatus;


        public TicketViewHolder(View itemView){
            super(itemView);
            this.subjectTicket = itemView.findViewById(R.id.subject_tiket);
            this.resumeTicket = itemView.findViewById(R.id.resume_ticket);
            this.dataTicket = itemView.findViewById(R.id.data_ticket);
            this.ticketStatus = itemView.findViewById(R.id.ticket_status);

            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // This is read before the refresh and passed on unchanged. It can be
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound to an item.
            int clickedPosition = getAdapterPosition();
            // Every row is redrawn before the listener is told which row was tapped.
            TicketAdapterRecycler.this.notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }

    }

}
