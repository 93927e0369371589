/*
 * Adapter that shows a list of UtilityItemEnum entries as inflated cards, each with the item's
 * title and, when its icon id is positive, the icon loaded through Picasso. The adapter holds the
 * list by reference: filterList swaps in another list and clearData empties the current one in
 * place, and both redraw every row. A tap on a card is turned into its adapter position and passed
 * to the ListItemClickListener, and the caller can then use getItem with that index to fetch the
 * entry.
 */
package com.dranolix.mobile.hub.gui.utility.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.utility.UtilityItemEnum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UtilityAdapterRecycler extends RecyclerView.Adapter<UtilityAdapterRecycler.UtilityViewHolder>{
    /**
     * Stored as given rather than copied, so clearData also empties the caller's list. After
     * filterList it empties the filtered list instead.
     */
    private List<UtilityItemEnum> utilityList;
    private CardView cv;
    final private ListItemClickListener mOnClickListener;

    public void clearData() {
        utilityList.clear();
        notifyDataSetChanged();
    }

    public void filterList(ArrayList<UtilityItemEnum> filteredList) {
        utilityList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Receives only the clicked index. Callers resolve it with getItem against whichever list is
     * current.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public UtilityItemEnum getItem(int pos) {
        return utilityList.get(pos);
    }

    public UtilityAdapterRecycler(List<UtilityItemEnum> utilityList, ListItemClickListener listener) {
        mOnClickListener = listener;
        this.utilityList = utilityList;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final UtilityViewHolder holder, int position) {
        UtilityItemEnum item = utilityList.get(position);
        if(item != null) {
            holder.titleItem.setText(item.getTitleString());
            // A resource id, not a URI. Ids of zero or below skip loading, and the recycled
            // ImageView keeps whatever drawable it already showed.
            int pictureUri = item.getIconId();
            if(pictureUri > 0)
                Picasso.get().load(pictureUri).into(holder.imageItem);
        }
    }

    @Override
    public UtilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_utility_item, parent, false);
        return new UtilityViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return utilityList.size();
    }

    public class UtilityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View eventLayout;
        public TextView titleItem;
        public CardView cv;
        public ImageView imageItem;

        public UtilityViewHolder(View v) {
            super(v);
            // itemView is the same object as v here, because super(v) assigns it.
            cv = (CardView) itemView.findViewById(R.id.card_view);
            titleItem = (TextView) v.findViewById(R.id.title_item);
            imageItem = (ImageView) v.findViewById(R.id.image_item);
            eventLayout = v.findViewById(R.id.event_layout);
            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // RecyclerView returns NO_POSITION (-1) if the holder is not bound to a position at
            // that moment. That value is passed to the listener unchanged.
            int clickedPosition = getAdapterPosition();
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }

}
