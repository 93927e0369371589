/*
 * Parses a service reply first into a general KctResponse and wraps it in a
 * KeyComparativeResponse. Only for the TOKEN_CONFIRM type does it parse the same text again, to
 * read the message, action, action description, token amount and available balance. Other response
 * types come back with those fields null.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyComparativeResponseParser extends ResponseParser
{
    @SneakyThrows
    public static KeyComparativeResponse parseResponse(String jsonResponse)
    {
        KctResponse kctResponse = KctResponseParser.parseResponse(jsonResponse);
        KeyComparativeResponse keyComparativeResponse = new KeyComparativeResponse(kctResponse);

        // The null and empty checks guard only the second parse; the response type comes from the
        // first parse.
        if (keyComparativeResponse.getResponseType() == KctResponseType.TOKEN_CONFIRM &&
            jsonResponse != null && !jsonResponse.isEmpty())
        {
            try
            {
                // The raw string is parsed a second time here rather than reusing any result from
                // KctResponseParser.
                JSONObject jsonObject = new JSONObject(jsonResponse);

                String message = getString(jsonObject, KeyComparativeResponseFields.MESSAGE);
                keyComparativeResponse.setMessage(message);

                String action = getString(jsonObject, KeyComparativeResponseFields.ACTION);
                keyComparativeResponse.setAction(action);

                String actionDescription = getString(jsonObject, KeyComparativeResponseFields.ACTION_DESCRIPTION);
                keyComparativeResponse.setActionDescription(actionDescription);

                Integer tokenAmount = getInteger(jsonObject, KeyComparativeResponseFields.TOKEN_AMOUNT);
                keyComparativeResponse.setTokenAmount(tokenAmount);

                Integer tokenAvailableBalance = getInteger(jsonObject, KeyComparativeResponseFields.TOKEN_AVAILABLE_BALANCE);
                keyComparativeResponse.setTokenAvailableBalance(tokenAvailableBalance);

            }
            catch (JSONException e)
            {
                // Both @SneakyThrows on the method and this explicit rethrow let JSONException
                // escape as an unchecked exception.
                throw sneakyThrow(e);
            }
        }

        return keyComparativeResponse;
    }

    //rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is erased at runtime, so the checked exception is thrown as it is.
        throw (T) thrown;
    }
}
