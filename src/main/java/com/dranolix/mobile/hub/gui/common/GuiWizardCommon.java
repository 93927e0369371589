/*
 * Shared wizard engine. create makes a fresh step list and then calls createSpecific, so a
 * subclass can fill it through addWizardStep. The current position comes from the WizardAssetEnum
 * set by setCurrAsset, and its step number indexes that list. close logs and then delegates to
 * closeSpecific, while getNext, getPrevious and reset are left to subclasses.
 */
package com.dranolix.mobile.hub.gui.common;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.log.KLog;

import java.util.ArrayList;
import java.util.List;

public abstract class GuiWizardCommon implements GuiWizard {
    private WizardAssetEnum currAsset;
    private List<FragmentWizard> wizardList;
    private ViewPager2 viewPager;

    public GuiWizardCommon(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * create must run first, because the list is only made there. Steps are indexed in the order
     * they are added.
     */
    public void addWizardStep(FragmentWizard fragment) {
        wizardList.add(fragment);
    }

    @Override
    public void close() {
        KLog.d(getTAG(), "close");
        closeSpecific();
    }

    public abstract void closeSpecific();

    @Override
    public int count() {
        return wizardList.size();
    }

    @Override
    public void create() {
        KLog.d(getTAG(), "create");
        // Each create makes a new list, which drops the steps of any earlier run before
        // createSpecific adds the new ones.
        wizardList = new ArrayList<>();
        createSpecific();
    }

    public abstract void createSpecific();

    @Override
    public FragmentWizard getCurrent() {
        List<FragmentWizard> wizardList = getWizardList();
        {
            if ((wizardList == null) || (wizardList != null && wizardList.size() <= 0)) {
                return null;
            }
            FragmentWizard fragmentWizard;
            // Negative steps give null. A step of 0 or above is used as the list index as it
            // stands.
            if (getCurrentStep() >= 0) {
                fragmentWizard = wizardList.get(getCurrentStep());
            } else {
                return null;
            }
            return fragmentWizard;
        }
    }

    @Override
    public WizardAssetEnum getCurrentAsset() {
        return currAsset;
    }

    public void setCurrAsset(WizardAssetEnum currAsset) {
        this.currAsset = currAsset;
    }

    @Override
    public int getCurrentStep() {
        // setCurrAsset must have been called first. The step number comes straight from the enum,
        // so an asset with step 2 points at the third fragment added.
        WizardAssetEnum asset = currAsset;
        return asset.getStep();
    }

    public abstract String getTAG();

    @Override
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    @Override
    public List<FragmentWizard> getWizardList() {
        return wizardList;
    }

    public FragmentWizard getWizardStep(int step) {
        // step is used as the list index as given, so it must lie between 0 and count() - 1.
        KLog.d(getTAG(), "getNext: " + step);
        return wizardList.get(step);
    }

    @Override
    public boolean hasNext() {
        // With 3 steps, steps 0 to 1 report true.
        return getCurrentStep() < count() - 1;
    }

    @Override
    public abstract void reset();
}
