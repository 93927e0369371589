/*
 * Builds a country-to-dialling-code map once from CALLING_CODES and uses it in three ways.
 * getPhoneCode lists an entry for every UserState, getTelephoneNumberCodeByUserState looks up one
 * country, and getNationalNumber splits a typed number into dialling code and national digits. For
 * numbers written internationally, getNationalNumber searches the map by value. The map is filled
 * in the static block and only read afterwards.
 */
package com.dranolix.mobile.hub.util;

import com.dranolix.mobile.hub.user.TelephoneNumberCode;
import com.dranolix.mobile.hub.user.UserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dialling codes of the countries in UserState, and the split of a typed number into country code
 * and national number.
 */
public class TelephoneNumberUtil {

    /**
     * Country code followed by its international dialling code, e.g. "IT39".
     */
    private static final String CALLING_CODES =
            "AF93 AL355 AD376 AG1 AI1 AM374 AO244 AQ672 AR54 AS1 AT43 AU61 AW297 AZ994 BA387 BB1 BD880 BE32 "
            + "BF226 BG359 BH973 BI257 BJ229 BM1 BN673 BO591 BR55 BS1 BT975 BV47 BW267 BY375 BZ501 CA1 TD235 "
            + "CC61 CD243 CF236 CG242 CH41 CI225 CK682 CL56 CM237 CN86 CO57 CR506 CS381 CU53 CV238 CX61 HR385 "
            + "CY357 CZ420 DJ253 DK45 DM1 DO1 DZ213 EC593 EE372 EG20 SV503 ER291 ES34 ET251 FI358 FJ679 FK500 "
            + "FO298 FR33 GF594 PF689 TF262 GA241 DE49 GD1 GE995 GH233 GI350 GL299 GM220 GN224 GP590 GQ240 "
            + "GR30 GS500 GT502 GU1 GW245 GY592 HK852 HM672 HN504 HT509 HU36 ID62 IE353 IL972 IN91 IO246 IQ964 "
            + "IR98 IS354 IT39 JM1 JO962 JP81 KE254 KG996 KH855 KI686 KM269 KN1 KP850 KR82 KW965 KY1 KZ7 LA856 "
            + "LB961 LC1 LI423 LR231 LS266 LT370 LU352 LV371 LY218 MO853 MG261 MK389 MW265 ML223 MT356 MV960 "
            + "MH692 MQ596 MR222 MU230 FM691 MD373 MC377 MA212 MM95 MN976 MS1 MX52 MY60 MZ258 YT262 NR674 NA264 "
            + "NP977 NL31 AN599 NC687 NZ64 NE227 NG234 NI505 NU683 NF672 MP1 NO47 OM968 PS970 PK92 PW680 PA507 "
            + "PG675 PE51 PH63 PL48 PN64 PR1 PT351 PY595 QA974 RE262 RO40 RU7 RW250 PM508 WS685 SM378 ST239 "
            + "SA966 SC248 LK94 SD249 SG65 SH290 SN221 SL232 SI386 SK421 SB677 SO252 SR597 SJ47 SZ268 SE46 "
            + "SY963 TC1 TG228 TH66 TJ992 TK690 TL670 TM993 TN216 TO676 TR90 TT1 TV688 TW886 TZ255 UA380 UG256 "
            + "AE971 GB44 UM1 US1 UY598 UZ998 VA39 VC1 VE58 VG1 VI1 VN84 VU678 WF681 YE967 ZA27 EH212 ZM260 "
            + "ZW263";

    /**
     * Countries whose national numbers keep their leading 0 after the country code.
     */
    private static final String KEEP_LEADING_ZERO = "IT SM VA";

    /**
     * Keys are two-letter country codes and values are dialling codes without "+"; several
     * countries share a value, such as the "1" entries.
     */
    private static final Map<String, String> callingCodes = new HashMap<>();

    static {
        for (String item : CALLING_CODES.split(" ")) {
            // Each space-separated item splits after its second character, so "IT39" becomes "IT"
            // and "39". A country code that appears twice keeps its later value.
            callingCodes.put(item.substring(0, 2), item.substring(2));
        }
    }

