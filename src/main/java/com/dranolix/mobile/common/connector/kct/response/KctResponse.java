/*
 * Result object that KctResponseParser fills from one server reply. The response type is fixed at
 * construction. Error text, error code, invalid attributes, ok flag, res, email, serials and tool
 * are set afterwards through setters and stay null until then. Callers branch on getResponseType
 * and read the other fields as needed.
 */
package com.dranolix.mobile.common.connector.kct.response;

import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class KctResponse {

    private final KctResponseType responseType;
    private String email;
    private String error;
    private String errorCode;
    private String invalidAttributes;
    private Boolean ok;
    private String res;
    private List<String> serials;
    private Tool tool;

    public KctResponse(KctResponseType responseType) {
        this.responseType = responseType;
        // serials starts as an empty list, so getSerials returns non-null until setSerials
        // replaces it.
        this.serials = new ArrayList<>();
    }

    /**
     * Uses valueOf to match the upper-cased code against constant names, which here equal the
     * response code strings. "tool_not_found" gives TOOL_NOT_FOUND, and an unknown or empty name
     * gives GENERIC_ERROR. The code must be non-null, since toUpperCase runs before the exception
     * is caught.
     */
    public static KctResponseType getResponseTypeByErrorCode(String errorCode) {
        KctResponseType rt;
        try {
            rt = KctResponseType.valueOf(errorCode.toUpperCase());
        } catch (IllegalArgumentException e) {
            rt = KctResponseType.GENERIC_ERROR;
        }
        return rt;
    }

    public String getEmail() {
        return email;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getInvalidAttributes() {
        return invalidAttributes;
    }

    public Boolean getOk() {
        return ok;
    }

    public String getRes() {
        return res;
    }

    public KctResponseType getResponseType() {
        return this.responseType;
    }

    public List<String> getSerials() {
        return serials;
    }

    public Tool getTool() {
        return tool;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setInvalidAttributes(String invalidAttributes) {
        this.invalidAttributes = invalidAttributes;
    }

    public void setOk(Boolean ok) {
        this.ok = ok;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setSerials(List<String> serials) {
        this.serials = serials;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }


    /**
     * ok and tool are not included in the text.
     */
    @Override
    public String toString() {
        return "KctResponse{" +
                "responseType=" + responseType +
                ", error='" + error + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", invalidAttributes='" + invalidAttributes + '\'' +
                ", serials=" + serials +
                ", res='" + res + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
