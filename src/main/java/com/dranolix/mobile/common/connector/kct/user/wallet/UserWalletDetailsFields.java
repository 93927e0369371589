/*
 * JSON key names that UserWalletDetailsParser reads for the two balances and the transactions
 * array.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

public class UserWalletDetailsFields {
    public static final String TOKEN_ACCOUNT_BALANCE = "token_account_balance";
    public static final String TOKEN_AVAILABLE_BALANCE = "token_available_balance";
    public static final String TOKEN_TRANSACTIONS = "token_transactions";
}
