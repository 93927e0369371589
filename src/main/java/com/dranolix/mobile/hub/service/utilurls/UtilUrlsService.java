/*
 * Declares lookups of stored URL entries (UtilUrl) by locale and fixed group and code: ecommerce
 * links with an optional shop id, YouTube and advertising resource lists, a support phone entry,
 * events and news pages, and a box resource.
 */
package com.dranolix.mobile.hub.service.utilurls;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface UtilUrlsService extends Service
{

    UtilUrl getEcommerceUrl(String country, String code, String locale);

    UtilUrl getEcommerceUrl(String country, String code, String locale, String shopId);

    List<UtilUrl> getYoutubeResources(String toolType, String locale);

    List<UtilUrl> getAdvertisingResources(String toolType, String locale);

    UtilUrl getSupportPhone(String currentLocale);

    UtilUrl getEventsUrl(String currentLocale);

    UtilUrl getNewsUrl(String currentLocale);

	UtilUrl getBoxUrl();

}
