/*
 * Answers each UtilUrlsService query by filling a UtilUrlsFilter with language, group and code,
 * then passing it to the UtilUrlsContext taken from the KctConnector at construction. Most
 * single-entry lookups retry with language "en" when the first query finds nothing.
 * getEcommerceUrl goes further and tries the country-qualified code before the bare code. A
 * KctException is printed and swallowed, so callers get null instead of an error. Nothing is
 * cached, so when the connector is null every query is skipped, and only getSupportPhone still
 * returns an entry.
 */
package com.dranolix.mobile.hub.service.utilurls.impl;

import android.content.Context;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.eshop.EShopUrlAdapter;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.hub.utilurls.UtilUrlsCode;
import com.dranolix.mobile.hub.utilurls.UtilUrlsGroup;

import java.util.List;

public class UtilUrlsBussinessService extends ServiceBase implements UtilUrlsService
{

    private static final String TAG = "UtilUrlsService";

    private KctConnector kctConnector;

    /**
     * Stays null when the constructor got a null connector; every lookup checks it before
     * querying, so it must be set before any lookup.
     */
    private UtilUrlsContext utilUrlsContext;

    public UtilUrlsBussinessService(Context context, KctConnector kctConnector, boolean forceOfflineModeEnabled)
    {
        super(context, forceOfflineModeEnabled);
        this.kctConnector = kctConnector;
        if (kctConnector != null)
        {
            utilUrlsContext = kctConnector.getUtilUrlsContext();
        }
    }

    /**
     * Same as the Context constructor; only the context type handed to ServiceBase differs.
     */
    public UtilUrlsBussinessService(MainContext context, KctConnector kctConnector, boolean forceOfflineModeEnabled)
    {
        super(context, forceOfflineModeEnabled);
        this.kctConnector = kctConnector;
        if (kctConnector != null)
        {
            utilUrlsContext = kctConnector.getUtilUrlsContext();
        }
    }

    @Override
    public String getTAG()
    {
        return TAG;
    }


    /**
     * Tries up to four queries and returns the first entry of the first non-empty result. With
     * country "fr", code "c" and locale "de", the order is c_fr/de, c_fr/en, c/de, c/en. Returns
     * null if all are empty or a KctException stops the sequence.
     */
    @Override
    public UtilUrl getEcommerceUrl(String country, String code, String locale)
    {
        UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
        if (locale != null)
        {
            utilUrlsFilter.setLang(locale);
        }

		utilUrlsFilter.setGroup(UtilUrlsGroup.ECOMMERCE.getCode());


        String shopCode = code;
		// Without a country the qualified code is just the code, so the first two queries are
		// repeated on the same code later.
		if (country != null)
		{
			shopCode = code + "_" + country;
		}

		utilUrlsFilter.setCode(shopCode);


        List<UtilUrl> result = null;
        if (utilUrlsContext != null)
        {
            try
            {
                result = utilUrlsContext.getUtilUrls(utilUrlsFilter);
                if (result == null || result.size() == 0)
                {
                    // The "en" retry is skipped when the language is already "en", which avoids
                    // repeating the same query.
                    if (!"en".equals(utilUrlsFilter.getLang())) {
                        utilUrlsFilter.setLang("en");
                        result = utilUrlsContext.getUtilUrls(utilUrlsFilter);
                    }
                }

                if (result == null || result.size() == 0)
                {
					// Resets the code, and the language too, because the earlier "en" retry may
					// have overwritten it. With a null locale the language stays as set before, so
					// the bare code is queried in that language.
					utilUrlsFilter.setCode(code);
                    if (locale != null)
                    {
                        utilUrlsFilter.setLang(locale);
                    }

                    result = utilUrlsContext.getUtilUrls(utilUrlsFilter);

                    if (result == null || result.size() == 0)
                    {
                        //If in this language code there is no results, force english
                        if (!"en".equals(utilUrlsFilter.getLang()))
                        {
                            utilUrlsFilter.setLang("en");
                            result = utilUrlsContext.getUtilUrls(utilUrlsFilter);
                        }
                    }
                }
            }
            catch (KctException e)
            {
                // An exception ends the remaining fallbacks; result keeps its last value, which
                // was null or empty, so null is returned.
                e.printStackTrace();
            }
        }

        if (result != null && result.size() > 0)
        {
            return result.get(0);
        }

        return null;
    }

    /**
     * With a shop id, the looked-up entry, which may be null, is passed with the code and shop id
     * to EShopUrlAdapter; otherwise it is returned unchanged.
     */
    @Override
    public UtilUrl getEcommerceUrl(String country, String code, String locale, String shopId)
    {
        UtilUrl ecommerceUrl = getEcommerceUrl(country, code, locale);
        return shopId != null ? EShopUrlAdapter.adaptEshop(ecommerceUrl, code, shopId) : ecommerceUrl;
    }