    /**
     * Dialling code without "+" for a country code in any case, or null if unknown.
     */
    private static String getCallingCode(String countryCode) {
        // Locale.ROOT keeps the upper-casing independent of the device language, for example of
        // the Turkish dotted and dotless i.
        return countryCode == null ? null : callingCodes.get(countryCode.toUpperCase(Locale.ROOT));
    }

    /**
     * One entry per UserState in the same order, so entry 0 is the "NULL" placeholder with an
     * empty prefix. Prefixes carry the "+", e.g. "+39".
     */
    public static List<TelephoneNumberCode> getPhoneCode() {
        List<TelephoneNumberCode> result = new ArrayList<>();
        for (UserState state : UserState.getStates()) {
            String callingCode = getCallingCode(state.getCode());
            // A country missing from the map still gets an entry with an empty prefix, so the list
            // stays aligned with UserState.
            result.add(new TelephoneNumberCode(state.getCode(), state.getDescription(), callingCode == null ? "" : "+" + callingCode));
        }
        return result;
    }

    /**
     * Splits a number into {country code, national number}, both digits only. A number starting
     * with "+" or "00" carries its own country code; any other number is national to countryCode,
     * and its single leading trunk 0 is dropped (kept for Italy, San Marino and the Vatican). For
     * example "+44 7700 900123" and "07700 900123" with "GB" both give {"44", "7700900123"}.
     * Returns null when the number is empty or the country code is unknown.
     */
    public static String[] getNationalNumber(String number, String countryCode) {
        // Used as is for national numbers; the international branch discards it and reads the code
        // from the number itself.
        String callingCode = getCallingCode(countryCode);
        if (number == null) {
            return null;
        }
        // Keeps only digits and "+", so "(06) 1234-5678" becomes "0612345678".
        String digits = number.trim().replaceAll("[^0-9+]", "");
        // Decided before the "+" is removed; a "+" that is not at the start is dropped and does
        // not make the number international.
        boolean international = digits.startsWith("+") || digits.startsWith("00");
        digits = digits.replace("+", "");
        if (international) {
            // Only one leading "00" is removed, so "0044..." becomes "44...".
            if (digits.startsWith("00")) {
                digits = digits.substring(2);
            }
            // Dialling codes are prefix-free, so at most one of the first 1 to 3 digits matches.
            callingCode = null;
            // Tries prefixes of length 1, 2 and 3 in that order and stops at the first one found
            // among the map values; containsValue scans the whole map each time. For the
            // documented "+44 7700 900123" the match is "44", leaving "7700900123".
            for (int i = 1; i <= 3 && i <= digits.length() && callingCode == null; i++) {
                if (callingCodes.containsValue(digits.substring(0, i))) {
                    callingCode = digits.substring(0, i);
                }
            }
            // When no prefix matches, callingCode stays null and the check below returns null.
            if (callingCode != null) {
                digits = digits.substring(callingCode.length());
            }
        } else if (digits.startsWith("0") && countryCode != null && !KEEP_LEADING_ZERO.contains(countryCode.toUpperCase(Locale.ROOT))) {
            digits = digits.substring(1);
        }
        // Also covers an unknown countryCode in the national branch and input with no digits left,
        // such as "+", or "0" with "GB".
        if (callingCode == null || digits.isEmpty()) {
            return null;
        }
        return new String[]{callingCode, digits};
    }

    /**
     * The dialling code entry of a profile state such as "IT", or null when the state is null or
     * has no dialling code.
     */
    public static TelephoneNumberCode getTelephoneNumberCodeByUserState(String state) {
        // getCallingCode returns null for a null state, so the toUpperCase below is reached only
        // with a non-null state.
        String callingCode = getCallingCode(state);
        if (callingCode == null) {
            return null;
        }
        return new TelephoneNumberCode(state.toUpperCase(Locale.ROOT), UserState.getDescriptionByCode(state), "+" + callingCode);
    }
}
