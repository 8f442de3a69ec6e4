/*
 * Walks from home through the photo picker to TouchActivity and checks how neon items are fetched
 * from a ContentServer at AppUtils.rootFolder. neonScreenFromHome draws a PNG with a red middle,
 * clicks START and the picker button, and feeds the picker result back to MainActivity. It then
 * builds TouchActivity from the intent MainActivity starts and checks that the layers are centred
 * in the frame and share its aspect ratio. zip packs back.webp and front.webp of a given size; the
 * first test serves these per item and expects them on screen. The second test stops the server
 * and expects a toast, with the layers shown left unchanged. Static fields of TouchActivity are
 * read directly.
 */
package com.velsavel.glow.pic.photo.editor.blurimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.tasks.AppUtils;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.MainActivity;

import contentserver.ContentServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The neon screen reached from home as a user does; items come from the catalogue's own addresses. */
@RunWith(RobolectricTestRunner.class)
public class NeonDownloadTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Home, START, the picker's result (a w x h picture with a red middle), the cut-out: the neon screen. */
    TouchActivity neonScreenFromHome(int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // A pixel is red within a quarter of the width and height from the centre: for 800
                // by 400 that is x 201 to 599 and y 101 to 299.
                img.setRGB(x, y, Math.abs(x - w / 2) < w / 4 && Math.abs(y - h / 2) < h / 4 ? 0xFF0000 : 0xFFFFFF);
            }
        }
        File photo = temp.newFile();
        ImageIO.write(img, "png", photo);
        Act_Firstscreen home = Robolectric.buildActivity(Act_Firstscreen.class).setup().get();
        // START on the home screen starts MainActivity, which is built from that intent.
        home.findViewById(R.id.btn_start).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.click).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The picker's result carries the file path as imgUrl together with the width and height.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("imgUrl", photo.getPath()).putExtra("width", w).putExtra("height", h));
        // Idling lets MainActivity handle the result and start TouchActivity.
        shadowOf(Looper.getMainLooper()).idle();
        TouchActivity neon = Robolectric.buildActivity(TouchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The progress dialog closes once the photo is ready on the neon screen.
        NeonTestSupport.waitUntil(() -> !TouchActivity.progressDialog.isShowing());
        // The layers start over the middle of the photo, whose frame they share.
        View frame = neon.findViewById(R.id.main_frame);
        // The centre of the layers' own w by h space is mapped through the matrix and must land
        // within 0.5 px of the frame's centre.
        float[] centre = {neon.width / 2f, neon.height / 2f};
        neon.matrix.mapPoints(centre);
        assertArrayEquals(new float[] {frame.getWidth() / 2f, frame.getHeight() / 2f}, centre, 0.5f);
        // The frame keeps the photo's ratio: for 800 by 400, a 720 by 360 frame gives 720 × 400 =
        // 360 × 800; the tolerance w allows one pixel of frame height.
        assertEquals(frame.getWidth() * h, frame.getHeight() * w, w);
        return neon;
    }

    @Test
    public void tappedItemsAreFetchedFromTheCatalogueAddressesAndShownOverThePhoto() throws Exception {
        File served = temp.newFolder("served");
        // Two served items of different sizes, 40 by 30 and 50 by 60, plus two 8 by 8 previews;
        // list positions 1 and 3 are expected to fetch these zips.
        zip(new File(served, "Neon/Circle/circle_2.zip"), 40, 30);
        zip(new File(served, "Neon/Heart/heart_1.zip"), 50, 60);
        for (String p : new String[] {"Neon/Circle/preview_1.png", "Neon/Circle/preview_2.png"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(served, p));
        }
        ContentServer server = ContentServer.start(served);
        AppUtils.rootFolder = server.baseUrl();
        try {
            TouchActivity activity = neonScreenFromHome(800, 400);
            // encryptedPwd holds the root folder, which is the address the screen fetches from.
            assertEquals(AppUtils.rootFolder, activity.encryptedPwd);
            RecyclerView list = activity.findViewById(R.id.recyclerViewbottomItem);
            // The preview at position 1 loads the served 8 by 8 PNG.
            NeonTestSupport.waitUntil(() -> preview(list, 1).getDrawable() != null);
            assertSize(preview(list, 1), 8, 8);

            int[][] sizes = {{1, 40, 30}, {3, 50, 60}};
            for (int[] item : sizes) {
                // The image is cleared so the wait below ends only on the newly fetched item.
                TouchActivity.imageView.setImageDrawable(null);
                preview(list, item[0]).performClick();
                NeonTestSupport.waitUntil(() -> TouchActivity.imageView.getDrawable() != null);
                assertFalse(TouchActivity.progressDialog.isShowing());
                // Both the back and front layers are shown at the zip's picture size.
                assertSize(TouchActivity.bgImage, item[1], item[2]);
                assertSize(TouchActivity.imageView, item[1], item[2]);
            }
            // configName is the folder the item was unpacked into: front.webp is there and the zip
            // beside it is gone.
            File folder = new File(TouchActivity.configName);
            assertTrue(new File(folder, "front.webp").isFile());
            assertFalse(new File(folder.getPath() + ".zip").exists());
        } finally {
            // The server stops even if an assertion fails.
            server.stop();
        }
    }

    @Test
    public void portraitPhotoWithServerDownTapEndsTheWait() throws Exception {
        // The server is stopped right after its address is taken, so every fetch fails.
        ContentServer server = ContentServer.start(temp.newFolder("down"));
        AppUtils.rootFolder = server.baseUrl();
        server.stop();
        TouchActivity activity = neonScreenFromHome(400, 800);
        RecyclerView list = activity.findViewById(R.id.recyclerViewbottomItem);
        // A known bitmap placed in imageView lets the test prove the tap leaves it in place.
        Bitmap shown = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        TouchActivity.imageView.setImageBitmap(shown);
        preview(list, 0).performClick();
        // The tap shows the progress dialog at once, and the failure must hide it again.
        assertTrue(TouchActivity.progressDialog.isShowing());
        NeonTestSupport.waitUntil(() -> !TouchActivity.progressDialog.isShowing());
        assertFalse(TouchActivity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
        // The failure is told, and the layers shown stay.
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ((BitmapDrawable) TouchActivity.imageView.getDrawable()).getBitmap());
    }

    private static ImageView preview(RecyclerView list, int i) {
        // Indexes the list's laid-out children, which match adapter positions only while the list
        // is unscrolled.
        return list.getChildAt(i).findViewById(R.id.img_neon_preview);
    }

    private static void zip(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : new String[] {"back.webp", "front.webp"}) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", png);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(png.toByteArray());
                zip.closeEntry();
            }
        }
    }

    private static void assertSize(ImageView view, int width, int height) {
        // The drawable must be a BitmapDrawable so the bitmap's own size can be read.
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertEquals(width, drawable.getBitmap().getWidth());
        assertEquals(height, drawable.getBitmap().getHeight());
    }
}
