package com.dranolix.mobile.hub.gui.shop.market;

import com.dranolix.mobile.common.connector.kct.market.MarketPosition;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.language.LanguageContext;
import com.dranolix.mobile.hub.service.MainServices;

/**
 * Builds market page URLs through the market service.
 */
public class KctMarket {

    // URL where the portal is stored
    private static final String MARKET_URL_PRODUCTION = "https://market.example/webapp/android-kdt/v3/";
    private static final String MARKET_URL_STAGING = "https://staging.market.example/webapp/android-kdt/v3/";

    // path of the cart page of the portal
    public static final String CART_URL_POSTFIX = "webapp/android-kdt/v3/cart/";

    // the given base URL is not used: the market service builds the whole URL
    private static String generateMarketURL(String marketUrl, MarketPosition position){
        MainServices mainServices = MainContext.getInstance().getMainServices();
        LanguageContext languageContext = MainContext.getInstance().getLanguageContext();
        // Passes the current language and a fixed id of 0. The position selects the market or cart
        // page.
        return mainServices.getMarketService().getMarketUrl(position,
                languageContext.getCurrentLanguage().getLanguage(),
                Long.valueOf(0));
    }

    public static String getMarketProductionUrl(MarketPosition position){
        return generateMarketURL(MARKET_URL_PRODUCTION, position);
    }

    public static String getMarketStagingUrl(MarketPosition position){
        return generateMarketURL(MARKET_URL_STAGING, position);
    }
}
