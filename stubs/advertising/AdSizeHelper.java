// Stand-in for Google Mobile Ads' AdSize (also called f3.g_2): forWidth is the anchored adaptive
// banner size for a width in dp, 50 dp high.
package advertising;

import android.content.Context;

public final class AdSizeHelper {
    public final int height;

    public AdSizeHelper(int height) {
        this.height = height;
    }

    public static AdSizeHelper forWidth(Context context, int widthDp) {
        return new AdSizeHelper(50);
    }
}
