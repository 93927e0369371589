/*
 * Fills card rows of a RecyclerView from a list of Feature items. Each row shows the translated
 * description, the code, the expiry date in short local format, and either a check mark or a
 * status button. filterList swaps in another list and clearData empties the current one, and both
 * are followed by a full redraw. A tap on a row goes through its view holder to the
 * ListItemClickListener with the row position, the adapter's group name and the item at that
 * position in the list being shown.
 */
package com.dranolix.mobile.hub.gui.features.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FeatureAdapterRecycler extends RecyclerView.Adapter<FeatureAdapterRecycler.FeatureViewHolder>{

    private CardView cv;

    /**
     * The list the rows are drawn from. It is the caller's list object, so clearData empties the
     * caller's list too, and filterList replaces it with the list it is given.
     */
    private List<Feature> featuresListFiltered;

    private ListItemClickListener mOnClickListener;

    private String groupName;

    public FeatureAdapterRecycler(List<Feature> featuresListFiltered, String groupName,ListItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        this.featuresListFiltered = featuresListFiltered;
        this.groupName = groupName;
    }

    // Clean all elements of the recycler
    public void clearData() {
        // clear() works on the list in place, so an unmodifiable list would throw
        // UnsupportedOperationException here.
        featuresListFiltered.clear();
        notifyDataSetChanged();
    }

    public void filterList(ArrayList<Feature> filteredList) {
        featuresListFiltered = filteredList;
        notifyDataSetChanged();
    }

    public Feature getItem(int position) {
        return featuresListFiltered.get(position);
    }

    @Override
    public int getItemCount() {
        return featuresListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, final int position) {

        Feature item = featuresListFiltered.get(position);

        // Short date and short time in the device's default locale, created anew for each bound
        // row.
        DateFormat df = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT);

        holder.descriptionFeature.setText(TranslationUtil.getStringByMessageId(item.getTranslationProperty()));
        holder.codeFeature.setText(item.getCode());
        holder.dataFeature.setText(item.getActive_to());
        // Rows are recycled, so a missing expiry must blank the text or the previous row's date
        // would stay visible.
        if (item.getActive_to() !=null)
        {
            holder.dataFeature.setText(df.format( DateTimeUtil.getDateFromServerResponse(item.getActive_to())));
        }
        else
        {
            holder.dataFeature.setText("");
        }

        // An active feature shows the check mark and hides the status button. An inactive feature
        // shows the button, and its text is set to request_feature only when it cannot be bought.
        // Otherwise the button shows the text it had in the layout.
        if(item.isActive())
        {
            holder.checked.setVisibility(View.VISIBLE);
            holder.statusFeature.setVisibility(View.GONE);
        }
        else
        {
            if(!item.isCanBuy()){
                holder.checked.setVisibility(View.GONE);
                holder.statusFeature.setVisibility(View.VISIBLE);
                holder.statusFeature.setText(R.string.request_feature);
            }else
            {
                holder.checked.setVisibility(View.GONE);
                holder.statusFeature.setVisibility(View.VISIBLE);
                // Restores the text the button had in the layout, since a recycled holder may
                // still show request_feature from an earlier row.
                holder.statusFeature.setText(holder.defaultStatusText);
            }
        }

    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_feature, parent, false);
        return new FeatureViewHolder(view);
    }


    public interface ListItemClickListener {

        void onListItemClick(int position, String groupName, Feature featureClicked);
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView codeFeature;
        public TextView descriptionFeature;
        public TextView dataFeature;
        public AppCompatButton statusFeature;
        public ImageView checked;
        /**
         * The button text read from the layout before any binding, used to undo request_feature
         * when the holder is reused.
         */
        private CharSequence defaultStatusText;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);

            descriptionFeature = itemView.findViewById(R.id.description_feature);
            codeFeature = itemView.findViewById(R.id.code_feature);
            dataFeature = itemView.findViewById(R.id.data_expire_feature);
            statusFeature = itemView.findViewById(R.id.feature_status);
            checked = itemView.findViewById(R.id.feature_active);
            defaultStatusText = statusFeature.getText();

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or a layout is
            // pending, and returning then avoids reading the list at -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // All rows are redrawn before the listener runs, and the item passed is read from the
            // list as it is at tap time.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(position, groupName, featuresListFiltered.get(position));
        }
    }
}
