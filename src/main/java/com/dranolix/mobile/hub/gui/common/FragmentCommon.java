/*
 * Base for the app's fragments that act as named assets. The constructor fixes an asset id equal
 * to the given name, and onStart records that id as the current asset in MainContext. onResume
 * then logs an analytics event named after the matching FragmentAssetEnum constant, with a lazily
 * built bundle that carries the id. Subclasses supply update and may store a back asset id for
 * navigation. The logo and back-stack flags are only stored, for callers to read.
 */
package com.dranolix.mobile.hub.gui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.hub.asset.Asset;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.gui.FragmentAssetEnum;
import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.util.display.DisplayUtil;

public abstract class FragmentCommon extends Fragment implements Asset {
    private String assetId;
    private String name;
    private boolean needsLogo;
    private boolean needsOnBackStack;

    public FragmentCommon() {
    }

    public FragmentCommon(String name, boolean needsLogo, boolean needsOnBackStack) {
        this.name = name;
        // The asset id is copied from the name only here, so later setName calls leave it
        // unchanged. The no-argument constructor leaves it null.
        setAssetId(getName());
        this.needsLogo = needsLogo;
        this.needsOnBackStack = needsOnBackStack;
    }

    private void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public String getAssetId() {
        return assetId;
    }

    public String getBackAssetId() {
        return backAssetId;
    }

    private Bundle bundle;

    /**
     * Built on the first call and then cached, so FROM_ASSET_ID holds the asset id as it was at
     * that moment. Later callers share the same Bundle and may add to it.
     */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString(BundleKey.FROM_ASSET_ID, getAssetId());
        }
        return bundle;
    }


    /**
     * Null means there is no back target, which is exactly what hasBackAssetId tests.
     */
    private String backAssetId = null;

    public FragmentAssetEnum getFragmentAssetEnum() {
        return FragmentAssetEnum.getAssetEnumById(getAssetId());
    }

    public String getName() {
        return name;
    }

    public boolean hasBackAssetId() {
        return backAssetId != null;
    }

    public boolean isLandScape() {
        return DisplayUtil.isLandscape(getContext());
    }

    public boolean isNeedsLogo() {
        return needsLogo;
    }

    public boolean isNeedsOnBackStack() {
        return needsOnBackStack;
    }

    public void logDebug(String logTag, String message) {
        new LogableBase() {
            @Override
            public boolean isDebugMode() {
                return false;
            }
        }.logDebug(logTag, message);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        MainContext mainContext = MainContext.getInstance();
        // The event name is the name of the enum constant found by asset id, so each fragment type
        // logs under its own event.
        String event = getFragmentAssetEnum().name();
        mainContext.getFirebaseAnalyticsInstance().logEvent(event, getBundle());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Android calls onStart before onResume, so the current asset id is already set in
        // MainContext when the analytics event is logged.
        MainContext.getInstance().setCurrentAssetId(getAssetId());
    }

    public void setBackAssetId(String backAssetId) {
        this.backAssetId = backAssetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public abstract void update();
}
