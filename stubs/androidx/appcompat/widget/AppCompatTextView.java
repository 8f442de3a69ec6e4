// Stand-in for AndroidX AppCompatTextView: the platform TextView with AppCompat's constructors.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike AppCompat, applies no background tinting.
 */
public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
