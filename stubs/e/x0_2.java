// Stand-in for AndroidX AppCompatDelegate (shrunk name e.x0_2): the window features of an AppCompat
// activity; without an AppCompat theme there is no action bar to change.
package e;

import android.app.Activity;

public class x0_2 {
    public final Activity activity;
    /** Whether the features were applied. */
    public boolean q;

    public x0_2(Activity activity) {
        this.activity = activity;
    }

    /** Applies the window features; the platform window already holds them. */
    public void N(boolean allowRecreation) {
    }
}
