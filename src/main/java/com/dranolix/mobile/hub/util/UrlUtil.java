/*
 * Declares an empty, deprecated utility class with no members.
 */
package com.dranolix.mobile.hub.util;


@Deprecated
public class UrlUtil {
}
