/*
 * Implements ProfileToolContextBase with methods that do no work: each override here returns null,
 * including getToolsSpecific. With it, the base class's getTools returns null, lookups by serial
 * end in null, and the isRegistered methods return false.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public class ProfileToolContextMock extends ProfileToolContextBase{

	public ProfileToolContextMock(KctApiType apiType) {
		super(apiType);
	}


	/**
	 * The null returned here is what the base class's caching and serial lookups receive and must
	 * tolerate.
	 */
	@Override
	public List<Tool> getToolsSpecific(ToolFilter filter) {


		return null;
	}

	@Override
	public List<OtherTool> getOtherProducts(UserBean user) {

		return null;
	}

	@Override
	public List<OtherTool> getOtherProducts(UserProfileBean userProfile) {
		return null;
	}


	/**
	 * The link, update and unlink methods return null rather than a KctResponse, so callers
	 * receive no status from them.
	 */
	@Override
	public KctResponse linkTool(Tool tool, boolean confirmed) {
		return null;
	}

	@Override
	public KctResponse linkTool(Tool tool) {
		return null;
	}

	@Override
	public KctResponse updateTool(Tool tool, boolean confirmed) {
		return null;
	}

	@Override
	public KctResponse updateTool(Tool tool) {
		return null;
	}

	@Override
	public KctResponse updateTool(ToolModelView toolModelView, boolean confirmed) {
		return null;
	}

	@Override
	public KctResponse updateTool(ToolModelView toolModelView) {
		return null;
	}

	@Override
	public KctResponse unlinkTool(Tool tool) {
		return null;
	}

	@Override
	public KctResponse unlinkTool(ToolModelView toolModelView) {
		return null;
	}

	/**
	 * Lookups by id also return null, so no tool is ever found through this class.
	 */
	@Override
	public Tool getTool(Long toolId) {
		return null;
	}

	@Override
	public Tool getTool(Tool tool) {
		return null;
	}


	@Override
	public ToolModelView getToolModelView(Long toolId) {

		return null;
	}


}
