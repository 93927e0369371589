package com.dranolix.mobile.common.connector.kct.api;

import kct.url.KctUrlBuilder;

/**
 * Represents an API with server and method resources.
 *
 */
public class KctApi {

    /**
     * Prefix shared by the resources that are built from API_URL. Auth, users, password recovery,
     * tool_models, /api/tools, webapp and wallet/details paths are not under it.
     */
    private static final String API_URL = "/api/my/v1";

    private static final String VERSION = "v1";

    /**
     * Sent as the version query parameter of TOOL_MODEL_LIST, giving "/tool_models?version=2".
     * Changing it changes the list version requested from the server.
     */
    private static final String TOOL_MODEL_LIST_VERSION = "2";

    /**
     * Unlike every other resource here, this has no leading slash. It is passed to KctUrlBuilder
     * as it is.
     */
    private static final String USER_AUTHENTICATION = "authentication";

    // api resource constants
    private static final String CHANGE_PASSWORD_URL_POSTFIX = "/users/myprofile";
    private static final String CHAT_URL = "/webapp/android/v5/support/chat";
    private static final String KEY_COMPARATIVE = API_URL + "/key_comparative";
    private static final String KEY_COMPARATIVE_AUTOCOMPLATE = KEY_COMPARATIVE + "/autocomplete";
    private static final String KEY_COMPARATIVE_SEARCH = KEY_COMPARATIVE + "/search";
    /**
     * The X-prefixed tokens (XSERIAL, XTOOLID, XMODEL, XLANG, XGROUP, XCODE) are not filled in
     * anywhere in this class. The getters pass them to KctUrlBuilder as they stand.
     */
    private static final String LINK_TOOL_TO_USER = API_URL + "/tools/XSERIAL/link_by_serial";
    private static final String LIST_TOOLS = API_URL + "/tools";
    private static final String MARKET_PRODUCTS = API_URL + "/market_products";
    /**
     * Same path as CHANGE_PASSWORD_URL_POSTFIX, plus the profile_code=true query.
     */
    private static final String MYPROFILE_URL_POSTFIX = "/users/myprofile?profile_code=true";
    private static final String RESEND_CONFIRMATION = "/users/resend_confirmation";
    private static final String RECOVERY_PASSWORD = "/password_recovery";
    private static final String SHOW_TOOL = API_URL + "/tools/XTOOLID";
    private static final String SHOW_UTIL_URL = API_URL + "/util_url/XLANG/XGROUP/XCODE";
    private static final String SIGIN_URL_POSTFIX = "/auth/local";
    private static final String SIGOUT_URL_POSTFIX = "/logout";
    private static final String SIGUP_URL_POSTFIX = "/auth/local/register";
    /**
     * These live under /api, not under API_URL. The three variants below already carry a query
     * string, so any further parameter has to start with '&'.
     */
    private static final String TOOLS = "/api/tools";
    private static final String TOOLS_MODEL = "/api/tools?model=XMODEL";
    private static final String TOOLS_MODEL_SERIAL = "/api/tools?model=XMODEL&serial=XSERIAL";
    private static final String TOOLS_SERIAL = "/api/tools?serial=XSERIAL";
    private static final String TOOL_ACCESSORIES = API_URL + "/tools/XTOOLID/accessories";
    private static final String TOOL_FEATURE_GROUP_LIST = API_URL + "/tools/XTOOLID/feature_groups";
    private static final String TOOL_FEATURE_LIST = API_URL + "/tools/XTOOLID/features";
    private static final String TOOL_MODEL_LIST = "/tool_models?version=" + TOOL_MODEL_LIST_VERSION;
    private static final String TOOL_MODEL_URL = "/tool_models";
    private static final String TOOL_STATISTICS = API_URL + "/tools/XTOOLID/stats";
    private static final String TOOL_WHOLESALER = API_URL + "/tools/XTOOLID/wholesaler";
    private static final String UNLINK_TOOL_FROM_USER = API_URL + "/tools/XTOOLID/unlink";
    private static final String UPDATE_TOOL = API_URL + "/tools/XTOOLID";
    private static final String USER = API_URL + "/user";
    private static final String UTIL_URLS = API_URL + "/util_urls";
    private static final String WALLET = API_URL + "/wallet";
    /**
     * Starts with a slash. CART_URL_POSTFIX below has none and is not passed through KctUrlBuilder
     * by any method here.
     */
    private static final String MARKET_URL_POSTFIX = "/webapp/android-kdt/v3/";
    /**
     * Not prefixed with API_URL, unlike WALLET.
     */
    private static final String WALLET_DETAILS = "/wallet/details";

    /**
     * Cart URL Postfix for present version.
     */
    public static final String CART_URL_POSTFIX = "webapp/android-kdt/v3/cart/";

    /**
     * Returns the api base url for the current KctApiType.
     * @param apiType The KctApiType set to obtain the base url.
     * @return A string representing the api base url for the current KctApiType.
     */
    public static String getBaseUrl(KctApiType apiType) {
        // Throws NullPointerException for a null type. For MOCK it returns an empty string.
        return apiType.getBaseUrl();
    }

