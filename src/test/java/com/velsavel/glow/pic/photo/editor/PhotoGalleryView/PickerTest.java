/*
 * Drives the photo picker under Robolectric against a fake media store whose rows point at real
 * PNG files in a temporary folder. Each test reaches the picker either through the home and
 * cut-out screens (openPicker) or directly with an intent. It then checks the album list, the
 * photo grid for the chosen album, the one-photo selection tray, and the result handed back to the
 * caller. The @Before step must run before any activity is built, because it refills the static
 * rows and registers the fake provider under the "media" authority. The selection lives in the
 * shared GlobalAppData and outlasts a single activity.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Act_Firstscreen;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.MainActivity;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.MediaStoreFake;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.gallery.PanelState;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Paths of the two files whose placement and selection the tests check: new.png in the Zoo
     * album and a1.png in the Alpha album.
     */
    String zooNew, alpha;

    /**
     * Writes a blank w x h PNG under the temporary folder and returns its path, so each row points
     * at a file that decodes to the size the row states.
     */
    String png(String name, int w, int h) throws Exception {
        File f = new File(tmp.getRoot(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    @Before
    public void fillMediaStore() throws Exception {
        zooNew = png("new.png", 40, 30);
        alpha = png("a1.png", 20, 10);
        // rows is static, so clearing it first keeps rows from an earlier test out of this one.
        MediaStoreFake.rows.clear();
        // {_data, _id, bucket_display_name, bucket_id, orientation, width, height}
        MediaStoreFake.rows.add(new Object[] {zooNew, 1, "Zoo", "b1", 0, 40, 30});
        // Both GIF-named files hold PNG data, so the first test's expectation that their albums
        // are left out rests on the .gif or .GIF name, whatever its case.
        MediaStoreFake.rows.add(new Object[] {png("anim.gif", 10, 10), 2, "Gifs", "b3", 0, 10, 10});
        MediaStoreFake.rows.add(new Object[] {alpha, 3, "Alpha", "b2", 0, 20, 10});
        // old.png shares bucket b1 with new.png, so the Zoo album holds two photos and appears
        // once.
        MediaStoreFake.rows.add(new Object[] {png("old.png", 40, 30), 4, "Zoo", "b1", 0, 40, 30});
        MediaStoreFake.rows.add(new Object[] {png("loud.GIF", 10, 10), 5, "Loud", "b4", 0, 10, 10});
        // cursors records every cursor the fake hands out; clearing it makes index 0 the gallery's
        // first query in this test.
        MediaStoreFake.cursors.clear();
        Robolectric.buildContentProvider(MediaStoreFake.class).create("media");
    }

    /**
     * Reads the title of each album row in on-screen order; only rows already laid out as children
     * are counted.
     */
    static List<String> albumNames(PhotoSelectionActivity picker) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picker.albumList.getChildCount(); i++) {
            names.add(((TextView) picker.albumList.getChildAt(i).findViewById(R.id.folders_txt_main)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the view with the given id inside the row-th laid-out child of a list; that row must
     * already be a child.
     */
    static void tap(View list, int row, int id) {
        ((android.view.ViewGroup) list).getChildAt(row).findViewById(id).performClick();
    }

    /** From home: start, then the cut-out screen's pick button (request 2080). */
    static PhotoSelectionActivity openPicker() {
        Act_Firstscreen home = Robolectric.buildActivity(Act_Firstscreen.class).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        Intent toMain = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The picker intent below comes from this screen's click, so any extras it sets reach the
        // picker as they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        main.findViewById(R.id.click).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The test expects this request code so that the cut-out screen's result handler accepts
        // the picked photo.
        assertEquals(2080, pick.requestCode);
        return Robolectric.buildActivity(PhotoSelectionActivity.class, pick.intent).setup().get();
    }

    @Test
    public void homeStartPicksAPhotoThatGoesBackToTheCutOut() {
        PhotoSelectionActivity picker = openPicker();
        // The album with the newest photo comes first; the .gif and .GIF albums are left out, and
        // the gallery's cursor is closed.
        assertEquals(Arrays.asList("Zoo", "Alpha"), albumNames(picker));
        assertTrue(MediaStoreFake.cursors.get(0).isClosed());
        // Zoo comes first with its two photos; tapping row 1, Alpha, leaves one photo in the grid.
        assertEquals(2, picker.imageAlbumList.getChildCount());
        tap(picker.albumList, 1, R.id.viewclikers);
        assertEquals(1, picker.imageAlbumList.getChildCount());

        // Tapping Alpha's only photo finishes the picker with its path and the width and height
        // columns, 20 x 10.
        tap(picker.imageAlbumList, 0, R.id.viewclikers);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(alpha, data.getStringExtra("imgUrl"));
        assertEquals(20, data.getIntExtra("width", 0));
        assertEquals(10, data.getIntExtra("height", 0));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void selectionStaysForThePreviewAndAcrossARotation() {
        // Loads the photos into the shared GlobalAppData first; the selection is kept there, not
        // in the activity, which is what lets it survive the destroy below.
        GlobalAppData.instance.loadImages();
        Intent fromPreview = new Intent().putExtra("extra_from_preview", true);
        ActivityController<PhotoSelectionActivity> picker = Robolectric.buildActivity(PhotoSelectionActivity.class, fromPreview).setup();
        tap(picker.get().imageAlbumList, 0, R.id.viewclikers);
        picker.pause().stop().destroy();
        assertEquals(1, GlobalAppData.instance.selectedImages.size());

        // A new picker without the preview extra, then recreated as on a rotation, still shows the
        // one photo and a count of "1".
        picker = Robolectric.buildActivity(PhotoSelectionActivity.class).setup();
        picker.recreate();
        assertEquals(1, GlobalAppData.instance.selectedImages.size());
        assertEquals("1", ((TextView) picker.get().findViewById(R.id.ovr_txt_count)).getText().toString());
    }

    @Test
    public void trayHoldsOnePhotoWithRemoveClearAndBackRules() {
        PhotoSelectionActivity picker = openPicker();
        TextView count = picker.findViewById(R.id.ovr_txt_count);
        tap(picker.imageAlbumList, 0, R.id.viewclikers);
        assertEquals("1", count.getText().toString());
        // A second photo is refused while one is held: a toast, and the selection stays at one.
        tap(picker.imageAlbumList, 1, R.id.viewclikers);
        assertEquals("Only One Photo Allow!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, picker.appData.selectedImages.size());

        // A tap on the tray's header expands it; back then only collapses it.
        View header = picker.findViewById(R.id.ovr_setting_header);
        // The tap goes through the decor view at a point 5 px inside the header's top-left corner,
        // so the sliding panel's own touch handling sees it rather than a direct click.
        int[] at = new int[2];
        header.getLocationInWindow(at);
        View decor = picker.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        assertEquals(PanelState.EXPANDED, picker.slidingPanel.panelState);
        picker.onBackPressed();
        assertEquals(PanelState.COLLAPSED, picker.slidingPanel.panelState);
        assertEquals(1, picker.appData.selectedImages.size());

        // The tray's remove button on its only row empties the selection, which frees the limit
        // for the next tap.
        tap(picker.selectedImageList, 0, R.id.img_remove_pic);
        assertEquals("0", count.getText().toString());
        assertEquals(0, picker.appData.selectedImages.size());
        tap(picker.imageAlbumList, 1, R.id.viewclikers);
        assertEquals("1", count.getText().toString());
        picker.findViewById(R.id.ovr_btn_clear).performClick();
        // Runs what the clear button posted to the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", count.getText().toString());
        assertEquals(0, picker.appData.selectedImages.size());
    }
}
