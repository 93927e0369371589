package com.dranolix.mobile.common.connector.kct.api;

/**
 * Represents the Method resource to obtain the kct api method with the server.
 *
 */
public enum KctApiType {

    // enum declaration with name and base url
    STAGING(       "Test",       "https://staging.server.example",    "commmon.connector.kct.api.stagingServer", "Server KCT staging"),
    PRODUCTION(    "Production", "https://api.server.example",         "commmon.connector.kct.api.productionServer", "Server KCT production"),
    /**
     * MOCK is the only type with an empty base URL. getBaseUrl returns "" for it, not null.
     */
    MOCK(         "Mock",       "",                               "commmon.connector.kct.api.mockServer", "Server KCT mock");

    /**
     * This field shadows nothing: Enum.name() still returns the constant, such as "STAGING", while
     * getName() returns this display value, such as "Test".
     */
    private final String name;
    private final String baseUrl;
    private final String translationProperty;
    private final String description;

   /**
    * Creates an enum KctApiType with the passed name, and the baseUrl, translationProperty and description.
    *
    * @param name The kct api name
    * @param baseUrl The kct api base url
    * @param translationProperty the kct api translation property
    * @param description the kct api description
    */
    KctApiType(String name, String baseUrl, String translationProperty, String description) {
        this.name = name;
        this.baseUrl = baseUrl;
        this.translationProperty = translationProperty;
        this.description = description;
    }

    /**
     * Returns the current kct api's base url.
     *
     * @return A string representing the kct api's base url.
     */
    public String getBaseUrl() {
        return ServerUrl.of(baseUrl);
    }

    /**
     * @return the description for the kct api type option
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the Name of the kct api
     */
    public String getName() {
        return name;
    }

    /**
     * @return the translation property for the kct api
     */
    public String getTranslationProperty() {
        return translationProperty;
    }

    @Override
    public String toString() {
        // Overriding toString means string concatenation shows this debug form, not the constant
        // name. Use name() for the constant or getName() for the display name.
        final StringBuffer sb = new StringBuffer("KctApiType{");
        sb.append("name='").append(name).append('\'');
        sb.append(", baseUrl='").append(baseUrl).append('\'');
        sb.append(", translationProperty='").append(translationProperty).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
