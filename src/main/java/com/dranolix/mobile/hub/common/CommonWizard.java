/*
 * Lifecycle calls and kind checks shared by wizard flows.
 */
package com.dranolix.mobile.hub.common;

public interface CommonWizard {
	
	void init();
	void finish();
	void reset();
	boolean isRegistrationWizard();
	boolean isEditWizard();
	WizardType getWizardType();

}
