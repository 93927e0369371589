/*
 * Shows tool detail rows in a RecyclerView as cards, each with a title and an HTML-rendered value
 * that may carry a red warning message. The adapter keeps a reference to the caller's list, not a
 * copy. filterList swaps that reference and clearData empties it, and each is followed by a full
 * rebind. Rows whose item is not visible are collapsed. A tap rebinds every row and then reports
 * the row's adapter position to the listener given at construction.
 */
package com.dranolix.mobile.hub.gui.myproducts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.myproducts.ToolDataDetail;
import com.dranolix.mobile.hub.util.ImageGetter;

import java.util.ArrayList;
import java.util.List;

public class ToolDataDetailAdapter extends RecyclerView.Adapter<ToolDataDetailAdapter.ToolDataDetailViewHolder> {

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    /**
     * getItemCount treats a null reference as an empty list.
     */
    private List<ToolDataDetail> filterdList;
    private ListItemClickListener mOnClickListener;
    private CardView cv;

    public ToolDataDetailAdapter(List<ToolDataDetail> dataList, ListItemClickListener listener) {
        super();

        mOnClickListener = listener;
        this.filterdList = dataList;
    }

    /**
     * Clears the held list in place, so the list object the caller passed in is emptied as well.
     */
    public void clearData() {
        filterdList.clear();
        notifyDataSetChanged();
    }


    /**
     * Only the reference is replaced, so later changes the caller makes to that list also reach
     * the adapter.
     */
    public void filterList(ArrayList<ToolDataDetail> filteredToolList) {
        this.filterdList = filteredToolList;
        notifyDataSetChanged();
    }

    public ToolDataDetail getItem(int position) {
        return filterdList.get(position);
    }


    @Override
    public int getItemCount() {
        return filterdList != null ? filterdList.size() : 0;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ToolDataDetailViewHolder holder, int position) {


        ToolDataDetail toolDetailItem = filterdList.get(position);

        if(toolDetailItem.isVisible()) {
            // a recycled holder may have been hidden by a previous item
            holder.cv.setVisibility(View.VISIBLE);
            // A colon is appended to the title, so "Length" shows as "Length:".
            holder.titleItem.setText(toolDetailItem.getTitle() +":");
            String valueHtml = toolDetailItem.getValue();

            // When the item has an alert, the value gets an inline img tag, resolved through
            // ImageGetter, followed by the alert message in red.
            if (toolDetailItem.hasAllert()) {
                valueHtml += " <img src='ic_warning'><font color=#E41D1B> " + toolDetailItem.getAllertMessage() + "</font>";
            }

            holder.valueItem.setText(HtmlCompat.fromHtml(valueHtml, HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
        } else {
            // GONE rather than INVISIBLE, so a hidden item takes no space in the list.
            holder.cv.setVisibility(View.GONE);
        }


    }

    @Override
    public ToolDataDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_tool_detail, parent, false);

        return new ToolDataDetailViewHolder(view);
    }


    public class ToolDataDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView cv;
        public TextView titleItem;
        public TextView valueItem;

        public ToolDataDetailViewHolder(View listItem) {
            super(listItem);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            titleItem = (TextView) listItem.findViewById(R.id.title_item);
            valueItem = (TextView) listItem.findViewById(R.id.value_item);


            listItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter is being
            // updated; such a click is ignored.
            int clickedPosition = getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Every row is rebound before the listener runs. The position was read first, so the
            // listener still gets the index of the tapped row.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }


    }


}
