/*
 * Encrypts a text with one SecureStoreData and decrypts it with a second one built on the same
 * MainContext. It checks that the stored form does not contain the plain text and that it decrypts
 * back unchanged.
 */
package com.dranolix.mobile.hub.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dranolix.mobile.hub.context.MainContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStoreDataTest {

    @Test
    public void storedTextHidesThePlainTextAndDecryptsBack() throws Exception {
        // The context is built on the Robolectric application.
        MainContext mainContext = MainContext.getInstance(RuntimeEnvironment.getApplication());
        String plain = "user@example.com";
        String stored = new SecureStoreData(mainContext).encryptData(plain);
        assertFalse(stored.contains(plain));
        // A new instance reads the same stored key.
        assertEquals(plain, new SecureStoreData(mainContext).decryptData(stored));
    }
}
