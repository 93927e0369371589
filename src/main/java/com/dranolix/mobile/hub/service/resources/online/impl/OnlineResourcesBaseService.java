/*
 * Supplies the shared machinery for the online resources service. It resolves and caches the base
 * URL of the resource server, builds category objects, and probes whether a link answers. It also
 * filters parsed resource lists against the tools the user owns. The concrete subclass supplies
 * the actual fetching through getOnlineResources, which getToolsResources relies on. The cached
 * base URL is the only mutable state: init fills it, invalidateCache clears it, and
 * getResourcesUrl refills it on demand.
 */
package com.dranolix.mobile.hub.service.resources.online.impl;

import com.dranolix.mobile.common.connector.kct.api.ServerUrl;
import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.resources.online.OnlineResourcesService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class OnlineResourcesBaseService extends ServiceBase implements OnlineResourcesService {
    private static final String EULA_DIR = "eula";
    /**
     * XLANG is a placeholder that the subclass swaps for a language code before probing the link.
     */
    public static final String EULA_LINK = ServerUrl.of("https://vendor.example/XLANG/eula");
    /**
     * Fallback base URL, used whenever the util URLs service yields no box URL.
     */
    private static final String KEYLINE_BOX = ServerUrl.of("https://box.vendor.example");
    private static final String PRIVACY_DIR = "privacy";
    public static final String PRIVACY_LINK = ServerUrl.of("https://vendor.example/XLANG/privacy");
    public static final String TAG = "OnlineResourcesService";
    public static final String TERMS_AND_CONDITIONS_LINK = ServerUrl.of("https://vendor.example/XLANG/terms-and-conditions");
    private static final String TOOLS_DIR = "tools";
    private final boolean useUtilUrls = true;
    /**
     * Cached base URL; null means it is not resolved yet or was invalidated.
     */
    private String urlKeylineBox = null;

    public OnlineResourcesBaseService(MainContext context, boolean initialized) {
        super(context, initialized);
    }

    public OnlineResourcesBaseService(Context context, boolean initialized) {
        super(context, initialized);
    }

    public String getTAG() {
        return TAG;
    }

    public void deleteSavedData() {
    }

    /**
     * True when any tool's model equals name exactly; an empty list gives false.
     */
    private boolean check(String name, List<Tool> toolList) {
        for (Tool toolModelName : toolList) {
            if (toolModelName.getModel().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a final status of 200 counts as existing; any other code or an IOException yields
     * false.
     */
    public boolean existResourceLink(String resourceUrl) {
        boolean res = false;
        try {
            if (FirebasePerfOkHttpClient.execute(getHttpClient().newCall(new Request.Builder().get().url(resourceUrl).build())).code() == 200) {
                res = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Each call builds a fresh client, so no connection pool or settings are shared between
     * requests.
     */
    public OkHttpClient getHttpClient() {
        return new OkHttpClient();
    }

    /**
     * A non-null tool means the list is already scoped to that tool, so it is returned as is, as
     * are null or empty lists.
     */
    public List<OnlineResource> filterList(List<Tool> toolList, Tool tool, List<OnlineResource> resources) {
        if (resources == null || resources.size() == 0 || tool != null) {
            return resources;
        }
        ArrayList<OnlineResource> filteredList = new ArrayList<>();
        // With no tools, every entry named tools is dropped, which hides the tools category.
        if (toolList == null || toolList.size() == 0) {
            for (OnlineResource resource : resources) {
                if (!resource.getName().equals("tools")) {
                    filteredList.add(resource);
                }
            }
        } else {
            for (OnlineResource resource2 : resources) {
                // Entries outside the tools category pass; entries under it pass only if named
                // after an owned model. Example: manuals, tools/A and tools/B with tool A owned
                // gives manuals and tools/A.
                if (resource2.getParent() == null || resource2.getParent().getName() == null || !resource2.getParent().getName().equals("tools") || check(resource2.getName(), toolList)) {
                    filteredList.add(resource2);
                }
            }
        }
        return filteredList;
    }

    public OnlineResource getEulaCategory() {
        return new OnlineResource(EULA_DIR);
    }

    /**
     * A null resource maps to the bare base URL; otherwise the resource's postfix is appended.
     */
    public String getOnlineResourceUrl(OnlineResource onlineResource) {
        if (onlineResource == null) {
            return getResourcesUrl();
        }
        return getResourcesUrl() + onlineResource.getUrlPostfix();
    }

    public OnlineResource getPrivacyCategory() {
        return new OnlineResource(PRIVACY_DIR);
    }

    public OnlineResource getToolCategory(Tool tool) {
        // Builds a child of the tools category, named after the model with its tool model tag
        // removed.
        return new OnlineResource(ToolModelCode.removeToolModelTag(tool.getModel())).setParent(getToolCategory());
    }

    public OnlineResource getToolCategory() {
        return new OnlineResource(TOOLS_DIR);
    }

    /**
     * Resolves lazily: it returns the cache if set, and otherwise asks the util URLs service,
     * ignoring any exception it throws.
     */
    private String getResourcesUrl() {
        if (this.urlKeylineBox != null) {
            return this.urlKeylineBox;
        }
        try {
            UtilUrl boxUrl = this.mainContext.getMainServices().getUtilUrlsService().getBoxUrl();
            if (boxUrl != null) {
                this.urlKeylineBox = boxUrl.getUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback is returned without being cached, so the next call asks the service again.
        if (this.urlKeylineBox == null) {
            return KEYLINE_BOX;
        }
        return this.urlKeylineBox;
    }

    /**
     * Matches code against each view's tool model code; a null code or an empty view list never
     * matches.
     */
    private boolean isToolModelCode(String code, List<ToolModelView> toolModelViews) {
        if (code == null || toolModelViews == null || toolModelViews.size() == 0) {
            return false;
        }
        for (ToolModelView toolModelView : toolModelViews) {
            if (toolModelView.getToolModel().getCode().equals(code)) {
                return true;
            }
        }
        return false;
    }

    public List<OnlineResource> getToolsResources(List<Tool> toolList, List<ToolModelView> toolModelViews, boolean startDownloadImages) {
        List<OnlineResource> toolsResources = new ArrayList<>();
        // With no model views, no request is made and the result is empty.
        if (toolModelViews != null && toolModelViews.size() > 0) {
            for (OnlineResource or : getOnlineResources(getToolCategory(), toolList, startDownloadImages)) {
                if (isToolModelCode(or.getName(), toolModelViews)) {
                    toolsResources.add(or);
                }
            }
        }
        return toolsResources;
    }

    /**
     * Forces the next getResourcesUrl call to query the util URLs service again.
     */
    public void invalidateCache() {
        this.urlKeylineBox = null;
    }

    public void init(boolean resetData) {
        super.init(resetData);
        // Resolves the base URL once at start-up so later requests can use the cached value.
        getResourcesUrl();
    }
}
