/*
 * Holds one comparative entry parsed from JSON: its raw JSON text, a weight and a code, all fixed
 * at construction. A bought flag sits beside them; it starts false and changes only through
 * setBought.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

public class KeyComparative
{
    private boolean isBought = false;
    private final String json;
    private final Integer weight;
    private final String code;

    public KeyComparative(String json,
                          Integer weight, String code)
    {
        this.json = json;
        this.weight = weight;
        this.code = code;
    }

    public String getCode()
    {
        return code;
    }

    public String getJson()
    {
        return json;
    }

    public Integer getWeight()
    {
        return weight;
    }

    public boolean isBought()
    {
        return isBought;
    }

    public void setBought(boolean bought)
    {
        isBought = bought;
    }

    @Override
    public String toString()
    {
        // Prints the bought flag twice, once from the field and once through isBought, and leaves
        // out json.
        return "KeyComparative{" +
                "weight=" + weight +
                ", code='" + code + '\'' + ", isBought=" + isBought + ", bought=" + isBought() +
                '}';
    }
}
