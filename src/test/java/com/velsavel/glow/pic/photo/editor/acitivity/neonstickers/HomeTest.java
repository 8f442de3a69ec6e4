/*
 * Robolectric tests for the home screen, each driving one Act_Firstscreen and reading where it
 * navigated through LaunchTest.next, which drains the main looper and pops the next started
 * activity. Network state is switched with LaunchNet before clicks whose result depends on it. The
 * exit-dialog steps must keep their order, since only the last one finishes the activity.
 */
package com.velsavel.glow.pic.photo.editor.acitivity.neonstickers;

import static com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.LaunchTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.velsavel.glow.pic.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new test object per test method, so each test gets its own activity; setup()
     * takes it through create, start and resume.
     */
    private final Act_Firstscreen home = Robolectric.buildActivity(Act_Firstscreen.class).setup().get();

    /**
     * Returns the short class name of the activity the click started, or null when nothing was
     * started.
     */
    private String click(int id) {
        home.findViewById(id).performClick();
        return next();
    }

    /**
     * Back must be pressed first so getLatestAlertDialog returns the exit dialog; idling
     * afterwards lets work the button posted run before the caller checks.
     */
    private void exitDialog(int button) {
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenCutOutCreationsAndSponsoredOnlineOnly() {
        LaunchNet.online(true);
        assertEquals("MainActivity", click(R.id.btn_start));
        assertEquals("Activity_Creation", click(R.id.btn_creation));
        assertEquals("Act_SponsoredApp", click(R.id.btn_sponsored));
        LaunchNet.online(false);
        // Offline, the sponsored button starts nothing and shows this toast instead.
        assertNull(click(R.id.btn_sponsored));
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitDialogStayShareExit() {
        exitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        exitDialog(AlertDialog.BUTTON_NEUTRAL);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with this package's store id, so the link follows the app's
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        assertFalse(home.isFinishing());

        exitDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
