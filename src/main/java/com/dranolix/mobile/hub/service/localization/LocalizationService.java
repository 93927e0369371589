/*
 * Declares the location search operations, one by country and city and one by a fuller address
 * breakdown, each returning matching beans or throwing LocalizationException.
 */
package com.dranolix.mobile.hub.service.localization;

import com.dranolix.mobile.hub.localization.LocalizationBean;
import com.dranolix.mobile.hub.localization.exception.LocalizationException;
import com.dranolix.mobile.hub.service.Service;

import java.util.List;

public interface LocalizationService extends Service {

    List<LocalizationBean> search(String country, String city) throws LocalizationException;

    List<LocalizationBean> search(String country, String province, String district, String block, String street, String cap) throws LocalizationException;

}
