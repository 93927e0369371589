/*
 * Shows a list of Sections as cards, each with a title and a nested RecyclerView that lists the
 * section's KeyComparative items through a KeyComparativeSelectionAdapterRecycler. One
 * ListItemClickListener is shared by every nested adapter. A tap in any section therefore reaches
 * the same listener with an index into that section's own item list, and nothing says which
 * section it came from. filterList and clearData replace or empty the section list and redraw
 * every card.
 */
package com.dranolix.mobile.hub.gui.key.comparative.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.key.comparative.Section;

import java.util.ArrayList;
import java.util.List;

public class KeyComparativeSectionAdapterRecycler extends RecyclerView.Adapter<KeyComparativeSectionAdapterRecycler.KeyComparativeSectionViewHolder> {

    /**
     * Held by reference and read with no null check in getItemCount, onBindViewHolder and getItem,
     * so it must never be null.
     */
    private List<Section> comparativeSectionList;
    /**
     * Never called by this adapter; it is handed on to each nested selection adapter it creates.
     */
    private KeyComparativeSelectionAdapterRecycler.ListItemClickListener mOnClickListener;
    private CardView cv;

    public KeyComparativeSectionAdapterRecycler(List<Section> comparativeSectionList,
                                                KeyComparativeSelectionAdapterRecycler.ListItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        this.comparativeSectionList = comparativeSectionList;
    }

    @Override
    public KeyComparativeSectionViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_comparative_section, parent, false);
        KeyComparativeSectionViewHolder holder = new KeyComparativeSectionViewHolder(view);
        return holder;
    }

    /**
     * Empties the caller's list object in place, then redraws every card.
     */
    public void clearData() {
        comparativeSectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the given list without copying it and redraws every card.
     */
    public void filterList(ArrayList<Section> comparativeSectionList) {
        this.comparativeSectionList = comparativeSectionList;
        notifyDataSetChanged();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final KeyComparativeSectionViewHolder holder, final int position) {
        final Section s = comparativeSectionList.get(position);
        if (s != null) {
            holder.titleSection.setText(s.getSectionName());
            // Each bind creates a new nested adapter over s.getSectionItems(), so a recycled
            // card's inner list is replaced outright rather than updated.
            RecyclerView.Adapter<KeyComparativeSelectionAdapterRecycler.KeyComparativeViewHolder> adapter = new KeyComparativeSelectionAdapterRecycler(s.getSectionItems(), mOnClickListener);
            // The nested layout manager gets its context from MainContext rather than from the
            // item view.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(MainContext.getInstance().getContext());
            holder.comparativeSelectRecyclerListView.setLayoutManager(layoutManager);
            holder.comparativeSelectRecyclerListView.setAdapter(adapter);
            holder.comparativeSelectRecyclerListView.setFocusable(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Throws if the list is null, unlike the detail and selection adapters, which return 0.
        return comparativeSectionList.size();
    }

    /**
     * Returns the section at the exact position, with no index shift.
     */
    public Section getItem(int position) {
        return comparativeSectionList.get(position);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class KeyComparativeSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cv;
        public TextView titleSection;
        public RecyclerView comparativeSelectRecyclerListView;

        public KeyComparativeSectionViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            titleSection = (TextView) itemView.findViewById(R.id.title_section);
            // The nested list is found inside each card, so each section gets its own inner
            // RecyclerView.
            comparativeSelectRecyclerListView = (RecyclerView) itemView.findViewById(R.id.comparativeSelectRecyclerList);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

    }

}
