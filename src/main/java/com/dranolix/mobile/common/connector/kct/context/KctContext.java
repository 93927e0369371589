/*
 * Base settings every context shares: the agent interceptor, token provider and header provider it
 * uses, plus switching the cache on or off and clearing it.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;

public interface KctContext {

    void setAgentInterceptor(KctAgentInterceptor agentInterceptor);

    void setTokenProvider(TokenProvider tokenProvider);

    void setHeaderProvider(HeaderProvider headerProvider);

    void invalidateCache();

    void setCached(boolean active);
}
