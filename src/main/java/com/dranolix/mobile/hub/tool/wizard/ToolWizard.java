/*
 * Declares what tool wizards share: the count, the tools and their model views, the user profile,
 * and the init, reset and finish steps from CommonWizard.
 */
package com.dranolix.mobile.hub.tool.wizard;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.CommonWizard;

import java.util.List;

public interface ToolWizard extends CommonWizard {
    int count();

    @Override
    void finish();

    /**
     * Unlike getTools, building model views may throw KctException.
     */
    List<ToolModelView> getToolViews() throws KctException;

    List<Tool> getTools();

    UserProfileBean getUserProfile();

    @Override
    void init();

    @Override
    void reset();

    void setUserProfile(UserProfileBean userProfile);
}
