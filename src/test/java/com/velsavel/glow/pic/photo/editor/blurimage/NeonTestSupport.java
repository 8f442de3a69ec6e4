/*
 * Gives the neon tests a single way to open TouchActivity and to make touch events. start writes a
 * 60x80 PNG to the cache directory and sets the static cut-out and the content-server root. It
 * then launches the activity with the extras it reads and polls through waitUntil until the
 * progress dialog closes. touch builds the multi-pointer MotionEvents that the tests dispatch.
 */
package com.velsavel.glow.pic.photo.editor.blurimage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.ads.tasks.AppUtils;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the neon screen as MainActivity does and waits for its background work. */
public final class NeonTestSupport {
    static TouchActivity start() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality value 100 has no effect; the file only has to decode
            // as the photo.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This is static state that the screen reads, so it must be set before the activity is
        // built. Each call overwrites what an earlier test left there.
        Act_Firstscreen.cutPhotoBitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        // An empty content server: the previews are asked of this machine and found missing.
        AppUtils.rootFolder = ContentServer.start(new File(photo.getParent(), "empty")).baseUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouchActivity.class)
                .putExtra("path", photo.getPath()).putExtra("Photo_Width", 100).putExtra("Photo_Height", 200);
        // setup takes the activity through create, start and resume and makes it visible before
        // the wait begins.
        TouchActivity activity = Robolectric.buildActivity(TouchActivity.class, intent).setup().get();
        waitUntil(() -> !TouchActivity.progressDialog.isShowing());
        return activity;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds. Each round sleeps 10 ms of real time so background threads can run,
        // then runs 20 ms of main-looper tasks. That is about 5 s in all, after which it returns
        // without failing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The final 100 ms idle runs main-thread tasks posted just after the condition came true;
        // it also runs when the loop gave up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A touch event with one pointer per (x, y) pair; pointer ids are 0, 1, ... */
    public static MotionEvent touch(int action, float... xy) {
        // Integer division drops an odd trailing value: (x, y, z) gives one pointer.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time is 0 and event time is now. The action is passed as given, so a pointer action
        // must already carry its index bits, as POINTER_DOWN in the gesture test does.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
