/*
 * Shows notification entries as cards in a RecyclerView. onBindViewHolder fills each card's icon,
 * titles, body, date and unread marker from a NotificationBean. The holder passes taps to the
 * ListItemClickListener given to the constructor, as the tapped row's position. The adapter works
 * directly on the list it is given: filterList swaps in another list and clearData empties the
 * current one, and both then redraw every row.
 */
package com.dranolix.mobile.hub.gui.notify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.notification.NotificationBean;
import com.dranolix.mobile.hub.notification.NotificationUserState;
import com.dranolix.mobile.hub.util.TranslationUtil;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * This Adapter extends {@link RecyclerView.Adapter}
 */
public class NotificationAdapterRecycler extends RecyclerView.Adapter<NotificationAdapterRecycler.NotificationViewHolder> {

    /**
     * The list that rows are drawn from. It is the caller's list object itself, not a copy, so a
     * change made by either side shows up here on the next redraw.
     */
    private List<NotificationBean> notificationListFiltered;
    private CardView cv;
    /**
     * One shared short date-and-time format, following the device locale, used for the date on
     * every card.
     */
    public static DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    /**
     * The interface that receives on clicks events
     */
    public interface ListItemClickListener {
        /**
         * Receives the adapter position of the tapped row. The holder drops taps that have no
         * position, so this is never NO_POSITION.
         */
        void onListItemClick(int clickedItemIndex);
    }
    // END INTERFACE

    private ListItemClickListener mOnClickListener;

    /**
     * Constructor of NotificationAdapterRecycler
     * @param notificationList The notificationList is the array object of the adapter
     * @param listener The interface that receives onClick events
     */
    public NotificationAdapterRecycler( List<NotificationBean> notificationList,
                                        ListItemClickListener listener) {
        this.mOnClickListener = listener;
        notificationListFiltered = notificationList;
    }
    // END CONSTRUCTOR

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
    // END onAttachedToRecyclerView

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches the row view to the list itself.
        View view = inflater.inflate(R.layout.cards_notification, parent, false);
        NotificationViewHolder viewHolder = new NotificationViewHolder(view);
        return viewHolder;
    }
    // END onCreateViewHolder

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder notificationViewHolder, int position) {
        NotificationBean notify = notificationListFiltered.get(position);
        notify.getNotificationType().getImageId();
        // Picasso loads the image resource of the notification's type, and the tint below
        // recolours it with the brand colour whatever colours the image has.
        Picasso.get().load(notify.getNotificationType().getImageId()).into(notificationViewHolder.notifyIcon);
        notificationViewHolder.notifyIcon.setColorFilter(MainContext.getInstance().getResources().getColor(R.color.brand_primary,null));

        String specificTitle = notify.getSpecificTitle();
        // Row views are recycled, so the title is cleared when there is none; otherwise the title
        // of a notification bound earlier to this row would stay visible.
        if (specificTitle != null){
            notificationViewHolder.titleItem.setText(specificTitle);
        } else {
            notificationViewHolder.titleItem.setText("");
        }
        // The subtitle is the translation of the notification's title message id, while the body
        // is shown as stored.
        notificationViewHolder.subTitleItem.setText(TranslationUtil.getStringByMessageId(notify.getTitle()));
        notificationViewHolder.notifyBody.setText(notify.getBody());

        // The date text is cleared when the date is null. If getDateFromServerResponse returns null,
        // requireNonNull throws instead of showing "-".
        if (notify.getDate() != null)
            notificationViewHolder.dateItem.setText(getRefactorizedString(dateFormat.format(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponse(notify.getDate())))));
        else
            notificationViewHolder.dateItem.setText("");
        // The marker shows for every state except READED. INVISIBLE keeps its space, so the card
        // layout does not shift between read and unread rows.
        notificationViewHolder.notifyLed.setVisibility(notify.getState() == NotificationUserState.READED ? View.INVISIBLE : View.VISIBLE);

    }
    // END onBindViewHolder

    @Override
    public int getItemCount() {
        return notificationListFiltered.size();
    }
    // END getItemCount

    /**
     * Refactors an empty string in minus
     *
     * @param inputValue the string to refactor
     * @return String if the input is empty, return "-" else return input value.
     */
    public static String getRefactorizedString (String inputValue) {
        // Null and empty input both give "-"; any other value, such as "abc", comes back
        // unchanged.
        if (inputValue == null || inputValue.isEmpty()) {
            return "-";
        } else {
            return inputValue;
        }
    }
    // END getRefactorizedString

    public void filterList(ArrayList<NotificationBean> filteredList) {
        // Replaces the shown list with the given list as is and redraws every row. From then on,
        // positions passed to the click listener refer to this list.
        this.notificationListFiltered = filteredList;
        notifyDataSetChanged();
    }
    // END filterList

    public NotificationBean getItem(int position) {
        // Reads from the list now shown, so after filterList the same position can name a
        // different notification.
        return notificationListFiltered.get(position);
    }

    /**
     * Inner class representing a NotificationViewHolder view.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView notifyIcon;
        public TextView titleItem;
        public TextView subTitleItem;
        public TextView dateItem;
        public TextView notifyBody;
        public ImageView notifyLed;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            notifyIcon = (ImageView) itemView.findViewById(R.id.notification_image);
            titleItem = (TextView) itemView.findViewById(R.id.title_notification);
            subTitleItem = (TextView) itemView.findViewById(R.id.sub_title_notification);
            notifyBody = (TextView) itemView.findViewById(R.id.description_notification);
            dateItem = (TextView) itemView.findViewById(R.id.data_notification);
            notifyLed = (ImageView) itemView.findViewById(R.id.notify_led);

            // The listener is set on the whole card, not on a single child view.
            itemView.setOnClickListener(this);
        }
        // END NotificationViewHolder

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // A row has no position while it is being removed or while the data waits for a new
            // layout, and taps in that state are ignored.
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Every row is rebound before the listener runs, so cards are redrawn from the current
            // list before the listener acts on the tap.
            notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
        // END onClick

    }
    // END NotificationViewHolder
    public void clearData() {
        // Empties the list object itself, which may be the list passed to the constructor or to
        // filterList, and then redraws so that no row remains.
        notificationListFiltered.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }




    // END CLASS
}
