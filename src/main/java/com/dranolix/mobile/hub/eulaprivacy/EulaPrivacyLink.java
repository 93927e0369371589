/*
 * Selects which legal page EulaPrivacy fetches, extracts or falls back to.
 */
package com.dranolix.mobile.hub.eulaprivacy;

public enum EulaPrivacyLink {
    EULA_LINK,
    PRIVACY_LINK,
    TERMS_CONDITION_LINK
}
