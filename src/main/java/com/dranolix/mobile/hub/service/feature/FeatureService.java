/*
 * Declares the feature lookups a hub service offers: listing features, picking a single feature,
 * listing feature groups, and reporting a feature's readiness. The list, single and group lookups
 * each come in two overloads, one keyed by a Tool and one by a ToolModelView, while the status
 * lookup takes a ToolModelView only.
 */
package com.dranolix.mobile.hub.service.feature;

import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.feature.FeatureStatus;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

import org.json.JSONException;

public interface FeatureService extends Service
{
    List<Feature> getFeatures( Tool tool, FeatureFilter filter ) throws KctUserException, KctFeatureException;
    /**
     * In FeatureBaseService this is null unless the filter matches exactly one feature.
     */
    Feature getFeature( Tool tool, FeatureFilter filter ) throws KctUserException, KctFeatureException;
    List<FeatureGroup> getFeatureGroups(
            Tool tool,
            FeatureGroupFilter featureGroupFilter ) throws KctUserException, KctFeatureException, JSONException;

    List<Feature> getFeatures( ToolModelView toolModelView, FeatureFilter filter ) throws KctUserException, KctFeatureException;
    Feature getFeature( ToolModelView toolModelView, FeatureFilter filter ) throws KctUserException, KctFeatureException;
    List<FeatureGroup> getFeatureGroups(
            ToolModelView toolModelView,
            FeatureGroupFilter featureGroupFilter ) throws KctUserException, KctFeatureException, JSONException;

    /**
     * Reports NOTREADY, READY_AND_ACTIVE or READY_BUT_NOT_ACTIVE, as FeatureBaseService derives it
     * from the single matching feature.
     */
    FeatureStatus getFeatureStatus(ToolModelView toolModel, FeatureFilter filter) throws KctUserException, KctFeatureException;
}
