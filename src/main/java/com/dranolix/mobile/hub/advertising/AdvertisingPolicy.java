/*
 * Builds the query string for one advertisement from the tool models a user owns. Codes advertised
 * for those models are collected, the user's own codes are removed, one remaining tool is picked
 * at random, then one feature advertised for that tool.
 */
package com.dranolix.mobile.hub.advertising;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public class AdvertisingPolicy {

	public static String applyPolicy(UserProfileBean profile, List<ToolModelView> toolModelViewList) {
		List<ToolModel> uniqueToolModels = AdvertisingUtil
				.getUniqueToolModelList(toolModelViewList);
		List<String> toolsAdvertising = AdvertisingUtil
				.getToolArray(uniqueToolModels);
		List<String> filteredList = AdvertisingUtil
				.getListRemoveMyProducts(toolModelViewList,
						toolsAdvertising);
		String tool = AdvertisingUtil
				.getRandomProductAdvertising(filteredList);
		String suppl = AdvertisingUtil
				.getRandomFeatureAdvertising(tool);
		// For example tool "stak" with no features gives "?tool=stak&feature="; with no candidates
		// both values are empty.
		return "?tool="+tool+"&feature="+suppl;
	}

}
