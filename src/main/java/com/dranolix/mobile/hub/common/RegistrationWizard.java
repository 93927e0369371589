/*
 * Subtype of CommonWizard for registration flows; it redeclares the lifecycle methods and adds
 * nothing.
 */
package com.dranolix.mobile.hub.common;

public interface RegistrationWizard extends CommonWizard {

	@Override
	void init();

	@Override
	void finish();

	@Override
	void reset();
}
