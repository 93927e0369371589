package com.dranolix.mobile.hub.service.preferences;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.preference.ToolPreferenceEnum;
import com.dranolix.mobile.hub.preference.UserPreference;
import com.dranolix.mobile.hub.preference.UserPreferenceEnum;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

/**
 * Interface to define the service to manage the user preferences.
 */

public interface UserPreferencesService extends Service {

	/**
	 * Method to retrieve the specified preference for the specified tool.
	 * 
	 * @param tool The tool.
	 * @param tpe The preference type to be retrieved.
	 * @return The requested preference. If no specified preference is found,
	 * returns <code>null</code>.
	 */
	public UserPreference getToolPreference(Tool tool, ToolPreferenceEnum tpe);
	
	/**
	 * Method to retrieve the specified preference for the specified tool model view.
	 * 
	 * @param toolModelView The tool model view containing the tool.
	 * @param tpe The preference type to be retrieved.
	 * @return The requested preference. If no specified preference is found,
	 * returns <code>null</code>.
	 */
	public UserPreference getToolPreference(ToolModelView toolModelView, ToolPreferenceEnum tpe);
	
	/**
	 * Method to retrieve the preferences for the specified tool.
	 * 
	 * @param tool The tool which preferences have to be retrieved.
	 * @return The list of all the preferences. If no preferences are specified,
	 * returns an empty list of preferences.
	 */
	public List<UserPreference> getToolPreferences(Tool tool);
	
	/**
	 * Method to retrieve the preferences for the specified tool model view.
	 * 
	 * @param toolModelView The tool model view which contains the tool which preferences have to be retrieved.
	 * @return The list of all the preferences. If no preferences are specified,
	 * returns an empty list of preferences.
	 */
	public List<UserPreference> getToolPreferences(ToolModelView toolModelView);
	
	/**
	 * Method to retrieve the specified preference for the specified user.
	 * 
	 * @param user The user.
	 * @param upe The preference type to be retrieved.
	 * @return The requested preference. If no specified preference is found,
	 * returns <code>null</code>.
	 */
	public UserPreference getUserPreference(UserProfileBean user, UserPreferenceEnum upe);
	
	/**
	 * Method to retrieve the preferences for the specified user.
	 * 
	 * @param user The user which preferences have to be retrieved.
	 * @return The list of all the preferences. If no preferences are specified,
	 * returns an empty list of preferences.
	 */
	public List<UserPreference> getUserPreferences(UserProfileBean user);
	
	/**
	 * Method to save the specified preference for the specified tool, only if its value is not null.
	 * 
	 * @param tool The tool.
	 * @param preference The preference to be saved.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveToolPreference(Tool tool, UserPreference preference);
	
	/**
	 * Method to save the specified preference for the tool contained in the specified tool model view,
	 * only if its value is not null.
	 * 
	 * @param toolModelView The tool model view containing the tool.
	 * @param preference The preference to be saved.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveToolPreference(ToolModelView toolModelView, UserPreference preference);

	/**
	 * Method to save all the tool's preferences, only if their value is not null.
	 * 
	 * @param tool The tool.
	 * @param preferences The list of the preferences to be saved.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveToolPreferences(Tool tool, List<UserPreference> preferences);
	
	/**
	 * Method to save all the tool's preferences for the tool contained in the specified tool model view,
	 * only if their value is not null.
	 * 
	 * @param toolModelView The tool model view containing the tool.
	 * @param preferences The list of the preferences to be saved.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveToolPreferences(ToolModelView toolModelView, List<UserPreference> preferences);
	
	/**
	 * Method to update the specified preference for the specified user, only if its value is not null.
	 * 
	 * @param user The user.
	 * @param preference The preference to be saved.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveUserPreference(UserProfileBean user, UserPreference preference);
	
	/**
	 * Method to update all the user's preferences, only if their value is not null.
	 * 
	 * @param user The user which different preferences have to be updated.
	 * @param preferences The list of the preferences to be updated.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveUserPreferences(UserProfileBean user, List<UserPreference> preferences);

}
