/*
 * Lists the user's bookmarked comparative entries, read from the key comparative service, in a
 * RecyclerView with a search field. Two lists are kept: keyComparativeDetails holds every
 * bookmark, and displayedComparativeDetails is what the adapter shows, so adapter positions from
 * clicks index the second one. Typing filters by article or profile code, a row tap opens the
 * selection dialog, and a bookmark tap adds or removes the bookmark through the service and
 * redraws. The bookmarks are read again on every resume.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.adapter.KeyComparativeAdapterRecycler;
import com.dranolix.mobile.hub.service.MainServices;

import java.util.ArrayList;
import java.util.List;

public class KeyComparativeBookMarksFragment extends FragmentTabCommon implements KeyComparativeAdapterRecycler.ListItemClickListener, KeyComparativeAdapterRecycler.BookmarkClickListener, TextWatcher, CustomWaitingDialogListener, LoadKeySelectedComparativeListener, View.OnClickListener {

    private EditText inputSearch;

    private AppCompatButton findButton;

    private KeyComparativeAdapterRecycler comparativeAdapter;

    /**
     * All bookmarks, the source that filter searches.
     */
    private List<KeyComparativeDetail> keyComparativeDetails;

    /**
     * The rows currently in the adapter. It must stay in step with the adapter so click positions
     * pick the right entry.
     */
    private List<KeyComparativeDetail> displayedComparativeDetails;

    private View view;

    private MainServices mainServices;

    private RecyclerView comparativeRecyclerList;

    public KeyComparativeBookMarksFragment() {
        super(FragmentAssetEnum.COMPARATIVE.getAssetId(), true, true);
    }

    /**
     * Use this factory method to create a new instance of
     * KeyComparativeBookMarksFragment.
     *
     * @return A new instance of fragment KeyComparativeBookMarksFragment.
     */
    public static KeyComparativeBookMarksFragment newInstance() {
        KeyComparativeBookMarksFragment fragment = new KeyComparativeBookMarksFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is built once and then reused, with its adapter and listeners, on later calls.
        if (view != null) {
            container.removeView(view);
        }
        else {

            view = inflater.inflate(R.layout.fragment_comparative_search, container, false);
            this.mainServices = MainContext.getInstance().getMainServices();
            keyComparativeDetails = mainServices.getKeyComparativeService().getBookmarks();

            inputSearch = view.findViewById(R.id.search_comparative);
            comparativeAdapter = new KeyComparativeAdapterRecycler(keyComparativeDetails, this, this);
            // Both fields point to the same list until the first filter.
            displayedComparativeDetails = keyComparativeDetails;
            comparativeRecyclerList = view.findViewById(R.id.comparativeRecyclerList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            comparativeRecyclerList.setLayoutManager(linearLayoutManager);
            comparativeRecyclerList.setAdapter(comparativeAdapter);
            inputSearch.addTextChangedListener(this);
        }

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void filter(String text) {

        ArrayList<KeyComparativeDetail> filteredList = new ArrayList<>();

        for (KeyComparativeDetail item : this.keyComparativeDetails) {

            // Case-insensitive substring match on either code. Empty text matches every item, so
            // clearing the field shows the whole list again. For example, text "ab" matches
            // article code "XAB12".
            if (item.getArticleCode().concat("").toLowerCase().contains(("" + text).toLowerCase())
                    || item.getProfileCode().concat("").toLowerCase().contains(("" + text).toLowerCase()))

                filteredList.add(item);
        }

        // Kept equal to the list given to the adapter so click handlers read the filtered rows.
        displayedComparativeDetails = filteredList;
        comparativeAdapter.filterList(filteredList);
    }

    private void startRefresh() {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Filters on each edit, after the text has changed.
        filter(s.toString());
    }

    @Override
    public void onListItemClick(int position) {

        // position is a row in the displayed list, so after filtering it is an index into the
        // filtered entries.
        KeyComparativeDetail compare = this.displayedComparativeDetails.get(position);
        boolean isBookMarked = compare.isBookmark();
        String profile = compare.getProfileCode();
        String manufacturer = compare.getManufacturerName();
        String article = compare.getArticleCode();
        CustomMessageDialog.showSelectComparativeDialog(MainContext.getInstance().getMainActivity(), profile, manufacturer, article, isBookMarked, compare.getProfileImageUrl(), compare.getCutProfileImageUrl());
    }

    public void refreshList(List<KeyComparativeDetail> keyComparativeDetails) {

        // A null list keeps the current adapter and rows. The waiting dialog is closed in
        // either case. A new adapter starts unfiltered, and the search text is not reapplied.
        if (keyComparativeDetails != null) {

            this.comparativeAdapter = new KeyComparativeAdapterRecycler(keyComparativeDetails, this, this);
            this.displayedComparativeDetails = keyComparativeDetails;
            comparativeRecyclerList.setAdapter(comparativeAdapter);
            comparativeRecyclerList.setFocusable(true);
            comparativeAdapter.notifyDataSetChanged();
        }
        CloseWaitingHelper.closeWaiting();
    }

    @Override
    public void updateSelectedComparative(KeyComparativeResponse response) {

        // The response list replaces the local list. An empty response clears the displayed
        // rows.
        this.keyComparativeDetails = response.getComparativeDetails();
        this.refreshList(keyComparativeDetails);
    }

    @Override
    public void setBookmarkItemClick(int position){

        // The current bookmark flag decides between removing and adding. The redraw uses the full
        // local list, which is not read again from the service here, so any filter is dropped.
        if(displayedComparativeDetails.get(position).isBookmark()){
            mainServices.getKeyComparativeService().removeBookmark(displayedComparativeDetails.get(position));
        }else {
            mainServices.getKeyComparativeService().addBookmark(displayedComparativeDetails.get(position));
        }

        this.refreshList(keyComparativeDetails);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // mainServices is set only by the first onCreateView. Re-reading here makes the list
        // follow the service each time the tab returns.
        if(mainServices != null){
            keyComparativeDetails = mainServices.getKeyComparativeService().getBookmarks();
        }

        if (keyComparativeDetails != null) {

            // refreshList uses comparativeRecyclerList, which onCreateView has set before onResume
            // runs.
            this.refreshList(keyComparativeDetails);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    @Override
    public void setViewPager(ViewPager2 viewPager) {

    }

    /**
     * Nothing happens when the host selects this page. The list is refreshed instead by onResume,
     * bookmark taps and updateSelectedComparative.
     */
    @Override
    public void update() {

    }
}
