/*
 * Holds one support product as read from the product list. Its id is fixed at construction; name,
 * code, price and the listed department ids are set afterwards, all kept as the strings received.
 */
package com.dranolix.mobile.hub.support.ticket;

import java.util.Arrays;
import java.util.List;

public class TicketProduct {

    private String id;
    private String productName;
    private String productCode;
    private String unitPrice;
    private List<String> departmentIds;

    /**
     * TicketProductParser creates one only after checking that id, productName and productCode are
     * present. unitPrice and departmentIds may stay null.
     */
    public TicketProduct(String id) {
        this.id = id;
    }

    public List<String> getDepartmentIds() {
        return departmentIds;
    }

    public String getId() {
        return id;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setDepartmentIds(List<String> departmentIds) {
        this.departmentIds = departmentIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String toString() {
        // Prints departmentIds as "null" when it is unset instead of failing.
        return "TicketProduct{" +
                "departmentIds=" + (departmentIds == null ? "null" : Arrays.asList(departmentIds).toString()) +
                ", productName='" + productName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
