/*
 * Mutable holder of one distributor's code, name, contact details, state and visibility flag,
 * filled by WholesalerParser; the strings start null and userVisible starts false.
 */
package com.dranolix.mobile.common.connector.kct.wholesaler;

/**
 * The distributor of a tool. Phone and e-mail are shown to the user only when userVisible is set.
 */
public class Wholesaler {

    private String code;
    private String name;
    private String email;
    private String phone;
    private String state;
    /**
     * Starts false, so the phone and e-mail stay hidden unless the parsed object or a caller sets
     * it.
     */
    private boolean userVisible;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }
}
