/*
 * Shows a list of OnlineResource entries as cards inflated from cards_online_res, binding the
 * title, a trailing icon and an optional picture for each position. Each view holder looks up its
 * views once and keeps the trailing image's original background so that binding can restore it.
 * Clicks pass through the holder to the ListItemClickListener as the adapter position, but only
 * for files or for entries that have children. filterList swaps the list reference and clearData
 * empties it in place, and both then ask the RecyclerView to rebind.
 */
package com.dranolix.mobile.hub.gui.online.resources.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows online resources as cards
 */

public class OnlineRessourcesAdapterRecycler extends RecyclerView.Adapter<OnlineRessourcesAdapterRecycler.OnlineResourcesViewHolder> {

    /**
     * This is the caller's list object itself, not a copy, until filterList replaces it, so
     * clearData and outside edits to that list affect both sides.
     */
    private List<OnlineResource> resourceListFiltered;
    private ListItemClickListener mOnClickListener;
    private CardView cv;

    public OnlineRessourcesAdapterRecycler(List<OnlineResource> resourceList, ListItemClickListener listener) {
        mOnClickListener = listener;
        resourceListFiltered =resourceList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public OnlineResourcesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_online_res, viewGroup, false);
        return new OnlineResourcesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return resourceListFiltered.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineResourcesViewHolder holder, int position) {

        // The position indexes the same list that getItemCount measures, so both must read the
        // list as it is after the last filterList or clearData.
        OnlineResource resource = resourceListFiltered.get(position);

        String title = resource.getTitleView();
        holder.titleResources.setText(title);
        resource.getTranslationProperty();

        // Files always show the download icon. Other entries show the trailing image only when
        // they have children, so an entry with zero children has no icon, and onClick ignores it
        // too.
        if(resource.isFile()){
            holder.descriptionResources.setVisibility(View.GONE);
            holder.nextImage.setBackgroundResource(R.drawable.ic_download);
            holder.nextImage.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionResources.setText(String.valueOf(resource.count()));
            if(resource.getChildsCount() == 0 ){
                holder.descriptionResources.setVisibility(View.GONE);
                holder.nextImage.setVisibility(View.GONE);
            } else {
                holder.descriptionResources.setVisibility(View.GONE);
                // Puts back the background captured when the holder was created, because a
                // recycled holder may still carry the download icon set for a file at another
                // position.
                holder.nextImage.setBackground(holder.nextBackground);
                holder.nextImage.setVisibility(View.VISIBLE);
            }
        }
        int drawable = ImageUtil.getOnlineResourcesDrawable(resource.getIcon());
        // A result of 0 means there is no icon to load, and the image view is then left as it is.
        if (drawable!=0) {
            Picasso.get().load(drawable).into(holder.image);
        }

    }

    public void clearData() {

        // Clears the list object in place, so a list passed to the constructor is emptied as well.
        resourceListFiltered.clear();
        notifyDataSetChanged();

    }

    /**
     * Keeps the given list by reference, without copying it, and rebinds every row.
     */
    public void filterList( ArrayList<OnlineResource> filteredResourceList) {
        resourceListFiltered = filteredResourceList;
        notifyDataSetChanged();
    }
    // interface for click action
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    public OnlineResource getItem(int position) {
        return resourceListFiltered.get(position);
    }

    public class OnlineResourcesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public TextView titleResources;
        public TextView descriptionResources;
        public ImageView nextImage;
        private Drawable nextBackground;

        public OnlineResourcesViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.reources_image);
            titleResources = itemView.findViewById(R.id.title_resource);
            descriptionResources = itemView.findViewById(R.id.description_resource);
            nextImage = itemView.findViewById(R.id.next_resource);
            // Saves the layout's own background of next_resource so that onBindViewHolder can
            // restore it after showing the download icon.
            nextBackground = nextImage.getBackground();

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the item is being removed or the adapter is updating,
            // so the click is dropped instead of indexing a stale position.
            int clickedPosition = getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Forwards the position within the current filtered list, which callers can turn into
            // a resource through getItem.
            if (resourceListFiltered.get(clickedPosition).isFile() || resourceListFiltered.get(clickedPosition).getChildsCount()>0) {
                mOnClickListener.onListItemClick(clickedPosition);
            }
        }
    }
}
