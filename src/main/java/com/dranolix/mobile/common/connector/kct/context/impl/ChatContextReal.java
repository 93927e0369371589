/*
 * Builds the chat page address for the configured API type. It appends the current user token, the
 * language and an optional close action as query parameters, then logs the result with the token
 * masked. The token is read from the provider on each call, so a token provider must be set first.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.context.ChatContext;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class ChatContextReal extends KctContextBase implements ChatContext {
    private static final String AUTH_TOKEN_PARAM = "authorization_token";
    private static final String CLOSE_ACTION_PARAM = "close_action";
    private static final String LANG_PARAM = "lang";
    public final String TAG = "ChatContext";

    public ChatContextReal(KctApiType apiType) {
        super(apiType);
    }

    @Override
    public String getChatUrl(String lang, String closeAction) {
        String chatUrl = KctApi.getChatUrl(apiType);
        chatUrl = chatUrl + "?";
        // Example: base B with token T, lang "en" and close action "back" gives
        // "B?authorization_token=T&lang=en&close_action=back".
        chatUrl = chatUrl + "authorization_token=" + getTokenProvider().getToken().getToken();
        chatUrl = chatUrl + "&";
        chatUrl = chatUrl + "lang=" + lang;

        // A null close action leaves the parameter out rather than sending an empty value.
        if (closeAction != null) {
            chatUrl = chatUrl + "&";
            chatUrl = chatUrl + "close_action=" + closeAction;
        }

        // the token is masked so it does not end up in the log
        KctLog.d(TAG, "url: " + chatUrl.replaceAll("authorization_token=[^&]*", "authorization_token=***"));
        return chatUrl;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void invalidateCacheSpecific() {

    }
}
