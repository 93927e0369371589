/*
 * Computes the SHA-1 fingerprint of the first signing certificate of an installed package as
 * uppercase hex. It returns null when the package isn't found, has no signatures, or SHA-1 is
 * unavailable.
 */
package com.dranolix.mobile.hub.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtil {

	public static String getSHA1(final Context ctx, final String appName) {
		String result = null;
		try {
			PackageInfo info = ctx.getPackageManager().getPackageInfo(
					appName, PackageManager.GET_SIGNATURES);
			if (info.signatures.length > 0) {
				Signature signature = info.signatures[0];
				MessageDigest md = MessageDigest.getInstance("SHA-1");
				md.update(signature.toByteArray());
				// A SHA-1 digest is 20 bytes, so the result is 40 hex characters.
				result = BaseEncoding.base16().encode(md.digest());
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return result;
	}
}
