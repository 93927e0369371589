/*
 * Lists features and feature groups for a tool, with each query offered for both a Tool and a
 * ToolModelView and narrowed by a filter. Callers must handle feature and user exceptions, and the
 * group queries also declare JSONException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

import org.json.JSONException;

public interface FeatureContext extends KctContext {

    /**
     * Group lookups can fail on JSON handling as well as on feature or user errors, unlike the
     * feature lookups below.
     */
    List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter featureGroupFilter) throws KctFeatureException, KctUserException, JSONException;

    List<FeatureGroup> getFeatureGroups(ToolModelView toolModelView, FeatureGroupFilter featureGroupFilter) throws KctFeatureException, KctUserException, JSONException;

    List<Feature> getFeatures(Tool tool, FeatureFilter featureFilter) throws KctFeatureException, KctUserException;

    List<Feature> getFeatures(ToolModelView toolModelView, FeatureFilter featureFilter) throws KctFeatureException, KctUserException;
}
