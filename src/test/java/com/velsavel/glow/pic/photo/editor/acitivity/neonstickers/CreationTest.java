/*
 * Checks the saved-creations grid, using two files written by ShareTest.creation. It checks how a
 * tapped item opens in Activity_Share and how the back button returns to the home screen. The home
 * screen starts some time after the back click, so ShareTest.waitFor polls for it.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import com.velsavel.glow.pic.photo.editor.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My creations lists the saved pictures, opens one, and back goes home. */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    @Test
    public void listsSavedPicturesTapOpensOneBackGoesHome() throws Exception {
        // The grid lists the "2000" creation first, so the older "1000" file sits at position 1.
        File older = ShareTest.creation(RuntimeEnvironment.getApplication(), "1000", Color.RED);
        ShareTest.creation(RuntimeEnvironment.getApplication(), "2000", Color.BLUE);
        Activity_Creation screen = Robolectric.buildActivity(Activity_Creation.class).setup().get();
        // Idling lets the grid's list load before its adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = screen.findViewById(R.id.gridCreation);
        assertEquals(2, grid.getAdapter().getCount());

        grid.getChildAt(1).findViewById(R.id.imgItemBorder).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), open.getData().getPath());

        Activity_Creation creation = screen;
        creation.findViewById(R.id.imgCreationBack).performClick();
        // The home screen is not queued at once after the click, so the test polls until a started
        // activity appears.
        ShareTest.waitFor(() -> shadowOf(creation).peekNextStartedActivity() != null);
        Intent home = shadowOf(creation).getNextStartedActivity();
        assertEquals(Act_Firstscreen.class.getName(), home.getComponent().getClassName());
    }
}
