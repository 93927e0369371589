/*
 * Shared base for tool wizards: holds the user profile and the profile-tool and tool services,
 * fetched from MainContext at construction, and leaves the tag, tool lists, setToolList and wizard
 * type to subclasses. reset clears the profile and hands an empty list to the subclass's
 * setToolList. finish marks tool data as changed in MainContext and resets its scanned launch URL.
 */
package com.dranolix.mobile.hub.tool.wizard;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.WizardType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.tool.ToolService;

import java.util.ArrayList;
import java.util.List;

public abstract class ToolBaseWizard extends LogableBase implements ToolWizard {

	/**
	 * Not final: cleared by reset and replaced by setUserProfile, so getUserProfile returns null
	 * after reset until a new profile is set.
	 */
	private UserProfileBean userProfile;
	private final MainContext mainContext;
	private final ProfileToolService profileToolService;
	private final ToolService toolService;
	
	public ToolBaseWizard(MainContext mainContext, UserProfileBean userProfile) {
		this.mainContext = mainContext;
		this.userProfile = userProfile;
		// Both service references are captured once here and reused for the wizard's lifetime.
		this.profileToolService = mainContext.getMainServices().getProfileToolService();
		this.toolService = mainContext.getMainServices().getToolService();
	}

	@Override
	public void finish() {
		logDebug(getTag(), "finish");
		this.mainContext.setToolsDataChanged(true);
		this.mainContext.resetScannedUrlOnLaunch();
	}

	public MainContext getMainContext() {
		return mainContext;
	}

	public ProfileToolService getProfileToolService() {
		return profileToolService;
	}

	public abstract String getTag();

	public ToolService getToolService() {
		return toolService;
	}

	public abstract List<ToolModelView> getToolViews();

	public abstract List<Tool> getTools();

	@Override
	public UserProfileBean getUserProfile() {
		return userProfile;
	}

	public boolean isDebugMode() {
		return this.mainContext.isDebug();
	}

	/**
	 * These checks depend on getWizardType, which each subclass supplies.
	 */
	public boolean isEditWizard() {
		return this.getWizardType() == WizardType.EDIT;
	}

	public boolean isRegistrationWizard() {
		return this.getWizardType() == WizardType.REGISTRATION;
	}

	@Override
	public void reset() {
		logDebug(getTag(), "reset");
		this.userProfile = null;
		try {
			// A KctException from the subclass is printed, and reset still returns with the
			// profile already cleared.
			this.setToolList(new ArrayList<Tool>());
		} catch (KctException e) {
			e.printStackTrace();
		}	
	}
	
	public abstract void setToolList(List<Tool> tools) throws KctException;

	@Override
	public void setUserProfile(UserProfileBean userProfile) {
		this.userProfile = userProfile;
	}

}
