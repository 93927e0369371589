/*
 * Parses scanned QR code URLs of the form prefix?kc=..&sn=..&pid=.. into the URL part and the kc,
 * pid and sn query values. The static checks classify a raw string without parsing. parse fills
 * the instance fields, which the instance isValid, getters and isConsole then read, so parse must
 * run first. A parse that throws leaves the codes null.
 */
package com.dranolix.mobile.hub.qcode;

import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;

public class KlQcodeParser {

    /**
     * Both prefixes are tested because a code without a scheme does not start with the https form.
     */
    private static final String QRCODE_HTTPS_URL_PREFIX = "https://app.vendor.example";
    private static final String QRCODE_URL_PREFIX = "app.vendor.example";

    private static final String KCT_TAG = "kc";
    private static final String SERIAL_NUMBER_TAG = "sn";
    private static final String SAP_CODE_TAG = "pid";

    private String qcode;
    private String url;
    private String kctCode;
    private String sapCode;
    private String serialNumber;

    public static boolean isGeneric(String qcode) {
        boolean result = false;
        if (qcode == null) {
            return result;
        }
        result = qcode.startsWith(QRCODE_HTTPS_URL_PREFIX) || qcode.startsWith(QRCODE_URL_PREFIX);
        result = result && !qcode.contains(KCT_TAG);
        result = result && !qcode.contains(SAP_CODE_TAG);
        result = result && !qcode.contains(SERIAL_NUMBER_TAG);
        return result;
    }

    public static boolean isValid(String qcode) {
        boolean result = false;
        if (qcode == null) {
            return result;
        }
        String[] urlSplit = qcode.split("\\?");
        if (urlSplit.length < 2) {
            return false;
        }
        result = urlSplit[0].startsWith(QRCODE_HTTPS_URL_PREFIX) || urlSplit[0].startsWith(QRCODE_URL_PREFIX);
        // The non-short-circuit & evaluates every contains call but gives the same result as &&.
        result = result & urlSplit[1].contains("kc=");
        result = result & urlSplit[1].contains("sn=");
        return result;
    }

    /**
     * Clears the parsed fields but not qcode, which parse sets just before calling this.
     */
    private void reset() {
        this.url = null;
        this.kctCode = null;
        this.sapCode = null;
        this.serialNumber = null;
    }

    public String getKctCode() {
        return kctCode;
    }

	public String getQcode() {
        return qcode;
    }

	public String getSapCode() {
        return sapCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
    public String getUrl() {
        return url;
    }
    /**
     * Returns false until a kc value has been parsed; otherwise the decision is left to
     * ToolModelCode.
     */
    public boolean isConsole() {
        if (kctCode == null) {
            return false;
        }
        return ToolModelCode.isConsole(kctCode);
    }
    /**
     * Combines the static text check with the parsed fields. A code with kc= but no value passes
     * the static check yet fails here, because parse skips that pair and kctCode stays null.
     */
    public boolean isValid() {
        boolean isValid;
        isValid = isValid(qcode) && kctCode != null;
        isValid = isValid && serialNumber != null;
        return isValid;
    }

    /**
     * A null argument is stored and then throws NullPointerException at the split.
     */
    public KlQcodeParser parse(String qcode) throws KlQCodeParserException {
        this.qcode = qcode;
        reset();
        // Only the first two pieces of the split are used, so text after a second '?' is ignored.
        String[] urlSplit = this.qcode.split("\\?");
        if (urlSplit.length < 2) {
            throw KlQCodeParserException.qcodeNotValid;
        }
        this.url = urlSplit[0];
        String[] queryElementArray = urlSplit[1].split("\\&");
        // At least two '&'-separated elements are required, so a code with one pair such as ?kc=A
        // throws.
        if (queryElementArray.length < 2) {
            throw KlQCodeParserException.qcodeNotValid;
        }
        for (String queryElement : queryElementArray) {
            // Elements that do not split into exactly two parts are skipped. For example, kc=
            // gives one part because the trailing empty string is dropped, and kc=a=b gives three.
            String[] keyPair = queryElement.split("\\=");
            if (keyPair.length != 2) {
                continue;
            }
            // Keys are compared lower-cased, so KC=1 sets kctCode, and a repeated tag keeps its
            // last value.
            if (keyPair[0].toLowerCase().equals(KCT_TAG)) {
                this.kctCode = keyPair[1];
            }
            if (keyPair[0].toLowerCase().equals(SAP_CODE_TAG)) {
                this.sapCode = keyPair[1];
            }
            if (keyPair[0].toLowerCase().equals(SERIAL_NUMBER_TAG)) {
                this.serialNumber = keyPair[1];
            }
        }
        return this;
    }
}
