package com.dranolix.mobile.hub.service.tool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.List;

public class ToolMockService extends ToolBaseService {

	public ToolMockService(MainContext mainContext, KctConnector kctConnector, boolean b) {
		super(mainContext, kctConnector, b);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.MOCK;
	}

	@Override
	public List<Accessory> getToolAccesories(Tool toolBean) {		
		
		// Callers must handle null here, since no accessory list is produced.
		return null;
	}
	
	@Override
	public List<Accessory> getToolAccesories(ToolModelView toolModelView) {		
		
		return null;
	}

	@Override
	public ToolModelView getToolModelsView(Tool toolBean) {		
		
		return null;
	}

	@Override
	public List<ToolModelView> getToolModelsView(List<Tool> toolList) {
	
		return null;
	}

	@Override
	public void invalidateCache() {


	}

}
