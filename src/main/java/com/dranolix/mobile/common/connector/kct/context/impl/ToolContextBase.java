/*
 * Holds tool logic shared by every tool context. It decides whether inspections are due and
 * whether the alive timeout has passed, compares a tool's firmware and database versions with
 * those of its model, and turns tools into ToolModelView objects with update and maintenance
 * notifications. Version checks and views go through toolModelContext, so setToolModelContext must
 * be called before them. Subclasses supply the accessory lookups.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.common.connector.kct.tool.ToolUtil;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class ToolContextBase extends KctContextBase implements ToolContext {

	public final static String TAG = "ToolContext"; 

	/**
	 * Null until setToolModelContext is called; the version and view methods dereference it
	 * without a check.
	 */
	private ToolModelContext toolModelContext;

	public ToolContextBase(KctApiType apitype) {
		super(apitype);
	}

	public ToolModelContext getToolModelContext() {
		return toolModelContext;
	}
	@Override
	public void setToolModelContext(ToolModelContext toolmodelcontext) {
		toolModelContext = toolmodelcontext;
	}
	
	/**
	 * This base keeps no cached state, so there is nothing to clear.
	 */
	@Override
	public void invalidateCacheSpecific() {
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	@Override
	public boolean hasUsageInspection(Tool tool) {
		Integer usageInsp = tool.getNext_use_inspection();
		// An inspection is due only when the counter is exactly 0; null or any other value, such
		// as 3, means not due.
		return usageInsp != null && usageInsp == 0;
	}

	@Override
	public boolean hasAgeInspection(Tool tool) {
		Integer ageInsp = tool.getNext_age_inspection();
		return ageInsp != null && ageInsp == 0;
	}

	@Override
	public boolean isTimeoutAliveExpired(Tool tool) {
		// Returns true only when the date string is non-empty and parses, the timeout is positive
		// and more whole days have passed than the timeout. For example, with a timeout of 30, an
		// update 31 days ago gives true and one 30 days ago gives false; a null or zero timeout
		// never expires.
		String lastUpdatedString = tool.getLast_fw_updated_at();
		Integer aliveTimeout = tool.getAlive_timeout();
		
		boolean timeout = false;
		
		if (lastUpdatedString != null && lastUpdatedString.isEmpty() == false) {
			if (aliveTimeout!=null && aliveTimeout>0) {
				Date lastFwUpdatedAt = DateTimeUtil.getDateFromServerResponse(lastUpdatedString);
				if (lastFwUpdatedAt != null) {
					long days = DateTimeUtil.getDaysBeetweenDates(lastFwUpdatedAt, new Date());
					if (days > aliveTimeout) {
						timeout = true;
					}
				}
			}
		}
		
		return timeout;
	}
	
	@Override
	/**
	 * torna vero solo se la versione del tool è vecchia rispetto la versione assoluta
	 */
	public boolean hasNewVersion(Tool tool) {
		// The check short-circuits, so the database comparison and its model lookup are skipped
		// once the firmware is found out of date.
		return hasNewFwVersion(tool) || hasNewDbVersion(tool);
	}

	/**
	 * torna vero solo se la versione del tool è vecchia rispetto alla versione del modello
	 * è presa dal Modello del Tool 
	 */
	@Override
	public boolean hasNewDbVersion(Tool tool) {
		// Se il tool ha dbVersion allora controlla con dbVersion del modello
		boolean newVersion = false; 
		// The model is consulted only when toolModelContext reports a database version for the
		// tool; a KctException is logged and leaves the result false.
		if (toolModelContext.hasDbVersion(tool)) {
			try {
				if (false) {
					throw (KctException) null;
				}
				ToolModel toolModel = toolModelContext.getToolModel(tool);
				newVersion = hasNewVersion(tool.getDbVersion(), toolModel.getDbVersion());
			} catch (KctException e) {
				e.printStackTrace();
			}
		}
		return newVersion;
	}

	/**
	 * torna vero solo se la versione del tool è vecchia rispetto alla versione del modello
	 * è presa dal Modello del Tool 
	 */
	@Override
	public boolean hasNewFwVersion(Tool tool) {
		// Se il tool ha fwVersion allora controlla con fwVersion del modello
		boolean newVersion = false; 
		// Same pattern as the database check, comparing firmware versions instead.
		if (toolModelContext.hasFwVersion(tool)) {
			try {
				if (false) {
					throw (KctException) null;
				}
				ToolModel toolModel = toolModelContext.getToolModel(tool);
				newVersion = hasNewVersion(tool.getFwVersion(), toolModel.getFwVersion());
			} catch (KctException e) {
				e.printStackTrace();
			}
		}
		return newVersion;
	}

	private boolean hasNewVersion(String toolversion, String modelversion) {
		// The comparison rule lives in ToolUtil.hasNewVersion; the tool's version goes first and
		// the model's second.
		return ToolUtil.hasNewVersion(toolversion, modelversion);
	}

	@Override
	public ToolModelView getToolModelView(Tool t) {
		// Retrieve the toolModel from the tool  
		// and create the ToolModelView
		
		ToolModel toolModel = this.getToolModelContext().getToolModel(t);
		ToolModelView tmv = new ToolModelView(t, toolModel);
		
		return tmv;
	}
	
	@Override
	public List<ToolModelView> getToolModelsView(List<Tool> listTool) {
		
		List<ToolModelView> listToolModelView = new ArrayList<ToolModelView>();
		
		// Each tool looks up its model once here and again inside each version check, so one tool
		// can cause several model lookups.
		for (Tool tool : listTool) {
			
			ToolModel toolModel = this.getToolModelContext().getToolModel(tool);
			ToolModelView tmv = new ToolModelView(tool, toolModel);

			tmv.setHasNewFwVersion( this.hasNewFwVersion(tool) );
			tmv.setHasNewDbVersion( this.hasNewDbVersion(tool) );
			tmv.setHasNewVersion( this.hasNewVersion(tool) );
			// At most one update notification is added per tool, whichever version flag is set.
			if (tmv.isHasNewFwVersion() || tmv.isHasNewDbVersion() || tmv.isHasNewVersion()) {
				tmv.addToolNotification(ToolNotificationType.NOTIFICATION_UPDATE);
			} 
			
			tmv.setHasUsageInspection( this.hasUsageInspection(tool) );
			tmv.setHasAgeInspection( this.hasAgeInspection(tool) );
			// Likewise, one maintenance notification covers either kind of inspection.
			if (tmv.isHasUsageInspection() || tmv.isHasAgeInspection()) {
				tmv.addToolNotification(ToolNotificationType.NOTIFICATION_MAINTENANCE);
			}
			
			// The expired-timeout flag is recorded on the view but adds no notification.
			tmv.setTimeoutAliveExpired( this.isTimeoutAliveExpired(tool) );
			
			// only tools with a known tool model are returned
			if (tmv.getToolModel() != null) {
				listToolModelView.add(tmv);
			}
		}
		
		return listToolModelView;
		
	}


}
