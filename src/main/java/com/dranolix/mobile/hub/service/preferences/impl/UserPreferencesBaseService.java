package com.dranolix.mobile.hub.service.preferences.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.preference.ToolPreferenceEnum;
import com.dranolix.mobile.hub.preference.UserPreference;
import com.dranolix.mobile.hub.preference.UserPreferenceBoolean;
import com.dranolix.mobile.hub.preference.UserPreferenceDouble;
import com.dranolix.mobile.hub.preference.UserPreferenceEnum;
import com.dranolix.mobile.hub.preference.UserPreferenceInt;
import com.dranolix.mobile.hub.preference.UserPreferenceString;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.preferences.UserPreferencesService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class that implements methods to manage user preferences with SharedPreferences.
 */

public abstract class UserPreferencesBaseService extends ServiceBase implements UserPreferencesService {
	
	/**
	 * Tag for logging.
	 */
	public static final String TAG = "UserPreferencesService";

	/**
	 * Prefix of the platform preferences for user preferences.
	 */
	private static final String USER_SHARED_PREFERENCE_PREFIX = "user_preferences";
	
	/**
	 * Prefix of the platform preferences for tool preferences.
	 */
	private static final String TOOL_SHARED_PREFERENCE_PREFIX = "tool_preferences";
	
	/**
	 * Creates a UserPreferencesBaseService.
	 * 
	 * @param context Applicative context.
	 * @param debug Debug mode (<code>true</code>) or normal mode (<code>false</code>). 
	 */
	public UserPreferencesBaseService(Context context, boolean debug) {
		super(context, debug);
	}
	
	/**
	 * Creates a UserPreferencesBaseService.
	 * 
	 * @param context Main context.
	 * @param debug Debug mode (<code>true</code>) or normal mode (<code>false</code>). 
	 */
	public UserPreferencesBaseService(MainContext context, boolean debug) {
		super(context, debug);
	}

	/**
	 * Get the name of the specific SharedPreference for the specified tool.
	 * 
	 * @param tool The tool
	 * @return The name of the SharedPreference.
	 */
	private String getToolSharedPreference(final Tool tool) {		
		// One file per tool, named from its id: a tool with id 42 uses "tool_preferences_42". Keys
		// in different tools' files never collide.
		return TOOL_SHARED_PREFERENCE_PREFIX + "_" + String.valueOf(tool.getId());
	}

	/**
	 * Get the name of the specific SharedPreference for the specified user.
	 * 
	 * @param user The user
	 * @return The name of the SharedPreference.
	 */
	private String getUserSharedPreference(UserProfileBean user) {
		// Every user maps to the same single file, because the user argument does not affect the
		// name. Its name equals the prefix, so deleteSavedData still matches it.
		return USER_SHARED_PREFERENCE_PREFIX;
	}

