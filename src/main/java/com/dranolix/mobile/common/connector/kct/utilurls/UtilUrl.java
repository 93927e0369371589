/*
 * Mutable holder of one util_url row, filled through its setters; every field starts null, and
 * getters return exactly what was set, with no check or conversion.
 */
package com.dranolix.mobile.common.connector.kct.utilurls;

/**
 * One util_url record: a URL (or a value such as a phone number or a playlist id) by group, code
 * and language.
 */
public class UtilUrl {

    private Long id;
    private String group;
    private String code;
    private String name;
    /**
     * May hold a value that is not a URL at all, so nothing here ensures a scheme or a valid
     * address.
     */
    private String url;
    private String lang;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
