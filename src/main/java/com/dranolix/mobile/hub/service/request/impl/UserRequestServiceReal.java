/*
 * User-request service that only fixes the service type to REAL. All checking, formatting and
 * sending lives in the base class, which hands this type to NoonicSendRequestInfo along with the
 * header.
 */
package com.dranolix.mobile.hub.service.request.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.request.RequestHeader;
import com.dranolix.mobile.hub.service.ServiceType;

public class UserRequestServiceReal extends UserRequestServiceBase {

    /**********************************************************************************************
     ** CONSTRUCTOR
     **********************************************************************************************/

    public UserRequestServiceReal(Context context, RequestHeader header, boolean isDebugMode) {
        super(context, header, isDebugMode);
    }

    /**
     * The factory builds this class through this MainContext constructor.
     */
    public UserRequestServiceReal(MainContext mainContext, RequestHeader header, boolean isDebugMode) {
        super(mainContext, header, isDebugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
}