    @Override
    public List<UtilUrl> getYoutubeResources(String toolType, String locale)
    {
        UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
        // The language is set even when null, and there is no "en" retry here;
        // VideoBussinessService does its own retry with LANG_DEFAULT.
        utilUrlsFilter.setLang(locale);
        utilUrlsFilter.setGroup(UtilUrlsGroup.YOUTUBE.getCode());
        utilUrlsFilter.setCode(toolType);

        List<UtilUrl> result = null;
        if (utilUrlsContext != null)
        {
            try
            {
                result = utilUrlsContext.getUtilUrls(utilUrlsFilter);
            }
            catch (KctException e)
            {
                e.printStackTrace();
            }
        }

        // Null when the context is missing or the query failed; an empty list from the context is
        // returned as is.
        return result;
    }

    /**
     * Queries one entry in the given language, then once more in "en" when that returns null.
     */
    @Override
    public UtilUrl getEventsUrl(String locale)
    {
        UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
        utilUrlsFilter.setLang(locale);

        utilUrlsFilter.setGroup(UtilUrlsGroup.WEBSITE.getCode());
        utilUrlsFilter.setCode(UtilUrlsCode.EVENTS.getCode());

        UtilUrl result = null;
        if (utilUrlsContext != null)
        {
            try
            {
                result = utilUrlsContext.getUtilUrl(utilUrlsFilter);

                if (result == null)
                {
                	utilUrlsFilter.setLang("en");
                    result = utilUrlsContext.getUtilUrl(utilUrlsFilter);
                }
            }
            catch (KctException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same two-step language fallback as getEventsUrl, for the NEWS code.
     */
    @Override
    public UtilUrl getNewsUrl(String locale)
    {
        UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
        utilUrlsFilter.setLang(locale);

        utilUrlsFilter.setGroup(UtilUrlsGroup.WEBSITE.getCode());
        utilUrlsFilter.setCode(UtilUrlsCode.NEWS.getCode());

        UtilUrl result = null;
        if (utilUrlsContext != null)
        {
            try
            {
                result = utilUrlsContext.getUtilUrl(utilUrlsFilter);

                if (result == null)
                {
                    utilUrlsFilter.setLang("en");
                    result = utilUrlsContext.getUtilUrl(utilUrlsFilter);
                }

            }
            catch (KctException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Reports REAL whichever ServiceType the factory was asked for.
     */
    @Override
    public ServiceType getServiceType()
    {
        return ServiceType.REAL;
    }

    /**
     * No state is held here, so there is nothing to clear.
     */
    @Override
    public void invalidateCache()
    {

    }

    @Override
    public void deleteSavedData()
    {

    }

    @Override
    public List<UtilUrl> getAdvertisingResources(String toolType, String locale)
    {
    	UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
        // A null locale leaves the language unset, unlike getYoutubeResources, which sets it to
        // null.
        if (locale != null)
        {
            utilUrlsFilter.setLang(locale);
        }
        utilUrlsFilter.setGroup(UtilUrlsGroup.ADVERTISING.getCode());
        utilUrlsFilter.setCode(toolType);

        List<UtilUrl> result = null;
        if (utilUrlsContext != null)
        {
            try
            {
                result = utilUrlsContext.getUtilUrls(utilUrlsFilter);
            }
            catch (KctException e)
            {
                e.printStackTrace();
            }
        }

        return result;
    }

	/**
	 * Never returns null. A found entry whose URL is null gets a fixed fallback number. If no
	 * entry is found in the locale or in "en", or the context is missing or fails, a new
	 * SUPPORT/PHONE entry is built with that same number and the given locale.
	 */
	@Override
	public UtilUrl getSupportPhone(String locale)
	{
		UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
		utilUrlsFilter.setGroup(UtilUrlsGroup.SUPPORT.getCode());
		utilUrlsFilter.setCode(UtilUrlsCode.PHONE.getCode());
		utilUrlsFilter.setLang(locale);

        UtilUrl result = null;
        if (utilUrlsContext != null)
        {
            try
            {
            	result = utilUrlsContext.getUtilUrl(utilUrlsFilter);
				if (result == null)
				{
					utilUrlsFilter.setLang("en");
					result = utilUrlsContext.getUtilUrl(utilUrlsFilter);
				}

				if (result != null && result.getUrl() == null)
				{
					result.setUrl("+00 0000000000");
				}
            }
            catch (KctException e)
            {
                e.printStackTrace();
            }
        }

        if (result == null)
		{
			result = new UtilUrl();
			result.setLang(locale);
			result.setUrl("+00 0000000000");
			result.setGroup(UtilUrlsGroup.SUPPORT.getCode());
			result.setCode(UtilUrlsCode.PHONE.getCode());
		}

		return result;
	}

	/**
	 * Looks up one RESOURCES entry with no language filter and no fallback; returns null when
	 * missing or on error.
	 */
	@Override
	public UtilUrl getBoxUrl()
	{
        UtilUrlsFilter utilUrlsFilter = new UtilUrlsFilter();
        utilUrlsFilter.setGroup(UtilUrlsGroup.RESOURCES.getCode());
        utilUrlsFilter.setCode(UtilUrlsCode.KEYLINE_BOX.getCode());

        UtilUrl result = null;
        if (utilUrlsContext != null)
        {
            try
            {
                result = utilUrlsContext.getUtilUrl(utilUrlsFilter);
            }
            catch (KctException e)
            {
                e.printStackTrace();
            }
        }

        return result;
	}

}
