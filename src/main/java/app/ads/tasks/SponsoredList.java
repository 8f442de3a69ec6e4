/*
 * Static shared state with no logic: three row lists, plus the row last tapped and its store
 * address. The lists start empty and are written from outside this class.
 */
package app.ads.tasks;

import java.util.ArrayList;

/**
 * The app's sponsored-app list (all entries but the app itself), filled by SponsoredLoadTask mode 1.
 */
public final class SponsoredList {
    /** Icon URLs, packages and names of the list rows. */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> packages = new ArrayList<>();
    public static ArrayList<String> names = new ArrayList<>();
    /** Tapped list row and the store address opened for it. */
    public static int tappedRow;
    public static String storeUrl;
}
