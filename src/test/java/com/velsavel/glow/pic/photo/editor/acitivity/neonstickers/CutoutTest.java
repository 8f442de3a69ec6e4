/*
 * Tests the cut-out screen, MainActivity. A picked path arrives as a picker result, is decoded to
 * a preview and run through a segmentation analyzer. On success, TouchActivity opens and the
 * cut-out is left in Act_Firstscreen.cutPhotoBitmap. pickAndCut clicks the pick button, feeds back
 * a result intent and idles the main looper so the cut finishes. The failure cases are a picture
 * with no shape, a file that can't be read, and the handlers' null or failed results; each must
 * close the wait dialog and show a toast.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import app.ads.tasks.NativeAdHandler;
import app.ads.tasks.SegmentationHandler;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CutoutTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An 800 x 600 white picture, with a red square in its middle when shape is true. */
    String picture(boolean shape) throws Exception {
        // The red square spans x 300 to 499 and y 200 to 399, the middle 200 x 200 of the 800 x
        // 600 picture.
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) {
                boolean in = shape && x >= 300 && x < 500 && y >= 200 && y < 400;
                img.setRGB(x, y, in ? 0xFF0000 : 0xFFFFFF);
            }
        }
        File f = new File(tmp.getRoot(), shape ? "shape.png" : "plain.png");
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** Opens the cut-out screen, picks through its button and hands back the picker's result. */
    MainActivity pickAndCut(String path) {
        return pickAndCut(Robolectric.buildActivity(MainActivity.class).setup().get(), path);
    }

    MainActivity pickAndCut(MainActivity main, String path) {
        // cutPhotoBitmap is static, so clearing it lets a test tell a new cut from an earlier one.
        Act_Firstscreen.cutPhotoBitmap = null;
        main.findViewById(R.id.click).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Only what the result starts stays queued, so later checks see the neon screen or
        // nothing.
        shadowOf(main).clearNextStartedActivities();
        // The extras match what the picker returns: the path and its 800 x 600 size.
        Intent data = new Intent().putExtra("imgUrl", path).putExtra("width", 800).putExtra("height", 600);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void shapeIsCutOutAndOpensTheNeonScreen() throws Exception {
        String path = picture(true);
        MainActivity main = pickAndCut(path);
        View pane = (View) main.previewPane.getParent();
        Bitmap preview = main.previewBitmap;
        // The preview is decoded to fit twice its pane (here its width bounds it), keeping its shape.
        assertTrue(pane.getWidth() > 0 && 2 * pane.getWidth() < 800);
        assertEquals(2 * pane.getWidth(), preview.getWidth());
        assertTrue(preview.getHeight() <= 2 * pane.getHeight());
        // A tolerance of 800 on 800 x height against 600 x width lets the height be off from width
        // x 3/4 by up to one pixel of rounding.
        assertEquals(800 * preview.getHeight(), 600 * preview.getWidth(), 800.0);

        Intent neon = shadowOf(main).getNextStartedActivity();
        assertEquals(TouchActivity.class.getName(), neon.getComponent().getClassName());
        assertEquals(path, neon.getStringExtra("path"));
        assertEquals(preview.getWidth(), neon.getIntExtra("Photo_Width", 0));
        assertEquals(preview.getHeight(), neon.getIntExtra("Photo_Height", 0));
        Bitmap cut = Act_Firstscreen.cutPhotoBitmap;
        int w = cut.getWidth(), h = cut.getHeight();
        // The corner (2, 2) and the point one eighth across lie in the white area outside the
        // square, which starts at three eighths, so both must be transparent; the centre falls
        // inside the red square.
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(0, Color.alpha(cut.getPixel(w / 8, h / 2)));
        assertEquals(Color.RED, cut.getPixel(w / 2, h / 2));
    }

    @Test
    public void plainPictureAsksToTryAgain() throws Exception {
        MainActivity main = pickAndCut(picture(false));
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertNull(Act_Firstscreen.cutPhotoBitmap);
        // No neon screen starts for a picture with nothing to cut.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unreadablePickOrFailedCutClosesTheWaitAndOneAnalyzerServesEveryPick() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // A path to a file never written stands for a pick that can't be read.
        MainActivity main = pickAndCut(screen.get(), new File(tmp.getRoot(), "gone.png").getPath());
        assertFalse(main.progressDialog.isShowing());
        assertEquals(main.getString(R.string.please_select_picture), ShadowToast.getTextOfLatestToast());
        // The analyzer is kept so the second pick can be checked to reuse the same instance.
        MLImageSegmentationAnalyzer analyzer = main.analyzer;
        pickAndCut(main, picture(true));
        assertSame(analyzer, main.analyzer);

        // No result, or a failure, closes the wait: on the cut-out screen and on home alike.
        Act_Firstscreen home = Robolectric.buildActivity(Act_Firstscreen.class).setup().get();
        // Home is given a fresh dialog so its handler has one to close.
        home.progressDialog = new Dialog(home);
        // The handlers are built directly so their callbacks can be fed null or an exception
        // without running the model.
        SegmentationHandler onMain = new SegmentationHandler(main);
        NativeAdHandler onHome = new NativeAdHandler(home);
        closesWithFail(main.progressDialog, () -> onMain.onSuccess(null));
        closesWithFail(main.progressDialog, () -> onMain.onFailure(new Exception("model failed")));
        closesWithFail(home.progressDialog, () -> onHome.onSuccess(null));
        closesWithFail(home.progressDialog, () -> onHome.onFailure(new Exception("model failed")));
        // Destroying the screen must stop the one analyzer it created.
        screen.destroy();
        assertTrue(analyzer.stopped);
    }

    /**
     * Shows the dialog first, so the check proves the callback closed it, and each callback must
     * also toast "Fail".
     */
    private static void closesWithFail(Dialog wait, Runnable result) {
        wait.show();
        result.run();
        assertFalse(wait.isShowing());
        assertEquals("Fail", ShadowToast.getTextOfLatestToast());
    }
}
