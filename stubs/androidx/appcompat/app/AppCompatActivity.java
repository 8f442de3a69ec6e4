// Stand-in for AndroidX AppCompatActivity: an Activity with its AppCompat action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    WindowDecorActionBar actionBar;

    /** The AppCompat action bar, made on first use. */
    public WindowDecorActionBar getSupportActionBar() {
        // Never null here; AppCompat can return null.
        if (actionBar == null) {
            actionBar = new WindowDecorActionBar(this);
        }
        return actionBar;
    }
}
