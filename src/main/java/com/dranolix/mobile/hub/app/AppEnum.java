/*
 * Lists the apps that can be launched, each with a display name, an Android package name and a
 * property key. NONE holds null in all three fields, so callers reading them must handle null.
 */
package com.dranolix.mobile.hub.app;

public enum AppEnum {
	KCT("KCT", "it.keyline.cloningtool", "app.launcher.kctName"),
	KDT("KDT","com.dranolix.mobile.app", "app.launcher.kdtName"),
	NONE(null, null,null);
	
	private final String name;
	private final String packageName;
	private final String property;
	
	private AppEnum(String name, String packageName, String property) {
		this.name = name;
		this.packageName = packageName;
		this.property = property;
	}
	
	public String getName() {
		return name;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public String getProperty() {
		return property;
	}
}
