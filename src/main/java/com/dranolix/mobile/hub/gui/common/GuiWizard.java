/*
 * Contract for a multi-step wizard shown in a ViewPager2. create builds the list of FragmentWizard
 * steps, the current step comes from the current WizardAssetEnum, and hasNext tells whether more
 * steps follow.
 */
package com.dranolix.mobile.hub.gui.common;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public interface GuiWizard {
    void close();

    int count();

    void create();

    FragmentWizard getCurrent();

    WizardAssetEnum getCurrentAsset();

    int getCurrentStep();

    FragmentWizard getNext();

    FragmentWizard getPrevious();

    ViewPager2 getViewPager();

    List<FragmentWizard> getWizardList();

    boolean hasNext();

    void reset();

}
