/*
 * Mutable set of optional product criteria that getFilter turns into a URL query string. Each of
 * the four criteria stays null until its setter is called, and a null criterion is left out of the
 * query. equals compares all four, so filters with the same criteria count as equal.
 */
package com.dranolix.mobile.common.connector.kct.market;

import java.util.Objects;

public class MarketProductFilter {

    private Long feature_id = null;
    private String feature_code = null;
    private Long tool_model_id = null;
    private String tool_model_code = null;

    public String getFeature_code() {
        return feature_code;
    }

    public Long getFeature_id() {
        return feature_id;
    }

    /**
     * Appends each non-null criterion in a fixed order and puts "&" before every one but the
     * first. If nothing was set, it returns "" instead of a lone "?". For example, feature_id=5
     * and tool_model_code="AB" give "?feature_id=5&tool_model_code=AB", with the values inserted
     * as plain text.
     */
    public String getFilter() {
        String anwsere = "?";
        if (feature_id != null) {
            anwsere += "feature_id=" + feature_id;
        }
        if (feature_code != null) {
            if (!anwsere.endsWith("?")) {
                anwsere += "&";
            }
            anwsere += "feature_code=" + feature_code;
        }
        if (tool_model_id != null) {
            if (!anwsere.endsWith("?")) {
                anwsere += "&";
            }
            anwsere += "tool_model_id=" + tool_model_id;
        }
        if (tool_model_code != null) {
            if (!anwsere.endsWith("?")) {
                anwsere += "&";
            }
            anwsere += "tool_model_code=" + tool_model_code;
        }
        if (anwsere.equals("?")) {
            anwsere = "";
        }
        return anwsere;
    }

    public String getTool_model_code() {
        return tool_model_code;
    }

    public Long getTool_model_id() {
        return tool_model_id;
    }

    public void setFeature_code(String feature_code) {
        this.feature_code = feature_code;
    }

    public void setFeature_id(Long feature_id) {
        this.feature_id = feature_id;
    }

    public void setTool_model_code(String tool_model_code) {
        this.tool_model_code = tool_model_code;
    }

    public void setTool_model_id(Long tool_model_id) {
        this.tool_model_id = tool_model_id;
    }

    /**
     * Value equality over the four criteria, with null matching null through Objects.equals; a
     * subclass instance never equals a base one because getClass is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarketProductFilter that = (MarketProductFilter) o;
        return Objects.equals(feature_id, that.feature_id) && Objects.equals(feature_code, that.feature_code) && Objects.equals(tool_model_id, that.tool_model_id) && Objects.equals(tool_model_code, that.tool_model_code);
    }
}
