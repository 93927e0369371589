/*
 * Keeps one generated verification code per instance and runs its life cycle. sendVerifyCode
 * replaces the code with a fresh value from the SMS verify context and passes it to the subclass's
 * sendVerifyCodeSpecific. resendVerifyCode passes the same stored value again, and verifyCode asks
 * the context to compare it with the entered code. The stored code is the state all methods share;
 * invalidate, invalidateCache, generateCode and a matching or generic-error verification clear it.
 * Send must come before resend or verify, or null is passed on as the stored code.
 */
package com.dranolix.mobile.hub.service.registration.impl;

import android.content.Context;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationService;
import com.dranolix.mobile.hub.sms.SmsVerifyContext;
import com.dranolix.mobile.hub.sms.impl.SmsVerifyContextReal;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public abstract class VerifyRegistrationBaseService extends ServiceBase implements VerifyRegistrationService {
    /**********************************************************************************************
     ** CONSTANTS
     *********************************************************************************************/
    public static final String TAG = "VerifyRegistration";
    /**********************************************************************************************
     ** FIELDS
     *********************************************************************************************/
    public SmsVerifyContext smsVerifyContext;
    /**
     * Null until generateCode runs, and null again after invalidate.
     */
    private Integer codeGenerated;


    /**********************************************************************************************
     ** CONSTRUCTOR
     *********************************************************************************************/

    public VerifyRegistrationBaseService(Context context, boolean isDebugMode) {
        super(context, isDebugMode);
        // The context takes its debug flag from isDebugMode() after super() has run, not directly
        // from the parameter.
        this.smsVerifyContext = new SmsVerifyContextReal(isDebugMode());
    }

    public VerifyRegistrationBaseService(MainContext mainContext, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.smsVerifyContext = new SmsVerifyContextReal(isDebugMode());
    }



    /**********************************************************************************************
     ** BASE OVERRIDE METHODS
     *********************************************************************************************/


    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void invalidateCache() {
        // Clearing the cache discards the pending code, so a later resend or verify works with
        // null.
        invalidate();
    }

    @Override
    public void deleteSavedData() {
        // does nothing
    }
    /**********************************************************************************************
     ** SERVICE METHODS
     *********************************************************************************************/

    @Override
    public VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode userMobileTelephoneNumber, String countryCodeAlpha2) {
        // A new code replaces any earlier one, so a code sent before no longer matches.
        generateCode();
        logDebug(TAG, "[" + codeGenerated + "]");
        return sendVerifyCodeSpecific(userMobileTelephoneNumber, countryCodeAlpha2, codeGenerated);
    }

    @Override
    public VerifyRegistrationReturn resendVerifyCode(TelephoneNumberCode userMobileTelephoneNumber, String countryCodeAlpha2) {
        // No new code is generated: the stored value goes out again, or null if send was never
        // called or the code was cleared.
        logDebug(TAG, new StringBuilder("[").append(codeGenerated).append("]").toString());
        return sendVerifyCodeSpecific(userMobileTelephoneNumber, countryCodeAlpha2, codeGenerated);
    }

    @Override
    public VerifyRegistrationReturn verifyCode(Integer codeInserted) {
        // The stored code goes first and the entered code second.
        VerifyRegistrationReturn verifyRegistrationReturn = smsVerifyContext.verifyCode(codeGenerated, codeInserted);
        // A match or a generic error clears the code, so a repeated verify compares against null.
        // CODE_NOT_MATCH, MAX_SMS_RESEND_ERROR and VERIFY_PROCEDURE_ERROR leave it in place for
        // another try or a resend.
        if (verifyRegistrationReturn == VerifyRegistrationReturn.GENERIC_ERROR ||
                verifyRegistrationReturn == VerifyRegistrationReturn.CODE_MATCH) {
            invalidate();
        }
        return verifyRegistrationReturn;
    }

    /**********************************************************************************************
     ** ABSTRACT METHODS
     *********************************************************************************************/

    public abstract VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode userMobileTelephoneNumber, String countryNamePhoneBookId, Integer codeGenerated);

    /**********************************************************************************************
     ** METHODS
     *********************************************************************************************/

    public Integer generateCode() {
        // Clearing first means that if the context call throws, the field holds null rather than
        // the previous code.
        invalidate();
        codeGenerated = smsVerifyContext.generateCode();
        return codeGenerated;
    }

    public void invalidate() {
        codeGenerated = null;
    }

    public Integer getCodeGenerated() {
        return codeGenerated;
    }



}
