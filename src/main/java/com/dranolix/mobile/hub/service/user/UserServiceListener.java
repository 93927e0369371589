/*
 * Callback pair through which the user service reports sign-in and sign-out.
 */
package com.dranolix.mobile.hub.service.user;

/**
 * Told by the user service after each sign-in attempt and each sign-out.
 */
public interface UserServiceListener {

    void signin();

    void signout();
}
