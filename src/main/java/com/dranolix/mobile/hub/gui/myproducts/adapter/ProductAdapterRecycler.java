/*
 * Binds ToolModelView entries to product cards in a RecyclerView and forwards card taps as
 * positions to a ListItemClickListener. A null entry, or one whose getTool() is null, is drawn as
 * a ticket-opening card: the event row and image are hidden, the image's layout params are resized
 * in place and the title is a fixed string. A real tool card shows its name, its label or serial,
 * an optional notification row and its drawable. Because holders are recycled between both kinds,
 * each holder keeps a copy of the image's original layout params and real cards reset to it.
 */
package com.dranolix.mobile.hub.gui.myproducts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.DpConverter;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.dranolix.mobile.hub.util.NotificationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterRecycler extends RecyclerView.Adapter<ProductAdapterRecycler.ProductViewHolder> {

    private ListItemClickListener mOnClickListener;
    private List<ToolModelView> productListFiltered;
    private CardView cv;


    /**
     * Keeps the caller's list reference, so clearData later empties that same list.
     */
    public ProductAdapterRecycler(List<ToolModelView> productListFiltered, ListItemClickListener onImageItemClickListener) {

        this.mOnClickListener = onImageItemClickListener;
        this.productListFiltered = productListFiltered;
    }

    public void clearData() {
        productListFiltered.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }

    public void filterList(ArrayList<ToolModelView> myProductsListFiltered) {
        this.productListFiltered = myProductsListFiltered;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_product, parent, false);

        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int i) {

        ToolModelView currentItem = productListFiltered.get(i);
        // This is the “New Ticket” cards
        if (currentItem == null || currentItem.getTool() == null) {
            holder.eventLayout.setVisibility(View.GONE);
            holder.imageItem.setVisibility(View.GONE);
            // These are the ImageView's own params, mutated in place, which is why the tool branch
            // below restores them from defaultImageParams.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.imageItem.getLayoutParams();
            params.height = DpConverter.dpToPixels(76);
            params.width = DpConverter.dpToPixels(76);
            // Left and top are converted with DpConverter, while the right margin goes through
            // ImageUtil using the activity held by MainContext; all three start from dp values.
            params.setMargins(DpConverter.dpToPixels(79),
                    DpConverter.dpToPixels(56),
                    ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()), 0);

            holder.titleItem.setText(R.string.open_new_ticket);
            return;
        } else {

            // Set toolModelView Name
            holder.titleItem.setText(currentItem.getNameView());

            // Set text under the tool name
            String textUnderTheNameLabel = currentItem.getTool().getLabel() != null && !currentItem.getTool().getLabel().isEmpty() ? currentItem.getTool().getLabel() : currentItem.getSerial();
            holder.labelItem.setText(textUnderTheNameLabel);

            // Set notification
            Integer notificationIcon = NotificationUtil.getNotificationIcon(currentItem);
            // A null icon from NotificationUtil means no notification, so the whole event row is
            // hidden; otherwise icon and text are filled and the row is shown.
            if (notificationIcon != null) {
                Picasso.get().load(notificationIcon).into(holder.notifyIcon);
                holder.notifyText.setText(NotificationUtil.getNotificationText(currentItem));
                holder.eventLayout.setVisibility(View.VISIBLE);
            } else {
                holder.eventLayout.setVisibility(View.GONE);
            }
            //// Load tool image
            holder.imageItem.setLayoutParams(new ConstraintLayout.LayoutParams(holder.defaultImageParams));
            holder.imageItem.setVisibility(View.VISIBLE);
            int imageResource = ImageUtil.getDrawableFromString(currentItem.getImageViewFileName(), currentItem.getTool().hasAssociatedTool());
            // A result of 0 means no drawable was found; no load is started and the ImageView
            // keeps its current content.
            if (imageResource != 0) {
                Picasso.get().load(imageResource).into(holder.imageItem);
            }
        }

    }


    @Override
    public int getItemCount() {
        return productListFiltered.size();
    }

    public ToolModelView getItem(int index) {
        return productListFiltered.get(index);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView notifyText;
        public ImageView notifyIcon;
        public TextView titleItem;
        public TextView labelItem;
        public ImageView imageItem;
        public CardView cv;
        public View eventLayout;
        /**
         * Copy of the image's inflated layout params, taken before any bind can modify them.
         */
        private ConstraintLayout.LayoutParams defaultImageParams;

        public ProductViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            notifyIcon = (ImageView) itemView.findViewById(R.id.event_image);
            titleItem = (TextView) itemView.findViewById(R.id.title_item);
            imageItem = (ImageView) itemView.findViewById(R.id.image_item);
            notifyText = (TextView) itemView.findViewById(R.id.event_item);
            labelItem = (TextView) itemView.findViewById(R.id.label_item);
            eventLayout = itemView.findViewById(R.id.event_layout);
            // The copy is made here, in the constructor, while the params still match the
            // cards_product layout.
            defaultImageParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) imageItem.getLayoutParams());


            itemView.setOnClickListener(this);
        }

        /**
         * Handles a click on the card.
         */
        @Override
        public void onClick(View view) {
            // May be RecyclerView.NO_POSITION (-1) if the item was removed or an update is
            // pending; it is forwarded as is.
            int clickedPosition = getAdapterPosition();
            // Every card is rebound before the listener hears of the click.
            ProductAdapterRecycler.this.notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }

    }

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }


}
