// Stand-in for a Material fade helper: at fraction f the host shows 1 - f and the child f.
package fade;

import android.view.View;

public final class ImageFadeHelper {
    public void applyProgress(View host, View child, float fraction) {
        host.setAlpha(1f - fraction);
        child.setAlpha(fraction);
    }
}
