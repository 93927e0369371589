/*
 * Base for fragments shown as tabs. It keeps FragmentCommon's name-based asset id and enum lookup,
 * and requires subclasses to accept the ViewPager2 that hosts the tabs.
 */
package com.dranolix.mobile.hub.gui.common;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.hub.gui.FragmentAssetEnum;

public abstract class FragmentTabCommon extends FragmentCommon {
    public FragmentTabCommon(String name, boolean needsLogo, boolean needsOnBackStack) {
        super(name, needsLogo, needsOnBackStack);
    }

    @Override
    public FragmentAssetEnum getFragmentAssetEnum() {
        return FragmentAssetEnum.getAssetEnumById(getAssetId());
    }

    public abstract void setViewPager(ViewPager2 viewPager);
}
