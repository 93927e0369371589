/*
 * Base class shared by the business and mock profile services. It holds the connector, an SMS
 * verification helper built from the debug flag, and the one-time code of the current
 * verification. sendVerifyCode makes a fresh code and passes it to the subclass's
 * sendVerifyCodeSpecific. verifyCode later has the helper compare the entered code with that
 * stored value. The stored code is cleared after a match or a generic error, so other results keep
 * it for another try.
 */
package com.dranolix.mobile.hub.service.user.profile.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationReturn;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.sms.SmsVerifyContext;
import com.dranolix.mobile.hub.sms.impl.SmsVerifyContextReal;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

public abstract class UserProfileBaseService extends ServiceBase implements UserProfileService {

	public static final String TAG = "UserProfileService";

	public KctConnector kctConnector;

	public SmsVerifyContext smsVerifyContext;
    /**
     * Null until a code is generated, and null again after invalidate.
     */
    private Integer codeGenerated;
    public UserService userService;

	public UserProfileBaseService(MainContext mainContext,
                                  KctConnector kctConnector, boolean debugMode) {
		super(mainContext, debugMode);

		this.kctConnector = kctConnector;
        // Built after super so that isDebugMode reflects the flag just passed up.
        this.smsVerifyContext = new SmsVerifyContextReal(isDebugMode());
    }

	@Override
	public void deleteSavedData() {
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    @Override
    public VerifyRegistrationReturn sendVerifyCode(TelephoneNumberCode defaultTelephoneCode, String telephoneNumber) {
        // Each send replaces the stored code, so a code sent earlier no longer matches.
        generateCode();
        logDebug(TAG, "[" + this.codeGenerated + "]");
        return sendVerifyCodeSpecific(defaultTelephoneCode, telephoneNumber, this.codeGenerated);
    }

    public abstract VerifyRegistrationReturn sendVerifyCodeSpecific(TelephoneNumberCode defaultTelephoneCode, String telephoneNumber, Integer codeGenerated);

    @Override
    public VerifyRegistrationReturn verifyCode(Integer enteredCode) {
        VerifyRegistrationReturn val = this.smsVerifyContext.verifyCode(this.codeGenerated, enteredCode);
        // Any other result, such as a mismatch, leaves the code stored so the user can enter it
        // again.
        if (val == VerifyRegistrationReturn.GENERIC_ERROR || val == VerifyRegistrationReturn.CODE_MATCH) {
            invalidate();
        }
        return val;
    }

    public void invalidate() {
        this.codeGenerated = null;
    }

    public Integer getCodeGenerated() {
        return codeGenerated;
    }

    public Integer generateCode() {
        // Clearing first means that if the helper throws, no stale code is left behind to be
        // verified.
        invalidate();
        this.codeGenerated = this.smsVerifyContext.generateCode();
        return this.codeGenerated;
    }
}
