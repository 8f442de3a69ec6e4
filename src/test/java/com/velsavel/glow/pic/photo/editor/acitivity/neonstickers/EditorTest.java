/*
 * Covers Activity_Square, the photo editor. It checks the photo's frame size and the sticker
 * dialog, both online against a local ContentServer and offline against the sticker cache. It also
 * checks touch gestures on stickers, a segmented cut-out added as a sticker, the back
 * confirmation, cropTransparent and StickerLoadTask. started fills the shared AppUtils.photoBitmap
 * and sets network state before building and idling the editor. Stickers are drawn before each
 * touch because drawing places their handle rectangles. Downloads run on real threads, so waitFor
 * polls the main looper until a condition holds.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import app.ads.tasks.AppUtils;
import app.ads.tasks.StickerLoadTask;
import app.sticker.StickerView;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import app.sticker.StickerList;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.blurimage.NeonTestSupport;
import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The editor: photo, sticker dialog online/offline, sticker gestures, cut-out sticker, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class EditorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by tests that serve content over HTTP, and stopped after each test.
     */
    private ContentServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static File png(File f, Bitmap b) throws Exception {
        // Makes the parent folders so a file can be written into a cache folder that doesn't exist
        // yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Up to 500 rounds of idling and 20 ms sleeps, about ten seconds, then a final assertion, so a
     * timeout fails with the condition still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Online sets both INTERNET and VALIDATED on the active network; offline sets a capabilities
     * object with neither.
     */
    private static void setOnline(Context c, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static Activity_Square started(boolean online, int w, int h) {
        AppUtils.photoBitmap = solid(w, h, Color.BLUE);
        // The state is set on the application before the build and on the activity after it, so
        // either context the editor asks gives the same answer.
        setOnline(org.robolectric.RuntimeEnvironment.getApplication(), online);
        Activity_Square a = Robolectric.buildActivity(Activity_Square.class).setup().get();
        setOnline(a, online);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Fills the sticker cache with n solid 90x90 pictures. */
    private static void cache(Activity a, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Color.RED + i gives each cached picture a different colour.
            png(new File(AppUtils.getStickerCacheDir(a), "c" + i + ".png"), solid(90, 90, Color.RED + i));
        }
    }

    private static void tapItem(GridView grid, int position) {
        // Builds a fresh item view from the adapter and clicks it, so the grid never has to be
        // laid out.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.imgStickerItem).performClick();
    }

    @Test
    public void showsPhotoAtScreenWidth() {
        Activity_Square a = started(false, 200, 100);
        int width = a.getResources().getDisplayMetrics().widthPixels;
        View frame = a.findViewById(R.id.frameLayout1);
        assertEquals(width, frame.getLayoutParams().width);
        // A 200 x 100 photo fills the screen width and keeps its 2:1 shape, so the height is half
        // the width.
        assertEquals(width / 2, frame.getLayoutParams().height);
    }

    @Test
    public void stickerDialogOnlineListsServedStickersAndTapAddsOne() throws Exception {
        File root = tmp.newFolder("content");
        server = ContentServer.start(root);
        // Points the sticker list download at the local server.
        AppUtils.rootFolder = server.baseUrl();
        String base = server.baseUrl() + "MyNeonSticker/";
        png(new File(root, "MyNeonSticker/s1.png"), solid(90, 90, Color.GREEN));
        png(new File(root, "MyNeonSticker/s2.png"), solid(90, 90, Color.YELLOW));
        // The JSON lists three stickers, but gone.png has no file, which the last part of the test
        // relies on.
        Files.writeString(new File(root, "MyNeonSticker/Sticker.json").toPath(), "{\"Applications\":[{\"Sticker\":\""
                + base + "s1.png\"},{\"Sticker\":\"" + base + "s2.png\"},{\"Sticker\":\"" + base + "gone.png\"}]}");
        Activity_Square a = started(true, 200, 200);

        a.findViewById(R.id.img_editor_sticker).performClick();
        assertTrue(a.loadingDialog.isShowing());
        waitFor(() -> a.gridView.getAdapter() != null);
        // Three entries, including the missing one; the list itself is not checked against the
        // files.
        assertEquals(3, a.gridView.getAdapter().getCount());
        assertFalse(Activity_Square.progressDialog.isShowing());

        tapItem(a.gridView, 1);
        waitFor(() -> a.stickers.size() == 1);
        // The tapped sticker is downloaded into the cache folder, then added and selected for
        // editing.
        assertTrue(new File(AppUtils.getStickerCacheDir(a), "s2.png").isFile());
        assertSame(a.stickers.get(0), a.selectedSticker);
        assertTrue(a.selectedSticker.inEdit);
        assertFalse(a.loadingDialog.isShowing());

        // A sticker the server doesn't have is not added: a toast tells of the failed download.
        a.findViewById(R.id.img_editor_sticker).performClick();
        // Reopening reloads the list, so the test waits until all three entries are back.
        waitFor(() -> a.gridView.getAdapter() != null && a.gridView.getAdapter().getCount() == 3);
        tapItem(a.gridView, 2);
        waitFor(() -> "Please check your internet connection.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, a.stickers.size());
        // A failed download leaves no file in the cache.
        assertFalse(new File(AppUtils.getStickerCacheDir(a), "gone.png").exists());
    }

    @Test
    public void stickerDialogOfflineListsCacheOrShowsNoInternet() throws Exception {
        Activity_Square a = started(false, 200, 200);
        a.findViewById(R.id.img_editor_sticker).performClick();
        // Offline with an empty cache shows the no-internet panel; refresh while still offline
        // only toasts.
        assertEquals(View.VISIBLE, a.loadingDialog.findViewById(R.id.rel_nointernet).getVisibility());
        a.loadingDialog.findViewById(R.id.txt_Reffresh).performClick();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        a.loadingDialog.findViewById(R.id.img_close).performClick();
        assertFalse(a.loadingDialog.isShowing());

        // With two cached files the offline dialog lists them and hides the panel, and a tap adds
        // a sticker without any waiting.
        cache(a, 2);
        a.findViewById(R.id.img_editor_sticker).performClick();
        assertEquals(View.GONE, a.loadingDialog.findViewById(R.id.rel_nointernet).getVisibility());
        assertEquals(2, a.gridView.getAdapter().getCount());
        tapItem(a.gridView, 0);
        assertEquals(1, a.stickers.size());
        assertEquals(1, a.stickerLayer.getChildCount());
        assertFalse(a.loadingDialog.isShowing());
    }

    /** Drawing places a sticker's handles. */
    private static void drawAll(Activity_Square a) {
        // Drawing onto a throwaway 400 x 400 canvas refreshes each sticker's handle rectangles,
        // which later touches are tested against.
        Canvas canvas = new Canvas(solid(400, 400, 0));
        for (Object s : a.stickers) ((StickerView) s).draw(canvas);
    }

    private static void touch(Activity_Square a, int action, float x, float y) {
        drawAll(a);
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        a.stickerLayer.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void gesture(Activity_Square a, float x, float y, float toX, float toY) {
        touch(a, MotionEvent.ACTION_DOWN, x, y);
        touch(a, MotionEvent.ACTION_MOVE, toX, toY);
        touch(a, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * MTRANS_X is the x translation; MSCALE_X and MSKEW_Y hold the scale times the cosine and sine
     * of the rotation.
     */
    private static float[] values(StickerView s) {
        float[] v = new float[9];
        s.matrix.getValues(v);
        return v;
    }

    @Test
    public void stickersMoveFlipRotateScaleSelectAndDelete() throws Exception {
        Activity_Square a = started(false, 200, 200);
        cache(a, 2);
        a.findViewById(R.id.img_editor_sticker).performClick();
        tapItem(a.gridView, 0);
        tapItem(a.gridView, 1);
        shadowOf(Looper.getMainLooper()).idle();
        StickerView first = (StickerView) a.stickers.get(0);
        StickerView top = (StickerView) a.stickers.get(1);
        assertSame(top, a.selectedSticker);
        drawAll(a);
        // Copies, because the sticker's rectangles change on the next draw.
        Rect del = new Rect(top.deleteRect);
        Rect flip = new Rect(top.flipRect);

        // drag the top sticker 150 px to the right, off the first one's middle
        float cx = (del.centerX() + flip.centerX()) / 2f, cy = (del.centerY() + flip.centerY()) / 2f;
        float x0 = values(top)[Matrix.MTRANS_X];
        gesture(a, cx, cy, cx + 150, cy);
        assertEquals(x0 + 150, values(top)[Matrix.MTRANS_X], 0.5f);

        // a touch on the first sticker's middle selects it
        touch(a, MotionEvent.ACTION_DOWN, cx, cy);
        touch(a, MotionEvent.ACTION_UP, cx, cy);
        assertSame(first, a.selectedSticker);
        assertTrue(first.inEdit);
        assertFalse(top.inEdit);

        // flip handle mirrors it; corner handle rotates and scales it
        float scale = values(first)[Matrix.MSCALE_X];
        touch(a, MotionEvent.ACTION_DOWN, flip.centerX(), flip.centerY());
        touch(a, MotionEvent.ACTION_UP, flip.centerX(), flip.centerY());
        assertEquals(-scale, values(first)[Matrix.MSCALE_X], 0.01f);
        drawAll(a);
        Rect zoom = new Rect(first.zoomRect);
        gesture(a, zoom.centerX(), zoom.centerY(), zoom.centerX() + 10, zoom.centerY() + 40);
        float[] v = values(first);
        // hypot of MSCALE_X and MSKEW_Y is the scale with rotation removed; dragging the zoom
        // handle by (10, 40) must grow it by over 10% and leave a non-zero rotation.
        assertTrue(Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]) > scale * 1.1);
        assertNotEquals(0f, v[Matrix.MSKEW_Y], 0.01f);

        // the photo deselects; the delete handle removes the sticker
        a.findViewById(R.id.imageView1).performClick();
        assertFalse(first.inEdit);
        Rect firstDel = new Rect(first.deleteRect);
        // A DOWN alone on the delete handle removes the sticker from both the list and the layer,
        // even after the photo click took it out of edit mode.
        touch(a, MotionEvent.ACTION_DOWN, firstDel.centerX(), firstDel.centerY());
        assertEquals(1, a.stickers.size());
        assertSame(top, a.stickers.get(0));
        assertEquals(-1, a.stickerLayer.indexOfChild(first));

        // a two-finger pinch on a quarter-turned sticker stops at its largest size
        drawAll(a);
        float tx = (top.deleteRect.centerX() + top.flipRect.centerX()) / 2f, ty = (top.deleteRect.centerY() + top.flipRect.centerY()) / 2f;
        // A quarter turn about its middle puts the sticker on its side before the pinch.
        top.matrix.postRotate(90, tx, ty);
        drawAll(a);
        top.onTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_DOWN, tx, ty));
        // The pointer index 1 shifted into the action marks a second finger going down; the
        // fingers start 100 px apart and each of the 20 moves spreads them to 300 px.
        top.onTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), tx - 50, ty, tx + 50, ty));
        for (int i = 0; i < 20; i++) {
            drawAll(a);
            top.onTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_MOVE, tx - 150, ty, tx + 150, ty));
        }
        v = values(top);
        // The unrotated scale must stay within 1.2 times maxScale however far the fingers spread.
        assertTrue(Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]) <= top.maxScale * 1.2);
    }

    @Test
    public void pickedPhotoBecomesCutOutSticker() throws Exception {
        Bitmap picture = solid(80, 80, Color.WHITE);
        for (int x = 20; x < 60; x++) for (int y = 30; y < 50; y++) picture.setPixel(x, y, Color.BLACK);
        File file = png(tmp.newFile("shape.png"), picture);
        AppUtils.photoBitmap = solid(200, 200, Color.BLUE);
        ActivityController<Activity_Square> editor = Robolectric.buildActivity(Activity_Square.class).setup();
        Activity_Square a = editor.get();
        // The result is delivered straight to onActivityResult with the request code the editor
        // expects for a picked photo.
        a.onActivityResult(2020, Activity.RESULT_OK, new Intent().putExtra("imgUrl", file.getPath()));
        waitFor(() -> a.stickers.size() == 1);
        MLImageSegmentationAnalyzer analyzer = a.analyzer;
        Bitmap cut = ((StickerView) a.stickers.get(0)).bitmap;
        // The cut-out is cropped to the black 40 x 20 shape, so it is narrower than the editor's
        // bitmap and wider than it is tall.
        assertTrue(cut.getWidth() < a.bitmap.getWidth());
        assertTrue(cut.getWidth() > cut.getHeight());
        assertFalse(a.cutDialog.isShowing());
        // A plain picture has no foreground: no sticker, a retry toast.
        a.onActivityResult(2020, Activity.RESULT_OK, new Intent().putExtra("imgUrl",
                png(tmp.newFile("plain.png"), solid(80, 80, Color.WHITE)).getPath()));
        waitFor(() -> !a.cutDialog.isShowing());
        assertEquals("Please try again...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.stickers.size());
        // A picture that can't be read closes the wait with a toast; one analyzer serves every
        // pick and is stopped with the screen.
        a.onActivityResult(2020, Activity.RESULT_OK, new Intent().putExtra("imgUrl", new File(tmp.getRoot(), "gone.png").getPath()));
        assertFalse(a.cutDialog.isShowing());
        assertEquals(a.getString(R.string.please_select_picture), ShadowToast.getTextOfLatestToast());
        assertSame(analyzer, a.analyzer);
        editor.destroy();
        assertTrue(analyzer.stopped);
    }

    @Test
    public void backAsksAndYesLeavesThroughGate() {
        Activity_Square a = started(false, 200, 200);
        a.onBackPressed();
        AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
        no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cropTransparentKeepsContentBox() {
        Bitmap b = solid(10, 10, Color.TRANSPARENT);
        for (int x = 2; x <= 6; x++) b.setPixel(x, 3, Color.RED);
        b.setPixel(4, 8, Color.RED);
        // Red spans x 2..6 and y 3..8, so the box is 5 wide and 6 tall, and the pixel at (4, 8)
        // lands at (2, 5).
        Bitmap c = Activity_Square.cropTransparent(b);
        assertEquals(5, c.getWidth());
        assertEquals(6, c.getHeight());
        assertEquals(Color.RED, c.getPixel(2, 5));
        Bitmap empty = solid(5, 5, Color.TRANSPARENT);
        // A fully transparent bitmap has no content box and comes back as the same object.
        assertSame(empty, Activity_Square.cropTransparent(empty));
    }

    @Test
    public void stickerListMissingFileGivesEmptyList() throws Exception {
        server = ContentServer.start(tmp.newFolder("empty"));
        AppUtils.rootFolder = server.baseUrl();
        // A stale entry with no Sticker.json on the server must leave the list empty rather than
        // keep the old contents.
        StickerList.stickers.add("stale");
        new StickerLoadTask(null).doInBackground();
        assertTrue(StickerList.stickers.isEmpty());
    }
}
