/*
 * The two wizard kinds that getWizardType can report.
 */
package com.dranolix.mobile.hub.common;

public enum WizardType {
	
	REGISTRATION, EDIT;

}
