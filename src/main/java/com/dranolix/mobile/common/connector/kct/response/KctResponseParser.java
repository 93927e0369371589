/*
 * Classifies a raw server reply as an error or a success and builds a KctResponse from it.
 * parseResponse(String) asks isErrorResponse first, then hands the text to parseErrorResponse or
 * parseGoodResponse. The String overloads handle non-JSON text, either a bare OK or anything else;
 * otherwise they build a JSONObject for the JSONObject overloads.
 */
package com.dranolix.mobile.common.connector.kct.response;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KctResponseParser extends ResponseParser {

    /**
     * An error key counts when it is present, even if its value is JSON null.
     */
    public static boolean isErrorResponse(JSONObject obj) {
        return obj.has(KctResponseFields.ERROR_CODE) || obj.has(KctResponseFields.ERROR);
    }

    /**
     * Checks only the first character without trimming, so leading whitespace makes an array count
     * as an object.
     */
    private static boolean isJSONArray(String jsonObject) {
        boolean response = false;
        if (jsonObject.startsWith("[")) {
            response = true;
        }
        return response;
    }

    /**
     * True when the text parses as a JSON object or, failing that, as a JSON array; plain text
     * such as OK gives false.
     */
    public static boolean isJSONValid(String jsonObject) {
        boolean response = false;
        try {
            new JSONObject(jsonObject);
            response = true;
        } catch (JSONException ex) {
            try {
                // e.g. in case JSONArray is valid as well...
                new JSONArray(jsonObject);
                response = true;
            } catch (JSONException ex1) {
                response = false;
            }
        }
        return response;
    }

    /**
     * Empty text and JSON arrays are not errors. An object is an error only when it has errorCode
     * or error. Any non-JSON text other than OK (trimmed, any case) is an error, so "ok " succeeds
     * and "Server down" fails. SneakyThrows lets a checked exception from the JSONObject
     * constructor pass undeclared.
     */
    @SneakyThrows
    public static boolean isErrorResponse(String strJSON) {
        boolean response = false;
        if (!strJSON.isEmpty()) {
            if (isJSONValid(strJSON)) {
                if (!isJSONArray(strJSON)) {
                    JSONObject jsonObject = new JSONObject(strJSON);
                    if (jsonObject.has(KctResponseFields.ERROR_CODE) || jsonObject.has(KctResponseFields.ERROR)) {
                        response = true;
                    }
                }
            } else {
                if (!strJSON.trim().toUpperCase().equals(KctResponseType.OK.getResponseCode())) {
                    response = true;
                }
            }
        }
        return response;
    }

    /**
     * Non-JSON text gives a bare GENERIC_ERROR response with every other field unset; valid JSON
     * here must be an object.
     */
    @SneakyThrows
    public static KctResponse parseErrorResponse(String strJSON) {
        KctResponse response;
        if (isJSONValid(strJSON)) {
            response = parseErrorResponse(new JSONObject(strJSON));
        } else {
            response = new KctResponse(KctResponseType.GENERIC_ERROR);
        }
        return response;
    }

    /**
     * The type comes from errorCode if present, else from error, else GENERIC_ERROR, and an
     * unmatched code also gives GENERIC_ERROR. For example, {"error":"not_found"} yields NOT_FOUND
     * with errorCode null, and serials defaults to an empty list.
     */
    public static KctResponse parseErrorResponse(JSONObject jsonObject) throws JSONException {
        String errorCode = getString(jsonObject, KctResponseFields.ERROR_CODE);
        String error = getString(jsonObject, KctResponseFields.ERROR);
        KctResponseType rt = KctResponseType.GENERIC_ERROR;
        if (errorCode != null) {
            rt = KctResponseType.getResponseTypeByCode(errorCode.toUpperCase());
        } else if (error != null) {
            rt = KctResponseType.getResponseTypeByCode(error.toUpperCase());
        }

        KctResponse response = new KctResponse(rt);
        response.setError(error);
        response.setErrorCode(errorCode);
        response.setSerials(getStringArray(jsonObject, KctResponseFields.SERIALS));
        response.setInvalidAttributes(getString(jsonObject, KctResponseFields.INVALID_ATTRIBUTES));

        response.setRes(getString(jsonObject, KctResponseFields.RES));
        response.setEmail(getString(jsonObject, KctResponseFields.EMAIL));
        response.setOk(getBooleanObj(jsonObject, KctResponseFields.OK));

        return response;
    }

    /**
     * Any text other than a trimmed, any-case OK must be a JSON object, or the JSONObject
     * constructor throws JSONException, as it does for empty text.
     */
    public static KctResponse parseGoodResponse(String strJSON) throws JSONException {
        KctResponse response;
        if (strJSON.trim().toUpperCase().equals(KctResponseType.OK.getResponseCode())) {
            response = new KctResponse(KctResponseType.OK);
            response.setOk(true);
        } else {
            response = parseGoodResponse(new JSONObject(strJSON));
        }
        return response;
    }

    /**
     * Returns null when ok is missing, or false with no error keys; only ok true yields an OK
     * response, carrying res and email.
     */
    public static KctResponse parseGoodResponse(JSONObject jsonObject) throws JSONException {
        KctResponse response = null;
        Boolean bOK = getBooleanObj(jsonObject, KctResponseFields.OK);
        if (bOK != null) {
            if (bOK) {
                response = new KctResponse(KctResponseType.OK);

                response.setRes(getString(jsonObject, KctResponseFields.RES));
                response.setEmail(getString(jsonObject, KctResponseFields.EMAIL));

                response.setOk(bOK);
            } else {
                if (isErrorResponse(jsonObject)) {
                    response = parseErrorResponse(jsonObject);
                }
            }
        }
        return response;
    }


    /**
     * Can return null through parseGoodResponse.
     */
    public static KctResponse parseResponse(String strJSON) throws JSONException {
        KctResponse response = null;
        if (isErrorResponse(strJSON)) {
            response = parseErrorResponse(strJSON);
        } else {
            response = parseGoodResponse(strJSON);
        }
        return response;
    }

    /**
     * Routing uses the error keys alone, so an object with ok true and an errorCode is still
     * treated as an error.
     */
    public static KctResponse parseResponse(JSONObject jsonObject) throws JSONException {
        KctResponse response = null;
        if (isErrorResponse(jsonObject)) {
            response = parseErrorResponse(jsonObject);
        } else {
            response = parseGoodResponse(jsonObject);
        }
        return response;
    }

}
