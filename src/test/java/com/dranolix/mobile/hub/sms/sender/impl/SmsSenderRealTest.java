/*
 * Checks how SmsSenderReal turns a typed number into the international number the fake server
 * receives the message at.
 */
package com.dranolix.mobile.hub.sms.sender.impl;

import static org.junit.Assert.assertEquals;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.sms.SmsResponseType;
import com.dranolix.mobile.hub.sms.sender.SmsSenderType;
import com.dranolix.mobile.hub.user.TelephoneNumberCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsSenderRealTest {

    /** A national number loses its trunk 0 where the country drops it; a 00 number keeps its own code. */
    @Test
    public void trunkZeroAndInternationalPrefixBecomeOneInternationalNumber() {
        AppHost.server();
        // With the +44 code, "07700 900124" loses its spaces and leading 0 and gains +44, giving
        // +447700900124.
        assertEquals(SmsResponseType.OK, new SmsSenderReal(new TelephoneNumberCode("GB", "United Kingdom", "+44"),
                SmsSenderType.GATEWAY, false).sendSms(null, "07700 900124", "trunk").getResponseType());
        assertEquals(List.of("trunk"), AppHost.server().smsSentTo("+447700900124"));
        // With the Italian +39 code, "0044 7700 900125" keeps its own 44: 00 becomes + and the
        // spaces go, giving +447700900125 rather than a +39 number.
        new SmsSenderReal(new TelephoneNumberCode("IT", "Italy", "+39"), SmsSenderType.GATEWAY, false)
                .sendSms(null, "0044 7700 900125", "abroad");
        assertEquals(List.of("abroad"), AppHost.server().smsSentTo("+447700900125"));
    }
}
