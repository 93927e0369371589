/*
 * Enum of the two market screens, each carrying a title string and a short name, plus a lookup
 * that picks the screen from a page URL.
 */
package com.dranolix.mobile.common.connector.kct.market;

public enum MarketPosition {
    MARKET("kct.market.menu.marketTitle", "market"),
    CART("kct.market.menu.cartTitle", "cart");

    public String title;
    public String name;

    MarketPosition(String title, String name) {
        this.title = title;
        this.name = name;
    }

    /**
     * A null URL, or any URL without the cart path, falls back to MARKET; a URL containing
     * ".../v3/cart/" gives CART.
     */
    public static MarketPosition getMarketPositionByUrl(String url) {
        MarketPosition rightPosition = MARKET;
        if (url != null) {
            if (url.contains("webapp/android-kdt/v3/cart/")) {
                rightPosition = CART;
            }
        }
        return rightPosition;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
