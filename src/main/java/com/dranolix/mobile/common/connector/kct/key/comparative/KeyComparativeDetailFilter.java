/*
 * Holds an optional code and turns it into a query string.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

public class KeyComparativeDetailFilter
{
    private String code;

    public String getCode()
    {
        return code;
    }

    public String getFilter()
    {
        // A null or empty code yields an empty string; otherwise code K1 gives "?code=K1", with
        // the code inserted without URL encoding.
        if (code == null || code.isEmpty()) return "";
        return "?code=" + code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "KeyComparativeDetailFilter{" +
                "code='" + code + '\'' +
                ", filter='" + getFilter() + '\'' +
                '}';
    }
}
