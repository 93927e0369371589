/*
 * Shows a list of ToolDataDetail entries as cards, binding each entry's title and value into two
 * text views. The list can be emptied in place with clearData or swapped for a filtered list with
 * filterList. Both calls trigger a full rebind. getItem reads from whichever list is current at
 * that moment.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.gui.myproducts.ToolDataDetail;

import java.util.ArrayList;
import java.util.List;

public class ToolWizardAdapterRecycler extends RecyclerView.Adapter<ToolWizardAdapterRecycler.ToolViewHolder>{
    /**
     * The constructor keeps the caller's list itself, not a copy. clearData therefore also empties
     * the caller's list, while filterList only replaces the reference.
     */
    private List<ToolDataDetail> productListFiltered;
    private CardView cv;


    public ToolWizardAdapterRecycler(List<ToolDataDetail> productListFiltered) {
        this.productListFiltered = productListFiltered;
    }
    public void clearData() {
        productListFiltered.clear();
        notifyDataSetChanged();
    }
    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card layout is inflated with attachToRoot false, because the RecyclerView attaches
        // the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_wizard_tool, parent, false);
        return new ToolViewHolder(v);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ToolViewHolder personViewHolder, int i) {

        // The position comes from the RecyclerView and must lie within 0 to size minus 1 of the
        // current list.
        ToolDataDetail product = productListFiltered.get(i);
        personViewHolder.titleItem.setText(product.getTitle());
        personViewHolder.valueItem.setText(product.getValue());

    }

    @Override
    public int getItemCount() {
        return productListFiltered.size();
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public CardView cv;
        public TextView titleItem;
        public TextView valueItem;

        public ToolViewHolder(View itemView) {
            super(itemView);
            cv =  itemView.findViewById(R.id.card_view);
            titleItem = itemView.findViewById(R.id.paramName);
            valueItem = itemView.findViewById(R.id.paramValue);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
            // A click on any card rebinds every row rather than a single position.
            notifyDataSetChanged();
        }
    }


    public void filterList(ArrayList<ToolDataDetail> filteredListView) {
        // From here on, the adapter works on the given list until the next filterList call.
        productListFiltered = filteredListView;
        notifyDataSetChanged();
    }

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }
    public ToolDataDetail getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list, for example
        // position 3 when the list holds 3 entries.
        return productListFiltered.get(position);
    }
}
