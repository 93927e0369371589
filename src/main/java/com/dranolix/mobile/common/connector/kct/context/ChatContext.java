/*
 * Builds a chat URL from a token key-store value and a culture.
 */
package com.dranolix.mobile.common.connector.kct.context;

public interface ChatContext extends KctContext {

    String getChatUrl(String tokenKeyStore, String culture);
}
