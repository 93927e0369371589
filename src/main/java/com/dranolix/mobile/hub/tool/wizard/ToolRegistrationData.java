/*
 * Deprecated holder for one installation address, which the no-argument constructor sets to an
 * empty string rather than null.
 */
package com.dranolix.mobile.hub.tool.wizard;

@Deprecated
public class ToolRegistrationData {
	
	private String installationAddress;

	public ToolRegistrationData() {
		super();
		this.installationAddress="";
	}
	
	public ToolRegistrationData(String installationAddress) {
		super();
		this.installationAddress = installationAddress;
	}
	public String getInstallationAddress() {
		return installationAddress;
	}
	public void setInstallationAddress(String installationAddress) {
		this.installationAddress = installationAddress;
	}

	
}
