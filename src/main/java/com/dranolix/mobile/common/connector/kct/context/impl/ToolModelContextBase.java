/*
 * Lookups over the tool model catalogue, which subclasses supply through getAllToolModels, plus an
 * optional in-memory copy of that catalogue. Each lookup scans the catalogue for a code equal to a
 * tool's model string. The version getters build on that lookup and fall back to "-", which the
 * has*Version checks treat as absent. The held list is kept only while the inherited isCached() is
 * true, and invalidateCacheSpecific clears it.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;

import java.util.List;

public abstract class ToolModelContextBase extends KctContextBase implements ToolModelContext {
	public static final String TAG = "ToolModelContext";

	/**
	 * Catalogue kept between calls; it is null whenever caching is off or after invalidation.
	 */
	private List<ToolModel> currentToolModels;

	public ToolModelContextBase(KctApiType kctApiType) {
		super(kctApiType);
	}

	public List<ToolModel> getCurrentToolModels() {
		return currentToolModels;
	}

	@Override
	public String getLastDbVersion(Tool tool) {
		// "-" is returned when no model matches or the lookup throws, and hasDbVersion reads it as
		// no version.
		String dbVersion = "-";
		try {
			// getToolModel may throw KctException without declaring it
			if (false) {
				throw (KctException) null;
			}
			ToolModel toolModel = this.getToolModel(tool);
			if (toolModel != null) {
				dbVersion = toolModel.getDbVersion();
			}
		} catch (KctException e) {
			e.printStackTrace();
		}
		return dbVersion;
	}

	@Override
	public String getLastFwVersion(Tool tool) {
		String fwVersion = "-";
		try {
			// getToolModel may throw KctException without declaring it
			if (false) {
				throw (KctException) null;
			}
			ToolModel toolModel = this.getToolModel(tool);
			if (toolModel != null) {
				fwVersion = toolModel.getFwVersion();
			}
		} catch (KctException e) {
			e.printStackTrace();
		}
		return fwVersion;
	}

	@Override
	public String getTAG() {
		return ToolModelContextBase.TAG;
	}

	@Override
	public ToolModel getToolModel(Tool tool) {
		KctLog.d(TAG, "getToolModel cached[" + isCached() + "]");
		// Linear scan where the first model whose code equals the tool's model wins, so duplicate
		// codes resolve to the earliest entry.
		for (ToolModel toolModel : this.getAllToolModels()) {
			if (toolModel.getCode().equals(tool.getModel())) {
				return toolModel;
			}
		}
		return null;
	}

	@Override
	public ToolModel getToolModel(String model) {
		for (ToolModel toolModel : this.getAllToolModels()) {
			if (toolModel.getCode().equals(model)) {
				return toolModel;
			}
		}
		return null;
	}

	@Override
	public boolean hasCompatibleModelToAssociate(Tool tool) {
		return hasCompatibleModelToAssociate(tool.getModel());
	}

	@Override
	public boolean hasCompatibleModelToAssociate(String model) {

		// Null or empty codes return false before the catalogue is loaded.
		if (model == null || model.isEmpty()) {
			return false;
		}

		String modelToSearch;

		// The search target toggles the "_console" suffix: for a console code every "_console" is
		// removed, so "abc_console" searches "abc"; otherwise "abc" searches "abc_console".
		if (ToolModelCode.isConsole(model)) {

			modelToSearch = model.replaceAll("_console", "");

		} else {

			modelToSearch = model + "_console";
		}

		for (ToolModel toolModel : this.getAllToolModels()) {
			if (toolModel.getCode().equals(modelToSearch)) {
				return true;
			}

		}

		return false;
	}

	@Override
	public boolean hasDbVersion(Tool tool) {
		String lastDbVersion = this.getLastDbVersion(tool);
		// A version counts only when it is non-null, non-empty and not the "-" placeholder.
		return lastDbVersion != null && !lastDbVersion.equals("-") && !lastDbVersion.isEmpty();
	}

	@Override
	public boolean hasFwVersion(Tool tool) {
		String lastFwVersion = this.getLastFwVersion(tool);
		return lastFwVersion != null && !lastFwVersion.equals("-") && !lastFwVersion.isEmpty();
	}

	@Override
	public void invalidateCacheSpecific() {
		this.invalidateCurrentToolModels();
	}

	public void invalidateCurrentToolModels() {
		this.setCurrentToolModels(null);
	}

	public void setCurrentToolModels(List<ToolModel> toolModels) {
		// With caching off the list is dropped, so getCurrentToolModels returns null and the next
		// call refetches.
		this.currentToolModels = this.isCached() ? toolModels : null;
	}
}