	/**
	 * Loads the specified preferences for the specified tool.
	 * 
	 * @param tool The tool.
	 * @param tpes The different preferences to be loaded.
	 * @return Returns a list containing the requested preferences.
	 */
	private List<UserPreference> loadToolPreferencesSpecific(final Tool tool,
			final List<ToolPreferenceEnum> tpes) {
		
		// Result.
		List<UserPreference> preferences = new ArrayList<UserPreference>();
		
		// Specific shared preferences for the tool.
		String stp = getToolSharedPreference(tool);
		SharedPreferences sharedPreferences = mainContext.getContext().getSharedPreferences(stp, Context.MODE_PRIVATE);
		
		// Retrieving the specified preferences.
		for (ToolPreferenceEnum tpe : tpes) {
			
			// Checking if the preference can be set by the tool.
			if (tpe.isToolPreference()) {
				
				// Retrieving the value of the preference.
				if (sharedPreferences.contains(tpe.getKey())) {
					// up stays null for a type with no case here, so such a key is left out of the
					// result rather than added empty.
					UserPreference up = null;
					boolean booleanValue;
					String stringValue;
					Double doubleValue;
					int intValue;
					switch (tpe.getType()) {
					case BOOLEAN:
						// The fallback values in this switch are not returned, because contains()
						// was checked first. The stored entry must have been written with the put
						// method matching its declared type.
						booleanValue = sharedPreferences.getBoolean(tpe.getKey(), false);
						UserPreferenceBoolean upb = new UserPreferenceBoolean(tpe);
						upb.setValue(booleanValue);
						up = upb;
						break;
					case STRING:
						stringValue = sharedPreferences.getString(tpe.getKey(), null);
						UserPreferenceString ups = new UserPreferenceString(tpe);
						ups.setValue(stringValue);
						up = ups;
						break;
					case INTEGER:
						intValue = sharedPreferences.getInt(tpe.getKey(), -1);
						UserPreferenceInt upi = new UserPreferenceInt(tpe);
						upi.setValue(intValue);
						up = upi;
						break;
					case DOUBLE:
						// Doubles are stored as strings.
						doubleValue = Double.parseDouble(sharedPreferences.getString(tpe.getKey(), null));
						UserPreferenceDouble upd = new UserPreferenceDouble(tpe);
						upd.setValue(doubleValue);
						up = upd;
						break;
					default:
						break;
					}
					// The result holds only the keys that are present. It can be shorter than
					// tpes, and down to empty, while keeping tpes order.
					if (up != null) {
						preferences.add(up);
					}
				}
			}
			
		}
				
		// Returns the list of the requested preferences.
		return preferences;
	}
		
	/**
	 * Loads the specified preferences for the specified user.
	 * 
	 * @param user The user.
	 * @param upes The different preferences to be loaded.
	 * @return Returns a list containing the requested preferences.
	 */
	public List<UserPreference> loadUserPreferencesSpecific(final UserProfileBean user, final List<UserPreferenceEnum> upes) {
		
		// Result.
		List<UserPreference> preferences = new ArrayList<UserPreference>();
		
		// Specific shared preferences for the user.
		String sup = getUserSharedPreference(user);
		SharedPreferences sharedPreferences = mainContext.getContext().getSharedPreferences(sup, Context.MODE_PRIVATE);
		
		// Retrieving the specified preferences.
		for (UserPreferenceEnum upe : upes) {
			
			// Checking if the preference can be set by the user.
			if (upe.isUserPreference()) {
				
				// Retrieving the value of the preference.
				if (sharedPreferences.contains(upe.getKey())) {
					// Same rules as the tool loader, but filtered by isUserPreference() and read
					// from the shared user file.
					UserPreference up = null;
					boolean booleanValue;
					String stringValue;
					Double doubleValue;
					int intValue;
					switch (upe.getType()) {
					case BOOLEAN:
						
						// Retrieving boolean value.
						booleanValue = sharedPreferences.getBoolean(upe.getKey(), false);
						UserPreferenceBoolean upb = new UserPreferenceBoolean(upe);
						upb.setValue(booleanValue);
						up = upb;
						break;
					case STRING:
						
						// Retrieving string value.
						stringValue = sharedPreferences.getString(upe.getKey(), null);
						UserPreferenceString ups = new UserPreferenceString(upe);
						ups.setValue(stringValue);
						up = ups;
						break;
					case INTEGER:
						
						// Retrieving integer value.
						intValue = sharedPreferences.getInt(upe.getKey(), -1);
						UserPreferenceInt upi = new UserPreferenceInt(upe);
						upi.setValue(intValue);
						up = upi;
						break;
					case DOUBLE:
						
						// Retrieving double value, stored as a string.
						doubleValue = Double.parseDouble(sharedPreferences.getString(upe.getKey(), null));
						UserPreferenceDouble upd = new UserPreferenceDouble(upe);
						upd.setValue(doubleValue);
						up = upd;
						break;
					default:
						break;
					}
					if (up != null) {
						preferences.add(up);
					}
				}
			}
			
		}
				
		// Returns the list of the requested preferences.
		return preferences;
	}

