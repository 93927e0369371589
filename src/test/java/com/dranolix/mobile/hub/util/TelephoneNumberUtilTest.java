/*
 * getNationalNumber returns the country code and the national number. The region is used only when
 * the number lacks a + prefix, and it is accepted in lower case.
 */
package com.dranolix.mobile.hub.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class TelephoneNumberUtilTest {

    @Test
    public void numberSplitsIntoCountryCodeAndNationalNumber() {
        String[] expected = {"44", "7700900123"};
        assertArrayEquals(expected, TelephoneNumberUtil.getNationalNumber("+44 7700 900123", "IT"));
        // The British trunk 0 is dropped ("07700…" gives 7700900123), while the Italian number
        // below keeps its leading 0.
        assertArrayEquals(expected, TelephoneNumberUtil.getNationalNumber("07700 900123", "GB"));
        assertArrayEquals(new String[]{"39", "0612345678"}, TelephoneNumberUtil.getNationalNumber("06 1234 5678", "it"));
    }
}
