/*
 * Reuses SectionPagerAdapter unchanged, passing the activity and the tab fragment list straight to
 * it and adding no behavior.
 */
package com.dranolix.mobile.hub.gui;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;

import java.util.List;

public class SearchSelectionPageAdapter extends SectionPagerAdapter {
    public SearchSelectionPageAdapter(FragmentActivity fragmentActivity, List<FragmentTabCommon> sections) {
        super(fragmentActivity, sections);
    }

}
