/*
 * Network helpers that share no state. One checks through ConnectivityManager whether an active
 * network exists, one runs the system ping binary once against a host and judges reachability by
 * its exit code, and one renders an int IPv4 address as dotted text.
 */
package com.dranolix.mobile.hub.util.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;

import org.apache.commons.lang3.ArrayUtils;

public class NetworkUtil {

    public static boolean checkAvailableConnection(Activity activity) {

        final ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false.
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // A network that is still connecting counts as available, so true does not mean traffic
        // can flow yet.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
            return true;
        else
            return false;
    }

    /**
     * Sends a single echo request and returns true only when ping exits with 0; a non-zero exit or
     * any exception, including an interrupted wait, leaves the result false.
     */
    public static boolean ping(String url) {

        String str = "";
        boolean ping = false;
        try {
            // The host is passed as a single argument so it cannot add options to the command
            Process p1 = Runtime.getRuntime().exec(
                    new String[]{"/system/bin/ping", "-c", "1", url});

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    p1.getInputStream()));

            // Reads output until a line containing avg (the summary line) appears or the stream
            // ends, so most of the output is consumed before waitFor blocks on the process.
            while ((str = reader.readLine()) != null) {
                if (str.length() > 0 && str.contains("avg")) {
                    break;
                }
            }

            p1.waitFor();

            int value = p1.exitValue();

            if (value == 0) {
                ping = true;
            } else {
                ping = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ping;
    }

    public static String transformIpToString(int ipAddress) {

        // toByteArray yields big-endian two's-complement bytes and the reverse puts the low byte
        // first; e.g. 0x0100A8C0 gives [01,00,A8,C0], reversed to [C0,A8,00,01], printed as
        // 192.168.0.1.
        byte[] b = BigInteger.valueOf(ipAddress).toByteArray();

        ArrayUtils.reverse(b);

        String ipaddressString;
        try {
            ipaddressString = InetAddress.getByAddress(b).getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
            // An input of 0 yields a single byte, which getByAddress rejects, so this branch also
            // covers that case.
            ipaddressString = "0.0.0.0";
        }

        return ipaddressString;
    }
}
