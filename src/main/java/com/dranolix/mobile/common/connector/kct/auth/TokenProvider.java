/*
 * Contract for holding, checking and clearing an access token, with a user context used for
 * renewal.
 */
package com.dranolix.mobile.common.connector.kct.auth;

import com.dranolix.mobile.common.connector.kct.context.UserContext;

public interface TokenProvider {

    boolean existToken();

    TokenResult getToken();

    void invalidateToken();

    void setToken(String accessToken);

    void setUserContext(UserContext userContext);
}
