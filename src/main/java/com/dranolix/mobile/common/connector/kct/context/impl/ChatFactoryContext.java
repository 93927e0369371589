/*
 * Chooses the chat context for an API type: PRODUCTION gets a production context, and every other
 * value, MOCK included, gets a staging context.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ChatContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ChatFactoryContext {

    public static ChatContext create(KctApiType apiType) {

        KctLog.d("Create ChatContext");

        switch (apiType) {
            case PRODUCTION: {
                return new ChatContextReal(KctApiType.PRODUCTION);
            }
            case STAGING:
            default:
                // STAGING is passed explicitly rather than apiType, so an unmatched type still
                // yields a staging context.
                return new ChatContextReal(KctApiType.STAGING);
        }
    }
}
