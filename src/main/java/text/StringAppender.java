/*
 * Appends two strings joined by a single separator character to the given buffer.
 */
package text;

public final class StringAppender {


    public static void appendSeparated(StringBuffer url, String firma, char separator, String xxx) {

        url.append(firma);
        url.append(separator);
        url.append(xxx);
    }
}
