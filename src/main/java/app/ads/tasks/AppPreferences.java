/*
 * Static holder for the default SharedPreferences. The field stays null until load runs, so load
 * must be called before anything reads preferences.
 */
package app.ads.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's shared preferences holder; the house ad stores its package under "AD".
 */
public final class AppPreferences {
    public static SharedPreferences preferences;

    /** Opens the app's default preferences into {@link #preferences}. */
    public static void load(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
