/*
 * Answers every overridden method with a fixed value and no connector call: lookups, the service
 * type and the link, unlink and update results are null, both isRegistered overloads return false,
 * and getActivationPin returns the same default string the business service falls back to. Methods
 * inherited from the base class, such as getToolModelsView(Long) and invalidateCache, still go
 * through the connector, and the grouping methods read the null list returned here.
 */
package com.dranolix.mobile.hub.service.profiletool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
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

public class ProfileToolMockService extends ProfileToolBaseService {

	/**
	 * @param mainContext
	 * @param kctConnector
	 * @param isDemoModeEnabled 
	 */
	public ProfileToolMockService(final MainContext mainContext, final KctConnector kctConnector, final boolean isDemoModeEnabled) {
		super(mainContext, kctConnector, isDemoModeEnabled);
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getActivationPin(java.util.List)
	 */
	@Override
	public String getActivationPin(List<Tool> tools) {
		// Ignores the list entirely, so even a null or empty list gives this value.
		return "000000";
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getOtherProducts(com.dranolix.mobile.common.connector.kct.user.UserBean)
	 */
	@Override
	public List<OtherTool> getOtherProducts(UserBean userBean) {
		// Both getOtherProducts overloads return null rather than an empty list, so callers must
		// check for null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getOtherProducts(com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean)
	 */
	@Override
	public List<OtherTool> getOtherProducts(UserProfileBean userProfileBean) {
		return null;
	}
	
	@Override
	public ServiceType getServiceType() {
		// Returns null instead of a ServiceType constant.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getTool(java.lang.String)
	 */
	@Override
	public Tool getTool(String id) {
		return null;
	}

	@Override
	public ToolModelView getToolModelView(String toolModelViewId) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getToolModelsView()
	 */
	@Override
	public List<ToolModelView> getToolModelsView() {
		// Base class methods that group or pair views iterate this result.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getToolModelsView(com.dranolix.mobile.common.connector.kct.tool.ToolFilter)
	 */
	@Override
	public List<ToolModelView> getToolModelsView(final ToolFilter toolFilter) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getTools()
	 */
	@Override
	public List<Tool> getTools() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#getTools(com.dranolix.mobile.common.connector.kct.tool.ToolFilter)
	 */
	@Override
	public List<Tool> getTools(ToolFilter filter) {
		return null;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#isRegistered(com.dranolix.mobile.common.connector.kct.tool.Tool)
	 */
	@Override
	public boolean isRegistered(Tool tool) {
		// Both overloads report unregistered for any input, including null.
		return false;
	}

	@Override
	public boolean isRegistered(ToolModelView toolModelView) {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#linkTool(com.dranolix.mobile.common.connector.kct.tool.Tool)
	 */
	@Override
	public UserResponse linkTool(Tool tool) {
		// Link, unlink and update return null instead of a UserResponse and leave the current
		// profile tool untouched.
		return null;
	}

	@Override
	public UserResponse linkTool(ToolModelView toolModelView) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#unlinkTool(com.dranolix.mobile.common.connector.kct.tool.Tool)
	 */
	@Override
	public UserResponse unlinkTool(Tool tool) {
		return null;
	}

	@Override
	public UserResponse unlinkTool(ToolModelView toolModelView) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dranolix.mobile.hub.service.profiletool.ProfileToolService#updateTool(com.dranolix.mobile.common.connector.kct.tool.Tool)
	 */
	@Override
	public UserResponse updateTool(Tool tool) {
		return null;
	}

	@Override
	public UserResponse updateTool(ToolModelView toolModelView) {
		return null;
	}

}
