/*
 * Supplies the log report service. The requested ServiceType is ignored, and
 * LogReportDefaultService is built every time.
 */
package com.dranolix.mobile.hub.service.logreport.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.logreport.LogReportService;

public class LogReportServiceFactory {

	public static LogReportService create(ServiceType serviceType, MainContext mainContext, boolean log) {

		// we send real report also for mock service
		return new LogReportDefaultService(mainContext, log);

	}

}
