/*
 * Runs the neon screen end to end through NeonTestSupport.start, which opens TouchActivity on a
 * 100x200 cut-out with an empty content server and waits for the catalogue load to end. One test
 * reads the layout, the tabs and the list, plus the static lists and cache that AppUtils holds
 * after the JSON is parsed. It then reruns SponsoredLoadTask with lists that don't match. A second
 * test drags the item list and taps a tab, to check that tab selection and scroll position stay in
 * step. A third presses save and checks the activity started next and the size of the composed
 * bitmap.
 */
package com.velsavel.glow.pic.photo.editor.blurimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.tasks.AppUtils;
import app.ads.tasks.SponsoredLoadTask;

import com.google.android.material.tabs.TabLayout;
import com.velsavel.glow.pic.photo.editor.R;
import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

import java.util.ArrayList;
import java.util.Arrays;

import model.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NeonScreenTest {
    @Test
    public void showsPhotoCutoutAndCatalogueFromNeonJson() throws Exception {
        TouchActivity activity = NeonTestSupport.start();
        // start polls for at most about 500 rounds; a dialog still showing here means the load
        // never finished.
        assertFalse(TouchActivity.progressDialog.isShowing());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_background)).getDrawable());
        // The 100x200 cut-out is fitted into the screen above the 130dp panel; the frame takes its size.
        ImageView cut = activity.findViewById(R.id.img_cutPhoto);
        FrameLayout frame = activity.findViewById(R.id.main_frame);
        assertEquals(frame.getLayoutParams().width, cut.getDrawable().getIntrinsicWidth());
        assertEquals(frame.getLayoutParams().height, cut.getDrawable().getIntrinsicHeight());
        // The cut-out is 100x200, so the fitted frame keeps the 1:2 ratio. The delta of 1 allows
        // one pixel of rounding in the scaled size.
        assertEquals(2 * frame.getLayoutParams().width, frame.getLayoutParams().height, 1);

        TabLayout tabs = activity.findViewById(R.id.tabLayoutname);
        // There is one tab per category, in the order the file lists them.
        assertEquals(2, tabs.tabs.size());
        assertEquals("Circle", ((TabLayout.Tab) tabs.tabs.get(0)).view.getText().toString());
        assertEquals("Heart", ((TabLayout.Tab) tabs.tabs.get(1)).view.getText().toString());
        assertEquals(0, tabs.selectedTab.position);
        RecyclerView list = activity.findViewById(R.id.recyclerViewbottomItem);
        // 9 items are 3 Circle and 6 Heart (the Heart count is checked below).
        assertEquals(9, list.getAdapter().getItemCount());
        // These are section starts with the total at the end: Circle covers items 0 to 2, Heart
        // covers 3 to 8, and 9 is the item count.
        assertEquals(Arrays.asList(0, 3, 9), activity.offsets);

        // JSON rules: one entry per category id, items kept per category in file order, addresses
        // are the server prefix followed by the file's paths.
        assertEquals(Arrays.asList("1", "2"), AppUtils.selectedList);
        assertEquals(Arrays.asList("Circle", "Heart"), AppUtils.favoriteList);
        // Cache keys are category ids; "2" is Heart, the second id in selectedList.
        ArrayList<Sticker> hearts = (ArrayList<Sticker>) AppUtils.cache.get("2");
        assertEquals(6, hearts.size());
        Sticker last = hearts.get(5);
        assertEquals("Heart", last.categoryName);
        assertFalse(last.isPro);
        // Only the ending is checked, since the prefix is the content server address, which
        // differs on each run.
        assertTrue(last.previewUrl.endsWith("Neon/Heart/preview_6.png"));
        assertTrue(last.backgroundUrl.endsWith("Neon/Heart/heart_6.zip"));

        // Lists that don't match (a load that failed midway) can't be built, and still end the wait.
        SponsoredLoadTask reload = new SponsoredLoadTask(activity);
        // Opens the wait the way a fresh load would, before the lists are broken.
        reload.onPreExecute();
        // Clearing the names leaves two ids against zero names, which is the mismatch the post
        // step must get through.
        AppUtils.favoriteList.clear();
        // A null result is passed; the assert below still needs the dialog closed afterwards.
        reload.onPostExecute(null);
        assertFalse(TouchActivity.progressDialog.isShowing());
    }

    @Test
    public void scrollSelectsTabAndTabScrollsList() throws Exception {
        TouchActivity activity = NeonTestSupport.start();
        TabLayout tabs = activity.findViewById(R.id.tabLayoutname);
        RecyclerView list = activity.findViewById(R.id.recyclerViewbottomItem);
        // Drag the list left until the first Heart item leads: the Heart tab is selected.
        int lead = list.getChildAt(3).getLeft() + 10;
        list.dispatchTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_DOWN, lead + 40, 20));
        list.dispatchTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_MOVE, lead + 20, 20));
        list.dispatchTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_MOVE, 40, 20));
        list.dispatchTouchEvent(NeonTestSupport.touch(MotionEvent.ACTION_UP, 40, 20));
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Item 3 opens the Heart section according to offsets [0, 3, 9], so tab 1 follows the
        // scroll.
        assertEquals(1, tabs.selectedTab.position);
        // Tapping the Circle tab brings its section back to the start.
        ((View) ((TabLayout.Tab) tabs.tabs.get(0)).view).performClick();
        assertEquals(0, tabs.selectedTab.position);
        // The Circle section starts at offset 0, so the list must come back fully to its start.
        assertEquals(0, list.getScrollX());
    }

    @Test
    public void saveOpensEditorWithComposedPicture() throws Exception {
        TouchActivity activity = NeonTestSupport.start();
        FrameLayout frame = activity.findViewById(R.id.main_frame);
        activity.findViewById(R.id.btnSave).performClick();
        // Robolectric records a started activity instead of launching it, so the save target is
        // read from the shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Square.class.getName(), next.getComponent().getClassName());
        // The picture handed on in AppUtils.photoBitmap must match the frame's laid-out size, so
        // the whole frame is composed.
        assertEquals(frame.getWidth(), AppUtils.photoBitmap.getWidth());
        assertEquals(frame.getHeight(), AppUtils.photoBitmap.getHeight());
    }
}
