/*
 * Checks the arguments of each preferences call, then hands off to the SharedPreferences helpers
 * it inherits. Reads return null, or a new empty list, when a required argument or the tool inside
 * a model view is null; otherwise they load from the tool's own store or from the user store.
 * Writes return false on null input and otherwise save with clear set to false, so only the keys
 * of the given preferences change and other stored keys stay. The ToolModelView overloads unwrap
 * the tool and reuse the Tool versions.
 */
package com.dranolix.mobile.hub.service.preferences.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.preference.ToolPreferenceEnum;
import com.dranolix.mobile.hub.preference.UserPreference;
import com.dranolix.mobile.hub.preference.UserPreferenceEnum;
import com.dranolix.mobile.hub.service.ServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of the business for the service to manage the user preferences.
 */

public class UserPreferencesBusinessService extends UserPreferencesBaseService {

	
	/**
	 * Creates a UserPreferencesBusinessService.
	 * 
	 * @param context Applicative context.
	 * @param debug Debug mode (<code>true</code>) or normal mode (<code>false</code>). 
	 */
	public UserPreferencesBusinessService(Context context, boolean debug) {
		super (context, debug);
	}
	
	/**
	 * Creates a UserPreferencesBusinessService.
	 * 
	 * @param context Main context.
	 * @param debug Debug mode (<code>true</code>) or normal mode (<code>false</code>). 
	 */
	public UserPreferencesBusinessService(MainContext context, boolean debug) {
		super(context, debug);
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

	@Override
	public UserPreference getToolPreference(Tool tool, ToolPreferenceEnum tpe) {
		if ((tool == null) || (tpe == null)) {
			return null;
		}
		// The enum is wrapped in a one-element list, so null also comes back when its key is
		// absent from the tool's file or when isToolPreference() is false.
		return loadToolPreferencesSpecific(tool, tpe);
	}

	@Override
	public UserPreference getToolPreference(ToolModelView toolModelView, ToolPreferenceEnum tpe) {
		if ((toolModelView == null) || (tpe == null) || (toolModelView.getTool() == null)) {
			return null;
		}
		return loadToolPreferencesSpecific(toolModelView.getTool(), tpe);
	}

	@Override
	public List<UserPreference> getToolPreferences(Tool tool) {
		if (tool == null) {
			return new ArrayList<UserPreference>();
		}
		// Asks for every ToolPreferenceEnum value, but the list keeps only tool preferences whose
		// key is stored, so it may be empty.
		return loadToolPreferencesSpecific(tool);
	}

	@Override
	public List<UserPreference> getToolPreferences(ToolModelView toolModelView) {
		if ((toolModelView == null) || (toolModelView.getTool() == null)) {
			return new ArrayList<UserPreference>();
		}
		return loadToolPreferencesSpecific(toolModelView.getTool());
	}

	@Override
	public UserPreference getUserPreference(UserProfileBean user, UserPreferenceEnum upe) {
		if ((user == null) || (upe == null)) {
			return null;
		}
		// The user store name ignores the user, so every user reads and writes the same file.
		return loadUserPreferencesSpecific(user, upe);
	}

	@Override
	public List<UserPreference> getUserPreferences(UserProfileBean user) {
		if (user == null) {
			return new ArrayList<UserPreference>();
		}
		return loadUserPreferencesSpecific(user);
	}

	@Override
	public boolean saveToolPreference(Tool tool, UserPreference preference) {
		if ((tool == null) || (preference == null)) {
			return false;
		}
		List<UserPreference> list = new ArrayList<UserPreference>();
		list.add(preference);
		// With clear false, each given key is removed before the put, so a preference whose value
		// is null deletes the stored value instead of keeping the old one; the result of commit()
		// is returned.
		return saveToolPreferencesSpecific(tool, list, false);
	}

	@Override
	public boolean saveToolPreference(ToolModelView toolModelView, UserPreference preference) {
		if ((toolModelView == null) || (toolModelView.getTool() == null) || (preference == null)) {
			return false;
		}
		// The Tool overload runs its own null checks again before saving.
		return saveToolPreference(toolModelView.getTool(), preference);
	}

	@Override
	public boolean saveToolPreferences(Tool tool, List<UserPreference> preferences) {
		if ((tool == null) || (preferences == null)) {
			return false;
		}
		// A non-null empty list still commits, with no changes, and returns the commit result.
		return saveToolPreferencesSpecific(tool, preferences, false);
	}

	@Override
	public boolean saveToolPreferences(ToolModelView toolModelView, List<UserPreference> preferences) {
		if ((toolModelView == null) || (toolModelView.getTool() == null) || (preferences == null)) {
			return false;
		}
		return saveToolPreferences(toolModelView.getTool(), preferences);
	}

	@Override
	public boolean saveUserPreference(UserProfileBean user, UserPreference preference) {
		if ((user == null) || (preference == null)) {
			return false;
		}
		List<UserPreference> list = new ArrayList<UserPreference>();
		list.add(preference);
		return saveUserPreferencesSpecific(user, list, false);
	}

	@Override
	public boolean saveUserPreferences(UserProfileBean user, List<UserPreference> preferences) {
		if ((user == null) || (preferences == null)) {
			return false;
		}
		// Same per-key replace as the tool saves, but on the one user file.
		return saveUserPreferencesSpecific(user, preferences, false);
	}

}
