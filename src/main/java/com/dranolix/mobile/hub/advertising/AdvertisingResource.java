/*
 * Holds one advertising entry, with its code lists filled by AdvertisingAdapter from the url JSON.
 */
package com.dranolix.mobile.hub.advertising;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingResource {

	private String code;
	private String name;
	/**
	 * Both lists start empty so getters return a list until a setter stores null; setters keep the
	 * passed list as is.
	 */
	private List<String> featureCodes = new ArrayList<String>();
	private List<String> toolModelCodes = new ArrayList<String>();
	private String lang;
	private String group;
	private Long id;
	private String url;

	/**
	 * Constant category label, independent of any field.
	 */
	public String getCategory() {
		return "advertising_resource";
	}

	public String getCode() {
		return code;
	}

	public List<String> getFeatureCodes() {
		return featureCodes;
	}

	public String getGroup() {
		return group;
	}

	public Long getId() {
		return id;
	}

	public String getLang() {
		return lang;
	}

	public String getName() {
		return name;
	}

	public List<String> getToolModelCodes() {
		return toolModelCodes;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFeatureCodes(List<String> featureCodes) {
		this.featureCodes = featureCodes;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setToolModelCodes(List<String> toolModelCodes) {
		this.toolModelCodes = toolModelCodes;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
