/*
 * The two send outcomes; every failure, whatever its cause, is ERROR.
 */
package com.dranolix.mobile.hub.sms;

public enum SmsResponseType {
    OK,
    ERROR
}
