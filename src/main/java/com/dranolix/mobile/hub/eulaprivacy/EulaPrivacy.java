/*
 * Fetches the EULA, the privacy statement or the terms page and cuts its legal text out of the
 * HTML, falling back to fixed URLs. getPageToShow takes the language and the page link from the
 * user's profile when one can be loaded, and from the app's current language otherwise. It
 * downloads the page synchronously through OkHttp, wrapped by Firebase Performance, and hands the
 * body to getFormattedPage. getFormattedPage keeps the text from a language-specific heading up to
 * the next closing div. The result is an HTML fragment, one of the default URLs, or an empty
 * string.
 */
package com.dranolix.mobile.hub.eulaprivacy;

import android.os.NetworkOnMainThreadException;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.resource.online.OnlineResource;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EulaPrivacy {

    /**
     * These URLs are returned in place of page text when the heading is absent or the download
     * fails.
     */
    private static final String EULA_DEFAULT = "https://company.example/eula";
    private static final String PRIVACY_DEFAULT = "https://company.example/en/privacy";
    private static final String PRIVACY_DEFAULT_IT = "https://company.example/it/privacy";
    private static final String TERMS_AND_CONDITION_DEFAULT = "https://company.example/terms-and-conditions";

    /**
     * Only "it", ignoring case, selects the Italian heading, and every other language uses the
     * English one. For example, with the heading at index 120 and "</div>" 500 characters after
     * it, the result is the prefix plus html characters 120 to 619. The prefix's opening tags are
     * not closed here.
     */
    private static String getFormattedPage(EulaPrivacyLink typeOfPage, String userLanguage, String html) {
        String textToShow = null;
        String formattedTextToShow = "";
        String startStrongTag = "<p><strong><span>";
        int position = -1;
        switch (typeOfPage) {
            case EULA_LINK:
                if (userLanguage.equalsIgnoreCase("it")) {
                    position = html.indexOf("CONDIZIONI GENERALI DI LICENZA");
                } else {
                    position = html.indexOf("GENERAL TERMS AND CONDITIONS");
                }
                if (position < 0) {
                    // If the heading is not in the page, a link is returned instead of text.
                    return EULA_DEFAULT;
                } else {
                    textToShow = html.substring(position);
                    position = textToShow.indexOf("</div>");
                    // The heading was found but nothing closes its div, so an empty string is
                    // returned.
                    if(position < 0)
                        return "";
                    textToShow = textToShow.substring(0, position);
                    formattedTextToShow = startStrongTag + textToShow;
                }
                break;
            case PRIVACY_LINK:
                if (userLanguage.equalsIgnoreCase("it")) {
                    position = html.indexOf("Informativa sulla Privacy");
                } else {
                    position = html.indexOf("Privacy Statement");
                }
                if (position < 0) {
                    // When the privacy heading is missing, the Italian default is returned for
                    // every language. The network-failure path below returns the English one.
                    return PRIVACY_DEFAULT_IT;
                } else {
                    textToShow = html.substring(position);
                    position = textToShow.indexOf("</div>");
                    if(position < 0)
                        return "";
                    textToShow = textToShow.substring(0, position);
                    formattedTextToShow = startStrongTag + textToShow;
                }
                break;
            case TERMS_CONDITION_LINK:
                if (userLanguage.equalsIgnoreCase("it")) {
                    position = html.indexOf("CONDIZIONI GENERALI DI UTILIZZO");
                } else {
                    // For English, terms and conditions are located by the same heading text that
                    // the EULA case uses.
                    position = html.indexOf("GENERAL TERMS AND CONDITIONS");
                }
                if (position < 0) {
                    return TERMS_AND_CONDITION_DEFAULT;
                } else {
                    textToShow = html.substring(position);
                    position = textToShow.indexOf("</div>");
                    if(position < 0)
                        return "";
                    textToShow = textToShow.substring(0, position);
                    formattedTextToShow = startStrongTag + textToShow;
                }
                break;
        }


        return formattedTextToShow;
    }

    public static String getPageToShow(MainContext context, EulaPrivacyLink typeOfPage) {

        UserProfileBean userProfile = null;

        // A profile is requested only when the current user has an access token. If
        // UserServiceException is thrown, it is logged and userProfile stays null, which selects
        // the language-based branch.
        try {
            UserBean userBean = context.getMainServices().getUserService().getCurrentUser();
            if(userBean.getAccessToken() != null)
                userProfile = context.getMainServices().getUserProfileService().getUserProfile(userBean);
        } catch (UserServiceException e) {
            e.printStackTrace();
        }

        String linkToOpen = "";
        String userLanguage;

        if (userProfile != null) {
            // With a profile, the link lookup is keyed on the whole profile, and the language used
            // for heading matching comes from the profile.
            userLanguage = userProfile.getLanguage().toLowerCase();
            OnlineResource onlineResource = null;
            switch (typeOfPage) {
                case EULA_LINK:
                    onlineResource = context.getMainServices().getOnlineResourcesService().getEula(userProfile);
                    linkToOpen = onlineResource.getLink();
                    break;
                case PRIVACY_LINK:
                    onlineResource = context.getMainServices().getOnlineResourcesService().getPrivacy(userProfile);
                    linkToOpen = onlineResource.getLink();
                    break;
                case TERMS_CONDITION_LINK:
                    onlineResource = context.getMainServices().getOnlineResourcesService().getTermsAndConditions(userProfile);
                    linkToOpen = onlineResource.getLink();
                    break;
            }
        } else {
            // Without a profile, the language comes from the MainContext singleton, not from the
            // context argument, and it drives both the link lookup and the heading matching.
            userLanguage = MainContext.getInstance().getLanguageContext().getCurrentLanguageId().toLowerCase();
            OnlineResource onlineResource = null;
            switch (typeOfPage) {
                case EULA_LINK:
                    onlineResource = context.getMainServices().getOnlineResourcesService().getEula(userLanguage);
                    linkToOpen = onlineResource.getLink();
                    break;
                case PRIVACY_LINK:
                    onlineResource = context.getMainServices().getOnlineResourcesService().getPrivacy(userLanguage);
                    linkToOpen = onlineResource.getLink();
                    break;
                case TERMS_CONDITION_LINK:
                    onlineResource = context.getMainServices().getOnlineResourcesService().getTermsAndConditions(userLanguage);
                    linkToOpen = onlineResource.getLink();
                    break;
            }
        }


        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .url(linkToOpen)
                .build();
        try {
            // execute blocks until the response arrives. On the main thread, Android throws
            // NetworkOnMainThreadException, which the catch below turns into a default URL.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if (!response.isSuccessful()) {
                // Non-2xx responses become an IOException so they share the fallback used for
                // network errors.
                throw new IOException("Unexpected code " + response);
            }

            // The whole body is read into memory before its text is cut out.
            return getFormattedPage(typeOfPage, userLanguage, response.body().string());

        } catch (IOException | NetworkOnMainThreadException e) {
            e.printStackTrace();
            // On failure, EULA maps to EULA_DEFAULT and terms map to TERMS_AND_CONDITION_DEFAULT.
            // Every other value, which here is the privacy page, maps to the English privacy URL.
            return typeOfPage == EulaPrivacyLink.EULA_LINK ? EULA_DEFAULT
                    : typeOfPage == EulaPrivacyLink.TERMS_CONDITION_LINK ? TERMS_AND_CONDITION_DEFAULT : PRIVACY_DEFAULT;
        }
    }
}
