/*
 * Static helpers behind the advertising policy. Tool models are taken from ToolModelView lists and
 * deduplicated, each is looked up in the advertising service through MainContext to gather codes
 * to advertise, codes the user already owns are removed, and random picks choose a tool and a
 * feature. Sets are used for deduplication, so the order of returned lists is not the input order.
 */
package com.dranolix.mobile.hub.advertising;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.hub.context.MainContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdvertisingUtil {

	/**
	 * Joins the unique codes with "_console" stripped, so "stak" and "stak_console" both become
	 * "stak"; the join order follows HashSet iteration.
	 */
	public static String getListProductInString(List<ToolModelView> toolModelViewList) {
		String result = "";
		List<String> uniqueTools = getUniqueToolCodeListNoConsole(toolModelViewList);
		for (String tool : uniqueTools) {
			result = result.concat("," + tool);
		}
		if (!result.isEmpty()) {
			result = result.substring(1); // remove first comma
		}
		return result;
	}

	/**
	 * Deduplicates the candidates, then removes each owned code; candidates [mavik, stak, mavik]
	 * with owned [stak] give [mavik].
	 */
	public static List<String> getListRemoveMyProducts(List<ToolModelView> toolModelViewList, List<String> tools) {
		List<String> uniqueTools = getUniqueToolCodeList(toolModelViewList);
		Set<String> set1 = new HashSet<String>(tools);
		List<String> filteredTool = new ArrayList<String>(set1);
		for (String toolSingle : uniqueTools) {
			filteredTool.remove(toolSingle);
		}
		return filteredTool;
	}


	/**
	 * Takes the text between the last '/' and the last '_', then strips "_adv": "x/stak_adv_1.png"
	 * gives "stak_adv", then "stak". No '_' gives "". The last '_' must come after the last '/'.
	 */
	public static String getModelFromLink(String ar) {

		String k = ar;
		int from = k.lastIndexOf("/");
		from = from + 1;
		int to = k.lastIndexOf("_");
		String mystring = (to >= 0 ? k.substring(from, to) : "");
		mystring = mystring.replace("_adv", "");
		return mystring;
	}

	public static String getRandomAdvertising(List<ToolModelView> tmv) {

		String code = "";

		if (tmv.size() > 0) {
			Random r = new Random();
			// The bound reduces to size, so the index is uniform in 0..size-1; size 3 gives 0, 1
			// or 2.
			int randomNumber = 0 + r.nextInt((tmv.size() - 1 - 0) + 1);
			code = tmv.get(randomNumber).getToolModel().getCode();
		}
		return code;
	}

	/**
	 * Only the first resource returned for the code contributes features; none found gives "".
	 */
	public static String getRandomFeatureAdvertising(String gymkana_code) {
		
		// toolmodel code = gymkana_code
		List<String> featuresAd = new ArrayList<String>();

		List<AdvertisingResource> advResource = MainContext.getInstance().getMainServices()
				.getAdvertisingService().getAdvertisingResources(gymkana_code, null);
		if (advResource != null && advResource.size() > 0) {
			featuresAd.addAll(advResource.get(0).getFeatureCodes());
		}
		String myFeature = getRandomProductAdvertising(featuresAd);
		return myFeature;
	}

	public static String getRandomProductAdvertising(List<String> randomToolModels) {
		String toolModelRandomCode = "";
		if (randomToolModels.size() > 0) {
			Random r = new Random();
			int randomNumber = 0 + r.nextInt((randomToolModels.size() - 1 - 0) + 1);
			toolModelRandomCode = randomToolModels.get(randomNumber);
		}
		return toolModelRandomCode;
	}

	/**
	 * Calls the advertising service once per model and appends the first resource's tool codes,
	 * keeping duplicates for getListRemoveMyProducts to collapse.
	 */
	public static List<String> getToolArray(List<ToolModel> listToolModel) {
		List<String> tools = new ArrayList<String>();
		for (ToolModel tm : listToolModel) {
			List<AdvertisingResource> arl = MainContext.getInstance().getMainServices()
					.getAdvertisingService().getAdvertisingResources(tm.getCode(), null);
			if (arl != null && arl.size() > 0) {
				tools.addAll(arl.get(0).getToolModelCodes());
			}

		}
		return tools;
	}

	public static List<String> getUniqueToolCodeList(List<ToolModelView> toolModelViewList) {
		List<String> list = new ArrayList<String>();
		for (ToolModelView tmv : toolModelViewList) {
			list.add(tmv.getToolModel().getCode());
		}
		Set<String> set = new HashSet<String>(list);
		List<String> result = new ArrayList<String>(set);
		return result;
	}
	
	public static List<String> getUniqueToolCodeListNoConsole(List<ToolModelView> toolModelViewList) {
		List<String> list = new ArrayList<String>();
		for (ToolModelView tmv : toolModelViewList) {
			list.add(tmv.getToolModel().getCode().replace("_console", ""));
		}
		Set<String> set = new HashSet<String>(list);
		List<String> result = new ArrayList<String>(set);
		return result;
	}

	/**
	 * Views without a tool model are skipped before deduplication by equals.
	 */
	public static List<ToolModel> getUniqueToolModelList(List<ToolModelView> toolModelViewList) {
		List<ToolModel> list = new ArrayList<ToolModel>();
		for (ToolModelView tmv : toolModelViewList) {
			if (tmv.getToolModel() != null) {
				list.add(tmv.getToolModel());
			}
		}
		list = removeDuplicates(list);
		return list;
	}

	/**
	 * Removes later duplicates in place and returns the same list; j-- and size-- keep indices
	 * aligned, so [A,B,A,A] becomes [A,B] while the first occurrence stays.
	 */
	public static List<ToolModel> removeDuplicates(List<ToolModel> listToolModel) {

		int size = listToolModel.size();
		for (int i = 0; i < size; ++i) {
			for (int j = i + 1; j < size; ++j) {
				if (listToolModel.get(i).equals(listToolModel.get(j))) {
					listToolModel.remove(j--);
					size--;
				}
			}
		}
		return listToolModel;
	}

}
