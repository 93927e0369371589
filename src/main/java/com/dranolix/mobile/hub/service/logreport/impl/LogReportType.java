/*
 * Which registration flow a log report describes; NONE means no flow is being tracked.
 */
package com.dranolix.mobile.hub.service.logreport.impl;

public enum LogReportType {
    NONE,
    USER_REGISTRATION,
    TOOLS_REGISTRATION,
}
