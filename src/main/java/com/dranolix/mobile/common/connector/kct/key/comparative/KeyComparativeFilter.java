/*
 * Holds an optional code, which it turns into a query string, and an onlyBought flag that this
 * class only stores.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

public class KeyComparativeFilter
{
    private String code;
    private boolean onlyBought = false;

    public String getCode()
    {
        return code;
    }

    public String getFilter()
    {
        if (code == null || code.isEmpty()) return "";
        return "?code=" + code;
    }

    /**
     * Stricter than getFilter: a code made only of spaces counts as absent here but still produces
     * "?code=" followed by those spaces from getFilter.
     */
    public boolean hasCode()
    {
        return code != null && !code.trim().isEmpty();
    }

    public boolean isOnlyBought()
    {
        return onlyBought;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setOnlyBought(boolean onlyBought)
    {
        this.onlyBought = onlyBought;
    }

    @Override
    public String toString()
    {
        return "KeyComparativeFilter{" +
                "code='" + code + '\'' +
                ", filter='" + getFilter() + '\'' +
                '}';
    }
}
