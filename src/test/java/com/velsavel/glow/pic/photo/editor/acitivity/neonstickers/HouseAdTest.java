/*
 * Builds a house-ad zip in a temporary folder and serves it through a local ContentServer. It runs
 * VideoDownloadTask against it and checks the unpacked files in the public Downloads ".VideoAD"
 * folder. It then opens Interstitial_Activity twice, so that screen reads the files the task left.
 * The first instance takes its store package, name and description from the lines of data.txt and
 * plays the first video. The second plays the other video, so the choice alternates from one
 * opening to the next.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import app.ads.tasks.VideoDownloadTask;

import com.velsavel.glow.pic.photo.editor.R;

import contentserver.ContentServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The house-ad bundle download and the house-ad screen. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    /**
     * A fresh folder per test, removed afterwards, used as the server root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes one complete entry; closeEntry has to follow before the next putNextEntry.
     */
    static void entry(ZipOutputStream zip, String name, byte[] body) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(body);
        zip.closeEntry();
    }

    @Test
    public void bundleUnpacksAndHouseAdAlternatesVideosClosesAndOpensStore() throws Exception {
        File root = tmp.newFolder("srv");
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        // Real PNG-encoded 8x8 bitmap bytes, so the icon entry holds a decodable image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "bundle.zip")))) {
            // Line one is the package used in the store link, line two the app name, line three
            // the short description, as the assertions below show.
            entry(zip, "data.txt", "com.example.house\nHouse App\nA short line\n".getBytes(StandardCharsets.UTF_8));
            // One-byte bodies are enough because only the video paths are checked; playback is
            // simulated with ShadowMediaPlayer.
            entry(zip, "DigiVideo_ads1.mp4", new byte[]{1});
            entry(zip, "DigiVideo_ads2.mp4", new byte[]{2});
            entry(zip, "icon.webp", icon.toByteArray());
        }
        ContentServer server = ContentServer.start(root);
        VideoDownloadTask task = new VideoDownloadTask(0);
        task.execute(server.baseUrl() + "bundle.zip");
        // Polls at most 500 times with 20 ms sleeps, about ten seconds, idling the main looper
        // each round so the task's main-thread callbacks run; it stops early once the status is
        // FINISHED.
        for (int i = 0; i < 500 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Stopped before the assertions, so the server is shut down whether or not they pass.
        server.stop();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".VideoAD");
        assertTrue(new File(dir, "data.txt").isFile());
        assertTrue(new File(dir, "DigiVideo_ads2.mp4").isFile());
        // No VideoAD.zip may remain in the folder after unpacking.
        assertFalse(new File(dir, "VideoAD.zip").exists());

        Interstitial_Activity first = Robolectric.buildActivity(Interstitial_Activity.class).setup().get();
        assertEquals("House App", ((TextView) first.findViewById(R.id.text_appname)).getText().toString());
        assertEquals("A short line", ((TextView) first.findViewById(R.id.text_short_discription)).getText().toString());
        VideoView video = first.findViewById(R.id.video_view);
        assertTrue(shadowOf(video).getVideoPath().endsWith(".VideoAD/DigiVideo_ads1.mp4"));
        // Registers "ad.mp4" with a 1000 ms duration and no preparation delay, so prepare() below
        // succeeds at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        player.prepare();
        // Feeds this player to the activity's own prepared listener, to check that the listener
        // starts looped playback.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isPlaying() && player.isLooping());

        first.findViewById(R.id.rel_clik).performClick();
        assertEquals("market://details?id=com.example.house", shadowOf(first).getNextStartedActivity().getDataString());
        first.findViewById(R.id.image_close).performClick();
        assertTrue(first.isFinishing());

        // The second instance must pick the other video, which shows that the choice changes
        // between openings.
        Interstitial_Activity second = Robolectric.buildActivity(Interstitial_Activity.class).setup().get();
        VideoView video2 = second.findViewById(R.id.video_view);
        assertTrue(shadowOf(video2).getVideoPath().endsWith(".VideoAD/DigiVideo_ads2.mp4"));
        // The download icon leads to the same store page as the whole ad row.
        second.findViewById(R.id.image_download).performClick();
        assertEquals("market://details?id=com.example.house", shadowOf(second).getNextStartedActivity().getDataString());
    }
}
