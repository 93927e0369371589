/*
 * Holds one named group of features together with the recycler adapter that displays them. All
 * three values are public fields that also have plain getters and setters, so callers may read or
 * replace them either way.
 */
package com.dranolix.mobile.hub.gui.features;

import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.hub.gui.features.adapter.FeatureAdapterRecycler;

import java.util.List;

public class FeaturesRecyclerBean {

    /**
     * Kept as the same list object the caller passed, with no copy, so changes made through either
     * reference show in both.
     */
    public List<Feature> featureList;

    public FeatureAdapterRecycler featureAdapterRecycler;

    public String name;

    public FeaturesRecyclerBean(FeatureAdapterRecycler featureAdapterRecycler, List<Feature> featureList, String name) {
        this.featureAdapterRecycler = featureAdapterRecycler;
        this.featureList = featureList;
        this.name = name;
    }


    public FeaturesRecyclerBean(List<Feature> featureList, String name) {
        this.featureAdapterRecycler = featureAdapterRecycler;
        this.featureList = featureList;
        this.name = name;
    }


    public FeatureAdapterRecycler getFeatureAdapterRecycler() {
        return featureAdapterRecycler;
    }

    public List<Feature> getFeatureList() {
        return featureList;
    }

    public String getName() {
        return name;
    }

    public void setFeatureAdapterRecycler(FeatureAdapterRecycler featureAdapterRecycler) {
        this.featureAdapterRecycler = featureAdapterRecycler;
    }

    public void setFeatureList(List<Feature> featureList) {
        this.featureList = featureList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
