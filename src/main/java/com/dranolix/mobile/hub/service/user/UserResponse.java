/*
 * Pairs a user-facing result type with the KctResponse behind it. Whichever constructor is used,
 * the two fields always end up set and non-null.
 */
package com.dranolix.mobile.hub.service.user;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

/**
 * Result of a user operation. It always carries a KctResponse, so callers can read its serials and
 * error code whatever the outcome.
 */
public class UserResponse {

    private final UserResponseType responseType;
    private final KctResponse kctResponse;

    /**
     * For results decided in the app: the KctResponse holds the matching KCT type.
     */
    public UserResponse(UserResponseType responseType) {
        this.responseType = responseType;
        // Builds a KctResponse from the type's own KCT type. For example, SAVE_USER_ERROR gets a
        // GENERIC_ERROR KctResponse, while responseType stays SAVE_USER_ERROR.
        this.kctResponse = new KctResponse(responseType.getKctResponseType());
    }

    /**
     * For server results. A null response counts as GENERIC_ERROR.
     */
    public UserResponse(KctResponse kctResponse) {
        this.kctResponse = (kctResponse != null) ? kctResponse : new KctResponse(KctResponseType.GENERIC_ERROR);
        // The type is derived from the KCT type, e.g. USER_NOTFOUND gives AUTH_USER_NOTFOUND. The
        // original KctResponse is kept, so the exact KCT type stays readable.
        this.responseType = UserResponseType.getByKctResponseType(this.kctResponse.getResponseType());
    }

    public KctResponse getKctResponse() {
        return kctResponse;
    }

    public UserResponseType getResponseType() {
        return responseType;
    }

    @Override
    public String toString() {
        return "UserResponse{" +
                "responseType=" + responseType +
                ", kctResponse=" + kctResponse +
                '}';
    }
}
