// Stand-in for AndroidX AppCompatActivity (shrunk name e.n_2): an Activity with its AppCompat
// delegate.
package core;

import android.app.Activity;

import e.x0_2;

public class BaseActivity extends Activity {
    x0_2 delegate;

    /** The AppCompat delegate (getDelegate). */
    public x0_2 m() {
        if (delegate == null) {
            delegate = new x0_2(this);
        }
        return delegate;
    }
}
