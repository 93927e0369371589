/*
 * Feeds a ViewPager2 from a fixed list of wizard fragments, where the page position is the list
 * index.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dranolix.mobile.hub.gui.common.FragmentWizard;

import java.util.List;

public abstract class WizardSectionPagerAdapter extends FragmentStateAdapter {

    private List<FragmentWizard> sectionsList;

    public WizardSectionPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<FragmentWizard> sectionsList) {
        super(fragmentActivity);
        this.sectionsList = sectionsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment instance already stored in the list instead of building a new one
        // for each page.
        return sectionsList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of throwing.
        return sectionsList != null? sectionsList.size(): 0;
    }
}
