/*
 * Subtype of CommonWizard for edit flows; it redeclares the lifecycle methods without adding
 * members.
 */
package com.dranolix.mobile.hub.common;

public interface EditWizard extends CommonWizard {

	@Override
	void init();

	@Override
	void finish();

	@Override
	void reset();
}
