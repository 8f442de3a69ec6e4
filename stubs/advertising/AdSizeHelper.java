package advertising;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize (also called f3.g_2): forWidth is the anchored adaptive
 * banner size for a width in dp, 50 dp high.
 */
public final class AdSizeHelper {
    public final int width;
    public final int height;

    public AdSizeHelper(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSizeHelper forWidth(Context context, int widthDp) {
        return new AdSizeHelper(widthDp, 50);
    }
}
