/*
 * Lets callers pass a tool model view instead of a tool: both view overloads unwrap the tool and
 * delegate to the abstract tool-based lookups that subclasses implement. It also fixes the log tag
 * and routes cache invalidation to the subclass hook.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.FeatureContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

import org.json.JSONException;

public abstract class FeatureContextBase extends KctContextBase implements FeatureContext {

    public static final String TAG = "FeatureContext";
    public FeatureContextBase(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public List<FeatureGroup> getFeatureGroups(ToolModelView toolModelView, FeatureGroupFilter filter) throws KctFeatureException, KctUserException, JSONException {
        // A null view fails here, before the subclass's own null-tool check can run.
        return getFeatureGroups(toolModelView.getTool(), filter);
    }

    @Override
    public List<Feature> getFeatures(ToolModelView toolModelView, FeatureFilter filter) throws KctFeatureException, KctUserException {
        return getFeatures(toolModelView.getTool(), filter);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void invalidateCache() {
        KctLog.d(getTAG(),"invalidateCache");
        invalidateCacheSpecific();
    }
}
