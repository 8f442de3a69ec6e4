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

    /**
     * Only sets the flag here, while ML Kit's stop() releases the analyzer's model resources.
     */
    public void stop() throws IOException {
        stopped = true;
    }

    public Task asyncAnalyseFrame(MLFrame frame) {
        // The result is computed on the caller's thread before this returns, unlike ML Kit, which
        // analyses the frame in the background.
        return new TaskImpl(new MLImageSegmentation(foreground(frame.bitmap)));
    }

    static Bitmap foreground(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int background = pixels[0];
        boolean any = false;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            if (Math.abs(Color.red(pixel) - Color.red(background)) <= TOLERANCE && Math.abs(Color.green(pixel) - Color.green(background)) <= TOLERANCE
                    && Math.abs(Color.blue(pixel) - Color.blue(background)) <= TOLERANCE) {
                pixels[i] = Color.TRANSPARENT;
            } else {
                any = true;
            }
        }
        return any ? Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888) : null;
    }
}
