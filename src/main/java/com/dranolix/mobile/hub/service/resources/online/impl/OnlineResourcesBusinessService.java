/*
 * Implements the online resources service over plain HTTP GET requests. Legal documents are built
 * from language-specific links, probed with existResourceLink, and fall back to English when the
 * probe fails. Resource lists come from the category URL given by the base class. A 200 response
 * body goes to OnlineResourcesParser, and the parsed list then passes through filterList. The
 * public overloads all funnel into one private getOnlineResources, differing only in category and
 * tool.
 */
package com.dranolix.mobile.hub.service.resources.online.impl;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.resource.online.OnlineResourcesParser;
import com.dranolix.mobile.hub.service.ServiceType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class OnlineResourcesBusinessService extends OnlineResourcesBaseService {
    public OnlineResourcesBusinessService(Context context, boolean initialized) {
        super(context, initialized);
    }

    public OnlineResourcesBusinessService(MainContext context, boolean initialized) {
        super(context, initialized);
    }

    /**
     * Any non-200 response or IOException yields an empty list, never null.
     */
    private List<OnlineResource> getOnlineResources(OnlineResource category, List<Tool> toolList, Tool tool, boolean startDownloadImages) {
        List<OnlineResource> resources = new ArrayList<>();
        logDebug(getTAG(), "getOnlineResources");
        String url = getOnlineResourceUrl(category);
        logDebug(getTAG(), "getOnlineResources url: " + url);
        try {
            Response response = FirebasePerfOkHttpClient.execute(getHttpClient().newCall(new Request.Builder().addHeader("Content-Type", "application/json").get().url(url).build()));
            OnlineResource onlineResourcesCategory = category;
            // A null category is replaced by one named after the tool's model, or by an unnamed
            // one, so the parser always gets a parent.
            if (onlineResourcesCategory == null) {
                if (tool != null) {
                    onlineResourcesCategory = new OnlineResource(tool.getModel());
                } else {
                    onlineResourcesCategory = new OnlineResource(null);
                }
            }
            if (response.code() == 200) {
                // The tool goes to filterList too, so per-tool lists skip filtering against the
                // tool list.
                resources = filterList(toolList, tool, OnlineResourcesParser.parse(onlineResourcesCategory, tool, url, response.body().string(), startDownloadImages));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resources;
    }

    public OnlineResource getEula(UserProfileBean userProfileBean) {
        // The profile language is lowercased before substitution, so EN becomes en.
        return getEula(userProfileBean.getLanguage().toLowerCase());
    }

    public OnlineResource getPrivacy(UserProfileBean userProfileBean) {
        return getPrivacy(userProfileBean.getLanguage().toLowerCase());
    }

    public OnlineResource getTermsAndConditions(UserProfileBean userProfileBean) {
        return getTermsAndConditions(userProfileBean.getLanguage().toLowerCase());
    }

    public OnlineResource getEula(String lang) {
        String lang2 = lang;
        // The probe takes a network round trip and should run off the UI thread.
        String url = EULA_LINK.replaceAll("XLANG", lang2);
        // If the requested language is missing, en is used without a second probe. Example: xx
        // fails, so the link ends in en/eula and the resource language is en.
        if (!existResourceLink(url)) {
            lang2 = "en";
            url = EULA_LINK.replaceAll("XLANG", lang2);
        }
        OnlineResource res = new OnlineResource("eula", url);
        res.setLang(lang2);
        res.setType("eula");
        return res;
    }

    public OnlineResource getPrivacy(String lang) {
        String lang2 = lang;
        String url = PRIVACY_LINK.replaceAll("XLANG", lang2);
        if (!existResourceLink(url)) {
            lang2 = "en";
            url = PRIVACY_LINK.replaceAll("XLANG", lang2);
        }
        OnlineResource res = new OnlineResource("privacy", url);
        res.setLang(lang2);
        res.setType("privacy");
        return res;
    }

    public OnlineResource getTermsAndConditions(String lang) {
        String lang2 = lang;
        String url = TERMS_AND_CONDITIONS_LINK.replaceAll("XLANG", lang2);
        if (!existResourceLink(url)) {
            lang2 = "en";
            url = TERMS_AND_CONDITIONS_LINK.replaceAll("XLANG", lang2);
        }
        OnlineResource res = new OnlineResource("terms-and-conditions", url);
        res.setLang(lang2);
        res.setType("terms-and-conditions");
        return res;
    }

    public List<OnlineResource> getOnlineResources(OnlineResource category, List<Tool> toolList, boolean startDownloadImages) {
        // A null tool means the result is filtered against the tool list.
        return getOnlineResources(category, toolList, (Tool) null, startDownloadImages);
    }

    public List<OnlineResource> getToolResources(List<Tool> toolList, Tool tool, boolean startDownloadImages) {
        // Fetches the tool's own category under tools and leaves the result unfiltered.
        return getOnlineResources(getToolCategory(tool), toolList, tool, startDownloadImages);
    }

    public List<OnlineResource> getToolResources(List<Tool> toolList, ToolModelView ttmv, boolean startDownloadImages) {
        return getToolResources(toolList, ttmv.getTool(), startDownloadImages);
    }

    public List<OnlineResource> getOnlineResources(List<Tool> toolList, boolean startDownloadImages) {
        // Uses an unnamed category object, not null, so the URL comes from that object's postfix.
        return getOnlineResources(new OnlineResource((String) null), toolList, startDownloadImages);
    }

    public ServiceType getServiceType() {
        // Marks this implementation as the real, network-backed service type.
        return ServiceType.REAL;
    }
}
