/*
 * Mutable holder for a user's email, password, pending new password, testing password, access
 * token, role and remember-password choice, filled through its constructors and setters.
 * hasAccessToken treats an empty token the same as a missing one, and toString hides all four
 * secret values.
 */
package com.dranolix.mobile.common.connector.kct.user;

public class UserBean {

    private String email;
    private String password;
    private String accessToken;
    private String newPassword;
    private String testingPassword;
    private boolean rememberPassword;
    private String userRole;

    public UserBean() {
    }

    public UserBean(String email) {
        this.email = email;
    }

    /**
     * The this() call sets nothing, so the token, new and testing passwords and role stay null
     * until their setters are called.
     */
    public UserBean(String email, String password, boolean rememberPassword) {
        this();
        this.email = email;
        this.password = password;
        this.rememberPassword = rememberPassword;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getTestingPassword() {
        return testingPassword;
    }

    public String getUserRole() {
        return userRole;
    }

    /**
     * An empty token counts as no token, so "" gives false just as null does.
     */
    public boolean hasAccessToken() {
        return (accessToken != null && !accessToken.isEmpty());
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }

    public void setTestingPassword(String testingPassword) {
        this.testingPassword = testingPassword;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UserBean{");
        sb.append("email='").append(email).append('\'');
        // Each secret prints as "****" when set and as null when unset, so the output shows only
        // whether it exists; email and role print in full.
        sb.append(", password='").append(password == null ? null : "****").append('\'');
        sb.append(", accessToken='").append(accessToken == null ? null : "****").append('\'');
        sb.append(", newPassword='").append(newPassword == null ? null : "****").append('\'');
        sb.append(", testingPassword='").append(testingPassword == null ? null : "****").append('\'');
        sb.append(", rememberPassword=").append(rememberPassword);
        sb.append(", userRole='").append(userRole).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
