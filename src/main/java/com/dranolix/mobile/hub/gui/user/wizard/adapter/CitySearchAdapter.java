/*
 * Shows a list of LocalizationBean places as cards and reports a tapped card's position to a
 * ListItemClickListener. Each card shows the city, the postcode and the country. The caller can
 * swap the whole list with filterList or empty it with clearData, and both trigger a full rebind.
 * A place with an empty city is collapsed to zero height instead of being removed, so adapter
 * positions stay equal to list indexes for getItem and the click listener.
 */
package com.dranolix.mobile.hub.gui.user.wizard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.localization.LocalizationBean;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.CityViewHolder> {

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    private ListItemClickListener mOnClickListener;
    /**
     * Held by reference, not copied; filterList replaces it and clearData empties it in place.
     */
    private List<LocalizationBean> cityListFiltered;

    public CitySearchAdapter(List<LocalizationBean> cityListFiltered, ListItemClickListener mListener) {
        mOnClickListener = mListener;
        this.cityListFiltered = cityListFiltered;
    }


    /**
     * Clears the current list object itself, so the list passed to the constructor or to
     * filterList is emptied as well.
     */
    public void clearData() {
        cityListFiltered.clear();
        notifyDataSetChanged();
    }


    public void filterList(ArrayList<LocalizationBean> filterdNames) {
        this.cityListFiltered = filterdNames;
        notifyDataSetChanged();
    }


    public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView city;
        public TextView street;
        public TextView cap;
        public ConstraintLayout cv;
        /**
         * Height of the card as inflated, kept so a recycled holder that was collapsed to 0 can be
         * restored to full size.
         */
        private final int cvHeight;

        public CityViewHolder(View itemView) {
            super(itemView);

            cv = itemView.findViewById(R.id.card_view);
            cvHeight = cv.getLayoutParams().height;
            city = itemView.findViewById(R.id.city);
            cap = itemView.findViewById(R.id.cap);
            street = itemView.findViewById(R.id.street);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // refresh the views
            int clickedPosition = getAdapterPosition();
            // NO_POSITION means the row has no bound data (for example, during a layout change),
            // so the tap is dropped instead of reporting -1.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_place, parent, false);

        CityViewHolder viewHolder = new CityViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        LocalizationBean place = cityListFiltered.get(position);
        // The first row gets a right-arrow drawable on the street view and has its postcode
        // hidden.
        if(position == 0){
            holder.street.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_right_arrow,0);
            holder.cap.setVisibility(View.GONE);
        }
        // Rows with an empty city are set to height 0 and GONE so they take no space but keep
        // their position; a non-empty place restores cvHeight, undoing an earlier collapse on the
        // same recycled holder.
        if (!place.getCityRegistration().isEmpty()) {
            holder.cv.getLayoutParams().height = holder.cvHeight;
            holder.cv.setVisibility(View.VISIBLE);
            holder.city.setText(place.getCityRegistration());
            holder.cap.setText(place.getPostcode());
            // The street view shows the country, not a street.
            holder.street.setText(place.getCountry());
        } else {
            holder.cv.getLayoutParams().height = 0;
            holder.cv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return cityListFiltered.size();
    }

    public LocalizationBean getItem(int position) {
        return cityListFiltered.get(position);
    }

}
