/*
 * Gives the real and mock tool services their shared behaviour. Version and inspection queries are
 * forwarded to the connector: firmware and database version lookups go to its tool model context,
 * and inspection, new-version and timeout checks go to its tool context. hasToolApp maps tools to
 * apps locally by model string. Subclasses provide the service type, accessories, model views and
 * cache clearing.
 */
package com.dranolix.mobile.hub.service.tool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.hub.app.AppEnum;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.tool.ToolService;

import java.util.List;

public abstract class ToolBaseService extends ServiceBase implements
		ToolService {
	private static final String TAG = "ToolService";
	/**
	 * Public and shared with the subclasses, which use it for accessories, model views and cache
	 * clearing.
	 */
	public KctConnector kctConnector;

	public ToolBaseService(MainContext mainContext, KctConnector kctConnector,
			boolean b) {
		super(mainContext, b);
		this.kctConnector = kctConnector;
	}

	/**
	 * Does nothing; this service keeps no saved data of its own.
	 */
	@Override
	public void deleteSavedData() {

	}

	@Override
	public String getLastDbVersion(Tool toolBean) {
		return kctConnector.getToolModelContext().getLastDbVersion(toolBean);
	}

	@Override
	public String getLastFwVersion(Tool toolBean) {
		return kctConnector.getToolModelContext().getLastFwVersion(toolBean);
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public boolean hasAgeInspection(Tool toolBean) {
		return kctConnector.getToolContext().hasAgeInspection(toolBean);
	}

	@Override
	public boolean hasDbVersion(Tool toolBean) {
		return kctConnector.getToolModelContext().hasDbVersion(toolBean);
	}

	@Override
	public boolean hasFwVersion(Tool toolBean) {
		return kctConnector.getToolModelContext().hasFwVersion(toolBean);
	}

	@Override
	public boolean hasNewDbVersion(Tool toolBean) {
		return kctConnector.getToolContext().hasNewDbVersion(toolBean);
	}

	@Override
	public boolean hasNewFwVersion(Tool toolBean) {
		return kctConnector.getToolContext().hasNewFwVersion(toolBean);
	}

	@Override
	public boolean hasNewVersion(Tool toolBean) {
		return kctConnector.getToolContext().hasNewVersion(toolBean);
	}

	@Override
	public AppEnum hasToolApp(Tool toolBean) {
		String model = toolBean.getModel();
		// The first three models must match exactly, while the last only needs to contain the
		// text. For example, "x884_mini2" maps to KCT, "007b" maps to NONE, and a null model
		// throws on equals.
		if (model.equals("994_gymkana"))
			return AppEnum.KDT;
		else if (model.equals("007"))
			return AppEnum.KDT;
		else if (model.equals("messenger"))
			return AppEnum.KDT;
		else if (model.contains("884_mini"))
			return AppEnum.KCT;

		return AppEnum.NONE;
	}

	@Override
	public AppEnum hasToolApp(ToolModelView toolModelView) {
		return hasToolApp(toolModelView.getTool());
	}

	@Override
	public AppEnum hasToolApp(List<ToolModelView> toolModelsView) {
		// A null or empty list gives NONE. A single view uses index 0, and with two or more views
		// the one at index 1 decides, so for a list of three only the second tool is checked.
		if (toolModelsView != null && !toolModelsView.isEmpty()) {
			Tool toolBean = null;
			if (toolModelsView.size() > 1)
				toolBean = toolModelsView.get(1).getTool();
			else
				toolBean = toolModelsView.get(0).getTool();
			return hasToolApp(toolBean);
		} else
			return AppEnum.NONE;
	}

	@Override
	public boolean hasUsageInspection(Tool toolBean) {
		return kctConnector.getToolContext().hasUsageInspection(toolBean);
	}

	@Override
	public boolean isTimeoutAliveExpired(Tool toolBean) {
		return kctConnector.getToolContext().isTimeoutAliveExpired(toolBean);
	}
}
