/*
 * Creates the video service for a ServiceType: REAL, TEST and MOCK all give a
 * VideoBussinessService, whose getServiceType reports REAL. Any other value gives null, and a null
 * serviceType throws NullPointerException at the switch.
 */
package com.dranolix.mobile.hub.service.video.impl;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.hub.service.video.VideoService;

public class VideoServiceFactory
{

    public static VideoService create(ServiceType serviceType, MainContext context, UtilUrlsService utilUrlsService, boolean forceOfflineModeEnabled)
    {
        VideoService videoService = null;
        switch (serviceType)
        {
            case REAL:
            case TEST:
            case MOCK:
                videoService = new VideoBussinessService(context, utilUrlsService, forceOfflineModeEnabled);
                break;
        }
        return videoService;
    }

}
