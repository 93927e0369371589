/*
 * Pager adapter for the user wizard's steps; it adds nothing to WizardSectionPagerAdapter and only
 * passes the activity and the step fragments to it.
 */
package com.dranolix.mobile.hub.gui.user.wizard.adapter;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.mobile.hub.gui.common.FragmentWizard;
import com.dranolix.mobile.hub.gui.myproducts.wizard.adapter.WizardSectionPagerAdapter;

import java.util.List;

public class WizardUserPageAdapter extends WizardSectionPagerAdapter {


    public WizardUserPageAdapter(FragmentActivity wizardActivity, List<FragmentWizard> items) {
        super(wizardActivity, items);

    }

}
