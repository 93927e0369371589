/*
 * Resolves which language the user sees and looks up localized string resources for it.
 * getCurrentLanguage loads the language lazily from the stored user-language parameter, falls back
 * to the system default and then English, and persists what it picked, so later calls reuse the
 * cached Locale. getMessageBase finds a string resource by key name for that language, with an
 * English fallback, and getMessage wraps it to log misses. The Android Context comes from the
 * MainContext singleton, while parameters go through the MainContext given to the constructor.
 */
package com.dranolix.mobile.hub.language;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.params.KHubParamKey;
import com.dranolix.mobile.hub.params.Param;
import com.dranolix.mobile.hub.params.ParamString;
import com.dranolix.mobile.hub.service.param.ParamService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageContext {

    private MainContext mainContext;
    private Locale currentLanguage;

    public LanguageContext(MainContext mainContext) {
        super();
        this.mainContext = mainContext;
    }

    public Locale getCurrentLanguage() {
        if (currentLanguage == null) {
            currentLanguage = loadFromParameters();
            // A stored value with an empty language code counts as missing; the chosen fallback is
            // saved so the next resolution reads it directly.
            if (currentLanguage == null || currentLanguage.getLanguage().equals("")) {
                // by default, try to use system language
                currentLanguage = LanguageUtil.getSystemLanguage();
                // if this language was not implemented by the application, use english
                if (!LanguageUtil.isAvailableLanguage(currentLanguage)) {
                    currentLanguage = Locale.ENGLISH;
                }
                saveToParameters(currentLanguage);
            }
        }
        return currentLanguage;
    }

    /**
     * Get the id of the current language
     *
     * @return
     */
    public String getCurrentLanguageId() {
        return LanguageUtil.getLanguageId(getCurrentLanguage());
    }

    public String getMessage(String key) {
        String message = getMessageBase(key);

        if (message == null) {
            Log.e(this.getClass().getName(), "Missing property [" + key + "]");
            // A null lookup returns the key itself, so callers always get a string; a result equal
            // to the key is logged but returned as is.
            return key;
        }
        if (message.equals(key)) {
            Log.e(this.getClass().getName(), "Missing property [" + key + "]");
        }
        return message;
    }

    public String getMessageBase(String key) {
        Context context = MainContext.getInstance().getContext();
        key = (key == null) ? "" : key;
        // falls back to the key itself when the resource is not found
        String localizedLabel = key;

        Locale language = getCurrentLanguage();

        // getIdentifier yields 0 for an unknown key. On the system-language branch getString(0)
        // throws and the key is kept; on the other branch both lookups return null, so getMessage
        // falls back to the key. Locale.equals also compares country, so English against an en_US
        // default takes the second branch.
        int genericLabelId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (language.equals(LanguageUtil.getSystemLanguage())) {
            try {
                localizedLabel = context.getString(genericLabelId);
            } catch (Resources.NotFoundException e) {
            }
        } else {
            localizedLabel = LanguageUtil.getLocaleStringResource(getCurrentLanguage(), genericLabelId, context);
        }

        if (localizedLabel == null) {
            localizedLabel = LanguageUtil.getLocaleStringResource(Locale.ENGLISH, genericLabelId, context);
        }

        return localizedLabel;
    }

    /**
     * Load the user language from params.
     */
    public Locale loadFromParameters() {
        ParamService paramService = mainContext.getMainServices().getParamService();
        ParamString param = paramService.getParameterString(KHubParamKey.applicationUserLanguage);
        if (param == null) {
            return null;
        }
        return LanguageUtil.getLanguageFromLanguageId(param.getValue());
    }

    /**
     * Save language in local parameters.
     *
     * @param locale
     */
    public void saveToParameters(Locale locale) {
        this.currentLanguage = locale;
        ParamService paramService = mainContext.getMainServices().getParamService();
        KHubParamKey paramKey = KHubParamKey.applicationUserLanguage;
        ParamString param = paramService.getParameterString(paramKey);
        if (param == null) {
            param = new ParamString();
            param.setKey(paramKey);
        }
        // Stores the lower-case code, e.g. "it"; getLanguageFromLanguageId matches it
        // case-insensitively when it is read back.
        param.setValue(locale.getLanguage());
        List<Param> paramList = new ArrayList<Param>();
        paramList.add(param);
        paramService.saveParameters(paramList);
    }

}
