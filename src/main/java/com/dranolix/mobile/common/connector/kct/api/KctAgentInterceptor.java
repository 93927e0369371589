/*
 * An OkHttp interceptor holding one fixed agent string; it copies each outgoing request with that
 * header set and passes the copy down the chain.
 */
package com.dranolix.mobile.common.connector.kct.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's agent string as the User-Agent of every request.
 */
public class KctAgentInterceptor implements Interceptor {

    private final String agent;

    private KctAgentInterceptor(String agent) {
        this.agent = agent;
    }

    /**
     * The only way to make an instance, since the constructor is private; the agent string is kept
     * as given.
     */
    public static KctAgentInterceptor build(String agent) {
        return new KctAgentInterceptor(agent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }
}
