/*
 * Defines the operations the app needs for a user's tools: firmware and database version checks,
 * age and usage inspections, the keep-alive timeout, accessories, model views, and which companion
 * app a tool belongs to.
 */
package com.dranolix.mobile.hub.service.tool;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.exceptions.KctToolException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.app.AppEnum;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface ToolService extends Service {
	public boolean isTimeoutAliveExpired(Tool toolBean);

	public ToolModelView getToolModelsView(Tool toolBean);

	public List<ToolModelView> getToolModelsView(List<Tool> toolList);

	/**
	 * Both accessory lookups may throw KCT tool or user exceptions; the mock implementation
	 * returns null instead of throwing.
	 */
	public List<Accessory> getToolAccesories(ToolModelView toolModelView)
			throws KctToolException, KctUserException;

	public List<Accessory> getToolAccesories(Tool toolBean)
			throws KctToolException, KctUserException;

	public boolean hasFwVersion(Tool toolBean);

	public boolean hasDbVersion(Tool toolBean);

	public String getLastFwVersion(Tool toolBean);

	public String getLastDbVersion(Tool toolBean);

	public boolean hasAgeInspection(Tool toolBean);

	public boolean hasUsageInspection(Tool toolBean);

	public boolean hasNewFwVersion(Tool toolBean);

	public boolean hasNewDbVersion(Tool toolBean);

	public boolean hasNewVersion(Tool toolBean);

	/**
	 * The three hasToolApp overloads all end in the single-tool mapping by model name; the list
	 * form picks one element of the list to decide.
	 */
	public AppEnum hasToolApp(List<ToolModelView> toolModelsView);

	public AppEnum hasToolApp(Tool toolBean);

	public AppEnum hasToolApp(ToolModelView toolModelView);
}
