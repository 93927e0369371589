/*
 * Lists KeyComparative entries as rows with a code and a buy/open button. The code colour depends
 * on whether the weight is non-zero, and the button style depends on whether the key is bought.
 * getItem and the row tap handler shift the index by one when a row's weight is positive, so both
 * point at the next list entry. The ListItemClickListener receives that shifted index.
 */
package com.dranolix.mobile.hub.gui.key.comparative.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

import java.util.ArrayList;
import java.util.List;

public class KeyComparativeSelectionAdapterRecycler extends RecyclerView.Adapter<KeyComparativeSelectionAdapterRecycler.KeyComparativeViewHolder> {

    /**
     * Held by reference, so clearData empties whoever else holds this list.
     */
    private List<KeyComparative> keyComparativeListFiltered;
    private ListItemClickListener mOnClickListener;
    private CardView cv;

    /**
     * In the section adapter, the listener passed here is shared by every section's instance.
     */
    public KeyComparativeSelectionAdapterRecycler(List<KeyComparative> keyComparativeListFiltered, ListItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        this.keyComparativeListFiltered = keyComparativeListFiltered;
    }

    @Override
    public KeyComparativeViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_comparative_select, parent, false);
        KeyComparativeViewHolder holder = new KeyComparativeViewHolder(view);
        return holder;
    }

    public void clearData() {
        keyComparativeListFiltered.clear();
        notifyDataSetChanged();
    }

    public void filterList(ArrayList<KeyComparative> keyComparativeListFiltered) {
        this.keyComparativeListFiltered = keyComparativeListFiltered;
        notifyDataSetChanged();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final KeyComparativeViewHolder holder, final int position) {
        // A null entry skips binding, so the row keeps the code and button it showed last.
        final KeyComparative kc = keyComparativeListFiltered.get(position);
        if (kc != null) {
            holder.code.setText(kc.getCode());
            // The colour test is != 0 while getItem and onClick shift only on > 0. A weight of -1
            // gets the non-zero colour but no index shift.
            if(kc.getWeight().intValue() != 0) {
                holder.code.setTextColor(MainContext.getInstance().getResources().getColor(R.color.neutral_dark_hard, null));
            } else {
                holder.code.setTextColor(MainContext.getInstance().getResources().getColor(R.color.semantic_dark_one, null));
            }

            // A bought key shows the open label on the open border; any other shows the show label
            // in the brand colour on the buy border.
            if (kc.isBought()) {
                holder.comparativeBuyOpen.setTextColor(MainContext.getInstance().getResources().getColor(R.color.semantic_dark_one, null));
                holder.comparativeBuyOpen.setBackgroundDrawable(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(), R.drawable.border_button_open, null));

                holder.comparativeBuyOpen.setText(R.string.comparative_open);
            } else {
                holder.comparativeBuyOpen.setBackgroundDrawable(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(), R.drawable.border_button_buy, null));
                holder.comparativeBuyOpen.setTextColor(MainContext.getInstance().getResources().getColor(R.color.brand_primary, null));

                holder.comparativeBuyOpen.setText(R.string.show);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (keyComparativeListFiltered != null) {
            return keyComparativeListFiltered.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the next entry when the row's weight is positive. For example, position 2 with
     * weight 3 returns entry 3, and position 2 with weight 0 returns entry 2. A positive-weight
     * row therefore needs an entry after it.
     */
    public KeyComparative getItem(int position) {
        int position2 = position;
        if((keyComparativeListFiltered.get(position).getWeight().intValue() > 0)) {
            position2 = position+1;
        }
        return keyComparativeListFiltered.get(position2);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class KeyComparativeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cv;
        public TextView code;
        public AppCompatButton comparativeBuyOpen;

        public KeyComparativeViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            code = (TextView) itemView.findViewById(R.id.code_item);
            comparativeBuyOpen = (AppCompatButton) itemView.findViewById(R.id.comparative_buy_open);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int origClickedItemIndex = getAdapterPosition();
            // Drops the tap when the holder no longer maps to a row.
            if (origClickedItemIndex == RecyclerView.NO_POSITION) {
                return;
            }
            // Redraws every row before the listener runs; origClickedItemIndex was already read,
            // so the redraw does not affect it.
            notifyDataSetChanged();
            int clickedItemIndex = origClickedItemIndex;
            // Applies the same shift as getItem, so the index sent to the listener matches
            // getItem(position). For example, a click on row 0 with weight 1 sends 1.
            if((((KeyComparative) getKeyComparativeListFiltered(KeyComparativeSelectionAdapterRecycler.this).get(origClickedItemIndex)).getWeight().intValue() > 0)) {
                clickedItemIndex = origClickedItemIndex+1;
            }
            // Sends the shifted index, so the listener can pass it to getItem's list directly
            // without shifting again.
            getOnClickListener(KeyComparativeSelectionAdapterRecycler.this).onListItemClick(clickedItemIndex);
        }
    }

    /**
     * Gets an index into this adapter's list, already shifted past a positive-weight row.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    /**
     * Lets the inner view holder reach the enclosing adapter's listener.
     */
    public static ListItemClickListener getOnClickListener(KeyComparativeSelectionAdapterRecycler keyComparativeAdapterRecycler) {
        return keyComparativeAdapterRecycler.mOnClickListener;
    }

    /**
     * Returns the raw list type, which is why onClick casts each element to KeyComparative before
     * reading its weight.
     */
    public static List getKeyComparativeListFiltered(KeyComparativeSelectionAdapterRecycler keyComparativeSelectionAdapterRecycler) {
        return keyComparativeSelectionAdapterRecycler.keyComparativeListFiltered;
    }
}
