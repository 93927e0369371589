/*
 * Lists the comparatives the user has bought and lets them narrow the list by code. onCreateView
 * builds the views and an adapter, and onResume fetches the bought comparatives from the key
 * comparative service and passes a non-empty result to refreshList. Each edit of the search box
 * runs filter over that fetched list. shownComparativeList records what the adapter currently
 * shows, so onListItemClick maps a row index back to the right item and opens the comparative
 * detail screen with its code.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.key.comparative.adapter.KeyComparativeSelectionAdapterRecycler;
import com.dranolix.mobile.hub.service.MainServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used by the purchased key comparatives.
 *
 */


public class KeyComparativePurchasedFragment extends FragmentTabCommon implements KeyComparativeSelectionAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener,View.OnClickListener {

    private View view;
    private RecyclerView comparativeRecyclerList;
    private EditText inputSearch;
    private KeyComparativeSelectionAdapterRecycler comparativeAdapter;
    private List<KeyComparative> keyComparativeList;
    /**
     * The list currently displayed: the full list after refreshList, or the matching subset after
     * filter. It stays null until one of them runs.
     */
    private List<KeyComparative> shownComparativeList;
    private String codeToSearch;
    private MainServices mainServices;
    /**
     * Obtained from getBundle() in onCreate and reused for each navigation, so each new
     * "codeToSearch" replaces the previous one.
     */
    private Bundle bundle;

    public KeyComparativePurchasedFragment() {
        super(FragmentAssetEnum.COMPARATIVE.getAssetId(), true, true);
    }

    public static KeyComparativePurchasedFragment newInstance() {
        return new KeyComparativePurchasedFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter asks only for bought comparatives, and the service returns the list directly
        // to this method.
        KeyComparativeFilter keyComparativeFilter = new KeyComparativeFilter();
        keyComparativeFilter.setOnlyBought(true);
        try {
            // mainServices is set in onCreateView, which the fragment lifecycle runs before
            // onResume. On a user or comparative exception the stack trace is printed and
            // keyComparativeList keeps its previous value.
            if (mainServices!=null) {
                keyComparativeList = mainServices.getKeyComparativeService().getComparatives(keyComparativeFilter);
            }
        } catch (KctUserException | KctKeyComparativeException e) {
            e.printStackTrace();
        }
        // A null or empty result skips refreshList, so the adapter keeps the list from an earlier
        // resume.
        if (keyComparativeList != null && keyComparativeList.size() > 0) {
            refreshList(keyComparativeList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        bundle = getBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_comparative_search, container, false);
            mainServices = MainContext.getInstance().getMainServices();
            inputSearch = view.findViewById(R.id.search_comparative);
            // On first creation keyComparativeList is still null here, because only onResume fills
            // it; refreshList later swaps in a new adapter.
            comparativeAdapter = new KeyComparativeSelectionAdapterRecycler(keyComparativeList, this );
            comparativeRecyclerList = view.findViewById(R.id.comparativeRecyclerList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            comparativeRecyclerList.setLayoutManager(layoutManager);
            comparativeRecyclerList.setAdapter(comparativeAdapter);
            inputSearch.addTextChangedListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setViewPager(ViewPager2 viewPager2) {
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }



    public void refreshList(List<KeyComparative> keyComparativeList) {
        // A non-empty list gets a new adapter and resets shownComparativeList to the full list;
        // otherwise the list view is hidden. closeWaiting is called in both cases.
        if (keyComparativeList!=null && keyComparativeList.size()>0){
            comparativeAdapter = new KeyComparativeSelectionAdapterRecycler(keyComparativeList, this );
            shownComparativeList = keyComparativeList;
            comparativeRecyclerList.setAdapter(comparativeAdapter);
            comparativeRecyclerList.setFocusable(true);
            comparativeAdapter.notifyDataSetChanged();
            comparativeRecyclerList.setVisibility(View.VISIBLE);
        }else {
            comparativeRecyclerList.setVisibility(View.GONE);
        }
        MainContext.getInstance().getMainActivity().closeWaiting();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void update() {

    }


    @Override
    public void onListItemClick(int clickedItemIndex) {
        // Prefers the filtered list so the index matches the row the user sees. For example, after
        // filtering down to two items, index 1 picks the second match, not the second item
        // overall.
        List<KeyComparative> source = shownComparativeList != null ? shownComparativeList : keyComparativeList;
        // KeyComparativeFragment reads the code from its arguments under this same key.
        bundle.putString("codeToSearch",source.get(clickedItemIndex).getCode());
        MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_search_comparative_to_nav_comparative,bundle);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        filter(editable.toString());

    }

    private void filter(String text) {
        ArrayList<KeyComparative> filteredList = new ArrayList<>();
        // Nothing is filtered before the first successful fetch.
        if (keyComparativeList == null) {
            return;
        }
        for (KeyComparative item : keyComparativeList) {
            // Case-insensitive substring match on the code. Typing "ab" keeps a code "XAB12", and
            // an empty text keeps every item, since every string contains "".
            if ((item.getCode().concat("")).toLowerCase().contains(("" + text).toLowerCase())){
                filteredList.add(item);
            }
        }
        shownComparativeList = filteredList;
        comparativeAdapter.filterList(filteredList);
    }




}
