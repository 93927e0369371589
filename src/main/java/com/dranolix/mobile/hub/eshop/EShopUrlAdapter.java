/*
 * Rewrites an e-shop UtilUrl so that it points at a product collection chosen from the user's
 * group code, for the "US" country only. adaptEshop passes the object through unchanged when
 * groupCode is null or the country is not "US". Otherwise adaptEshopUS appends a collection path
 * and writes it back with setUrl, changing and returning the same instance it was given.
 */
package com.dranolix.mobile.hub.eshop;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

public class EShopUrlAdapter {

    public static UtilUrl adaptEshop(UtilUrl utilUrlEshop, String countryKAM, String groupCode){
        // groupCode is checked first. When it is non-null, countryKAM must be non-null too,
        // because equals is called on it.
        if(groupCode == null)
            return utilUrlEshop;

        if(countryKAM.equals("US"))
            utilUrlEshop = adaptEshopUS(utilUrlEshop, groupCode);

        return utilUrlEshop;
    }

    private static UtilUrl adaptEshopUS(UtilUrl utilUrlEshop, String groupCode){

        StringBuilder urlBuilder;
        // This test uses contains, not equals, so any code that includes "994_gymkana" matches
        // here before the exact "994" tests. For example, "994_new" gives the base URL plus
        // "/collections/994-laser".
        if(groupCode.contains("994_gymkana")) {
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/gymkana-994");
        } else if(groupCode.equals("994_new") || groupCode.equals("994")){
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/994-laser");
        } else if(groupCode.equals("ninja_total")){
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/ninja-total");
        } else if(groupCode.equals("ninja_laser")){
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/ninja-laser");
        } else if(groupCode.equals("303")){
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/303");
        } else if(groupCode.equals("106")){
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/106");
        } else {
            // Any code not matched above falls to a general collection, so a "US" user with a
            // non-null group code always gets some collection path.
            urlBuilder = new StringBuilder(utilUrlEshop.getUrl()).append("/collections/key-cutting-machines-and-tools");
        }

        // The stored URL is replaced in place. A later call on the same object appends to the
        // already extended URL.
        utilUrlEshop.setUrl(urlBuilder.toString());
        return utilUrlEshop;
    }
}
