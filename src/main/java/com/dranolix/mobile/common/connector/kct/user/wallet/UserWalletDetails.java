/*
 * Mutable holder for a wallet's account and available token balances plus its token transactions.
 * UserWalletDetailsParser fills it through the setters, and the field names mirror the JSON keys
 * in UserWalletDetailsFields.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;

import java.util.ArrayList;
import java.util.List;

public class UserWalletDetails {
    private int token_account_balance;
    private int token_available_balance;
    private List<TokenTransaction> token_transactions;

    public UserWalletDetails() {
        // Starting with an empty list keeps the getter non-null until setToken_transactions
        // replaces it, and that setter accepts any list, null included.
        this.token_transactions = new ArrayList<>();
    }

    public int getToken_account_balance() {
        return token_account_balance;
    }

    public int getToken_available_balance() {
        return token_available_balance;
    }

    public List<TokenTransaction> getToken_transactions() {
        // Returns the stored list itself, so a caller that adds or removes items changes this
        // object.
        return token_transactions;
    }

    public void setToken_account_balance(int token_account_balance) {
        this.token_account_balance = token_account_balance;
    }

    public void setToken_available_balance(int token_available_balance) {
        this.token_available_balance = token_available_balance;
    }

    public void setToken_transactions(List<TokenTransaction> token_transactions) {
        this.token_transactions = token_transactions;
    }

}
