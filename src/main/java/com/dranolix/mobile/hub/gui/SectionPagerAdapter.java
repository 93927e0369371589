/*
 * Pages a ViewPager2 over a fixed list of tab fragments: createFragment returns the list entry at
 * the requested position and getItemCount returns its size. The list is held by reference, and the
 * same fragment instances are handed back instead of new ones being created.
 */
package com.dranolix.mobile.hub.gui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;

import java.util.List;

/**
 * The Class SectionPagerAdapter.
 */
public abstract class SectionPagerAdapter extends FragmentStateAdapter {

    private List<FragmentTabCommon> sectionsList;



    /**
     * Instantiates a new section pager adapter.
     *
     * @param fragmentActivity the fragment activity
     * @param sections the sections
     */
    public SectionPagerAdapter(FragmentActivity fragmentActivity, List<FragmentTabCommon> sections) {
        super(fragmentActivity);
        sectionsList = sections;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return sectionsList.get(position);
    }

    @Override
    public int getItemCount() {
        return sectionsList.size();
    }
}
