/*
 * Feature-group and feature lookup failures for the KCT connector, built on KctException so they
 * carry a message, a translation property, a response and a parent chain. The public constants are
 * single shared instances; each pairs a message with a property and a response built from a
 * KctResponseType. The overrides only narrow the return type so chained setters keep this class.
 */
package com.dranolix.mobile.common.connector.kct.exceptions;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class KctFeatureException extends KctException {
    private static final long serialVersionUID = 1L;

    /**
     * Each constant is created once when the class loads; setExceptionDetails, setParent and
     * redirectTo change that one object in place.
     */
    public static final KctFeatureException getFeatureGroupsError = new KctFeatureException("Get feature groups error", "exception.kct.feature.getFeatureGroupsError", KctResponseType.GENERIC_ERROR);
    public static final KctFeatureException getFeatureGroupsNotAuthorized = new KctFeatureException("Get feature groups not authorized", "exception.kct.feature.getFeatureGroupsNotAuthorized", KctResponseType.NOT_AUTHORIZED);
    public static final KctFeatureException getFeatursError = new KctFeatureException("Get featurs error", "exception.kct.feature.getFeatursError", KctResponseType.GENERIC_ERROR);

    public KctFeatureException(String message, String property) {
        super(message, property);
    }

    public KctFeatureException(String message, String property, KctResponse response) {
        super(message, property, response);
    }

    public KctFeatureException(String message, String property,
            KctResponseType kctResponseType) {
        super(message, property, kctResponseType);
    }

    @Override
    public KctFeatureException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);
        return this;
    }

    @Override
    public KctFeatureException setParent(KctException newParent) {
        super.setParent(newParent);
        return this;
    }

}
