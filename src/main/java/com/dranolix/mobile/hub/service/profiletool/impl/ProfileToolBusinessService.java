/*
 * Implements the service by forwarding each query and change to the profile tool context taken
 * from the connector, and wrapping link, unlink and update results in a UserResponse. Unfiltered
 * lookups create an empty ToolFilter and pass it to their filtered forms. After an OK update the
 * returned tool is written into the current profile tool view, so getCurrentProfileTool reflects
 * the saved tool when a view was selected beforehand.
 */
package com.dranolix.mobile.hub.service.profiletool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.user.UserResponse;

import java.util.List;

public class ProfileToolBusinessService extends ProfileToolBaseService {

    /**
     * @param MainContext
     * @param kctConnector
     */
    public ProfileToolBusinessService(final MainContext MainContext, final KctConnector kctConnector, final boolean isDemoModeEnabled) {
        super(MainContext, kctConnector, isDemoModeEnabled);
    }

    @Override
    public String getActivationPin(final List<Tool> tools) {
        // Returns the pin of the first tool that reports one; an empty list or one where no tool
        // has a pin gives this default string, and a null list throws NullPointerException in the
        // loop.
        String activationPin = "000000";

        for (final Tool tool : tools) {
            if (tool.hasActivationPin()) {
                activationPin = tool.getActivation_pin();
                break;
            }
        }

        return activationPin;
    }

    @Override
    public List<OtherTool> getOtherProducts(final UserBean userBean) throws KctException {
        return this.kctConnector.getProfileToolContext().getOtherProducts(userBean);
    }

    @Override
    public List<OtherTool> getOtherProducts(final UserProfileBean userProfileBean) throws KctException {
        return this.kctConnector.getProfileToolContext().getOtherProducts(userProfileBean);
    }

    /**
     * @return the serviceType
     */
    public ServiceType getServiceType() {
        // Reports REAL even when the factory built this instance for TEST.
        return ServiceType.REAL;
    }

    @Override
    public Tool getTool(final String id) {
        return this.kctConnector.getProfileToolContext().getTool(id);
    }

    @Override
    public ToolModelView getToolModelView(String toolModelViewId) {
        return this.kctConnector.getProfileToolContext().getToolModelView(toolModelViewId);
    }

    @Override
    public List<ToolModelView> getToolModelsView() {
        // Both unfiltered forms, this one and getTools(), go through their filtered overloads with
        // a freshly created ToolFilter.
        return getToolModelsView(new ToolFilter());
    }

    @Override
    public List<ToolModelView> getToolModelsView(final ToolFilter filter) {
        return this.kctConnector.getProfileToolContext().getToolModelsView(filter);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getTools()
     */
    @Override
    public List<Tool> getTools() {
        final ToolFilter filter = new ToolFilter();
        return getTools(filter);
    }

    @Override
    public List<Tool> getTools(final ToolFilter filter) {
        return this.kctConnector.getProfileToolContext().getTools(filter);
    }

    @Override
    public boolean isRegistered(Tool tool) {
        return this.kctConnector.getProfileToolContext().isRegistered(tool);
    }

    @Override
    public boolean isRegistered(ToolModelView toolModelView) {
        return this.kctConnector.getProfileToolContext().isRegistered(toolModelView);
    }

    @Override
    public UserResponse linkTool(final Tool tool) throws KctException {
        final KctResponse response = this.kctConnector.getProfileToolContext().linkTool(tool);
        final UserResponse userResponse = new UserResponse(response);
        return userResponse;
    }

    @Override
    public UserResponse linkTool(ToolModelView toolModelView) throws KctException {
        // Links by the wrapped tool, whereas unlinkTool and updateTool with a view pass the whole
        // view to the context.
        final KctResponse response = this.kctConnector.getProfileToolContext().linkTool(toolModelView.getTool());
        final UserResponse userResponse = new UserResponse(response);
        return userResponse;
    }

    @Override
    public UserResponse unlinkTool(final Tool tool) throws KctException {
        final KctResponse response = this.kctConnector.getProfileToolContext().unlinkTool(tool);
        final UserResponse userResponse = new UserResponse(response);
        return userResponse;
    }

    @Override
    public UserResponse unlinkTool(ToolModelView toolModelView) throws KctException {
        final KctResponse response = this.kctConnector.getProfileToolContext().unlinkTool(toolModelView);
        final UserResponse userResponse = new UserResponse(response);
        return userResponse;
    }

    @Override
    public UserResponse updateTool(final Tool tool) throws KctException {
        final KctResponse response = this.kctConnector.getProfileToolContext().updateTool(tool);
        // Only an OK response changes the current view; any other response type is wrapped
        // unchanged. The tool goes through setCurrentProfileTool(Tool), so it is dropped when no
        // current view is selected.
        if (response.getResponseType() == KctResponseType.OK) {
            setCurrentProfileTool(response.getTool());
        }
        final UserResponse userResponse = new UserResponse(response);
        return userResponse;
    }

    @Override
    public UserResponse updateTool(ToolModelView toolModelView) throws KctException {
        final KctResponse response = this.kctConnector.getProfileToolContext().updateTool(toolModelView);
        // Same rule as the Tool overload: the current view's tool is replaced only on OK, using
        // the tool from the response rather than the view passed in.
        if (response.getResponseType() == KctResponseType.OK) {
            setCurrentProfileTool(response.getTool());
        }
        final UserResponse userResponse = new UserResponse(response);
        return userResponse;
    }

}
