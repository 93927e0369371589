/*
 * Declares an empty utility class with no fields or methods.
 */
package com.dranolix.mobile.hub.util;

public class MapUtil {

}
