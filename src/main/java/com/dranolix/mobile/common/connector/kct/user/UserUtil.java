/*
 * Static checks of login input and server replies; none of them throws, and each answers false for
 * null or unparsable input.
 */
package com.dranolix.mobile.common.connector.kct.user;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtil {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /**
     * True when the body is a JSON object whose "ok" is true.
     */
    public static boolean getResponseOK(String response) {
        try {
            return new JSONObject(response).optBoolean("ok", false);
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isUserEmailValid(String email) {
        // Surrounding spaces are trimmed first, so an address typed with a trailing space still
        // passes.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isUserPasswordValid(String password) {
        // A password of only spaces is refused; nothing else about its length or content is
        // checked.
        return password != null && !password.trim().isEmpty();
    }
}
