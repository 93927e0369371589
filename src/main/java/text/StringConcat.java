/*
 * Returns a new StringBuffer that starts with the first string and has the second appended after
 * it.
 */
package text;

public final class StringConcat {
    public static StringBuffer concat(String entry1, String entry2) {
        final StringBuffer firstAttempt = new StringBuffer(entry1);
        firstAttempt.append(entry2);
        return firstAttempt;
    }
}
