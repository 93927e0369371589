/*
 * Outcomes of parameter load and save calls. Only SAVE_OK and CONSOLE_NEEDS_REBOOT carry a message
 * property key; the other values hold null.
 */
package com.dranolix.mobile.hub.service.param;

public enum ParamReturnType {
	OK(null),
	SAVE_OK("application.app.settings.utility.saveComplete"),
	LOAD_OK(null),
	CONSOLE_NEEDS_REBOOT("application.app.settings.utility.consoleNeedsReboot"),
	SAVE_ERROR(null),
	LOAD_ERROR(null);

	public final String property;

	ParamReturnType(String property) {
		this.property = property;
	}

	public String getProperty() {
		return property;
	}
}
