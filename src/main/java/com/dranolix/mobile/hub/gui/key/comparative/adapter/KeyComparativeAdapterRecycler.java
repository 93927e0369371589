/*
 * Shows a list of KeyComparativeDetail items as cards, each with the profile code, manufacturer
 * name, article code, two Picasso-loaded images and a bookmark toggle. The adapter keeps the list
 * it is given by reference: filterList swaps that reference and clearData empties it in place, and
 * both redraw every row. A tap on a card goes through the view holder to ListItemClickListener
 * with the adapter position. A tap on either bookmark button goes to BookmarkClickListener with
 * the position captured at bind time.
 */
package com.dranolix.mobile.hub.gui.key.comparative.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class KeyComparativeAdapterRecycler extends RecyclerView.Adapter<KeyComparativeAdapterRecycler.KeyComparativeDetailViewHolder> {

    /**
     * Rows come from this list. getItemCount treats null as empty, but onBindViewHolder and
     * getItem read it directly, so those two need a non-null list.
     */
    private List<KeyComparativeDetail> keyComparativeDetailListFiltered;
    /**
     * Receives card taps from KeyComparativeDetailViewHolder.onClick through the static
     * getOnClickListener.
     */
    private ListItemClickListener mOnClickListener;
    /**
     * Receives taps from both bookmark buttons with the same call, so add and remove look
     * identical to the listener.
     */
    private BookmarkClickListener bookmarkClickListener;
    private CardView cv;

    public KeyComparativeAdapterRecycler(List<KeyComparativeDetail> keyComparativeDetailListFiltered, ListItemClickListener mOnClickListener, BookmarkClickListener bookmarkClickListener) {
        this.mOnClickListener = mOnClickListener;
        this.bookmarkClickListener = bookmarkClickListener;
        this.keyComparativeDetailListFiltered = keyComparativeDetailListFiltered;
    }

    @Override
    public KeyComparativeDetailViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; attaching it here
        // would give the view a parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_comparative, parent, false);
        KeyComparativeDetailViewHolder holder = new KeyComparativeDetailViewHolder(view);
        return holder;
    }

    /**
     * Clears the very list object passed to the constructor or to filterList, so whoever holds
     * that list sees it emptied too.
     */
    public void clearData() {
        keyComparativeDetailListFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list without copying. Later changes to it show only after another notify
     * call.
     */
    public void filterList(ArrayList<KeyComparativeDetail> keyComparativeDetailListFiltered) {
        this.keyComparativeDetailListFiltered = keyComparativeDetailListFiltered;
        notifyDataSetChanged();
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final KeyComparativeDetailViewHolder holder, final int position) {
        // The click listeners below capture this bind-time position. They report the index as of
        // the last bind, and a full notifyDataSetChanged rebinds and refreshes it.
        final KeyComparativeDetail kcd = keyComparativeDetailListFiltered.get(position);
        Resources resource = MainContext.getInstance().getResources();
        if (kcd != null) {

            // Shows the bookmarked state at once, before the listener runs. A later rebind resets
            // these views from kcd.isBookmark(), so the new look lasts only if the item's flag
            // changes.
            holder.bookmarksButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    holder.bookmarksStar.setVisibility(View.VISIBLE);
                    holder.bookmarksButton.setVisibility(View.GONE);
                    holder.bookmarksButtonRemove.setVisibility(View.VISIBLE);
                    bookmarkClickListener.setBookmarkItemClick(position);
                }
            });

            // Sends the same setBookmarkItemClick call as the add button, but before the views are
            // switched back. The listener can tell add from remove only by the item's own state.
            holder.bookmarksButtonRemove.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    bookmarkClickListener.setBookmarkItemClick(position);
                    holder.bookmarksStar.setVisibility(View.GONE);
                    holder.bookmarksButton.setVisibility(View.VISIBLE);
                    holder.bookmarksButtonRemove.setVisibility(View.GONE);
                }
            });

            // The card title and the keyline value both show the profile code.
            holder.articleTitle.setText(kcd.getProfileCode());

            // Label texts come from string resources read through MainContext's Resources, not the
            // parent view's context.
            holder.manufacturerKeylineTitle.setText(resource.getText(R.string.comparative_keyline_code));
            holder.manufacturerKeyline.setText(kcd.getProfileCode());

            holder.manufacturerNameTitle.setText(resource.getText(R.string.comparative_manufacturer_name));
            holder.manufacturerName.setText(kcd.getManufacturerName());

            holder.articleCodeTitle.setText(resource.getText(R.string.comparative_article_code));
            holder.articleCode.setText(kcd.getArticleCode());

            // With no URL, any pending Picasso load into this recycled ImageView is cancelled and
            // the drawable is cleared, so an earlier row's image cannot arrive late and show here.
            if (kcd.getProfileImageUrl() != null) {
                Picasso.get().load(kcd.getProfileImageUrl()).into(holder.profileImage);
            } else {
                Picasso.get().cancelRequest(holder.profileImage);
                holder.profileImage.setImageDrawable(null);
            }
            if (kcd.getCutProfileImageUrl() != null) {
                // The cut profile image is rotated by 90 degrees before it is shown, and the null
                // case is handled as for the profile image above.
                Picasso.get().load(kcd.getCutProfileImageUrl()).rotate(90).into(holder.cutProfileImage);
            } else {
                Picasso.get().cancelRequest(holder.cutProfileImage);
                holder.cutProfileImage.setImageDrawable(null);
            }
            // All three bookmark views are set on every bind because a recycled holder keeps the
            // visibility left by its previous item.
            if (kcd.isBookmark()) {
                holder.bookmarksStar.setVisibility(View.VISIBLE);
                holder.bookmarksButton.setVisibility(View.GONE);
                holder.bookmarksButtonRemove.setVisibility(View.VISIBLE);
            } else {
                holder.bookmarksStar.setVisibility(View.GONE);
                holder.bookmarksButton.setVisibility(View.VISIBLE);
                holder.bookmarksButtonRemove.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns the entry at the exact position, with no index shift, unlike the selection adapter's
     * getItem.
     */
    public KeyComparativeDetail getItem(int position) {
        return keyComparativeDetailListFiltered.get(position);
    }

    /**
     * Gets the adapter position of the tapped card, read before the redraw in onClick.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    /**
     * Lets the inner view holder reach the listener of its enclosing adapter.
     */
    public static ListItemClickListener getOnClickListener(KeyComparativeAdapterRecycler keyComparativeAdapterRecycler) {
        return keyComparativeAdapterRecycler.mOnClickListener;
    }

    /**
     * Gets the position captured when the row was last bound, for both adding and removing a
     * bookmark.
     */
    public interface BookmarkClickListener {
        void setBookmarkItemClick(int clickedItemIndex);
    }

    /**
     * Returns the bookmark listener of the given adapter, which is the same object the bind-time
     * click handlers call.
     */
    public static BookmarkClickListener getBookmarkClickListener(KeyComparativeAdapterRecycler bookmarkClickListener) {
        return bookmarkClickListener.bookmarkClickListener;
    }


    /**
     * Adds nothing to RecyclerView's default attach behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView draws nothing instead of failing.
        if (keyComparativeDetailListFiltered != null) {
            return keyComparativeDetailListFiltered.size();
        } else {
            return 0;
        }
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class KeyComparativeDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views are looked up once per holder in the constructor and reused on every bind.
         */
        public CardView cv;
        public TextView articleTitle;
        public ImageView profileImage;
        public ImageView cutProfileImage;
        public ImageView bookmarksStar;
        public AppCompatButton bookmarksButton;
        public AppCompatButton bookmarksButtonRemove;

        public View manufacturerKeylineLayout;
        public TextView manufacturerKeylineTitle;
        public TextView manufacturerKeyline;
        public View manufacturerNameLayout;
        public TextView manufacturerNameTitle;
        public TextView manufacturerName;
        public View articleCodeLayout;
        public TextView articleCodeTitle;
        public TextView articleCode;

        public KeyComparativeDetailViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            articleTitle = (TextView) itemView.findViewById(R.id.comparative_title);
            profileImage = (ImageView) itemView.findViewById(R.id.profile_image);
            cutProfileImage = (ImageView) itemView.findViewById(R.id.cut_profile_image);
            bookmarksStar = (ImageView) itemView.findViewById(R.id.bookmarksStar);
            bookmarksButton = (AppCompatButton) itemView.findViewById(R.id.bookmarks_button);
            bookmarksButtonRemove = (AppCompatButton) itemView.findViewById(R.id.bookmarks_remove_button);

            // Each key/value row reuses the same inner ids, title_item and value_item. The lookup
            // is scoped to each row's layout, because searching itemView would return the first
            // match every time.
            manufacturerKeylineLayout = itemView.findViewById(R.id.keyline_code_layout);
            manufacturerKeylineTitle = manufacturerKeylineLayout.findViewById(R.id.title_item);
            manufacturerKeyline = manufacturerKeylineLayout.findViewById(R.id.value_item);

            manufacturerNameLayout = itemView.findViewById(R.id.manufacturer_name_layout);
            manufacturerNameTitle = manufacturerNameLayout.findViewById(R.id.title_item);
            manufacturerName = manufacturerNameLayout.findViewById(R.id.value_item);

            articleCodeLayout = itemView.findViewById(R.id.article_code_layout);
            articleCodeTitle = articleCodeLayout.findViewById(R.id.title_item);
            articleCode = articleCodeLayout.findViewById(R.id.value_item);


            // The whole card is clickable. The bookmark buttons have their own listeners, set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read before notifyDataSetChanged, because after that call
            // getAdapterPosition returns NO_POSITION until the next layout.
            int clickedItemIndex = getAdapterPosition();
            // NO_POSITION means the holder no longer maps to a row, for example while an update is
            // pending, so the tap is dropped.
            if (clickedItemIndex == RecyclerView.NO_POSITION) {
                return;
            }
            notifyDataSetChanged();

            // Passes the index read before the redraw, which is the list index of the tapped card.
            getOnClickListener(KeyComparativeAdapterRecycler.this).onListItemClick(clickedItemIndex);
        }
    }

}
