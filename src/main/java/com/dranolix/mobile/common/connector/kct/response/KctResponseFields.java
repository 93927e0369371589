/*
 * JSON key names that KctResponseParser looks up when turning a server reply into a KctResponse;
 * both its error and success paths use them.
 */
package com.dranolix.mobile.common.connector.kct.response;

public class KctResponseFields {

    public static final String ERROR = "error";

    public static final String ERROR_CODE = "errorCode";

    public static final String INVALID_ATTRIBUTES = "invalidAttributes";

    public static final String SERIALS = "serials";

    public static final String OK = "ok";

    public static final String RES = "res";

    public static final String EMAIL = "email";
}
