/*
 * Converts JSON text from the service into KeyComparative and KeyComparativeDetail objects, using
 * the getString and getInteger helpers inherited from ResponseParser. The string entry points
 * parse the text into a JSONObject or JSONArray and delegate to overloads that take parsed JSON.
 * Those overloads declare JSONException, while the string entry points rethrow it unchecked
 * through sneakyThrow. Entries missing required values are skipped or mapped to null rather than
 * failing.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyComparativeParser extends ResponseParser
{
    public static KeyComparativeDetail getComparativeDetail(String json, String baseUrl)
    {
        // Null or empty text gives null, not an exception; malformed text makes JSONException
        // escape unchecked.
        if (json == null || json.isEmpty()) return null;

        try
        {
            JSONObject jsonObject = new JSONObject(json);

            return getComparativeDetail(jsonObject, baseUrl);
        }
        catch (JSONException e)
        {
            throw sneakyThrow(e);
        }
    }

    public static KeyComparativeDetail getComparativeDetail(JSONObject jsonObject, String baseUrl) throws JSONException
    {
        String profileCode = getString(jsonObject, KeyComparativeDetailField.PROFILE_CODE);
        String profileImage = getString(jsonObject, KeyComparativeDetailField.PROFILE_IMAGE);
        String articleCode = getString(jsonObject, KeyComparativeDetailField.ARTICLE_CODE);
        String manufacturerName = getString(jsonObject, KeyComparativeDetailField.MANUFACTURER_NAME);
        String cutProfileCode = getString(jsonObject, KeyComparativeDetailField.CUT_PROFILE_CODE);
        String cutProfileImage = getString(jsonObject, KeyComparativeDetailField.CUT_PROFILE_IMAGE);

        // profileCode is the only required value: when it reads as null or empty, the whole detail
        // becomes null, whatever the other keys hold.
        if (profileCode == null || profileCode.isEmpty())
        {
            return null;
        }
        else
        {
            // The stored json is the object re-serialized with JSONObject.toString, not the
            // original input text.
            KeyComparativeDetail keyComparativeDetail  = new KeyComparativeDetail(jsonObject.toString(),
                                                                                  profileCode,
                                                                                  profileImage,
                                                                                  articleCode,
                                                                                  manufacturerName,
                                                                                  cutProfileCode,
                                                                                  cutProfileImage);
            // The base URL is stored even when it is null or empty; in that case the image URL
            // getters return null.
            keyComparativeDetail.setBaseUrl(baseUrl);
            return keyComparativeDetail;
        }
    }

    public static List<KeyComparativeDetail> getComparativeDetails(String json, String baseUrl)
    {
        // Unlike getComparatives, empty input yields null here rather than an empty list.
        if (json == null || json.isEmpty()) return null;

        try
        {
            JSONArray requests = new JSONArray(json);
            return getComparativeDetails(requests, baseUrl);
        }
        catch (JSONException e)
        {
            throw sneakyThrow(e);
        }
    }

    public static List<KeyComparativeDetail> getComparativeDetails(JSONArray requests,
                                                                   String baseUrl) throws JSONException
    {
        List<KeyComparativeDetail> response = new ArrayList<>();
        // Elements whose profile code reads as null or empty are left out, so the list can be
        // shorter than the array; a non-object element makes getJSONObject throw.
        for (int i = 0; i < requests.length(); ++i)
        {
            JSONObject jsonObject = requests.getJSONObject(i);
            KeyComparativeDetail responseObject = getComparativeDetail(jsonObject, baseUrl);
            if (responseObject != null) response.add(responseObject);
        }
        return response;
    }

    public static List<KeyComparative> getComparatives(String json)
    {
        List<KeyComparative> request = new ArrayList<>();
        // Null or empty text gives an empty, modifiable list.
        if (json == null || json.isEmpty()) return request;

        try
        {
            JSONArray requests = new JSONArray(json);
            for (int i = 0; i < requests.length(); ++i)
            {
                JSONObject jsonObject = requests.getJSONObject(i);

                Integer weight = getInteger(jsonObject, KeyComparativeField.WEIGHT);
                String code = getString(jsonObject, KeyComparativeField.CODE);


                // An entry is kept only when getInteger yields a weight and getString yields a
                // non-empty code; kept entries stay in array order.
                if (weight == null || code == null || code.isEmpty()) continue;

                KeyComparative item = new KeyComparative(jsonObject.toString(),
                                                         weight,
                                                         code);
                request.add(item);
            }
        }
        catch (JSONException e)
        {
            throw sneakyThrow(e);
        }

        return request;
    }

    //rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
