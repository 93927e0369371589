/*
 * Contract for place lookups: search by coordinates or by address parts, each giving
 * LocalizationBean matches or a LocalizationException.
 */
package com.dranolix.mobile.hub.localization;

import com.dranolix.mobile.hub.localization.exception.LocalizationException;

import java.util.List;

public interface LocalizationContext {

    public List<LocalizationBean> search(String latitude, String longitude) throws LocalizationException;
    public List<LocalizationBean> search(String houseNumber, String streetName, String city, String county, String state, String postalCode) throws LocalizationException;

}
