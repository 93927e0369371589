/*
 * SMS gateways to choose from; SmsSenderReal posts to the chosen one's getUrl, and
 * SmsSenderFactory uses GATEWAY when no type is given.
 */
package com.dranolix.mobile.hub.sms.sender;

/**
 * The gateways an SMS can go through, each with its send endpoint.
 */
public enum SmsSenderType {
    GATEWAY(1, "https://sms.gateway.example/send");

    private final int id;
    private final String url;

    SmsSenderType(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
