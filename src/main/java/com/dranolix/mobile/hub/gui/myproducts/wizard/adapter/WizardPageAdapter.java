/*
 * Gives the wizard its pager adapter by passing the activity and the ordered list of step
 * fragments to WizardSectionPagerAdapter.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.hub.gui.common.FragmentWizard;

import java.util.List;

public class WizardPageAdapter extends WizardSectionPagerAdapter {


    public WizardPageAdapter(@NonNull FragmentActivity fragmentActivity, List<FragmentWizard> sectionsList) {
        super(fragmentActivity, sectionsList);
    }

}
