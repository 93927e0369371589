/*
 * Contract for the advertising service, extending the common service type. One call fetches the
 * advertising server's response for a user profile and tool list and may throw
 * AdvertisingException. The other returns advertising resources for a book and language.
 */
package com.dranolix.mobile.hub.service.advertising;

import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.advertising.AdvertisingResource;
import com.dranolix.mobile.hub.advertising.exception.AdvertisingException;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface AdvertisingService extends Service {

    /**
     * @return the html code from the advertising server
     */
    String getAdvertisingResource(UserProfileBean user, List<ToolModelView> tools) throws AdvertisingException;

    /** a List<com.dranolix.mobile.hub.advertising.AdvertisingResource> converted to a List<AdvertisingResource> */
    List<AdvertisingResource> getAdvertisingResources(String book, String lang);

}
