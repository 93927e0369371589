/*
 * Lists wallet token transactions in a RecyclerView and reloads them whenever the screen resumes.
 * onCreateView inflates the layout once and returns that same view on later calls. onResume starts
 * a BackgroundLoadUserWalletDetailsTask, whose walletDetailsLoaded callback stores the details,
 * closes the activity's waiting dialog and passes the transactions to refreshList. refreshList
 * installs a new adapter only for a non-empty list and closes waiting through CloseWaitingHelper
 * in every case.
 */
package com.dranolix.mobile.hub.gui.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.CloseWaitingHelper;
import com.dranolix.mobile.hub.gui.user.profile.adapter.MyWalletDetailsAdapterRecycler;

import java.util.ArrayList;
import java.util.List;

public class MyWalletDetailsFragment extends FragmentCommon
        implements CustomWaitingDialogListener, LoadUserWalletDetailsProfileListener {

    private List<TokenTransaction> transactions;
    /**
     * Stays null until the first onResume, and is replaced on each one after that.
     */
    @Nullable
    private BackgroundLoadUserWalletDetailsTask loadUserWalletDetailsTask;

    @Nullable
    private View view;
    private RecyclerView recyclerView;
    private MyWalletDetailsAdapterRecycler adapter;

    private UserWalletDetails userWalletDetails;


    public MyWalletDetailsFragment() {
        super(FragmentAssetEnum.WALLET_DETTAILS.getAssetId(), true, true);
    }

    public static MyWalletDetailsFragment newInstance() {
        return new MyWalletDetailsFragment();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        // A cached view is reused with its recycler and layout manager intact and is removed from
        // container before being returned; list setup runs only on the first inflate.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_wallet_details, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.wallet_details_list);
            transactions = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Null or empty input replaces the field but keeps the current adapter, so earlier rows stay
     * visible; for example, three transactions build a new adapter with three rows.
     */
    public void refreshList(List<TokenTransaction> transactions) {

        this.transactions = transactions;
        if (transactions != null && transactions.size() > 0) {
            adapter = new MyWalletDetailsAdapterRecycler(this.transactions);
            recyclerView.setAdapter(adapter);
            recyclerView.setFocusable(true);
            adapter.notifyDataSetChanged();
        }

        // Runs even when nothing was shown, so a load with no transactions still closes the
        // waiting indicator.
        CloseWaitingHelper.closeWaiting();
    }

    @Override
    public void update() {
    }

    /**
     * Each call builds a new task bound to the shared MainContext and replaces the reference to
     * any earlier task.
     */
    private void startRefresh() {
        MainContext context = MainContext.getInstance();
        loadUserWalletDetailsTask = new BackgroundLoadUserWalletDetailsTask(context, this);
        loadUserWalletDetailsTask.execute();
    }

    @Override
    public void walletDetailsLoaded(UserWalletDetails userWalletDetails) {
        this.userWalletDetails = userWalletDetails;
        MainContext.getInstance().getMainActivity().closeWaiting();
        // getToken_transactions is called directly, so the task must deliver a non-null details
        // object.
        refreshList(userWalletDetails.getToken_transactions());
    }
}
