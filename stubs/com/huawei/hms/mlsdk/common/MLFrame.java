// Stand-in for Huawei ML Kit's MLFrame: the picture handed to an analyzer.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public final class MLFrame {
    public final Bitmap bitmap;

    MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static final class Creator {
        Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
