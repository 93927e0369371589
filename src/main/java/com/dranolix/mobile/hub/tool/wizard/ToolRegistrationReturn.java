/*
 * Outcomes of adding a tool during registration: three kinds of added tool, an already-added case
 * and three errors, each carrying a message property key that getProperty returns; the error
 * outcomes use keys under the error prefix.
 */
package com.dranolix.mobile.hub.tool.wizard;

public enum ToolRegistrationReturn {
	
	CONSOLE_TOOL_ADDED("app.registration.consoleToolAdded"), 
	DEVICE_TOOL_ADDED("app.registration.deviceToolAdded"), 
	GENERIC_TOOL_ADDED("app.registration.genericToolAdded"),
	ALREADY_ADDED("app.registration.alreadyAdded"), 
	QRCODE_NOT_VALID("app.registration.error.qrcodeNotValid"), 
	TOOL_NOT_COMPATIBLE("app.registration.error.toolNotCompatible"), 
	GENERIC_ERROR("app.registration.error.genericError");

	private final String property;

	private ToolRegistrationReturn(String property) {
		this.property = property;
	}

	public String getProperty() {
		return this.property;
	}

}
