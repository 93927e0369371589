/*
 * Decides whether an offered version string is newer than the installed one. Both are split on
 * dots. When every part is an integer they are compared part by part; otherwise any
 * case-insensitive difference counts as new.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public class ToolUtil {
    /**
     * An absent new version (null, empty or "-") is never newer, while an absent installed version
     * makes any real new version newer. For example, "1.2.3" to "1.3.0" is true at the second
     * part, "1.3" to "1.2.9" is false, and "1.2" to "1.2" is false.
     */
    public static boolean hasNewVersion(String versionInstalled, String newVersion) {
        boolean hasNew = false;
        if (newVersion == null || newVersion.isEmpty() || newVersion.equals("-"))
            return false;
        if (versionInstalled == null || versionInstalled.isEmpty() || versionInstalled.equals("-"))
            return true;
        String[] arrInstalled = versionInstalled.split("\\.");
        String[] arrNew = newVersion.split("\\.");
        if (hasOnlyNumberVersion(arrInstalled, arrNew)) {
            // Scans from the left. A lower part ends with false, a higher part ends with true, and
            // equal parts move on, so only the first differing part decides.
            if (arrNew.length == arrInstalled.length) {
                for (int i = 0; i < arrNew.length; i++) {
                    if (Integer.parseInt(arrNew[i]) < Integer.parseInt(arrInstalled[i]))
                        return false;
                    if (Integer.parseInt(arrNew[i]) > Integer.parseInt(arrInstalled[i]))
                        hasNew = true;
                    else
                        hasNew = false;
                    if (hasNew)
                        break;
                }
            } else if (arrInstalled.length < arrNew.length) {
                for (int i = 0; i < arrInstalled.length; i++) {
                    if (Integer.parseInt(arrNew[i]) < Integer.parseInt(arrInstalled[i]))
                        return false;
                    if (Integer.parseInt(arrNew[i]) > Integer.parseInt(arrInstalled[i]))
                        hasNew = true;
                    else
                        hasNew = false;
                    if (hasNew)
                        break;
                }
                // A longer new version with no higher shared component is newer only if one of its
                // extra parts is non-zero: "1.2" to "1.2.1" is true, "1.2" to "1.2.0" is false.
                if (!hasNew) {
                    for (int i = arrInstalled.length; i < arrNew.length; i++)
                        if (Integer.parseInt(arrNew[i]) != 0)
                            hasNew = true;
                }
            } else if (arrNew.length < arrInstalled.length) {
                for (int i = 0; i < arrNew.length; i++) {
                    if (Integer.parseInt(arrNew[i]) < Integer.parseInt(arrInstalled[i]))
                        return false;
                    if (Integer.parseInt(arrNew[i]) > Integer.parseInt(arrInstalled[i]))
                        hasNew = true;
                    else
                        hasNew = false;
                    if (hasNew)
                        break;
                }
            } else {
                hasNew = versionInstalled.toLowerCase().equals(newVersion.toLowerCase());
            }
        } else {
            // Non-numeric versions fall back to plain inequality, so "1.2b" to "1.2a" also counts
            // as new.
            hasNew = !versionInstalled.toLowerCase().equals(newVersion.toLowerCase());
        }
        return hasNew;
    }


    /**
     * Returns true only if every part of both arrays parses as an int, and stops at the first part
     * that does not. An empty part, as from "1..2", fails to parse, as does a part too large for
     * an int.
     */
    private static boolean hasOnlyNumberVersion(String[] arrInstalled, String[] arrNew) {
        boolean result = true;
        for (String strNumber : arrInstalled) {
            try {
                Integer.parseInt(strNumber);
                result = true;
            } catch (NumberFormatException nfe) {
                result = false;
            }
            if (!result)
                break;
        }
        if (result) {
            for (String strNumber : arrNew) {
                try {
                    Integer.parseInt(strNumber);
                    result = true;
                } catch (NumberFormatException nfe) {
                    result = false;
                }
                if (!result)
                    break;
            }
        }
        return result;
    }
}
