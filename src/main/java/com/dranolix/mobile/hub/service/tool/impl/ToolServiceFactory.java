/*
 * Builds the tool service for a service type. REAL and TEST both give the business service, MOCK
 * gives the mock, and any other type returns null. The testActive flag is passed through
 * unchanged.
 */
package com.dranolix.mobile.hub.service.tool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.tool.ToolService;

public class ToolServiceFactory {

	public static ToolService create(ServiceType type, MainContext mainContext, KctConnector kctConnector, boolean testActive) {
		ToolBaseService service=null;
		
		switch (type) {
		case REAL:
		case TEST:
			service=new ToolBusinessService(mainContext,kctConnector, testActive);
			break;
		case MOCK:
			service=new ToolMockService(mainContext,kctConnector, testActive);
			break;
		default:
			break;
		}
		
		return service;
	}

}
