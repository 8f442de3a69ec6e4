// Stand-in for Huawei ML Kit's MLImageSegmentation: the result, holding the foreground bitmap.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public final class MLImageSegmentation {
    public final Bitmap foreground;

    public MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    /** The picture with its background transparent, or null when there is no foreground. */
    public Bitmap getForeground() {
        return foreground;
    }
}
