/*
 * Networked user context that signs users up, in and out, changes passwords and resends
 * confirmation for an email, using endpoints chosen by apiType and the inherited HTTP client,
 * header provider and token provider. Sign-in either reuses a stored token, checked by fetching
 * the profile through the linked UserProfileContext, or posts email and password to obtain a new
 * one; only an OK result caches the user. Signup, signout and refused sign-ins clear the token,
 * and changePassword needs a token already present. The profile context must be set before signup,
 * and before signin whenever a token is stored.
 */
package com.dranolix.mobile.common.connector.kct.context.impl;

import com.dranolix.mobile.common.connector.kct.api.KctApi;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenResult;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseParser;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.UserUtil;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileParser;

import java.io.IOException;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserContextReal extends UserContextBase {

    public UserContextReal(KctApiType apiType) {
        super(apiType);
    }

    private String getSigoutUrl() {
        return KctApi.getSigoutUrl(apiType);
    }

    private String getSigupUrl() {
        return KctApi.getSigupUrl(apiType);
    }

    private String getSiginUrl() {
        return KctApi.getSiginUrl(apiType);
    }
    private String getChangePasswordUrl() {
        return KctApi.getChangePasswordUrl(apiType);
    }
    private String getResendConfirmationUrl() {
        return KctApi.getResendConfirmation(apiType);
    }

    /**
     * Drops the token both in the token provider and on the cached UserBean, so getAccessToken and
     * the bean agree afterwards; each side is skipped when absent.
     */
    private void resetTokenProvider() {
        KctLog.d(TAG, "resetTokenProvider");
        if (getTokenProvider() != null) {
            getTokenProvider().invalidateToken();
        }
        if (getCurrentUser() != null) {
            getCurrentUser().setAccessToken(null);
        }
    }

    @Override
    public KctResponse signup(UserProfileBean userProfileBean) throws KctException {
        KctLog.d(TAG, "sigup");
        // The previous session's token, cached user and cached profile are cleared before
        // registering, so none of them outlives the signup; with no profile context set, the
        // invalidateCache call throws NullPointerException.
        resetTokenProvider();
        invalidateCurrentUser();
        getUserProfileContext().invalidateCache();
        try {
            OkHttpClient client = getHttpClient();
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // The body is the registration JSON built from the profile, sent with the KCT key
            // header.
            String jsonDataForRegistration = UserProfileParser.getJsonDataForRegistration(userProfileBean);
            RequestBody body = RequestBody.create(JSON, jsonDataForRegistration);
            Request request = new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader(getHeaderProvider().getKctKeyHeader(), getHeaderProvider().getKctHeader())
                    .post(body)
                    .url(getSigupUrl())
                    .build();
            Response response = client.newCall(request).execute();
            // A non-OK HTTP check closes the response, whose body is never read, and throws the
            // registration error carrying that response.
            KctResponse kctResponse = checkHttpResponse(response);
            if (kctResponse.getResponseType() != KctResponseType.OK) {
                response.close();
                throw KctUserException.newUserRegistrationError.setKctResponse(kctResponse);
            }
            // A body the server marks as not OK is turned into a KctResponse by checkJsonResponse
            // and returned instead of thrown; a successful signup returns OK without storing any
            // token or user.
            String responseAsString = response.body().string();
            if (responseAsString == null) {
                throw KctUserException.getUserProfileError;
            }
            KctLog.d(TAG, "signup response:\n" + responseAsString);
            if (!UserUtil.getResponseOK(responseAsString)) {
                return checkJsonResponse(responseAsString);
            }
            return new KctResponse(KctResponseType.OK);
        } catch (IOException e) {
            e.printStackTrace();
            throw KctUserException.newUserRegistrationError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public KctResponse signin(UserBean userBean) {
        KctLog.d(TAG, new StringBuilder("Signin : ").append(userBean.getEmail()).toString());
        // The current user is dropped first. Without an access token, both email and password are
        // required: for example, email set, password null and token null is one of the three
        // rejected combinations and returns GENERIC_ERROR before any request.
        invalidateCurrentUser();
        //check for valid user data
        if (
                (userBean.getEmail() == null && userBean.getPassword() == null && userBean.getAccessToken() == null)
                        || (userBean.getEmail() == null && userBean.getPassword() != null && userBean.getAccessToken() == null)
                        || (userBean.getEmail() != null && userBean.getPassword() == null && userBean.getAccessToken() == null))
            return new KctResponse(KctResponseType.GENERIC_ERROR);
        KctResponse loginResponse = null;
        //check existTokenProvider
        boolean existTokenProvider = false;
        // Unlike isSignin, this calls getTokenProvider without a null check, so a provider is
        // required. When a token is stored, the user is cached before the profile lookup. A
        // returned profile with a UserBean proves the token still works, and that bean then
        // replaces the caller's bean for the rest of the method. A KctException from the lookup is
        // only logged and counts as an invalid token.
        if (getTokenProvider().existToken()) {
            try {
                //if exist, check accessToken validity
                setCurrentUser(userBean);
                UserProfileBean profileUsingTokenProvider = getUserProfileContext().getUserProfile(userBean);
                if (profileUsingTokenProvider != null && profileUsingTokenProvider.getUserBean() != null) {
                    existTokenProvider = true;
                    userBean = profileUsingTokenProvider.getUserBean();
                    KctLog.d(TAG, "Signin with accessToken valid");
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
            // An unusable token is removed from both the bean and the provider, and then the
            // credential path below gets its chance.
            if (!existTokenProvider) {
                userBean.setAccessToken(null);
                getTokenProvider().invalidateToken();
                KctLog.d(TAG, "Signin with accessToken not valid, try with email and password");
            }
        }
        // Credentials go out as a multipart form with withToken set to true; the reply body is
        // parsed as JSON whatever the HTTP status, and the status code is only logged.
        if (!existTokenProvider &&
                userBean.getEmail() != null && userBean.getPassword() != null) {
            KctLog.d(TAG, "Signin with email and password");
            try {
                OkHttpClient client = getHttpClient();
                RequestBody bodyLogin = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("identifier", userBean.getEmail())
                        .addFormDataPart("password", userBean.getPassword())
                        .addFormDataPart("withToken", "true")
                        .build();
                Request requestLogin = new Request.Builder()
                        .url(getSiginUrl())
                        .post(bodyLogin)
                        .addHeader("Content-Type", "application/json")
                        .addHeader(getHeaderProvider().getKctKeyHeader(), getHeaderProvider().getKctHeader())
                        .build();
                Response response = client.newCall(requestLogin).execute();
                String stringResponse = response.body().string();
                JSONObject responseJson = new JSONObject(stringResponse);
                KctLog.d(TAG, "Signin resposne code: " + response.code());
                loginResponse = KctResponseParser.parseResponse(responseJson);
                // On success the accessToken field is read from the reply and stored in both the
                // provider and the bean; a reply without that field throws JSONException and ends
                // as GENERIC_ERROR.
                if (loginResponse.getOk()) {
                    String token = responseJson.getString("accessToken");
                    KctLog.d(TAG, "login token received");
                    getTokenProvider().setToken(token);
                    userBean.setAccessToken(token);
                } else {
                    // A refused login clears any token left over from earlier.
                    resetTokenProvider();
                }
                KctLog.d(TAG, "Login response: " + response);
            } catch (JSONException e) {
                e.printStackTrace();
                return new KctResponse(KctResponseType.GENERIC_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                return new KctResponse(KctResponseType.NO_CONNECTION);
            } catch (Exception e) {
                e.printStackTrace();
                return new KctResponse(KctResponseType.GENERIC_ERROR);
            }

        } else if (userBean.getAccessToken() != null) {
            KctLog.d(TAG, "Signin with accessToken");
            getTokenProvider().setToken(userBean.getAccessToken());
            loginResponse = new KctResponse(KctResponseType.OK);
        } else {
            loginResponse = new KctResponse(KctResponseType.GENERIC_ERROR);
        }

        // Only an OK outcome caches the user, which may be the profile's bean rather than the
        // argument; any other result clears it, which also undoes the caching done for the token
        // check.
        if (loginResponse.getResponseType() == KctResponseType.OK) {
            setCurrentUser(userBean);
        } else {
            invalidateCurrentUser();
        }
        return loginResponse;
    }

    @Override
    public KctResponse signout(UserBean userBean) {
        KctLog.d(TAG, "sigout");
        KctResponse response = null;
        // With no token at all, no request is sent and null is returned after the local state is
        // cleared.
        if (existToken()) {
            TokenResult tokenResult = getTokenProvider().getToken();
            // A missing or unauthorized token counts as already signed out and yields OK without
            // contacting the server.
            if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
                KctLog.d(TAG, "logout: MISSING_TOKEN");
                response = new KctResponse(KctResponseType.OK);
            } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
                KctLog.d(TAG, "logout: NOT_AUTHORIZED");
                response = new KctResponse(KctResponseType.OK);
            } else {
                try {
                    String token = tokenResult.getToken();
                    OkHttpClient client = getHttpClient();
                    // No method is set on the builder, so OkHttp sends a GET carrying the bearer
                    // token.
                    Request signoutRequest = new Request.Builder()
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("Content-Type", "application/json")
                            .addHeader(getHeaderProvider().getKctKeyHeader(), getHeaderProvider().getKctHeader())
                            .url(getSigoutUrl()).build();
                    Response requestResponse = client.newCall(signoutRequest).execute();
                    // A non-2xx status is still reported as OK; on success, the HTTP status
                    // message rather than the body is passed to the parser.
                    if (!requestResponse.isSuccessful()) {
                        response = new KctResponse(KctResponseType.OK);
                    } else {
                        response = KctResponseParser.parseResponse(requestResponse.message());
                        KctLog.d(TAG, response.getOk() ? "logout response: ok" : "logout response: ko");
                    }
                } catch (Exception e) {
                    // Any failure also reports OK, so the local sign-out below always runs.
                    e.printStackTrace();
                    response = new KctResponse(KctResponseType.OK);
                }
            }
        }
        // The user is cleared before resetTokenProvider, so the reset finds no cached user and
        // only invalidates the provider's token.
        invalidateCurrentUser();
        resetTokenProvider();
        return response;
    }

    /**
     * SneakyThrows lets a JSONException from parsing or from missing keys leave the method
     * undeclared; only IOException is caught and wrapped.
     */
    @Override
    @SneakyThrows
    public KctResponse changePassword(String password, String newPassword) throws KctException {
        KctLog.d(TAG, "changePassword");
        // A token is required up front; missing or unauthorized tokens throw distinct
        // KctUserException values rather than returning a response.
        if (!existToken()) {
            KctLog.d(TAG, "user not logged");
            throw KctUserException.missingUserToken;
        }
        TokenResult tokenResult = getTokenProvider().getToken();
        if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.MISSING_TOKEN) {
            KctLog.d(TAG, "changePassword: MISSING_TOKEN");
            throw KctUserException.missingUserToken;
        } else if (tokenResult.getTokenResultType() == TokenResult.TokenResultType.NOT_AUTHORIZED) {
            KctLog.d(TAG, "changePassword: NOT_AUTHORIZED");
            throw KctUserException.userNotAuthorized;
        } else {
            try {
                String token  = tokenResult.getToken();
                OkHttpClient client = getHttpClient();
                // The body puts the new value under password and the current one under
                // oldPassword.
                String jsonBody = new JSONObject().put("password", newPassword).put("oldPassword", password).toString();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
                Request request = new Request.Builder()
                        .addHeader("Authorization", "Bearer " + token)
                        .addHeader("Content-Type", "application/json")
                        .addHeader(getHeaderProvider().getKctKeyHeader(), getHeaderProvider().getKctHeader())
                        .post(body)
                        .url(getChangePasswordUrl())
                        .build();
                Response response =  client.newCall(request).execute();
                // A failed HTTP check closes the unread response and throws changePasswordError
                // carrying that response.
                KctResponse kctResponse = checkHttpResponse(response);
                if (kctResponse.getResponseType() != KctResponseType.OK) {
                    response.close();
                    throw KctUserException.changePasswordError.setKctResponse(kctResponse);
                }
                String jsonResponse = response.body().string();
                if (jsonResponse == null) {
                    throw KctUserException.changePasswordError;
                }
                JSONObject responseJson =  new JSONObject(jsonResponse);
                // A reply containing an id key returns OK at once, before the cached-user update
                // further down.
                if (responseJson.has("id")) {
                    return new KctResponse(KctResponseType.OK);
                }
                // Otherwise error, errorCode and invalidAttributes must all be present, or
                // getString throws JSONException.
                String errorKey = responseJson.getString("error");
                String errorCode = responseJson.getString("errorCode");
                String errorValidation = responseJson.getString("invalidAttributes");
                // Error codes compare case-insensitively; a GENERIC_ERROR whose lowercased message
                // contains oldpassword not match becomes OLD_PASSWORD_NOT_CORRECT.
                if (errorCode.toUpperCase().equals("GENERIC_ERROR")) {
                    errorKey = errorKey.toLowerCase();
                    if (errorKey.contains("oldpassword not match")) {
                        kctResponse = new KctResponse(KctResponseType.OLD_PASSWORD_NOT_CORRECT);
                    }
                }
                // For E_VALIDATION, the invalidAttributes string is parsed again as JSON and the
                // rule of the first password entry is read; a rule such as minLength becomes
                // NEW_PASSWORD_SHORT.
                if (errorCode.toUpperCase().equals("E_VALIDATION")) {
                    JSONObject errorValidationJson = new JSONObject(errorValidation);
                    JSONObject passwordJson = errorValidationJson.getJSONArray("password").getJSONObject(0);
                    String errorPasswordRule = passwordJson.getString("rule");
                    if (errorPasswordRule != null) {
                        if (errorPasswordRule.contains("minLength")) {
                            kctResponse = new KctResponse(KctResponseType.NEW_PASSWORD_SHORT);
                        }
                    } else {
                        kctResponse = new KctResponse(KctResponseType.NEW_PASSWORD_NOT_VALID);
                    }
                }
                // When no mapping above applied, kctResponse is still the OK from
                // checkHttpResponse. The cached user, which must exist here, then takes the new
                // password, and its new and testing passwords are cleared.
                if (kctResponse.getResponseType() == KctResponseType.OK) {
                    getCurrentUser().setPassword(newPassword);
                    getCurrentUser().setNewPassword(null);
                    getCurrentUser().setTestingPassword(null);
                }
                return kctResponse;
            } catch (IOException e) {
                e.printStackTrace();
                throw KctUserException.changePasswordError.setExceptionDetails(e.getMessage());
            }
        }
    }

    @Override
    public String getRecoveryPasswordUrl() {
        return KctApi.getRecoveryPasswordUrl(apiType);
    }

    @Override
    public KctResponse resendConfirmation(UserBean userBean) {
        KctLog.d(TAG, new StringBuilder("Resend confirmation : ").append(userBean.getEmail()).toString());
        // Email is the only required field; without it, GENERIC_ERROR is returned before any
        // request.
        if (userBean.getEmail() == null) {
            return new KctResponse(KctResponseType.GENERIC_ERROR);
        }
        try {
            OkHttpClient client = getHttpClient();
            RequestBody resendRequest = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("email", userBean.getEmail())
                    .build();
            // This request carries only the form with the email, without the Content-Type or KCT
            // key headers the other calls add.
            Request requestResendConfirmation = new Request.Builder()
                    .url(getResendConfirmationUrl())
                    .post(resendRequest)
                    .build();
            Response response = client.newCall(requestResendConfirmation).execute();
            String stringResponse = response.body().string();
            // The JSON reply is parsed whatever the status; failures map as in signin: JSON and
            // other errors to GENERIC_ERROR, I/O to NO_CONNECTION.
            JSONObject responseJson = new JSONObject(stringResponse);
            KctResponse loginResponse = KctResponseParser.parseResponse(responseJson);
            KctLog.d(TAG, "Resend confirmation response: " + stringResponse);
            return loginResponse;
        } catch (JSONException e) {
            e.printStackTrace();
            return new KctResponse(KctResponseType.GENERIC_ERROR);
        } catch (IOException e) {
            e.printStackTrace();
            return new KctResponse(KctResponseType.NO_CONNECTION);
        } catch (Exception e) {
            e.printStackTrace();
            return  new KctResponse(KctResponseType.GENERIC_ERROR);
        }
    }

    @Override
    public KctResponse isValid(UserBean userBean) {
        // Validation is local only; the email is checked first, so a bean with both fields invalid
        // returns EMAIL_NOT_VALID.
        String email = userBean.getEmail();
        String password = userBean.getPassword();
        if (!UserUtil.isUserEmailValid(email)) {
            return new KctResponse(KctResponseType.EMAIL_NOT_VALID);
        }
        if (!UserUtil.isUserPasswordValid(password)) {
            return new KctResponse(KctResponseType.PASSWORD_NOT_VALID);
        }
        return new KctResponse(KctResponseType.OK);
    }
}
