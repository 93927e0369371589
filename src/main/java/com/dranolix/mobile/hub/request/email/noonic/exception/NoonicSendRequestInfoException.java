/*
 * Defines a chainable exception for failures in sending a request-info message. It can carry the
 * NoonicResponse received, detail text and a parent KeylineAndroidException, and each setter
 * returns the same instance.
 */
package com.dranolix.mobile.hub.request.email.noonic.exception;

import com.dranolix.mobile.hub.exception.KeylineAndroidException;
import com.dranolix.mobile.hub.request.email.noonic.NoonicResponse;

public class NoonicSendRequestInfoException extends KeylineAndroidException {
    private static final long serialVersionUID = 1L;

    /**
     * A single instance, created when the class loads and shared by every caller that throws it;
     * the setters below change that shared object.
     */
    public static final NoonicSendRequestInfoException responseError = new NoonicSendRequestInfoException ("Error in ticket response", "exception.ticket.response.error");

    /**
     * Stays null unless setNoonincResponse is called.
     */
    private NoonicResponse noonincResponse;

    public NoonicSendRequestInfoException( String message, String errorCode ) {
        super( message, errorCode );
    }

    public NoonicResponse getNoonincResponse() {
        return noonincResponse;
    }

    /**
     * Narrows the return type, so a chain of setter calls keeps this subtype.
     */
    @Override
    public NoonicSendRequestInfoException setExceptionDetails( String exceptionDetails ) {
        super.setExceptionDetails( exceptionDetails );
        return this;
    }

    public NoonicSendRequestInfoException setNoonincResponse( NoonicResponse noonincResponse ) {
        this.noonincResponse = noonincResponse;
        return this;
    }

    @Override
    public NoonicSendRequestInfoException setParent( KeylineAndroidException parent ) {
        super.setParent( parent );
        return this;
    }
}
