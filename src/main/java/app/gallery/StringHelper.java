/*
 * Static helper that appends an int and a tail to the caller's builder, changing that builder, and
 * returns its whole text.
 */
package app.gallery;

/**
 * The app's own string helper.
 */
public final class StringHelper {
    /** Appends the number and the tail to the builder and returns the whole text. */
    public static String appendAndToString(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
