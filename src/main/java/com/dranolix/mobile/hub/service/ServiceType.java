/*
 * Selects which backend variant services use; each variant has a code and a property key.
 */
package com.dranolix.mobile.hub.service;

public enum ServiceType {
	
	REAL("REAL", "khub.serviceType.real"),
	TEST("TEST", "khub.serviceType.test"),
	MOCK("MOCK", "khub.serviceType.mock");
	
	private final String code;
	private final String property;
	
	private ServiceType(String code, String property) {
		this.code		= code;
		this.property	= property;
	}
	
	/**
	 * Matches the code exactly and case-sensitively. Null or unknown codes, e.g. "real" or "X",
	 * fall back to REAL.
	 */
	public static ServiceType getServiceType(String code) {
		if(code != null) {
			for(ServiceType val : ServiceType.values()) {
				if(val.getCode().equals(code)) {
					return val;
				}
			}
		}
		return ServiceType.REAL;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getProperty() {
		return property;
	}

}
