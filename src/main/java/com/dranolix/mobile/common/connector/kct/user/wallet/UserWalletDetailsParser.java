/*
 * Parses a wallet-details JSON object string into UserWalletDetails. It reads the two balances
 * with ResponseParser.getInteger and turns a null result into 0. It hands the optional
 * token_transactions array to TokenTransactionParser. Any JSONException is printed and rethrown as
 * KctUserException.readUserProfileError, with the parser message as details.
 */
package com.dranolix.mobile.common.connector.kct.user.wallet;

import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;
import com.dranolix.mobile.common.connector.kct.token.TokenTransactionParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserWalletDetailsParser extends ResponseParser {
    public static UserWalletDetails getUserWalletDetailsFromJson(String authorizationData) throws KctUserException {
        try {
            JSONObject rootJson = new JSONObject(authorizationData);
            Integer token_available_balance = getInteger(rootJson, UserWalletDetailsFields.TOKEN_AVAILABLE_BALANCE);
            Integer token_account_balance = getInteger(rootJson, UserWalletDetailsFields.TOKEN_ACCOUNT_BALANCE);

            UserWalletDetails userWalletDetails = null;

            // Defaulting to 0 lets the int setters unbox safely; for example
            // {"token_account_balance":5} yields available 0 and account 5.
            token_available_balance = token_available_balance == null ? 0 : token_available_balance;
            token_account_balance = token_account_balance == null ? 0 : token_account_balance;

            List<TokenTransaction> token_transactions = new ArrayList<>();
            // Without the key the list stays empty; if the key holds something other than an
            // array, getJSONArray throws and the catch below handles it.
            if (rootJson.has(UserWalletDetailsFields.TOKEN_TRANSACTIONS)) {
                JSONArray transactionsJsonArray = rootJson.getJSONArray(UserWalletDetailsFields.TOKEN_TRANSACTIONS);
                token_transactions = TokenTransactionParser.parseTransactions(transactionsJsonArray);
            }

            userWalletDetails = new UserWalletDetails();

            userWalletDetails.setToken_available_balance(token_available_balance);
            userWalletDetails.setToken_account_balance(token_account_balance);
            userWalletDetails.setToken_transactions(token_transactions);

            return userWalletDetails;
        }
        catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON, such as input that is not an object at all, ends up here with
            // org.json's message attached.
            throw KctUserException.readUserProfileError.setExceptionDetails(e.getMessage());
        }
    }
}
