/*
 * Holds a language plus the client app name, OS, version and timestamp, and renders them as a
 * nested JSON object string. getJson and toString build the same text by plain concatenation.
 * Values are inserted as they are, without escaping, and a null field is written as the word null
 * inside quotes.
 */
package com.dranolix.mobile.common.connector.kct.header;

//class by the common header objects
public class KctCommonHeaderBean
{
    private String lang;
    private String clientAppName;
    private String clientOs;
    private String clientVersion;
    private String clientNow;

    public String getClientAppName()
    {
        return clientAppName;
    }

    public String getClientNow()
    {
        return clientNow;
    }

    public String getClientOs()
    {
        return clientOs;
    }

    public String getClientVersion()
    {
        return clientVersion;
    }

    //return the actual common header in JSON string
    public String getJson()
    {
        // For example, lang en, appName A, os O, version 1 and now T give
        // {"lang":"en","client":{"appName": "A","os": "O","version": "1","now": "T"}}. The fields
        // inside client have a space after the colon, while the top-level lang field does not.
        return "{" + "\"lang\":" + "\"" + lang + "\"" + "," + "\"client\":" +
               "{" + "\"appName\": " + "\"" + clientAppName + "\"" + "," + "\"os\": " + "\"" +
               clientOs + "\"" + "," + "\"version\": " + "\"" + clientVersion + "\"" + "," +
               "\"now\": " + "\"" +  clientNow + "\"" + "}" + '}';
    }

    public String getLang()
    {
        return lang;
    }

    public void setClientAppName(String clientAppName)
    {
        this.clientAppName = clientAppName;
    }

    public void setClientNow(String clientNow)
    {
        this.clientNow = clientNow;
    }

    public void setClientOs(String clientOs)
    {
        this.clientOs = clientOs;
    }

    public void setClientVersion(String clientVersion)
    {
        this.clientVersion = clientVersion;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    @Override
    public String toString()
    {
        return "{" + "\"lang\":" + "\"" + lang + "\"" + "," + "\"client\":" +
                "{" + "\"appName\": " + "\"" + clientAppName + "\"" + "," + "\"os\": " + "\"" +
                clientOs + "\"" + "," + "\"version\": " + "\"" + clientVersion + "\"" + "," +
                "\"now\": " + "\"" +  clientNow + "\"" + "}" + '}';
    }
}
