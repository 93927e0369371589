/*
 * Holds one token transaction read from a server response: an amount, the raw created_at and
 * accounted_at timestamps, an action code and a description. Timestamps stay as strings. getDate
 * converts only created_at through DateTimeUtil, and getActionPropertyTranslation turns the action
 * into a lookup key.
 */
package com.dranolix.mobile.common.connector.kct.token;

import com.dranolix.mobile.common.connector.kct.util.DateTimeUtil;

import java.util.Date;

public class TokenTransaction {

    private static final String TOKEN_TRANSACTION_PRPERTY_PREFIX = "kct_token_transaction_action_";
    private Integer amount;
    public Integer getAmount() {
        return amount;
    }
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    // date de référence de la transaction
    private String created_at;
    public String getCreated_at() {
        return created_at;
    }
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
    public Date getDate(){
        return  DateTimeUtil.getDateFromServerResponse(getCreated_at());
    }

    // date d'application de la transaction
    private String accounted_at;
    public String getAccounted_at() {
        return accounted_at;
    }
    public void setAccounted_at(String accounted_at) {
        this.accounted_at = accounted_at;
    }

    // type de transaction
    private String action;
    public String getAction() {
        return action;
    }
    public void setAction(String action) {
        this.action = action;
    }
    /**
     * Builds the key by plain concatenation, so action "credit" gives
     * "kct_token_transaction_action_credit". A null action gives a key ending in the text "null".
     */
    public String getActionPropertyTranslation(){
        return  TOKEN_TRANSACTION_PRPERTY_PREFIX + getAction();
    }

    // libellé
    private String description;
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
}
