package a0;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's shared preferences holder; the house ad stores its package under "AD".
 */
public final class h_2 {
    public static SharedPreferences g;

    /** Opens the app's default preferences into {@link #g}. */
    public static void g(Context context) {
        g = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
