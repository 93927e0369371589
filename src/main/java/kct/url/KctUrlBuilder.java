/*
 * Appends the base URL for an API type and then the given suffix to the caller's builder, and
 * returns the builder's whole contents, so any earlier text stays in front.
 */
package kct.url;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;

public final class KctUrlBuilder {
    public static String buildUrl(KctApiType apiType, StringBuilder stringBuilder, String url) {
        stringBuilder.append(KctApi.getBaseUrl(apiType));
        stringBuilder.append(url);
        return stringBuilder.toString();
    }
}
