/*
 * JSON key names for the token-confirmation fields, added to the keys inherited from
 * KctResponseFields and read by KeyComparativeResponseParser.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.KctResponseFields;

public class KeyComparativeResponseFields extends KctResponseFields
{
    public static final String MESSAGE = "message";
    public static final String TOKEN_AMOUNT = "tokenAmount";
    public static final String TOKEN_AVAILABLE_BALANCE = "tokenAvailableBalance";
    public static final String ACTION = "action";
    public static final String ACTION_DESCRIPTION = "actionDescription";
}
