/*
 * Parses a JSON object string into a UserWallet. A null balance from getInteger becomes 0, and a
 * JSONException is printed and rethrown as KctUserException.readUserProfileError with the parser
 * message.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletParser extends ResponseParser {
    public static UserWallet getUserWalletFromJson(String userWalletData) throws KctUserException {
        try {
            JSONObject rootJson = new JSONObject(userWalletData);
            Integer availableBalance = getInteger(rootJson, UserWalletFields.AVAILABLE_BALANCE);
            Integer accountBalance = getInteger(rootJson, UserWalletFields.ACCOUNT_BALANCE);

            // Nulls must be replaced before the constructor unboxes them to int; for example
            // {"available_balance":12} yields UserWallet(12, 0).
            availableBalance = availableBalance == null ? 0 : availableBalance;
            accountBalance = accountBalance == null ? 0 : accountBalance;

            return new UserWallet(availableBalance, accountBalance);
        }
        catch (JSONException e) {
            e.printStackTrace();
            // Text that is not a JSON object, such as "[]" or "abc", fails in the JSONObject
            // constructor and is reported here.
            throw KctUserException.readUserProfileError.setExceptionDetails(e.getMessage());
        }
    }
}
