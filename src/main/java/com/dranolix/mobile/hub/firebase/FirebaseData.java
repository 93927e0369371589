/*
 * Empty class with no fields or methods; it holds neither data nor behavior.
 */
package com.dranolix.mobile.hub.firebase;

public class FirebaseData {
}
