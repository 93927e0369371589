/*
 * Declares the contract for locating online documents: the EULA, privacy and terms pages, each
 * looked up from a user profile or from a plain string, plus lists of resource entries for the
 * whole catalogue, for one category, for one tool, or for several tool models. Every list method
 * also takes a boolean, which the shown implementation passes to the parser as
 * startDownloadImages.
 */
package com.dranolix.mobile.hub.service.resources.online;

import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface OnlineResourcesService extends Service {
    OnlineResource getEula(UserProfileBean userProfileBean);

    OnlineResource getEula(String str);

    /**
     * Returns the entries under the given category, narrowed by the tool list.
     */
    List<OnlineResource> getOnlineResources(OnlineResource onlineResource, List<Tool> list, boolean z);

    List<OnlineResource> getOnlineResources(List<Tool> list, boolean z);

    OnlineResource getPrivacy(UserProfileBean userProfileBean);

    OnlineResource getPrivacy(String str);

    OnlineResource getTermsAndConditions(UserProfileBean userProfileBean);

    OnlineResource getTermsAndConditions(String str);

    List<OnlineResource> getToolResources(List<Tool> list, Tool tool, boolean z);

    List<OnlineResource> getToolResources(List<Tool> list, ToolModelView toolModelView, boolean z);

    /**
     * Returns only the tool entries whose names match one of the given models' codes.
     */
    List<OnlineResource> getToolsResources(List<Tool> list, List<ToolModelView> list2, boolean z);
}
