// Stand-in for Huawei ML Kit's image segmentation analyzer (a model service): the foreground is
// computed from the picture itself. Pixels close to the top-left corner's colour are background
// and become transparent; the rest is kept. No foreground pixel gives a null foreground. stop()
// releases it.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskImpl;

public final class MLImageSegmentationAnalyzer {
    /** Largest per-channel difference from the corner colour that still counts as background. */
    public static final int TOLERANCE = 40;

    /** Set once stop() has released the analyzer. */
    public boolean stopped;

    public void stop() throws IOException {
        stopped = true;
    }

    public Task asyncAnalyseFrame(MLFrame frame) {
        return new TaskImpl(new MLImageSegmentation(foreground(frame.bitmap)));
    }

    static Bitmap foreground(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int bg = px[0];
        boolean any = false;
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            if (Math.abs(Color.red(p) - Color.red(bg)) <= TOLERANCE && Math.abs(Color.green(p) - Color.green(bg)) <= TOLERANCE
                    && Math.abs(Color.blue(p) - Color.blue(bg)) <= TOLERANCE) {
                px[i] = Color.TRANSPARENT;
            } else {
                any = true;
            }
        }
        return any ? Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888) : null;
    }
}
