/*
 * Keeps a cache of the user's tool list and its model-view list, keyed by lastFilter. The fetch
 * itself is the abstract getToolsSpecific, supplied by subclasses. getTools serves the cached list
 * only when caching is on, the list is non-empty and the filter equals lastFilter; otherwise it
 * refetches. Lookups by serial scan the cache first and fall back to a fetch by serial, and the
 * isRegistered methods are built on that lookup. Model views come from the ToolContext, which must
 * be set before either model-view method is called.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ProfileToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolFilter;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileToolContextBase extends KctContextBase implements ProfileToolContext{

	public static final String TAG = "ProfileToolContext";
	
	public UserProfileContext userProfileContext;

	/**
	 * Turns Tool lists into ToolModelView lists. It stays null until setToolContext is called.
	 */
	private ToolContext toolContext;

	/**
	 * Holds the last getTools result when caching is on; invalidateCacheSpecific replaces it with
	 * an empty list.
	 */
	private List<Tool> tools;
	private List<ToolModelView> toolsModelView;

	/**
	 * Compared with the incoming filter in getTools. It is not updated there: only setLastFilter
	 * sets it, and invalidateCacheSpecific resets it to null.
	 */
	public ToolFilter lastFilter;

	public ProfileToolContextBase(KctApiType apiType) {
		super(apiType);
	}


	@Override
	public String getTAG() {
		return TAG;
	}
	private void setTools(List<Tool> tools) {
		this.tools = tools;
	}
	
	public ToolFilter getLastFilter() {
		return lastFilter;
	}

	@Override
	public Tool getTool(String serial) {


		// A filter with only the serial set, used for every fallback fetch in this lookup.
		ToolFilter toolFilter = new ToolFilter();
		toolFilter.setSerial(serial);
		List<Tool> tools;

		// The cached list may come from another filter, so a miss in it is followed by a fetch
		// by serial; a fetched list here is not stored in the cache.
		tools = this.isCached() && this.tools != null && this.tools.size() > 0 ? this.tools : getToolsSpecific(toolFilter);
		// With caching on, an empty result leads to one more fetch by serial.
		if ((tools == null || tools.size() == 0) && isCached())
			tools = getToolsSpecific(toolFilter);

		if (tools != null && tools.size() != 0)
			for (Tool tool : tools) {
				if (tool.getSerial().equals(serial))
					return tool;
			}

		// The reference comparison is true only when the list just scanned was the cached one.
		// That is when a fetch by serial may still find the tool.
		if (isCached() && tools == this.tools) {
			tools = getToolsSpecific(toolFilter);
			if (tools != null)
				for (Tool tool : tools) {
					if (tool.getSerial().equals(serial))
						return tool;
				}
		}

		return null;

	}

	public ToolContext getToolContext() {
		return toolContext;
	}

	@Override
	public ToolModelView getToolModelView(String serial) {
		ToolFilter toolFilter = new ToolFilter();
		toolFilter.setSerial(serial);
		List<ToolModelView> toolsModelView;

		// Follows the same cache-then-fetch pattern as getTool, but builds model views through
		// getToolContext(), so the tool context must be set or this throws a NullPointerException.
		toolsModelView = this.isCached() && this.toolsModelView != null && this.toolsModelView.size() > 0 ? this.toolsModelView : getToolContext().getToolModelsView(getToolsSpecific(toolFilter));
		if ((toolsModelView == null || toolsModelView.size() == 0) && isCached())
			toolsModelView = getToolContext().getToolModelsView(getToolsSpecific(toolFilter));

		if (toolsModelView != null && toolsModelView.size() != 0)
			for (ToolModelView tool : toolsModelView) {
				if (tool.getTool().getSerial().equals(serial))
					return tool;
			}

		if (isCached() && toolsModelView == this.toolsModelView) {
			toolsModelView = getToolContext().getToolModelsView(getToolsSpecific(toolFilter));
			if (toolsModelView != null)
				for (ToolModelView tool : toolsModelView) {
					if (tool.getTool().getSerial().equals(serial))
						return tool;
				}
		}

		return null;
	}

	@Override
	public List<ToolModelView> getToolModelsView(ToolFilter filter) {

		List<Tool> tools = this.getTools(filter);

		// With caching on, a held non-empty model-view list is returned without checking it
		// against this filter's tools.
		if (!isCached() || toolsModelView == null || toolsModelView.size() <= 0) {
			List<ToolModelView> toolsModelView = getToolContext().getToolModelsView(tools);
			// Stored even when caching is off, so the field always holds the last built list.
			this.setToolsModelView(toolsModelView);
		}

		return this.toolsModelView;

	}

	@Override
	public List<Tool> getTools(ToolFilter filter) {
		List<Tool> list;
		if (isCached() && tools != null
				&& tools.size() > 0) {

			// ToolFilter.equals decides a cache hit. While lastFilter is null, a non-null filter
			// never matches and the tools are refetched.
			if (filter.equals(lastFilter)) {
				list = tools;
				return list;
			} else {
				// A different filter drops the cache before the refetch below.
				invalidateCache();
			}
		}
		list = getToolsSpecific(filter);
		// The fetched list, null included, is returned either way but stored only when caching is
		// on.
		if (isCached())
			setTools(list);
		return list;
	}

	public abstract List<Tool> getToolsSpecific(ToolFilter filter);

	@Override
	public void invalidateCacheSpecific() {
		// Empty lists rather than null, so the size checks elsewhere see 0 and fall back to
		// fetching.
		lastFilter = null;
		tools = new ArrayList<>();
		toolsModelView = new ArrayList<>();
	}

	@Override
	public boolean isRegistered(Tool tool) {
		// A tool counts as registered when getTool finds its serial, which can trigger a network
		// fetch.
		return (getTool(tool.getSerial()) != null) ? true : false;

	}

	@Override
	public boolean isRegistered(ToolModelView toolModelView) {
		return isRegistered(toolModelView.getTool());
	}

	@Override
	public boolean isRegistered(String sN) {
		return (getTool(sN) != null) ? true : false;

	}

	@Override
	public KctResponse linkTool(ToolModelView toolModelView) throws KctException {
		// Delegates to linkTool(Tool) after unwrapping the model view.
		return linkTool(toolModelView.getTool());
	}
	
	public void setLastFilter(ToolFilter lastFilter) {
		this.lastFilter = lastFilter;
	}


	@Override
	public void setToolContext(ToolContext toolContext) {
		this.toolContext = toolContext;
	}

	public void setToolsModelView(List<ToolModelView> toolsModelView) {
		this.toolsModelView = toolsModelView;
	}

	/**
	 * @param userProfileContext the userProfileContext to set
	 */
	@Override
	public void setUserProfileContext(UserProfileContext userProfileContext) {
		this.userProfileContext = userProfileContext;
	}
}
