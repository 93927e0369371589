/*
 * Binds GuiToolModel entries to home-screen product cards, unwrapping each to its ToolModelView,
 * and reports card taps by position to a ListItemClickListener. An entry without a tool model or
 * tool becomes an add-tool card with a small round add icon; a real tool shows its name, label or
 * serial, an optional alert icon and a full-width image. Both branches only choose the image's
 * size and margins, and one shared step at the end of onBindViewHolder applies them, which the
 * tool branch skips when no drawable is found.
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
import com.dranolix.mobile.hub.gui.myproducts.GuiToolModel;
import com.dranolix.mobile.hub.util.ImageUtil;
import com.dranolix.mobile.hub.util.NotificationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterRecyclerHome extends RecyclerView.Adapter<ProductAdapterRecyclerHome.ProductViewHolder> {

    private ListItemClickListener mOnClickListener;
    private List<GuiToolModel> productListFiltered;
    private CardView cv;


    /**
     * Keeps the caller's list reference, so clearData empties the caller's list too.
     */
    public ProductAdapterRecyclerHome(List<GuiToolModel> productListFiltered, ListItemClickListener onImageItemClickListener) {

        this.mOnClickListener = onImageItemClickListener;
        this.productListFiltered = productListFiltered;
    }

    public void clearData() {
        productListFiltered.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }

    public void filterList(ArrayList<GuiToolModel> myProductsListFiltered) {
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
                .inflate(R.layout.cards_product_home, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int i) {

        GuiToolModel currentGuiToolModel = productListFiltered.get(i);
        // getToolModelView() is called on every entry, so entries themselves must be non-null;
        // only the inner model or its tool may be null.
        ToolModelView currentItem = currentGuiToolModel.getToolModelView();
        // A card without a tool is the "add tool" card
        ConstraintLayout.LayoutParams params;
        int marginLeft;
        int marginTop;
        int rightMargin;
        if (currentItem == null || currentItem.getTool() == null) {
            holder.allertIcon.setVisibility(View.GONE);
            // When the list holds exactly one entry, this card is the only one and no tools exist
            // yet, so the add-first-tool title is used; any other size gives the general add-tool
            // title.
            holder.titleItem.setText(productListFiltered.size() == 1 ? R.string.app_registration_add_first_tool :R.string.app_registration_add_tool_title);
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            holder.snLabelItem.setVisibility(View.INVISIBLE);
            holder.imageItem.setImageResource(R.drawable.ic_circle_add_product);
            // The ImageView's current params are changed in place here and handed back at the end
            // of the method.
            params = (ConstraintLayout.LayoutParams) holder.imageItem.getLayoutParams();
            params.height = DpConverter.dpToPixels(76);
            params.width = DpConverter.dpToPixels(76);
            marginLeft = DpConverter.dpToPixels(79);
            marginTop = DpConverter.dpToPixels(56);
            // Kept in dp, unlike left and top, because the shared step converts it with
            // ImageUtil.dpToPixel.
            rightMargin = 79;

        } else {
            // Set toolModelView Name
            holder.titleItem.setText(currentItem.getNameView());

            // Set text under the tool name
            String textUnderTheNameLabel = currentItem.getTool().getLabel() != null && !currentItem.getTool().getLabel().isEmpty() ? currentItem.getTool().getLabel() : currentItem.getSerial();
            holder.snLabelItem.setText(textUnderTheNameLabel);
            holder.snLabelItem.setVisibility(View.VISIBLE);

            // Set notification
            Integer notificationIcon = NotificationUtil.getNotificationIcon(currentItem);
            if (notificationIcon != null) {
                holder.allertIcon.setVisibility(View.VISIBLE);
                Picasso.get().load(notificationIcon).into(holder.allertIcon);

            } else {
                holder.allertIcon.setVisibility(View.GONE);
            }
            //// Load tool image
            int imageResource = ImageUtil.getDrawableFromString(currentItem.getImageViewFileName(), currentItem.getTool().hasAssociatedTool());
            // With no drawable the method returns before the shared margin step, so the image
            // keeps the size and margins it already had, which on a recycled holder may be those
            // of the add-tool card.
            if (imageResource == 0) {
                return ;
            }
            Picasso.get().load(imageResource).into(holder.imageItem);
            params = (ConstraintLayout.LayoutParams) holder.imageItem.getLayoutParams();
            params.height =  DpConverter.dpToPixels(172);
            // A width of 0 in a ConstraintLayout means match constraints, so the image stretches
            // between its horizontal constraints minus the 12 dp margins.
            params.width = 0;
            marginLeft = DpConverter.dpToPixels(12);
            marginTop = DpConverter.dpToPixels(12);
            rightMargin = 12;
        }
        // The right margin is converted here for both branches: 79 dp for the add card, 12 dp for
        // tools.
        params.setMargins(marginLeft, marginTop, ImageUtil.dpToPixel(rightMargin, MainContext.getInstance().getActivity()), 0);
        // Setting the params again, though they are the same object, makes the view apply the new
        // size and margins.
        holder.imageItem.setLayoutParams(params);

    }


    @Override
    public int getItemCount() {
        return productListFiltered.size();
    }

    public GuiToolModel getItem(int index) {
        return productListFiltered.get(index);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView snLabelItem;
        public ImageView allertIcon;
        public TextView titleItem;
        public ImageView imageItem;
        public CardView cv;

        public ProductViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.card_view);
            titleItem = (TextView) itemView.findViewById(R.id.title_item);
            snLabelItem = (TextView) itemView.findViewById(R.id.sn_label_item);
            imageItem = (ImageView) itemView.findViewById(R.id.image_item);
            allertIcon = (ImageView) itemView.findViewById(R.id.allert_icon);
            itemView.setOnClickListener(this);
        }

        /**
         * Handles a click on the card.
         */
        @Override
        public void onClick(View view) {
            // Can be RecyclerView.NO_POSITION (-1) while updates are pending; it is passed on
            // unchanged after all cards are rebound.
            int clickedPosition = getAdapterPosition();
            ProductAdapterRecyclerHome.this.notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }

    }

    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }


}
