/*
 * JSON key names that UserWalletParser reads for the two balances.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

public class UserWalletFields {
    public static final String ACCOUNT_BALANCE = "account_balance";
    public static final String AVAILABLE_BALANCE = "available_balance";
}