    public static String getChangePasswordUrl(KctApiType type) {
        // Every getter hands KctUrlBuilder a fresh StringBuilder, so nothing built for one URL is
        // carried into another.
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), CHANGE_PASSWORD_URL_POSTFIX);
    }

    public static String getChatUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), CHAT_URL);
    }

    public static String getKeyComparativeAutocomplate(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), KEY_COMPARATIVE_AUTOCOMPLATE);
    }

    public static String getKeyComparativeSearch(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), KEY_COMPARATIVE_SEARCH);
    }

    public static String getLinkToolToUserUrl(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), LINK_TOOL_TO_USER);
    }

    /**
     * Retrieves the tool list url.
     *
     * @param type the KctApiType set to obtain the tool list url
     * @return The url string that represents the tool list url.
     */
    public static String getListToolsUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), LIST_TOOLS);
    }

    public static String getMarketProductsListUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), MARKET_PRODUCTS);
    }

    /**
     * @param type the KctApiType set to obtain the market url
     * @return The market url string.
     */
    public static String getMarketUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), MARKET_URL_POSTFIX);
    }

    public static String getProfileUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), MYPROFILE_URL_POSTFIX);
    }

    /**
     * @param type the KctApiType set to obtain the recovery password url
     * @return The url string that represents the recovery password
     * url of the current KctApiType to retrieve the recovery password.
     */
    public static String getRecoveryPasswordUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), RECOVERY_PASSWORD);
    }

    public static String getResendConfirmation(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), RESEND_CONFIRMATION);
    }

    /**
     * Same path as getUpdateToolUrl.
     */
    public static String getShowToolUrl(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), SHOW_TOOL);
    }

    /**
     * @param type the KctApiType set to obtain the util url
     * @return The url string that represents the show util url of the current KctApiType.
     */
    public static String getShowUtilUrl(KctApiType type) {
        // The result still contains three tokens, XLANG, XGROUP and XCODE, in that order.
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), SHOW_UTIL_URL);
    }

    /**
     * @param type the KctApiType set to obtain the sigin url
     * @return The url string that represents the sigin url of the current KctApiType
     * to perform the sigin.
     */
    public static String getSiginUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), SIGIN_URL_POSTFIX);
    }

    /**
     * @param type the KctApiType set to obtain the sigout url
     * @return The url string that represents the sigout url of the current KctApiType
     * to perform the sigout.
     */
    public static String getSigoutUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), SIGOUT_URL_POSTFIX);
    }

    /**
     * @param type the KctApiType set to obtain the sigup url
     * @return The url string that represents the sigup url of the current KctApiType
     * to perform the sigup.
     */
    public static String getSigupUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), SIGUP_URL_POSTFIX);
    }

    public static String getToolAccessoriesUrl(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_ACCESSORIES);
    }

    /**
     * Retrieves the url of the tools matching a model and a serial.
     *
     * @param type the KctApiType set to obtain the url
     * @return The url string that represents the tool by model and serial url of the current KctApiType.
     */
    public static String getToolByModelSerialUrl(KctApiType type) {
        // The result still contains both the XMODEL and XSERIAL tokens.
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOLS_MODEL_SERIAL);
    }

    public static String getToolFeatureGroupsListUrl(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_FEATURE_GROUP_LIST);
    }

    public static String getToolFeaturesListUrl(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_FEATURE_LIST);
    }

    /**
     * @param type the KctApiType set to obtain the tool model list url
     * @return The url string that represents the tool model list url of the current KctApiType
     * to retrieve all tool models.
     */
    public static String getToolModelListUrl(KctApiType type) {
        // Includes the version query. getToolModelUrl gives the same path without it.
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_MODEL_LIST);
    }

    public static String getToolModelUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_MODEL_URL);
    }

     /**
     * @param type the KctApiType.
     * @return The url string that represents the show tool statistics of the current KctApiType
     * to retrieve the tool's statistics.
     */
    public static String getToolStatisticsUrl(KctApiType type){
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_STATISTICS);
    }

    /**
     * @param type the KctApiType set to obtain the tool wholesaler url
     * @return The url string that represents the tool wholesaler url of the current KctApiType
     * to retrieve tool's wholesaler
     */
    public static String getToolWholesalerUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), TOOL_WHOLESALER);
    }

    /**
     * Retrieves Unlink Tool Url.
     *
     * @param type the KctApiType set to obtain the unlink tool url
     * @return The url string that represents the unlink tool to user url.
     */
    public static String getUnlinkToolToUserUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), UNLINK_TOOL_FROM_USER);
    }

   /**
     * Retrieves Update Tool Url.
     *
     * @param type the KctApiType set to obtain the update tool url
     * @return The url string that represents the update tool url.
     */
    public static String getUpdateToolUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), UPDATE_TOOL);
    }

    /**
     * Retrieves User Authentication Url.
     *
     * @param type the KctApiType set to obtain the user authentication url
     * @return The url string that represents the user authentication url of the current KctApiType
     * to retrieve the user authentication url.
     */
    public static String getUserAuthenticationUrl(KctApiType type) {
        // Built from a relative resource with no leading slash.
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), USER_AUTHENTICATION);
    }

    /**
     * Retrieves User Account Url.
     *
     * @param type the KctApiType set to obtain the user account url
     * @return The url string that represents the user account url of the current KctApiType
     * to retrieve the user account.
     */
    public static String getUserUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), USER);
    }

    /**
     * @param type the KctApiType set to obtain the util url list url
     * @return The url string that represents the util url list url of the current KctApiType
     * to retrieve the util url list.
     */
    public static String getUtilUrls(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), UTIL_URLS);
    }

    /**
     * Retrieves Wallet Url.
     *
     * @param type the KctApiType set to obtain the wallet url
     * @return The url string that represents the wallet url
     */
    public static String getWalletUrl(KctApiType type) {
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), WALLET);
    }

    /**
     * Retrieves Wallet Details Url.
     *
     * @param type the KctApiType set to obtain the Wallet Details url
     * @return The url string that represents the wallet details url
     */
    public static String getWalletDetailsUrl(KctApiType type) {
        // This path sits outside API_URL, unlike getWalletUrl.
        return KctUrlBuilder.buildUrl(type, new StringBuilder(), WALLET_DETAILS);
    }
}
