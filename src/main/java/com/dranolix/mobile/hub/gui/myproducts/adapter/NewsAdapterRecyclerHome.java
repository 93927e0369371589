/*
 * Binds a list of NewsBean items to home-screen news cards: each card shows the item's title and
 * date as text and loads its image with Picasso, and a tap on a card reports the card's adapter
 * position to a ListItemClickListener. The adapter reads whatever list it currently holds, so
 * clearData and filterList both end with notifyDataSetChanged to make the RecyclerView rebind from
 * the new contents.
 */
package com.dranolix.mobile.hub.gui.myproducts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.news.NewsBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapterRecyclerHome extends RecyclerView.Adapter<NewsAdapterRecyclerHome.NewsViewHolder> {

    private ListItemClickListener mOnClickListener;
    private List<NewsBean> newsListFiltered;
    private CardView cv;


    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show up on
     * the next rebind.
     */
    public NewsAdapterRecyclerHome(List<NewsBean> newsListFiltered, ListItemClickListener onImageItemClickListener) {

        this.mOnClickListener = onImageItemClickListener;
        this.newsListFiltered = newsListFiltered;
    }

    /**
     * Empties the list in place; because that is the list passed to the constructor or filterList,
     * the caller's list is emptied too.
     */
    public void clearData() {
        newsListFiltered.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }

    /**
     * Swaps in a different list rather than copying into the old one; the previous list is left
     * untouched.
     */
    public void filterList(ArrayList<NewsBean> myProductsListFiltered) {
        this.newsListFiltered = myProductsListFiltered;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_news_home, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int i) {

        NewsBean currentItem = newsListFiltered.get(i);

        // load news title
        holder.title.setText(currentItem.getTitle());

        // load news date
        holder.date.setText(currentItem.getDate());
        // load news image
        Picasso.get().load(currentItem.getImageSrc()).into(holder.imageItem);
    }


    @Override
    public int getItemCount() {
        return newsListFiltered.size();
    }

    public NewsBean getItem(int index) {
        return newsListFiltered.get(index);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageItem;
        public TextView title;
        public TextView date;
        public TextView readAll;
        public CardView cv;

        public NewsViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            imageItem = (ImageView) itemView.findViewById(R.id.image_item);
            date = (TextView) itemView.findViewById(R.id.date_item);
            title = (TextView) itemView.findViewById(R.id.title_item);
            readAll = (TextView) itemView.findViewById(R.id.read_all_item);
            // The read-all label is set once per holder since it does not depend on the bound
            // item.
            readAll.setText(R.string.read_all);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending,
            // and that value is passed on unchanged.
            int clickedPosition = getAdapterPosition();
            // Rebinds every card before the listener is told which position was tapped.
            NewsAdapterRecyclerHome.this.notifyDataSetChanged();
            mOnClickListener.onListNewsItemClick(clickedPosition);
        }

    }

    public interface ListItemClickListener {
        void onListNewsItemClick(int clickedItemIndex);
    }


}
