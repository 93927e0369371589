/*
 * The live tool service used for REAL and TEST types. Accessory and model-view requests go to the
 * connector's tool context, and everything else comes from the base class.
 */
package com.dranolix.mobile.hub.service.tool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

public class ToolBusinessService extends ToolBaseService {

	public ToolBusinessService(MainContext mainContext, KctConnector kctConnector, boolean b) {
		super(mainContext, kctConnector,b);
	}

	@Override
	public ServiceType getServiceType() {
		// It reports REAL even when the factory created it for the TEST type.
		return ServiceType.REAL;
	}

	@Override
	public List<Accessory> getToolAccesories(Tool toolBean) throws KctToolException, KctUserException {
		return kctConnector.getToolContext().getToolAccesories(toolBean);
	}
	
	@Override
	public List<Accessory> getToolAccesories(ToolModelView toolModelView) throws KctToolException, KctUserException {
		return kctConnector.getToolContext().getToolAccesories(toolModelView);
	}

	@Override
	public ToolModelView getToolModelsView(Tool toolBean) {
		return kctConnector.getToolContext().getToolModelView(toolBean);
	}

	@Override
	public List<ToolModelView> getToolModelsView(List<Tool> toolList) {
		return kctConnector.getToolContext().getToolModelsView(toolList);
	}

	@Override
	public void invalidateCache() {
		// Clears only the tool context's cache; unlike the ticket service, it does not call the
		// inherited invalidateCache.
		kctConnector.getToolContext().invalidateCache();
	}
}
