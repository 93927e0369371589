package com.dranolix.mobile.hub.feature;

/**
 * Lists different status code of a feature
 * 
 * NOTREADY indicate a feature is not inizilaized and cannot be used
 *
 */
public enum FeatureStatus {
	/**
	 * Each code equals its constant name.
	 */
	NOTREADY("NOTREADY"), READY_BUT_NOT_ACTIVE("READY_BUT_NOT_ACTIVE"), READY_AND_ACTIVE("READY_AND_ACTIVE");
	
	private final String code;
	
	FeatureStatus(String code){
		this.code = code;
	}
	
	public String getCode(){
		return code;
	}
	
	public String getProperty(){
		// Gives keys such as "kct_feature_status_NOTREADY".
		return "kct_feature_status_" + getCode();
	}
}
