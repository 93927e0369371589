/*
 * Lists the user's interests as cards, each showing the translated text of a UserInterestsEnum's
 * property. The adapter holds the caller's list directly: filterList swaps it for another list,
 * and clearData empties whichever list is held. Each of these is followed by a full rebind, and
 * tapping any card also triggers a full rebind.
 */
package com.dranolix.mobile.hub.gui.user.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.user.profile.UserInterestsEnum;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferenciesAdapter extends RecyclerView.Adapter<PreferenciesAdapter.ToolDataDetailViewHolder> {

    private CardView cv;
    private List<UserInterestsEnum> filterdList;

    public PreferenciesAdapter(List<UserInterestsEnum> filterdList){
        this.filterdList =  filterdList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public ToolDataDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cards_preferencies, parent, false);
        ToolDataDetailViewHolder cvh = new ToolDataDetailViewHolder(view);
        return cvh;
    }

    @Override
    public void onBindViewHolder(@NonNull ToolDataDetailViewHolder holder, int position) {
        final UserInterestsEnum item = filterdList.get(position);

        // The interest's property serves as the message id, and the translated text is shown
        // exactly as returned, with no fallback check.
        String id = item.getProperty();
        holder.titleItem.setText(TranslationUtil.getStringByMessageId(id));
    }

    /**
     * Finds the card and title views once per inflated card and registers itself as the click
     * listener for the whole card.
     */
    public class ToolDataDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cv;
        public TextView titleItem;

        public ToolDataDetailViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            titleItem = (TextView) itemView.findViewById(R.id.title_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // A tap anywhere on a card makes every visible row rebind from the current list.
            this.getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        //returns the number of elements the RecyclerView will display
        return filterdList.size();
    }

    /**
     * Empties the held list in place, so a list the caller passed in through the constructor or
     * filterList is emptied for the caller too; an unmodifiable list would throw
     * UnsupportedOperationException here.
     */
    public void clearData() {
        filterdList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the given list directly, not a copy, and rebinds all rows.
     */
    public void filterList(ArrayList<UserInterestsEnum> filterdNames) {
        this.filterdList = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * The position indexes the list currently held.
     */
    public UserInterestsEnum getItem(int pos){
        return filterdList.get(pos);
    }
}
