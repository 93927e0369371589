/*
 * Static helpers around the fixed list of supported languages: the list is built once and cached,
 * and callers convert between language ids (upper-case language codes) and Locale objects, check
 * whether a Locale is supported, and fetch string resources in a chosen locale through a
 * configuration-specific Context. LanguageContext relies on these to choose and persist the user
 * language.
 */
package com.dranolix.mobile.hub.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dranolix.mobile.hub.params.KHubParamKey;
import com.dranolix.mobile.hub.service.param.ParamService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Language Utility
 */
public class LanguageUtil {

   private static List<LanguageBean> availableLanguages;

    // ################# Available languages

    private static List<LanguageBean> createAvailableLanguages() {
        // List order matters: getIdByCode returns positions in it, and the first entry sits at the
        // fallback index 0.
        List<LanguageBean> l = new ArrayList<LanguageBean>();
        l.add(new LanguageBean(new Locale("empty", ""), "Language*"));
        l.add(new LanguageBean(Locale.ENGLISH, "ENGLISH"));
        l.add(new LanguageBean(Locale.ITALIAN, "ITALIAN"));
        l.add(new LanguageBean(Locale.GERMAN, "GERMAN"));
        l.add(new LanguageBean(new Locale("es", ""), "SPANISH"));
        l.add(new LanguageBean(Locale.FRENCH, "FRENCH"));
        l.add(new LanguageBean(new Locale("nl", ""), "DUTCH"));
        l.add(new LanguageBean(new Locale("tr", ""), "TURKISH"));
        l.add(new LanguageBean(new Locale("cs", ""), "CZECH"));
        l.add(new LanguageBean(new Locale("zh", ""), "CHINESE SIMPLIFIED"));
        l.add(new LanguageBean(Locale.JAPANESE, "JAPANESE"));
        l.add(new LanguageBean(new Locale("sv", ""), "SVENSKA"));
        l.add(new LanguageBean(new Locale("da", ""), "DANISH"));
        l.add(new LanguageBean(new Locale("no", ""), "NORSK"));
        l.add(new LanguageBean(new Locale("ar", ""), "ARABIC"));
        l.add(new LanguageBean(new Locale("ru", ""), "RUSSIAN"));
        l.add(new LanguageBean(new Locale("sl", ""), "SLOVENE"));
        l.add(new LanguageBean(new Locale("hr", ""), "CROATIA"));
        l.add(new LanguageBean(new Locale("th", ""), "THAI"));
        l.add(new LanguageBean(new Locale("pt", ""), "PORTUGUESE"));
        l.add(new LanguageBean(new Locale("zh_rTW", ""), "CHINESE TRADITIONAL"));
        l.add(new LanguageBean(Locale.TRADITIONAL_CHINESE, "CHINESE SEMPLIFIED"));
        l.add(new LanguageBean(new Locale("ee", ""), "ESTONIAN"));
        return l;
    }

    public static List<LanguageBean> getAvailableLanguages() {
        if (availableLanguages == null) {
            availableLanguages = createAvailableLanguages();
        }
        return availableLanguages;
    }

    /**
     * Needs getAvailableLanguages to have filled the cache first. Matching ignores case, so "IT"
     * gives 2 (after the first entry and ENGLISH); null or an unlisted code gives 0.
     */
    public static int getIdByCode(String code) {
        int code_id;
        if (code == null) {
            return 0;
        }
        for (code_id = 0; code_id < availableLanguages.size(); code_id++) {
            if (availableLanguages.get(code_id).getLocale().getLanguage().toLowerCase().equals(code.toLowerCase())) {
                return code_id;
            }
        }
        return 0;
    }

    public static String getLanguage(ParamService paramService) {
        // Expects the parameter and its value to exist; the value is upper-cased, e.g. "it"
        // becomes "IT".
        String language = paramService.getParameterString(KHubParamKey.applicationUserLanguage).getValue().toUpperCase();
        return normalizeLanguage(language);
    }

    private static String normalizeLanguage(String language) {
        return language;
    }

    public static String getLanguageFromId(String lang) {
        // The argument is used as a country code, so the result is a country display name in the
        // default locale, e.g. "IT" gives "Italy" under an English default.
        Locale locale = new Locale("", lang);
        return locale.getDisplayCountry();
    }

    /**
     * Returns the listed Locale instance on a case-insensitive match, e.g. "IT" gives
     * Locale.ITALIAN; an unlisted id still yields a new Locale built from it, and only null yields
     * null.
     */
    public static Locale getLanguageFromLanguageId(String languageId) {

        if (languageId == null) {
            return null;
        }

        List<LanguageBean> languageBeansList = LanguageUtil.getAvailableLanguages();
        for (LanguageBean languageBean : languageBeansList) {
            if (languageBean.getLocale().getLanguage().toLowerCase().equals(languageId.toLowerCase())) {
                return languageBean.getLocale();
            }
        }
        return new Locale(languageId);
    }

    public static String getLanguageId(Locale locale) {
        // Inverse of getLanguageFromLanguageId for listed languages: Locale.ITALIAN gives "IT".
        String languageResult = locale.getLanguage().toUpperCase();
        languageResult = normalizeLanguage(languageResult);
        return languageResult;
    }

    public static String getLocaleStringResource(Locale locale, int localizedLabelId, Context context) {

        try {

            // Copies the current configuration so only the copy carries the requested locale and
            // the app's own resources keep theirs. A missing id, including 0 from a failed
            // getIdentifier, ends in the catch and returns null.
            Configuration conf = new Configuration(context.getResources().getConfiguration());
            conf.setLocale(locale);
            Context localizedContext = context.createConfigurationContext(conf);
            CharSequence localizedLabel = localizedContext.getText(localizedLabelId); // assume that localizedLabelId is valid
            return localizedLabel.toString();

        } catch (Resources.NotFoundException e) {
            return null;
        }

    }

    public static String getSpecificlanguageStringResource(String genericLabel, Locale locale, Context context) {

        // An unknown name gives id 0, which makes the delegate return null.
        int genericLabelId = context.getResources().getIdentifier(genericLabel, "string", context.getPackageName());

        return getLocaleStringResource(locale, genericLabelId, context);
    }


    /**
     * Get the default system language
     *
     * @return
     */
    public static Locale getSystemLanguage() {
        return Locale.getDefault();
    }

    public static boolean isAvailableLanguage(Locale locale) {
        boolean found = false;
        List<LanguageBean> languageBeansList = LanguageUtil.getAvailableLanguages();
        for (LanguageBean languageBean : languageBeansList) {
            // Compares each listed Locale's full toString, lower-cased, against the language code;
            // e.g. a de_DE default matches GERMAN because both sides are "de".
            if (languageBean.getLocale().toString().toLowerCase().equals(locale.getLanguage())) {
                found = true;
                break;
            }
        }
        return found;
    }

}
