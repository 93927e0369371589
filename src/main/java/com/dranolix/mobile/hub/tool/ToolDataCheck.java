/*
 * Marks a tool view whose tool lacks state, city, address or zipcode by adding the
 * user-data-not-completed notification, and returns the same view changed in place.
 */
package com.dranolix.mobile.hub.tool;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;

public class ToolDataCheck {

public static ToolModelView checkData(ToolModelView toolModelView)
{
	// A view without a tool is returned untouched.
	if(toolModelView.getTool() != null)
	{
		Tool tool = toolModelView.getTool();
		
		// Checks stop at the first null or empty field, and at most one notification is added per
		// call; missing state and city together still add one.
		boolean  hasMandatoryData = true;
				
		if(tool.getState() == null || tool.getState().isEmpty())
		{
			hasMandatoryData = false;
		}
		if(hasMandatoryData && (tool.getCity() == null || tool.getCity().isEmpty()))
		{
			hasMandatoryData = false;
		}
		if(hasMandatoryData && (tool.getAddress() == null || tool.getAddress().isEmpty()))
		{
			hasMandatoryData = false;
		}
		if(hasMandatoryData && (tool.getZipcode() == null || tool.getZipcode().isEmpty()))
		{
			hasMandatoryData = false;
		}
		if(!hasMandatoryData)
		{
			toolModelView.addToolNotification(ToolNotificationType.NOTIFICATION_TOOL_USER_DATA_NOT_COMPLETED);
		}
	}

	return toolModelView;
}

}
