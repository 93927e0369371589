package com.dranolix.mobile.hub.service.preferences.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.preferences.UserPreferencesService;

/**
 * Factory for the user preferences service.
 */

public class UserPreferencesServiceFactory {
	
	/**
	 * Creates the User Preferences Service.
	 * 
	 * @param type Type of the service.
	 * @param mainContext Main context of the application.
	 * @param debug Debug mode (<code>true</code>) or normal mode (<code>false</code>). 
	 * @return The created service.
	 */
	public static UserPreferencesService create(final ServiceType type, MainContext mainContext, boolean debug) {
		
		// Create the service.
		UserPreferencesService result = new UserPreferencesBusinessService(mainContext, debug);
		
		// Returns the result.
		return result;
	}

}