	/**
	 * Saves the specified preferences for the shared preference file specified, with the option to clear the file.
	 * 
	 * @param sharedPreferenceFileName The shared preference file name.
	 * @param preferences The preferences to save.
	 * @param clear <code>true</code> to start with an empty preferences file, <code>false</code> otherwise.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	private boolean savePreferencesSpecific(final String sharedPreferenceFileName, final List<UserPreference> preferences, boolean clear) {
		
		// Get the editor.
		SharedPreferences.Editor editor = mainContext.getContext().getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE).edit();
		
		// Cleaning the shared preferences file if needed.
		if (clear) {
			// An editor applies clear() before the puts from the same commit, so after saving only
			// the listed preferences remain in the file.
			editor.clear();
		}
		
		// Not null preferences.
		if (preferences != null) {

			// Saving the different preferences.
			for (UserPreference preference : preferences) {
				
				// Removing the preference.
				if (!clear) {
					// When not clearing, the key is removed first. A preference whose value is
					// null is then deleted from the file, since nothing is put back for it.
					editor.remove(preference.getPreferencesEnum().getKey());
				}
				
				// Saving the value of the preference.		
				switch (preference.getType()) {
				case BOOLEAN:
					// getType() must agree with the concrete subclass, because this cast runs
					// before the instanceof check.
					UserPreferenceBoolean upb = (UserPreferenceBoolean) preference;
					if (upb.getValue() != null) {
						if (preference instanceof UserPreferenceBoolean) {
							editor.putBoolean(preference.getPreferencesEnum().getKey(), upb.getValue());
						}
					}
					break;
				case STRING:
					UserPreferenceString ups = (UserPreferenceString) preference;
					if (ups.getValue() != null) {
						if (preference instanceof UserPreferenceString) {
							editor.putString(preference.getPreferencesEnum().getKey(), ups.getValue());
						}
					}
					break;
				case INTEGER:
					UserPreferenceInt upi = (UserPreferenceInt) preference;
					if (upi.getValue() != null) {
						if (preference instanceof UserPreferenceInt) {
							editor.putInt(preference.getPreferencesEnum().getKey(), upi.getValue());
						}
					}
					break;
				case DOUBLE:
					UserPreferenceDouble upd = (UserPreferenceDouble) preference;
					if (upd.getValue() != null) {
						if (preference instanceof UserPreferenceDouble) {
							// Doubles are stored as strings; the loaders parse them back with
							// Double.parseDouble.
							String value = Double.toString(upd.getValue());
							editor.putString(preference.getPreferencesEnum().getKey(), value);
						}
					}
					break;
				default:
					break;
				}				
				
			}
		
		}
		
		// Committing the changes.
		return editor.commit();
	}

	@Override
	public String getTAG() {
		return TAG;
	}

	/**
	 * No cache is kept: every load reopens the preference file.
	 */
	@Override	
	public void invalidateCache() {
		// Nothing to do.
	}
	
	@Override
	public void init(boolean clean) {
		// Nothing to do.
	}
	
