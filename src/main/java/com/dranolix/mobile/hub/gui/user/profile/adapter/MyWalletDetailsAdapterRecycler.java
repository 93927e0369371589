/*
 * Shows a wallet's token transactions as a scrolling list of cards, one per TokenTransaction.
 * onCreateViewHolder inflates a card, and the holder looks up its four text views once.
 * onBindViewHolder then fills them from the transaction at that position: a short local date, the
 * translated action, an emptied description and the amount followed by a coin icon. The adapter
 * holds the caller's list directly, and filterList can swap it for another list, after which every
 * row is rebound.
 */
package com.dranolix.mobile.hub.gui.user.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;
import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.util.ImageGetter;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyWalletDetailsAdapterRecycler extends RecyclerView.Adapter<MyWalletDetailsAdapterRecycler.TokenTransactionViewHolder> {
    private CardView cv;
    private List<TokenTransaction> tokenTransactions;

    /**
     * Built once when the class loads and shared by every instance, so it uses the SHORT date and
     * SHORT time style of the default locale in force at that moment.
     */
    private static DateFormat outputFormat =
            SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    public MyWalletDetailsAdapterRecycler(List<TokenTransaction> tokenTransactions){
        this.tokenTransactions =  tokenTransactions;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public TokenTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.cards_wallet_detail, parent, false);
        TokenTransactionViewHolder cvh = new TokenTransactionViewHolder(view);
        return cvh;
    }

    @Override
    public void onBindViewHolder(@NonNull TokenTransactionViewHolder holder, int position) {
        TokenTransaction tokenTransaction = tokenTransactions.get(position);
        // DateTimeUtil parses the server timestamp and outputFormat formats it;
        // getRefactorizedString then turns a null or empty result into a dash.
        holder.data.setText(getRefactorizedString(outputFormat.format(DateTimeUtil
                .getDateFromServerResponse(tokenTransaction.getCreated_at()))));
        // Recycled holders keep their old text, so the description is reset to empty on every
        // bind.
        holder.description.setText("");

        // A translation equal to its own message id is taken as not found, and the raw action text
        // is shown instead; for example, if the id resolves to itself, getAction() is displayed.
        String actionProperty = tokenTransaction.getActionPropertyTranslation();
        String key = TranslationUtil.getStringByMessageId(actionProperty);
        holder.action.setText(key.equals(actionProperty) ? tokenTransaction.getAction():key);

        // The amount is followed by an inline image tag, and HtmlCompat hands the source name
        // ic_key_coin to ImageGetter to obtain the drawable, so an amount of 25 renders as 25, a
        // space and then the coin icon.
        holder.amount.setText(HtmlCompat.fromHtml(tokenTransaction.getAmount()+" " +
                "<img src='ic_key_coin'>", HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(), null));
    }

    @Override
    public int getItemCount() {
        //returns the number of elements the RecyclerView will display
        return tokenTransactions.size();
    }

    /**
     * Only asks the RecyclerView to rebind every row from the held list; the list itself is left
     * unchanged.
     */
    public void clearData() {
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list appear on the
     * next rebind.
     */
    public void filterList(ArrayList<TokenTransaction> filterdNames) {
        this.tokenTransactions = filterdNames;
        notifyDataSetChanged();
    }

    // Provide a reference to the views for each data item
    public class TokenTransactionViewHolder extends RecyclerView.ViewHolder{
        public TextView data;
        public TextView action;
        public TextView description;
        public TextView amount;

        public TokenTransactionViewHolder(View itemView) {
            super(itemView);

            action = (TextView) itemView.findViewById(R.id.token_transaction_action);
            description = (TextView) itemView.findViewById(R.id.token_transaction_description);
            data = (TextView) itemView.findViewById(R.id.token_transaction_data);
            amount = (TextView) itemView.findViewById(R.id.token_transaction_amount);
        }
    }

    /**
     * Returns a dash for null or empty input and the input otherwise; for example, "" gives "-"
     * and "abc" stays "abc".
     */
    public static String getRefactorizedString(String str) {
        return null == str || str.isEmpty() ?"-":str;
    }

    /**
     * Reads from the list currently held, so after filterList a position refers to the filtered
     * list.
     */
    public TokenTransaction getItem(int pos){
        return tokenTransactions.get(pos);
    }
}
