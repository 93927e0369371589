/*
 * Maps a layout id and a root-view tag to a binding class; only fragment_settings_list carrying
 * its expected tag gets a binding, and every other lookup gets null or 0.
 */
package com.dranolix.mobile.hub;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.mobile.hub.databinding.FragmentSettingsListBindingImpl;

/**
 * The app's data-binding mapper, as the data-binding compiler would make it: fragment_settings_list
 * is the one data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The tag on the root view of the settings list layout, which both lookups compare against.
     */
    private static final String SETTINGS_LIST_TAG = "layout/fragment_settings_list_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The id and the root tag must both match; a view of this layout without the tag gets
        // null.
        if (layoutId == R.layout.fragment_settings_list && SETTINGS_LIST_TAG.equals(view.getTag())) {
            return new FragmentSettingsListBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds several root views, so an array of views never maps.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return SETTINGS_LIST_TAG.equals(tag) ? R.layout.fragment_settings_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, since no binding variable name is mapped.
        return null;
    }
}