	/**
	 * Method to retrieve the specified preference for the specified tool.
	 * 
	 * @param tool The tool.
	 * @param tpe The preference type to be retrieved.
	 * @return The requested preference. If no specified preference is found,
	 * returns <code>null</code>.
	 */
	public UserPreference loadToolPreferencesSpecific(final Tool tool, final ToolPreferenceEnum tpe) {
		
		// Creates a list.
		List<ToolPreferenceEnum> list = new ArrayList<ToolPreferenceEnum>();
		list.add(tpe);
		
		// Retrieves the preference.
		List<UserPreference> tupl = loadToolPreferencesSpecific(tool, list);
		if ((tupl != null) && (tupl.size() > 0)) {
			// The list was built from one enum, so at most one element can come back. The result
			// is null when the key is absent or tpe is not a tool preference.
			return tupl.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Method to retrieve the preferences for the specified tool.
	 * 
	 * @param tool The tool which preferences have to be retrieved.
	 * @return The list of all the preferences. If no preferences are specified,
	 * returns an empty list of preferences.
	 */
	public List<UserPreference> loadToolPreferencesSpecific(final Tool tool) {
		// All enum values are passed. The loader drops those that isToolPreference() rejects.
		return loadToolPreferencesSpecific(tool, Arrays.asList(ToolPreferenceEnum.values()));
	}

	/**
	 * Method to retrieve the specified preference for the specified user.
	 * 
	 * @param user The user.
	 * @param upe The preference type to be retrieved.
	 * @return The requested preference. If no specified preference is found,
	 * returns <code>null</code>.
	 */
	public UserPreference loadUserPreferencesSpecific(final UserProfileBean user, final UserPreferenceEnum upe) {
		
		// Creates a list.
		List<UserPreferenceEnum> list = new ArrayList<UserPreferenceEnum>();
		list.add(upe);
		
		// Retrieves the preference.
		List<UserPreference> tupl = loadUserPreferencesSpecific(user, list);
		if ((tupl != null) && (tupl.size() > 0)) {
			// The result is null when the key is absent or upe is not a user preference.
			return tupl.get(0);
		} else {
			return null;
		}
	}

	/**
	 * Method to retrieve the preferences for the specified user.
	 * 
	 * @param user The user which preferences have to be retrieved.
	 * @return The list of all the preferences. If no preferences are specified,
	 * returns an empty list of preferences.
	 */
	public List<UserPreference> loadUserPreferencesSpecific(final UserProfileBean user) {
		return loadUserPreferencesSpecific(user, Arrays.asList(UserPreferenceEnum.values()));
	}

	/**
	 * Method to save the specified preference for the specified tool, only if its value is not null.
	 * 
	 * @param tool The tool.
	 * @param preferences The list of preferences to be saved.
	 * @param clear <code>true</code> to clear the preference file before saving, <code>false</code> otherwise.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveToolPreferencesSpecific(final Tool tool, final List<UserPreference> preferences, boolean clear) {
		// With clear true, every key in this tool's file is wiped, including keys not in the list.
		// A null list with clear true leaves the file empty.
		String stp = getToolSharedPreference(tool);
		return savePreferencesSpecific(stp, preferences, clear);
	}

	/**
	 * Method to save the specified preference for the specified user, only if its value is not null.
	 * 
	 * @param user The user.
	 * @param preferences The list of preferences to be saved.
	 * @param clear <code>true</code> to clear the preference file before saving, <code>false</code> otherwise.
	 * @return <code>true</code> if the request is successful, <code>false</code> otherwise.
	 */
	public boolean saveUserPreferencesSpecific(final UserProfileBean user, final List<UserPreference> preferences, boolean clear) {
		// Writes go to the one shared user file, so saving with clear true wipes it for every
		// user.
		String sup = getUserSharedPreference(user);
		return savePreferencesSpecific(sup, preferences, clear);
	}
	
	@Override
	public void deleteSavedData() {

		// Getting the android shared preference folder.
		File sharedPrefFolder = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, "shared_prefs");
		
		// Removing the preference files.
		if (sharedPrefFolder.exists() && sharedPrefFolder.isDirectory()) {
			
			for (File f : sharedPrefFolder.listFiles()) {
				
				// Files on disk carry an ".xml" suffix, such as "tool_preferences_42.xml", which
				// startsWith still matches. Any other preference file whose name begins with
				// either prefix is deleted too.
				if (f.getName().startsWith(USER_SHARED_PREFERENCE_PREFIX) ||
					f.getName().startsWith(TOOL_SHARED_PREFERENCE_PREFIX)) {
					f.delete();
				}
			}
		}
	}
}
