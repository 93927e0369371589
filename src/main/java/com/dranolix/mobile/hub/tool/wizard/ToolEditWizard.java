/*
 * Contract for a wizard that edits existing tools: init prepares it, optionally from given tool
 * views, count and getToolViews expose those views, and updateToolsData pushes the edits and
 * reports the outcome as a UserResponse.
 */
package com.dranolix.mobile.hub.tool.wizard;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.EditWizard;
import com.dranolix.mobile.hub.service.user.UserResponse;

import java.util.List;

public interface ToolEditWizard extends EditWizard, ToolWizard {

	int count();

	void finish();

	List<ToolModelView> getToolViews();

	UserProfileBean getUserProfile();

	void init();
	
	void init(List<ToolModelView> toolViews);

	void reset();

	void setUserProfile(UserProfileBean userProfile);

	UserResponse updateToolsData();

}
