// Stand-in for Material's view check before an app bar offset update: the view must be there.
package viewutil;

import android.view.View;

import java.util.Objects;

public final class ViewTouchUtils {
    public static void requireView(View view) {
        Objects.requireNonNull(view);
    }
}
