// Stand-in for AndroidX WindowDecorActionBar, the action bar of an AppCompat activity; without an
// AppCompat theme there is no action bar to change.
package androidx.appcompat.app;

import android.app.Activity;

public class WindowDecorActionBar {
    public final Activity activity;
    /** Whether the app hid the action bar. */
    public boolean mHiddenByApp;

    public WindowDecorActionBar(Activity activity) {
        this.activity = activity;
    }

    /** Shows or hides the bar after a change; the platform window already has no title bar. */
    public void updateVisibility(boolean fromSystem) {
    }
}
