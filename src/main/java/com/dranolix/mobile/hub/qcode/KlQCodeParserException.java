/*
 * Exception for QR codes that cannot be parsed. It offers one shared constant instance, and its
 * setters are overridden to return this type so calls can be chained.
 */
package com.dranolix.mobile.hub.qcode;

import com.dranolix.mobile.hub.exception.KeylineAndroidException;

public class KlQCodeParserException extends KeylineAndroidException {

    private static final long serialVersionUID = 1L;

    /**
     * This is one shared static instance, so details or a parent set on it persist across every
     * throw that uses it.
     */
    public final static KlQCodeParserException qcodeNotValid      = new KlQCodeParserException("QCode not valid",      "exception.app.parser.qcodeNotValid");

    public KlQCodeParserException(String errorMessage, String keyLanguageError) {
        super(errorMessage, keyLanguageError);
    }

    @Override
    public KlQCodeParserException setExceptionDetails(String exceptionDetails) {
        super.setExceptionDetails(exceptionDetails);

        return this;
    }

    @Override
    public KlQCodeParserException setParent(KeylineAndroidException parent) {
        super.setParent(parent);

        return this;
    }

}
