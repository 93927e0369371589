/*
 * User-request service that fixes the service type to TEST. The factory returns it for both TEST
 * and MOCK, so mock callers still go through the base class's send call, with TEST as the type.
 */
package com.dranolix.mobile.hub.service.request.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.request.RequestHeader;
import com.dranolix.mobile.hub.service.ServiceType;

public class UserRequestServiceTest extends UserRequestServiceBase {

    /**********************************************************************************************
     ** CONSTRUCTOR
     **********************************************************************************************/

    public UserRequestServiceTest(Context context, RequestHeader header, boolean isDebugMode) {
        super(context, header, isDebugMode);
    }

    /**
     * The factory builds this class through this MainContext constructor.
     */
    public UserRequestServiceTest(MainContext mainContext, RequestHeader header, boolean isDebugMode) {
        super(mainContext, header, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.TEST;
    }
}
