/*
 * Shows the comparative pages as a ViewPager2 with matching tabs. The pages are tab fragments made
 * by ComparativeTabMenuFactory, one for each KindOfTab from TabAvailable that yields a fragment,
 * and both lists are built on first use and kept in fields. Selecting a page calls update() on its
 * fragment, and each tab's title comes from the KindOfTab at the same position.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.gui.SearchSelectionPageAdapter;
import com.dranolix.mobile.hub.gui.SectionPagerAdapter;
import com.dranolix.mobile.hub.gui.common.FragmentCommon;
import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;

import java.util.ArrayList;
import java.util.List;

public class ComparativeTabFragment extends FragmentCommon {

    private View view;

    private ImageView lastSelect;

    private List<FragmentTabCommon> fragmentList;

    private List<KindOfTab> kindOfSearchListAvailable;

    private SectionPagerAdapter sectionPagerAdapter;

    private ViewPager2.OnPageChangeCallback viewPagerCallback;

    private ViewPager2 viewPager;

    private TabLayout tabLayout;


    public ComparativeTabFragment(){
        super(FragmentAssetEnum.COMPARATIVE_TAB.getAssetId(), true, true);
    }

    /**
     * Return an instance of ComparativeTabFragment.
     *
     * @return A new instance of fragment ComparativeTabFragment.
     */
    public static ComparativeTabFragment newInstance() {
        return new ComparativeTabFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.view = inflater.inflate(R.layout.fragment_comparative_tab, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewPager = view.findViewById(R.id.pager);
        this.tabLayout = view.findViewById(R.id.tab_layout);
        // Runs after viewPager is found, so each fragment built here gets the real pager in
        // setViewPager.
        this.sectionPagerAdapter = new SearchSelectionPageAdapter(MainContext.getInstance().getMainActivity(), getAvailableSearchFragment());

        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page position indexes fragmentList, so pages must be in the same order as
                // that list.
                fragmentList.get(position).update();
                Log.e("Selected_Page",String.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        // Keeps up to two pages on each side of the current one created, so nearby tabs are not
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(sectionPagerAdapter);
        TypedValue typedValue = new TypedValue();

        tabLayout.getLayoutParams();

        // The mediator makes one tab per adapter page. attach needs the adapter already set on the
        // pager, so it must follow setAdapter.
        new TabLayoutMediator(tabLayout, viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        setTabTitle(tab, position);
                    }
                }).attach();

        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);


    }

    /**
     * Read once from TabAvailable and reused, which also fixes the order used for tab titles.
     */
    private List<KindOfTab> getAvailableKindOfSearch() {
        if (this.kindOfSearchListAvailable == null) {
            this.kindOfSearchListAvailable = TabAvailable.getAvailableKindOfSearch();
        }
        return this.kindOfSearchListAvailable;
    }

    private List<FragmentTabCommon> getAvailableSearchFragment(){
        if(this.fragmentList == null){
            this.fragmentList = new ArrayList<>();

            // A kind for which the factory returns null is left out, so this list can be shorter
            // than the kinds list.
            for(KindOfTab kindOfSearch : getAvailableKindOfSearch()){
                FragmentTabCommon fragment =
                        ComparativeTabMenuFactory
                                .create(kindOfSearch);
                if(fragment != null){
                    fragment.setViewPager(viewPager);
                    this.fragmentList.add(fragment);
                }
            }
        }

        return fragmentList;
    }

    /**
     * getTitle() is used as a string resource id. kindOfSearchListAvailable is already filled when
     * tabs are configured, because building the adapter earlier in onViewCreated reads it.
     */
    private void setTabTitle(@NonNull TabLayout.Tab tab, int position){
        tab.setText(""
                + MainContext.getInstance().getResources()
                .getString(kindOfSearchListAvailable.get(position).getTitle()));
    }

    @Override
    public void update() {

    }

}
