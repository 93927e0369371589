/*
 * Offers a single lookup for the support phone number.
 */
package com.dranolix.mobile.hub.service.support;

import com.dranolix.mobile.hub.service.Service;

public interface SupportService extends Service {

    String getSupportPhoneNumber();

}
