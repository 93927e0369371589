/*
 * encryptData and decryptData both fetch the key through getKey on every call. The first
 * encryption creates the key, and later calls from any instance reuse it. Failures surface as the
 * shared SecureStoreDataException instances, with the cryptographic message as details.
 */
package com.dranolix.mobile.hub.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.exception.SecureStoreDataException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the strings the services keep in shared preferences with AES/GCM. The key is made once
 * and kept Base64-encoded in the private "secure_store" preferences. The encrypted text is the
 * Base64 of a random 12-byte IV followed by the ciphertext and its tag, so the same input gives a
 * different text each time.
 */
public class SecureStoreData {

    private static final String SECURE_STORE = "secure_store";
    private static final String KEY = "key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * The recommended GCM IV size; decryptData reads exactly this many bytes back from the front.
     */
    private static final int IV_LENGTH = 12;
    /**
     * In bits: every encrypted text carries a 16-byte authentication tag after the ciphertext.
     */
    private static final int TAG_LENGTH = 128;

    private final MainContext mainContext;

    public SecureStoreData(MainContext mainContext) {
        this.mainContext = mainContext;
    }

    /**
     * Synchronized so that two instances never generate two different keys.
     */
    private static synchronized SecretKey getKey(Context context) throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences(SECURE_STORE, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        // Once stored, the key is reused for good. If the preferences are cleared, a new key is
        // generated and texts made with the old one fail in decryptData.
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // A 256-bit key, so the stored Base64 value decodes to 32 bytes.
        generator.init(256);
        SecretKey key = generator.generateKey();
        // commit, so the key is stored before any text encrypted with it.
        preferences.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }

    public String encryptData(String data) throws SecureStoreDataException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV is needed on every call, because GCM must never use the same IV twice
            // with one key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(mainContext.getContext()), new GCMParameterSpec(TAG_LENGTH, iv));
            // A null data throws NullPointerException here, which is outside the caught types. The
            // output is the input length plus 16 tag bytes.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            // For example, 5 input bytes give 5 + 16 ciphertext bytes, 33 bytes with the IV, and
            // 44 Base64 characters.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw SecureStoreDataException.ecryptError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * Text that is not Base64, too short, or not made with the stored key throws decryptError.
     */
    public String decryptData(String data) throws SecureStoreDataException {
        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch below also handles.
            byte[] source = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Takes the IV from the first 12 bytes; a decoded text shorter than that makes
            // GCMParameterSpec throw IllegalArgumentException.
            cipher.init(Cipher.DECRYPT_MODE, getKey(mainContext.getContext()), new GCMParameterSpec(TAG_LENGTH, source, 0, IV_LENGTH));
            // doFinal checks the tag before returning anything, so a wrong key or an altered text
            // throws AEADBadTagException, a GeneralSecurityException, instead of producing
            // garbage. Fewer than 16 bytes after the IV fail the same way.
            return new String(cipher.doFinal(source, IV_LENGTH, source.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw SecureStoreDataException.decryptError.setExceptionDetails(e.getMessage());
        }
    }
}
