/*
 * Builds one client object that creates twelve API context objects for a given API type through
 * their factories and wires them into a single graph. The constructor links the contexts that
 * depend on each other and hands each of them one shared token provider. All but the chat context
 * also get the caller's header provider, interceptor and a caching setting, and the constructor
 * then logs once. Callers reach each context through its getter and can push a new access token
 * into the shared provider. Caching is fixed per context at construction: the user and tool model
 * contexts are always cached, and the rest follow the connector's flag as it stood then.
 */
package com.dranolix.mobile.common.connector.kct;

import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.auth.impl.TokenProviderDefault;
import com.dranolix.mobile.common.connector.kct.context.ChatContext;
import com.dranolix.mobile.common.connector.kct.context.FeatureContext;
import com.dranolix.mobile.common.connector.kct.context.KeyComparativeContext;
import com.dranolix.mobile.common.connector.kct.context.MarketContext;
import com.dranolix.mobile.common.connector.kct.context.ProfileToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.context.ToolStatisticsContext;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;
import com.dranolix.mobile.common.connector.kct.context.WholesalerContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ChatFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.FeatureFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.KeyComparativeFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.MarketFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ProfileToolFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ToolFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ToolModelFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ToolStatisticsFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.UserFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.UserProfileFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.UtilUrlsFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.WholesalerFactoryContext;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class KctConnector {

    private UserContext userContext;

    private UserProfileContext userProfileContext;

    private ProfileToolContext profileToolContext;

    private ToolModelContext toolModelContext;

    private ToolContext toolContext;

    private MarketContext marketContext;

    private FeatureContext featureContext;

    private ChatContext chatContext;

    private ToolStatisticsContext toolStatisticsContext;

    private WholesalerContext wholesalerContext;

    private UtilUrlsContext utilUrlsContext;

    private KeyComparativeContext keyComparativeContext;

    private TokenProvider tokenProvider;

    private KctLog kctLog;

    /**
     * Default caching setting for every configured context except user and tool model; the
     * constructor copies it into those contexts once, so later changes to this field reach none of
     * them.
     */
    private boolean cached;

    /**
     * Token given to the default token provider when the connector is built with one; when null,
     * the provider is built with its no-argument constructor instead.
     */
    private String intentToken = null;

    public static final String VERSION = "1.01.0";

    // User and ToolModel are always cached
    private static final boolean TOOL_MODEL_CACHED = true;
    private static final boolean USER_CACHED = true;

    /**
     * Shortest form: caching off for the contexts that follow the flag, and no intent token, so
     * the token provider starts without one.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor interceptor,
                        HeaderProvider headerProvider) {
        this(kctApiType, kctLog, interceptor, headerProvider, false, null);
    }

    /**
     * Same as the shortest form, but the given intent token seeds the token provider; caching
     * stays off.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor interceptor,
                        HeaderProvider headerProvider, String intentToken) {
        this(kctApiType, kctLog, interceptor, headerProvider, false, intentToken);
    }

    /**
     * Lets the caller choose caching for the contexts that follow the flag, with no intent token.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor interceptor,
                        HeaderProvider headerProvider, boolean cached) {
        this(kctApiType, kctLog, interceptor, headerProvider, cached, null);
    }

    /**
     * Does all the wiring, and every other constructor delegates here. Example: with cached false,
     * the user and tool model contexts receive true while the other nine configured contexts
     * receive false; with cached true, all eleven receive true.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor interceptor,
                        HeaderProvider headerProvider, boolean cached, String intentToken) {

        // The logger parameter is used directly at the end of this constructor, so a null logger
        // makes the final debug call throw NullPointerException after all wiring is done.
        this.kctLog = kctLog;
        this.cached = cached;
        this.intentToken = intentToken;
        // Each factory picks the context implementation from the API type; all twelve contexts
        // must exist before the cross-links and setters below run on them.
        this.userContext = UserFactoryContext.create(kctApiType);
        this.userProfileContext = UserProfileFactoryContext.create(kctApiType);
        // The user and user profile contexts reference each other (the reverse link is set below),
        // so the profile context has to be created before this call.
        this.userContext.setUserProfileContext(this.userProfileContext);
        this.profileToolContext = ProfileToolFactoryContext.create(kctApiType);
        this.toolModelContext = ToolModelFactoryContext.create(kctApiType);
        this.toolContext = ToolFactoryContext.create(kctApiType);
        this.marketContext = MarketFactoryContext.create(kctApiType);
        this.featureContext = FeatureFactoryContext.create(kctApiType);
        this.chatContext = ChatFactoryContext.create(kctApiType);
        this.toolStatisticsContext = ToolStatisticsFactoryContext.create(kctApiType);
        this.wholesalerContext = WholesalerFactoryContext.create(kctApiType);
        this.utilUrlsContext = UtilUrlsFactoryContext.create(kctApiType);
        this.keyComparativeContext = KeyComparativeFactoryContext.create(kctApiType);
        this.userProfileContext.setUserContext(userContext);
        // The profile tool context needs both the tool and user profile contexts, and the tool
        // context needs the tool model context; these links use the instances just created, so all
        // contexts in this connector share the same collaborators.
        this.profileToolContext.setToolContext(toolContext);
        this.profileToolContext.setUserProfileContext(userProfileContext);
        this.toolContext.setToolModelContext(toolModelContext);
        // A single provider instance is shared by all twelve contexts, so a token set on it later
        // through setAccessToken lands in the one object every context references.
        this.tokenProvider = intentToken == null ? new TokenProviderDefault() :
                new TokenProviderDefault(this.intentToken);
        // The provider and the user context reference each other; the provider receives the user
        // context before any context receives the provider.
        this.tokenProvider.setUserContext(userContext);
        this.userContext.setTokenProvider(tokenProvider);
        this.userProfileContext.setTokenProvider(tokenProvider);
        this.toolModelContext.setTokenProvider(tokenProvider);
        this.toolContext.setTokenProvider(tokenProvider);
        this.profileToolContext.setTokenProvider(tokenProvider);
        this.marketContext.setTokenProvider(tokenProvider);
        this.featureContext.setTokenProvider(tokenProvider);
        this.chatContext.setTokenProvider(tokenProvider);
        this.toolStatisticsContext.setTokenProvider(tokenProvider);
        this.wholesalerContext.setTokenProvider(tokenProvider);
        this.utilUrlsContext.setTokenProvider(tokenProvider);
        this.keyComparativeContext.setTokenProvider(tokenProvider);
        // Set headers provider
        this.userContext.setHeaderProvider(headerProvider);
        // The same header provider object goes to eleven contexts; the chat context is left out
        // here and in the caching and interceptor steps below, receiving only the token provider.
        this.userProfileContext.setHeaderProvider(headerProvider);
        this.toolModelContext.setHeaderProvider(headerProvider);
        this.toolContext.setHeaderProvider(headerProvider);
        this.profileToolContext.setHeaderProvider(headerProvider);
        this.marketContext.setHeaderProvider(headerProvider);
        this.featureContext.setHeaderProvider(headerProvider);
        this.toolStatisticsContext.setHeaderProvider(headerProvider);
        this.wholesalerContext.setHeaderProvider(headerProvider);
        this.utilUrlsContext.setHeaderProvider(headerProvider);
        this.keyComparativeContext.setHeaderProvider(headerProvider);
        // User and ToolModel are always cached, the other contexts follow the cached flag
        isCached();
        // Fixed to true whatever the caller passed; only the constant controls this context's
        // caching.
        this.userContext.setCached(USER_CACHED);
        this.userProfileContext.setCached(isCached());
        isCached();
        this.toolModelContext.setCached(TOOL_MODEL_CACHED);
        // From here on each context takes the connector's flag as read at this moment; a later
        // setCached call on the connector does not revisit these contexts.
        this.toolContext.setCached(isCached());
        this.profileToolContext.setCached(isCached());
        this.marketContext.setCached(isCached());
        this.featureContext.setCached(isCached());
        this.toolStatisticsContext.setCached(isCached());
        this.wholesalerContext.setCached(isCached());
        this.utilUrlsContext.setCached(isCached());
        this.keyComparativeContext.setCached(isCached());
        // Set optional Agent interceptor
        this.userContext.setAgentInterceptor(interceptor);
        // Passed through unchecked, so when the caller has no interceptor, null reaches each of
        // these contexts.
        this.userProfileContext.setAgentInterceptor(interceptor);
        this.toolModelContext.setAgentInterceptor(interceptor);
        this.toolContext.setAgentInterceptor(interceptor);
        this.profileToolContext.setAgentInterceptor(interceptor);
        this.marketContext.setAgentInterceptor(interceptor);
        this.featureContext.setAgentInterceptor(interceptor);
        this.toolStatisticsContext.setAgentInterceptor(interceptor);
        this.wholesalerContext.setAgentInterceptor(interceptor);
        this.utilUrlsContext.setAgentInterceptor(interceptor);
        this.keyComparativeContext.setAgentInterceptor(interceptor);

        kctLog.debug("KCT", "KctConnector created");
    }

    public ChatContext getChatContext() {
        return chatContext;
    }

    public FeatureContext getFeatureContext() {
        return featureContext;
    }

    public KeyComparativeContext getKeyComparativeContext() {
        return keyComparativeContext;
    }

    public MarketContext getMarketContext() {
        return marketContext;
    }

    public ProfileToolContext getProfileToolContext() {
        return profileToolContext;
    }

    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public ToolContext getToolContext() {
        return toolContext;
    }

    public ToolModelContext getToolModelContext() {
        return toolModelContext;
    }

    public ToolStatisticsContext getToolStatisticsContext() {
        return toolStatisticsContext;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public UserProfileContext getUserProfileContext() {
        return userProfileContext;
    }

    public UtilUrlsContext getUtilUrlsContext() {
        return utilUrlsContext;
    }

    public WholesalerContext getWholesalerContext() {
        return wholesalerContext;
    }

    /**
     * Reports the connector's current flag, which can differ from what the contexts received if
     * setCached was called after construction.
     */
    public boolean isCached() {
        return cached;
    }

    /**
     * Hands the token to the token provider shared by all twelve contexts; if no provider exists,
     * the token is kept in the intent token field instead.
     */
    public void setAccessToken(String accessToken) {
        if (tokenProvider != null) {
            tokenProvider.setToken(accessToken);
        } else {
            this.intentToken = accessToken;
        }
    }

    /**
     * Updates only this field; contexts configured in the constructor keep their earlier setting,
     * so this changes what isCached() reports and nothing else.
     */
    public void setCached(boolean cached) {
        this.cached = cached;
    }

}
