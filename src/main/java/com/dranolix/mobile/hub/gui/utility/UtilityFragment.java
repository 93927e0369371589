/*
 * Shows the utility entries from UtilityItemEnum in a vertical RecyclerView and navigates the main
 * activity when one is tapped. onCreateView builds the list and adapter once and reuses the view
 * afterwards. The adapter reports taps back through onListItemClick as a list index, which is
 * mapped to an enum constant and then to a navigation action. Each onResume re-reads MainServices
 * from MainContext.
 */
package com.dranolix.mobile.hub.gui.utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.hub.gui.utility.adapter.UtilityAdapterRecycler;
import com.dranolix.mobile.hub.service.MainServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilityFragment extends FragmentCommon implements UtilityAdapterRecycler.ListItemClickListener, CustomWaitingDialogListener, View.OnClickListener {

    private View view;
    private UtilityAdapterRecycler utilityAdapter;
    private RecyclerView utilityListView;
    private List<UtilityItemEnum> utilityList;
    private MainServices mainServices;

    public static UtilityFragment newInstance() {
        return new UtilityFragment();
    }

    public UtilityFragment() {
        // Identifies the fragment by the UTILITY asset id.
        super(FragmentAssetEnum.UTILITY.getAssetId(), true, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On re-creation the cached view is removed from the container and returned as is, so the
        // list and adapter are built only once.
        if (view != null) {
            container.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_utility, container, false);
            utilityList = new ArrayList<>();
            // Replaces the empty list with a fixed-size list in enum declaration order, so adapter
            // position 0 is COMPARATIVE and position 1 is ONLINE_RESOURCE.
            utilityList =  Arrays.asList(UtilityItemEnum.values());
            // The fragment itself is passed as the click listener, which is how taps reach
            // onListItemClick.
            utilityAdapter = new UtilityAdapterRecycler(utilityList,  this);
            utilityListView = view.findViewById(R.id.utilityRecyclerList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            utilityListView.setLayoutManager(layoutManager);
            utilityListView.setAdapter(utilityAdapter);
        }
        return view;
    }

    @Override
    public void onListItemClick(int index) {
        // Negative indexes are ignored; an index at or past the list size would make get throw.
        if (index >= 0) {

            switch(utilityList.get(index)) {
                case  ONLINE_RESOURCE:
                    // Navigation goes through the main activity using a navigation action id that
                    // starts at the utility destination.
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_utility_to_nav_online_resources);
                    break;
                case COMPARATIVE:
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_nav_utility_to_nav_tab_comparative);
                    break;
                    // Any constant without its own case is tapped with no effect.
                    default:
                        break;
            }
        }
    }

    /**
     * Only refreshes the MainServices reference, taking whatever MainContext currently holds; it
     * is called on every resume.
     */
    private void startRefresh() {
        mainServices = MainContext.getInstance().getMainServices();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void cancel() {

    }

    public void refreshList(List<UtilityItemEnum> utilityItemEnums) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void update() {

    }

    @Override
    public void onClick(View view) {

    }


}
