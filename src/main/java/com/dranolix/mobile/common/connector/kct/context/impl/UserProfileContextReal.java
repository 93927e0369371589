/*
 * Reads and edits the signed-in user's profile and wallet through authenticated HTTP calls to the
 * remote user service, using OkHttp. Every public operation first passes the same gate: the
 * injected UserContext must report a sign-in, a stored token must exist, and the token provider
 * must return a token that is neither MISSING_TOKEN nor NOT_AUTHORIZED. Only then is a Bearer
 * request sent. Each response is checked twice, at the HTTP level and again on its JSON body,
 * before it is parsed. Profile reads are served from the base class's cached profile when one
 * exists, and successful edits replace that cache. Wallet calls return empty defaults instead of
 * throwing on gate or response failures.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBuilder;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileField;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileParser;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetailsParser;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

public class UserProfileContextReal extends UserProfileContextBase {

    /**
     * Set only through setUserContext; every public operation calls isSignin on it before anything
     * else, so it must be set before the first call.
     */
    private UserContext userContext;


    public UserProfileContextReal(KctApiType apiType) {
        super(apiType);
    }


    /**
     * Replaces the context used for sign-in checks and for password changes during profile edits.
     */
    @Override
    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    private UserContext getUserContext() {
        return userContext;
    }


    private String getUserUrl() {
        return KctApi.getUserUrl(apiType);
    }


    /**
     * Profile reads and edits go to the same endpoint as the user URL; editProfileNew appends a
     * query parameter to it.
     */
    private String getProfileUrl() {
        return getUserUrl();
    }


    private String getUserWalletUrl() {
        return KctApi.getWalletUrl(apiType);
    }


    private String getUserWalletDetailsUrl() {
        return KctApi.getWalletDetailsUrl(apiType);
    }


    @Override
    public UserProfileBean editProfile(UserProfileBean userProfileBean, UserProfileBean source) {

        return null;
    }

    @Override
    public UserProfileBean editProfile(UserProfileBean userProfileBean) throws KctException {

        return editProfileNew(userProfileBean);
    }

    /**
     * Sends a PATCH whose JSON body holds just one field, built by UserProfileBuilder. It parses
     * the reply into the target bean, optionally changes the password, and caches the result.
     * Every failure is reported as a KctUserException, chosen by the stage that failed.
     */
    @Override
    public UserProfileBean updateProfileField(UserProfileBean userProfileBeanTarget, UserProfileField profileField, Object profileFieldValue) throws KctUserException, JSONException {

        KctLog.d("ProfileContext", "updateProfileField");

        // A signed-out user also clears the cached profile, so that profile cannot be served to a
        // later caller.
        if (!getUserContext().isSignin()) {
            KctLog.d("ProfileContext", "updateProfileField: user not signed");
            invalidateCurrentUserProfile();
            throw KctUserException.userNotLogged;
        }

        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        // The token is obtained from the provider only after existToken passes; its result type
        // decides between the two distinct exceptions below.
        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d("ProfileContext", "updateProfileField: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d("ProfileContext", "updateProfileField: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        // Null inputs are rejected only after a token has been obtained, so a bad argument still
        // costs one token-provider call.
        if (profileField == null || profileFieldValue == null) {
            throw KctUserException.editUserProfileError;
        }


        try {

            String url = getProfileUrl();
            String token = tokenResult.getToken();
            String jsonRequest = UserProfileBuilder.buildJsonData(profileField, profileFieldValue);

            KctLog.d("ProfileContext", "updateProfileField jsonRequest: " + jsonRequest);

            Response response = getHttpClient().newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequest))
                    .url(url)
                    .build())
                    .execute();

            // On a non-OK HTTP status the body is never read, so the response is closed here
            // before throwing to release the connection.
            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctUserException.editUserProfileError.setKctResponse(kctResponse);
            }

            // ResponseBody.string() reads the whole body and closes it, so the body can be read
            // only once; jsonData is reused for logging, checking and parsing.
            String jsonData = response.body().string();

            if (jsonData == null) {
                throw KctUserException.editUserProfileError;
            }

            KctLog.d("ProfileContext", "updateProfileField response:\n" + jsonData);


            // A 2xx reply can still carry an error in its JSON, so the body gets its own check
            // before parsing.
            KctResponse jsonKctResponse = checkJsonResponse(jsonData);
            if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                throw KctUserException.editUserProfileError.setKctResponse(jsonKctResponse);
            }


            //qui solo se il responso e andato bene e la parta json è valida
            UserProfileBean updatedUserProfileBean = UserProfileParser.getUserProfileFromJson(userProfileBeanTarget, jsonData);

            // if the submitted bean carries a new password, change it as well;
            // on failure the submitted bean is returned and the cached profile is left as it is
            UserBean userBean = userProfileBeanTarget.getUserBean();
            // A password change is attempted only when the new password is non-empty; the bean's
            // testing password is passed as the current one.
            if ((userBean.getNewPassword() != null)
                    && (userBean.getNewPassword().length() > 0 && !userBean.getNewPassword().isEmpty())) {

                KctResponse changePswResponse = getUserContext().changePassword(userBean.getTestingPassword(), userBean.getNewPassword());
                if (changePswResponse.getResponseType() != KctResponseType.OK) {
                    return userProfileBeanTarget;
                }
            }

            // The cache is replaced only after both the profile PATCH and any requested password
            // change have succeeded.
            setCurrentUserProfile(updatedUserProfileBean);

            return updatedUserProfileBean;

        } catch (IOException e) {
            e.printStackTrace();
            throw KctUserException.editUserProfileError.setExceptionDetails(e.getMessage());
        } catch (KctException e) {
            e.printStackTrace();
            throw KctUserException.editUserProfileError.setExceptionDetails(e.getMessage());
        }

    }



    /**
     * Sign-in is checked before the cache, so a signed-out caller gets an exception and an emptied
     * cache even when a profile is cached. Otherwise a cached profile is returned without any
     * network call, and only a cache miss triggers a GET.
     */
    @Override
    public UserProfileBean getUserProfile(UserBean userBean) throws KctException {

        if (!getUserContext().isSignin()) {
            KctLog.d("ProfileContext", "getUserProfile: user not signed");
            invalidateCurrentUserProfile();
            throw KctUserException.userNotLogged;
        }

        if (existCurrentUserProfile()) {
            // profile is in cache -> return it
            KctLog.d("ProfileContext", "getUserProfile cached[" + isCached() + "]");
            return getCurrentUserProfile();
        }
        else {
            KctLog.d("ProfileContext", "getUserProfile cached[" + isCached() + "] cache is empty");
        }

        // Unlike the edit paths, a missing token here also clears the cache.
        if (!existToken()) {
            invalidateCurrentUserProfile();
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d("ProfileContext", "reloadProfile: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d("ProfileContext", "reloadProfile: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {

            String token = tokenResult.getToken();
            String url = getProfileUrl();

            Response response = getHttpClient().newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build()
            ).execute();

            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctUserException.getUserProfileError.setKctResponse(kctResponse);
            }

            String jsonData = response.body().string();

            if (jsonData == null) {
                throw KctUserException.getUserProfileError;
            }

            KctLog.d("ProfileContext", "reloadProfile response:\n" + jsonData);

            KctResponse jsonKctResponse = checkJsonResponse(jsonData);
            if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                throw KctUserException.getUserProfileError.setKctResponse(jsonKctResponse);
            }

            // The parsed profile is built around the caller's UserBean and becomes the new cached
            // profile, so later calls return it without a request.
            UserProfileBean userProfileBean = UserProfileParser.getUserProfileFromJson(userBean, jsonData);
            setCurrentUserProfile(userProfileBean);

            return userProfileBean;

        } catch (IOException e) {
            invalidateCurrentUserProfile();
            e.printStackTrace();
            throw KctUserException.getUserProfileError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * Forces a network fetch: with the cache cleared, getUserProfile always falls through to the
     * GET.
     */
    @Override
    public UserProfileBean reloadProfile(UserBean userBean) throws KctException {
        KctLog.d("ProfileContext", "reloadProfile");
        invalidateCurrentUserProfile();
        return getUserProfile(userBean);
    }

    /**
     * Delegates using the bean's UserBean, so userProfileBean must be non-null; the cache is
     * cleared again in the delegate.
     */
    @Override
    public UserProfileBean reloadProfile(UserProfileBean userProfileBean) throws KctException {
        KctLog.d("ProfileContext", "reloadProfile");
        invalidateCurrentUserProfile();
        return reloadProfile(userProfileBean.getUserBean());
    }

    /**
     * Soft-fails: when not signed in, without a token, on a rejected token or on a non-OK HTTP or
     * JSON response, it returns the default wallet instead of throwing. Only I/O errors and
     * KctException are turned into getUserWalletError.
     */
    @Override
    public UserWallet getUserWallet() throws KctUserException {

        KctLog.d("ProfileContext", "getUserWallet");

        // Default wallet, built with both constructor values zero; it is returned unchanged on
        // every soft failure.
        UserWallet userWallet = new UserWallet(0, 0);

        if (!getUserContext().isSignin()) {
            KctLog.d("ProfileContext", "getUserWallet: user not signed");
            return userWallet;
        }

        if (!existToken()) {
            return userWallet;
        }

        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d("ProfileContext", "getUserWallet: MISSING_TOKEN");
            return userWallet;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d("ProfileContext", "getUserWallet: NOT_AUTHORIZED");
            return userWallet;
        }

        try {

            String token = tokenResult.getToken();
            String url = getUserWalletUrl();

            Response response = getHttpClient().newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build()
            ).execute();

            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                return userWallet;
            }

            String jsonData = response.body().string();

            if (jsonData == null) {
                return userWallet;
            }

            KctLog.d("ProfileContext", "getUserWallet response:\n" + jsonData);


            KctResponse jsonKctResponse = checkJsonResponse(jsonData);
            if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                return userWallet;
            }

            // A freshly parsed wallet is also attached to the cached profile, when one exists, so
            // later cached profile reads show it.
            userWallet = UserWalletParser.getUserWalletFromJson(jsonData);

            if (getCurrentUserProfile() != null) {
                getCurrentUserProfile().setUserWallet(userWallet);
            }

        } catch (IOException e){
            e.printStackTrace();
            throw KctUserException.getUserWalletError.setExceptionDetails(e.getMessage());
        }  catch (KctException e){
            e.printStackTrace();
            // Here the KctException is kept as the parent cause, rather than only its message as
            // in the I/O branch.
            throw KctUserException.getUserWalletError.setParent(e);

        }

        return userWallet;
    }

    /**
     * Follows the same gate and soft-fail rules as getUserWallet, returning an empty
     * UserWalletDetails. Unlike the wallet call, it never touches the cached profile.
     */
    @Override
    public UserWalletDetails getUserWalletDetails() throws KctUserException {

        KctLog.d("ProfileContext", "getUserWalletDetails");

        // Returned as is on every soft failure; only a fully successful response is parsed into a
        // new details object.
        UserWalletDetails userWallet = new UserWalletDetails();

        if (!getUserContext().isSignin()) {
            KctLog.d("ProfileContext", "getUserWalletDetails: user not signed");
            return userWallet;
        }

        if (!existToken()) {
            return userWallet;
        }

        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d("ProfileContext", "getUserWalletDetails: MISSING_TOKEN");
            return userWallet;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d("ProfileContext", "getUserWalletDetails: NOT_AUTHORIZED");
            return userWallet;
        }

        try {

            String token = tokenResult.getToken();
            String url = getUserWalletDetailsUrl();

            Response response = getHttpClient().newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .get()
                    .url(url)
                    .build()
            ).execute();

            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                return userWallet;
            }

            String jsonData = response.body().string();

            if (jsonData == null) {
                return userWallet;
            }

            KctLog.d("ProfileContext", "getUserWalletDetails response:\n" + jsonData);


            KctResponse jsonKctResponse = checkJsonResponse(jsonData);
            if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                return userWallet;
            }

            return UserWalletDetailsParser.getUserWalletDetailsFromJson(jsonData);


        } catch (IOException e){
            e.printStackTrace();
            throw KctUserException.getUserWalletDetailsError.setExceptionDetails(e.getMessage());
        }  catch (KctException e){
            e.printStackTrace();
            throw KctUserException.getUserWalletDetailsError.setParent(e);

        }

    }


    /**
     * Backs editProfile by serializing the whole bean, rather than one field, into a PATCH. Its
     * gate, checks, password step and cache rule match updateProfileField. Only IOException is
     * caught here, so KctException from the body checks or the parser passes to the caller
     * unchanged.
     */
    private UserProfileBean editProfileNew(UserProfileBean userProfileBean) throws KctException {

        KctLog.d("ProfileContext", "editUserProfile");

        if (!getUserContext().isSignin()) {
            KctLog.d("ProfileContext", "editUserProfile: user not signed");
            invalidateCurrentUserProfile();
            throw KctUserException.userNotLogged;
        }

        if (!existToken()) {
            throw KctUserException.missingUserToken;
        }

        TokenResult tokenResult = getTokenProvider().getToken();

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d("ProfileContext", "editUserProfile: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        }

        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d("ProfileContext", "editUserProfile: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        }

        try {

            // The query flag is added only on this full-bean edit; updateProfileField sends its
            // PATCH to the bare profile URL.
            String url = getProfileUrl() + "?with_content=true";
            String token = tokenResult.getToken();
            // The request body is produced by UserProfileParser from the submitted bean, so its
            // contents depend on that parser's mapping.
            String jsonRequest = UserProfileParser.getJsonDataUpdateUserProfileBean(userProfileBean);

            KctLog.d("ProfileContext", "editUserProfile jsonRequest: " + jsonRequest);

            Response response = getHttpClient().newCall(new Request.Builder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("Content-Type", "application/json")
                    .patch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequest))
                    .url(url)
                    .build())
                    .execute();

            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctUserException.editUserProfileError.setKctResponse(kctResponse);
            }

            String jsonData = response.body().string();

            if (jsonData == null) {
                throw KctUserException.editUserProfileError;
            }

            KctLog.d("ProfileContext", "editUserProfile response:\n" + jsonData);


            KctResponse jsonKctResponse = checkJsonResponse(jsonData);
            if (jsonKctResponse.getResponseType() != KctResponseType.OK) {
                throw KctUserException.editUserProfileError.setKctResponse(jsonKctResponse);
            }


            // here only if OK and only if source is valid json
            UserProfileBean updatedUserProfileBean = UserProfileParser.getUserProfileFromJson(userProfileBean, jsonData);

            // if the submitted bean carries a new password, change it as well;
            // on failure the submitted bean is returned and the cached profile is left as it is
            UserBean userBean = userProfileBean.getUserBean();
            if ((userBean.getNewPassword() != null)
                    && (userBean.getNewPassword().length() > 0 && !userBean.getNewPassword().isEmpty())) {

                KctResponse changePswResponse = getUserContext().changePassword(userBean.getTestingPassword(), userBean.getNewPassword());
                if (changePswResponse.getResponseType() != KctResponseType.OK) {
                    return userProfileBean;
                }
            }

            setCurrentUserProfile(updatedUserProfileBean);

            return updatedUserProfileBean;

        } catch (IOException e) {
            e.printStackTrace();
            throw KctUserException.editUserProfileError.setExceptionDetails(e.getMessage());
        }

    }

}
