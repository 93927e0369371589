/*
 * Tool context for the MOCK API type: it inherits all shared logic from ToolContextBase and gives
 * no accessories.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public class ToolContextMock extends ToolContextBase {

	public ToolContextMock(KctApiType apitype) {
		super(apitype);
	}

	@Override
	public List<Accessory> getToolAccesories(Tool t) {
		// Returns null rather than an empty list, so callers must check for null before iterating.
		return null;
	}

	@Override
	public List<Accessory> getToolAccesories(ToolModelView tmv) {
		return null;
	}

}
