/*
 * Immutable wrapper for the result type of a Noonic call. toString exists for logging.
 */
package com.dranolix.mobile.hub.request.email.noonic;

public class NoonicResponse {

    private final NoonicResponseType responseType;

    public NoonicResponse(NoonicResponseType responseType) {
        this.responseType = responseType;
    }

    public NoonicResponseType getResponseType() {
        return responseType;
    }

    @Override
    public String toString() {
        return "NoonicResponse{responseType=" + responseType + '}';
    }
}
