package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/**
 * The app's sponsored-app list (all entries but the app itself), filled by SponsoredLoadTask mode 1.
 */
public final class md1 {
    /** Icon URLs, packages and names of the list rows. */
    public static ArrayList<String> L = new ArrayList<>();
    public static ArrayList<String> M = new ArrayList<>();
    public static ArrayList<String> N = new ArrayList<>();
    /** Tapped list row and the store address opened for it. */
    public static int O;
    public static String P;
}
