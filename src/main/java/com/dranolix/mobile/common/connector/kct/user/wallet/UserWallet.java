/*
 * Mutable holder for two integer token balances, available and account, which UserWalletParser
 * builds from a JSON response.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

public class UserWallet {
    /**
     * No relation between the two balances is enforced, and the setters accept any int, negatives
     * included.
     */
    private int availableBalance;
    private int accountBalance;

    public UserWallet(int availableBalance, int accountBalance) {
        this.availableBalance = availableBalance;
        this.accountBalance = accountBalance;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public int getAvailableBalance() {
        return availableBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAvailableBalance(int availableBalance) {
        this.availableBalance = availableBalance;
    }

    @Override
    public String toString() {
        return "UserWallet{" +
                "availableBalance=" + availableBalance +
                ", accountBalance=" + accountBalance +
                '}';
    }
}
