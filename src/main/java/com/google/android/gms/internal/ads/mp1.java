package com.google.android.gms.internal.ads;

/**
 * The app's own string helper.
 */
public final class mp1 {
    /** Appends the number and the tail to the builder and returns the whole text. */
    public static String h(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
