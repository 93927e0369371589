/*
 * Token provider whose validity test accepts any token, so renewal happens only when no token is
 * held.
 */
package com.dranolix.mobile.common.connector.kct.auth.impl;

public class TokenProviderDefault extends TokenProviderBase {

    public TokenProviderDefault() {
        this(null);
    }

    public TokenProviderDefault(String accessToken) {
        super(accessToken);
    }

    @Override
    public boolean isValidToken(String accessToken) {
        return true;
    }
}
