/*
 * Edit wizard that keeps the tool model views passed to init and sends each one to the
 * profile-tool service in updateToolsData. Updated views are rebuilt from the tools returned in
 * the responses, and the stored list is replaced only when the last response is OK, so a run
 * ending in failure leaves the previous views in place.
 */
package com.dranolix.mobile.hub.tool.wizard;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.common.WizardType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.user.UserResponse;
import com.dranolix.mobile.hub.service.user.UserResponseType;

import java.util.ArrayList;
import java.util.List;

public class ToolEditWizardDefault extends ToolBaseWizard implements ToolEditWizard {

	private static final String TAG = "ToolEditWizard";
	/**
	 * Starts null and is set by init(List) or by a successful updateToolsData.
	 */
	private List<ToolModelView> toolModelViewList;
	private void setToolModelViewList(List<ToolModelView> toolModelViewList) {
		this.toolModelViewList = toolModelViewList;
	}

	public ToolEditWizardDefault(MainContext mainContext, UserProfileBean userProfile) {
		super(mainContext, userProfile);
	}

	@Override
	public int count() {
		// Needs init(List) to have stored a list first, since the field starts null.
		return toolModelViewList.size();
	}
	
	@Override
	public String getTag() {
		return TAG;
	}

	@Override
	public List<ToolModelView> getToolViews() {
		return this.toolModelViewList;
	}

	@Override
	public List<Tool> getTools() {
		List<Tool> toolList = new ArrayList<Tool>();
		if(getToolViews() != null)
		{
			for (ToolModelView toolModelView: getToolViews() ) 
			{
				toolList.add(toolModelView.getTool());
			}
		}
		return toolList;
	}

	@Override
	public WizardType getWizardType() {
		return WizardType.EDIT;
	}

	@Override
	public void init() {
		logDebug(TAG, "init");

		// The returned values are not kept by this method.
		this.getMainContext().getMainServices().getToolModelService().getAllToolModels();
		this.getProfileToolService().getToolModelsView();		
	}

	@Override
	public void init(List<ToolModelView> toolViews) {
		this.setToolModelViewList(toolViews);
		this.init();
	}

	@Override
	public void setToolList(List<Tool> tools) {
		// The returned views are not stored, so toolModelViewList is left as it was.
		this.getToolService().getToolModelsView(tools);
	}

	@Override
	public UserResponse updateToolsData() {	   
		logDebug(getTag(), "updateToolsData");
		UserResponse response = null;
		List<ToolModelView> toolModelViews = new ArrayList<ToolModelView>();
		ProfileToolService profileToolService =  this.getMainContext().getMainServices().getProfileToolService(); 
		// Stops at the first non-OK response, or at an OK response without a tool, which is turned
		// into GENERIC_ERROR; a KctException does not stop the loop, its response is kept and the
		// next view is tried.
		for (ToolModelView toolModelView : getToolViews()) {
			try {
				logDebug(getTag(), "updateToolsData serial number: " +
						toolModelView.getSerial());
				
				//Here we call the method passing the toolModelView and get the UserResponse
				//or throw an exception (KctException)
				response = profileToolService.updateTool(toolModelView);
				if(response.getKctResponse().getResponseType() == KctResponseType.OK)
				{
					Tool kctTool = response.getKctResponse().getTool();
					if (kctTool != null) {
						toolModelViews.add(getToolService().getToolModelsView(kctTool));
					}
					else
					{
						response = new UserResponse(UserResponseType.GENERIC_ERROR);
						break;
					}
				}
				else
				{
					break;
				}
			} catch (KctException e) {
				e.printStackTrace();
				response = new UserResponse(e.getKctResponse());
			}
		}
		// Only the last response decides: with three views where the second throws and the third
		// returns OK, the result is OK and the stored list holds only the rebuilt views one and
		// three.
		if(response.getKctResponse().getResponseType() == KctResponseType.OK)
		{
			setToolModelViewList(toolModelViews);
		}
		return response;
	}
}
