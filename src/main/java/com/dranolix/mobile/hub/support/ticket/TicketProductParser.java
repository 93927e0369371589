/*
 * Builds the support product list from a JSON response and finds a product for a device serial
 * string. parse reads the data array into TicketProduct objects, dropping entries that lack an id,
 * name or code and logging each field through KLog. getTicketProduct then searches that list by
 * product code.
 */
package com.dranolix.mobile.hub.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.hub.log.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketProductParser extends ResponseParser {

    private static final String LOG_TAG = "TicketProductParser";

    /**
     * Matching ignores case and tries up to three forms per product: the serial as given, then
     * with _old, _new and _console removed, then also without _advance. Example: serial
     * "ABC_new_advance" against code "abc" fails the first two comparisons and then matches as
     * "ABC". Returns null for a null or empty list, a null serial, or no match. Each product's
     * code must be non-null, which parse guarantees.
     */
    public static TicketProduct getTicketProduct(List<TicketProduct> ticketProductList, String serialNumber) {

        if ((ticketProductList == null) || (ticketProductList.size() == 0) || (serialNumber == null)) {
            return null;
        }

        for (TicketProduct ticketProduct : ticketProductList) {

            if (ticketProduct.getProductCode().toLowerCase().equals(serialNumber.toLowerCase())) {
                return ticketProduct;
            }

            // Retry the match with the variant suffixes stripped
            serialNumber = serialNumber.replaceAll("_old", "");
            serialNumber = serialNumber.replaceAll("_new", "");
            serialNumber = serialNumber.replaceAll("_console", "");

            if (ticketProduct.getProductCode().toLowerCase().equals(serialNumber.toLowerCase())) {
                return ticketProduct;
            }

            serialNumber = serialNumber.replaceAll("_advance", "");

            if (ticketProduct.getProductCode().toLowerCase().equals(serialNumber.toLowerCase())) {
                return ticketProduct;
            }

        }

        return null;
    }

    public static List<TicketProduct> parse(String content) {

        List<TicketProduct> ticketProductList = new ArrayList<>();

        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject(content);

            if (jsonObject.has("data")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if ((jsonArray == null) || (jsonArray.length() <= 0)) {
                    return ticketProductList;
                }

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject joProduct = jsonArray.getJSONObject(i);

                    String id = getString(joProduct, "id");
                    String productName = getString(joProduct, "productName");
                    String productCode = getString(joProduct, "productCode");
                    String unitPrice = getString(joProduct, "unitPrice");
                    List<String> departmentIds = getStringArray(joProduct, "departmentIds");

                    KLog.d(LOG_TAG, "TicketProduct: ");
                    KLog.d(LOG_TAG, "id: " + id);
                    KLog.d(LOG_TAG, "productName: " + productName);
                    KLog.d(LOG_TAG, "productCode: " + productCode);
                    KLog.d(LOG_TAG, "unitPrice: " + unitPrice);
                    KLog.d(LOG_TAG, "departmentIds: " + departmentIds);

                    // An entry missing id, productName or productCode is skipped. The error log
                    // fires only when an id exists, so entries with no id are dropped without a
                    // log line.
                    if ((id == null) || (productName == null) || (productCode == null)) {
                        if (id != null) {
                            KLog.e(LOG_TAG, "Not valid");
                        }
                        continue;
                    }

                    TicketProduct ticketProduct = new TicketProduct(id);

                    ticketProduct.setProductName(productName);
                    ticketProduct.setProductCode(productCode);
                    ticketProduct.setUnitPrice(unitPrice);
                    ticketProduct.setDepartmentIds(departmentIds);

                    ticketProductList.add(ticketProduct);
                }
            }

        } catch (JSONException e) {
            // A JSONException stops the loop and returns the products collected so far. Examples
            // are a data value that is not an array or an element that is not an object.
            e.printStackTrace();
        }

        return ticketProductList;
    }
}
