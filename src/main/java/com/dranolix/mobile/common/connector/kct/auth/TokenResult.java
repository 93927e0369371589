/*
 * Immutable pair of a token string and a result type, as built by TokenProviderBase; the token may
 * be null, and then existToken reports false whatever the type says.
 */
package com.dranolix.mobile.common.connector.kct.auth;

public class TokenResult {

    public enum TokenResultType {
        OK,
        NOT_AUTHORIZED,
        MISSING_TOKEN
    }

    private final String token;
    private final TokenResultType tokenResultType;

    public TokenResult(String token, TokenResultType tokenResultType) {
        this.token = token;
        this.tokenResultType = tokenResultType;
    }

    public boolean existToken() {
        return getToken() != null;
    }

    public String getToken() {
        return token;
    }

    public TokenResultType getTokenResultType() {
        return tokenResultType;
    }
}
