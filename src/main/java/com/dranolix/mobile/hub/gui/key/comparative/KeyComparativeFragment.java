/*
 * Shows the comparative details for one code passed in the fragment arguments under
 * "codeToSearch". The first onCreateView inflates the layout, wires an adapter over an empty list
 * and starts a background load. Its result comes back through updateSelectedComparative, which
 * hands OK details to refreshList. Row clicks open a detail dialog, and bookmark clicks call the
 * key comparative service to add or remove a bookmark. Both click handlers index into
 * keyComparativeDetailsList, so their indexes follow the list last passed to refreshList.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.adapter.KeyComparativeAdapterRecycler;
import com.dranolix.mobile.hub.gui.key.comparative.task.BackgroundLoadSelectedKeyComparativeTask;
import com.dranolix.mobile.hub.service.MainServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used by information about the key.
 *
 */


public class KeyComparativeFragment extends FragmentCommon implements KeyComparativeAdapterRecycler.ListItemClickListener, KeyComparativeAdapterRecycler.BookmarkClickListener, CustomWaitingDialogListener, LoadKeySelectedComparativeListener,View.OnClickListener   {

    private View view;
    private RecyclerView comparativeRecyclerList;
    private EditText inputSearch;
    private KeyComparativeAdapterRecycler comparativeAdapter;
    /**
     * Holds the rows behind the adapter; refreshList replaces it, and both click handlers read it
     * with the adapter's row index.
     */
    private List<KeyComparativeDetail> keyComparativeDetailsList;
    private BackgroundLoadSelectedKeyComparativeTask backgroundLoadSelectedKeyComparativeTask;
    private MainServices mainServices;
    private AppCompatButton findButton;

    public KeyComparativeFragment() {
        super(FragmentAssetEnum.COMPARATIVE.getAssetId(), true, true);
    }

    public static KeyComparativeFragment newInstance(){
        return new KeyComparativeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later call detaches and returns the same
        // view, and the load task runs only once per fragment instance.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_comparative, container, false);
            mainServices = MainContext.getInstance().getMainServices();
            keyComparativeDetailsList = new ArrayList<>();
            comparativeAdapter = new KeyComparativeAdapterRecycler( keyComparativeDetailsList, this , this );
            comparativeRecyclerList = view.findViewById(R.id.comparativeRecyclerList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            comparativeRecyclerList.setLayoutManager(layoutManager);
            comparativeRecyclerList.setAdapter(comparativeAdapter);
            // Requires arguments containing "codeToSearch", because a null getArguments() throws
            // here. The trailing true is the same flag KeyComparativeSearchFragment passes as
            // acceptTransiction.
            backgroundLoadSelectedKeyComparativeTask = new BackgroundLoadSelectedKeyComparativeTask(MainContext.getInstance(), this, getArguments().getString("codeToSearch"),true);
            backgroundLoadSelectedKeyComparativeTask.execute();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    public void refreshList(List<KeyComparativeDetail> keyComparativeDetailsList) {
        // Clears the current adapter first, so a null or empty list leaves the old adapter in
        // place with no rows instead of showing stale ones.
        comparativeAdapter.clearData();
        this.keyComparativeDetailsList = keyComparativeDetailsList;
        if (keyComparativeDetailsList != null && keyComparativeDetailsList.size() > 0) {
            // A fresh adapter is built around the new list rather than updating the old one, so
            // the adapter and the field share the same list object.
            comparativeAdapter = new KeyComparativeAdapterRecycler(keyComparativeDetailsList, this, this);
            comparativeRecyclerList.setAdapter(comparativeAdapter);
            comparativeRecyclerList.setFocusable(true);
            comparativeAdapter.notifyDataSetChanged();
        }
        // Runs on both branches, after the list has been handled.
        CloseWaitingHelper.closeWaiting();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void update() {

    }

    private void startRefresh(){


    }

    @Override
    public void onListItemClick(int clickedItemIndex) {
        KeyComparativeDetail detail = keyComparativeDetailsList.get(clickedItemIndex);
        CustomMessageDialog.showSelectComparativeDialog(MainContext.getInstance().getMainActivity(), detail.getProfileCode(), detail.getManufacturerName(), detail.getArticleCode(), detail.isBookmark(), detail.getProfileImageUrl(), detail.getCutProfileImageUrl());
    }

    @Override
    public void setBookmarkItemClick(int clickedItemIndex) {
        // The current isBookmark flag decides the call: true removes the bookmark, false adds it.
        // This method does not itself change the flag or redraw the row.
        if (keyComparativeDetailsList.get(clickedItemIndex).isBookmark()){
            mainServices.getKeyComparativeService().removeBookmark(keyComparativeDetailsList.get(clickedItemIndex));
        }else {
            mainServices.getKeyComparativeService().addBookmark(keyComparativeDetailsList.get(clickedItemIndex));
        }

    }

    @Override
    public void updateSelectedComparative(KeyComparativeResponse keyComparativeResponse) {
        // Only an OK response updates the list; null, TOKEN_CONFIRM and any other response type
        // are ignored and leave the current rows.
        if (keyComparativeResponse != null && keyComparativeResponse.getResponseType() != KctResponseType.TOKEN_CONFIRM){
            if (keyComparativeResponse.getResponseType() == KctResponseType.OK){
                keyComparativeDetailsList = keyComparativeResponse.getComparativeDetails();
                refreshList(keyComparativeDetailsList);
            }
        }
    }
}
