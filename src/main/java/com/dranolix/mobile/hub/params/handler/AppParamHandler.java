/*
 * Reacts to parameter changes by reloading the language context when the user language key is
 * among the changed keys. The first-time call does nothing.
 */
package com.dranolix.mobile.hub.params.handler;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.params.IParamKey;
import com.dranolix.mobile.hub.params.KHubParamKey;

import java.util.ArrayList;
import java.util.List;

public class AppParamHandler extends ChangeParamHandlerBase {

    /**
     * The list is static, so all instances share it, and each constructor call adds the language
     * key to it again.
     */
    private static List<IParamKey> monitoredParamsList = new ArrayList<IParamKey>();


	public AppParamHandler(MainContext context) {
		// The list is passed to the base before the key is added; this works because the base
		// keeps the same list reference.
		super(context, monitoredParamsList);
        monitoredParamsList.add(KHubParamKey.applicationUserLanguage);
	}

	@Override
	public void handleSpecific (boolean firstTime, List<IParamKey> changedParamKeyList) {
		if (!firstTime) {
			for (IParamKey key : changedParamKeyList) {
				if (key == KHubParamKey.applicationUserLanguage) {
					getMainContext().getLanguageContext().loadFromParameters();
					// The break means one reload happens even if the key appears several times.
					break;
				}
			}
		}
	}
}
