/*
 * Enumerates the known parameter keys. Each constant pairs a dotted storage key with its value
 * type and an image id, which every current constant leaves null.
 */
package com.dranolix.mobile.hub.params;

public enum KHubParamKey implements IParamKey {
    applicationUserLanguage        ("applicationSettings.currentLanguageCode", ParamType.STRING , null),
    settingsEnableAdvancedlog      ("param.settings.enableAdvancedLog", ParamType.BOOLEAN , null),
    temaType                       ("param.settings.tema", ParamType.STRING , null);

    private final String key;
    private final Integer imageId;
    private final ParamType type;

	/**
	 * The arguments come in the order key, type, imageId, which is not the order the fields are
	 * declared in.
	 */
	private KHubParamKey(String key, ParamType type, Integer imageId) {
		this.key = key;
        this.type = type;
		this.imageId = imageId;
	}

	@Override
	public Integer getImageId() {
		return imageId;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public ParamType getParamType() {
		return type;
	}
}
